/*
 * Reads, writes and deletes MdraftData rows in mdraft.db through afinal's FinalDb. Every method
 * opens the store with getFinalDb and then runs one query, delete or save built from its
 * arguments.
 */
package com.quaviza.uhf.uhfAndroid.mdraft.dao;

import android.content.Context;

import com.quaviza.uhf.uhfAndroid.mdraft.model.MdraftData;
import com.quaviza.uhf.uhfAndroid.utils.AssetsUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 多媒体草稿数据访问层
 */
public class MdraftDataDao {

	public static FinalDb getFinalDb(Context context) {
		String dbName = "mdraft.db";
		String dbPath = context.getFilesDir().getPath() + "/" + dbName;
		// Runs before FinalDb.create, passing the database name and its target path under
		// getFilesDir(); MdraftInfoDao.getFinalDb does not make this call.
		AssetsUtils.copyAssetsToFilesystemIfNotExist(context, dbName, dbPath);
		FinalDb.DaoConfig daoConfig = new FinalDb.DaoConfig();
		daoConfig.setContext(context);
		daoConfig.setDbName(dbName);
		return FinalDb.create(daoConfig);
	}

	/**
	* 获取某个多媒体草稿的数据列表 
	*/ 
	public static List<MdraftData> getAllByDraftId(Context context,int mdraftId) {
		// The id is concatenated into the WHERE clause, e.g. mdraftId 7 gives mdraft_id=7 and
		// returns every data row of that draft.
		return getFinalDb(context).findAllByWhere(MdraftData.class, "mdraft_id=" + mdraftId);
	}

	/**
	 * 根据MdraftId删除
	 */
	public static void deleteByMdraftId(Context context,int mdraftId) {
		getFinalDb(context).deleteByWhere(MdraftData.class, " mdraft_id = " + mdraftId);
	}

	/**
	 * 根据id删除
	 */
	public static void deleteById(Context context,int id) {
		getFinalDb(context).deleteByWhere(MdraftData.class, " id = " + id);
	}

	/**
	 * 保存
	 */
	public static void save(Context context,MdraftData mdraftData) {
		getFinalDb(context).save(mdraftData);
	}

	/**
	 * 保存
	 */
	public static void save(Context context,List<MdraftData> list) {
		FinalDb db = getFinalDb(context);
		// Saves rows one at a time on one FinalDb. An empty list does nothing, and a failing save
		// leaves the earlier rows stored.
		for (int i = 0; i < list.size(); i++)
		{
			db.save(list.get(i));
		}

	}

}
