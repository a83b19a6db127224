/*
 * Implements the silo API service as a Spring-managed bean that hands each operation to one
 * injected data-access object. Most methods return the DAO result unchanged. The others pad day
 * keys into start and end timestamps before querying, or unpack a DefaultInfoDTO into scalar
 * arguments for an update and answer "OK". One chooses between insert and edit by user index, and
 * two reorder notice-board arguments to suit the DAO. No state is kept beyond the injected DAO, so
 * calls need no particular order.
 */
package com.bratavex.nhapiserver.service;

import com.bratavex.nhapiserver.dao.NHApiDAO;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NHApiServiceImpl implements NHApiService {
	/**
	 * Set by Spring field injection; every method dereferences it, so the class only works once
	 * the container has wired it.
	 */
	@Autowired
	private NHApiDAO nhApiDAO;
	
	@Override
	public List<NHApiDTO> getData() throws Exception {
		// Delegates to the DAO's test-data query and returns its result as is.
		return nhApiDAO.getTestData();
	}

	@Override
	public List<TblSiloMasterDTO> getSiloMasterList() throws Exception {
		List<TblSiloMasterDTO> ret = nhApiDAO.getSiloMasterList();
		return ret;
	}

	@Override
	public TblSiloStatusDTO getTblSiloStatusDTO(int siloID) throws Exception {
		TblSiloStatusDTO ssd = nhApiDAO.getTblSiloStatusDTO(siloID);
		return ssd;
	}

	@Override
	public TblSiloStatusDTO getLastValidStatus(int siloID) throws Exception {
		TblSiloStatusDTO ssd = nhApiDAO.getLastValidStatus(siloID);
		return ssd;
	}

	@Override
	public List<TblSiloSensorInfoDTO> getSiloSensorInfoList(String queryDate, int siloID) throws Exception {
		// Appending "000000" and "235959" turns a day key D into the bounds D000000 and D235959,
		// so the DAO query spans the first to the last second of that day.
		String startDate = queryDate + "000000";
		String endDate = queryDate + "235959";
		List<TblSiloSensorInfoDTO> ssi = nhApiDAO.getSiloSensorInfoList(startDate, endDate, siloID);
		return ssi;
	}

	@Override
	public TblSiloSensorInfoDTO getLastValidValue(String queryDate, int siloID) throws Exception {
		// Only the lower bound is built; the DAO receives the start of the day and the silo, with
		// no end of day.
		String startDate = queryDate + "000000";
		TblSiloSensorInfoDTO ssi = nhApiDAO.getLastValidValue(startDate, siloID);
		return ssi;
	}

	@Override
	public TblSiloMaterialDTO getTblSiloMaterialDTO(int siloID) throws Exception {
		TblSiloMaterialDTO smd = nhApiDAO.getTblSiloMaterialDTO(siloID);
		return smd;
	}

	@Override
	public List<TblSiloEventDTO> getTblSiloEventDTO(String sd, String ed) throws Exception {
		// sd gets the start-of-day suffix and ed the end-of-day suffix, so equal sd and ed select
		// one whole day, and the day ed names is included in full.
		String startDate = sd + "000000";
		String endDate = ed + "235959";
		List<TblSiloEventDTO> res = nhApiDAO.getSiloEventList(startDate, endDate);
		return res;
	}

	@Override
	public String updateTblSiloMaster(DefaultInfoDTO dd) throws Exception {
		// A null dd throws NullPointerException here, before any DAO call. The fields are copied
		// out one by one because the DAO takes scalars, not the DTO.
		int siloID = dd.getSiloID();
		String deviceName = dd.getDeviceName();
		int siloType = dd.getSiloType();
		double siloVolume = dd.getSiloVolume();
		int siloSize = dd.getSiloSize();
		nhApiDAO.updateTblSiloMaster(siloID, deviceName, siloType, siloVolume, siloSize);
		// The fixed "OK" is returned only if the DAO call did not throw; any failure propagates as
		// an exception rather than as a different string.
		return "OK";
	}

	@Override
	public String updateTblSiloMaterial(DefaultInfoDTO dd) throws Exception {
		int siloID = dd.getSiloID();
		int materialGroup = dd.getMaterialGroup();
		String materialCode = dd.getMaterialCode();
		String materialName = dd.getMaterialName();
		double materialRatio = dd.getMaterialRatio();
		double safeStock = dd.getSafeStock();
		double warningStock = dd.getWarningStock();
		// materialGroup is read second but passed fifth. The DAO order is ID, code, name, ratio,
		// group, then safe and warning stock, so keep both lists in step when adding a field.
		nhApiDAO.updateTblSiloMaterial(siloID, materialCode, materialName, materialRatio, materialGroup, safeStock, warningStock);
		return "OK";
	}

	@Override
	public TblSiloMasterDTO getTblSiloMasterDTO(int siloID) throws Exception {
		TblSiloMasterDTO smd = nhApiDAO.getTblSiloMasterDTO(siloID);
		return smd;
	}

	@Override
	public TblSiloDeviceInfoDTO getTblSiloDeviceInfoDTO(int siloID) throws Exception {
		TblSiloDeviceInfoDTO sdi = nhApiDAO.getTblSiloDeviceInfoDTO(siloID);
		return sdi;
	}

	@Override
	public String updateTblSiloDeviceInfo(DefaultInfoDTO dd) throws Exception {
		int siloID = dd.getSiloID();
		double cylinderVolume = dd.getCylinderVolume();
		double hopperHeight = dd.getHopperHeight();
		double totalHeight = dd.getTotalHeight();
		double radius = dd.getRadius();
		double usagePerDay = dd.getUsagePerDay();
		// Arguments go in the order they were read: cylinder volume, hopper height, total height,
		// radius, usage per day.
		nhApiDAO.updateTblSiloDeviceInfo(siloID, cylinderVolume, hopperHeight, totalHeight, radius, usagePerDay);
		return "OK";
	}

	@Override
	public String getLastRxTime(int siloID) throws Exception {
		return nhApiDAO.getLastRxTime(siloID);
	}

	@Override
	public List<SiloListInfoDTO> listSiloOption() throws Exception {
		return nhApiDAO.listSiloOption();
	}

	@Override
	public LoginInfoDTO getLoginInfoDTO(String userID, String userPwd) throws Exception {
		return nhApiDAO.getLoginInfoDTO(userID, userPwd);
	}

	@Override
	public List<TblSiloEventDTO> reqEventUpdate() throws Exception {
		return nhApiDAO.reqEventUpdate();
	}

	@Override
	public List<TblSiloUserInfoDTO> getTblSiloUserInfoDTO() throws Exception {
		return nhApiDAO.getTblSiloUserInfoDTO();
	}

	@Override
	public TblSiloEventDTO getSiloState(int siloID) throws Exception {
		return nhApiDAO.getSiloState(siloID);
	}

	@Override
	public List<TblSiloEventDTO> getOpenSiloEventList() throws Exception {		
		return nhApiDAO.getOpenSiloEventList();
	}

	@Override
	public List<TblSiloEventDTO> getOpenSiloEventListByType(int eventType) throws Exception {		
		return nhApiDAO.getOpenSiloEventListByType(eventType);
	}

	@Override
	public List<TblSiloEventDTO> getReleasedSiloEventListByType(String sd, String ed, int eventType) throws Exception {
		// Same day-key padding as getTblSiloEventDTO, with the event type passed through as an
		// extra filter argument.
		String startDate = sd + "000000";
		String endDate = ed + "235959";
		List<TblSiloEventDTO> res = nhApiDAO.getReleasedSiloEventListByType(startDate, endDate, eventType);
		return res;
	}

	@Override
	public List<TblSiloEventDTO> getReleasedSiloEventList(String sd, String ed) throws Exception {
		String startDate = sd + "000000";
		String endDate = ed + "235959";
		List<TblSiloEventDTO> res = nhApiDAO.getReleasedSiloEventList(startDate, endDate);
		return res;
	}

	@Override
	public List<TblSiloNoticeBoardDTO> getTblSiloNoticeBoardDTO() throws Exception {
		List<TblSiloNoticeBoardDTO> res = nhApiDAO.getTblSiloNoticeBoardDTO();
		return res;
	}

	@Override
	public List<TblSiloNoticeBoardDTO> getAdminTblSiloNoticeBoardDTO() throws Exception {
		List<TblSiloNoticeBoardDTO> res = nhApiDAO.getAdminTblSiloNoticeBoardDTO();
		return res;
	}

	@Override
	public void saveUserInfo(int userIndex, String user_id, String user_name, String user_pwd, String user_grade) throws Exception {
		// index 0 means a new user; any other index edits the existing one
		if(userIndex == 0) {
			// A new user has no index yet, so only the four field values are passed.
			nhApiDAO.newUserInfo(user_id, user_name, user_pwd, user_grade);
		} else {
			nhApiDAO.editUserInfo(userIndex, user_id, user_name, user_pwd, user_grade);
		}
	}

	@Override
	public void deleteUserInfo(int userIndex) throws Exception {
		nhApiDAO.deleteUserInfo(userIndex);
	}

	@Override
	public void setUserAuth(int userType, int s1r, int s1w, int s2r, int s2w, int s3r, int s3w, int s4r, int s4w, int s5r, int s5w, int s6r, int s6w, int s7r, int s7w, int s8r, int s8w) throws Exception {
		// The sixteen values are forwarded by position in the order they arrive. Since all are
		// int, swapping any two here would still compile and would store values under the wrong
		// slot.
		nhApiDAO.setUserAuth(userType, s1r, s1w, s2r, s2w, s3r, s3w, s4r, s4w, s5r, s5w, s6r, s6w, s7r, s7w, s8r, s8w);
	}

	@Override
	public TblSiloUserAuthDTO getUserAuth(int userType) throws Exception {
		return nhApiDAO.getUserAuth(userType);
	}

	@Override
	public void deleteNBInfo(int idx) throws Exception {
		nhApiDAO.deleteNBInfo(idx);
	}

	@Override
	public TblSiloNoticeBoardDTO loadNBInfo(int idx) throws Exception {
		return nhApiDAO.loadNBInfo(idx);
	}

	@Override
	public void createNBInfo(String title, String userID, String regdatetime, String content) throws Exception {
		// The DAO takes these in a different order than this method: user ID first, then title,
		// content and timestamp. All are String, so a wrong order would still compile.
		nhApiDAO.createNBInfo(userID, title, content, regdatetime);
	}

	@Override
	public void updateNBInfo(int idx, String title, String userID, String regdatetime, String content) throws Exception {
		// Here the DAO order is index, title, content, user ID, timestamp, which again differs
		// from this method's parameter order.
		nhApiDAO.updateNBInfo(idx, title, content, userID, regdatetime);
	}

	@Override
	public TblSiloBranchInfoDTO loadBranchInfo(String branchCode) throws Exception {
		return nhApiDAO.loadBranchInfo(branchCode);
	}

	@Override
	public void updateBranchInfo(String branchCode, String adminUrl) throws Exception {
		nhApiDAO.updateBranchInfo(branchCode, adminUrl);
	}
}
