/*
 * Keeps one shared list of activities so they can be closed together: callers add to the public
 * activities list directly, finishActivites calls finish on each entry and clear empties the list.
 */
package com.weldetix.ui.cheliangguohu.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityList {

    /**
     * 创建单例instance
     */
    public static ActivityList mActivityList;
    /**
     * 获取实例
     */
    public static ActivityList getInstance() {
        if (mActivityList== null) {
            synchronized (ActivityList.class) {
                if (mActivityList == null) {
                    mActivityList = new ActivityList();
                }
            }
        }
        return mActivityList;
    }

    public List<Activity> activities = new ArrayList<>();

    /**
     * 结束所有activity的操作
     */
    public void finishActivites() {
        if (activities == null) return;
        // finish does not remove entries, so the list keeps its references until clear is called.
        for (Activity activity : activities) {
            if (activity == null) continue;
            activity.finish();
        }
    }

    /**
     * 清空所有的activity集合
     */
    public void clear() {
        if (activities == null) return;
        activities.clear();
    }
}
