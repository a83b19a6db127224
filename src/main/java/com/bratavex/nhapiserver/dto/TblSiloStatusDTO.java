/*
 * A pair of average height and remaining amount; Lombok @Data generates accessors, equals and
 * hashCode.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloStatusDTO {
	double avgHeight;
	double remainAmount;
}
