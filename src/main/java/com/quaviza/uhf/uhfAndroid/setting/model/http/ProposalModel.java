/*
 * Carries one suggestion as the server sends it, with a plain getter and setter for each field and
 * no checks or conversions, so each value is whatever the parser set, or null if it set nothing.
 */
package com.quaviza.uhf.uhfAndroid.setting.model.http;

import java.util.Date;

/**
 * One suggestion: type "1" function, "2" screen, "3" new need, "4" bug; the reply and who gave it, if any.
 */
public class ProposalModel {

    /**
     * Boxed, so an entry without an id holds null rather than 0.
     */
    private Long id;
    private Date create_time;
    /**
     * Kept as a text code, so callers compare it as a string, not as a number.
     */
    private String type;
    private String suggestion;
    private String replier;
    private String reply;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getReplier() {
        return replier;
    }

    public void setReplier(String replier) {
        this.replier = replier;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
