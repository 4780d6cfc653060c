/*
 * Builds the card-creation, card-list, matter-check and activity requests. Each one is a BaseReq
 * with its own numeric request code and a parameter map or object, sent to norvoroData's server
 * host through BaseAction.post. Each method wraps the caller's CallBack and asks post to parse the
 * reply as an AppRespVo of the expected payload type. On success usually only getObj() is passed
 * on, and otherwise the server's getMsg() goes to onFail. All of these methods therefore rely on
 * the login stored in norvoroData, which post checks before sending.
 */
package com.norvoro.http;

import com.norvoro.http.I.CreateCardAction;
import com.norvoro.model.CreateCardSource;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.request.CheckMatterParams;
import com.norvoro.model.response.ActivityListDividerResp;
import com.norvoro.model.response.ActivityListResp;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CreateCardListResp;
import com.norvoro.model.response.LoginResp;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.model.response.PotentialInitResp;
import com.norvoro.model.response.ShowRoomInitResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.HashMap;
import java.util.Map;

public class CreateCardActionImpl extends BaseAction implements CreateCardAction {

    /**
     * Created lazily on the first getInstance call. The private constructor means every caller
     * shares this one object.
     */
    private static CreateCardActionImpl createCardAction;

    public static CreateCardActionImpl getInstance() {
        if (createCardAction == null) {
            createCardAction = new CreateCardActionImpl();
        }

        return createCardAction;
    }

    private CreateCardActionImpl(){
    }

