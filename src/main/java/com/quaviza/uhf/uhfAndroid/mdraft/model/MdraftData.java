/*
 * Maps one typed value row of a multimedia draft onto the mdraft_data table with afinal
 * annotations. Rows point to their draft through mdraftId, which MdraftDataDao queries and deletes
 * on.
 */
package com.quaviza.uhf.uhfAndroid.mdraft.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Property;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "mdraft_data")
public class MdraftData {

	/**
	 * Primary key in column id; the four-argument constructor leaves it at 0.
	 */
	@Id
	@Property(column = "id")
	private int id;

	/**
	 * Holds the owning draft's mdraft_id, which is the key of MdraftInfo.
	 */
	@Property(column = "mdraft_id")
	private int mdraftId;

	@Property(column = "mdata_type")
	private int mdataType;

	/**
	 * Stored as text; nothing here interprets it according to mdataType.
	 */
	@Property(column = "mdata_value")
	private String mdataValue;

	@Property(column = "mdata_time")
	private long mdataTime;

	/**
	 * A no-argument constructor lets the mapper create instances when it loads rows.
	 */
	public MdraftData()
	{

	}

	public MdraftData(int mdraftId, int mdataType, String mdataValue, long mdataTime)
	{
		this.mdraftId = mdraftId;
		this.mdataType = mdataType;
		this.mdataValue = mdataValue;
		this.mdataTime = mdataTime;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getMdraftId()
	{
		return mdraftId;
	}

	public void setMdraftId(int mdraftId)
	{
		this.mdraftId = mdraftId;
	}

	public int getMdataType()
	{
		return mdataType;
	}

	public void setMdataType(int mdataType)
	{
		this.mdataType = mdataType;
	}

	public String getMdataValue()
	{
		return mdataValue;
	}

	public void setMdataValue(String mdataValue)
	{
		this.mdataValue = mdataValue;
	}

	public long getMdataTime()
	{
		return mdataTime;
	}

	public void setMdataTime(long mdataTime)
	{
		this.mdataTime = mdataTime;
	}


}
