/*
 * The class-level transaction is already open when @BeforeEach runs, so the deletions in
 * clearTables are rolled back too, and the database keeps its rows once a test ends. Subclasses
 * seed rows with sql and issue requests with call. MockMvc serves requests on the test thread, so
 * they join the same transaction and see seed rows that were never committed.
 */
package com.bratavex.nhapiserver;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * The whole application on the real MariaDB database nhdb_test; each test starts from empty tables and
 * its rows are rolled back.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/nhdb_test")
@AutoConfigureMockMvc
@Transactional
abstract class DbTestBase {

	@Autowired
	MockMvc mvc;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Each name gets the tbl_silo_ prefix; a table left out here keeps rows that were already in
	 * the database, and the tests would then see them.
	 */
	@BeforeEach
	void clearTables() {
		for (String table : new String[] { "master", "material", "status", "sensor_info", "device_info", "event",
				"user_info", "user_auth", "notice_board", "branch_info" }) {
			jdbc.update("DELETE FROM tbl_silo_" + table);
		}
	}

	/**
	 * Runs the statements in the order given, inside the test transaction; with no arguments it
	 * does nothing.
	 */
	void sql(String... statements) {
		for (String statement : statements) {
			jdbc.update(statement);
		}
	}

	/**
	 * Every request is a GET with no body and must answer 200; the returned actions take further
	 * expectations, while POST requests go through mvc directly.
	 */
	ResultActions call(String url) throws Exception {
		return mvc.perform(get(url)).andExpect(status().isOk());
	}
}
