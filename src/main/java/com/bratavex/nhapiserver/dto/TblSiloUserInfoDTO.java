/*
 * Numeric id with user ID, name, password and type; Lombok @Data adds the accessors.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloUserInfoDTO {
	int id;
	String userID;
	String userName;
	String password;
	int userType;
}
