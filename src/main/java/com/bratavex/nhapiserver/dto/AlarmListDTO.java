/*
 * Lombok @Data gives this alarm row accessors, equals, hashCode and toString.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class AlarmListDTO {
	int siloID;
	String alarmDatetime;
	String releaseDatetime;
	int alarmType;
}
