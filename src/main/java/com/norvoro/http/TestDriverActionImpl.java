/*
 * Sends test-drive requests and hands each result to a CallBack supplied by the caller. Most
 * methods wrap a parameter map in a BaseReq with a numeric request code and send it through the
 * inherited post to the server host from norvoroData. They give post a TypeToken so the reply is
 * parsed into an AppRespVo envelope with the right payload type. Their inner callbacks unwrap that
 * envelope: a success flag forwards only the payload, and anything else becomes onFail with the
 * server message. Two methods skip this path and use the finalHttp client directly, one for a
 * plain GET and one for a multipart file upload.
 */
package com.norvoro.http;

import com.norvoro.http.I.TestDriverAction;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.view.testdrive.bean.TestDriveBean;
import com.norvoro.view.testdrive.bean.TestDriveInfoVo;
import com.norvoro.view.testdrive.bean.TestDriveVehicleVo;
import com.norvoro.view.testdrive.bean.TestDriverupdateBean;
import com.norvoro.view.testdrive.bean.TestDriveupdateReturnVO;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.MultipartEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class TestDriverActionImpl extends BaseAction implements TestDriverAction {



	/**
	 * The single shared instance, created on the first getInstance call and returned on every
	 * later call; the private constructor leaves getInstance as the only way to get one.
	 */
	private static TestDriverActionImpl testDriverActionImpl;

	private TestDriverActionImpl(){

	}
	public static TestDriverActionImpl getInstance(){
		if(testDriverActionImpl==null){
			testDriverActionImpl=new TestDriverActionImpl();
		}
		return testDriverActionImpl;
	}
	/**
	 * Requests page i of the test-drive list under code 10102, with the page number carried inside
	 * an AppPaginationParameter under the key appPaginationParameter. On a transport failure the
	 * caller gets onFail with a null throwable, so the original exception is not passed on.
	 */
	@Override
	public void createtestdriveilist(int i,CallBack<TestDriveBean> back) {
		BaseReq req=new BaseReq();
		Map<String, Object>map=new HashMap<>();
		map.put("appPaginationParameter",new AppPaginationParameter(i));
		req.setRequestCode(10102);
		req.setRequestParams(map);
		post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<TestDriveBean>>() {
			@Override
			public void callback(AppRespVo<TestDriveBean> t) {
				if(t.isSuccess()) {
					back.callback(t.getObj());
				}else{
					back.onFail(null,t.getMsg());
				}
			}

			@Override
			public void onFail(Throwable throwable, String msg) {
				back.onFail(null, msg);
			}
		}, new TypeToken<AppRespVo<TestDriveBean>>(){}.getType());
	}


	/**
	 * Fetches the given URL with a plain GET and passes the raw response body string to the caller
	 * without parsing, with no envelope and no success check. Errors arrive with the library's
	 * throwable and message.
	 */
	@Override
	public void getvinmessage(String atcionstr,final CallBack<String> back) {
		// The 15000 ms timeout is set on the shared finalHttp instance, not on this one request,
		// so it also applies to later requests made through it, such as postphoto.
		finalHttp.configTimeout(15000);
		finalHttp.get(atcionstr,new AjaxCallBack<String>(){

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				back.onFail(t,strMsg);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				back.callback(t);
			}
		});

	}

	/**
	 * Sends the test-drive record under code 10103, with the VO under the key testDriveInfoVO, and
	 * returns the envelope's payload. Like createtestdriveilist, it replaces the transport
	 * throwable with null when it reports a failure.
	 */
	@Override
	public void saveTestDriveAndValidateCustInfo(TestDriveInfoVo vo, final CallBack<TestDriveupdateReturnVO> back) {
		Map<String, Object> map= new HashMap<>();
		BaseReq req1=new BaseReq();
		req1.setRequestCode(10103);
		map.put("testDriveInfoVO",vo);
		req1.setRequestParams(map);
		post(norvoroData.getServerHost(), req1, new CallBack<AppRespVo<TestDriveupdateReturnVO>>() {
			@Override
			public void callback(AppRespVo<TestDriveupdateReturnVO> t) {
				if(t.isSuccess()){
					back.callback(t.getObj());
				}else {
					back.onFail(null,t.getMsg());
				}
			}

			@Override
			public void onFail(Throwable throwable, String msg) {
				back.onFail(null, msg);
			}
		}, new TypeToken<AppRespVo<TestDriveupdateReturnVO>>(){}.getType());
	}



	/**
	 * Uploads a file as multipart form data under the field name uploadFile. Unlike the other
	 * methods, on success it hands the caller the whole AppRespVo envelope rather than only its
	 * payload.
	 */
	@Override
	public void postphoto(File file, final CallBack<AppRespVo< UploadFileResp>> callBack) {
		MultipartEntity multipartEntity=new MultipartEntity();
		multipartEntity.getContentType();
		// The file stream is opened before any request is made. If the file does not exist, the
		// caller gets onFail with a message saying the image file was not found, and the method
		// returns without contacting the server.
		try {
			multipartEntity.addPart("uploadFile",file.getName(),new FileInputStream(file),true);
		} catch (FileNotFoundException e) {
			callBack.onFail(e,"图片文件未找到");
			e.printStackTrace();
			return;
		}
		// Posts to the upload URL held by ClientDataDao. The content type comes from the multipart
		// entity, so the header matches the boundary its body uses.
		finalHttp.post(ClientDataDao.getInstance().getPostPhoto(), multipartEntity, multipartEntity.getContentType().getValue(), new AjaxCallBack<String>(){
			@Override
			public void onSuccess(String t) {
				// This path does not go through post, so the string reply is converted into the
				// envelope type by hand with the inherited gson.
				AppRespVo<UploadFileResp>s = gson.fromJson(t, new TypeToken<AppRespVo<UploadFileResp>>() {
				}.getType());
				if (s.isSuccess()) {
					callBack.callback(s);
				}else {
					callBack.onFail(null,s.getMsg());
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				callBack.onFail(t,strMsg);
			}
		});

	}

	/**
	 * Sends an edited record under code 10105, using the same testDriveInfoVO key as the save
	 * call. Unlike that call, failures here keep the original throwable.
	 */
	@Override
	public void updatemessage(TestDriveInfoVo vo, final CallBack<TestDriveupdateReturnVO> back) {
		Map<String, Object> map= new HashMap<>();
		BaseReq req2=new BaseReq();
		req2.setRequestCode(10105);
		map.put("testDriveInfoVO",vo);
		req2.setRequestParams(map);
		post(norvoroData.getServerHost(), req2, new CallBack<AppRespVo<TestDriveupdateReturnVO>>() {
			@Override
			public void callback(AppRespVo<TestDriveupdateReturnVO> t) {
				if(t.isSuccess()){
					back.callback(t.getObj());
				}else {
					back.onFail(null,t.getMsg());
				}
			}

			@Override
			public void onFail(Throwable throwable, String msg) {
				back.onFail(throwable, msg);
			}
		}, new TypeToken<AppRespVo<TestDriveupdateReturnVO>>(){}.getType());
	}

	/**
	 * Sends the given VO under testDriveInfoVO with code 10107. It returns a TestDriverupdateBean
	 * payload instead of the return VO used by the save and update calls.
	 */
	@Override
	public void detdetailmessage(TestDriveInfoVo vo2, final CallBack<TestDriverupdateBean> back) {
		Map<String, Object> map= new HashMap<>();
		BaseReq req3=new BaseReq();
		req3.setRequestCode(10107);
		map.put("testDriveInfoVO",vo2);
		req3.setRequestParams(map);

		post(norvoroData.getServerHost(), req3, new CallBack<AppRespVo<TestDriverupdateBean>>() {
			@Override
			public void callback(AppRespVo<TestDriverupdateBean> t) {
				if (t.isSuccess()){
					back.callback(t.getObj());
				}else {
					back.onFail(null,t.getMsg());
				}
			}

			@Override
			public void onFail(Throwable throwable, String msg) {
				back.onFail(throwable, msg);
			}
		}, new TypeToken<AppRespVo<TestDriverupdateBean>>(){}.getType());
	}

	/**
	 * Sends vehicle data under code 10109 with two keys, testDriveVehicleVO and testDriveId. A
	 * null id is put into the map unchanged, since HashMap accepts null values.
	 */
	@Override
	public void postcarmessage(Long id,TestDriveVehicleVo vo, final CallBack<TestDriveupdateReturnVO> back) {
		Map<String, Object> map= new HashMap<>();
		BaseReq req4=new BaseReq();
		req4.setRequestCode(10109);
		map.put("testDriveVehicleVO",vo);
		map.put("testDriveId",id);
		req4.setRequestParams(map);

		post(norvoroData.getServerHost(), req4, new CallBack<AppRespVo<TestDriveupdateReturnVO>>() {
			@Override
			public void callback(AppRespVo<TestDriveupdateReturnVO> t) {
				if (t.isSuccess()){
					back.callback(t.getObj());
				}else {
					back.onFail(null,t.getMsg());
				}
			}

			@Override
			public void onFail(Throwable throwable, String msg) {
				back.onFail(throwable, msg);
			}
		}, new TypeToken<AppRespVo<TestDriveupdateReturnVO>>(){}.getType());
	}

	/**
	 * Sends the string s under code 10108 with the key protoclNo, spelled exactly so, and returns
	 * the envelope's String payload.
	 */
	@Override
	public void yanzhengprotoclNo(String  s,final CallBack<String> back) {
		Map<String, Object> map= new HashMap<>();
		BaseReq req5=new BaseReq();
		req5.setRequestCode(10108);
		map.put("protoclNo",s);
		req5.setRequestParams(map);
		post(norvoroData.getServerHost(), req5, new CallBack<AppRespVo<String>>() {
			@Override
			public void callback(AppRespVo<String> t) {
				if (t.isSuccess()){
					back.callback(t.getObj());
				}else {
					back.onFail(null,t.getMsg());
				}
			}

			@Override
			public void onFail(Throwable throwable, String msg) {
				back.onFail(throwable, msg);
			}
		}, new TypeToken<AppRespVo<String>>(){}.getType());
	}
	/**
	 * The client used by getvinmessage and postphoto. As an instance field of the singleton it is
	 * created once and shared by every call, together with any timeout set on it.
	 */
	FinalHttp finalHttp=new FinalHttp();

}
