package com.norvoro.http.I;

import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.view.testdrive.bean.TestDriveBean;
import com.norvoro.view.testdrive.bean.TestDriveInfoVo;
import com.norvoro.view.testdrive.bean.TestDriveVehicleVo;
import com.norvoro.view.testdrive.bean.TestDriverupdateBean;
import com.norvoro.view.testdrive.bean.TestDriveupdateReturnVO;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.io.File;

/**
 * 试驾网络请求接口
 */
public interface TestDriverAction {

	/**
	 * 试驾接口，请求试驾列表
	 * 
	 * @param index
	 * @param callback
	 */
	void createtestdriveilist(int index,
			final CallBack<TestDriveBean> callback);

	/**
	 * 试驾接口，请求试驾详情
	 * 
	 * @param testDriveInfo
	 * @param callback
	 */
	void detdetailmessage(TestDriveInfoVo testDriveInfo,
			final CallBack<TestDriverupdateBean> callback);

	/**
	 * 试驾接口 请求vin码信息
	 * 
	 * @param vincode
	 * @param callback
	 */
	void getvinmessage(String vincode, final CallBack<String> callback);

	/**
	 * 试驾接口，通过vin码请求车辆信息
	 * 
	 * @param id
	 * @param testDriveVehicleVo
	 * @param callback
	 */
	void postcarmessage(Long id, TestDriveVehicleVo testDriveVehicleVo, final CallBack<TestDriveupdateReturnVO> callback);

	/**
	 * 更新试驾信息
	 * 
	 * @param testDriverSummary
	 * @param callback
	 */
	void updatemessage(TestDriveInfoVo testDriverSummary,
			final CallBack<TestDriveupdateReturnVO> callback);

	/**
	 * 试驾页面，通过接口上传驾照及身份证照片
	 * 
	 * @param file
	 * @param callback
	 */
	void postphoto(File file, CallBack<AppRespVo<UploadFileResp>> callback);

	/**
	 * 试驾页面，验证驾照编码
	 * 
	 * @param drive_lisence_code
	 * @param callback
	 */
	void yanzhengprotoclNo(String drive_lisence_code,
			CallBack<String> callback);

	/**校验试驾随附信息和客户信息
	 * @param testDriveInfo
	 * @param callBack
	 */
	void saveTestDriveAndValidateCustInfo(TestDriveInfoVo testDriveInfo, CallBack<TestDriveupdateReturnVO> callBack);
}
