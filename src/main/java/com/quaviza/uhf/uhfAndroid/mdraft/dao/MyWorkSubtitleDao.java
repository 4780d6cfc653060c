/*
 * Keeps two integer counters, one for drafts and one for multimedia drafts, in a private
 * SharedPreferences file. The setters write with commit, and the getters default to 0 when no
 * value exists. The plus and minus helpers read the stored value, change it by one and write it
 * back through the setters.
 */
package com.quaviza.uhf.uhfAndroid.mdraft.dao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * MyWorkSubtitle数据访问层
 */
public class MyWorkSubtitleDao {

	/**
	 * Name of the preferences file shared by both counters.
	 */
	private static final String MYWORK_SUBTITLE = "mywork_subtitle_log";

	/**
	 * Keys of the two integers inside that file.
	 */
	private static final String DRAFT_NUM = "draft_num";
	private static final String MDRAFT_NUM = "mdraft_num";

	/**
	 *  设置草稿Log信息
	 */
	public static void setDraftNum(Context context,int draftNum)
	{
		SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(MYWORK_SUBTITLE,
				Context.MODE_PRIVATE).edit();
		sharedPreferencesEditor.putInt(DRAFT_NUM, draftNum);
		// commit blocks until the write finishes and returns a success flag, which is not checked
		// here.
		sharedPreferencesEditor.commit();
	}

	/**
	 *  设置多媒体草稿Log信息
	 */
	public static void setMdraftNum(Context context,int mdraftNum)
	{
		SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(MYWORK_SUBTITLE,
				Context.MODE_PRIVATE).edit();
		sharedPreferencesEditor.putInt(MDRAFT_NUM, mdraftNum);
		sharedPreferencesEditor.commit();
	}

	/** 
	* 获取Draft条次
	* 
	* @return
	*/ 
	public static int getDraftNum(Context context) { 
		SharedPreferences sharedPreferences = context.getSharedPreferences(MYWORK_SUBTITLE,Context.MODE_PRIVATE);
		// A counter that was never set reads as 0.
		int draftNum = sharedPreferences.getInt(DRAFT_NUM, 0);
		return draftNum;
	}

	/**
	 * 获取Mdraft条次
	 *
	 * @return
	 */
	public static int getMdraftNum(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(MYWORK_SUBTITLE,Context.MODE_PRIVATE);
		int mdraftNum = sharedPreferences.getInt(MDRAFT_NUM, 0);
		return mdraftNum;
	}

	/**
	 * 草稿条数加1
	 */
	public static void plusDraftNum(Context context) {
		// Computes the next value from the stored one, e.g. stored 3 writes 4; all four helpers
		// use this read-then-write pattern.
		setDraftNum(context,getDraftNum(context) + 1);
	}

	/**
	 * 草稿条数减1
	 */
	public static void minusDraftNum(Context context) {
		// No lower bound is applied, so calling this at 0 stores -1.
		setDraftNum(context,getDraftNum(context) - 1);
	}

	/**
	 * 多媒体草稿条数加1
	 */
	public static void plusMdraftNum(Context context) {
		setMdraftNum(context,getMdraftNum(context) + 1);
	}

	/**
	 * 多媒体草稿条数减1
	 */
	public static void minusMdraftNum(Context context) {
		setMdraftNum(context,getMdraftNum(context) - 1);
	}
}
