/*
 * Maps a draft header onto the mdraft_info table: key, title, time, owner and a display string of
 * the time. MdraftInfoDao fills in the owner and the time string on save and filters reads by
 * owner. LSPKEY_MDRAFT_ID is marked @Transient, so it is a plain constant and not a column.
 */
package com.quaviza.uhf.uhfAndroid.mdraft.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Property;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

@Table(name = "mdraft_info")
public class MdraftInfo {

	/**
	 * 上一次保存或编辑的多媒体草稿Id
	 */
	@Transient
	public static final String LSPKEY_MDRAFT_ID = "LSPKEY_MDRAFT_ID";

	/**
	 * mdraft_id is both the primary key and the value that MdraftData.mdraftId refers to.
	 */
	@Id
	@Property(column = "mdraft_id")
	int mdraftId;

	@Property(column = "mdraft_title")
	String mdraftTitle;

	/**
	 * Seconds, because MdraftInfoDao.save multiplies it by 1000 to build the Date.
	 */
	@Property(column = "mdraft_time")
	long mdraftTime;

	/**
	 * Overwritten with the current username on every MdraftInfoDao.save.
	 */
	@Property(column = "mdraft_username")
	String mdraftUsername;

	/**
	 * Derived from mdraftTime on save in yyyy-MM-dd HH:mm:ss form, so a value set directly is
	 * replaced by the next save.
	 */
	@Property(column = "mdraft_timedesc")
	String mdraftTimedesc;

	public MdraftInfo()
	{

	}

	/**
	 * Leaves mdraftId at 0; the username and time string passed here are replaced when
	 * MdraftInfoDao.save runs.
	 */
	public MdraftInfo(String title, long mdraftTime, String mdraftUsername, String mdraftTimedesc)
	{
		this.mdraftTitle = title;
		this.mdraftTime = mdraftTime;
		this.mdraftUsername = mdraftUsername;
		this.mdraftTimedesc = mdraftTimedesc;
	}

	public int getMdraftId()
	{
		return mdraftId;
	}

	public void setMdraftId(int mdraftId)
	{
		this.mdraftId = mdraftId;
	}

	public String getMdraftTitle()
	{
		return mdraftTitle;
	}

	public void setMdraftTitle(String mdraftTitle)
	{
		this.mdraftTitle = mdraftTitle;
	}

	public long getMdraftTime()
	{
		return mdraftTime;
	}

	public void setMdraftTime(long mdraftTime)
	{
		this.mdraftTime = mdraftTime;
	}

	public String getMdraftUsername() { return mdraftUsername; }

	public void setMdraftUsername(String mdraftUsername) { this.mdraftUsername = mdraftUsername; }

	public String getMdraftTimedesc() { return mdraftTimedesc; }

	public void setMdraftTimedesc(String mdraftTimedesc) { this.mdraftTimedesc = mdraftTimedesc; }

}
