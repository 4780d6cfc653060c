/*
 * Serializable bundle that carries data between screens as an Intent extra: a response of booking
 * orders, a map from booking-type code to display text, and two string sets. Qlyytx_Activity reads
 * the response and the map from it.
 */
package com.weldetix.ui.yyap.qlyy;

import com.weldetix.model.response.ReceptionPreQueAbsentResp;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;

public class QlyyData implements Serializable {
   private HashSet<String> showData;
   private HashSet<String> oldData;
   /**
    * Java serialization of this object succeeds only if resp and the map passed in are themselves
    * serializable at runtime.
    */
   private ReceptionPreQueAbsentResp resp;
   private Map<String, String> mBookData;

    public QlyyData() {
    }

    public QlyyData(ReceptionPreQueAbsentResp resp, Map<String, String> bookData) {
        this.resp = resp;
        mBookData = bookData;
    }

    public HashSet<String> getShowData() {
        return showData;
    }

    public void setShowData(HashSet<String> showData) {
        this.showData = showData;
    }

    public HashSet<String> getOldData() {
        return oldData;
    }

    public void setOldData(HashSet<String> oldData) {
        this.oldData = oldData;
    }

    public ReceptionPreQueAbsentResp getResp() {
        return resp;
    }

    public void setResp(ReceptionPreQueAbsentResp resp) {
        this.resp = resp;
    }

    public Map<String, String> getmBookData() {
        return mBookData;
    }

    public void setmBookData(Map<String, String> bookData) {
        mBookData = bookData;
    }
}
