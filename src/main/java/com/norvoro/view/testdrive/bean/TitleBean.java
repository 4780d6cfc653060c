package com.norvoro.view.testdrive.bean;

/**
 * A label and its value on the test-drive detail page.
 */
public class TitleBean {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
