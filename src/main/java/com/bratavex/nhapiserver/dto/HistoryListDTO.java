/*
 * A mutable value holder for five fields, each with a getter and setter. equals and hashCode cover
 * all five fields, so two rows with the same values act as one key in a map or set, and toString
 * prints every field.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 입출고 내역 리스트에서 사용되는 DTO

@Data
public class HistoryListDTO {
    /**
     * The fields have no access modifier, so other classes in this package can read or change them
     * directly, skipping the setters.
     */
    int hourIndex;
    double avgHeight;
    double totalHeight;
    double remainAmount;
    String imageFilename;

    public int getHourIndex() {
        return hourIndex;
    }

    public double getAvgHeight() {
        return avgHeight;
    }

    public double getTotalHeight() {
        return totalHeight;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setHourIndex(int hourIndex) {
        this.hourIndex = hourIndex;
    }

    public void setAvgHeight(double avgHeight) {
        this.avgHeight = avgHeight;
    }

    public void setTotalHeight(double totalHeight) {
        this.totalHeight = totalHeight;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    /**
     * Doubles are compared with Double.compare rather than ==, so NaN equals NaN and 0.0 differs
     * from -0.0. This matches hashCode, which hashes the raw bits, so equal objects always get
     * equal hash codes.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HistoryListDTO)) return false;
        final HistoryListDTO other = (HistoryListDTO) o;
        // Asks the other object whether it accepts this one as well. If a subclass overrides
        // canEqual, this keeps equality from holding in only one direction.
        if (!other.canEqual((Object) this)) return false;
        if (this.getHourIndex() != other.getHourIndex()) return false;
        if (Double.compare(this.getAvgHeight(), other.getAvgHeight()) != 0) return false;
        if (Double.compare(this.getTotalHeight(), other.getTotalHeight()) != 0) return false;
        if (Double.compare(this.getRemainAmount(), other.getRemainAmount()) != 0) return false;
        final Object this$imageFilename = this.getImageFilename();
        final Object other$imageFilename = other.getImageFilename();
        // A null imageFilename equals only another null, and equals is never called on a null
        // reference.
        if (this$imageFilename == null ? other$imageFilename != null : !this$imageFilename.equals(other$imageFilename))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HistoryListDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getHourIndex();
        final long $avgHeight = Double.doubleToLongBits(this.getAvgHeight());
        // Folds the 64 bits of the double into an int by xoring its high and low halves. For 1.0
        // the bits are 0x3FF0000000000000, so the folded value is 0x3FF00000.
        result = result * PRIME + (int) ($avgHeight >>> 32 ^ $avgHeight);
        final long $totalHeight = Double.doubleToLongBits(this.getTotalHeight());
        result = result * PRIME + (int) ($totalHeight >>> 32 ^ $totalHeight);
        final long $remainAmount = Double.doubleToLongBits(this.getRemainAmount());
        result = result * PRIME + (int) ($remainAmount >>> 32 ^ $remainAmount);
        final Object $imageFilename = this.getImageFilename();
        // A null file name adds the fixed value 43 instead of calling hashCode on null.
        result = result * PRIME + ($imageFilename == null ? 43 : $imageFilename.hashCode());
        return result;
    }

    public String toString() {
        return "HistoryListDTO(hourIndex=" + this.getHourIndex() + ", avgHeight=" + this.getAvgHeight() + ", totalHeight=" + this.getTotalHeight() + ", remainAmount=" + this.getRemainAmount() + ", imageFilename=" + this.getImageFilename() + ")";
    }
}
