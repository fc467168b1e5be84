/*
 * Creates new module data beans stamped with the operator's site, id and department. It also fills
 * a page of main records and deletes records that match a parameter map.
 */
package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.*;
import com.valvotor.itc.dto.sec.*;
import com.valvotor.itc.util.data.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ModuleDataServiceImpl implements ModuleDataService {

	@Autowired
	private ModuleDataDao moduleDataDao;

	@Autowired
	private ModuleService moduleService;

	@Override
	public ModuleData getNewBean(String moduleCode, SecureUser operator) throws Exception {
		ModuleData moduleData = new ModuleData(moduleCode, null, null, operator.getCurrSiteId(), operator.getId(),
				UserUtil.getDetpidFromSecureUser(operator));
		// Each new bean gets a random business id and the module looked up by code in the
		// operator's site.
		moduleData.setBusinessId(UUID.randomUUID().toString());
		moduleData.setModule(moduleService.queryByCode(moduleCode, operator.getCurrSiteId()));
		return moduleData;
	}

	@Override
	public Page<ModuleData> queryListOnlyMain(Page<ModuleData> page) throws Exception {
		// The same Page object is returned, with its results set from the DAO.
		page.setResults(moduleDataDao.queryListOnlyMain(page));
		return page;
	}

	@Override
	public Integer deleteByParams(Map<String, Object> params, Boolean isReal, SecureUser operator) throws Exception {
		// The DAO receives the inverse of isReal: null or false send true, and only TRUE sends
		// false. The operator id and the current time are passed along.
		return moduleDataDao.deleteByParams(params, !Boolean.TRUE.equals(isReal), operator.getId(), new Date());
	}
}
