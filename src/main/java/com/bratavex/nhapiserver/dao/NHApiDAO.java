/*
 * Declares the database operations for silos, their status, sensor readings, materials, device
 * dimensions, events, users, permissions, notice board posts and branch settings. MyBatis supplies
 * the implementation at runtime from the @Mapper marker and binds each method by its name to a
 * mapped statement. Read methods return one DTO or a list of DTOs. Write methods return void, so
 * callers get no count of affected rows.
 */
package com.bratavex.nhapiserver.dao;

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

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NHApiDAO {

	public List<NHApiDTO> getTestData();
	public List<TblSiloMasterDTO> getSiloMasterList();
	/**
	 * Single-object returns like this one yield null when no row matches, and MyBatis throws if
	 * the query returns more than one row.
	 */
	public TblSiloStatusDTO getTblSiloStatusDTO(int siloID);
	public TblSiloStatusDTO getLastValidStatus(int siloID);
	/**
	 * Times are passed as strings rather than date types, so callers must use the format the
	 * statement compares against.
	 */
	public List<TblSiloSensorInfoDTO> getSiloSensorInfoList(String startTime, String endTime, int siloID);
	public TblSiloSensorInfoDTO getLastValidValue(String startTime, int siloID);
	public TblSiloMaterialDTO getTblSiloMaterialDTO(int siloID);
	public List<TblSiloEventDTO> getSiloEventList(String startTime, String endTime);
	public void updateTblSiloMaster(int siloID, String deviceName, int siloType, double siloVolume, int siloSize);
	public void updateTblSiloMaterial(int siloID, String materialCode, String materialName, double materialRatio, int materialGroup, double safeStock, double warningStock);
	public TblSiloMasterDTO getTblSiloMasterDTO(int siloID);
	public TblSiloDeviceInfoDTO getTblSiloDeviceInfoDTO(int siloID);
	public void updateTblSiloDeviceInfo(int siloID, double cylinderVolume, double hopperHeight, double totalHeight, double radius, double usagePerDay);
	public String getLastRxTime(int siloID);
	public List<SiloListInfoDTO> listSiloOption();
	/**
	 * Yields null when no row matches the given user ID and password pair.
	 */
	public LoginInfoDTO getLoginInfoDTO(String userID, String password);
	
	public List<TblSiloEventDTO> reqEventUpdate();
	/**
	 * Returns a list despite the singular name.
	 */
	public List<TblSiloUserInfoDTO> getTblSiloUserInfoDTO();
	public TblSiloEventDTO getSiloState(int siloID);
	public List<TblSiloEventDTO> getOpenSiloEventList();
	public List<TblSiloEventDTO> getOpenSiloEventListByType(int eventType);
	public List<TblSiloEventDTO> getReleasedSiloEventListByType(String startDate, String endDate, int eventType);
	public List<TblSiloEventDTO> getReleasedSiloEventList(String startDate, String endDate);
	public List<TblSiloNoticeBoardDTO> getTblSiloNoticeBoardDTO();
	public List<TblSiloNoticeBoardDTO> getAdminTblSiloNoticeBoardDTO();
	/**
	 * userType is a String here and in editUserInfo, but an int in setUserAuth and getUserAuth.
	 */
	public void newUserInfo(String userID, String userName, String password, String userType);
	public void editUserInfo(int id, String userID, String userName, String password, String userType);
	public void deleteUserInfo(int id);
	/**
	 * The sixteen flags are positional, so swapping two arguments silently stores the wrong
	 * permission.
	 */
	public void setUserAuth(int userType, int auth1, int auth2, int auth3, int auth4, int auth5, int auth6, int auth7,
			int auth8, int auth9, int auth10, int auth11, int auth12, int auth13, int auth14, int auth15, int auth16);
	public TblSiloUserAuthDTO getUserAuth(int userType);
	public void deleteNBInfo(int id);
	public TblSiloNoticeBoardDTO loadNBInfo(int id);
	public void createNBInfo(String writer, String title, String content, String createTime);
	/**
	 * The argument order differs from createNBInfo: title and content come before writer here.
	 */
	public void updateNBInfo(int idx, String title, String content, String writer, String createTime);
	public TblSiloBranchInfoDTO loadBranchInfo(String branchCode);
	public void updateBranchInfo(String branchCode, String adminUrl);
	
}
