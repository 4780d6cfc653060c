/*
 * Adds no fields or methods to BaseResponse; it only carries the ResponseModel annotation.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;

@ResponseModel
public class WarrantyclaimLimitedVehicleByVinSearchResp extends BaseResponse {
}
