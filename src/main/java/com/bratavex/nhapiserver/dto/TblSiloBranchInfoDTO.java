/*
 * Holds a branch code and an admin URL, with accessors generated by Lombok @Data.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloBranchInfoDTO {
	String branchCode;
	String adminUrl;
}
