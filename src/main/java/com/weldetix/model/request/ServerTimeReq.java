/*
 * Adds no fields to BaseRequest; its annotation's action name is all it contributes.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action="Server_Time")
public class ServerTimeReq extends BaseRequest {

}
