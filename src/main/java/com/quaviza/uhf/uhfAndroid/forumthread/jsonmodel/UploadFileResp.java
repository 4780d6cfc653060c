package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

/** Answer to an uploaded file: the name it is stored under on the server. */
public class UploadFileResp extends UHFBaseResp {

    private String filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
