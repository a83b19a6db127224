/*
 * Starts the Spring Boot application, whose auto-configuration and component scanning begin from
 * this package.
 */
package com.bratavex.nhapiserver;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class NhApiServerApplication {

	public static void main(String[] args) {
		
		SpringApplication.run(NhApiServerApplication.class, args);
		
	}

}
