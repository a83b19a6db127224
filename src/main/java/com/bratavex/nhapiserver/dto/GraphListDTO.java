package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 재고분석 월별 그래프 출력을 위한 DTO

@Data
public class GraphListDTO {
    double monthEndStock;
    double sumOfIntake;
    double sumOfUsage;
}
