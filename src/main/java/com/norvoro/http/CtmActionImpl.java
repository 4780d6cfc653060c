/*
 * Wraps the customer-management calls of the client. Most methods build a parameter map or typed
 * request object, put it in a BaseReq with a request code, and send it to norvoroData's server
 * host through the inherited post. The request code is fixed per method, except in followlist,
 * where the caller supplies it. Each call passes a Gson TypeToken, so the reply is parsed into an
 * AppRespVo holding the expected payload type. Most methods then unwrap that envelope in their own
 * callback before handing the caller a payload or a failure, while a few pass the caller's
 * callback to post unchanged. File upload skips post: it sends a multipart body through finalHttp
 * and parses the JSON itself with gson.
 */
package com.norvoro.http;

import com.norvoro.http.I.CtmAction;
import com.norvoro.model.HibernateFeedBackFlag;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.DeliverQueryParameter;
import com.norvoro.model.data.LoseApplyVO;
import com.norvoro.model.data.OrgVo;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.data.UserVo;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.request.QueryCtmReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CtmCarListResp;
import com.norvoro.model.response.CtmInfoInitResp;
import com.norvoro.model.response.CustomerDetailVO;
import com.norvoro.model.response.DemandListResp;
import com.norvoro.model.response.DemotionApplyInitResp;
import com.norvoro.model.response.DemotionDetailResp;
import com.norvoro.model.response.FollowCtmListResp;
import com.norvoro.model.response.FollowDetailInitResp;
import com.norvoro.model.response.FollowHistoryListResp;
import com.norvoro.model.response.FollowRecordListResp;
import com.norvoro.model.response.GiveCarInitResp;
import com.norvoro.model.response.HibernateFeedbackInitResp;
import com.norvoro.model.response.HibernateFeedbackResp;
import com.norvoro.model.response.IntentCommitInitResp;
import com.norvoro.model.response.IntentToCreateListResp;
import com.norvoro.model.response.NewIntentInitResp;
import com.norvoro.model.response.QueryCarOwnerResp;
import com.norvoro.model.response.QueryCloseApplyResult;
import com.norvoro.model.response.QueryCtmInit;
import com.norvoro.model.response.QueryCtmResp;
import com.norvoro.model.response.QueryCustNoteMsgListResp;
import com.norvoro.model.response.QueryDemotionResp;
import com.norvoro.model.response.QueryGiveCarDraftListResp;
import com.norvoro.model.response.QueryHibernateApplyResultResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.MultipartEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 客户管理接口
 * com.norvoro.http
 */
public class CtmActionImpl extends BaseAction implements CtmAction {

    /**
     * Shared instance, created on the first getInstance call; this class declares no other fields,
     * so every caller works through this one object.
     */
    private static CtmActionImpl instance;

    /**
     * Returns the shared instance, creating it on first use; every later call returns that same
     * object.
     */
    public static CtmActionImpl getInstance() {
        if (instance == null) instance = new CtmActionImpl();
        return instance;
    }

