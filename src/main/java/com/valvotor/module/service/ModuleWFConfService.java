/*
 * Declares workflow node configuration services over NodeConf: lookups that return maps of
 * NodeConf by module code or by process definition key, and single-node lookups by node definition
 * key with or without a module code. It also declares building a new NodeConf, and import from a
 * bean or from an uploaded file.
 */
package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.workflow.NodeApprover;
import com.valvotor.mvc.bean.workflow.NodeConf;
import com.valvotor.mvc.service.abstr.AbstractService;

import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 模块工作流配置 服务类
 *
 */
public interface ModuleWFConfService extends AbstractService<NodeConf> {
    
    public Integer importDB(NodeConf nodeConf, SecureUser operator) throws Exception;

    /**
     * Both map-returning lookups take a site id alongside their key.
     */
    public Map<String, NodeConf> queryByModuleCode(String moduleCode, String siteId) throws Exception;

    public Map<String, NodeConf> queryByProcessDefKey(String processDefKey, String siteId) throws Exception;

    public NodeConf queryByNodeDefKey(String processDefKey, String nodeDefKey, String siteId) throws Exception;

    public NodeConf queryByNodeDefKeyAndModuleCode(String processDefKey, String nodeDefKey, String moduleCode, String siteId) throws Exception;

    public NodeConf getNewBean(String processDefKey, String nodeDefKey, String moduleCode, SecureUser operator) throws Exception;

    public String getApproverExpress(NodeApprover nodeApprover, SecureUser operator) throws Exception;
    
    public Boolean importByFile(MultipartFile file, SecureUser operator) throws Exception;
    
    public Map<String, Object> getPageParams(NodeConf nodeConf, String lang, SecureUser operator) throws Exception;
    
    /**
     * This is the only member here that deletes, and it takes a process definition key with no
     * site and no operator.
     */
    public void deleteNodeByProcessDefKey(String processDefKey) throws Exception;
}
