/*
 * Contract for supplying the DMS server host as a string.
 */
package com.weldetix.common;

public interface IDmsData {
    String getDmsServerHost();
}
