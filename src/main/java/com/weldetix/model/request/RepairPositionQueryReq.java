package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

/**
 * 查询维修/作业位置信息
 */
@RequestModel(action = "Repair_Position_Query")
public class RepairPositionQueryReq extends BaseRequest {
  // 此接口无需额外请求参数
}
