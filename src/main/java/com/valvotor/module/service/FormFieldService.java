/*
 * Declares batch maintenance of FormField lists and three lookups that return fields, keyed by
 * form code, by module code, or by process and node definition keys.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.FormField;

import java.util.List;

public interface FormFieldService {
    public Integer batchInsert(String formCode, List<FormField> formFields, SecureUser operator) throws Exception;

    public Integer batchImport(String formCode, List<FormField> formFields, SecureUser operator) throws Exception;

    public Integer batchUpdate(List<FormField> formFields, SecureUser operator) throws Exception;

    public Integer batchDelete(List<FormField> formFields, SecureUser operator) throws Exception;

    /**
     * Only this lookup takes a field tab and a flag to hide function groups; it shares the extend
     * flag and site id with the module-code lookup.
     */
    public List<FormField> queryByFormCodeWithAttr(String formCode, Boolean extend, String fieldTab, String siteId, Boolean hideFunctionGroup) throws Exception;

    public List<FormField> queryByModuleCodeWithAttr(String moduleCode, Boolean extend, String siteId) throws Exception;
    
    public List<FormField> queryByProcessDefKey(String processDefKey,String nodeDefKey) throws Exception;

}
