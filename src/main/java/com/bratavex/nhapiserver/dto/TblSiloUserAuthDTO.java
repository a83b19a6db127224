/*
 * A user type with sixteen int flags, s1r through s8w; Lombok @Data generates their accessors.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloUserAuthDTO {
	int userType;
	int s1r;
	int s1w;
	int s2r;
	int s2w;
	int s3r;
	int s3w;
	int s4r;
	int s4w;
	int s5r;
	int s5w;
	int s6r;
	int s6w;
	int s7r;
	int s7w;
	int s8r;
	int s8w;
}
