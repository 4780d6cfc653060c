/*
 * Holds a series code and a vehicle-type code and gives the pair value semantics, so equal pairs
 * act as one key in hash-based sets or maps.
 */
package com.norvoro.model.data;

public class ActivityVehicletypelistVO {

    private String seriesCode;// 车系code
    private String vehicletypeCode;// 车型code

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getVehicletypeCode() {
        return vehicletypeCode;
    }

    public void setVehicletypeCode(String vehicletypeCode) {
        this.vehicletypeCode = vehicletypeCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityVehicletypelistVO)) return false;

        ActivityVehicletypelistVO that = (ActivityVehicletypelistVO) o;

        // This comparison is null-safe: two null series codes count as equal, but a null code and
        // a non-null code do not.
        if (getSeriesCode() != null ? !getSeriesCode().equals(that.getSeriesCode()) : that.getSeriesCode() != null)
            return false;
        // The negated ternary returns true only when the type codes match under the same null
        // rule.
        return !(getVehicletypeCode() != null ? !getVehicletypeCode().equals(that.getVehicletypeCode()) : that.getVehicletypeCode() != null);

    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, which matches equals; so two objects with both codes null hash
        // alike.
        int result = getSeriesCode() != null ? getSeriesCode().hashCode() : 0;
        result = 31 * result + (getVehicletypeCode() != null ? getVehicletypeCode().hashCode() : 0);
        return result;
    }

}
