/*
 * Carries the results of ChezhuFragment's load chain into YuYueAnpaiConfig.createConfig. It holds
 * the raw response strings for type, brand and time, the order list used when loading an existing
 * order, and the isyes flag. Each string is set only when its request succeeds, so a failed step
 * leaves that string null.
 */
package com.weldetix.ui.yyap;

import java.util.List;

public class CommonBean {
    private String Yuyuetype;
    private String brand;
    private String time;
    /**
     * False until setIsyes is called. ChezhuFragment calls it only in showfragment, just before it
     * passes the bean on.
     */
    private boolean isyes;
    /**
     * Set only after an order response is parsed successfully. Otherwise it stays null, so readers
     * must check for null rather than for an empty list.
     */
    private List<XiugaiMessage.TTBOOKINGORDERBean> mTTBOOKINGORDERBeanList;


    public List<XiugaiMessage.TTBOOKINGORDERBean> getTTBOOKINGORDERBeanList() {
        return mTTBOOKINGORDERBeanList;
    }

    public void setTTBOOKINGORDERBeanList(List<XiugaiMessage.TTBOOKINGORDERBean> TTBOOKINGORDERBeanList) {
        mTTBOOKINGORDERBeanList = TTBOOKINGORDERBeanList;
    }

    public boolean isyes() {
        return isyes;
    }

    public void setIsyes(boolean isyes) {
        this.isyes = isyes;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getYuyuetype() {
        return Yuyuetype;
    }

    public void setYuyuetype(String yuyuetype) {
        Yuyuetype = yuyuetype;
    }
}
