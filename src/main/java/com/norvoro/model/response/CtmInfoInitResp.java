/*
 * Response carrying the initial data for a customer form: the customer, linkman and extend
 * records, a string-to-string source map, two category lists, a list of id and name pairs, and a
 * channel list. Every accessor is a plain read or assignment, so each field is null until Gson or
 * a setter fills it.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.ChannelDefineLisVo;
import com.norvoro.model.data.CustomerEntity;
import com.norvoro.model.data.CustomerExtend;
import com.norvoro.model.data.CustomerResourceVO;
import com.norvoro.model.data.IdNameVO;
import com.norvoro.model.data.TLinkman;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CtmInfoInitResp {

    private CustomerEntity cust;
    private TLinkman linkman;
    private CustomerExtend extend;
    /**
     * Both keys and values are strings, and the map is stored as given with no copy.
     */
    private Map<String,String> sourceType;//资源来源类别
    /**
     * Each element is a loosely typed string-to-string map rather than a typed object, so callers
     * read entries by key and must handle keys that are missing.
     */
    private List<Map<String,String>> csl1;//向导和展厅
    private List<CustomerResourceVO> csl2;//市场活动类别
    private List<IdNameVO> activitys;//市场活动
    /**
     * Gson reads and writes this list under the key ChannelDefineLisVo, capitalised and singular,
     * while the Java field is plural; renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("ChannelDefineLisVo")
    private List<ChannelDefineLisVo> channelDefineLisVos;//渠道活动

    public CustomerEntity getCust() {
        return cust;
    }

    public void setCust(CustomerEntity cust) {
        this.cust = cust;
    }

    public TLinkman getLinkman() {
        return linkman;
    }

    public void setLinkman(TLinkman linkman) {
        this.linkman = linkman;
    }

    public CustomerExtend getExtend() {
        return extend;
    }

    public void setExtend(CustomerExtend extend) {
        this.extend = extend;
    }

    public Map<String, String> getSourceType() {
        return sourceType;
    }

    public void setSourceType(Map<String, String> sourceType) {
        this.sourceType = sourceType;
    }

    public List<Map<String, String>> getCsl1() {
        return csl1;
    }

    public void setCsl1(List<Map<String, String>> csl1) {
        this.csl1 = csl1;
    }

    public List<CustomerResourceVO> getCsl2() {
        return csl2;
    }

    public void setCsl2(List<CustomerResourceVO> csl2) {
        this.csl2 = csl2;
    }

    public List<IdNameVO> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<IdNameVO> activitys) {
        this.activitys = activitys;
    }

    public List<ChannelDefineLisVo> getChannelDefineLisVos() {
        return channelDefineLisVos;
    }

    public void setChannelDefineLisVos(List<ChannelDefineLisVo> channelDefineLisVos) {
        this.channelDefineLisVos = channelDefineLisVos;
    }
}
