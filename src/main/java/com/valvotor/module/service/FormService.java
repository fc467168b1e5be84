/*
 * Declares Form lookups by module id, by process and node definition keys, and by code, plus
 * importDB and importItem, which take a Form and an operator.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.Form;
import com.valvotor.mvc.service.abstr.AbstractService;

import java.util.List;

public interface FormService extends AbstractService<Form>{

	public List<Form> queryByModuleId(String moduleId, Boolean enabled, SecureUser operator) throws Exception;

	public List<Form> queryByProcessDefKey(String processDefKey,String nodeDefKey) throws Exception;

	/**
	 * Narrows by module code, site id and an enabled flag besides the code itself.
	 */
	public Form queryByCode(String code, String moduleCode, String siteId, Boolean enabled, SecureUser operator) throws Exception;
 
	public Integer importDB(Form form, SecureUser operator) throws Exception;
	
	public void importItem(Form form, SecureUser operator) throws Exception;

}
