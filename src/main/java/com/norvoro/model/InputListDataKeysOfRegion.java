/*
 * Groups three string keys, one per region level: province, region and prefecture. The empty
 * constructor leaves all three null.
 */
package com.norvoro.model;

public class InputListDataKeysOfRegion {
    public String provinceKey;
    public String reginKey;
    public String prefecturaKey;

    public InputListDataKeysOfRegion() {
    }

    public InputListDataKeysOfRegion(String provinceKey, String reginKey, String prefecturaKey) {
        this.provinceKey = provinceKey;
        this.reginKey = reginKey;
        this.prefecturaKey = prefecturaKey;
    }
}
