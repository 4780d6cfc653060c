package com.quaviza.uhf.uhfAndroid.setting.model.http;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import java.util.List;

/**
 * The suggestions of a user, newest first as the server gives them.
 */
public class ProposalListRespModel extends UHFBaseResp {

    private List<ProposalModel> proposalList;

    public List<ProposalModel> getProposalList() {
        return proposalList;
    }

    public void setProposalList(List<ProposalModel> proposalList) {
        this.proposalList = proposalList;
    }
}
