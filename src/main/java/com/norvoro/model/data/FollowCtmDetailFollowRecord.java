/*
 * Carries one follow-up record as directly accessed public String fields; having no declared
 * serialVersionUID, its serial version changes whenever the class shape changes.
 */
package com.norvoro.model.data;

import java.io.Serializable;

public class FollowCtmDetailFollowRecord implements Serializable {
    /*    跟进id*/
    public String faId;
    /*   计划跟进日期*/
    public String FA_PLAN_DATE;
    /*   跟进方式*/
    public String FA_RECEPTION_WAY;
    /* 跟进属性*/
    public String FA_PROPERTY;
    /*   实际跟进日期*/
    public String FA_DO_DATE;
    /*    跟进结果*/
    public String FA_STATUS;
    /*   详情*/
    public String FA_RESULT;

    public String key;
}
