package com.norvoro.model.response;

/**
 * Name: 跟踪活动列表查询接口
 */
public class FollowUpListResp {
	
}
