/*
 * Serializable, read-only family entry made up only of Strings.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * A family member of a car owner.
 */
public class VelOwnerFamilyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String familyName;
    private String relation;
    /**
     * Plain text, not a Date, so any date handling needs parsing first.
     */
    private String birthday;
    private String familySituation;

    public String getFamilyName() {
        return familyName;
    }

    public String getRelation() {
        return relation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFamilySituation() {
        return familySituation;
    }
}
