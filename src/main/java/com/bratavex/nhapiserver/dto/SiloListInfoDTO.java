package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 사일로 목록 정보 DTO

@Data
public class SiloListInfoDTO {
    int siloID;
    double siloVolume;
    String materialName;

    public int getSiloID() {
        return siloID;
    }

    public double getSiloVolume() {
        return siloVolume;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setSiloID(int siloID) {
        this.siloID = siloID;
    }

    public void setSiloVolume(double siloVolume) {
        this.siloVolume = siloVolume;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Equal only when siloID, siloVolume and materialName all match. A null materialName matches
     * only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SiloListInfoDTO)) return false;
        final SiloListInfoDTO other = (SiloListInfoDTO) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getSiloID() != other.getSiloID()) return false;
        if (Double.compare(this.getSiloVolume(), other.getSiloVolume()) != 0) return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        return true;
    }

    /**
     * Called on the other object, so a subclass that overrides it can keep equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SiloListInfoDTO;
    }

    @Override
    public int hashCode() {
        // Worked example: siloID 3, siloVolume 0.0 (bits 0) and a null materialName give
        // ((1·59+3)·59+0)·59+43 = 215865.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSiloID();
        final long $siloVolume = Double.doubleToLongBits(this.getSiloVolume());
        result = result * PRIME + (int) ($siloVolume >>> 32 ^ $siloVolume);
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        return result;
    }

    public String toString() {
        return "SiloListInfoDTO(siloID=" + this.getSiloID() + ", siloVolume=" + this.getSiloVolume() + ", materialName=" + this.getMaterialName() + ")";
    }
}
