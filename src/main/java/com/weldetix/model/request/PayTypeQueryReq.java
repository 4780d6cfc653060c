/*
 * Declares no fields; the request is just BaseRequest tagged with "Pay_Type_Query".
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Pay_Type_Query")
public class PayTypeQueryReq extends BaseRequest {
}
