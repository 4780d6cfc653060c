/*
 * Declares the app's customer calls as asynchronous methods. Each returns void and reports through
 * a CallBack typed with its response. Paged queries take an int page number, and write calls carry
 * their fields in a Map<String,Object> whose keys the implementation defines. A few calls take or
 * return the same model types, so one call's result can serve as another's input.
 */
package com.norvoro.http.I;

import com.norvoro.model.HibernateFeedBackFlag;
import com.norvoro.model.data.LoseApplyVO;
import com.norvoro.model.data.OrgVo;
import com.norvoro.model.data.UploadFileResp;
import com.norvoro.model.data.UserVo;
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
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CtmAction {

    void queryCtm(int page, Map<String,Object> searchParams, CallBack<QueryCtmResp> callBack);

    void queryCtmCarList(int page, long custId, CallBack<CtmCarListResp> callBack);

    void initCtmInfo(long custId, CallBack<CtmInfoInitResp> callBack);

    /**
     * Needs four separate ids, for the customer, the customer info, the phone and the address
     * records, alongside the map of edited fields.
     */
    void saveCtmInfo(long ctmId, long customerInfoId, long phoneId, long addressId, Map<String,Object> params, CallBack<AppRespVo> callBack);

    /**
     * salesClueCtmRelatId is a boxed Long and so can be null, unlike the primitive ctmId.
     */
    void followCommitInit(long ctmId, Long salesClueCtmRelatId,CallBack<FollowDetailInitResp> callBack);

    /**
     * The first follow-up commit has no followId, while later commits through followCommit
     * identify the follow record with one.
     */
    void firstFollowCommit(long ctmId, Map<String,Object> params, CallBack<AppRespVo> callBack);

    void followCommit(long ctmId, long followId, Map<String,Object> params, CallBack<AppRespVo> callBack);

    void queryFollowRecordList(int page, long ctmId, CallBack<FollowRecordListResp> callBack);

    void queryDemandList(int page, long ctmId, CallBack<DemandListResp> callBack);

    void intentCommitInit(long ctmId, CallBack<IntentCommitInitResp> callBack);

    /**
     * The intent id arrives here as a String, while intentCommit takes it as a primitive long, so
     * callers convert between the two forms.
     */
    void newIntentInit(long flag, Long salesClueCtmRelatId, String intentId, CallBack<NewIntentInitResp> callBack);

    void addNewIntent(Map<String,Object>params, CallBack<AppRespVo> callBack);

    void intentCommit(long ctmId, long intentId, Map<String,Object> params, CallBack<AppRespVo> callBack);

    void queryIntentToCreateList(int flag, CallBack<IntentToCreateListResp> callBack);

    /**
     * The page number comes last here, unlike queryFollowRecordList and queryDemandList, where it
     * comes first.
     */
    void followRecordHistoryList(long ctmId, long followId, int page, CallBack<FollowHistoryListResp> callBack);

    void followHistoryDetail(long ctmId, long followId, CallBack<FollowDetailInitResp> callBack);

    void followlist(int flag, int pageNo, CallBack<FollowCtmListResp> callBack);

    void initQueryCtm(CallBack<QueryCtmInit> callBack);

    void queryDemotionApplyList(int flag, Map<String,Object> params, CallBack<QueryDemotionResp> callBack);

    void queryDemotionDetail(long applyId, CallBack<DemotionDetailResp> callBack);

    void demotionApplyInit(long custId, CallBack<DemotionApplyInitResp> callBack);

    void demotionApplyCommit(Map<String,Object>params, CallBack<AppRespVo> callBack);

    void demotionApplyAudit(Map<String,Object>params, CallBack<AppRespVo> callBack);

    /**
     * The hall and saler lookups return plain Lists with no AppRespVo envelope.
     */
    void queryHallList(long salerId, CallBack<List<OrgVo>> callBack);

    void querySalerList(long hallId, CallBack<List<UserVo>> callBack);

    void hibernateAudit(long applyId, Map<String,Object>params, CallBack<AppRespVo> callBack);

    /**
     * The page number follows the filter map here, the reverse of the order in queryCtm.
     */
    void queryHibernateList(Map<String,Object>params, int pageNo, CallBack<QueryCloseApplyResult> callback);

    /**
     * The LoseApplyVO this returns is the same type that hibernateFeedbackInit takes as its input.
     */
    void queryHibernateDetail(long applyId, CallBack<LoseApplyVO> callBack);

    void uploadAttachmentFile(File file, CallBack<AppRespVo<UploadFileResp>> callBack);

    void queryCarOwnerInfo(long custId, String saveCarOwnerFlag, CallBack<QueryCarOwnerResp> callback);

    void queryCustNoteMsgList(int pageNo, CallBack<QueryCustNoteMsgListResp> callback);

    void addCustNoteMsg(Map<String,Object> params, CallBack<AppRespVo> callback);

    /**
     * Unlike addCustNoteMsg, deletion also takes a boxed customer id, which may be null.
     */
    void deleteCustNoteMsg(Long custId, Map<String,Object> params, CallBack<AppRespVo> callBack);

    void applyHibernateInit(long custId, CallBack<CustomerDetailVO> callBack);

    void applyHibernateSave(long ctmId, long applyId, Map<String, Object> params, CallBack<AppRespVo> callBack);

    void hibernateFeedBackCommit(Map<String, Object> params, CallBack<AppRespVo> callBack);

    void hibernateFeedbackInit(LoseApplyVO loseApplyVO, CallBack<HibernateFeedbackInitResp> callBack);

    void hibernateFeedbackList(HibernateFeedBackFlag flag, int pageNo, CallBack<HibernateFeedbackResp> callBack);

    void queryHibernateResultList(Map<String, Object> params, int pageNo, CallBack<QueryHibernateApplyResultResp> callBack);

    void queryGiveCarDraftList(long ctmId, long appId, CallBack<QueryGiveCarDraftListResp> callBack);

    /**
     * Extra parameters arrive as a single String, not as the map that the save and submit calls
     * use.
     */
    void deleteGiveCarDraft(long draftId, String params, CallBack<AppRespVo> callBack);

    /**
     * The user id is a String while the org id is a long, and the caller supplies isSameOrg.
     */
    void giveCarDraftInit(long appId, long orgId, String userId, boolean isSameOrg, CallBack<GiveCarInitResp> callBack);

    /**
     * These three calls share one signature, a field map and an AppRespVo callback, so passing a
     * map to the wrong one still compiles.
     */
    void giveCarDraftSave(Map<String,Object>params, CallBack<AppRespVo> callBack);

    void giveCarDraft(Map<String,Object>params, CallBack<AppRespVo> callBack);

    void finishCarDrafts(Map<String,Object>params, CallBack<AppRespVo> callBack);//提交

}
