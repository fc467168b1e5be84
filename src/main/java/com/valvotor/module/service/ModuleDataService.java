/*
 * Declares ModuleData services on top of WfAbstractService: building a new bean for a module code,
 * paging through main rows only, and deleting by a parameter map with an isReal flag.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.Page;
import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.ModuleData;
import com.valvotor.mvc.service.abstr.WfAbstractService;

import java.util.Map;

public interface ModuleDataService extends WfAbstractService<ModuleData> {
    public ModuleData getNewBean(String moduleCode, SecureUser operator) throws Exception;

    public Page<ModuleData> queryListOnlyMain(Page<ModuleData> page) throws Exception;

    public Integer deleteByParams(Map<String, Object> params, Boolean isReal, SecureUser operator) throws Exception;
}
