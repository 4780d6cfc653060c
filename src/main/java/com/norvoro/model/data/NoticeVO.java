/*
 * Notice with a title, content and a Date; only the content can be replaced after loading.
 */
package com.norvoro.model.data;

import java.util.Date;

/**
 * 公告.
 */
public class NoticeVO {

    private String title;
    private String content;
    /**
     * Snake-case name, so its getter is getCreate_time.
     */
    private Date create_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreate_time() {
        return create_time;
    }
}
