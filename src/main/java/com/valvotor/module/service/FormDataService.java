/*
 * Declares the FormData service contract on top of AbstractService; every call is scoped by a
 * business number plus a Form rather than by a site.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.Form;
import com.valvotor.mvc.bean.module.FormData;
import com.valvotor.mvc.service.abstr.AbstractService;

import java.util.List;

public interface FormDataService extends AbstractService<FormData>{

    public List<FormData> queryFormDataList(String businessNo, Form form, String[] fields) throws Exception;

    public List<FormData> queryFormDataDetail(String businessNo, Form form, String[] fields) throws Exception;
    
    /**
     * The three batch writes and the single update each take the acting user, while the two
     * queries take an array of field names instead.
     */
    public Integer batchInsert(String businessNo, Form form, List<FormData> formDatas, SecureUser operator)
    		throws Exception;
    
    public Integer batchUpdate(String businessNo, Form form, List<FormData> formDatas, SecureUser operator)
    		throws Exception;
    
    public Integer batchDelete(String businessNo, Form form, List<FormData> formDatas, SecureUser operator)
    		throws Exception;

	public Integer update(String businessNo, Form form, FormData formData, SecureUser operator)
			throws Exception;
}
