/*
 * Declares no fields; the request is just BaseRequest tagged with "Labour_Price_Query".
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Labour_Price_Query")
public class LabourPriceQueryReq extends BaseRequest {

}
