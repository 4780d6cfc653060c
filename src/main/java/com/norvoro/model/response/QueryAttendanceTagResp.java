package com.norvoro.model.response;

/**
 * Name: 用户打卡情况接口
 */
public class QueryAttendanceTagResp {
	
	
}
