/*
 * Joins ClientDataDao with the IForumData contract and adds no members, so the interface getters
 * must come from ClientDataDao.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.config;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

public class ForumData extends ClientDataDao implements IForumData{
}
