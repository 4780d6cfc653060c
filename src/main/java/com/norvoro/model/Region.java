/*
 * Maps a row of the tm_region table, keyed by REGION_ID, to a bean whose fields the afinal
 * annotations bind by column name.
 */
package com.norvoro.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Property;
import net.tsz.afinal.annotation.sqlite.Table;

/*
 * 
 * 地区信息表
 */
@Table(name = "tm_region")
public class Region {
	@Id
	@Property(column = "REGION_ID")
	long region_id;
	@Property(column = "PARENT_ID")
	long parent_id;
	@Property(column = "REGION_NAME")
	String region_name;

	public long getRegion_id() {
		return region_id;
	}

	public void setRegion_id(long region_id) {
		this.region_id = region_id;
	}

	public long getParent_id() {
		return parent_id;
	}

	public void setParent_id(long parent_id) {
		this.parent_id = parent_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	/**
	 * Builds a debug string such as region_id=5;region_name=X;parent_id=1. A null name prints as
	 * "null".
	 */
	public String getDesc() {
		return "region_id=" + this.region_id + ";region_name="
				+ this.region_name + ";parent_id="
				+ this.parent_id;
	}
}
