/*
 * Saves, updates and deletes field attributes. An insert attaches each attribute to the matching
 * field of the form in the operator's current site. Updates and deletes pass the list straight to
 * the DAO.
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
public class FormFieldAttrServiceImpl implements FormFieldAttrService {

	@Autowired
	private FormFieldDao formFieldDao;

	@Autowired
	private FormFieldAttrDao formFieldAttrDao;

	@Override
	public Integer batchInsert(String formCode, List<FormFieldAttr> formFields, SecureUser operator) throws Exception {
		int count = 0;
		// Every field of the form is compared with all attributes by field code. An attribute
		// whose code matches no field is never inserted.
		for (FormField field : formFieldDao.queryByFormCodeWithAttr(null, null, operator.getCurrSiteId(), formCode, null)) {
			List<FormFieldAttr> attrs = new ArrayList<>();
			for (FormFieldAttr attr : formFields) {
				if (field.getCode().equals(attr.getFieldCode())) {
					// The attribute is changed in place: it gets a new id, replacing any it had,
					// and the id of the matched field.
					attr.setId(UUID.randomUUID().toString());
					attr.setFieldId(field.getId());
					attrs.add(attr);
				}
			}
			// Fields with no matching attributes skip the DAO call, and the returned count is the
			// sum of the per-field insert results.
			if (!attrs.isEmpty()) {
				count += formFieldAttrDao.batchInsertItem(field.getId(), attrs);
			}
		}
		return count;
	}

	@Override
	public Integer batchUpdate(List<FormFieldAttr> formFields, SecureUser operator) throws Exception {
		return formFieldAttrDao.batchUpdateItem(formFields);
	}

	@Override
	public Integer batchDelete(List<FormFieldAttr> formFields, SecureUser operator) throws Exception {
		return formFieldAttrDao.batchDeleteItem(formFields);
	}
}
