/*
 * Per-silo stock figures; Lombok @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class StockByMaterialDTO {
	int siloID;
	String deviceName;
	String materialName;
	int siloType;
	int materialGroup;
	String qryDate;
	double previousStock;
	double currentStock;
	double difference;
	double previousImport;
	double usage;
	double availableDays;
}
