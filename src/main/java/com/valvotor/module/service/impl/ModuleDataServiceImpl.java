package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.Page;
import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.itc.util.data.UserUtil;
import com.valvotor.module.dao.ModuleDataDao;
import com.valvotor.module.service.ModuleDataService;
import com.valvotor.module.service.ModuleService;
import com.valvotor.mvc.bean.module.ModuleData;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ModuleDataServiceImpl implements ModuleDataService {

    @Autowired
    private ModuleDataDao moduleDataDao;

    @Autowired
    private ModuleService moduleService;

    @Override
    public ModuleData getNewBean(String moduleCode, SecureUser operator) throws Exception {
        ModuleData moduleData = new ModuleData(moduleCode, null, null, operator.getCurrSiteId(), operator.getId(),
                UserUtil.getDetpidFromSecureUser(operator));
        moduleData.setBusinessId(UUID.randomUUID().toString());
        moduleData.setModule(moduleService.queryByCode(moduleCode, operator.getCurrSiteId()));
        return moduleData;
    }

    @Override
    public Page<ModuleData> queryListOnlyMain(Page<ModuleData> page) throws Exception {
        page.setResults(moduleDataDao.queryListOnlyMain(page));
        return page;
    }

    @Override
    public Integer deleteByParams(Map<String, Object> params, Boolean isReal, SecureUser operator) throws Exception {
        return moduleDataDao.deleteByParams(params, !Boolean.TRUE.equals(isReal), operator.getId(), new Date());
    }
}
