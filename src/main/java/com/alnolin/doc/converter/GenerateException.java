/*
 * Checked exception carrying the message of a failed HTML conversion.
 */
package com.alnolin.doc.converter;

public class GenerateException extends Exception {
    public GenerateException(String detailMessage) {
        super(detailMessage);
    }
}
