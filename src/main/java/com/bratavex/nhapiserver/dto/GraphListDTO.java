package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 재고분석 월별 그래프 출력을 위한 DTO

@Data
public class GraphListDTO {
    double monthEndStock;
    double sumOfIntake;
    double sumOfUsage;

    public double getMonthEndStock() {
        return monthEndStock;
    }

    public double getSumOfIntake() {
        return sumOfIntake;
    }

    public double getSumOfUsage() {
        return sumOfUsage;
    }

    public void setMonthEndStock(double monthEndStock) {
        this.monthEndStock = monthEndStock;
    }

    public void setSumOfIntake(double sumOfIntake) {
        this.sumOfIntake = sumOfIntake;
    }

    public void setSumOfUsage(double sumOfUsage) {
        this.sumOfUsage = sumOfUsage;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GraphListDTO)) return false;
        final GraphListDTO other = (GraphListDTO) o;
        if (!other.canEqual((Object) this)) return false;
        // Double.compare treats NaN as equal to NaN but 0.0 as unequal to -0.0. Values that differ
        // only by rounding are unequal: 0.1+0.2 (0.30000000000000004) does not match 0.3.
        if (Double.compare(this.getMonthEndStock(), other.getMonthEndStock()) != 0) return false;
        if (Double.compare(this.getSumOfIntake(), other.getSumOfIntake()) != 0) return false;
        if (Double.compare(this.getSumOfUsage(), other.getSumOfUsage()) != 0) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GraphListDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $monthEndStock = Double.doubleToLongBits(this.getMonthEndStock());
        // Folds the 64 bits into 32, as Double.hashCode does. For 1.0 the bits are
        // 0x3FF0000000000000, which folds to 0x3FF00000.
        result = result * PRIME + (int) ($monthEndStock >>> 32 ^ $monthEndStock);
        final long $sumOfIntake = Double.doubleToLongBits(this.getSumOfIntake());
        result = result * PRIME + (int) ($sumOfIntake >>> 32 ^ $sumOfIntake);
        final long $sumOfUsage = Double.doubleToLongBits(this.getSumOfUsage());
        result = result * PRIME + (int) ($sumOfUsage >>> 32 ^ $sumOfUsage);
        return result;
    }

    public String toString() {
        return "GraphListDTO(monthEndStock=" + this.getMonthEndStock() + ", sumOfIntake=" + this.getSumOfIntake() + ", sumOfUsage=" + this.getSumOfUsage() + ")";
    }
}
