/*
 * Combines silo master, material and device dimension settings with edit metadata in one bean.
 * Lombok adds accessors, an empty constructor and one taking all nineteen fields in declaration
 * order.
 */
package com.bratavex.nhapiserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DefaultInfoDTO {
	int id;
	int siloID;
	String deviceName;
	String materialCode;
	String materialName;
	double siloVolume;
	double materialRatio;
	int materialGroup;
	double cylinderVolume;
	double hopperHeight;
	double totalHeight;
	double radius;
	double safeStock;
	double warningStock;
	int siloSize;
	int siloType;
	double usagePerDay;
	String editTime;
	String editUserID;
}
