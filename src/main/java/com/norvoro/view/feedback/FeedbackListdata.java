/*
 * One adapter row: an untyped key, four display texts and style ints where -1 means unset. Bundle
 * isn't Serializable, so extras is transient and readObject recreates it empty after
 * deserialization.
 */
package com.norvoro.view.feedback;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class FeedbackListdata implements Serializable {
    public Object key;
    public String textLmName,textLmMobileOne,textLastFollowDate,textOwnerStatus;
    public int color=-1;
    public int bgcolor=-1;
    public int bgresource = -1;
    public transient Bundle extras = new Bundle();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        extras = new Bundle();
    }
}
