/*
 * Exposes the silo monitoring HTTP API under /nhweb and /nhadmin, turning silo master, material,
 * device, sensor and event records from the injected NHApiService into response DTOs. The stock
 * views share one pattern: load a day of sensor rows for a silo, take the first row whose
 * lastRxTime falls inside an hour window built as yyyyMMddHH0000 to yyyyMMddHH5959, and often set
 * it against the same hour one day earlier. Dates travel as yyyyMMdd text, are shifted with
 * Calendar, and are compared as strings, which keeps time order only while every value has the
 * same fixed digit width. Most admin and write endpoints pass their request parameters to the
 * service and return a fixed "OK".
 */
package com.bratavex.nhapiserver;

import com.bratavex.nhapiserver.dto.AlarmListDTO;
import com.bratavex.nhapiserver.dto.DashboardDTO;
import com.bratavex.nhapiserver.dto.DefaultInfoDTO;
import com.bratavex.nhapiserver.dto.GraphListDTO;
import com.bratavex.nhapiserver.dto.HistoryListDTO;
import com.bratavex.nhapiserver.dto.LoginInfoDTO;
import com.bratavex.nhapiserver.dto.SiloListInfoDTO;
import com.bratavex.nhapiserver.dto.StockByDayDTO;
import com.bratavex.nhapiserver.dto.StockByMaterialDTO;
import com.bratavex.nhapiserver.dto.StockBySiloDTO;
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
import com.bratavex.nhapiserver.service.NHApiService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
@Api(value="ApiController")
public class ApiController {

	/**
	 * Injected by Spring and shared by every handler; all data access goes through this one
	 * service, and the controller keeps no other state between requests.
	 */
	@Autowired
	NHApiService nhApiService;
	
    /**
     * Returns the server's local date as yyyy/MM/dd under the key "healthInfo", but only after
     * nhApiService.getData() returns, so a failure in that call turns the health check into an
     * error response.
     */
    @ApiOperation(value = "NHIF-S00", notes = "HEALTH CHECK")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/health-check.nhweb")
	public Map<String, String> healthCheck() throws Exception
	{
		LocalDate now = LocalDate.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd");
	    String formatedNow = now.format(formatter);
	    
	    
	    Map<String, String> result =new HashMap<>();		
	      
	    result.put("healthInfo", formatedNow);

		// The return value is discarded; the call sits in the health check only so that the
		// service path is exercised.
		nhApiService.getData();
	    
        return result;
	}	
	
    /**
     * Builds one DashboardDTO per silo in the master list, in list order, combining the remaining
     * amount, material limits, master dimensions and a state code taken from the silo's event
     * record.
     */
    @ApiOperation(value = "NHIF-S01", notes = "DASHBOARD 상태")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/dashboard-info.nhweb")
	public List<DashboardDTO> dashboardInfo() throws Exception
	{		
		List<TblSiloMasterDTO> list = nhApiService.getSiloMasterList();

		List<DashboardDTO> result = new ArrayList<>();		
	      
        for(TblSiloMasterDTO smd: list)
        {
        	DashboardDTO dd = new DashboardDTO();
        	
    		TblSiloMaterialDTO siloMaterialDTO = nhApiService.getTblSiloMaterialDTO(smd.getSiloID()); 
    		
    		// Both the current status and the last valid status are read, because the current one
    		// can hold an all-zero placeholder that must not be shown as an empty silo.
    		TblSiloStatusDTO lvs = nhApiService.getLastValidStatus(smd.getSiloID());
    		TblSiloStatusDTO ssd = nhApiService.getTblSiloStatusDTO(smd.getSiloID());

    		// Remaining amount is chosen in this order: the current status when it is not
    		// all-zero, otherwise the last valid status, otherwise 0.0. Example: current amount
    		// 0.0 and height 0.0 with last valid amount 12.5 gives 12.5, while current amount 0.0
    		// with height 3.1 counts as a real reading and gives 0.0.
    		if(ssd != null) {
    			// Exact equality with 0.0 is enough here because the test is for a stored zero
    			// placeholder, not for a computed result.
    			if((ssd.getRemainAmount()==0.0) && (ssd.getAvgHeight()==0.0)) {
    				if(lvs != null) {
    					dd.setRemainAmount(lvs.getRemainAmount());
    				}
    				else {
    					dd.setRemainAmount(0.0);
    				}
    			}
    			else {
        			dd.setRemainAmount(ssd.getRemainAmount());
    			}
    		}
    		else {
    			if(lvs != null) {
    				dd.setRemainAmount(lvs.getRemainAmount());
    			}
    			else {
    				dd.setRemainAmount(0.0);
    			}
    		}

    		
    		// With no material record the ratio, safe stock and warning stock keep whatever
    		// defaults DashboardDTO has.
    		if(siloMaterialDTO != null) {
    			dd.setMaterialRatio(siloMaterialDTO.getMaterialRatio());
    		}
    		       	
        	dd.setSiloID(smd.getSiloID());
        	dd.setDeviceName(smd.getDeviceName());
        	dd.setSiloVolume(smd.getSiloVolume());
        	dd.setSiloSize(smd.getSiloSize());
           	
    		if(siloMaterialDTO != null) {
    			dd.setSafeStock(siloMaterialDTO.getSafeStock());
    			dd.setWarningStock(siloMaterialDTO.getWarningStock());
    		}
    		
    		// State starts at 0 and changes only for two alarm types: alarm type 2 becomes state 3
    		// and alarm type 4 becomes state 2. Any other type, or no event, leaves 0.
    		dd.setState(0);

    		TblSiloEventDTO ed = nhApiService.getSiloState(smd.getSiloID());
    		if(ed!=null) {
    			if (ed.getAlarmType()==2)
    			{
        			dd.setState(3);
    			}
    			else if (ed.getAlarmType()==4)
    			{
        			dd.setState(2);
    			}
    		}
    		
    		// The material is looked up again by the same silo ID; only the name is taken from it,
    		// with an empty string when no record exists.
    		TblSiloMaterialDTO siloMaterial = nhApiService.getTblSiloMaterialDTO(smd.getSiloID());
    		
    		if(siloMaterial != null) {
    			dd.setMaterialName(siloMaterial.getMaterialName());
    		}
    		else {
    			dd.setMaterialName("");
    		}
    		
           	result.add(dd);
        }

	    
        return result;
	}	

