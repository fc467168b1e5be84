/*
 * Reads modules by code or as a list for a site. It also imports a module from an uploaded JSON
 * file in a fixed order: the module record first, then its forms with their fields, then its list
 * buttons.
 */
package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.*;
import com.valvotor.itc.dto.sec.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;
import com.valvotor.mvc.bean.module.Module;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

import com.fasterxml.jackson.databind.ObjectMapper;

@Service
public class ModuleServiceImpl implements ModuleService {

	@Autowired
	private ModuleDao moduleDao;

	@Autowired
	private FormService formService;

	@Autowired
	private FormListButtonService formListButtonService;

	@Override
	public Module queryByCode(String code, String siteId) throws Exception {
		return moduleDao.queryByCode(code, siteId);
	}

	@Override
	public ModuleList queryModuleList(String siteId, String lang) throws Exception {
		Page<Module> page = new Page<>();
		// Only the site filter is set, and paging keeps Page's defaults of page 1 and size 10.
		page.getParams().put("siteid", siteId);
		ModuleList moduleList = new ModuleList();
		moduleList.setLang(lang);
		moduleList.setModuleList(moduleDao.queryList(page));
		return moduleList;
	}

	@Override
	public Boolean importByFile(MultipartFile file, SecureUser operator) throws Exception {
		// Jackson binds the uploaded JSON to Module. Malformed JSON or an unknown property throws
		// before anything is written.
		Module module = new ObjectMapper().readValue(file.getInputStream(), Module.class);
		// The module row is written before its items, because the forms use the module's id and
		// the buttons look the module up by code.
		importDB(module, operator);
		importItem(module, operator);
		return true;
	}

	@Override
	public Integer importDB(Module module, SecureUser operator) throws Exception {
		// Site, creator and creation time are overwritten from the operator and the clock.
		module.setSiteid(operator.getCurrSiteId());
		module.setCreateuser(operator.getId());
		module.setCreatedate(new Date());
		return moduleDao.importDB(module);
	}

	@Override
	public void importItem(Module module, SecureUser operator) throws Exception {
		if (module.getFormList() != null) {
			for (Form form : module.getFormList()) {
				// Each form is linked to the module's id and saved before its fields, because the
				// field import looks up the form by code.
				form.setModuleId(module.getId());
				formService.importDB(form, operator);
				formService.importItem(form, operator);
			}
		}
		if (module.getButtonList() != null && !module.getButtonList().isEmpty()) {
			// The buttons look up the module id by code in the operator's site, so the module row
			// must already exist.
			formListButtonService.batchImport(module.getCode(), module.getButtonList(), operator);
		}
	}
}
