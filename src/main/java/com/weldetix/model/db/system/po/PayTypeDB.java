/*
 * Pairs a pay code with its name; both are public text read through getters only.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class PayTypeDB implements Serializable {
    public String payCode;
    public String payName;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }
}
