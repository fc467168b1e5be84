/*
 * Declares FormListButton operations over AbstractService: batch insert and import keyed by module
 * code, batch update and delete of a given list, and two lookups by module.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.FormListButton;
import com.valvotor.mvc.service.abstr.AbstractService;

import java.util.List;

public interface FormListButtonService extends AbstractService<FormListButton> {

    public Integer batchInsert(String moduleCode, List<FormListButton> formListButtonList, SecureUser operator) throws Exception;

    /**
     * The two lookups, by module id or by module code plus site id, are the only methods here that
     * declare no checked exception.
     */
    public List<FormListButton> queryByModuleId(String moduleId);

    public List<FormListButton> queryByModuleCodeAndSiteId(String moduleCode, String siteId);

    public Integer batchImport(String moduleCode, List<FormListButton> formListButtonList, SecureUser operator) throws Exception;

    public Integer batchUpdate(List<FormListButton> formListButtonList, SecureUser operator) throws Exception;

    public Integer batchDelete(List<FormListButton> formListButtonList, SecureUser operator) throws Exception;
}
