/*
 * Drives the admin-side endpoints under nhadmin and the login under nhweb against the test
 * database: login, user and rights storage, notices, branch settings and the API docs. Each test
 * seeds or saves data and then reads it back through another endpoint or straight through jdbc, so
 * the checks cover save-and-load round trips. All requests go through call, so each must answer
 * 200, even a failed login.
 */
package com.bratavex.nhapiserver;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AdminJobsTest extends DbTestBase {

	/**
	 * Sixteen flags with mixed values, so swapping any two flags whose values differ would make
	 * the order check in userRightsKeepTheirOrderFromSaveToLoadAndLogin fail.
	 */
	static final String FLAGS = "s1r=1&s1w=0&s2r=0&s2w=1&s3r=1&s3w=1&s4r=0&s4w=0&s5r=1&s5w=0&s6r=0&s6w=1&s7r=1&s7w=1&s8r=0&s8w=1";

	@Test
	void loginGivesUserAndRightsOrTheEmptyUser() throws Exception {
		// The rights row holds user type 2 followed by sixteen flags in which only the first (s1r)
		// and the last (s8w) are 1, so the login check sees both ends of the flag list.
		sql("INSERT INTO tbl_silo_user_info (user_id, user_name, password, user_type) VALUES ('kim','Kim','pw',2)",
				"INSERT INTO tbl_silo_user_auth VALUES (2,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1)");
		call("/nhweb/do-login.nhweb?userID=kim&userPWD=pw")
				.andExpect(jsonPath("$.userID").value("kim"))
				.andExpect(jsonPath("$.userName").value("Kim"))
				.andExpect(jsonPath("$.userType").value(2))
				.andExpect(jsonPath("$.s1r").value(1))
				.andExpect(jsonPath("$.s1w").value(0))
				.andExpect(jsonPath("$.s8w").value(1));
		// A wrong password still answers 200, but with an empty user: a blank userID and zero type
		// and flags.
		call("/nhweb/do-login.nhweb?userID=kim&userPWD=wrong")
				.andExpect(jsonPath("$.userID").value(""))
				.andExpect(jsonPath("$.userType").value(0))
				.andExpect(jsonPath("$.s1r").value(0));
	}

	@Test
	void usersAreCreatedEditedAndDeleted() throws Exception {
		// userIndex 0 creates a new user; user_grade is expected back as userType.
		call("/nhadmin/save-user-info.nhweb?userIndex=0&user_id=kim&user_name=Kim&user_pwd=pw&user_grade=2")
				.andExpect(content().string("OK"));
		call("/nhadmin/list-user-info.nhweb")
				.andExpect(jsonPath("$", hasSize(1)))
				.andExpect(jsonPath("$[0].userID").value("kim"))
				.andExpect(jsonPath("$[0].userType").value(2));
		// The generated id is read from the table, since the save endpoint returns only OK.
		int id = jdbc.queryForObject("SELECT id FROM tbl_silo_user_info", Integer.class);
		// Saving with an existing id must edit that row in place, so the list still holds one
		// user, now with the new name.
		call("/nhadmin/save-user-info.nhweb?userIndex=" + id + "&user_id=lee&user_name=Lee&user_pwd=pw2&user_grade=3");
		call("/nhadmin/list-user-info.nhweb")
				.andExpect(jsonPath("$", hasSize(1)))
				.andExpect(jsonPath("$[0].userName").value("Lee"));
		// The edited credentials and grade must take effect at login.
		call("/nhweb/do-login.nhweb?userID=lee&userPWD=pw2").andExpect(jsonPath("$.userType").value(3));
		call("/nhadmin/delete-user-info.nhweb?userIndex=" + id).andExpect(content().string("OK"));
		call("/nhadmin/list-user-info.nhweb").andExpect(jsonPath("$", hasSize(0)));
	}

	@Test
	void userRightsKeepTheirOrderFromSaveToLoadAndLogin() throws Exception {
		sql("INSERT INTO tbl_silo_user_info (user_id, user_name, password, user_type) VALUES ('kim','Kim','pw',4)");
		// All flags are first saved as 0, so the second save must overwrite the existing rights
		// row for type 4, not just insert one.
		call("/nhadmin/save-user-auth.nhweb?userType=4&" + FLAGS.replace("=1", "=0")).andExpect(content().string("OK"));
		call("/nhadmin/save-user-auth.nhweb?userType=4&" + FLAGS).andExpect(content().string("OK"));
		String load = call("/nhadmin/load-user-auth.nhweb?userType=4").andExpect(jsonPath("$.userType").value(4))
				.andReturn().getResponse().getContentAsString();
		String login = call("/nhweb/do-login.nhweb?userID=kim&userPWD=pw").andReturn().getResponse().getContentAsString();
		// Each pair such as s2w=1 becomes the JSON text "s2w":1, which must appear in both the
		// load and the login response; the match needs compact JSON with no space after the colon.
		for (String flag : FLAGS.split("&")) {
			String json = "\"" + flag.replace("=", "\":");
			assertThat(load).contains(json);
			assertThat(login).contains(json);
		}
	}

	@Test
	void noticesAreCreatedUpdatedLoadedAndDeleted() throws Exception {
		// idx 0 creates a notice; the <LF> marker in content is expected to be stored as a CR LF
		// pair, userID as writer and regdatetime as create_time.
		call("/nhadmin/save-nb-info.nhweb?idx=0&title=T1&userID=kim&regdatetime=20261101000000&content=a<LF>b")
				.andExpect(content().string("OK"));
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM tbl_silo_notice_board");
		assertThat(row).containsEntry("title", "T1").containsEntry("writer", "kim")
				.containsEntry("create_time", "20261101000000").containsEntry("content", "a\r\nb");
		// The new id comes from the stored row, and saving again with it must update that notice
		// rather than add one.
		int idx = (Integer) row.get("id");
		call("/nhadmin/list-notice-info.nhweb").andExpect(jsonPath("$[0].content").value("a\r\nb"));
		call("/nhadmin/save-nb-info.nhweb?idx=" + idx + "&title=T2&userID=lee&regdatetime=20261102000000&content=c");
		call("/nhadmin/load-nb-info.nhweb?idx=" + idx)
				.andExpect(jsonPath("$.title").value("T2"))
				.andExpect(jsonPath("$.writer").value("lee"))
				.andExpect(jsonPath("$.createTime").value("20261102000000"))
				.andExpect(jsonPath("$.content").value("c"));
		// Deleting by idx must leave the notice list empty.
		call("/nhadmin/delete-nb-info.nhweb?idx=" + idx).andExpect(content().string("OK"));
		call("/nhadmin/list-notice-info.nhweb").andExpect(jsonPath("$", hasSize(0)));
	}

	@Test
	void branchSettingsAreSavedAndLoaded() throws Exception {
		// Saving the same branch code twice must leave only the second admin URL for load to
		// return.
		call("/nhadmin/save-branch-info.nhweb?branchCode=2001&adminUrl=http://one").andExpect(content().string("OK"));
		call("/nhadmin/save-branch-info.nhweb?branchCode=2001&adminUrl=http://two");
		call("/nhadmin/load-branch-info.nhweb?branchCode=2001")
				.andExpect(jsonPath("$.branchCode").value("2001"))
				.andExpect(jsonPath("$.adminUrl").value("http://two"));
	}

	@Test
	void apiDocsListTheAnnotatedOperations() throws Exception {
		// The generated API document must list the history operation with summary NHIF-S02 and
		// contain a fixed string, and the Swagger UI page must be served.
		call("/v2/api-docs")
				.andExpect(jsonPath("$.paths['/nhweb/list-history.nhweb'].get.summary").value("NHIF-S02"))
				.andExpect(content().string(containsString("20221017")));
		call("/swagger-ui/index.html").andExpect(content().string(containsString("swagger-ui")));
	}
}
