/*
 * Declares the service operations of the silo API. They cover reads of silo master, status,
 * sensor, material, device and event records, writes to those records, and handling of users,
 * per-type permissions, notice-board entries and branch settings. Every method declares throws
 * Exception, so callers must handle any failure from the layer below.
 */
package com.bratavex.nhapiserver.service;

import com.bratavex.nhapiserver.dto.DefaultInfoDTO;
import com.bratavex.nhapiserver.dto.LoginInfoDTO;
import com.bratavex.nhapiserver.dto.NHApiDTO;
import com.bratavex.nhapiserver.dto.SiloListInfoDTO;
import com.bratavex.nhapiserver.dto.TblSiloBranchInfoDTO;
import com.bratavex.nhapiserver.dto.TblSiloDeviceInfoDTO;
import com.bratavex.nhapiserver.dto.TblSiloEventDTO;
import com.bratavex.nhapiserver.dto.TblSiloMasterDTO;
import com.bratavex.nhapiserver.dto.TblSiloMaterialDTO;
import com.bratavex.nhapiserver.dto.TblSiloNoticeBoardDTO;
import com.bratavex.nhapiserver.dto.TblSiloSensorInfoDTO;
import com.bratavex.nhapiserver.dto.TblSiloStatusDTO;
import com.bratavex.nhapiserver.dto.TblSiloUserAuthDTO;
import com.bratavex.nhapiserver.dto.TblSiloUserInfoDTO;

import java.util.List;

public interface NHApiService {
	public List<NHApiDTO> getData() throws Exception;
	public List<TblSiloMasterDTO> getSiloMasterList() throws Exception;
	public TblSiloStatusDTO getTblSiloStatusDTO(int siloID) throws Exception;
	public TblSiloStatusDTO getLastValidStatus(int siloID) throws Exception;
	/**
	 * queryDate is a single day key; the shown implementation widens it to that day's first and
	 * last timestamps by appending six-digit time suffixes.
	 */
	public List<TblSiloSensorInfoDTO> getSiloSensorInfoList(String queryDate, int siloID) throws Exception;
	/**
	 * Only a start-of-day timestamp is built from queryDate here; no end bound is passed on.
	 */
	public TblSiloSensorInfoDTO getLastValidValue(String queryDate, int siloID) throws Exception;
	public TblSiloMaterialDTO getTblSiloMaterialDTO(int siloID) throws Exception;
	/**
	 * sd and ed are day keys for a range that includes both ends: sd is padded to the start of its
	 * day and ed to the end of its day.
	 */
	public List<TblSiloEventDTO> getTblSiloEventDTO(String sd, String ed) throws Exception;

	/**
	 * Each update taking a DefaultInfoDTO reads only the fields it needs and returns the literal
	 * "OK" when the write does not throw.
	 */
	public String updateTblSiloMaster(DefaultInfoDTO dd) throws Exception;
	public String updateTblSiloMaterial(DefaultInfoDTO dd) throws Exception;
	public TblSiloMasterDTO getTblSiloMasterDTO(int siloID) throws Exception;
	public TblSiloDeviceInfoDTO getTblSiloDeviceInfoDTO(int siloID) throws Exception;
	public String updateTblSiloDeviceInfo(DefaultInfoDTO dd) throws Exception;
	public String getLastRxTime(int siloID) throws Exception;
	public List<SiloListInfoDTO> listSiloOption() throws Exception;
	public LoginInfoDTO getLoginInfoDTO(String userID, String userPwd) throws Exception;
	public List<TblSiloEventDTO> reqEventUpdate() throws Exception;
	public List<TblSiloUserInfoDTO> getTblSiloUserInfoDTO() throws Exception;
	public TblSiloEventDTO getSiloState(int siloID) throws Exception;
	public List<TblSiloEventDTO> getOpenSiloEventList() throws Exception;
	public List<TblSiloEventDTO> getOpenSiloEventListByType(int eventType) throws Exception;
	public List<TblSiloEventDTO> getReleasedSiloEventListByType(String sd, String ed, int eventType) throws Exception;
	public List<TblSiloEventDTO> getReleasedSiloEventList(String sd, String ed) throws Exception;

	public List<TblSiloNoticeBoardDTO> getTblSiloNoticeBoardDTO() throws Exception;
	public List<TblSiloNoticeBoardDTO> getAdminTblSiloNoticeBoardDTO() throws Exception;
	public void saveUserInfo(int userIndex, String user_id, String user_name, String user_pwd, String user_grade) throws Exception;
	public void deleteUserInfo(int userIndex) throws Exception;
	/**
	 * The sixteen s-values follow userType in fixed pairs and are forwarded in the same order, so
	 * callers and the data layer must agree on that order.
	 */
	public void setUserAuth(int userType, int s1r, int s1w, int s2r, int s2w, int s3r, int s3w, int s4r, int s4w, int s5r, int s5w, int s6r, int s6w, int s7r, int s7w, int s8r, int s8w) throws Exception;
	public TblSiloUserAuthDTO getUserAuth(int userType) throws Exception;
	public void deleteNBInfo(int idx) throws Exception;
	public TblSiloNoticeBoardDTO loadNBInfo(int idx) throws Exception;
	public void createNBInfo(String title, String userID, String regdatetime, String content) throws Exception;
	public void updateNBInfo(int idx, String title, String userID, String regdatetime, String content) throws Exception;
	public TblSiloBranchInfoDTO loadBranchInfo(String branchCode) throws Exception;
	public void updateBranchInfo(String branchCode, String adminUrl) throws Exception;
}
