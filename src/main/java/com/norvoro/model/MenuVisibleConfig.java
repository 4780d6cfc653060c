/*
 * Carries one boolean per home-page or customer-grading menu item, deciding whether that item is
 * shown. Every flag is a primitive boolean, so a fresh instance hides every item until something
 * sets it true. All flags are public fields; some also have an is/set accessor pair, and the rest
 * are read and written on the field itself. Nothing in the class links one flag to another, so
 * showing a list does not by itself enable its click or save actions.
 */
package com.norvoro.model;

/**
 * 首页功能项的显示/隐藏
 *
 */
public class MenuVisibleConfig {
    //首页 是否显示创建订单
    public boolean createCard;
    //首页 是否显示待开订单
    public boolean createCardList;
    //首页 是否显示跟进列表
    public boolean followList;
    //首页 是否显示反馈
    public boolean feedBack;
    //首页 是否显示待处理数量
    public boolean waitForProcessCount;
    //首页 是否显示通知
    public boolean noticeList;
    //家族首页 是否显示全局查询客户按键
    public boolean searchCtm;
    //家族首页 是否显示全局查询车主按键
    public boolean searchOwner;
    //首页 是否显示今日跟进坐席按键
    public boolean todayFollowSit;
    //首页 是否显示展厅分级列表按键
    public boolean ctmLevelList;
    //首页 是否显示展厅开卡列表按键
    public boolean showRoomCreateCardList;
    //首页 是否显示厂商开卡列表按键
    public boolean factoryCreateCardList;
    //首页 客户分级 是否显示今日跟进列表
    public boolean todayFollowList;
    //首页 客户分级 是否显示过期跟进列表
    public boolean overFollowList;
    //首页 客户分级 是否显示今日待反馈
    public boolean todayFeedBackList;
    //首页 客户分级 是否显示过期待反馈
    public boolean overFeedBackList;
    //首页 客户分级 是否显示今日待反馈标签项点击
    public boolean todayFeedBackListClick;
    //客户分级 是否显示过期待反馈标签项点击
    public boolean overFeedBackListClick;
    //客户分级 是否显示查询所有客户界面
    public boolean queryCtmListClick;
    //客户分级 是否显示客户分级查询出来以后的客户详情界面的保存按键
    public boolean ctmSaveButton;
    //客户分级 是否显示查询所有车主界面以及车主详情界面按键
    public boolean queryCarOwnerListClick;
    //客户分级 是否显示车主保存按键
    public boolean carOwnerSaveButton;
    //客户分级 是否显示待反馈及界面
    public boolean waitListExceptFeedBackClick;
    //客户分级 沉睡客户 是否显示沉睡客户跟进反馈列表
    public boolean hibernateFeedBackList;
    //客户分级 是否显示沉睡客户来今日跟进列表
    public boolean todayHibernateFeedBackList;
    //客户分级 是否显示沉睡客户7日保护列表
    public boolean sevenDayHibernateFeedBackList;
    //客户分级 沉睡客户 是否显示沉睡客户查看详情以及发起反馈按键
    public boolean hibernateFeedback;
    //客户分级 沉睡客户 是否显示沉睡客户查看以及查询今日跟进和7日保护的反馈结果的按键
    public boolean hibernateFeedbackResultQuery;
    //客户分级 沉睡客户 是否显示沉睡客户隐藏 即批量转出按键
    public boolean hibernateManage;
    //客户分级 沉睡客户 是否显示沉睡客户隐藏之查看评分详情的按键
    public boolean viewHibernateDetail;
    //客户分级 沉睡客户 是否显示沉睡客户隐藏之查看意是否显示向开卡
    public boolean intentToCreateList;
    //客户分级 沉睡客户 是否显示沉睡客户隐藏之审核客户的按键
    public boolean auditHibernate;
    //客户分级 是否显示转出记录的展示界面以及申请转出按键
    public boolean demotionManage;
    //客户分级 是否显示转出记录的查看按键
    public boolean demotionViewDetail;
    //客户分级 是否显示转出记录待审核记录的查看按键
    public boolean demotionViewAudit;
    //客户分级 是否显示展厅线索的创建弹层界面
    public boolean createIntent;

    /**
     * The getter returns the raw field, so a config that never set this flag reports false and the
     * create-order entry stays hidden.
     */
    public boolean isCreateCard() {
        return createCard;
    }

    public void setCreateCard(boolean createCard) {
        this.createCard = createCard;
    }

    /**
     * createCardList is independent of createCard, so a config may show the pending-order list
     * while hiding order creation, or the reverse.
     */
    public boolean isCreateCardList() {
        return createCardList;
    }

    public void setCreateCardList(boolean createCardList) {
        this.createCardList = createCardList;
    }

    /**
     * The setter does no checking and keeps no history; the last value written is what the getter
     * returns.
     */
    public boolean isFollowList() {
        return followList;
    }

    public void setFollowList(boolean followList) {
        this.followList = followList;
    }

    /**
     * feedBack covers only the home-page feedback entry. The grading-level feedback lists are
     * switched by todayFeedBackList and overFeedBackList.
     */
    public boolean isFeedBack() {
        return feedBack;
    }

    public void setFeedBack(boolean feedBack) {
        this.feedBack = feedBack;
    }

    /**
     * This flag only shows or hides the pending count; the class holds no count itself.
     */
    public boolean isWaitForProcessCount() {
        return waitForProcessCount;
    }

