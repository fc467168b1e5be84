/*
 * Reads and writes form data rows through FormDataDao, for one business number and one form. The
 * detail query returns one record per field value, and queryFormDataList folds these into one map
 * per row id. Inserts fill in ids and the form code, and every write passes the module id and the
 * operator's current site to the DAO.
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
public class FormDataServiceImpl implements FormDataService {

	@Autowired
	private FormDataDao formDataDao;

	@Override
	public List<FormData> queryFormDataList(String businessNo, Form form, String[] fields) throws Exception {
		// The LinkedHashMap keeps rows in the order in which each id is first seen.
		Map<Object, FormData> rows = new LinkedHashMap<>();
		for (FormData value : queryFormDataDetail(businessNo, form, fields)) {
			// Detail records that share an id merge into one row. For example, two records with id
			// A and field codes name and age give the single row {id=A, formCode, name, age}.
			FormData row = rows.computeIfAbsent(value.get("id"), id -> new FormData());
			row.put("id", value.get("id"));
			row.put("formCode", value.get("formCode"));
			// A later record with the same id and field code overwrites the earlier value.
			row.put((String) value.get("fieldCode"), value.get("fieldValue"));
		}
		return new ArrayList<>(rows.values());
	}

	@Override
	public List<FormData> queryFormDataDetail(String businessNo, Form form, String[] fields) throws Exception {
		return formDataDao.queryFormDataById(null, null, businessNo, form.getCode(), null, fields);
	}

	@Override
	public Integer batchInsert(String businessNo, Form form, List<FormData> formDatas, SecureUser operator) throws Exception {
		for (FormData formData : formDatas) {
			// An id the caller supplied is kept, and only rows without one get a random UUID. The
			// caller's row maps are changed in place.
			formData.putIfAbsent("id", UUID.randomUUID().toString());
			formData.put("formCode", form.getCode());
		}
		// The DAO receives a new ArrayList that holds the same row objects.
		return formDataDao.batchInsertItem(form.getModuleId(), businessNo, operator.getCurrSiteId(), new ArrayList<>(formDatas));
	}

	@Override
	public Integer batchUpdate(String businessNo, Form form, List<FormData> formDatas, SecureUser operator) throws Exception {
		return formDataDao.batchUpdateItem(form.getModuleId(), businessNo, operator.getCurrSiteId(), new ArrayList<>(formDatas));
	}

	@Override
	public Integer batchDelete(String businessNo, Form form, List<FormData> formDatas, SecureUser operator) throws Exception {
		return formDataDao.batchDeleteItem(form.getModuleId(), businessNo, operator.getCurrSiteId(), new ArrayList<>(formDatas));
	}

	@Override
	public Integer update(String businessNo, Form form, FormData formData, SecureUser operator) throws Exception {
		// The row is wrapped in a one-element immutable list so batchUpdate can be reused. A null
		// formData makes List.of throw NullPointerException.
		return batchUpdate(businessNo, form, List.of(formData), operator);
	}
}
