/*
 * Holds one page of a thread list answer on top of the fields UHFBaseResp supplies: the threads,
 * the tids of removed threads, and a flag for further pages, each reached through a plain getter
 * and setter.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

import java.io.Serializable;
import java.util.List;

/** A page of threads, the tids deleted since, and whether more pages follow; cached whole in a file. */
public class ForumThreadListResp extends UHFBaseResp implements Serializable {

    /**
     * Kept fixed so a copy written by Java serialization still reads back after compatible field
     * changes; each object in items is a ForumThreadModel, which is Serializable too.
     */
    private static final long serialVersionUID = 1L;

    private String result;
    private List<ForumThreadModel> items;
    private List<Integer> deletedItemTids;
    /**
     * A primitive, so it reads false unless something sets it.
     */
    private boolean hasMoreItem;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ForumThreadModel> getItems() {
        return items;
    }

    public void setItems(List<ForumThreadModel> items) {
        this.items = items;
    }

    public List<Integer> getDeletedItemTids() {
        return deletedItemTids;
    }

    public void setDeletedItemTids(List<Integer> deletedItemTids) {
        this.deletedItemTids = deletedItemTids;
    }

    public boolean isHasMoreItem() {
        return hasMoreItem;
    }

    public void setHasMoreItem(boolean hasMoreItem) {
        this.hasMoreItem = hasMoreItem;
    }
}
