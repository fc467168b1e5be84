/*
 * Manages form fields. Inserts and imports look up the form id from the form code and the
 * operator's site, and imports also insert each field's attribute list. Queries filter fields by
 * tab, by type, or by a workflow node's field list.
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
public class FormFieldServiceImpl implements FormFieldService {

	@Autowired
	private FormDao formDao;

	@Autowired
	private FormFieldDao formFieldDao;

	@Autowired
	private FormFieldAttrDao formFieldAttrDao;

	@Autowired
	private ModuleWFNodeConfDao moduleWFNodeConfDao;

	/**
	 * The form is looked up by code in the operator's current site. If the DAO returns null, the
	 * getId call throws NullPointerException.
	 */
	private String formId(String formCode, SecureUser operator) throws Exception {
		return formDao.queryByCode(null, formCode, operator.getCurrSiteId()).getId();
	}

	@Override
	public Integer batchInsert(String formCode, List<FormField> formFields, SecureUser operator) throws Exception {
		// Every field gets a fresh UUID before the insert, replacing any id it carried.
		formFields.forEach(field -> field.setId(UUID.randomUUID().toString()));
		return formFieldDao.batchInsertItem(formId(formCode, operator), formFields);
	}

	@Override
	public Integer batchImport(String formCode, List<FormField> formFields, SecureUser operator) throws Exception {
		// Unlike batchInsert, the import keeps the ids the fields carry, so the attribute rows
		// below can point at them through field.getId().
		Integer count = formFieldDao.batchImportItem(formId(formCode, operator), formFields);
		for (FormField field : formFields) {
			if (field.getAttrList() != null && !field.getAttrList().isEmpty()) {
				formFieldAttrDao.batchInsertItem(field.getId(), field.getAttrList());
			}
		}
		return count;
	}

	@Override
	public Integer batchUpdate(List<FormField> formFields, SecureUser operator) throws Exception {
		return formFieldDao.batchUpdateItem(formFields);
	}

	@Override
	public Integer batchDelete(List<FormField> formFields, SecureUser operator) throws Exception {
		return formFieldDao.batchDeleteItem(formFields);
	}

	@Override
	public List<FormField> queryByFormCodeWithAttr(String formCode, Boolean extend, String fieldTab, String siteId, Boolean hideFunctionGroup) throws Exception {
		List<FormField> fields = formFieldDao.queryByFormCodeWithAttr(null, null, siteId, formCode, extend);
		// A field is removed when a tab is given and differs from the field's tab, or when
		// hideFunctionGroup is TRUE and the field type is functionGroup. The && operators bind
		// tighter than ||, so these are two separate tests. The list returned by the DAO must be
		// mutable for removeIf to work.
		fields.removeIf(field -> fieldTab != null && !fieldTab.equals(field.getFieldTab())
				|| Boolean.TRUE.equals(hideFunctionGroup) && "functionGroup".equals(field.getFieldType()));
		return fields;
	}

	@Override
	public List<FormField> queryByModuleCodeWithAttr(String moduleCode, Boolean extend, String siteId) throws Exception {
		// The DAO receives the inverse of extend: null or false send true, and only TRUE sends
		// false.
		return formFieldDao.queryByModuleCodeWithAttr(moduleCode, !Boolean.TRUE.equals(extend), siteId);
	}

	@Override
	public List<FormField> queryByProcessDefKey(String processDefKey, String nodeDefKey) throws Exception {
		List<FormField> fields = formFieldDao.queryByProcessDefKey(processDefKey, null);
		// With no node key, no matching node, or a node whose field list is empty, every field of
		// the process is returned unfiltered.
		NodeConf nodeConf = nodeDefKey == null ? null : moduleWFNodeConfDao.queryNodeConfMap(null, processDefKey, nodeDefKey, null).get(nodeDefKey);
		if (nodeConf != null && !CollectionUtils.isEmpty(nodeConf.getFieldList())) {
			List<String> codes = nodeConf.getFieldList().stream().map(NodeField::getFieldCode).toList();
			// Only fields whose code appears in the node's field list are kept. For example, node
			// codes [a, b] with fields a and c leave only a.
			fields.removeIf(field -> !codes.contains(field.getCode()));
		}
		return fields;
	}
}
