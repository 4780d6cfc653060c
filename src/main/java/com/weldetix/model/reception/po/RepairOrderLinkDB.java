/*
 * Holds a link's id, number and type as text; only the number and the type have getters.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class RepairOrderLinkDB implements Serializable {
    public String linkId;
    public String linkNo;
    public String linkType;

    public String getLinkNo() {
        return linkNo;
    }

    public String getLinkType() {
        return linkType;
    }
}
