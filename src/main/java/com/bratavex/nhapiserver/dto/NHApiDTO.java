/*
 * Holds a silo ID, device name, silo type and silo volume, each with a getter and setter. equals,
 * hashCode and toString each cover all four fields.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 정보전송 데이터 형식

@Data
public class NHApiDTO {
    int siloID;
    String deviceName;
    int siloType;
    double siloVolume;

    public int getSiloID() {
        return siloID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getSiloType() {
        return siloType;
    }

    public double getSiloVolume() {
        return siloVolume;
    }

    public void setSiloID(int siloID) {
        this.siloID = siloID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSiloType(int siloType) {
        this.siloType = siloType;
    }

    public void setSiloVolume(double siloVolume) {
        this.siloVolume = siloVolume;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NHApiDTO)) return false;
        final NHApiDTO other = (NHApiDTO) o;
        // canEqual lets a subclass refuse equality with a plain NHApiDTO in both directions, not
        // just one.
        if (!other.canEqual((Object) this)) return false;
        if (this.getSiloID() != other.getSiloID()) return false;
        if (this.getSiloType() != other.getSiloType()) return false;
        // Double.compare treats NaN volumes as equal and keeps 0.0 apart from -0.0. This matches
        // the bit-based hash below.
        if (Double.compare(this.getSiloVolume(), other.getSiloVolume()) != 0) return false;
        final Object this$deviceName = this.getDeviceName();
        final Object other$deviceName = other.getDeviceName();
        // A null deviceName matches only another null.
        if (this$deviceName == null ? other$deviceName != null : !this$deviceName.equals(other$deviceName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NHApiDTO;
    }

    /**
     * Each field is folded in as result*59 plus its value. For siloID 1, siloType 2, siloVolume
     * 0.0 and a null deviceName, this gives 60, then 3542, then 208978 (the bits of 0.0 add
     * nothing), then 12329745 after adding 43 for the null name.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSiloID();
        result = result * PRIME + this.getSiloType();
        final long $siloVolume = Double.doubleToLongBits(this.getSiloVolume());
        result = result * PRIME + (int) ($siloVolume >>> 32 ^ $siloVolume);
        final Object $deviceName = this.getDeviceName();
        result = result * PRIME + ($deviceName == null ? 43 : $deviceName.hashCode());
        return result;
    }

    public String toString() {
        return "NHApiDTO(siloID=" + this.getSiloID() + ", deviceName=" + this.getDeviceName() + ", siloType=" + this.getSiloType() + ", siloVolume=" + this.getSiloVolume() + ")";
    }
}
