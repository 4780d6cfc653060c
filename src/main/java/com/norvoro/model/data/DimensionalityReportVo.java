/*
 * Read-only row of boxed counts plus a CntType value; nothing here sums the counts, and tfSum
 * comes in ready-made.
 */
package com.norvoro.model.data;

/**
 * Customer counts per level for one row; a null cntType is the total row.
 */
public class DimensionalityReportVo {

    private CntType cntType;
    /**
     * Each count is a boxed Integer, so adding them with + throws NullPointerException if one is
     * null.
     */
    private Integer V;
    private Integer O;
    private Integer A;
    private Integer B;
    private Integer C;
    private Integer D;
    private Integer tfSum;

    public CntType getCntType() {
        return cntType;
    }

    public Integer getV() {
        return V;
    }

    public Integer getO() {
        return O;
    }

    public Integer getA() {
        return A;
    }

    public Integer getB() {
        return B;
    }

    public Integer getC() {
        return C;
    }

    public Integer getD() {
        return D;
    }

    public Integer getTfSum() {
        return tfSum;
    }
}
