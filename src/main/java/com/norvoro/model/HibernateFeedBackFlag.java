/*
 * Each constant carries a string flag that is set once in its constructor and read through the
 * public field.
 */
package com.norvoro.model;

/**
 * 沉睡客户跟进反馈类型
 */
public enum HibernateFeedBackFlag {
    TODAY("today"),//今日反馈
    SEVEN("seven");//七日保护
    public String flag;

    HibernateFeedBackFlag(String flag) {
        this.flag = flag;
    }
}