    /**
     * Loads the setup data for the customer query screen with request code 10021. An empty HashMap
     * is set as the params, so the request carries a params object even though nothing is sent in
     * it.
     */
    @Override
    public void initQueryCtm(final CallBack<QueryCtmInit> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10021);
        req.setRequestParams(new HashMap<String, Object>());
        // The anonymous callback unwraps the AppRespVo envelope. When isSuccess is true, only the
        // payload from getObj reaches the caller. When it is false, onFail gets a null Throwable
        // and the server's message, so callers can tell a server rejection (t == null) from a
        // failure that post reports with its own Throwable.
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<QueryCtmInit>>() {
            @Override
            public void callback(AppRespVo<QueryCtmInit> result) {
                if (result.isSuccess())
                    callBack.callback(result.getObj());
                else
                    callBack.onFail(null, result.getMsg());
            }

            // Failures reported by post are forwarded unchanged, with the same Throwable and
            // message.
            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryCtmInit>>() {
        }.getType());
    }

    /**
     * Runs a paged customer search with request code 10022. The filter map goes into QueryCtmReq
     * through settCustomerVO, and the page number goes in as an AppPaginationParameter. Here the
     * typed request object, not a map, becomes the request params. For example, queryCtm(2,
     * filters, cb) sends page 2 with the same filters, and the filters map itself is left
     * unmodified.
     */
    @Override
    public void queryCtm(int page, Map<String, Object> params, final CallBack<QueryCtmResp> queryCtmRespCallBack) {

        QueryCtmReq queryCtmReq = new QueryCtmReq();
        queryCtmReq.setAppPaginationParameter(new AppPaginationParameter(page));
        queryCtmReq.settCustomerVO(params);

        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10022);
        baseReq.setRequestParams(queryCtmReq);

        // The anonymous TypeToken subclass keeps the full generic type AppRespVo<QueryCtmResp> at
        // runtime, so Gson can build the nested payload type instead of generic maps; every call
        // in this class passes one for the same reason.
        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<QueryCtmResp>>() {
            @Override
            public void callback(AppRespVo<QueryCtmResp> result) {
                if (result.isSuccess()) {
                    queryCtmRespCallBack.callback(result.getObj());
                } else {
                    queryCtmRespCallBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                queryCtmRespCallBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryCtmResp>>() {
        }.getType());
    }

    /**
     * Fetches one page of a follow-up customer list. The type argument becomes the request code
     * itself, so the caller chooses which server list is read. The page, under
     * appPaginationParameter, is the only parameter sent.
     */
    @Override
    public void followlist(int type, int page, final CallBack<FollowCtmListResp> callBack) {

        Map<String, Object> params = new HashMap<String, Object>();
        AppPaginationParameter parameter = new AppPaginationParameter(page);
        params.put("appPaginationParameter", parameter);
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(type);
        baseReq.setRequestParams(params);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<FollowCtmListResp>>() {
            @Override
            public void callback(AppRespVo<FollowCtmListResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<FollowCtmListResp>>() {
        }.getType());
    }

    /**
     * Loads customer info for editing with request code 10025, sending ctmId as the only
     * parameter; the primitive id is boxed to Long when put into the map.
     */
    @Override
    public void initCtmInfo(long ctmId, final CallBack<CtmInfoInitResp> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", ctmId);
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10025);
        baseReq.setRequestParams(params);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<CtmInfoInitResp>>() {
            @Override
            public void callback(AppRespVo<CtmInfoInitResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<CtmInfoInitResp>>() {
        }.getType());
    }


    /**
     * 查询客户意向车辆
     *
     * @param page                页码
     * @param ctmId               客户id
     * @param carListRespCallBack 请求回调
     */
    @Override
    public void queryCtmCarList(int page, long ctmId,
                                final CallBack<CtmCarListResp> carListRespCallBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", ctmId);
        AppPaginationParameter parameter = new AppPaginationParameter(page);
        params.put("appPaginationParameter", parameter);
        BaseReq req = new BaseReq();
        // Request code 10024, with the ctmId and the page as two top-level keys;
        // queryFollowRecordList and queryDemandList build the same parameter shape and differ in
        // request code.
        req.setRequestCode(10024);
        req.setRequestParams(params);
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<CtmCarListResp>>() {
            @Override
            public void callback(AppRespVo<CtmCarListResp> result) {
                if (result.isSuccess()) {
                    // A null data list from the server is replaced by an empty ArrayList before
                    // the caller sees it, so a successful reply always reaches the caller with a
                    // list it can iterate without a null check.
                    if (result.getObj().getData() == null) {
                        result.getObj().setData(new ArrayList<>());
                    }
                    carListRespCallBack.callback(result.getObj());
                } else {
                    carListRespCallBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                carListRespCallBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<CtmCarListResp>>() {
        }.getType());

    }

    /**
     * Pages through one customer's follow-up records with request code 10014. Like
     * queryCtmCarList, on success it swaps a null data list for an empty one, so callers get a
     * non-null list whenever the call succeeds.
     */
    @Override
    public void queryFollowRecordList(int page, long ctmId,
                                      final CallBack<FollowRecordListResp> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", ctmId);
        AppPaginationParameter parameter = new AppPaginationParameter(page);
        params.put("appPaginationParameter", parameter);
        BaseReq req = new BaseReq();
        req.setRequestCode(10014);
        req.setRequestParams(params);
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<FollowRecordListResp>>() {
            @Override
            public void callback(AppRespVo<FollowRecordListResp> result) {
                if (result.isSuccess()) {
                    if (result.getObj().getData() == null) {
                        result.getObj().setData(new ArrayList<>());
                    }
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<FollowRecordListResp>>() {
        }.getType());

    }

    /**
     * Pages through a customer's demand list with request code 10023. Unlike the car list and
     * follow-record list above, the data list is passed on exactly as received, so callers must
     * handle a null list themselves.
     */
    @Override
    public void queryDemandList(int page, long ctmId, final CallBack<DemandListResp> respCallBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", ctmId);
        AppPaginationParameter parameter = new AppPaginationParameter(page);
        params.put("appPaginationParameter", parameter);
        BaseReq req = new BaseReq();
        req.setRequestCode(10023);
        req.setRequestParams(params);
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<DemandListResp>>() {
            @Override
            public void callback(AppRespVo<DemandListResp> result) {
                if (result.isSuccess()) {
                    respCallBack.callback(result.getObj());
                } else {
                    respCallBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                respCallBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<DemandListResp>>() {
        }.getType());


    }

    /**
     * Saves edited customer info with request code 10020. The four ids are written into the
     * caller's params map under cust_ex_id, linkman_id, cust_id and userCreatby, overwriting any
     * values already there, and that map is nested under AppCustomerVo. The caller's map is
     * changed in place, so reusing it for another customer keeps these keys until they are
     * overwritten.
     */
    @Override
    public void saveCtmInfo(long custEXId, long linkmanId, long custId, long userId,
                            Map<String, Object> params,
                            final CallBack<AppRespVo> callBack) {
        params.put("cust_ex_id", custEXId);
        params.put("linkman_id", linkmanId);
        params.put("cust_id", custId);
        params.put("userCreatby", userId);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("AppCustomerVo", params);

        BaseReq req = new BaseReq();
        req.setRequestCode(10020);
        req.setRequestParams(map);

        // The caller's callback goes to post as is, typed as raw AppRespVo. This method makes no
        // isSuccess check, so whatever post delivers reaches the caller directly.
        post(norvoroData.getServerHost(), req, callBack, new TypeToken<AppRespVo>() {
        }.getType());

    }

    /**
     * Loads the follow-up form for one customer with request code 10015. faId is a boxed Long and
     * may be null; HashMap accepts a null value, so the faId key is still present without a value.
     */
    @Override
    public void followCommitInit(long ctmId, Long faId, final CallBack<FollowDetailInitResp> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", ctmId);
        params.put("faId", faId);
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10015);
        baseReq.setRequestParams(params);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<FollowDetailInitResp>>() {
            @Override
            public void callback(AppRespVo<FollowDetailInitResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<FollowDetailInitResp>>() {
        }.getType());
    }


    /**
     * 业务后续历史记录详情
     *
     * @param ctmId    客户id
     * @param faId     业务后续id
     * @param callBack 请求回调
     */
    @Override
    public void followHistoryDetail(long ctmId, long faId, final CallBack<FollowDetailInitResp> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", ctmId);
        params.put("faId", faId);
        BaseReq baseReq = new BaseReq();
        // Same two keys as followCommitInit, but with a primitive faId and request code 10017;
        // both reply with a FollowDetailInitResp payload.
        baseReq.setRequestCode(10017);
        baseReq.setRequestParams(params);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<FollowDetailInitResp>>() {
            @Override
            public void callback(AppRespVo<FollowDetailInitResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<FollowDetailInitResp>>() {
        }.getType());
    }

    /**
     * Submits a follow-up with request code 10016. currentFaId and ctmId are written into the
     * caller's map, replacing any entries with the same names, and the map is nested under
     * appFollowVO. The callback goes straight to post, so no success unwrapping happens here.
     */
    @Override
    public void followCommit(long ctmId, long currentFaId,
                             Map<String, Object> params,
                             final CallBack<AppRespVo> callBack) {

        params.put("currentFaId", currentFaId);
        params.put("ctmId", ctmId);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appFollowVO", params);
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10016);
        baseReq.setRequestParams(map);

        post(norvoroData.getServerHost(), baseReq, callBack, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Submits a first follow-up with request code 10048. It differs from followCommit in sending
     * no currentFaId: only ctmId is added to the caller's map before it is nested under
     * appFollowVO, and the callback again goes to post unchanged.
     */
    @Override
    public void firstFollowCommit(long ctmId, Map<String, Object> params, CallBack<AppRespVo> callBack) {
        params.put("ctmId", ctmId);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appFollowVO", params);
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10048);
        baseReq.setRequestParams(map);
        post(norvoroData.getServerHost(), baseReq, callBack, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Loads the intent form with request code 10026, sending the ctmiId argument under the key
     * ctmiId as the only parameter.
     */
    @Override
    public void intentCommitInit(long ctmiId, final CallBack<IntentCommitInitResp> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmiId", ctmiId);
        BaseReq req = new BaseReq();
        req.setRequestCode(10026);
        req.setRequestParams(params);
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<IntentCommitInitResp>>() {
            @Override
            public void callback(AppRespVo<IntentCommitInitResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<IntentCommitInitResp>>() {
        }.getType());
    }

    /**
     * Submits an intent with request code 10027. ctmId and ctmiId are added to the caller's map,
     * overwriting entries with those names, and the map is nested under intentionVO. The callback
     * is handed to post without unwrapping, as in the other commit methods.
     */
    @Override
    public void intentCommit(long ctmId, long ctmiId, Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        params.put("ctmId", ctmId);
        params.put("ctmiId", ctmiId);
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10027);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("intentionVO", params);
        baseReq.setRequestParams(map);

        post(norvoroData.getServerHost(), baseReq, callBack, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Pages through follow-up history for one customer and intent with request code 10028. ctmiId,
     * ctmId and the page go as three top-level keys, with no nesting object around them.
     */
    @Override
    public void followRecordHistoryList(final long ctmId, final long ctmiId, int page, final CallBack<FollowHistoryListResp> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmiId", ctmiId);
        params.put("ctmId", ctmId);
        params.put("appPaginationParameter", new AppPaginationParameter(page));
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10028);
        reqObj.setRequestParams(params);
        post(norvoroData.getServerHost(), reqObj, new CallBack<AppRespVo<FollowHistoryListResp>>() {
            @Override
            public void callback(AppRespVo<FollowHistoryListResp> result) {
                if (result.isSuccess())
                    callBack.callback(result.getObj());
                else
                    callBack.onFail(null, result.getMsg());
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<FollowHistoryListResp>>() {
        }.getType());
    }

    /**
     * Loads a customer detail with request code 10049, sending only ctmId; the unwrapped payload
     * handed to the caller is a CustomerDetailVO.
     */
    @Override
    public void applyHibernateInit(long ctmId, final CallBack<CustomerDetailVO> callBack) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", ctmId);
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10049);
        reqObj.setRequestParams(params);
        post(norvoroData.getServerHost(), reqObj, new CallBack<AppRespVo<CustomerDetailVO>>() {
            @Override
            public void callback(AppRespVo<CustomerDetailVO> result) {
                if (result.isSuccess())
                    callBack.callback(result.getObj());
                else
                    callBack.onFail(null, result.getMsg());
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<CustomerDetailVO>>() {
        }.getType());
    }

    /**
     * Saves an application with request code 10050. ctmId and ctmiId go into the caller's vo map,
     * overwriting entries with those names, and that map is nested under loseApplyVO.
     */
    @Override
    public void applyHibernateSave(long ctmId, long ctmiId,
                                   Map<String, Object> vo, final CallBack<AppRespVo> callBack) {
        vo.put("ctmId", ctmId);
        vo.put("ctmiId", ctmiId);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loseApplyVO", vo);
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10050);
        reqObj.setRequestParams(params);
        // Unlike the other methods that wrap their callback, this one checks no success flag.
        // Every parsed reply, accepted or rejected, reaches callBack.callback as the full
        // AppRespVo, so the caller must read isSuccess and getMsg itself.
        post(norvoroData.getServerHost(), reqObj, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                callBack.callback(result);
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Lists the organisations for a dealer with request code 10058. The payload is a bare List of
     * OrgVo, which is why the TypeToken names the list type: Gson can then build OrgVo elements
     * rather than untyped maps.
     */
    @Override
    public void queryHallList(long dealerId, final CallBack<List<OrgVo>> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dealerId", dealerId);
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10058);
        reqObj.setRequestParams(params);
        post(norvoroData.getServerHost(), reqObj, new CallBack<AppRespVo<List<OrgVo>>>() {
            @Override
            public void callback(AppRespVo<List<OrgVo>> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<List<OrgVo>>>() {
        }.getType());
    }

    /**
     * Lists users for one hallId with request code 10059; it has the same shape as queryHallList,
     * with a single id key and a List of UserVo as the payload.
     */
    @Override
    public void querySalerList(long hallId, final CallBack<List<UserVo>> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("hallId", hallId);
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10059);
        reqObj.setRequestParams(params);
        post(norvoroData.getServerHost(), reqObj, new CallBack<AppRespVo<List<UserVo>>>() {
            @Override
            public void callback(AppRespVo<List<UserVo>> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<List<UserVo>>>() {
        }.getType());
    }


    /**
     * Pages through applications with request code 10051. The caller's search map is sent
     * unchanged under closeApplySearchVO next to the pagination object, so this method, unlike
     * queryHibernateResultList, leaves that map untouched.
     */
    @Override
    public void queryHibernateList(Map<String, Object> searchVo, int page,
                                   CallBack<QueryCloseApplyResult> queryHibernateListResCallBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appPaginationParameter", new AppPaginationParameter(page));
        params.put("closeApplySearchVO", searchVo);
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10051);
        reqObj.setRequestParams(params);
        post(norvoroData.getServerHost(), reqObj, new CallBack<AppRespVo<QueryCloseApplyResult>>() {
            @Override
            public void callback(AppRespVo<QueryCloseApplyResult> result) {
                if (result.isSuccess())
                    queryHibernateListResCallBack.callback(result.getObj());
                else
                    queryHibernateListResCallBack.onFail(null, result.getMsg());

            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                queryHibernateListResCallBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryCloseApplyResult>>() {
        }.getType());
    }


    /**
     * Loads one application's detail with request code 10052; the argument named ctmId is sent
     * under the key id, not ctmId.
     */
    @Override
    public void queryHibernateDetail(long ctmId, final CallBack<LoseApplyVO> callBack) {
        Map<String, Object> treeMap = new HashMap<String, Object>();
        treeMap.put("id", ctmId);
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10052);
        reqObj.setRequestParams(treeMap);
        post(norvoroData.getServerHost(), reqObj, new CallBack<AppRespVo<LoseApplyVO>>() {
            @Override
            public void callback(AppRespVo<LoseApplyVO> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<LoseApplyVO>>() {
        }.getType());
    }

    /**
     * Sends an audit with request code 10053. The caller's map itself serves as the request
     * params, with no nesting key, and id is added to it. The callback goes to post with no
     * unwrapping.
     */
    @Override
    public void hibernateAudit(long id, Map<String, Object> treeMap, CallBack<AppRespVo> callBack) {
        BaseReq reqObj = new BaseReq();
        reqObj.setRequestCode(10053);
        reqObj.setRequestParams(treeMap);
        treeMap.put("id", id);
        post(norvoroData.getServerHost(), reqObj, callBack, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Pages through feedback entries with request code 10054, sending the flag field of
     * feedBackFlag under remindName alongside the page.
     */
    @Override
    public void hibernateFeedbackList(HibernateFeedBackFlag feedBackFlag, int page, CallBack<HibernateFeedbackResp> callBack) {
        // A null flag object ends the call at once: onFail receives a null Throwable and a fixed
        // error message, and no request is sent. The caller therefore sees the same shape of
        // failure as a server rejection.
        if (feedBackFlag == null) {
            callBack.onFail(null, "程序传值异常");
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("remindName", feedBackFlag.flag);
        params.put("appPaginationParameter", new AppPaginationParameter(page));

        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10054);
        baseReq.setRequestParams(params);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<HibernateFeedbackResp>>() {
            @Override
            public void callback(AppRespVo<HibernateFeedbackResp> result) {
                if (result.isSuccess())
                    callBack.callback(result.getObj());
                else
                    callBack.onFail(null, result.getMsg());
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<HibernateFeedbackResp>>() {
        }.getType());

    }

    /**
     * Commits feedback with request code 10057. The caller's map is used as the request params
     * exactly as given, with nothing added, and on success the whole AppRespVo is passed on rather
     * than a payload.
     */
    @Override
    public void hibernateFeedBackCommit(Map<String, Object> params, CallBack<AppRespVo> callBack) {
        BaseReq req = new BaseReq();
        req.setRequestCode(10057);
        req.setRequestParams(params);
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess())
                    callBack.callback(result);
                else
                    callBack.onFail(null, result.getMsg());
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());

    }

    /**
     * Loads the delivery draft setup with request code 10060. Going by the keys, stockInStockoutId
     * is sent as ctmId, stockId as ctmiId, commandNo as sourceType and deliverStatus as flag. So
     * whatever values are passed first and second arrive at the server as ctmId and ctmiId.
     */
    @Override
    public void giveCarDraftInit(long stockInStockoutId, long stockId, String commandNo, boolean deliverStatus,
                                 final CallBack<GiveCarInitResp> callBack) {
        BaseReq req = new BaseReq();
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("ctmId", stockInStockoutId);
        params.put("ctmiId", stockId);
        params.put("sourceType", commandNo);
        params.put("flag", deliverStatus);
        req.setRequestParams(params);
        req.setRequestCode(10060);
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<GiveCarInitResp>>() {
            @Override
            public void callback(AppRespVo<GiveCarInitResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<GiveCarInitResp>>() {
        }.getType());
    }

    /**
     * Looks up owner details with request code 10061, sending custOrLinkmanId under its own name
     * and the cutomerType string under velOwnerType.
     */
    @Override
    public void queryCarOwnerInfo(long custOrLinkmanId, String cutomerType, final CallBack<QueryCarOwnerResp> callBack) {
        BaseReq req = new BaseReq();
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("custOrLinkmanId", custOrLinkmanId);
        params.put("velOwnerType", cutomerType);
        req.setRequestParams(params);
        req.setRequestCode(10061);
        post(norvoroData.getServerHost(), req, new CallBack<AppRespVo<QueryCarOwnerResp>>() {
            @Override
            public void callback(AppRespVo<QueryCarOwnerResp> result) {
                if (result.isSuccess())
                    callBack.callback(result.getObj());
                else
                    callBack.onFail(null, result.getMsg());
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryCarOwnerResp>>() {
        }.getType());
    }

    /**
     * Uploads one file outside the BaseReq protocol. The file becomes a multipart part named
     * uploadFile, carrying its name and an open FileInputStream. The body goes through finalHttp
     * to norvoroData's upload URL, and the JSON reply is parsed here. On success the callback gets
     * the whole AppRespVo of UploadFileResp, not just its payload.
     */
    @Override
    public void uploadAttachmentFile(File file, final CallBack<AppRespVo<UploadFileResp>> callBack) {
        MultipartEntity entity = new MultipartEntity();
        entity.getContentType();
        // Opening the stream throws FileNotFoundException when the file cannot be opened; that
        // case is reported through onFail with the exception and a message, and the method returns
        // before any request is made.
        try {
            entity.addPart("uploadFile", file.getName(), new FileInputStream(file), true);
        } catch (FileNotFoundException e) {
            callBack.onFail(e, "图片文件未找到");
            e.printStackTrace();
            return;
        }
        // The content type is read from the entity after the part is added and passed to
        // finalHttp.post along with the entity, so the request header carries the entity's own
        // content type.
        String contentType = entity.getContentType().getValue();
        finalHttp.post(norvoroData.getUploadFileUrl(), entity, contentType, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // The same AppRespVo envelope used by the other calls is parsed from the raw
                // string with a TypeToken, then split on isSuccess into callback or onFail with
                // the server's message.
                AppRespVo<UploadFileResp> resp = gson.fromJson(json, new TypeToken<AppRespVo<UploadFileResp>>() {
                }.getType());
                if (resp.isSuccess()) {
                    callBack.callback(resp);
                } else {
                    callBack.onFail(null, resp.getMsg());
                }
            }

            // Of the failure details, only the Throwable and message reach the caller; the numeric
            // code from the HTTP layer is not passed on.
            @Override
            public void onFailure(Throwable t, int strCode, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        });
    }

    /**
     * Completes delivery drafts with request code 10062. The caller's map is nested under
     * deliverVelInfoVo, the same key giveCarDraft uses; the two methods build identical bodies and
     * differ only in request code (10062 here, 10065 there).
     */
    @Override
    public void finishCarDrafts(Map<String, Object> params, final CallBack<AppRespVo> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> query = new HashMap<String, Object>();
        query.put("deliverVelInfoVo", params);
        baseReq.setRequestParams(query);
        baseReq.setRequestCode(10062);
        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess())
                    callBack.callback(result);
                else
                    callBack.onFail(null, result.getMsg());
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Submits a delivery draft with request code 10065; the body shape and success handling match
     * finishCarDrafts.
     */
    @Override
    public void giveCarDraft(Map<String, Object> params, final CallBack<AppRespVo> callBack) {

        BaseReq baseReq = new BaseReq();
        Map<String, Object> query = new HashMap<String, Object>();
        query.put("deliverVelInfoVo", params);
        baseReq.setRequestParams(query);
        baseReq.setRequestCode(10065);
        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }


    @Override
    public void giveCarDraftSave(Map<String, Object> params,
                                 final CallBack<AppRespVo> callBack) {
    }

    /**
     * Lists the delivery drafts with request code 10067 and takes no page number. The pagination
     * object is built with the no-argument constructor and then given display length -1 and
     * display start 0. The two ids go in a typed DeliverQueryParameter under
     * deliverQueryParameter.
     */
    @Override
    public void queryGiveCarDraftList(long ctmiId, long id, final CallBack<QueryGiveCarDraftListResp> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        AppPaginationParameter paginationParameter = new AppPaginationParameter();
        paginationParameter.setDisplayLength(-1);
        paginationParameter.setDisplayStart(0);
        reqParams.put("appPaginationParameter", paginationParameter);
        DeliverQueryParameter queryParameter = new DeliverQueryParameter();
        queryParameter.setId(id);
        queryParameter.setCtmiId(ctmiId);
        reqParams.put("deliverQueryParameter", queryParameter);
        baseReq.setRequestCode(10067);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<QueryGiveCarDraftListResp>>() {
            @Override
            public void callback(AppRespVo<QueryGiveCarDraftListResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryGiveCarDraftListResp>>() {
        }.getType());
    }

    /**
     * Deletes a delivery draft with request code 10063. A plain map goes under the
     * deliverQueryParameter key, with the ctmiId argument under id and the vin under vin.
     */
    @Override
    public void deleteGiveCarDraft(long ctmiId, String vin, final CallBack<AppRespVo> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("id", ctmiId);
        queryMap.put("vin", vin);
        reqParams.put("deliverQueryParameter", queryMap);
        baseReq.setRequestCode(10063);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Loads the demotion application form for one ctmiId with request code 10069, unwrapping a
     * DemotionApplyInitResp payload on success.
     */
    @Override
    public void demotionApplyInit(long ctmiId, final CallBack<DemotionApplyInitResp> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("ctmiId", ctmiId);
        baseReq.setRequestCode(10069);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<DemotionApplyInitResp>>() {
            @Override
            public void callback(AppRespVo<DemotionApplyInitResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<DemotionApplyInitResp>>() {
        }.getType());
    }

    /**
     * Submits a demotion application with request code 10070. The caller's map is nested under
     * customerDemotionVo, the key the list query and audit below also use, and success passes on
     * the whole AppRespVo.
     */
    @Override
    public void demotionApplyCommit(Map<String, Object> demotionMap, final CallBack<AppRespVo> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("customerDemotionVo", demotionMap);
        baseReq.setRequestCode(10070);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Pages through demotion applications with request code 10071. The caller's filter map goes
     * under customerDemotionVo next to the pagination object, and the filter map itself is not
     * modified.
     */
    @Override
    public void queryDemotionApplyList(int page, Map<String, Object> queryMap, final CallBack<QueryDemotionResp> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("customerDemotionVo", queryMap);
        reqParams.put("appPaginationParameter", new AppPaginationParameter(page));
        baseReq.setRequestCode(10071);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<QueryDemotionResp>>() {
            @Override
            public void callback(AppRespVo<QueryDemotionResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryDemotionResp>>() {
        }.getType());
    }

    /**
     * Audits a demotion application with request code 10072. The body is built exactly as in
     * demotionApplyCommit, so the request code is the only field that differs between the two
     * calls.
     */
    @Override
    public void demotionApplyAudit(Map<String, Object> demotionMap, final CallBack<AppRespVo> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("customerDemotionVo", demotionMap);
        baseReq.setRequestCode(10072);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Loads one demotion application's detail with request code 10073, sending demotionId as the
     * only parameter.
     */
    @Override
    public void queryDemotionDetail(long demotionId, final CallBack<DemotionDetailResp> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("demotionId", demotionId);
        baseReq.setRequestCode(10073);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<DemotionDetailResp>>() {
            @Override
            public void callback(AppRespVo<DemotionDetailResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<DemotionDetailResp>>() {
        }.getType());
    }

    /**
     * Loads the new-intent form with request code 10066. The ctmiId argument is sent under ctmId,
     * crmiId under poppId and sourceType under source. crmiId is a boxed Long, so null is accepted
     * and stored as a null map value.
     */
    @Override
    public void newIntentInit(long ctmiId, Long crmiId, String sourceType, final CallBack<NewIntentInitResp> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("ctmId", ctmiId);
        reqParams.put("poppId", crmiId);
        reqParams.put("source", sourceType);
        baseReq.setRequestCode(10066);
        baseReq.setRequestParams(reqParams);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<NewIntentInitResp>>() {
            @Override
            public void callback(AppRespVo<NewIntentInitResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<NewIntentInitResp>>() {
        }.getType());
    }

    /**
     * Creates an intent with request code 10068. The caller's map is nested under intentionViewVO,
     * and on success the whole AppRespVo is passed on.
     */
    @Override
    public void addNewIntent(Map<String, Object> query, final CallBack<AppRespVo> callBack) {
        Map<String, Object> params = new HashMap<String, Object>();
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10068);
        baseReq.setRequestParams(params);
        params.put("intentionViewVO", query);
        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Pages through IntentToCreateListResp entries with request code 10074. Every call also sends
     * a new empty map under opportuntiyParameter, so that key is present with no filters in it.
     */
    @Override
    public void queryIntentToCreateList(int page, final CallBack<IntentToCreateListResp> callBack) {

        BaseReq baseReq = new BaseReq();
        Map<String, Object> params = new HashMap<String, Object>();
        baseReq.setRequestCode(10074);
        baseReq.setRequestParams(params);
        params.put("appPaginationParameter", new AppPaginationParameter(page));
        params.put("opportuntiyParameter", new HashMap<String, Object>());

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<IntentToCreateListResp>>() {
            @Override
            public void callback(AppRespVo<IntentToCreateListResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<IntentToCreateListResp>>() {
        }.getType());
    }

    /**
     * Pages through result entries with request code 10075. Unlike the other paged calls, the
     * pagination object itself is not sent. Its current page, display length and display start are
     * copied as plain values into the caller's searchMap under currentPage, iDisplayLength and
     * iDisplayStart, and that map is nested under loseApplyRevisitSearchVO.
     */
    @Override
    public void queryHibernateResultList(Map<String, Object> searchMap, int page,
                                         final CallBack<QueryHibernateApplyResultResp> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> params = new HashMap<String, Object>();

        AppPaginationParameter paginationParameter = new AppPaginationParameter(page);
        // These puts change the caller's map in place, so reusing the same searchMap for the next
        // page overwrites these three keys with the new page's values.
        searchMap.put("currentPage", paginationParameter.getCurrentPage());
        searchMap.put("iDisplayLength", paginationParameter.getDisplayLength());
        searchMap.put("iDisplayStart", paginationParameter.getDisplayStart());

        params.put("loseApplyRevisitSearchVO", searchMap);
        baseReq.setRequestCode(10075);
        baseReq.setRequestParams(params);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<QueryHibernateApplyResultResp>>() {
            @Override
            public void callback(AppRespVo<QueryHibernateApplyResultResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryHibernateApplyResultResp>>() {
        }.getType());
    }

    /**
     * Loads the feedback form for one application with request code 10076. Instead of sending the
     * whole object, it copies six fields from the caller's LoseApplyVO into a flat map. sourceData
     * must be non-null, because its getters run before any request is built.
     */
    @Override
    public void hibernateFeedbackInit(LoseApplyVO sourceData, final CallBack<HibernateFeedbackInitResp> callBack) {
        BaseReq baseReq = new BaseReq();
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("id", sourceData.getId()); // 休眠申请ID
        params.put("isDearl", sourceData.getIsDearl()); // 休眠办理按钮是否显示
        params.put("orgType", sourceData.getOrgType()); // 所在部门
        params.put("loseStatus", sourceData.getLoseStatus()); // 休眠单状态
        params.put("revistId", sourceData.getRevistId()); // 回访ID
        params.put("revistStatus", sourceData.getRevistStatus()); // 回访状态

        baseReq.setRequestCode(10076);
        baseReq.setRequestParams(params);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<HibernateFeedbackInitResp>>() {
            @Override
            public void callback(AppRespVo<HibernateFeedbackInitResp> response) {
                if (response.isSuccess()) {
                    callBack.callback(response.getObj());

                } else {
                    callBack.onFail(null, response.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<HibernateFeedbackInitResp>>() {
        }.getType());
    }

    /**
     * Adds a customer note message with request code 10078. The caller's content map is the
     * request params itself, with no nesting key, and on success the whole AppRespVo is passed on.
     */
    @Override
    public void addCustNoteMsg(Map<String, Object> content, final CallBack<AppRespVo> callBack) {
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10078);
        baseReq.setRequestParams(content);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }

    /**
     * Pages through customer note messages with request code 10079; the page is the only parameter
     * sent.
     */
    @Override
    public void queryCustNoteMsgList(int page, final CallBack<QueryCustNoteMsgListResp> callBack) {
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10079);

        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("appPaginationParameter", new AppPaginationParameter(page));

        baseReq.setRequestParams(reqMap);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<QueryCustNoteMsgListResp>>() {
            @Override
            public void callback(AppRespVo<QueryCustNoteMsgListResp> result) {
                if (result.isSuccess()) {
                    callBack.callback(result.getObj());
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo<QueryCustNoteMsgListResp>>() {
        }.getType());
    }

    /**
     * Deletes a note message with request code 10080. msgId is added to the caller's reqMap, which
     * is sent directly as the request params, so any other entries the caller put in it go along.
     * msgId is a boxed Long and may be null, in which case it is stored as a null map value.
     */
    @Override
    public void deleteCustNoteMsg(Long msgId, Map<String, Object> reqMap, final CallBack<AppRespVo> callBack) {
        BaseReq baseReq = new BaseReq();
        baseReq.setRequestCode(10080);
        baseReq.setRequestParams(reqMap);

        reqMap.put("msgId", msgId);

        post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
            @Override
            public void callback(AppRespVo result) {
                if (result.isSuccess()) {
                    callBack.callback(result);
                } else {
                    callBack.onFail(null, result.getMsg());
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                callBack.onFail(t, strMsg);
            }
        }, new TypeToken<AppRespVo>() {
        }.getType());
    }
}
