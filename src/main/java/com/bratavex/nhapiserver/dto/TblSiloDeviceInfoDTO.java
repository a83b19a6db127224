/*
 * Holds a silo ID and five numeric device values; Lombok @Data supplies accessors and equality.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloDeviceInfoDTO {
	int siloID;
	double cylinderVolume;
	double hopperHeight;
	double totalHeight;
	double radius;
	double usagePerDay;
}
