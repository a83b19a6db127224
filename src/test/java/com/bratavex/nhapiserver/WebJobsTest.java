/*
 * Exercises the nhweb read endpoints and the standard-info save end to end: each test seeds rows
 * with sql, calls one endpoint and checks the JSON it returns. The checks pin the rules for
 * missing data, such as defaults when a silo lacks material, device, status or sensor rows, zeros
 * for days without readings and values carried between hours. Sensor times are yyyyMMddHHmmss
 * strings, and several endpoints pick readings by a query day plus an hour such as 06, comparing
 * them with the same hour on the day before.
 */
package com.bratavex.nhapiserver;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class WebJobsTest extends DbTestBase {

	@Test
	void healthCheckGivesToday() throws Exception {
		// Expected as today's date in yyyy/MM/dd form, from the test JVM's default clock and zone.
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
		call("/nhweb/health-check.nhweb").andExpect(jsonPath("$.healthInfo").value(today));
	}

	@Test
	void dashboardTakesRemainAmountAndStateByTheRules() throws Exception {
		// Master rows are silo ID, device name, type, volume and size; status rows are silo,
		// average height and remaining amount; sensor rows are silo, reception time, average
		// height, remaining amount and filename; event rows are silo, alarm type, occur time and
		// release time.
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,2),(2,'S2',1,40,3),(3,'S3',2,50,1),(4,'S4',1,60,1)",
				"INSERT INTO tbl_silo_material (silo_id, material_name, material_ratio, safe_stock, warning_stock)"
						+ " VALUES (1,'Corn',0.7,5000,2000),(2,'Wheat',0.8,0,0),(3,'Soy',0.6,0,0)",
				"INSERT INTO tbl_silo_status VALUES (1,2,500),(2,0,0)",
				"INSERT INTO tbl_silo_sensor_info VALUES (1,'20261101000000',9,9999,''),(2,'20261101000000',3,700,''),"
						+ "(2,'20261102000000',0,0,''),(3,'20261101000000',4,900,'')",
				"INSERT INTO tbl_silo_event VALUES (1,2,'20261101000000',NULL),(2,4,'20261101000000',''),"
						+ "(3,2,'20261101000000','20261101010000')");
		// remainAmount: silo 1 expects its status value 500 over its sensor 9999; silo 2's status
		// row is 0, and it expects 700 from its older reading, not the newer zero one; silo 3 has
		// only a 900 reading; silo 4 has nothing and expects 0. State: silos 1 and 2 have events
		// with a NULL or empty release time and expect 3 and 2; silo 3's event is released and
		// silo 4 has none, so both expect 0. Silo 4 has no material row and expects an empty name
		// and ratio 0.
		call("/nhweb/dashboard-info.nhweb")
				.andExpect(jsonPath("$[*].remainAmount", contains(500.0, 700.0, 900.0, 0.0)))
				.andExpect(jsonPath("$[*].state", contains(3, 2, 0, 0)))
				.andExpect(jsonPath("$[3].materialName").value(""))
				.andExpect(jsonPath("$[3].materialRatio").value(0.0))
				.andExpect(jsonPath("$[0].deviceName").value("S1"))
				.andExpect(jsonPath("$[0].siloVolume").value(30.0))
				.andExpect(jsonPath("$[0].siloSize").value(2))
				.andExpect(jsonPath("$[0].materialName").value("Corn"))
				.andExpect(jsonPath("$[0].materialRatio").value(0.7))
				.andExpect(jsonPath("$[0].safeStock").value(5000.0))
				.andExpect(jsonPath("$[0].warningStock").value(2000.0));
	}

	@Test
	void hourlyHistoryTakesFirstReadingAndCarriesThePreviousValue() throws Exception {
		// The device row gives hopper height 5 and total height 20; there are readings on the day
		// before and on the query day, two of them in the same hour.
		sql("INSERT INTO tbl_silo_device_info VALUES (1,0,5,20,0,0)",
				"INSERT INTO tbl_silo_sensor_info VALUES (1,'20261109200000',3,300,''),(1,'20261109230000',0,0,''),"
						+ "(1,'20261110031000',4,400,'f1'),(1,'20261110034000',9,900,'f2'),(1,'20261110150000',5,500,'f3')");
		// Hour 0 carries 300 from the day before rather than that day's later zero reading, and
		// hour 2 still carries height 3. Hour 3 takes its first reading (400, file f1), not the
		// later 900 one, and that value carries through hour 14, seen as height 4. Hour 15 takes
		// 500, which carries to hour 23, where totalHeight 25 equals hopper 5 plus total 20 from
		// the device row.
		call("/nhweb/list-history.nhweb?queryDate=20261110&siloID=1")
				.andExpect(jsonPath("$", hasSize(24)))
				.andExpect(jsonPath("$[0].remainAmount").value(300.0))
				.andExpect(jsonPath("$[2].avgHeight").value(3.0))
				.andExpect(jsonPath("$[3].remainAmount").value(400.0))
				.andExpect(jsonPath("$[3].imageFilename").value("f1"))
				.andExpect(jsonPath("$[14].avgHeight").value(4.0))
				.andExpect(jsonPath("$[15].remainAmount").value(500.0))
				.andExpect(jsonPath("$[23].remainAmount").value(500.0))
				.andExpect(jsonPath("$[23].totalHeight").value(25.0));
		// For the day after the current date, hour 0 is expected at zero rather than a value
		// carried from earlier readings.
		String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		call("/nhweb/list-history.nhweb?queryDate=" + tomorrow + "&siloID=1")
				.andExpect(jsonPath("$[0].avgHeight").value(0.0))
				.andExpect(jsonPath("$[0].remainAmount").value(0.0));
	}

	@Test
	void standardInfoFiltersByTypeAndGivesDefaults() throws Exception {
		// Silo 1 gets material and device rows; silo 3, also of type 1, has neither, which tests
		// the defaults.
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,2),(2,'S2',2,40,3),(3,'S3',1,50,1)",
				"INSERT INTO tbl_silo_material VALUES (1,'M1','Corn',0.7,4,0,10,5,'20261101120000','kim')",
				"INSERT INTO tbl_silo_device_info VALUES (1,11,6,21,3,2)");
		// siloType 0 is expected to return every silo in ID order, and type 1 only silos 1 and 3.
		call("/nhweb/default-info.nhweb?siloType=0").andExpect(jsonPath("$[*].siloID", contains(1, 2, 3)));
		// For silo 3, which has no material or device row, the expected defaults are an empty code
		// and edit time, material group 1, hopper height 5, total height 20 and radius 4.5.
		call("/nhweb/default-info.nhweb?siloType=1")
				.andExpect(jsonPath("$[*].siloID", contains(1, 3)))
				.andExpect(jsonPath("$[0].materialCode").value("M1"))
				.andExpect(jsonPath("$[0].materialGroup").value(4))
				.andExpect(jsonPath("$[0].siloSize").value(2))
				.andExpect(jsonPath("$[0].editTime").value("20261101120000"))
				.andExpect(jsonPath("$[0].editUserID").value("kim"))
				.andExpect(jsonPath("$[0].hopperHeight").value(6.0))
				.andExpect(jsonPath("$[0].usagePerDay").value(2.0))
				.andExpect(jsonPath("$[1].materialCode").value(""))
				.andExpect(jsonPath("$[1].materialGroup").value(1))
				.andExpect(jsonPath("$[1].editTime").value(""))
				.andExpect(jsonPath("$[1].hopperHeight").value(5.0))
				.andExpect(jsonPath("$[1].totalHeight").value(20.0))
				.andExpect(jsonPath("$[1].radius").value(4.5));
	}

	@Test
	void standardInfoSaveStoresMasterMaterialAndDeviceValues() throws Exception {
		// Both silos start as type 1, and only silo 1 has material and device rows, so the save
		// must also create the rows that silo 2 lacks.
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,2),(2,'S2',1,40,3)",
				"INSERT INTO tbl_silo_material (silo_id, material_name) VALUES (1,'Old')",
				"INSERT INTO tbl_silo_device_info VALUES (1,1,1,1,1,1)");
		String body = "[{\"siloID\":1,\"deviceName\":\"N1\",\"materialCode\":\"C1\",\"materialName\":\"Corn\",\"siloVolume\":33,"
				+ "\"materialRatio\":0.9,\"materialGroup\":5,\"cylinderVolume\":7,\"hopperHeight\":3,\"totalHeight\":18,"
				+ "\"radius\":2.5,\"safeStock\":100,\"warningStock\":50,\"siloSize\":4,\"siloType\":2,\"usagePerDay\":1.5},"
				+ "{\"siloID\":2,\"deviceName\":\"N2\",\"materialCode\":\"C2\",\"materialName\":\"Soy\",\"siloVolume\":44,"
				+ "\"materialRatio\":0.5,\"materialGroup\":6,\"cylinderVolume\":8,\"hopperHeight\":4,\"totalHeight\":19,"
				+ "\"radius\":3.5,\"safeStock\":200,\"warningStock\":60,\"siloSize\":5,\"siloType\":2,\"usagePerDay\":2.5}]";
		// This POST bypasses call and answers a JSON object whose result is OK, instead of plain
		// text.
		mvc.perform(post("/nhweb/reg-default-info.nhweb").contentType(MediaType.APPLICATION_JSON).content(body))
				.andExpect(jsonPath("$.result").value("OK"));
		// Reading with type 2 shows that the saved siloType changed both silos from type 1; each
		// value comes back in ID order.
		call("/nhweb/default-info.nhweb?siloType=2")
				.andExpect(jsonPath("$[*].deviceName", contains("N1", "N2")))
				.andExpect(jsonPath("$[*].materialName", contains("Corn", "Soy")))
				.andExpect(jsonPath("$[*].siloSize", contains(4, 5)))
				.andExpect(jsonPath("$[*].siloVolume", contains(33.0, 44.0)))
				.andExpect(jsonPath("$[*].materialGroup", contains(5, 6)))
				.andExpect(jsonPath("$[*].materialRatio", contains(0.9, 0.5)))
				.andExpect(jsonPath("$[*].safeStock", contains(100.0, 200.0)))
				.andExpect(jsonPath("$[*].warningStock", contains(50.0, 60.0)))
				.andExpect(jsonPath("$[*].cylinderVolume", contains(7.0, 8.0)))
				.andExpect(jsonPath("$[*].totalHeight", contains(18.0, 19.0)));
		// Silo 2 had no device row before the save, so these values can only come from it.
		call("/nhweb/lidar-spec.nhweb?siloID=2")
				.andExpect(jsonPath("$.hopperHeight").value(4.0))
				.andExpect(jsonPath("$.radius").value(3.5))
				.andExpect(jsonPath("$.usagePerDay").value(2.5));
	}

	@Test
	void lidarSpecGivesTheDeviceValues() throws Exception {
		// Device columns are silo ID, cylinder volume, hopper height, total height, radius and
		// usage per day.
		sql("INSERT INTO tbl_silo_device_info VALUES (7,10,5,20,4.5,2)");
		call("/nhweb/lidar-spec.nhweb?siloID=7")
				.andExpect(jsonPath("$.siloID").value(7))
				.andExpect(jsonPath("$.cylinderVolume").value(10.0))
				.andExpect(jsonPath("$.totalHeight").value(20.0));
	}

	@Test
	void stockByMaterialOrdersGroupsAndFiltersByName() throws Exception {
		// Six type-1 silos except silo 3, which is type 2; silo 5 has no material row, silo 6 no
		// device row, and only silo 3 has usagePerDay 2 and readings, two in hour 06 of the day
		// before and two on the query day.
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,1),(2,'S2',1,30,1),(3,'S3',2,30,1),(4,'S4',1,30,1),"
						+ "(5,'S5',1,30,1),(6,'S6',1,30,1)",
				"INSERT INTO tbl_silo_material (silo_id, material_name, material_group) VALUES"
						+ " (1,'Corn',0),(2,'Wheat',3),(3,'Corn',1),(4,'Soy',12),(6,'Rye',2)",
				"INSERT INTO tbl_silo_device_info VALUES (1,0,0,0,0,0),(2,0,0,0,0,0),(3,0,0,0,0,2),(4,0,0,0,0,0)",
				"INSERT INTO tbl_silo_sensor_info VALUES (3,'20261109060500',1,8000,''),(3,'20261109063000',1,1,''),"
						+ "(3,'20261110061000',1,6000,''),(3,'20261110120000',1,10,'')");
		// The expected order matches material groups 1, 2, 3, 12 and then 0, and silo 5, with no
		// material row, is left out. Silo 3 takes the first reading of hour 06 on each day: 8000
		// the day before and 6000 on the query day, so the difference is 6000 - 8000 = -2000, and
		// with usagePerDay 2 it expects 3 available days. Silo 6 has no device row and silo 2 has
		// usagePerDay 0; both expect 0 days.
		call("/nhweb/by-material.nhweb?queryMaterial=0&queryDate=20261110&queryTime=06")
				.andExpect(jsonPath("$[*].siloID", contains(3, 6, 2, 4, 1)))
				.andExpect(jsonPath("$[0].previousStock").value(8000.0))
				.andExpect(jsonPath("$[0].currentStock").value(6000.0))
				.andExpect(jsonPath("$[0].difference").value(-2000.0))
				.andExpect(jsonPath("$[0].availableDays").value(3.0))
				.andExpect(jsonPath("$[0].siloType").value(2))
				.andExpect(jsonPath("$[1].availableDays").value(0.0))
				.andExpect(jsonPath("$[2].availableDays").value(0.0));
		// Filtering by name keeps only the two silos with that material, still in group order 1
		// then 0.
		call("/nhweb/by-material.nhweb?queryMaterial=Corn&queryDate=20261110&queryTime=06")
				.andExpect(jsonPath("$[*].siloID", contains(3, 1)));
	}

	@Test
	void stockBySiloGivesStockHeightsAndRatios() throws Exception {
		// Silo 1 has material, device and one 06:00 reading on each of the two days; silo 2 has
		// only a device row; silo 3 has nothing.
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,1),(2,'S2',2,40,1),(3,'S3',1,50,1)",
				"INSERT INTO tbl_silo_material (silo_id, material_name, material_type) VALUES (1,'Corn',2)",
				"INSERT INTO tbl_silo_device_info VALUES (1,0,5,20,0,2),(2,0,6,22,0,0)",
				"INSERT INTO tbl_silo_sensor_info VALUES (1,'20261109060000',8,9000,''),(1,'20261110060000',7,6000,'')");
		// Silo 1 expects prvStock 9000 from the day before at 06, weight 6000 and avgHeight 7 from
		// the query day, hopperHeight 5, and cylinderHeight 20, which is the device row's total
		// height; with usagePerDay 2 it expects 3 available days and a usage ratio of 20. Silo 2
		// has no material or readings and expects an empty name and weight 0. Silo 3 has no device
		// row and expects hopper height 0 and 0 days, unlike default-info, which gives 5 in that
		// case.
		call("/nhweb/by-silo.nhweb?queryDate=20261110&queryTime=06")
				.andExpect(jsonPath("$[0].prvStock").value(9000.0))
				.andExpect(jsonPath("$[0].weight").value(6000.0))
				.andExpect(jsonPath("$[0].avgHeight").value(7.0))
				.andExpect(jsonPath("$[0].hopperHeight").value(5.0))
				.andExpect(jsonPath("$[0].cylinderHeight").value(20.0))
				.andExpect(jsonPath("$[0].availableDays").value(3.0))
				.andExpect(jsonPath("$[0].usageRatio").value(20.0))
				.andExpect(jsonPath("$[0].materialType").value(2))
				.andExpect(jsonPath("$[0].materialName").value("Corn"))
				.andExpect(jsonPath("$[1].materialName").value(""))
				.andExpect(jsonPath("$[1].weight").value(0.0))
				.andExpect(jsonPath("$[2].hopperHeight").value(0.0))
				.andExpect(jsonPath("$[2].availableDays").value(0.0));
	}

	@Test
	void stockByDateAveragesEachDay() throws Exception {
		// Silo 1 has two readings on the middle day of the range; silo 2's reading on the same day
		// must not be averaged in.
		sql("INSERT INTO tbl_silo_sensor_info VALUES (1,'20261110010000',2,200,''),(1,'20261110020000',4,400,''),"
				+ "(2,'20261110010000',9,900,'')");
		// Each day of the range gets an entry, and days without readings give 0; the middle day
		// averages 200 and 400 to 300, and heights 2 and 4 to 3.
		call("/nhweb/by-date.nhweb?startDate=20261109&endDate=20261111&siloID=1")
				.andExpect(jsonPath("$[*].queryDate", contains("20261109", "20261110", "20261111")))
				.andExpect(jsonPath("$[*].stockAmount", contains(0.0, 300.0, 0.0)))
				.andExpect(jsonPath("$[1].avgHeight").value(3.0));
		// With the start after the end, only the start day is expected; the preemptive timeout
		// fails the test after ten seconds instead of hanging if the day walk never stops.
		assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> call("/nhweb/by-date.nhweb?startDate=20261111&endDate=20261109&siloID=1")
						.andExpect(jsonPath("$[*].queryDate", contains("20261111"))));
	}

	@Test
	void yearlyGraphReadsThe8thAt06() throws Exception {
		// Readings on the 8th of three months in the queried year and of January in the next year;
		// the March one is at 07:00 rather than 06.
		sql("INSERT INTO tbl_silo_sensor_info VALUES (1,'20250108060500',1,1000,''),(1,'20250208061000',1,800,''),"
				+ "(1,'20250308070000',1,700,''),(1,'20260108060000',1,300,'')");
		// Each month's slot takes the reading at hour 06 on the 8th of the next month. January
		// gets February's 800, and its usage is 1000 - 800 = 200, using January's own reading.
		// February gets 0 because the March reading is at 07:00. December gets 300 from January of
		// the next year.
		call("/nhweb/graph-history.nhweb?queryYear=2025&siloID=1")
				.andExpect(jsonPath("$", hasSize(12)))
				.andExpect(jsonPath("$[0].monthEndStock").value(800.0))
				.andExpect(jsonPath("$[0].sumOfUsage").value(200.0))
				.andExpect(jsonPath("$[1].monthEndStock").value(0.0))
				.andExpect(jsonPath("$[11].monthEndStock").value(300.0));
	}

	@Test
	void alarmHistoryFiltersByResultAndType() throws Exception {
		// Silo 1's alarm starts before the range and is never released; silo 2's starts inside it
		// with an empty release time; silos 3 and 4 are released inside the range; silo 5's is
		// released a month before it. Silos 1 and 4 have type 2 and the rest type 4.
		sql("INSERT INTO tbl_silo_event VALUES (1,2,'20261105000000',NULL),(2,4,'20261110010000',''),"
				+ "(3,4,'20261110020000','20261110030000'),(4,2,'20261111000000','20261111010000'),"
				+ "(5,4,'20261001000000','20261001010000')");
		String url = "/nhweb/alarm-history.nhweb?startDate=20261110&endDate=20261111";
		// Result 0 with type 0 expects silos 1 to 4: silo 1 counts even though it began before the
		// start, and silo 5, released before the range, is left out.
		call(url + "&eventResult=0&eventType=0").andExpect(jsonPath("$[*].siloID", contains(1, 2, 3, 4)));
		// Type 4 keeps only silos 2 and 3 of those.
		call(url + "&eventResult=0&eventType=4").andExpect(jsonPath("$[*].siloID", contains(2, 3)));
		// Result 1 keeps the released alarms, silos 3 and 4.
		call(url + "&eventResult=1&eventType=0").andExpect(jsonPath("$[*].siloID", contains(3, 4)));
		call(url + "&eventResult=1&eventType=4")
				.andExpect(jsonPath("$[*].siloID", contains(3)))
				.andExpect(jsonPath("$[0].alarmDatetime").value("20261110020000"))
				.andExpect(jsonPath("$[0].releaseDatetime").value("20261110030000"))
				.andExpect(jsonPath("$[0].alarmType").value(4));
		// Result 2 keeps those with a NULL or empty release time, silos 1 and 2, and type 2 then
		// narrows them to silo 1.
		call(url + "&eventResult=2&eventType=0").andExpect(jsonPath("$[*].siloID", contains(1, 2)));
		call(url + "&eventResult=2&eventType=2").andExpect(jsonPath("$[*].siloID", contains(1)));
	}

	@Test
	void stockByDateAndSiloComparesWithTheDayBefore() throws Exception {
		// Silo 1 has readings at 06:00 on the day before the range and on each of its two days;
		// silo 2 has no readings and no material.
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,1),(2,'S2',1,30,1)",
				"INSERT INTO tbl_silo_material (silo_id, material_name) VALUES (1,'Corn')",
				"INSERT INTO tbl_silo_sensor_info VALUES (1,'20261109060000',1,900,''),(1,'20261110060000',1,700,''),"
						+ "(1,'20261111060000',1,600,'')");
		// siloID 0 lists every silo for each day, silo by silo, with qryDate in month/day form.
		// previousStock is the 06 reading of the day before each date, 900 and then 700, so the
		// differences are 700 - 900 = -200 and 600 - 700 = -100. Silo 2 has no readings or
		// material and expects zeros and an empty name.
		call("/nhweb/by-material-list.nhweb?siloID=0&startDate=20261110&endDate=20261111")
				.andExpect(jsonPath("$[*].siloID", contains(1, 1, 2, 2)))
				.andExpect(jsonPath("$[*].qryDate", contains("11/10", "11/11", "11/10", "11/11")))
				.andExpect(jsonPath("$[*].previousStock", contains(900.0, 700.0, 0.0, 0.0)))
				.andExpect(jsonPath("$[*].difference", contains(-200.0, -100.0, 0.0, 0.0)))
				.andExpect(jsonPath("$[0].materialName").value("Corn"))
				.andExpect(jsonPath("$[2].materialName").value(""));
		// A nonzero siloID narrows the list to that silo's two days.
		call("/nhweb/by-material-list.nhweb?siloID=2&startDate=20261110&endDate=20261111")
				.andExpect(jsonPath("$[*].siloID", contains(2, 2)));
	}

	@Test
	void lastReceptionTimeIsTheNewestOverAllSilos() throws Exception {
		// Silo 2's newest reading is inserted before its older one, and silo 3 has no readings.
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,1),(2,'S2',1,30,1),(3,'S3',1,30,1)",
				"INSERT INTO tbl_silo_sensor_info VALUES (1,'20261110060000',1,1,''),(2,'20261112060000',1,1,''),"
						+ "(2,'20261111060000',1,1,'')");
		// The body is the plain time string of the newest reading over all silos, not of the last
		// inserted row.
		call("/nhweb/req_last_rx_time.nhweb").andExpect(content().string("20261112060000"));
	}

	@Test
	void siloOptionsGiveVolumeAndMaterial() throws Exception {
		sql("INSERT INTO tbl_silo_master VALUES (1,'S1',1,30,1),(2,'S2',1,40,1)",
				"INSERT INTO tbl_silo_material (silo_id, material_name) VALUES (1,'Corn')");
		// Silo 2 has no material row but still appears, in ID order.
		call("/nhweb/list-silo-option.nhweb")
				.andExpect(jsonPath("$[*].siloID", contains(1, 2)))
				.andExpect(jsonPath("$[*].siloVolume", contains(30.0, 40.0)))
				.andExpect(jsonPath("$[0].materialName").value("Corn"));
	}

	@Test
	void realtimeEventsAreTheOpenAlarms() throws Exception {
		// Silo 1's release time is NULL and silo 3's is empty, while silo 2's alarm has a release
		// time.
		sql("INSERT INTO tbl_silo_event VALUES (1,2,'20261105000000',NULL),(2,4,'20261106000000','20261106010000'),"
				+ "(3,4,'20261107000000','')");
		// Both a NULL and an empty release time count as open, so silo 2 is left out.
		call("/nhweb/req_event_update.nhweb")
				.andExpect(jsonPath("$[*].siloID", contains(1, 3)))
				.andExpect(jsonPath("$[0].alarmType").value(2))
				.andExpect(jsonPath("$[0].occurTime").value("20261105000000"));
	}

	@Test
	void noticesComeNewestFirst() throws Exception {
		// The older notice is inserted first, so the expected order must come from create_time,
		// not from insertion order.
		sql("INSERT INTO tbl_silo_notice_board (title, content, writer, create_time) VALUES"
				+ " ('Old','a','kim','20261101000000'),('New','b','lee','20261102000000')");
		call("/nhweb/list-notice-info.nhweb")
				.andExpect(jsonPath("$[*].title", contains("New", "Old")))
				.andExpect(jsonPath("$[0].writer").value("lee"))
				.andExpect(jsonPath("$[0].content").value("b"));
	}
}
