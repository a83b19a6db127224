package com.bratavex.nhapiserver.dto;

import lombok.Data;

// 사일로 정보 페이지 일별 날짜 재고량 DTO

@Data
public class StockByDayDTO {
    String queryDate;
    double avgHeight;
    double stockAmount;
}
