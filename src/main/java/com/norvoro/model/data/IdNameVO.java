package com.norvoro.model.data;

/**
 * An id and its name.
 */
public class IdNameVO {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