    /**
     * Returns exactly 24 HistoryListDTO rows for queryDate, one per hour from 0 to 23, filling
     * hours with no reading by carrying the last known value forward.
     */
    @ApiOperation(value = "NHIF-S02", notes = "사일로 상세조회 : 시간대별 데이터")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/list-history.nhweb")
	public List<HistoryListDTO> listHistory(
    		@ApiParam(value = "조회날짜", required = true,example = "20221017") @RequestParam String queryDate,
    		@ApiParam(value = "사일로구분", required = true,example = "104") @RequestParam int siloID
    		) throws Exception
	{		
		List<TblSiloSensorInfoDTO> list = nhApiService.getSiloSensorInfoList(queryDate, siloID);
		
		List<HistoryListDTO> result = new ArrayList<>();		
        // The carried height and amount start at 0.0 and are seeded from the last valid reading,
        // so early hours without data show the most recent reading before they are filled.
        double prv_height = 0.0;
        double prv_amount = 0.0;
        
        // get last valid value
        TblSiloSensorInfoDTO ssi_dto = nhApiService.getLastValidValue(queryDate, siloID);
        if(ssi_dto!=null) {
        	prv_height = ssi_dto.getAvgHeight();
        	prv_amount = ssi_dto.getRemainAmount();
        }
        
	    // The current hour is formatted as yyyyMMddHH plus "0000", the same shape as startTime, so
	    // a plain string comparison can tell future hours from past ones.
	    LocalDateTime now = LocalDateTime.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHH");
	    String formatedNow = now.format(formatter)+"0000";
        
       for(int hourIndex=0; hourIndex < 24; hourIndex++)
        {
       		HistoryListDTO hld = new HistoryListDTO();
       
       		hld.setHourIndex(hourIndex);
    		// Example: queryDate plus hour 9 gives a window from queryDate+"090000" to
    		// queryDate+"095959". The end test below is strict, so a reading stamped exactly at
    		// minute 59 second 59 falls outside the hour.
    		String startTime = String.format("%s%02d0000", queryDate, hourIndex);
    		String endTime = String.format("%s%02d5959", queryDate, hourIndex);
    		double avg_value = 0.0;
    		double avg_remain = 0.0;
    		// Because of the break below, dt_count is never more than 1, so the averages further
    		// down always divide by 1 or are skipped.
    		double dt_count = 0;
    		    		
    		// The reading picked for an hour is the first match in the order the service returns
    		// the list, not the earliest or latest in time.
    		for(TblSiloSensorInfoDTO ssi: list) {
    			if((ssi.getLastRxTime().compareTo(startTime) >= 0)&&(ssi.getLastRxTime().compareTo(endTime) < 0))
    			{
    	       		// The image filename is only taken from the reading chosen for the hour; hours
    	       		// with no reading leave it unset.
    	       		if(dt_count == 0.0)
    	       		{
    	       			hld.setImageFilename(ssi.getSiloDataFilename());
    	       		}
    	       		
    	        	avg_value += ssi.getAvgHeight();
    	        	avg_remain += ssi.getRemainAmount();
		        	dt_count = dt_count + 1;
		        	break;	//there are several data items per hour, select only one
    			}
    		}
    		
    		// An hour with no reading reports 0.0 when it starts after the current hour and the
    		// carried value otherwise. Example: a reading of 30.0 at hour 8, none at hour 9, and a
    		// current time past hour 9 gives 30.0 for hour 9.
    		if(dt_count==0.0) {
        		// For the current hour startTime equals formatedNow, which is not greater, so the
        		// current hour gets the carried value rather than zeros; a past queryDate never
        		// reaches the zero branch.
        		if(startTime.compareTo(formatedNow) > 0)
        		{
            		hld.setAvgHeight(0.0);
            		hld.setRemainAmount(0.0);
        		}
        		else
        		{
            		hld.setAvgHeight(prv_height);
            		hld.setRemainAmount(prv_amount);
        		}
    		}
    		else {
        		double ph = avg_value / dt_count;
        		double pa = avg_remain / dt_count;
        		

        		// The chosen reading becomes the new carried value, so each following empty hour
        		// repeats it until another reading appears.
        		prv_height = ph;	//update prv value
        		prv_amount = pa;
        		hld.setAvgHeight(prv_height);
        		hld.setRemainAmount(prv_amount);
    		}

    		// Device info is read once per hour inside the loop; the reported total height is
    		// hopper height plus total height, for example 5.0 plus 20.0 gives 25.0, and 0.0 when
    		// no device record exists.
    		TblSiloDeviceInfoDTO sdi = nhApiService.getTblSiloDeviceInfoDTO(siloID);					
    		if(sdi !=null) {
        		hld.setTotalHeight(sdi.getHopperHeight() + sdi.getTotalHeight());
    		}
    		else {
    			hld.setTotalHeight(0.0);
    		}

    		result.add(hld);
        }
		       
	    
	    return result;
	}


    /**
     * Returns one DefaultInfoDTO per master silo whose type matches siloType; siloType 0 selects
     * every silo.
     */
    @ApiOperation(value = "NHIF-S03", notes = "기기별 기준정보 관리")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/default-info.nhweb")
	public List<DefaultInfoDTO> defaultInfo(
			@ApiParam(value = "사일로구분", required = true,example = "1") @RequestParam int siloType
			) throws Exception
	{		
		List<TblSiloMasterDTO> list = nhApiService.getSiloMasterList();

		List<DefaultInfoDTO> result = new ArrayList<>();		
	      
        for(TblSiloMasterDTO siloMaster: list)
        {
        	if((siloType==0)||(siloMaster.getSiloType()==siloType))
        	{
        		DefaultInfoDTO defaultInfo = new DefaultInfoDTO();
        		TblSiloMaterialDTO siloMaterial = nhApiService.getTblSiloMaterialDTO(siloMaster.getSiloID());    		

        		// With a material record, material fields come from it and size and type come from
        		// the master record. Without one, codes and names are empty, ratio and stock
        		// limits are 0.0, group is 1, and siloSize and siloType are reported as 1 whatever
        		// the master record holds.
        		if(siloMaterial != null) {       		
            		defaultInfo.setSiloID(siloMaster.getSiloID());
            		defaultInfo.setDeviceName(siloMaster.getDeviceName());
            		defaultInfo.setMaterialCode(siloMaterial.getMaterialCode());
            		defaultInfo.setMaterialName(siloMaterial.getMaterialName());
            		defaultInfo.setSiloVolume(siloMaster.getSiloVolume());
            		defaultInfo.setMaterialRatio(siloMaterial.getMaterialRatio());
            		defaultInfo.setMaterialGroup(siloMaterial.getMaterialGroup());
            		defaultInfo.setSafeStock(siloMaterial.getSafeStock());
            		defaultInfo.setWarningStock(siloMaterial.getWarningStock());
            		defaultInfo.setSiloSize(siloMaster.getSiloSize());
            		defaultInfo.setSiloType(siloMaster.getSiloType());
            		defaultInfo.setEditTime(siloMaterial.getEditTime());
            		defaultInfo.setEditUserID(siloMaterial.getEditUserID());
        		}
        		else {
            		defaultInfo.setSiloID(siloMaster.getSiloID());
            		defaultInfo.setDeviceName(siloMaster.getDeviceName());
            		defaultInfo.setMaterialCode("");
            		defaultInfo.setMaterialName("");
            		defaultInfo.setSiloVolume(siloMaster.getSiloVolume());
            		defaultInfo.setMaterialRatio(0.0);
            		defaultInfo.setMaterialGroup(1);
            		defaultInfo.setSafeStock(0.0);
            		defaultInfo.setWarningStock(0.0);
            		defaultInfo.setSiloSize(1);
            		defaultInfo.setSiloType(1);
            		defaultInfo.setEditTime("");
            		defaultInfo.setEditUserID("");
        		}
        	
        		// Device dimensions come from the device record when present; otherwise fixed
        		// defaults are used, with cylinder volume and daily usage set to 0.0.
        		TblSiloDeviceInfoDTO sdi = nhApiService.getTblSiloDeviceInfoDTO(siloMaster.getSiloID());					
        		if(sdi !=null) {
            		defaultInfo.setCylinderVolume(sdi.getCylinderVolume());
            		defaultInfo.setHopperHeight(sdi.getHopperHeight());
            		defaultInfo.setTotalHeight(sdi.getTotalHeight());
            		defaultInfo.setRadius(sdi.getRadius());
            		defaultInfo.setUsagePerDay(sdi.getUsagePerDay());
        		}
        		else {
        			defaultInfo.setCylinderVolume(0.0);
        			defaultInfo.setHopperHeight(5.0);		//default 5
        			defaultInfo.setTotalHeight(20.0);		//default 20
        			defaultInfo.setRadius(4.5);		//default 4.5
            		defaultInfo.setUsagePerDay(0.0);
        		}
        	
               	result.add(defaultInfo);
        	}
        }

	    
        return result;
	}
	
	
    /**
     * Returns stock rows for every silo whose material matches queryMaterial, comparing the first
     * reading in hour queryTime on queryDate with the same hour on the previous day, and orders
     * the rows by material group.
     */
    @ApiOperation(value = "NHIF-S04", notes = "원료별 재고관리")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/by-material.nhweb")
	public List<StockByMaterialDTO> byMaterial(
			@ApiParam(value = "원료구분", required = true,example = "0") @RequestParam String queryMaterial,
			@ApiParam(value = "조회날짜", required = true,example = "20221017") @RequestParam String queryDate,
			@ApiParam(value = "조회시각", required = true,example = "12") @RequestParam String queryTime
			) throws Exception
	{		
		List<TblSiloMasterDTO> list = nhApiService.getSiloMasterList();
		List<StockByMaterialDTO> result = new ArrayList<>();		
	      
		// Parsing uses SimpleDateFormat, which is lenient by default, so an out-of-range value
		// such as month 13 rolls over instead of failing; only text that cannot be parsed at all
		// is turned into a 400 BAD_REQUEST with the parse message.
		SimpleDateFormat SDFin  = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat SDFout  = new SimpleDateFormat("yyyyMMdd");
		
		Date chgInputDate = null;
		try {
			chgInputDate = SDFin.parse(queryDate);
			} catch (ParseException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage(), e);
		}
		
