/*
 * Holds one CustomerDemotionVo as the demotion detail result, with nothing but a getter and setter
 * around it.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.CustomerDemotionVo;

/**
 * Name: 客户降级-终端详情查询接口
 */
public class DemotionDetailResp {
	
    private CustomerDemotionVo demotionVo;

	public CustomerDemotionVo getDemotionVo() {
		return demotionVo;
	}

	public void setDemotionVo(CustomerDemotionVo demotionVo) {
		this.demotionVo = demotionVo;
	}
    
}
