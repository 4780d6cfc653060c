package com.weldetix.ui.sgin;

/**
 * One attached file of an order: memo is the file kind ("1", "2", "3"), model the file name.
 * Gson writes a list of these as the modelList parameter of RelevanceAttachment.
 */
public class UpdataObj {

    private String memo;
    private String model;

    public UpdataObj(String memo, String model) {
        this.memo = memo;
        this.model = model;
    }

    public String getMemo() {
        return memo;
    }

    public String getModel() {
        return model;
    }
}
