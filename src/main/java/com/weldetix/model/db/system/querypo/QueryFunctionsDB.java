/*
 * Holds a single function code as text, read through its getter.
 */
package com.weldetix.model.db.system.querypo;

import java.io.Serializable;

public class QueryFunctionsDB implements Serializable {
    public String functionCode;

    public String getFunctionCode() {
        return functionCode;
    }
}
