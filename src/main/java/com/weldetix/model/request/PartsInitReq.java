package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

/**
 * 配件初始化
 */
@RequestModel(action = "Parts_Init")
public class PartsInitReq extends BaseRequest {

}
