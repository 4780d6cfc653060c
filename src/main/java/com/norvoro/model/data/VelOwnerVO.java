/*
 * Mostly read-only owner profile: only the four phone fields (mobile, mobile2, familyTel, workTel)
 * have setters, so those are the only values callers can change through this class; the rest
 * arrive through code that writes fields directly. Unlike the family and car objects, it is not
 * Serializable, so it cannot go through Java serialization.
 */
package com.norvoro.model.data;

import java.util.Date;

/**
 * 车主. birthday is yyyy-MM-dd; the yes/no and satisfaction fields hold codes.
 */
public class VelOwnerVO {

    private Long id;
    /**
     * ctmContactId and ctmId are separate ids; nothing here ties them to each other or to id.
     */
    private Long ctmContactId;
    private Long ctmId;
    private String velOwnerName;
    /**
     * Type, level, status and sex are held as strings, so codes in them must be compared with
     * equals, not ==.
     */
    private String velOwnerType;
    private String velOwnerLevel;
    private String velOwnerStatus;
    private String velOwnerSex;
    /**
     * Text in yyyy-MM-dd form, so a SimpleDateFormat with that pattern parses it; text in any
     * other form makes parse throw ParseException.
     */
    private String birthday;
    private String industry;
    /**
     * Three Integer levels of the same type as IndustryClassificationVO.fixCode; the industry
     * string beside them is held separately and is not derived from them.
     */
    private Integer industryTypeOne;
    private Integer industryTypeTwo;
    private Integer industryTypeThree;
    /**
     * mobile, mobile2, familyTel and workTel are the fields with setters, so a caller can
     * overwrite them in place.
     */
    private String mobile;
    private String mobile2;
    private String position;
    private String familyTel;
    private String workTel;
    private String email;
    private String zipCode;
    /**
     * The field is named getGift, so its getter reads getGetGift.
     */
    private String getGift;
    private String likeTvType;
    private String likeMusicType;
    private String likeRecreationType;
    /**
     * java.util.Date, unlike the text birthday; may be null.
     */
    private Date contactTime;
    private String address;
    private String memo;
    private String otherHobby;
    private String velOwnerUser;
    /**
     * contactPhone and corpContactPhone are plain strings with no setter, unlike the four mobile
     * and tel fields.
     */
    private String contactPhone;
    private String corpContactUser;
    private String corpContactPhone;
    private String lmMainMobile;
    /**
     * These yes/no and satisfaction values are boxed Integer codes; comparing one with an int
     * unboxes it and throws NullPointerException when it is null.
     */
    private Integer recommendRecommendProd;
    private Integer willRecommendService;
    private Integer recommendProdFlag;
    private Integer isSatisfactionService;
    private Integer afterSaleSatisfaction;
    /**
     * The forum fields come as a set of four strings (name, scale, post, memo), mirrored by the
     * four velClub fields below.
     */
    private String forumName;
    private String forumScale;
    private String forumPost;
    private String forumMemo;
    /**
     * Same four-part shape as the forum fields.
     */
    private String velClubName;
    private String velClubScale;
    private String velClubPost;
    private String velClubMemo;

    public Long getId() {
        return id;
    }

    public Long getCtmContactId() {
        return ctmContactId;
    }

    public Long getCtmId() {
        return ctmId;
    }

    public String getVelOwnerName() {
        return velOwnerName;
    }

    public String getVelOwnerType() {
        return velOwnerType;
    }

    public String getVelOwnerLevel() {
        return velOwnerLevel;
    }

    public String getVelOwnerStatus() {
        return velOwnerStatus;
    }

    public String getVelOwnerSex() {
        return velOwnerSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIndustry() {
        return industry;
    }

    public Integer getIndustryTypeOne() {
        return industryTypeOne;
    }

    public Integer getIndustryTypeTwo() {
        return industryTypeTwo;
    }

    public Integer getIndustryTypeThree() {
        return industryTypeThree;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getPosition() {
        return position;
    }

    public String getFamilyTel() {
        return familyTel;
    }

    public void setFamilyTel(String familyTel) {
        this.familyTel = familyTel;
    }

    public String getWorkTel() {
        return workTel;
    }

    public void setWorkTel(String workTel) {
        this.workTel = workTel;
    }

    public String getEmail() {
        return email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getGetGift() {
        return getGift;
    }

    public String getLikeTvType() {
        return likeTvType;
    }

    public String getLikeMusicType() {
        return likeMusicType;
    }

    public String getLikeRecreationType() {
        return likeRecreationType;
    }

    public Date getContactTime() {
        return contactTime;
    }

    public String getAddress() {
        return address;
    }

    public String getMemo() {
        return memo;
    }

    public String getOtherHobby() {
        return otherHobby;
    }

    public String getVelOwnerUser() {
        return velOwnerUser;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCorpContactUser() {
        return corpContactUser;
    }

    public String getCorpContactPhone() {
        return corpContactPhone;
    }

    public String getLmMainMobile() {
        return lmMainMobile;
    }

    public Integer getRecommendRecommendProd() {
        return recommendRecommendProd;
    }

    public Integer getWillRecommendService() {
        return willRecommendService;
    }

    public Integer getRecommendProdFlag() {
        return recommendProdFlag;
    }

    public Integer getIsSatisfactionService() {
        return isSatisfactionService;
    }

    public Integer getAfterSaleSatisfaction() {
        return afterSaleSatisfaction;
    }

    public String getForumName() {
        return forumName;
    }

    public String getForumScale() {
        return forumScale;
    }

    public String getForumPost() {
        return forumPost;
    }

    public String getForumMemo() {
        return forumMemo;
    }

    public String getVelClubName() {
        return velClubName;
    }

    public String getVelClubScale() {
        return velClubScale;
    }

    public String getVelClubPost() {
        return velClubPost;
    }

    public String getVelClubMemo() {
        return velClubMemo;
    }
}
