package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 사일로 목록 정보 DTO

@Data
public class SiloListInfoDTO {
    int siloID;
    double siloVolume;
    String materialName;
}
