/*
 * Spring configuration that scans the service and util packages for components and registers the
 * mapper interfaces under the dao package. It also builds the MyBatis session factory on the
 * injected DataSource.
 */
package com.valvotor.module.config;

import java.io.IOException;

import javax.sql.DataSource;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

@Configuration
@ComponentScan({"com.valvotor.module.service", "com.valvotor.itc.util"})
@MapperScan("com.valvotor.module.dao")
public class ModuleConfig {

	@Bean
	public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) throws IOException {
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		// Every XML file in the mapper folder on the classpath is loaded as a mapper definition.
		// getResources can throw IOException, which is why the method declares it.
		factory.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath:mapper/*.xml"));
		return factory;
	}
}
