CREATE TABLE IF NOT EXISTS tbl_silo_master (
	silo_id INT NOT NULL PRIMARY KEY,
	device_name VARCHAR(100),
	silo_type INT NOT NULL DEFAULT 1,
	silo_volume DOUBLE NOT NULL DEFAULT 0,
	silo_size INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS tbl_silo_material (
	silo_id INT NOT NULL PRIMARY KEY,
	material_code VARCHAR(50),
	material_name VARCHAR(100),
	material_ratio DOUBLE NOT NULL DEFAULT 0,
	material_group INT NOT NULL DEFAULT 1,
	material_type INT NOT NULL DEFAULT 0,
	safe_stock DOUBLE NOT NULL DEFAULT 0,
	warning_stock DOUBLE NOT NULL DEFAULT 0,
	edit_time CHAR(14),
	edit_user_id VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS tbl_silo_status (
	silo_id INT NOT NULL PRIMARY KEY,
	avg_height DOUBLE NOT NULL DEFAULT 0,
	remain_amount DOUBLE NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tbl_silo_sensor_info (
	silo_id INT NOT NULL,
	last_rx_time CHAR(14) NOT NULL,
	avg_height DOUBLE NOT NULL DEFAULT 0,
	remain_amount DOUBLE NOT NULL DEFAULT 0,
	silo_data_filename VARCHAR(255),
	KEY idx_sensor_silo_time (silo_id, last_rx_time)
);

CREATE TABLE IF NOT EXISTS tbl_silo_device_info (
	silo_id INT NOT NULL PRIMARY KEY,
	cylinder_volume DOUBLE NOT NULL DEFAULT 0,
	hopper_height DOUBLE NOT NULL DEFAULT 0,
	total_height DOUBLE NOT NULL DEFAULT 0,
	radius DOUBLE NOT NULL DEFAULT 0,
	usage_per_day DOUBLE NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tbl_silo_event (
	silo_id INT NOT NULL,
	alarm_type INT NOT NULL,
	occur_time CHAR(14) NOT NULL,
	release_time CHAR(14),
	KEY idx_event_occur (occur_time)
);

CREATE TABLE IF NOT EXISTS tbl_silo_user_info (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	user_id VARCHAR(50) NOT NULL,
	user_name VARCHAR(100),
	password VARCHAR(100),
	user_type INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tbl_silo_user_auth (
	user_type INT NOT NULL PRIMARY KEY,
	s1r INT NOT NULL DEFAULT 0, s1w INT NOT NULL DEFAULT 0,
	s2r INT NOT NULL DEFAULT 0, s2w INT NOT NULL DEFAULT 0,
	s3r INT NOT NULL DEFAULT 0, s3w INT NOT NULL DEFAULT 0,
	s4r INT NOT NULL DEFAULT 0, s4w INT NOT NULL DEFAULT 0,
	s5r INT NOT NULL DEFAULT 0, s5w INT NOT NULL DEFAULT 0,
	s6r INT NOT NULL DEFAULT 0, s6w INT NOT NULL DEFAULT 0,
	s7r INT NOT NULL DEFAULT 0, s7w INT NOT NULL DEFAULT 0,
	s8r INT NOT NULL DEFAULT 0, s8w INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tbl_silo_notice_board (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(200),
	content TEXT,
	writer VARCHAR(50),
	create_time CHAR(14)
);

CREATE TABLE IF NOT EXISTS tbl_silo_branch_info (
	branch_code VARCHAR(20) NOT NULL PRIMARY KEY,
	admin_url VARCHAR(255)
);
