/*
 * Declares no fields; the request is just BaseRequest tagged with the action
 * "Free_Charge_Type_Query".
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Free_Charge_Type_Query")
public class FreeChargeTypeQueryReq extends BaseRequest {

}
