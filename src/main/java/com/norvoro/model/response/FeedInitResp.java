/*
 * Bundles the data a feedback page starts from: one follow record, a day count and a list of
 * vehicle owners. Each is a plain field with its own getter and setter.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.FollowVO;
import com.norvoro.model.data.VehicleOwnerVO;

import java.util.List;

/**
 * Name: 反馈页面初始化接口
 */
public class FeedInitResp {
	private FollowVO followVO; //跟踪表的详情信息
	/**
	 * Integer, so null means the count was not set, rather than zero days.
	 */
	private Integer days; //客户未跟进的天数
	private List<VehicleOwnerVO> vehicleOwnerVOList;

	public FollowVO getFollowVO() {
		return followVO;
	}

	public void setFollowVO(FollowVO followVO) {
		this.followVO = followVO;
	}

	public Integer getDays() {
		return days;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	public List<VehicleOwnerVO> getVehicleOwnerVOList() {
		return vehicleOwnerVOList;
	}

	public void setVehicleOwnerVOList(List<VehicleOwnerVO> vehicleOwnerVOList) {
		this.vehicleOwnerVOList = vehicleOwnerVOList;
	}
}
