/*
 * Declares car-owner calls, each reporting through a typed CallBack. The search takes a filter map
 * plus a PageInfo instead of a page number.
 */
package com.norvoro.http.I;

import com.norvoro.model.PageInfo;
import com.norvoro.model.data.VelOwnerFamilyVO;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CarOwnerDetailResp;
import com.norvoro.model.response.CarOwnerQueryResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.List;
import java.util.Map;

public interface OwnerAction {

    void searchOwner(Map<String,Object> map, PageInfo pageInfo, CallBack<CarOwnerQueryResp> callBack);

    void queryOwnerDetail(Long ctmId, CallBack<CarOwnerDetailResp> callBack);

    /**
     * Takes three boxed ids, any of which may be null, plus the edited fields as a map.
     */
    void saveCarOwnerDetail(Long custId, Long carId, Long custlntId, Map<String,Object>params, CallBack<AppRespVo > callBack);

    /**
     * Returns the family member list as a plain List with no envelope.
     */
    void addFamilyMember(Long ctmId, Map<String,Object>params, CallBack<List<VelOwnerFamilyVO>> callBack);

}