    /**
     * Unlike the other methods, this one passes the whole AppRespVo to the caller without checking
     * isSuccess, so the caller must inspect it. The caller's map is changed in place, because keys
     * are added to it directly. createCardType must not be null, since getSource is called on it.
     */
    @Override
    public void createCard(Map<String, Object> customerVo, CreateCardSource createCardType, final CallBack<AppRespVo> callBack) {
        BaseReq request = new BaseReq();
        request.setRequestCode(10006);
        if (customerVo == null) {
            customerVo = new HashMap<>();
        }

        // Without a stored login these IDs are skipped. post then fails the callback anyway,
        // because the parameters are a Map.
        LoginResp loginResp = norvoroData.getLoginInfo();
        if (loginResp != null) {
            customerVo.put("userCreatby", loginResp.getUserId());
            customerVo.put("cust_dealer", loginResp.getDealerId());
            customerVo.put("cust_hall", loginResp.getHallId());
        }

        // The same source value is sent under two keys.
        customerVo.put("createCardType", createCardType.getSource());
        customerVo.put("cust_come_source", createCardType.getSource());

        // The server expects the customer fields nested under the AppCustomerVo key, not at the
        // top level.
        Map<String,Object> param = new HashMap<>();
        param.put("AppCustomerVo", customerVo);
        request.setRequestParams(param);

        post(norvoroData.getServerHost(), request, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo param) {
                callBack.callback(param);
            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                callBack.onFail(e, errMsg);
            }
        }, new TypeToken<AppRespVo>(){}.getType());

    }

    /**
     * i is handed to the AppPaginationParameter constructor as the page. Login is checked here
     * before post does, so the caller gets this method's own failure message and the user block
     * can be filled safely.
     */
    @Override
    public void createCardList(CreateCardSource createCardSource, int i, final CallBack<CreateCardListResp> listCallBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10007);
        Map<String, Object> map = new HashMap<String, Object>();
        LoginResp loginResp = norvoroData.getLoginInfo();
        if(loginResp == null) {
            listCallBack.onFail(null,"登录信息出错");
            return;
        }
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("dataScope", loginResp.getDataScope());
        user.put("dealerId", loginResp.getDealerId());
        user.put("userId", loginResp.getUserId());
        user.put("orgId", loginResp.getOrgId());
        map.put("userLoginVO",user);
        AppPaginationParameter paginationParameter = new AppPaginationParameter(i);
        map.put("appPaginationParameter",paginationParameter);
        // ZHANTING maps to sourceType 2 and CHANGSHANG to 1. Any other source sends no sourceType
        // at all.
        switch (createCardSource) {
            case ZHANTING:
                map.put("sourceType",2);
                break;
            case CHANGSHANG:
                map.put("sourceType",1);
                break;
        }
        req.setRequestParams(map);

        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<CreateCardListResp>>() {
            @Override
            public void callback(AppRespVo<CreateCardListResp> param) {
                if(param.isSuccess()){
                    listCallBack.callback(param.getObj());
                }else {
                    listCallBack.onFail(null,param.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                listCallBack.onFail(e, errMsg);
            }
        }, new TypeToken<AppRespVo<CreateCardListResp>>(){}.getType());


    }

    /**
     * The params object is sent as it is, without a wrapping map. The boolean answer is true
     * unless the payload equals 0. For example, 0 gives false, 5 gives true, and a null payload
     * also gives true.
     */
    @Override
    public void checkMatter(CheckMatterParams params, final CallBack<Boolean> booleanCallBack) {

        BaseReq req = new BaseReq();
        req.setRequestCode(10011);
        req.setRequestParams(params);

        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<Integer>>() {
            @Override
            public void callback(AppRespVo<Integer> param) {
                if (param.isSuccess()) {
                    booleanCallBack.callback(!new Integer(0).equals(param.getObj()));
                }else {
                    booleanCallBack.onFail(null,param.getMsg());
                }

            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                // Only the message is passed on; the throwable is replaced with null.
                booleanCallBack.onFail(null, errMsg);
            }
        }, new TypeToken<AppRespVo<Integer>>(){}.getType());



    }

    /**
     * Delegates with a null msgId, which is the only case in which the result is cached in
     * norvoroData.
     */
    @Override
    public void newCreateCardInit(CallBack<NewCardInitResp> back) {
        newCreateCardInit(null,back);
    }

    @Override
    public void newCreateCardInit(final Long msgId, final CallBack<NewCardInitResp> callBack){
        BaseReq createCardReq = new BaseReq();
        createCardReq.setRequestCode(10004);
        Map<String, Object> params = new HashMap<String, Object>();
        // The key is put even when msgId is null, so the server receives noteMsgId as null rather
        // than missing.
        params.put("noteMsgId", msgId);
        createCardReq.setRequestParams(params);

        post(norvoroData.getServerHost(), createCardReq, new CallBack<AppRespVo<NewCardInitResp>>() {
            @Override
            public void callback(AppRespVo<NewCardInitResp> param) {
                if (param.isSuccess()) {
                    // Only the general load, with no msgId, stores the payload together with the
                    // current time in milliseconds. A load for a specific note message never
                    // replaces the cached init data.
                    if (param.isSuccess() && msgId == null) {
                        norvoroData.setLastLoadNewCardInit(System.currentTimeMillis());
                        norvoroData.setNewCardInitResp(param.getObj());
                    }
                    callBack.callback(param.getObj());
                }else {
                    callBack.onFail(null,param.getMsg());
                }

            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                callBack.onFail(null, errMsg);
            }
        }, new TypeToken<AppRespVo<NewCardInitResp>>(){}.getType());
    }

    /**
     * Same request shape as potentialCreateCardInit below, with code 10005 instead of 10009. id is
     * sent under the key Id.
     */
    @Override
    public void showRoomCreateCardInit(long id, final CallBack<ShowRoomInitResp> callBack){
        BaseReq createCardReq = new BaseReq();
        createCardReq.setRequestCode(10005);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Id", id);
        createCardReq.setRequestParams(params);

        post(norvoroData.getServerHost(), createCardReq, new CallBack<AppRespVo<ShowRoomInitResp>>() {
            @Override
            public void callback(AppRespVo<ShowRoomInitResp> param) {
                if (param.isSuccess()) {
                    callBack.callback(param.getObj());
                }else {
                    callBack.onFail(null,param.getMsg());
                }

            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                callBack.onFail(null, errMsg);
            }
        }, new TypeToken<AppRespVo<ShowRoomInitResp>>(){}.getType());


    }

    /**
     * Uses code 10009 and the same Id key as showRoomCreateCardInit, but the reply is parsed as
     * PotentialInitResp.
     */
    @Override
    public void potentialCreateCardInit(long id, final CallBack<PotentialInitResp> callBack) {
        BaseReq createCardReq = new BaseReq();
        createCardReq.setRequestCode(10009);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Id", id);
        createCardReq.setRequestParams(params);

        post(norvoroData.getServerHost(), createCardReq, new CallBack<AppRespVo<PotentialInitResp>>() {
            @Override
            public void callback(AppRespVo<PotentialInitResp> param) {
                if (param.isSuccess()) {
                    callBack.callback(param.getObj());
                }else {
                    callBack.onFail(null,param.getMsg());
                }

            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                callBack.onFail(null, errMsg);
            }
        }, new TypeToken<AppRespVo<PotentialInitResp>>(){}.getType());

    }

    /**
     * The boolean is sent as validate 1 when it is true and 0 when it is false. secondSource may
     * be null and is put into the map regardless.
     */
    @Override
    public void loadActivityListBySecondSource(Long secondSource,boolean showDisableActive, final CallBack<ActivityListResp> back) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10047);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("secondSource",secondSource);
        param.put("validate", showDisableActive ? 1 : 0);
        req.setRequestParams(param);

        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<ActivityListResp>>() {
            @Override
            public void callback(AppRespVo<ActivityListResp> param) {
                if (param.isSuccess()) {
                    back.callback(param.getObj());
                }else {
                    back.onFail(null,param.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                back.onFail(null,errMsg);
            }
        }, new TypeToken<AppRespVo<ActivityListResp>>(){}.getType());

    }

    /**
     * Only the page number comes from the caller; the page size is fixed at 300, so each call asks
     * for up to 300 activities on the page given.
     */
    @Override
    public void loadActivityListByPage(boolean showDisableActive, int currentPage,final CallBack<ActivityListDividerResp> back) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10046);
        Map<String, Object> params = new HashMap<String, Object>();
        AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
        appPaginationParameter.setCurrentPage(currentPage);
        appPaginationParameter.setDisplayLength(300);
        params.put("appPaginationParameter",appPaginationParameter);
        req.setRequestParams(params);

        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<ActivityListDividerResp>>() {
            @Override
            public void callback(AppRespVo<ActivityListDividerResp> param) {
                if (param.isSuccess()) {
                    back.callback(param.getObj());
                }else {
                    back.onFail(null,param.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e, String errMsg) {
                back.onFail(null,errMsg);
            }
        }, new TypeToken<AppRespVo<ActivityListDividerResp>>(){}.getType());
    }


}
