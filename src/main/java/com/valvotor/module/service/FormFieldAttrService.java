/*
 * Declares batch insert, update and delete for FormFieldAttr lists on behalf of an operator; only
 * insert receives a form code, and the other two get just the list.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.FormFieldAttr;

import java.util.List;

public interface FormFieldAttrService {

    public Integer batchInsert(String formCode, List<FormFieldAttr> formFields, SecureUser operator) throws Exception;

    public Integer batchUpdate(List<FormFieldAttr> formFields, SecureUser operator) throws Exception;

    public Integer batchDelete(List<FormFieldAttr> formFields, SecureUser operator) throws Exception;
}
