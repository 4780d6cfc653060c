/*
 * Pairs an item code with its default value; both are text with getters only. The asc system
 * package's DefaultParaDB extends this type.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class DefaultParaDB implements Serializable {
    public String defaultValue;
    public String itemCode;

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getItemCode() {
        return itemCode;
    }
}
