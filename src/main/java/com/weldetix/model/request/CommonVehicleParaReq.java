/*
 * Field-less request type tagged only with the Common_VehiclePara action.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Common_VehiclePara")
public class CommonVehicleParaReq extends BaseRequest {
}
