package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.module.dao.FormDao;
import com.valvotor.module.service.FormFieldService;
import com.valvotor.module.service.FormService;
import com.valvotor.mvc.bean.module.Form;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FormServiceImpl implements FormService {

    @Autowired
    private FormDao formDao;

    @Autowired
    private FormFieldService formFieldService;

    @Override
    public List<Form> queryByModuleId(String moduleId, Boolean enabled, SecureUser operator) throws Exception {
        List<Form> forms = formDao.queryByModuleId(moduleId);
        forms.removeIf(form -> enabled != null && !enabled.equals(form.getEnabled()));
        return forms;
    }

    @Override
    public List<Form> queryByProcessDefKey(String processDefKey, String nodeDefKey) throws Exception {
        return formDao.queryByProcessDefKey(processDefKey, null);
    }

    @Override
    public Form queryByCode(String code, String addiInfo, String siteId, Boolean enabled, SecureUser operator) throws Exception {
        Form form = formDao.queryByCode(addiInfo, code, siteId);
        return form == null || enabled == null || enabled.equals(form.getEnabled()) ? form : null;
    }

    @Override
    public Integer importDB(Form form, SecureUser operator) throws Exception {
        form.setSiteid(operator.getCurrSiteId());
        form.setCreateuser(operator.getId());
        form.setCreatedate(new Date());
        return formDao.importDB(form);
    }

    @Override
    public void importItem(Form form, SecureUser operator) throws Exception {
        if (form.getFieldList() != null && !form.getFieldList().isEmpty()) {
            formFieldService.batchImport(form.getCode(), form.getFieldList(), operator);
        }
    }
}