    public void setWaitForProcessCount(boolean waitForProcessCount) {
        this.waitForProcessCount = waitForProcessCount;
    }

    public boolean isNoticeList() {
        return noticeList;
    }

    public void setNoticeList(boolean noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * searchCtm and searchOwner are separate switches for the two global search keys, and either
     * can be enabled alone.
     */
    public boolean isSearchCtm() {
        return searchCtm;
    }

    public void setSearchCtm(boolean searchCtm) {
        this.searchCtm = searchCtm;
    }

    public boolean isSearchOwner() {
        return searchOwner;
    }

    public void setSearchOwner(boolean searchOwner) {
        this.searchOwner = searchOwner;
    }

    public boolean isTodayFollowSit() {
        return todayFollowSit;
    }

    public void setTodayFollowSit(boolean todayFollowSit) {
        this.todayFollowSit = todayFollowSit;
    }

    /**
     * ctmLevelList gates the grading list entry. The flags that govern items inside the grading
     * area are stored separately and are not cleared when this one is false.
     */
    public boolean isCtmLevelList() {
        return ctmLevelList;
    }

    public void setCtmLevelList(boolean ctmLevelList) {
        this.ctmLevelList = ctmLevelList;
    }

    /**
     * The showroom and factory card lists have separate flags, so each list can be shown without
     * the other.
     */
    public boolean isShowRoomCreateCardList() {
        return showRoomCreateCardList;
    }

    public void setShowRoomCreateCardList(boolean showRoomCreateCardList) {
        this.showRoomCreateCardList = showRoomCreateCardList;
    }

    public boolean isFactoryCreateCardList() {
        return factoryCreateCardList;
    }

    public void setFactoryCreateCardList(boolean factoryCreateCardList) {
        this.factoryCreateCardList = factoryCreateCardList;
    }

    public boolean isTodayFollowList() {
        return todayFollowList;
    }

    public void setTodayFollowList(boolean todayFollowList) {
        this.todayFollowList = todayFollowList;
    }

    public boolean isOverFollowList() {
        return overFollowList;
    }

    public void setOverFollowList(boolean overFollowList) {
        this.overFollowList = overFollowList;
    }

    /**
     * The today and overdue feedback lists are switched apart, so one can be shown while the other
     * stays hidden.
     */
    public boolean isTodayFeedBackList() {
        return todayFeedBackList;
    }

    public void setTodayFeedBackList(boolean todayFeedBackList) {
        this.todayFeedBackList = todayFeedBackList;
    }

    public boolean isOverFeedBackList() {
        return overFeedBackList;
    }

    public void setOverFeedBackList(boolean overFeedBackList) {
        this.overFeedBackList = overFeedBackList;
    }

    /**
     * This flag is separate from todayFeedBackList, so a visible list can still have its tab-item
     * click switched off.
     */
    public boolean isTodayFeedBackListClick() {
        return todayFeedBackListClick;
    }

    public void setTodayFeedBackListClick(boolean todayFeedBackListClick) {
        this.todayFeedBackListClick = todayFeedBackListClick;
    }

    /**
     * This flag mirrors the today pair above for the overdue list. It is set apart from
     * overFeedBackList.
     */
    public boolean isOverFeedBackListClick() {
        return overFeedBackListClick;
    }

    public void setOverFeedBackListClick(boolean overFeedBackListClick) {
        this.overFeedBackListClick = overFeedBackListClick;
    }

    public boolean isQueryCtmListClick() {
        return queryCtmListClick;
    }

    public void setQueryCtmListClick(boolean queryCtmListClick) {
        this.queryCtmListClick = queryCtmListClick;
    }

    /**
     * The save key on the customer detail screen has its own flag, apart from queryCtmListClick,
     * so the screen can be reachable but read-only.
     */
    public boolean isCtmSaveButton() {
        return ctmSaveButton;
    }

    public void setCtmSaveButton(boolean ctmSaveButton) {
        this.ctmSaveButton = ctmSaveButton;
    }

    public boolean isQueryCarOwnerListClick() {
        return queryCarOwnerListClick;
    }

    public void setQueryCarOwnerListClick(boolean queryCarOwnerListClick) {
        this.queryCarOwnerListClick = queryCarOwnerListClick;
    }

    /**
     * The owner save key is likewise apart from queryCarOwnerListClick, so owner details can be
     * viewed without the save key.
     */
    public boolean isCarOwnerSaveButton() {
        return carOwnerSaveButton;
    }

    public void setCarOwnerSaveButton(boolean carOwnerSaveButton) {
        this.carOwnerSaveButton = carOwnerSaveButton;
    }

    public boolean isWaitListExceptFeedBackClick() {
        return waitListExceptFeedBackClick;
    }

    public void setWaitListExceptFeedBackClick(boolean waitListExceptFeedBackClick) {
        this.waitListExceptFeedBackClick = waitListExceptFeedBackClick;
    }

    /**
     * viewHibernateDetail and auditHibernate are the only dormant-customer flags with accessors.
     * The other dormant-customer, transfer-out and lead-creation flags are used through their
     * public fields.
     */
    public boolean isViewHibernateDetail() {
        return viewHibernateDetail;
    }

    public void setViewHibernateDetail(boolean viewHibernateDetail) {
        this.viewHibernateDetail = viewHibernateDetail;
    }

    public boolean isAuditHibernate() {
        return auditHibernate;
    }

    public void setAuditHibernate(boolean auditHibernate) {
        this.auditHibernate = auditHibernate;
    }
}
