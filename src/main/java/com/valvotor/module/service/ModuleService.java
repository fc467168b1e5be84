/*
 * Declares Module services: lookup by code and site, a ModuleList for a site and language, and
 * import either from an uploaded file or from a Module bean.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.Module;
import com.valvotor.mvc.bean.module.ModuleList;
import com.valvotor.mvc.service.abstr.AbstractService;

import org.springframework.web.multipart.MultipartFile;

public interface ModuleService extends AbstractService<Module> {

    public Module queryByCode(String code, String siteId) throws Exception;

    public ModuleList queryModuleList(String siteId, String lang) throws Exception;
    
    /**
     * The file import reports a Boolean, whereas importDB reports an Integer.
     */
    public Boolean importByFile(MultipartFile file, SecureUser operator) throws Exception;
    
    public Integer importDB(Module module, SecureUser operator) throws Exception;
    
    public void importItem(Module module, SecureUser operator) throws Exception;
}
