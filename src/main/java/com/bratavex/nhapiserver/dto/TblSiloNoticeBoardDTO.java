/*
 * Numeric notice id with title, content, writer and creation time strings; Lombok @Data adds
 * accessors.
 */
package com.bratavex.nhapiserver.dto;

import lombok.Data;

@Data
public class TblSiloNoticeBoardDTO {
	int id;
	String title;
	String content;
	String writer;
	String createTime;
}
