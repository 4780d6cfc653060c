/*
 * Static persistence helpers for forum data in two stores. A whole ForumThreadListResp is
 * serialized into one cache file, guarded by RESP_LOCK. Thread, reply and praise models go into a
 * FinalDb database named "ForumThread", created lazily by getFinalDb. The reply and praise saves
 * replace the rows for a tid inside a transaction. They run that transaction on the raw
 * SQLiteDatabase read from FinalDb by reflection, which exists only after getFinalDb has run.
 * Single-thread saves use delete-then-insert under FORUMTHREAD_LOCK; most reads take no lock.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.dao;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadListResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseModel;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyModel;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class ForumThreadDao {

	/**
	 * Serializes writes and reads of the cache file so a reader never opens it while a write is
	 * half done.
	 */
	private static final Object RESP_LOCK = new Object();
	//for convert resp to Cache files
	public static void saveForumThreadResp(ForumThreadListResp resp){

		synchronized (RESP_LOCK) {
			File filesDir = App.getINSTANCE().getCacheDir();
			// Must stay the same path as in getForumThreadResp, or saved data is never read back.
			File forumThreadFile = new File(filesDir.getAbsolutePath().concat(File.separator).concat("forumThreadListResp"));

			FileOutputStream fileOutputStream = null;
			ObjectOutputStream objectOutput = null;
			try {
				if (forumThreadFile.exists()) {
					forumThreadFile.delete();
				}
				// The old file was already deleted, so a false return here leaves no cache at all.
				if (!forumThreadFile.createNewFile()) {
					return;
				}
				fileOutputStream = new FileOutputStream(forumThreadFile);
				objectOutput = new ObjectOutputStream(fileOutputStream);
				// Every object reachable from resp must be Serializable; otherwise
				// NotSerializableException, an IOException, is printed and a partial file remains.
				objectOutput.writeObject(resp);

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closing the object stream first flushes its buffer into the file stream before
				// that stream is closed.
				if (objectOutput != null) {
					try {
						objectOutput.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * Returns null when the file is absent or reading fails with IOException or
	 * ClassNotFoundException.
	 */
	public static ForumThreadListResp getForumThreadResp() {

		synchronized (RESP_LOCK) {
			File filesDir = App.getINSTANCE().getCacheDir();
			File forumThreadFile = new File(filesDir.getAbsolutePath().concat(File.separator).concat("forumThreadListResp"));

			FileInputStream fileInputStream = null;
			ObjectInputStream objectInputStream = null;
			ForumThreadListResp resp = null;
			try {
				if (!forumThreadFile.exists()) {
					return resp;
				}
				fileInputStream = new FileInputStream(forumThreadFile);
				objectInputStream = new ObjectInputStream(fileInputStream);
				// The cast expects the object written by saveForumThreadResp.
				resp = (ForumThreadListResp) (objectInputStream.readObject());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (objectInputStream != null) {
					try {
						objectInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return resp;
		}
	}


	//for Db
	private static FinalDb finalDb;
	/**
	 * Set only as a side effect of getFinalDb's first call; stays null if the reflective read
	 * fails.
	 */
	private static SQLiteDatabase db;
	private static final Object FORUMTHREAD_LOCK = new Object();

	/**
	 * Static synchronized locks the class, so only one FinalDb instance is ever created.
	 */
	private static synchronized FinalDb getFinalDb() {
		if (finalDb == null) {
			finalDb = FinalDb.create(App.getINSTANCE(),"ForumThread");
			// FinalDb keeps its SQLiteDatabase private; read it for manual transactions
			Class<?> classFinalDb = finalDb.getClass();
			try {
				// getDeclaredField finds only a field declared directly on FinalDb's runtime
				// class, not on a superclass.
				Field f = classFinalDb.getDeclaredField("db");
				f.setAccessible(true);
				db = (SQLiteDatabase)f.get(finalDb);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		return finalDb;
	}

	/**
	 * 保存论坛主题到数据库
	 * */
	public static void saveForumThreadModel(ForumThreadModel model) {

		// Delete-then-save keeps one row per tid; saving tid 42 twice leaves one row holding the
		// later content.
		synchronized (FORUMTHREAD_LOCK) {
			FinalDb finalDb = getFinalDb();
			finalDb
					.deleteByWhere(ForumThreadModel.class, "tid = " + model.getTid());
			finalDb.save(model);
		}
	}

	public static void saveForumThreadModels(List<ForumThreadModel> models) {

		// Java monitors are reentrant, so the nested lock in saveForumThreadModel succeeds while
		// the whole batch stays atomic to other lockers.
		synchronized (FORUMTHREAD_LOCK) {
			for (ForumThreadModel model : models) {
				saveForumThreadModel(model);
			}
		}
	}

	public static void deleteForumThreadModels(int deleteTid){
		// Removes every thread whose tid is strictly greater than deleteTid.
		getFinalDb().deleteByWhere(ForumThreadModel.class, "tid > " + deleteTid);
	}
	/**
	 * Returns up to limitCount rows above lastTid, largest tid first: lastTid 100 and limit 20
	 * give the twenty highest tids over 100.
	 */
	public static List<ForumThreadModel> loadForumThreadModels(int lastTid,
															   int limitCount) {

		List<ForumThreadModel> list = getFinalDb().findAllByWhere(
				ForumThreadModel.class, "tid > " + lastTid, " tid desc " + "limit "
						+ limitCount);

		return list;
	}

	public static List<ForumThreadModel> loadFirstPageForumThreadModels(int limitCount){
		List<ForumThreadModel> list = getFinalDb().findAll(
				ForumThreadModel.class, "tid desc " + "limit "
						+ limitCount);
		return list;
	}
	public static ForumThreadModel loadForumThreadModel(int tid) {

		ForumThreadModel model = null;
		// Fetched outside FORUMTHREAD_LOCK; getFinalDb has its own class lock.
		FinalDb finalDb = getFinalDb();
		synchronized (FORUMTHREAD_LOCK) {

			List<ForumThreadModel> list = finalDb.findAllByWhere(
					ForumThreadModel.class, "tid = " + tid);
			if (list == null || list.isEmpty()) {
				return model;
			}

			model = list.get(0);
		}
		return model;
	}

	/**
	 * 保存帖子的回帖列表
	 * @param tid
	 * @param objects
	 */
	public static void saveForumReplies(Integer tid, List<ForumThreadReplyModel> objects){
		if (tid == null)
			return;

		if (objects == null)
			return;

		FinalDb finalDb = getFinalDb();
		try {
			// The delete and inserts commit together; on an exception setTransactionSuccessful is
			// skipped, so endTransaction rolls back.
			db.beginTransaction();
			finalDb.deleteByWhere(ForumThreadReplyModel.class, " tid = " + String.valueOf(tid));
			// Objects are saved as given; their tid is not checked against the tid argument, and
			// an empty list just clears that tid.
			for (ForumThreadReplyModel object : objects) {
				finalDb.save(object);
			}

			db.setTransactionSuccessful();

		}
		catch (Exception e){

			e.printStackTrace();
		}
		finally {
			db.endTransaction();
		}

	}

	public static List<ForumThreadReplyModel> getForumReplies(Integer tid){
		// Replies come back newest first by createTime.
		List<ForumThreadReplyModel> replies = getFinalDb().findAllByWhere(ForumThreadReplyModel.class, "tid = " + String.valueOf(tid), "createTime desc");

		return replies;
	}

	/**
	 * 保存帖子的赞列表
	 * @param tid
	 * @param objects
	 */

	public static void saveForumPraises(Integer tid, List<ForumThreadPraiseModel> objects){
		if (tid == null)
			return;

		if (objects == null)
			return;

		FinalDb finalDb = getFinalDb();
		try {
			db.beginTransaction();

			// Same replace-in-transaction pattern as saveForumReplies, applied to praises.
			finalDb.deleteByWhere(ForumThreadPraiseModel.class, " tid = " + String.valueOf(tid));
			for (ForumThreadPraiseModel object : objects) {
				finalDb.save(object);
			}

			db.setTransactionSuccessful();

		}
		catch (Exception e){

			e.printStackTrace();
		}
		finally {
			db.endTransaction();
		}

	}

	public static void deleteForumThread(Integer forumThreadIndex){
		// The raw DELETE runs through FinalDb's query method findDbModelBySQL.
		getFinalDb().findDbModelBySQL("delete from ForumThreadModel where tid = " + forumThreadIndex);
	}
	public static List<ForumThreadPraiseModel> getForumPraises(Integer tid){
		List<ForumThreadPraiseModel> praises = getFinalDb().findAllByWhere(ForumThreadPraiseModel.class, "tid = " + String.valueOf(tid), "createTime desc");

		return praises;
	}

	public static void deleteForumThread(List<Integer> threadIndexList){
		// An empty list would produce "in ()", which is not valid SQL.
		if (threadIndexList == null || threadIndexList.size() == 0)
			return;
		// The ids are joined with commas, so [3, 7, 9] gives "tid in (3,7,9)".
		String sql = "delete from ForumThreadModel where tid in (" + StringUtils.join(threadIndexList.toArray(), ',') + ")";
		getFinalDb().findDbModelBySQL(sql);
	}
}
