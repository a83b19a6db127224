/*
 * Per-silo stock, height and usage figures, with accessors, equals, hashCode and toString
 * generated by Lombok @Data.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class StockBySiloDTO {
	int siloID;
	int siloType;
	int materialType;
	String materialName;
	double prvImport;
	double prvStock;
	double avgHeight;
	double hopperHeight;
	double cylinderHeight;
	double weight;
	double usage;
	double availableDays;
	double usageRatio;
}
