/*
 * Binds each card-creation source to a fixed integer code. The codes don't follow declaration
 * order, so compare getSource(), not ordinal().
 */
package com.norvoro.model;

public enum   CreateCardSource {
    /**
     * 主动拓展
     */
    ZHUDONGTUOZHAN(3),
    /**
     * 展厅
     */
    ZHANTING(1),
    /**
     * 厂商
     */
    CHANGSHANG(2);
    private int source;

    CreateCardSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
