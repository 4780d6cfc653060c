/*
 * Read-only reason entry: an id and its display text.
 */
package com.norvoro.model.data;

/**
 * A sale reason.
 */
public class SellCauseVO {

    private Long id;
    private String causeValue;

    public Long getId() {
        return id;
    }

    public String getCauseValue() {
        return causeValue;
    }
}
