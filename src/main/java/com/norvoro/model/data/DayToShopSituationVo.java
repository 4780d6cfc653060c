/*
 * Plain bean for a daily situation figure: a destName label with two int counts, acCount and
 * plCount, which read 0 when never set.
 */
package com.norvoro.model.data;

/**
 * 日到店、日出展情况
 * */
public class DayToShopSituationVo {

	private String destName;

	private int acCount;

	private int plCount;

	public String getDestName() {
		return destName;
	}

	public void setDestName(String destName) {
		this.destName = destName;
	}

	public int getAcCount() {
		return acCount;
	}

	public void setAcCount(int acCount) {
		this.acCount = acCount;
	}

	public int getPlCount() {
		return plCount;
	}

	public void setPlCount(int plCount) {
		this.plCount = plCount;
	}

}
