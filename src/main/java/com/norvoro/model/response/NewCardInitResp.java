/*
 * Carries the option data a new customer card page is built from: a source type map, level lists
 * at two depths, activities, channel definitions, one note message and first-level industry
 * classes. All fields are plain getter and setter pairs with no defaults. PotentialInitResp
 * extends this class, so any change here also changes that response.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.ActivityVO;
import com.norvoro.model.data.ChannelDefineLisVo;
import com.norvoro.model.data.CustomerNoteMessageVO;
import com.norvoro.model.data.IndustryClassificationVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Name: 新增电子客户页面初始化接口
 */
public class NewCardInitResp {
    /**
     * sourceType and csl1 are single maps, while csl1NewCard and csl2 are lists of maps, so a
     * client must read them in different shapes.
     */
    private Map<String,String> sourceType;
	private Map<String,String> csl1;
	private List<ActivityVO> activityVOs;
	private List<Map<String,String>> csl1NewCard;//预留潜客级别列表(一级)
	private List<Map<String,String>> csl2;//预留潜客级别列表(二级)
	/**
	 * Gson writes this list under the key ChannelDefineLisVo, the element type's name, not under
	 * the field name.
	 */
	@SerializedName("ChannelDefineLisVo")
	private List<ChannelDefineLisVo> channelDefineLisVos;
	private CustomerNoteMessageVO customerNoteMessage;
	private List<IndustryClassificationVO> industryTypeOneList;

	public Map<String,String> getSourceType() {
		return sourceType;
	}

	public void setSourceType(Map<String,String> sourceType) {
		this.sourceType = sourceType;
	}


	public Map<String,String> getCsl1() {
		return csl1;
	}

	public void setCsl1(Map<String,String> csl1) {
		this.csl1 = csl1;
	}

	public List<Map<String,String>> getCsl2() {
		return csl2;
	}

	public void setCsl2(List<Map<String,String>> csl2) {
		this.csl2 = csl2;
	}

	public List<ActivityVO> getActivityVOs() {
		return activityVOs;
	}

	public void setActivityVOs(List<ActivityVO> activityVOs) {
		this.activityVOs = activityVOs;
	}

	public CustomerNoteMessageVO getCustomerNoteMessage() {
		return customerNoteMessage;
	}

	public void setCustomerNoteMessage(CustomerNoteMessageVO customerNoteMessage) {
		this.customerNoteMessage = customerNoteMessage;
	}

	public List<IndustryClassificationVO> getIndustryTypeOneList() {
		return industryTypeOneList;
	}

	public void setIndustryTypeOneList(List<IndustryClassificationVO> industryTypeOneList) {
		this.industryTypeOneList = industryTypeOneList;
	}

	public List<Map<String, String>> getCsl1NewCard() {
		return csl1NewCard;
	}

	public void setCsl1NewCard(List<Map<String, String>> csl1NewCard) {
		this.csl1NewCard = csl1NewCard;
	}

	public List<ChannelDefineLisVo> getChannelDefineLisVos() {
		return channelDefineLisVos;
	}

	public void setChannelDefineLisVos(List<ChannelDefineLisVo> channelDefineLisVos) {
		this.channelDefineLisVos = channelDefineLisVos;
	}
}
