/*
 * Manages MdraftInfo rows in mdraft.db for the user that IMdraftData reports. Reads and the count
 * filter on mdraft_username, with the name passed through escapeSql before it is spliced into SQL.
 * save stamps the username and a formatted time onto the entity before storing it. Deletion by id
 * applies no username filter.
 */
package com.quaviza.uhf.uhfAndroid.mdraft.dao;

import android.content.Context;

import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.mdraft.config.IMdraftData;
import com.quaviza.uhf.uhfAndroid.mdraft.config.MdfraftData;
import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.db.sqlite.DbModel;

/**
 * 多媒体草稿信息访问层
 */
public class MdraftInfoDao {

	/**
	 * Read on every query and save rather than cached here, so each call uses whatever username it
	 * returns at that moment.
	 */
	private static final IMdraftData mdraftData = new MdfraftData();

	/**
	 * Unlike MdraftDataDao.getFinalDb, this only configures the name and opens the store.
	 */
	public static FinalDb getFinalDb(Context context) {
		String dbName = "mdraft.db";
		String dbPath = context.getFilesDir().getPath() + "/" + dbName;
		FinalDb.DaoConfig daoConfig = new FinalDb.DaoConfig();
		daoConfig.setContext(context);
		daoConfig.setDbName(dbName);
		return FinalDb.create(daoConfig);
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value) {
		// String.valueOf turns a null username into the text null, and each quote is doubled, e.g.
		// O'Neil becomes O''Neil, so the value stays inside the surrounding single quotes.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	* 获取多媒体草稿信息列表
	*/
	public static List<MdraftInfo> getAll(Context context) {
		FinalDb db = getFinalDb(context);
		String username = mdraftData.getUsername();
		// Returns only this user's drafts, with the newest mdraft_time first.
		return db.findAllByWhere(MdraftInfo.class, " mdraft_username='" + escapeSql(username) + "'", " mdraft_time desc");
	}

	/**
	* 根据MdraftId来获取草稿信息
	*/
	public static MdraftInfo getByMdraftId(Context context,int mdraftId) {
		FinalDb db = getFinalDb(context);
		String username = mdraftData.getUsername();
		List<MdraftInfo> mdraftInfoList = db.findAllByWhere(MdraftInfo.class,
				" mdraft_id=" + mdraftId + " and mdraft_username='" + escapeSql(username) + "'");
		// Returns the first match, or null when the list is null or empty.
		if (mdraftInfoList != null && mdraftInfoList.size() != 0)
		{
			return mdraftInfoList.get(0);
		} else {
			return null;
		}
	}

	/**
	* 保存或修改多媒体草稿信息
	*/
	public static void save(Context context,MdraftInfo mdraftInfo) {
		// mdraftTime is treated as seconds and multiplied by 1000 for Date, e.g. 60 becomes 60000
		// ms. The date is shown in the device's default time zone; Locale.CHINA does not change
		// this all-numeric pattern.
		mdraftInfo.setMdraftTimedesc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).
			format(new Date(mdraftInfo.getMdraftTime()*1000)));
		// The owner is always overwritten with the current username, whatever the caller set.
		mdraftInfo.setMdraftUsername(mdraftData.getUsername());
		getFinalDb(context).saveBindId(mdraftInfo);
	}

	/**
	* 根据MdraftId删除草稿信息
	*/
	public static void deleteById(Context context,int mdraftId) {
		// Deletes by primary key alone, whichever user owns the row; its MdraftData rows are not
		// touched here.
		getFinalDb(context).deleteById(MdraftInfo.class, mdraftId);
	}

	/**
	* 有多少条草稿记录
	*/
	public static int getTotalCount() {
		try {
			// Takes no Context parameter and uses the application instance instead.
			FinalDb finalDb = getFinalDb(App.getINSTANCE());
			String sql = "select count(*) from mdraft_info where mdraft_username='" + escapeSql(mdraftData.getUsername()) + "'";
			DbModel from_mdraft_info = finalDb.findDbModelBySQL(sql);
			// The value is read by its literal column label count(*). Any failure, including a
			// null result, is turned into 0 by the catch.
			return from_mdraft_info.getInt("count(*)");
		} catch (Exception e) {
			return 0;
		}
	}

}