		// Calendar does the day subtraction, so the first day of a month correctly steps back to
		// the last day of the previous month, and the first day of a year to the last day of the
		// previous year.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(chgInputDate);
		calendar.add(Calendar.DATE, -1);  //마이너스 연산
		String yesterday = SDFout.format(calendar.getTime());
		
		// groups 1..12 first, then group 0 last
		for(int materialGroup=1; ; ) {
		
	        // The full silo list is walked once per material group, 13 passes in all, and each
	        // pass calls the service again for every silo's material. A silo whose group lies
	        // outside 0 to 12 never matches any pass and is left out.
	        for(TblSiloMasterDTO siloMaster: list)
	        {
	        	TblSiloMaterialDTO siloMaterialDTO = nhApiService.getTblSiloMaterialDTO(siloMaster.getSiloID());
	        	
	        	// queryMaterial "0" selects every material; any other value must equal the
	        	// material name exactly.
	        	if ((siloMaterialDTO != null) && (siloMaterialDTO.getMaterialGroup() == materialGroup) && 
	        			((queryMaterial.compareTo("0") == 0)||(siloMaterialDTO.getMaterialName().compareTo(queryMaterial)==0))) 
	        	{
		        	TblSiloDeviceInfoDTO sdid = nhApiService.getTblSiloDeviceInfoDTO(siloMaster.getSiloID());	        		

		        	StockByMaterialDTO sbm = new StockByMaterialDTO();
	           	
	        		sbm.setSiloID(siloMaster.getSiloID());
		        	sbm.setDeviceName(siloMaster.getDeviceName());
		        	sbm.setMaterialName(siloMaterialDTO.getMaterialName());
		        	sbm.setSiloType(siloMaster.getSiloType());
		        	
		        	// queryTime is inserted as text, so it must be two digits such as "06"; with
		        	// queryTime "12" the windows run from yesterday+"120000" to yesterday+"125959"
		        	// and from queryDate+"120000" to queryDate+"125959".
		        	String prvStartTime = String.format("%s%s0000", yesterday, queryTime);
		    		String prvEndTime = String.format("%s%s5959", yesterday, queryTime);
		        	String curStartTime = String.format("%s%s0000", queryDate, queryTime);
		    		String curEndTime = String.format("%s%s5959", queryDate, queryTime);
		    		
		    		double prv_avg_value = 0.0;
		    		double prv_dt_count = 0.0;
		    		double cur_avg_value = 0.0;
		    		double cur_dt_count = 0.0;
		        	double prv_stock = 0.0;
		        	double cur_stock = 0.0;
		        	
		    		// Two day lists are read per matching silo, one for the previous day and one
		    		// for queryDate, each filtered to its own hour window below.
		    		List<TblSiloSensorInfoDTO> 
		    			prv_list = nhApiService.getSiloSensorInfoList(yesterday, siloMaster.getSiloID());
	
		    		List<TblSiloSensorInfoDTO> 
		    			cur_list = nhApiService.getSiloSensorInfoList(queryDate, siloMaster.getSiloID());	    		

		    		for(TblSiloSensorInfoDTO prv_ssi: prv_list) {
		    			if((prv_ssi.getLastRxTime().compareTo(prvStartTime) >= 0)&&(prv_ssi.getLastRxTime().compareTo(prvEndTime) < 0))
		    			{
		    	        	prv_avg_value += prv_ssi.getRemainAmount();
		    	        	prv_dt_count = prv_dt_count + 1;
				        	break;	//there are several data items per hour, select only one
		    			}
		    		}
		    		
		    		for(TblSiloSensorInfoDTO cur_ssi: cur_list) {
		    			if((cur_ssi.getLastRxTime().compareTo(curStartTime) >= 0)&&(cur_ssi.getLastRxTime().compareTo(curEndTime) < 0))
		    			{
		    	        	cur_avg_value += cur_ssi.getRemainAmount();
		    	        	cur_dt_count = cur_dt_count + 1;
				        	break;	//there are several data items per hour, select only one
		    			}
		    		}
		    		
		    		// A side with no reading in its window counts as 0.0 stock, so the difference
		    		// then equals the whole value of the other side.
		    		if(prv_dt_count == 0)
		    			prv_stock = 0.0;
		    		else
		    			prv_stock = prv_avg_value / prv_dt_count;

		    		if(cur_dt_count == 0)
		    			cur_stock = 0.0;
		    		else
		    			cur_stock = cur_avg_value / cur_dt_count;
	    		
	    		
	    		
	    		
		    		sbm.setPreviousStock(prv_stock);
		    		sbm.setCurrentStock(cur_stock);
		    		// Difference is current minus previous; for example 35.5 now and 40.0 a day
		    		// earlier gives -4.5.
		    		sbm.setDifference(cur_stock - prv_stock);
		    		
		    		// Previous import and usage are always reported as 0.0 by this endpoint.
		    		sbm.setPreviousImport(0.0);
		    		sbm.setUsage(0.0);
		    		
		    		// Available days is the current stock divided by 1000 and then by the daily
		    		// usage; for example 24000.0 with usage 6.0 gives 4.0. A missing device record
		    		// or zero usage gives 0.0 instead of dividing by zero.
		    		if(sdid != null && sdid.getUsagePerDay()!=0.0) {
		    			sbm.setAvailableDays(cur_stock/1000 / sdid.getUsagePerDay());
		    		}
		    		else {
		    			sbm.setAvailableDays(0.0);
		    		}
		    		sbm.setMaterialGroup(siloMaterialDTO.getMaterialGroup());
		    		
		           	result.add(sbm);
	        	}
	        }
	        // The groups advance 1, 2, ... 12, then 0, then the loop stops, which is what puts
	        // group 0 rows after all the others.
	        if(materialGroup == 0) {
	        	break;
	        }
	        else if(materialGroup == 12)
	        {
	        	materialGroup = 0;
	        }
	        else
	        {
	        	materialGroup++;
	        }
		}
	    
