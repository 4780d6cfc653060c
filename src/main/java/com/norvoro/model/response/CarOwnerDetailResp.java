/*
 * Response for one vehicle owner's detail, holding the owner record, lists of follow-up revisits,
 * family members and delivered vehicles, and a hobby array. Each field is set and returned by
 * reference with no copying or null checks, so a list absent from the data stays null rather than
 * becoming empty.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.OwnerDeliverVelVO;
import com.norvoro.model.data.VelFollowRevisitVO;
import com.norvoro.model.data.VelOwnerFamilyVO;
import com.norvoro.model.data.VelOwnerVO;

import java.util.List;

public class CarOwnerDetailResp {

    private VelOwnerVO velOwnerVO;

    private List<VelFollowRevisitVO> followRevisitList;

    private List<VelOwnerFamilyVO> familyList;

    /**
     * Spelled deliverlist in lower case, unlike the other list fields, and its getter and setter
     * follow that spelling, so renaming the field renames them as well.
     */
    private List<OwnerDeliverVelVO> deliverlist;

    /**
     * 个人爱好
     */
    private String[] hobby;

    public VelOwnerVO getVelOwnerVO() {
        return velOwnerVO;
    }

    public void setVelOwnerVO(VelOwnerVO velOwnerVO) {
        this.velOwnerVO = velOwnerVO;
    }

    public List<VelFollowRevisitVO> getFollowRevisitList() {
        return followRevisitList;
    }

    public void setFollowRevisitList(List<VelFollowRevisitVO> followRevisitList) {
        this.followRevisitList = followRevisitList;
    }

    public List<VelOwnerFamilyVO> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<VelOwnerFamilyVO> familyList) {
        this.familyList = familyList;
    }

    public List<OwnerDeliverVelVO> getDeliverlist() {
        return deliverlist;
    }

    public void setDeliverlist(List<OwnerDeliverVelVO> deliverlist) {
        this.deliverlist = deliverlist;
    }

    /**
     * Returns the array itself, so writing to an element changes this response's data.
     */
    public String[] getHobby() {
        return hobby;
    }

    public void setHobby(String[] hobby) {
        this.hobby = hobby;
    }
}
