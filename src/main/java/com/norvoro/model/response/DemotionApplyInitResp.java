/*
 * Wraps a single CustomerDemotionVo for the demotion apply page; the field starts null and is
 * changed only through its setter.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.CustomerDemotionVo;

/**
 * Name: 降级申请页面初始化接口
 */
public class DemotionApplyInitResp {
	
	private CustomerDemotionVo customerDemotionVo;

	public CustomerDemotionVo getCustomerDemotionVo() {
		return customerDemotionVo;
	}

	public void setCustomerDemotionVo(CustomerDemotionVo customerDemotionVo) {
		this.customerDemotionVo = customerDemotionVo;
	}
	
}