	    return result;
	}
	
    /**
     * Returns one StockBySiloDTO per master silo, with the first reading in hour queryTime on
     * queryDate and the same hour on the previous day; queryDate must be yyyyMMdd and queryTime
     * two digits, as in the material view.
     */
    @ApiOperation(value = "NHIF-S05", notes = "사일로별 재고관리")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/by-silo.nhweb")
	public List<StockBySiloDTO> bySilo(
			@ApiParam(value = "조회날짜", required = true,example = "20221017") @RequestParam String queryDate,
			@ApiParam(value = "조회시각", required = true,example = "12") @RequestParam String queryTime
			) throws Exception
	{		
		List<TblSiloMasterDTO> list = nhApiService.getSiloMasterList();
		List<StockBySiloDTO> result = new ArrayList<>();		
	      
		SimpleDateFormat SDFin  = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat SDFout  = new SimpleDateFormat("yyyyMMdd");
		
		Date chgInputDate = null;
		try {
			chgInputDate = SDFin.parse(queryDate);
			} catch (ParseException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage(), e);
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(chgInputDate);
		calendar.add(Calendar.DATE, -1);  //마이너스 연산
		String yesterday = SDFout.format(calendar.getTime());
		
        for(TblSiloMasterDTO siloMaster: list)
        {
        	StockBySiloDTO sbm = new StockBySiloDTO();

        	TblSiloDeviceInfoDTO sdid = nhApiService.getTblSiloDeviceInfoDTO(siloMaster.getSiloID());	        		
   		
        	sbm.setSiloType(siloMaster.getSiloType());
        	sbm.setSiloID(siloMaster.getSiloID());
        	
        	TblSiloMaterialDTO siloMaterial = nhApiService.getTblSiloMaterialDTO(siloMaster.getSiloID());

        	// Without a material record the row still appears, with material type 0 and an empty
        	// name.
        	if(siloMaterial != null) {        		
            	sbm.setMaterialType(siloMaterial.getMaterialType());
            	sbm.setMaterialName(siloMaterial.getMaterialName());		
        	}
        	else {
            	sbm.setMaterialType(0);
            	sbm.setMaterialName("");		        		
        	}

        	String prvStartTime = String.format("%s%s0000", yesterday, queryTime);
    		String prvEndTime = String.format("%s%s5959", yesterday, queryTime);
    		String curStartTime = String.format("%s%s0000", queryDate, queryTime);
    		String curEndTime = String.format("%s%s5959", queryDate, queryTime);
    		
    		double prv_avg_stock = 0.0;
    		double prv_dt_count = 0.0;
    		double prv_stock = 0.0;
    		double cur_avg_stock = 0.0;
    		double cur_avg_height = 0.0;
    		double cur_dt_count = 0.0;
    		double cur_stock = 0.0;
    		double cur_height = 0.0;

        	
    		List<TblSiloSensorInfoDTO> 
    			prv_list = nhApiService.getSiloSensorInfoList(yesterday, siloMaster.getSiloID());

    		// Only the first matching reading of the previous day is used, and only its remaining
    		// amount; its height is not needed for this view.
    		for(TblSiloSensorInfoDTO prv_ssi: prv_list) {
    			if((prv_ssi.getLastRxTime().compareTo(prvStartTime) >= 0)&&(prv_ssi.getLastRxTime().compareTo(prvEndTime) < 0))
    			{
    	        	prv_avg_stock += prv_ssi.getRemainAmount();
    	        	prv_dt_count = prv_dt_count + 1;
		        	break;	//there are several data items per hour, select only one
    			}
    		}
    		if(prv_dt_count==0) {
    			prv_stock = 0.0;
    		}
    		else {
	    		prv_stock = prv_avg_stock/ prv_dt_count;
    		}
    		
    		List<TblSiloSensorInfoDTO> 
			cur_list = nhApiService.getSiloSensorInfoList(queryDate, siloMaster.getSiloID());

    		// For the current hour both amount and average height are taken from the same first
    		// matching reading, and both stay 0.0 when none matches.
    		for(TblSiloSensorInfoDTO cur_ssi: cur_list) {
    			if((cur_ssi.getLastRxTime().compareTo(curStartTime) >= 0)&&(cur_ssi.getLastRxTime().compareTo(curEndTime) < 0))
    			{
    	        	cur_avg_stock += cur_ssi.getRemainAmount();
    	        	cur_avg_height += cur_ssi.getAvgHeight();
    	        	cur_dt_count = cur_dt_count + 1;
		        	break;	//there are several data items per hour, select only one
    			}
    		}
    		
    		if(cur_dt_count==0) {
    			cur_stock = 0.0;
    			cur_height = 0.0;
    		}
    		else {
    			cur_stock = cur_avg_stock/ cur_dt_count;
    			cur_height = cur_avg_height/ cur_dt_count;
    		}

    		// Previous import and usage are fixed at 0.0 for this view.
    		sbm.setPrvImport(0.0);
    		sbm.setPrvStock(prv_stock);
    		sbm.setAvgHeight(cur_height);
    		// Hopper and cylinder heights stay at the StockBySiloDTO defaults when the silo has no
    		// device record.
    		if(sdid != null) {
    			sbm.setHopperHeight(sdid.getHopperHeight());
    			sbm.setCylinderHeight(sdid.getTotalHeight());
    		}
    		sbm.setWeight(cur_stock);
    		sbm.setUsage(0.0);
    		if(sdid != null && sdid.getUsagePerDay()!=0.0) {
    			sbm.setAvailableDays(cur_stock/1000 / sdid.getUsagePerDay());
    		}
    		else {
    			sbm.setAvailableDays(0.0);
    		}
    		
    		// Usage ratio is the current stock divided by 1000, then by the silo volume, times
    		// 100; for example 15000.0 in a volume of 30.0 gives 50.0, and a zero volume gives 0.0
    		// instead of dividing by zero.
    		if(siloMaster.getSiloVolume()!=0.0) {
    			sbm.setUsageRatio((cur_stock/1000 / siloMaster.getSiloVolume())*100);
    		}
    		else {
    			sbm.setUsageRatio(0.0);
    		}
	    		
           	result.add(sbm);

        }
	    
	    return result;
	}
	
    
    /**
     * Returns one row per calendar day from startDate through endDate for one silo, each row
     * averaging every reading of that day rather than picking one hour.
     */
    @ApiOperation(value = "NHIF-S06", notes = "날짜별 재고관리")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/by-date.nhweb")
	public List<StockByDayDTO> byDate(
			@ApiParam(value = "조회시작날짜", required = true,example = "20220917") @RequestParam String startDate,
			@ApiParam(value = "조회종료날짜", required = true,example = "20221017") @RequestParam String endDate,
			@ApiParam(value = "사일로구분", required = true,example = "104") @RequestParam int siloID
			) throws Exception
	{		
		List<StockByDayDTO> result = new ArrayList<>();		
	      
		SimpleDateFormat SDFin  = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat SDFout  = new SimpleDateFormat("yyyyMMdd");

		Date chgInputDate = null;
		try {
			chgInputDate = SDFin.parse(startDate);
			} catch (ParseException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage(), e);
		}
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(chgInputDate);
		
		// The loop adds a day's row before checking it against endDate, so there is always at
		// least one row, even when endDate is earlier than startDate. endDate is only compared as
		// text and must be in yyyyMMdd form for the loop to stop on the right day.
		while(true) {
			
			String queryDate = SDFout.format(calendar.getTime());
			
    		double cur_avg_stock = 0.0;
    		double cur_avg_height = 0.0;
    		double cur_dt_count = 0.0;
    		double cur_stock = 0.0;
    		double cur_height = 0.0;
    		StockByDayDTO sbd = new StockByDayDTO();
    		
    		List<TblSiloSensorInfoDTO> 
			cur_list = nhApiService.getSiloSensorInfoList(queryDate, siloID);

    		// Every reading of the day is averaged, with no hour window and no break; for example
    		// amounts 10.0, 20.0 and 30.0 give 20.0.
    		for(TblSiloSensorInfoDTO cur_ssi: cur_list) {
    	        	cur_avg_height += cur_ssi.getAvgHeight();
    	        	cur_avg_stock += cur_ssi.getRemainAmount();
    	        	cur_dt_count = cur_dt_count + 1;
    		}
    		
    		if(cur_dt_count==0) {
    			cur_stock = 0.0;
    			cur_height = 0.0;
    		}
    		else {
    			cur_stock = cur_avg_stock/ cur_dt_count;
    			cur_height = cur_avg_height/ cur_dt_count;
    		}

    		sbd.setQueryDate(queryDate);
    		sbd.setAvgHeight(cur_height);
    		sbd.setStockAmount(cur_stock);
	    		
           	result.add(sbd);
	    		
           	// The stop test is inclusive, so a range that starts and ends on the same day gives
           	// one row and a three-day range gives three.
           	if(queryDate.compareTo(endDate) >= 0) {
           		break;
           	}
    			
    		calendar.add(Calendar.DATE, 1);
		}
		
	    return result;
	}	

    
    /**
     * Returns 12 monthly rows for queryYear, built from 13 snapshots taken on the 8th of each
     * month between 06:00:00 and 06:59:59, the last one falling in January of the following year.
     */
    @ApiOperation(value = "NHIF-S07", notes = "그래프 형태 이력 조회")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/graph-history.nhweb")
	public List<GraphListDTO> graphHistory(
			@ApiParam(value = "조회연도", required = true,example = "2022") @RequestParam String queryYear,
			@ApiParam(value = "사일로구분", required = true,example = "101") @RequestParam int siloID
			) throws Exception
	{		
		List<GraphListDTO> result = new ArrayList<>();		

		String queryDate = "";
	      
		// A queryYear that is not a plain integer makes Integer.parseInt throw
		// NumberFormatException, which is not turned into a 400 here.
		int yearVal = Integer.parseInt(queryYear);
		// Index 0 to 11 hold January to December of queryYear, and index 12 holds January of the
		// next year, so every month has a following snapshot to compare with.
		double monthAmount[] = new double[13];
		for(int ei = 0; ei < monthAmount.length; ei++)
		{
    		monthAmount[ei] = 0.0;
		}
		
		for(int mi = 0; mi < monthAmount.length; mi++) {
			if(mi == 12) {
				// Index 12 rolls the year forward and fixes the month at 01, giving the 8th of
				// January of the next year.
				queryDate = String.format("%04d%02d08", yearVal+1, 1);
			}				
			else {
				queryDate = String.format("%d%02d08", yearVal, mi+1);
			}
    		String startTimeStr = String.format("%s060000", queryDate);
    		String endTimeStr = String.format("%s065959", queryDate);

    		List<TblSiloSensorInfoDTO> 
			stock_list = nhApiService.getSiloSensorInfoList(queryDate, siloID);
    		double remainAmount = 0.0;
   		
    		for(TblSiloSensorInfoDTO stock_ssi: stock_list) {
    			// Only the first reading inside the 06 hour window is used; a month with no such
    			// reading keeps a snapshot of 0.0.
    			if((stock_ssi.getLastRxTime().compareTo(startTimeStr) >= 0)&&(stock_ssi.getLastRxTime().compareTo(endTimeStr) < 0))
    			{
   	        		remainAmount += stock_ssi.getRemainAmount();
   	        		break;
    			}    			
    		}
    		
    		monthAmount[mi] = remainAmount;
		}	

		List<GraphListDTO> ret_val = new ArrayList<>();	
		
		for(int mi = 0; mi < 12; mi++) {
    		GraphListDTO gld = new GraphListDTO();
    		
    		// Row mi reports the next month's snapshot as its month-end stock and the fall between
    		// the two snapshots as usage; for example snapshots 50.0 and 42.0 give a month-end
    		// stock of 42.0 and a usage of 8.0. A missing snapshot counts as 0.0, which can make
    		// usage equal the whole earlier snapshot or go negative.
    		gld.setMonthEndStock(monthAmount[mi+1]);
    		gld.setSumOfIntake(0.0);
    		gld.setSumOfUsage(monthAmount[mi] - monthAmount[mi+1]);
    		ret_val.add(gld);
		}
	    
	    return ret_val;
	}

    
    /**
     * Lists alarm events as AlarmListDTO rows, selected by eventResult (0 open and released, 1
     * released, 2 open) and by eventType (0 any type, otherwise an exact alarm type).
     */
    @ApiOperation(value = "NHIF-S08", notes = "알람이벤트 이력조회")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/alarm-history.nhweb")
	public List<AlarmListDTO> alarmHistory(
			@ApiParam(value = "조회시작날짜", required = true,example = "20221001") @RequestParam String startDate,
			@ApiParam(value = "조회종료날짜", required = true,example = "20221031") @RequestParam String endDate,
			@ApiParam(value = "처리구분", required = true,example = "104") @RequestParam int eventResult,
			@ApiParam(value = "알람구분", required = true,example = "104") @RequestParam int eventType
			) throws Exception
	{			
		List<AlarmListDTO> result = new ArrayList<>();
		// add_data is reused as a flag for each filter stage and is reset before each stage, so no
		// decision leaks from one event to the next.
		Boolean add_data = false;
		// With eventResult 0, open events come first, with no date limit, followed by events
		// released between startDate and endDate; the service calls already apply the type filter,
		// so no filtering is done in this loop.
		if(eventResult == 0)
		{
			List<TblSiloEventDTO> 
				ued_list = new ArrayList<>();
			
			if(eventType == 0)
			{
				ued_list = nhApiService.getOpenSiloEventList();
			}
			else
			{
				ued_list = nhApiService.getOpenSiloEventListByType(eventType);
			}

			for(TblSiloEventDTO sed: ued_list) {
				AlarmListDTO dd = new AlarmListDTO();

				dd.setSiloID(sed.getSiloID());
				dd.setAlarmDatetime(sed.getOccurTime());
				dd.setReleaseDatetime(sed.getReleaseTime());
				dd.setAlarmType(sed.getAlarmType());

           		result.add(dd);
			}
			
			List<TblSiloEventDTO> 
			sed_list = new ArrayList<>();
			
			if(eventType == 0)
			{
				sed_list = nhApiService.getReleasedSiloEventList(startDate, endDate);
			}
			else
			{
				sed_list = nhApiService.getReleasedSiloEventListByType(startDate, endDate, eventType);
			}

			for(TblSiloEventDTO sed: sed_list) {
				AlarmListDTO dd = new AlarmListDTO();

				dd.setSiloID(sed.getSiloID());
				dd.setAlarmDatetime(sed.getOccurTime());
				dd.setReleaseDatetime(sed.getReleaseTime());
				dd.setAlarmType(sed.getAlarmType());

           		result.add(dd);
			}
		}
		else
		{
			List<TblSiloEventDTO> 
			sed_list = new ArrayList<>();
			
			// eventResult 2 reads open events, with or without type; any other nonzero value reads
			// every event in the date range and leaves the filtering to the loop below.
			if(eventResult == 2)
			{
				if(eventType == 0)
				{
					sed_list = nhApiService.getOpenSiloEventList();
				}
				else
				{
					sed_list = nhApiService.getOpenSiloEventListByType(eventType);
				}
			}
			else
			{
				sed_list = nhApiService.getTblSiloEventDTO(startDate, endDate);
			}

			for(TblSiloEventDTO sed: sed_list) {
				//조회구분
	    		String releaseTime = sed.getReleaseTime();
				// eventResult 1 keeps only events with a non-empty release time and 2 keeps only
				// those with a null or empty one; any other nonzero value keeps nothing, so the
				// response is an empty list.
				add_data = false;
	    		if(eventResult == 0) 
	    		{
	    			add_data = true;
	    		}
	    		else if(eventResult == 1)
	    		{	//완료
	    			if(releaseTime != null && releaseTime.length()!=0) {
	    				add_data = true;
	    			}
	    		}
	    		else if(eventResult == 2)
	    		{	//미완료
	    			if(releaseTime == null || releaseTime.length()==0) {
	    				add_data = true;
	    			}	        					
	    		}

	    		if (add_data == false)
	    		{
	    			continue;
	    		}
	    		
	    		//알람구분
				add_data = false;

	    		// eventType 0 keeps every type; otherwise the stored alarm type must match
	    		// exactly.
	    		if(eventType == 0) 
	    		{
	    			add_data = true;
	    		}
	    		else if(eventType == sed.getAlarmType())
	    		{	
	    			add_data = true;
	    		}
	    		
	    		if(add_data == true)
	    		{
					AlarmListDTO dd = new AlarmListDTO();

					dd.setSiloID(sed.getSiloID());
					dd.setAlarmDatetime(sed.getOccurTime());
					dd.setReleaseDatetime(sed.getReleaseTime());
					dd.setAlarmType(sed.getAlarmType());
					
	           		result.add(dd);
	    		}
			}
		}
		    
	    return result;
	}	
    
    

    /**
     * For each selected silo and each day from startDate through endDate, compares the first
     * reading in hour 06 with hour 06 of the day before; siloID 0 selects every silo.
     */
    @ApiOperation(value = "NHIF-S09", notes = "날짜별/사일로별 재고관리")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/by-material-list.nhweb")
	public List<StockByMaterialDTO> byMaterialList(
			@ApiParam(value = "사일로구분", required = true,example = "101") @RequestParam int siloID,
			@ApiParam(value = "조회시작날짜", required = true,example = "20221001") @RequestParam String startDate,
			@ApiParam(value = "조회종료날짜", required = true,example = "20221031") @RequestParam String endDate
			) throws Exception
	{		
		List<TblSiloMasterDTO> list = nhApiService.getSiloMasterList();
		List<StockByMaterialDTO> result = new ArrayList<>();		
	      
        for(TblSiloMasterDTO siloMaster: list)
        {
        	if((siloID==0) || (siloMaster.getSiloID()==siloID)) {
        		// The hour is fixed at 06 for this view rather than taken from the request.
        		String queryTime = "06";
            	nhApiService.getTblSiloMaterialDTO(siloMaster.getSiloID());
                String cur_date;
                // Days advance through AddDate and the inclusive text comparison stops after
                // endDate; a startDate later than endDate produces no rows, and a startDate
                // AddDate cannot parse makes it throw ParseException, which is not turned into a
                // 400.
                for(cur_date=startDate; cur_date.compareTo(endDate) <=0; cur_date = AddDate(cur_date, 0, 0, 1))
                {
                	// The previous day is found by AddDate too, so month and year boundaries are
                	// handled by Calendar.
                	String prv_date = AddDate(cur_date, 0, 0, -1);
                		
                	StockByMaterialDTO sbm = new StockByMaterialDTO();
        	           	
            		sbm.setSiloID(siloMaster.getSiloID());
    	        	sbm.setDeviceName(siloMaster.getDeviceName());

    	        	// The query date is shown as MM/dd by taking characters 4 to 5 and 6 to 7,
    	        	// which needs the yyyyMMdd form of at least eight characters.
    	        	sbm.setQryDate(cur_date.substring(4, 6) + "/" + cur_date.substring(6, 8));

                	// The material is read again for every day of the range; without a record the
                	// material name is empty.
                	TblSiloMaterialDTO siloMaterial = nhApiService.getTblSiloMaterialDTO(siloMaster.getSiloID());
                	
                	if(siloMaterial != null) {
    		        	sbm.setMaterialName(siloMaterial.getMaterialName());
                	}
                	else {
    		        	sbm.setMaterialName("");
                	}
    	        	
    	        	sbm.setSiloType(siloMaster.getSiloType());
    	        	
    	        	String prvStartTime = String.format("%s%s0000", prv_date, queryTime);
    	    		String prvEndTime = String.format("%s%s5959", prv_date, queryTime);
    	        	String curStartTime = String.format("%s%s0000", cur_date, queryTime);
    	    		String curEndTime = String.format("%s%s5959", cur_date, queryTime);
    	    		
    	    		double prv_avg_value = 0.0;
    	    		double prv_dt_count = 0.0;
    	    		double cur_avg_value = 0.0;
    	    		double cur_dt_count = 0.0;
    	        	double prv_stock = 0.0;
    	        	double cur_stock = 0.0;
        	        	
    		    	List<TblSiloSensorInfoDTO> 
    		    		prv_list = nhApiService.getSiloSensorInfoList(prv_date, siloMaster.getSiloID());
		
    		    	List<TblSiloSensorInfoDTO> 
    		    		cur_list = nhApiService.getSiloSensorInfoList(cur_date, siloMaster.getSiloID());	    		

		    		// Only the first reading in each 06 hour window is used on each side; a side
		    		// with none counts as 0.0 below.
		    		for(TblSiloSensorInfoDTO prv_ssi: prv_list) {
		    			if((prv_ssi.getLastRxTime().compareTo(prvStartTime) >= 0)&&(prv_ssi.getLastRxTime().compareTo(prvEndTime) < 0))
		    			{
		    	        	prv_avg_value += prv_ssi.getRemainAmount();
		    	        	prv_dt_count = prv_dt_count + 1;
				        	break;	//there are several data items per hour, select only one
		    			}
		    		}
		    		
		    		for(TblSiloSensorInfoDTO cur_ssi: cur_list) {
		    			if((cur_ssi.getLastRxTime().compareTo(curStartTime) >= 0)&&(cur_ssi.getLastRxTime().compareTo(curEndTime) < 0))
		    			{
		    	        	cur_avg_value += cur_ssi.getRemainAmount();
		    	        	cur_dt_count = cur_dt_count + 1;
				        	break;	//there are several data items per hour, select only one
		    			}
		    		}
		    		
		    		if(prv_dt_count == 0)
		    			prv_stock = 0.0;
		    		else
		    			prv_stock = prv_avg_value / prv_dt_count;

		    		if(cur_dt_count == 0)
		    			cur_stock = 0.0;
		    		else
		    			cur_stock = cur_avg_value / cur_dt_count;
	    		
		    		sbm.setPreviousStock(prv_stock);
		    		sbm.setCurrentStock(cur_stock);
		    		sbm.setDifference(cur_stock - prv_stock);
		    		
		    		// Previous import, usage and available days are all fixed at 0.0 in this view.
		    		sbm.setPreviousImport(0.0);
		    		sbm.setUsage(0.0);
	    		
		    		sbm.setAvailableDays(0.0);
		    		
	    		
		           	result.add(sbm);
	    		
                }
	    		
        	}

        }
	    
	    return result;
	}    
    
    
    /**
     * Looks up the user through the service and copies the user fields and all 16 permission flags
     * into a new DTO for the response.
     */
    @ApiOperation(value = "NHIF-S10", notes = "사용자 LOGIN")
    @ApiResponses({
        @ApiResponse(code = 200, message = "OK~!"),
        @ApiResponse(code = 404, message = "page not found!!!")
    })
    @CrossOrigin("*")
	@GetMapping("/nhweb/do-login.nhweb")
	public LoginInfoDTO doLogin(
	  		@ApiParam(value = "사용자ID", required = true,example = "testid") @RequestParam String userID,
			@ApiParam(value = "사용자비밀번호", required = true,example = "password") @RequestParam String userPWD
	  	) throws Exception
	{
		LoginInfoDTO lid = nhApiService.getLoginInfoDTO(userID, userPWD);

		LoginInfoDTO result = new LoginInfoDTO();
		
		// The fields are copied one by one so the response carries only user ID, name, type and
		// the s1r to s8w flags from the service result.
		if(lid!=null) {
			result.setUserID(lid.getUserID());
			result.setUserName(lid.getUserName());
			result.setUserType(lid.getUserType());
			
			result.setS1r(lid.getS1r());
			result.setS1w(lid.getS1w());
			result.setS2r(lid.getS2r());
			result.setS2w(lid.getS2w());
			result.setS3r(lid.getS3r());
			result.setS3w(lid.getS3w());
			result.setS4r(lid.getS4r());
			result.setS4w(lid.getS4w());
			result.setS5r(lid.getS5r());
			result.setS5w(lid.getS5w());
			result.setS6r(lid.getS6r());
			result.setS6w(lid.getS6w());
			result.setS7r(lid.getS7r());
			result.setS7w(lid.getS7w());
			result.setS8r(lid.getS8r());
			result.setS8w(lid.getS8w());			
		}
		else {
			result.setUserID("");
			result.setUserName("");
			result.setUserType(0);
			
			result.setS1r(0);
			result.setS1w(0);
			result.setS2r(0);
			result.setS2w(0);
			result.setS3r(0);
			result.setS3w(0);
			result.setS4r(0);
			result.setS4w(0);
			result.setS5r(0);
			result.setS5w(0);
			result.setS6r(0);
			result.setS6w(0);
			result.setS7r(0);
			result.setS7w(0);
			result.setS8r(0);
			result.setS8w(0);
		}
		
	      		
		return result;
	}
	

	   /**
	    * Applies each posted DefaultInfoDTO to the master, material and device tables in that
	    * order.
	    */
	   @CrossOrigin("*")
		@PostMapping("/nhweb/reg-default-info.nhweb")
		public Map<String, String> regDefaultInfo(
				@RequestBody DefaultInfoDTO[] diList
		  	) throws Exception
		{		
			Map<String, String> result =new HashMap<>();	      

			// "OK" is put in the map before any update runs; an exception from any update stops
			// the loop, so later items are not processed and the map is not returned.
			result.put("result", "OK");
				
	        for(DefaultInfoDTO dd: diList)
	        {
	    		nhApiService.updateTblSiloMaster(dd);
	
	    		nhApiService.updateTblSiloMaterial(dd);
	    		
	    		nhApiService.updateTblSiloDeviceInfo(dd);
	        }
		    
		    return result;
		}
	   
	   
	   /**
	    * Returns the greatest last receive time across all master silos, found by string
	    * comparison of the yyyyMMddHHmmss values.
	    */
	   @CrossOrigin("*")
		@GetMapping("/nhweb/req_last_rx_time.nhweb")
		public String reqLastRxTime(
		  	) throws Exception
		{	
			List<TblSiloMasterDTO> list = nhApiService.getSiloMasterList();
			
			// The fixed seed is returned unchanged when the list is empty or no silo has a later
			// time.
			String rxTimeStr = "20000101000000";
			
	        for(TblSiloMasterDTO siloMaster: list)
	        {

    			String res = nhApiService.getLastRxTime(siloMaster.getSiloID());
    			if(rxTimeStr.compareTo(res) < 0) {
    				rxTimeStr = res;
    			}
	        }
	        
		    return rxTimeStr;
		}


	   @CrossOrigin("*")
		@GetMapping("/nhweb/list-silo-option.nhweb")
		public List<SiloListInfoDTO> listSiloOption(
		) throws Exception
		{	
		   // Silo option rows come straight from the service with no filtering or reshaping here.
		   List<SiloListInfoDTO> res = nhApiService.listSiloOption();
		    
		    return res;
		}



	    @ApiOperation(value = "NHIF-S11", notes = "REALTIME EVENT DATA 요청")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
		@GetMapping("/nhweb/req_event_update.nhweb")
	    public List<TblSiloEventDTO> reqEventUpdate(
		  	) throws Exception
		{	
		   // Event rows for the realtime update come straight from the service, unchanged.
		   List<TblSiloEventDTO> res = nhApiService.reqEventUpdate();
		    
		    return res;
		}
		
	   
	   
		@ApiOperation(value = "NHIF-S12", notes = "공지사항 LIST")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
		@CrossOrigin("*")
		@GetMapping("/nhweb/list-notice-info.nhweb")
		public List<TblSiloNoticeBoardDTO> listNoticeInfo(
				) throws Exception
		{
				// The notice list is returned as the service provides it.
				List<TblSiloNoticeBoardDTO> res = nhApiService.getTblSiloNoticeBoardDTO();  
			    
			    return res;
		}
		
	   
	   
	    @ApiOperation(value = "NHIF-S13", notes = "LiDAR Spec")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
		@GetMapping("/nhweb/lidar-spec.nhweb")
		public TblSiloDeviceInfoDTO lidarSpec(
	    		@ApiParam(value = "사일로구분", required = true,example = "101") @RequestParam int siloID
	    		) throws Exception
		{		
			// Returns the device record for the silo exactly as the service gives it, so a silo
			// with no device record yields whatever the service returns for that case.
			TblSiloDeviceInfoDTO sdid = nhApiService.getTblSiloDeviceInfoDTO(siloID);					
		    
		    return sdid;
		}
	    
	    
	    // 아래 기능은 관리자 웹페이지 기능

	    @ApiOperation(value = "NHIF-A01", notes = "관리자 메뉴 : 사용자 정보 리스트")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
		@GetMapping("/nhadmin/list-user-info.nhweb")
	    public List<TblSiloUserInfoDTO> adminListUserInfo(
		  	) throws Exception
		{	
		   // The user list is returned as the service provides it.
		   List<TblSiloUserInfoDTO> res = nhApiService.getTblSiloUserInfoDTO();
		    
		    return res;
		}
	    
	    

	    @ApiOperation(value = "NHIF-A03", notes = "관리자 메뉴 : 공지사항 정보 리스트")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
		@GetMapping("/nhadmin/list-notice-info.nhweb")
	    public List<TblSiloNoticeBoardDTO> adminListNoticeInfo(
		  	) throws Exception
		{	
		   // This admin notice list comes from a separate service method from the one behind
		   // /nhweb/list-notice-info.
		   List<TblSiloNoticeBoardDTO> res = nhApiService.getAdminTblSiloNoticeBoardDTO();
		    
		    return res;
		}

	    
	    @ApiOperation(value = "NHIF-A04", notes = "관리자 메뉴 : 사용자 정보 UPDATE")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
		@GetMapping("/nhadmin/save-user-info.nhweb")
	    public String saveUserInfo(
	    		@ApiParam(value = "USER KEY", required = true,example = "1") @RequestParam int userIndex,
	    		@ApiParam(value = "USER ID", required = true,example = "admin") @RequestParam String user_id,
	    		@ApiParam(value = "USER NAME", required = true,example = "관리자") @RequestParam String user_name,
	    		@ApiParam(value = "USER PWD", required = true,example = "*****") @RequestParam String user_pwd,
	    		@ApiParam(value = "USER GRADE", required = true,example = "admin") @RequestParam String user_grade
		  	) throws Exception
		{	
		    // All five values are passed to the service without checks; "OK" is returned once the
		    // call finishes without an exception.
		    nhApiService.saveUserInfo(userIndex, user_id, user_name, user_pwd, user_grade);
		    
		    return "OK";
		}


	    @ApiOperation(value = "NHIF-A05", notes = "관리자 메뉴 : 사용자 정보 DELETE")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
		@GetMapping("/nhadmin/delete-user-info.nhweb")
	    public String deleteUserInfo(
	    		@ApiParam(value = "USER KEY", required = true,example = "1") @RequestParam int userIndex
		  	) throws Exception
		{	
		    // Deletes by user index through the service and reports "OK" when no exception is
		    // thrown.
		    nhApiService.deleteUserInfo(userIndex);
		    
		    return "OK";
		}

	    
	    
	    @ApiOperation(value = "NHIF-A06", notes = "관리자 메뉴 : 사용자 권한 저장")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
		@GetMapping("/nhadmin/save-user-auth.nhweb")
	    public String saveUserAuth(
	    		@ApiParam(value = "USER TYPE", required = true,example = "1") @RequestParam int userType,
	    		@ApiParam(value = "s1r", required = true,example = "1") @RequestParam int s1r,
	    		@ApiParam(value = "s1w", required = true,example = "1") @RequestParam int s1w,
	    		@ApiParam(value = "s2r", required = true,example = "1") @RequestParam int s2r,
	    		@ApiParam(value = "s2w", required = true,example = "1") @RequestParam int s2w,
	    		@ApiParam(value = "s3r", required = true,example = "1") @RequestParam int s3r,
	    		@ApiParam(value = "s3w", required = true,example = "1") @RequestParam int s3w,
	    		@ApiParam(value = "s4r", required = true,example = "1") @RequestParam int s4r,
	    		@ApiParam(value = "s4w", required = true,example = "1") @RequestParam int s4w,
	    		@ApiParam(value = "s5r", required = true,example = "1") @RequestParam int s5r,
	    		@ApiParam(value = "s5w", required = true,example = "1") @RequestParam int s5w,
	    		@ApiParam(value = "s6r", required = true,example = "1") @RequestParam int s6r,
	    		@ApiParam(value = "s6w", required = true,example = "1") @RequestParam int s6w,
	    		@ApiParam(value = "s7r", required = true,example = "1") @RequestParam int s7r,
	    		@ApiParam(value = "s7w", required = true,example = "1") @RequestParam int s7w,
	    		@ApiParam(value = "s8r", required = true,example = "1") @RequestParam int s8r,
	    		@ApiParam(value = "s8w", required = true,example = "1") @RequestParam int s8w
		  	) throws Exception
		{	

		    // The 16 flags go to the service in the fixed order s1r, s1w through s8r, s8w, so this
		    // argument order must match the service's parameter order for read and write rights to
		    // stay paired.
		    nhApiService.setUserAuth(
		    		userType,
		    		s1r,s1w,s2r,s2w,s3r,s3w,s4r,s4w,s5r,s5w,s6r,s6w,s7r,s7w,s8r,s8w
		    		);
		    
		    return "OK";
		}

	    
		   
	    @ApiOperation(value = "NHIF-A07", notes = "관리자 메뉴 : 사용자 권한 읽기")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
	    @GetMapping("/nhadmin/load-user-auth.nhweb")
	    public TblSiloUserAuthDTO loadUserAuth(
	    		@ApiParam(value = "USER TYPE", required = true,example = "1") @RequestParam int userType
		  	) throws Exception
		{        
			// The stored permission flags for one user type are returned exactly as the service
			// gives them.
			return nhApiService.getUserAuth(userType);
		}
	    

	    
	    @ApiOperation(value = "NHIF-A08", notes = "관리자 메뉴 : 게시물 삭제")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
	    @GetMapping("/nhadmin/delete-nb-info.nhweb")
	    String deleteNBInfo(
	    		@ApiParam(value = "게시물 INDEX", required = true,example = "1") @RequestParam int idx
		  	) throws Exception
		{        
	    	// The notice is removed by its index, and "OK" is returned when no exception is
	    	// thrown.
	    	nhApiService.deleteNBInfo(idx);
	    	
			return "OK";
		}	    

	    
	    
	    @ApiOperation(value = "NHIF-A09", notes = "관리자 메뉴 : 게시물 불러오기")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
	    @GetMapping("/nhadmin/load-nb-info.nhweb")
	    TblSiloNoticeBoardDTO loadNBInfo(
	    		@ApiParam(value = "게시물 INDEX", required = true,example = "1") @RequestParam int idx
		  	) throws Exception
		{        
			// The notice with this index is returned as the service gives it.
			return nhApiService.loadNBInfo(idx);
		}
	    
	    
	    
	    @ApiOperation(value = "NHIF-A10", notes = "관리자 메뉴 : 게시물 저장하기")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
	    @GetMapping("/nhadmin/save-nb-info.nhweb")
	    String saveNBInfo(
	    		@ApiParam(value = "게시물 INDEX", required = true,example = "1") @RequestParam int idx,
	    		@ApiParam(value = "게시물 INDEX", required = true,example = "1") @RequestParam String title,
	    		@ApiParam(value = "게시물 INDEX", required = true,example = "1") @RequestParam String userID,
	    		@ApiParam(value = "게시물 INDEX", required = true,example = "1") @RequestParam String regdatetime,
	    		@ApiParam(value = "게시물 INDEX", required = true,example = "1") @RequestParam String content
	    		
		  	) throws Exception
		{        
	    	// The literal token <LF> in the content is turned into CR LF line breaks before
	    	// storing, so multi-line text can be sent in a single request parameter.
	    	String nc = content.replace("<LF>","\r\n");
	    	if(idx==0)	// createNBInfo
	    	{
	    		nhApiService.createNBInfo(title, userID, regdatetime, nc);
	    	}
	    	else {
	    		// Any nonzero idx updates the existing notice with that index.
	    		nhApiService.updateNBInfo(idx, title, userID, regdatetime, nc);
	    	}
			return "OK";
		}	    
	    
	    
	    
	    @ApiOperation(value = "NHIF-A11", notes = "관리자 메뉴 : 환경설정 - 지사 정보 불러오기")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
	    @GetMapping("/nhadmin/load-branch-info.nhweb")
	    TblSiloBranchInfoDTO loadBranchInfo(
	    		@ApiParam(value = "지사코드", required = true,example = "20XX") @RequestParam String branchCode
		  	) throws Exception
		{        
	    	// The branch record for the given code is returned as the service gives it.
	    	return nhApiService.loadBranchInfo(branchCode);
		}	    

	    
	    @ApiOperation(value = "NHIF-A12", notes = "관리자 메뉴 : 환경설정 저장하기")
	    @ApiResponses({
	        @ApiResponse(code = 200, message = "OK~!"),
	        @ApiResponse(code = 404, message = "page not found!!!")
	    })
	    @CrossOrigin("*")
	    @GetMapping("/nhadmin/save-branch-info.nhweb")
		String saveBranchInfo(
	    		@ApiParam(value = "지사코드", required = true,example = "20XX") @RequestParam String branchCode,
	    		@ApiParam(value = "관리자 web url", required = true,example = "http://....") @RequestParam String adminUrl
		  	) throws Exception
		{        
	    	// The branch code and admin URL are stored through the service; the response is "OK"
	    	// when no exception is thrown.
	    	nhApiService.updateBranchInfo(branchCode, adminUrl);
	    	
			return "OK";
		}
	    
	    

	    /**
	     * Parses a yyyyMMdd string, adds years, then months, then days through Calendar, and
	     * formats the result as yyyyMMdd again. Example: adding -1 day to the first of a month
	     * gives the last day of the previous month. Parsing is lenient, and text that cannot be
	     * parsed makes it throw ParseException.
	     */
	    private static String AddDate(String strDate, int year, int month, int day) throws Exception {

	    	SimpleDateFormat dtFormat = new SimpleDateFormat("yyyyMMdd");
	        Calendar cal = Calendar.getInstance();
	        Date dt = dtFormat.parse(strDate);
	        cal.setTime(dt);
	        // The fields are added in this order, so a month change is applied before the day
	        // change.
	        cal.add(Calendar.YEAR, year);
	        cal.add(Calendar.MONTH, month);
	        cal.add(Calendar.DATE, day);

	        return dtFormat.format(cal.getTime());
	    }
	   
	    /**
	     * Scales volume by ratio and by the empty share of a 24-unit height: (24 - height) / 24.
	     * Example: height 6, volume 30.0 and ratio 0.8 give 18 / 24 * 30.0 * 0.8 = 18.0.
	     */
	    private static double getRemainVolume(double height, double volume, double ratio) {
	    	// Heights above 24 are capped, so the result is never negative and a height of 24 or
	    	// more gives 0.0. Heights below zero are not capped and give more than volume times
	    	// ratio.
	    	if(height > 24)	//clamp height to 24
	    	{	
	    		height = 24;
	    	}
	    	
	    	return (24-height)/24* volume * ratio;
	    	
	    }

}
