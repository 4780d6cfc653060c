package com.quaviza.uhf.uhfAndroid.setting.model.http;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;

/**
 * Asks the UHF ProposalListServer for the suggestions a user has sent.
 */
public class ProposalListReqModel extends UHFBaseReq {

    public ProposalListReqModel(String commId) {
        super(commId);
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
