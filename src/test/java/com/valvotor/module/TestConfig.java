/*
 * Assembles the Spring context that the example shares: ModuleConfig's beans plus an H2 DataSource
 * and a SecurityFacadeStub that holds no users. The static helpers work without the context,
 * building a SecureUser to pass as operator and an upload read from the classpath.
 */
package com.valvotor.module;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.itc.dto.sec.SecureUserGroup;
import com.valvotor.itc.facade.sec.SecurityFacadeStub;
import com.valvotor.module.config.ModuleConfig;

import java.io.IOException;
import java.util.ArrayList;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.mock.web.MockMultipartFile;

// the context as a caller builds it: H2 from schema.sql, the security stand-in and ModuleConfig
@Configuration
@Import(ModuleConfig.class)
public class TestConfig {

	@Bean
	public DataSource dataSource() {
		// Unique names keep each context on its own in-memory database, built by running
		// schema.sql.
		return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).generateUniqueName(true).addScript("schema.sql").build();
	}

	@Bean
	public SecurityFacadeStub securityFacade() {
		return new SecurityFacadeStub();
	}

	/**
	 * Each operator's current site is "site-a", and each group code becomes a group with id "g-"
	 * plus the code, so operator("u1", "sales") holds one group, g-sales. With no codes the list
	 * is empty, not null.
	 */
	public static SecureUser operator(String id, String... groupCodes) {
		SecureUser operator = new SecureUser();
		operator.setId(id);
		operator.setCurrSiteId("site-a");
		operator.setGroups(new ArrayList<>());
		for (String groupCode : groupCodes) {
			SecureUserGroup group = new SecureUserGroup();
			group.setId("g-" + groupCode);
			group.setCode(groupCode);
			operator.getGroups().add(group);
		}
		return operator;
	}

	public static MockMultipartFile file(String name) throws IOException {
		// The part is named "file", the original filename is name and there is no content type. A
		// missing resource fails here with an IOException.
		return new MockMultipartFile("file", name, null, new ClassPathResource(name).getInputStream());
	}
}
