package com.norvoro.model.data;

/**
 * A button resource granted to the logged-in user.
 */
public class ResourceAppVo {

    private String resValue;

    public String getResValue() {
        return resValue;
    }
}
