/*
 * Holds the logged-in user's identity, dealer, organisation, position, hall and data scope as
 * returned by the login requests, plus the halls, menus and resources lists. Most fields have only
 * getters, so their values arrive when the reply is parsed. Setters exist only for the user id,
 * name, dealer name, hall id and name, dealer flag and the three lists.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.HallAppVO;
import com.norvoro.model.data.MenuAppVo;
import com.norvoro.model.data.ResourceAppVo;

import java.util.List;

/**
 * The logged-in CLM user (10001/10100/10101). Stored by ClientDataDao and sent back as userinfo
 * with every request that carries a map or BaseParams. halls, menus and resources are read once at
 * login and cleared before the user is stored.
 */
public class LoginResp {

    /**
     * Ids are boxed Long so a reply without them leaves null, and callers must check for null
     * before unboxing.
     */
    private Long userId;
    private String userName;
    private String name;
    private Long dealerId;
    private String dealerName;
    private String dealerCode;
    private Long dealerOrgId;
    private String dealerSQCode;
    private Long orgId;
    private String orgName;
    private Long positionId;
    private String positionName;
    private Long hallId;
    private String hallName;
    /**
     * dataScope is boxed as well and is null when the reply has none.
     */
    private Integer dataScope;
    private Long communityId;
    /**
     * Boxed so an absent value stays null, which isDealer() turns into false.
     */
    private Boolean isDealer;
    private List<HallAppVO> halls;
    private List<MenuAppVo> menus;
    private List<ResourceAppVo> resources;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public Long getDealerOrgId() {
        return dealerOrgId;
    }

    public String getDealerSQCode() {
        return dealerSQCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Long getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public Long getHallId() {
        return hallId;
    }

    public void setHallId(Long hallId) {
        this.hallId = hallId;
    }

    public String getHallName() {
        return hallName;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public Integer getDataScope() {
        return dataScope;
    }

    public Long getCommunityId() {
        return communityId;
    }

    /**
     * A login reply without isDealer counts as not a dealer user.
     */
    public boolean isDealer() {
        return Boolean.TRUE.equals(isDealer);
    }

    /**
     * Takes a primitive, so after this call the flag is never null.
     */
    public void setIsDealer(boolean isDealer) {
        this.isDealer = isDealer;
    }

    public List<HallAppVO> getHalls() {
        return halls;
    }

    public void setHalls(List<HallAppVO> halls) {
        this.halls = halls;
    }

    public List<MenuAppVo> getMenus() {
        return menus;
    }

    public void setMenus(List<MenuAppVo> menus) {
        this.menus = menus;
    }

    public List<ResourceAppVo> getResources() {
        return resources;
    }

    public void setResources(List<ResourceAppVo> resources) {
        this.resources = resources;
    }
}
