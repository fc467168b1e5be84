/*
 * Stores list buttons for a module. Inserts and imports look up the module id from the module code
 * and the operator's current site. Updates stamp the modifying user and time, and queries read
 * buttons by module id or by module code and site.
 */
package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.sec.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormListButtonServiceImpl implements FormListButtonService {

	@Autowired
	private ModuleDao moduleDao;

	@Autowired
	private FormListButtonDao formListButtonDao;

	@Override
	public Integer batchInsert(String moduleCode, List<FormListButton> formListButtonList, SecureUser operator) throws Exception {
		// Fresh UUIDs replace any existing ids before the shared import path runs the insert.
		// Calling batchImport directly keeps the ids that were supplied.
		formListButtonList.forEach(button -> button.setId(UUID.randomUUID().toString()));
		return batchImport(moduleCode, formListButtonList, operator);
	}

	@Override
	public List<FormListButton> queryByModuleId(String moduleId) {
		return formListButtonDao.queryByModuleId(moduleId);
	}

	@Override
	public List<FormListButton> queryByModuleCodeAndSiteId(String moduleCode, String siteId) {
		return formListButtonDao.queryByModuleCodeAndSiteId(moduleCode, siteId);
	}

	@Override
	public Integer batchImport(String moduleCode, List<FormListButton> formListButtonList, SecureUser operator) throws Exception {
		// If the DAO returns null for this code and site, getId throws NullPointerException.
		String moduleId = moduleDao.queryByCode(moduleCode, operator.getCurrSiteId()).getId();
		return formListButtonDao.batchInsertItem(moduleId, formListButtonList);
	}

	@Override
	public Integer batchUpdate(List<FormListButton> formListButtonList, SecureUser operator) throws Exception {
		for (FormListButton button : formListButtonList) {
			button.setModifyuser(operator.getId());
			// Each button gets its own Date, taken when the loop reaches it.
			button.setModifydate(new Date());
		}
		return formListButtonDao.batchUpdateItem(formListButtonList);
	}

	@Override
	public Integer batchDelete(List<FormListButton> formListButtonList, SecureUser operator) throws Exception {
		return formListButtonDao.batchDeleteItem(formListButtonList);
	}
}
