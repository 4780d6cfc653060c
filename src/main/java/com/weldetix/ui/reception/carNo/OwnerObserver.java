/*
 * Observable singleton, created with double-checked locking, that pushes owner lists to registered
 * observers. The owner list lives in a static field shared by every caller. setmDates replaces the
 * list reference, while clearmDates empties the current list in place.
 */
package com.weldetix.ui.reception.carNo;

import com.weldetix.model.customer.extendpo.ExtOwnerDB;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class OwnerObserver extends Observable {
    public static OwnerObserver mOwnerObserver;
    /**
     * Static, so setmDates on any instance replaces the list seen by every caller of getmDates.
     */
    public static List<ExtOwnerDB> mDates = new ArrayList<>();

    /**
     * 获取单例
     */
    public static OwnerObserver getInstance() {
        if (mOwnerObserver == null) {
            synchronized (OwnerObserver.class) {
                if (mOwnerObserver == null) {
                    mOwnerObserver = new OwnerObserver();
                }
            }
        }
        return mOwnerObserver;
    }

    public List<ExtOwnerDB> getmDates() {
        return mDates;

    }

    public void setmDates(List<ExtOwnerDB> mDates) {
        OwnerObserver.mDates = mDates;
    }

    public void postBitmapMessage(List<ExtOwnerDB> val) {
        // java.util.Observable only notifies observers when the changed flag is set, so this call
        // must come first.
        setChanged();
        notifyObservers(val);
    }

    public void clearmDates() {
        if (mDates != null) mDates.clear();
    }
}
