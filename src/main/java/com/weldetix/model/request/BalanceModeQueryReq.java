/*
 * Field-less request type tagged only with the Balance_Mode_Query action.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Balance_Mode_Query")
public class BalanceModeQueryReq extends BaseRequest {
}
