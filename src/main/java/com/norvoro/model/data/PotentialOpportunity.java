package com.norvoro.model.data;

/**
 * A sales opportunity; sourceType 1 comes from the showroom.
 */
public class PotentialOpportunity {

    private Integer sourceType;

    public Integer getSourceType() {
        return sourceType;
    }
}
