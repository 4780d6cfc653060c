/*
 * Server base response that adds a resultMap of type DbUpdateResp, held in a package-private field
 * with a getter and a setter.
 */
package com.norvoro.model.response;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

public class UHFDbUpdateResp extends UHFBaseResp {

    DbUpdateResp resultMap;

    public DbUpdateResp getResultMap() {
        return resultMap;
    }

    public void setResultMap(DbUpdateResp resultMap) {
        this.resultMap = resultMap;
    }
}
