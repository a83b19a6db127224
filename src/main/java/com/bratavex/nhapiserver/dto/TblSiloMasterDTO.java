/*
 * Silo ID, device name, type, volume and size; accessors come from Lombok @Data.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloMasterDTO {
	int siloID;
	String deviceName;
	int siloType;
	double siloVolume;
	int siloSize;
}
