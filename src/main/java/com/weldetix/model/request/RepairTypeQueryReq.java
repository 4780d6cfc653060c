package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

/**
 * 查询维修类型信息
 */
@RequestModel(action = "Repair_Type_Query")
public class RepairTypeQueryReq extends BaseRequest {
  // 此接口无需额外请求参数
}
