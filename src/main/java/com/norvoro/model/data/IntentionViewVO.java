/*
 * Groups into one serializable object an action string, follow-up data, a follow result, two
 * Integer source codes, an IntentionVO and a leads id, each exposed through a plain getter and
 * setter.
 */
package com.norvoro.model.data;

import java.io.Serializable;

public class IntentionViewVO  implements Serializable {
	private static final long serialVersionUID = 3892015531114406388L;
	
    private String action;//跳转执行方法设置

    /**
     * Serializing this object also serializes each non-null nested object, so FollowVO,
     * FollowResultVO and IntentionVO values must be serializable or writeObject throws
     * NotSerializableException.
     */
    private FollowVO followVO;//跟进信息

    private FollowResultVO followResult;//跟进结果

    private Integer source;
    
    private Integer exhSourceType;

    private IntentionVO intentionVO;//意向信息

    private Long leadsId;
    
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public FollowVO getFollowVO() {
		return followVO;
	}

	public void setFollowVO(FollowVO followVO) {
		this.followVO = followVO;
	}

	public FollowResultVO getFollowResult() {
		return followResult;
	}

	public void setFollowResult(FollowResultVO followResult) {
		this.followResult = followResult;
	}

	public Integer getSource() {
		return source;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	public Integer getExhSourceType() {
		return exhSourceType;
	}

	public void setExhSourceType(Integer exhSourceType) {
		this.exhSourceType = exhSourceType;
	}

	public IntentionVO getIntentionVO() {
		return intentionVO;
	}

	public void setIntentionVO(IntentionVO intentionVO) {
		this.intentionVO = intentionVO;
	}

	public Long getLeadsId() {
		return leadsId;
	}

	public void setLeadsId(Long leadsId) {
		this.leadsId = leadsId;
	}

	/**
	 * Static accessor for the serialization constant; it returns the same value whatever instance
	 * state exists.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
    
}
