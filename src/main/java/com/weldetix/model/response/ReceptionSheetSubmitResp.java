package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;

/**
 * 接车单新增，修改保存接口
 */
@ResponseModel
public class ReceptionSheetSubmitResp extends BaseResponse {

}
