/*
 * Pairs an invoice type code with its display name; both are public text with getters only.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class InvoiceTypeDB implements Serializable {
    public String invoiceTypeCode;
    public String invoiceTypeName;

    public String getInvoiceTypeCode() {
        return invoiceTypeCode;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }
}
