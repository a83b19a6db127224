package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 사일로 정보 페이지 일별 날짜 재고량 DTO

@Data
public class StockByDayDTO {
    /**
     * queryDate is held as text, so equals compares it character by character. The same day
     * written in two different formats gives unequal objects.
     */
    String queryDate;
    double avgHeight;
    double stockAmount;

    public String getQueryDate() {
        return queryDate;
    }

    public double getAvgHeight() {
        return avgHeight;
    }

    public double getStockAmount() {
        return stockAmount;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setAvgHeight(double avgHeight) {
        this.avgHeight = avgHeight;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof StockByDayDTO)) return false;
        final StockByDayDTO other = (StockByDayDTO) o;
        if (!other.canEqual((Object) this)) return false;
        // avgHeight and stockAmount must match exactly under Double.compare. Values that differ
        // only by rounding error are unequal, and 0.0 differs from -0.0.
        if (Double.compare(this.getAvgHeight(), other.getAvgHeight()) != 0) return false;
        if (Double.compare(this.getStockAmount(), other.getStockAmount()) != 0) return false;
        final Object this$queryDate = this.getQueryDate();
        final Object other$queryDate = other.getQueryDate();
        if (this$queryDate == null ? other$queryDate != null : !this$queryDate.equals(other$queryDate)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof StockByDayDTO;
    }

    @Override
    public int hashCode() {
        // Mixes both doubles, each folded from doubleToLongBits, with the queryDate string, which
        // adds 43 when it is null. Changing any field through a setter changes the result.
        final int PRIME = 59;
        int result = 1;
        final long $avgHeight = Double.doubleToLongBits(this.getAvgHeight());
        result = result * PRIME + (int) ($avgHeight >>> 32 ^ $avgHeight);
        final long $stockAmount = Double.doubleToLongBits(this.getStockAmount());
        result = result * PRIME + (int) ($stockAmount >>> 32 ^ $stockAmount);
        final Object $queryDate = this.getQueryDate();
        result = result * PRIME + ($queryDate == null ? 43 : $queryDate.hashCode());
        return result;
    }

    public String toString() {
        return "StockByDayDTO(queryDate=" + this.getQueryDate() + ", avgHeight=" + this.getAvgHeight() + ", stockAmount=" + this.getStockAmount() + ")";
    }
}
