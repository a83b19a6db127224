/*
 * Holds one silo's dashboard figures; Lombok @Data generates accessors and value-based equality.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class DashboardDTO {

	int siloID;
	String deviceName;
	double siloVolume;
	String materialName;
	double remainAmount;
	int siloSize; //사일로 크기
	double safeStock;
	double warningStock;
	double materialRatio; //재질 비중
	int state;
	
	
}
