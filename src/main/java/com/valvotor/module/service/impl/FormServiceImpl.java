/*
 * Reads forms by module, by process or by code, filtering them by the enabled flag or by a
 * workflow node's form list. It also imports a form record, and then the form's fields through
 * FormFieldService.
 */
package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.sec.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.module.*;
import com.valvotor.mvc.bean.workflow.*;

import java.util.*;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FormServiceImpl implements FormService {

	@Autowired
	private FormDao formDao;

	@Autowired
	private FormFieldService formFieldService;

	@Autowired
	private ModuleWFNodeConfDao moduleWFNodeConfDao;

	@Override
	public List<Form> queryByModuleId(String moduleId, Boolean enabled, SecureUser operator) throws Exception {
		List<Form> forms = formDao.queryByModuleId(moduleId);
		// A null enabled keeps every form. Otherwise only forms whose enabled value equals it
		// remain.
		forms.removeIf(form -> enabled != null && !enabled.equals(form.getEnabled()));
		return forms;
	}

	@Override
	public List<Form> queryByProcessDefKey(String processDefKey, String nodeDefKey) throws Exception {
		List<Form> forms = formDao.queryByProcessDefKey(processDefKey, null);
		// With no node key, a missing node or an empty form list, every form of the process stays
		// in the result.
		NodeConf nodeConf = nodeDefKey == null ? null : moduleWFNodeConfDao.queryNodeConfMap(null, processDefKey, nodeDefKey, null).get(nodeDefKey);
		if (nodeConf != null && !CollectionUtils.isEmpty(nodeConf.getFormList())) {
			List<String> codes = nodeConf.getFormList().stream().map(NodeForm::getFormCode).toList();
			// Only forms whose code the node lists are kept. For example, codes [f1] with forms f1
			// and f2 keep only f1.
			forms.removeIf(form -> !codes.contains(form.getCode()));
		}
		return forms;
	}

	@Override
	public Form queryByCode(String code, String moduleCode, String siteId, Boolean enabled, SecureUser operator) throws Exception {
		// The DAO takes the module code before the form code, the reverse of this method's
		// parameter order.
		Form form = formDao.queryByCode(moduleCode, code, siteId);
		// The form is returned when enabled is null or matches its flag. A form whose flag differs
		// gives null, as does a missing form.
		return form == null || enabled == null || enabled.equals(form.getEnabled()) ? form : null;
	}

	@Override
	public Integer importDB(Form form, SecureUser operator) throws Exception {
		// Site, creator and creation time are taken from the operator and the clock, overwriting
		// any values in the imported form.
		form.setSiteid(operator.getCurrSiteId());
		form.setCreateuser(operator.getId());
		form.setCreatedate(new Date());
		return formDao.importDB(form);
	}

	@Override
	public void importItem(Form form, SecureUser operator) throws Exception {
		// Fields are imported only when the list is non-empty. The field import looks up the form
		// by code, so importDB must have written the form first, which is the order
		// ModuleServiceImpl uses.
		if (form.getFieldList() != null && !form.getFieldList().isEmpty()) {
			formFieldService.batchImport(form.getCode(), form.getFieldList(), operator);
		}
	}
}
