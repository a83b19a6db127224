/*
 * Alarm type with occur and release time strings for a silo; Lombok @Data generates accessors.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloEventDTO {
	int siloID;
	int alarmType;
	String occurTime;
	String releaseTime;
}
