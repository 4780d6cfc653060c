/*
 * Carries owner lookup values for the "Reception_SelectbyOwner" action: OWNER_NO, OWNER_NAME,
 * OWNER_PROPERTY and OWNER_SPELL, each public with a plain getter and setter.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SelectbyOwner")
public class ReceptionSelectbyOwnerReq extends BaseRequest {
    /**
     * Any of these fields may be left null, because this class requires none of them.
     */
    public String OWNER_NO;
    public String OWNER_NAME;
    /**
     * OWNER_PROPERTY is a boxed Integer, so an unset value stays null instead of 0, while the
     * other three fields are text.
     */
    public Integer OWNER_PROPERTY;
    public String OWNER_SPELL;

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public String getOWNER_NAME() {
        return OWNER_NAME;
    }

    public Integer getOWNER_PROPERTY() {
        return OWNER_PROPERTY;
    }

    public String getOWNER_SPELL() {
        return OWNER_SPELL;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public void setOWNER_PROPERTY(Integer OWNER_PROPERTY) {
        this.OWNER_PROPERTY = OWNER_PROPERTY;
    }

    public void setOWNER_SPELL(String OWNER_SPELL) {
        this.OWNER_SPELL = OWNER_SPELL;
    }
}
