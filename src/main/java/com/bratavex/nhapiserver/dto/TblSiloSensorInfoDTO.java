/*
 * Last reception time, average height, remaining amount and a data filename; accessors come from
 * Lombok @Data.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloSensorInfoDTO {
	String lastRxTime;
	double avgHeight;
	double remainAmount;
	String siloDataFilename;
}
