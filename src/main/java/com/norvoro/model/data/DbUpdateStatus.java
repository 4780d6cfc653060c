/*
 * Afinal-mapped SQLite entity recording the update state of each table, with a static check that
 * decides whether a refresh is due. needUpdate takes a stored status and a caller-supplied
 * interval in milliseconds, and compares the current clock against lastUpdateDate.
 */
package com.norvoro.model.data;

import java.util.Date;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 记录全部表的更新情况
 */
@Table(name = "db_update_status")
public class DbUpdateStatus {

	@Id
	private long id;

	private String dbName;

	private int updatestatus; // 默认: 0, 正在更新: 1;更新成功： 2；更新失败： 3 ;二维码信息 4

	private String jsonFilePath; // 该表的所有更新记录都放到这个文件中

	private Date updateDate;

	/**
	 * updateCount is a wrapper Integer, so an unset count is null rather than 0.
	 */
	private Integer updateCount; // 更新记录的条数

	private Date lastUpdateDate; // 上一次更新的时间

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public int getUpdatestatus() {
		return updatestatus;
	}

	public void setUpdatestatus(int updatestatus) {
		this.updatestatus = updatestatus;
	}

	public String getJsonFilePath() {
		return jsonFilePath;
	}

	public void setJsonFilePath(String jsonFilePath) {
		this.jsonFilePath = jsonFilePath;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getUpdateCount() {
		return updateCount;
	}

	public void setUpdateCount(Integer updateCount) {
		this.updateCount = updateCount;
	}

	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * 判断是否需要更新数据字典
	 * 
	 * @param spaceTime
	 *            间隔时间
	 */
	public static boolean needUpdate(DbUpdateStatus dbUpdateStatus, long spaceTime) {

		// A missing status record counts as due for update.
		if (dbUpdateStatus == null) {
			return true;
		}

		// A null lastUpdateDate throws here, the exception is printed, and lastUpdateTime stays 0.
		// The difference below is then the whole current epoch time, which exceeds any realistic
		// interval, so the check returns true.
		long lastUpdateTime = 0;
		try {
			lastUpdateTime = dbUpdateStatus.getLastUpdateDate().getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long currentTime = System.currentTimeMillis();

		// The comparison is strictly greater. With spaceTime 3600000 and a last update exactly
		// 3600000 ms ago the result is false, and one ms later it is true. A zero or negative
		// spaceTime makes any past update due.
		if (currentTime - lastUpdateTime > spaceTime) {
			return true;
		}

		return false;
	}
}
