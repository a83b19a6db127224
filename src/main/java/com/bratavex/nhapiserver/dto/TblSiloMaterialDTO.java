/*
 * Material settings for a silo, with stock thresholds and the last edit time and user; Lombok
 * @Data adds accessors.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloMaterialDTO {
	int siloID;
	String materialCode;
	String materialName;
	double materialRatio;
	int materialGroup;
	int materialType;
	double safeStock;
	double warningStock;
	String editTime;
	String editUserID;
}
