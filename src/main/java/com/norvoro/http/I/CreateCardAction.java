/*
 * Declares card-creation calls, all asynchronous, with results delivered through a typed CallBack.
 * Several take a CreateCardSource, and the init calls take a customer id that is primitive in some
 * signatures and boxed in others.
 */
package com.norvoro.http.I;

import com.norvoro.model.CreateCardSource;
import com.norvoro.model.request.CheckMatterParams;
import com.norvoro.model.response.ActivityListDividerResp;
import com.norvoro.model.response.ActivityListResp;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CreateCardListResp;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.model.response.PotentialInitResp;
import com.norvoro.model.response.ShowRoomInitResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.Map;

public interface CreateCardAction {

    void createCardList(CreateCardSource source, int searchType, CallBack<CreateCardListResp> callBack);

    void potentialCreateCardInit(long custId, CallBack<PotentialInitResp> callBack);

    void showRoomCreateCardInit(long custId, CallBack<ShowRoomInitResp> callBack);

    /**
     * The boxed Long in this overload can be null, and the next overload omits the id entirely.
     */
    void newCreateCardInit(Long custId, CallBack<NewCardInitResp> callBack);

    void newCreateCardInit(CallBack<NewCardInitResp> callBack);

    void createCard(Map<String,Object> map, CreateCardSource source, CallBack<AppRespVo> callBack);

    /**
     * Activities are fetched either by page number with a recommend flag or by a virtual activity
     * id with a potential flag, and each way has its own response type.
     */
    void loadActivityListByPage(boolean isRecommend, int pageNo, CallBack<ActivityListDividerResp> callBack);

    void loadActivityListBySecondSource(Long virtualActivityId, boolean isPotential, CallBack<ActivityListResp> callBack);

    void checkMatter(CheckMatterParams params, CallBack<Boolean> callBack);

}
