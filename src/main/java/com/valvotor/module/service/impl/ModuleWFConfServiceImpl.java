/*
 * Manages workflow node configurations. It imports a node together with its approver, button,
 * field, form and variable lists, and looks nodes up by module, by process or by node key. It also
 * builds new node beans, resolves approver expressions and assembles the parameters for a node's
 * page. New and imported nodes are stamped with the operator's site and id and the current time.
 */
package com.valvotor.module.service.impl;

import com.valvotor.itc.dto.sec.*;
import com.valvotor.itc.util.data.*;
import com.valvotor.module.dao.*;
import com.valvotor.module.service.*;
import com.valvotor.mvc.bean.workflow.*;

import java.util.*;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

import com.fasterxml.jackson.databind.ObjectMapper;

@Service
public class ModuleWFConfServiceImpl implements ModuleWFConfService {

	@Autowired
	private ModuleWFNodeConfDao moduleWFNodeConfDao;

	@Autowired
	private FormService formService;

	@Autowired
	private FormFieldService formFieldService;

	@Autowired
	private FormListButtonService formListButtonService;

	// new ids and the node's id for the items; false for an empty list
	private <T> boolean prepareItems(List<T> items, String nodeConfId) {
		if (CollectionUtils.isEmpty(items)) {
			return false;
		}
		for (T item : items) {
			// The properties are set by name, so every item type must have writable id and
			// nodeConfId properties, or Spring throws.
			BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(item);
			bean.setPropertyValue("id", UUID.randomUUID().toString());
			bean.setPropertyValue("nodeConfId", nodeConfId);
		}
		return true;
	}

	/**
	 * Stamps site, creator and creation time on the node in place and returns the same object, so
	 * calls can be chained.
	 */
	private NodeConf created(NodeConf nodeConf, SecureUser operator) {
		nodeConf.setSiteid(operator.getCurrSiteId());
		nodeConf.setCreateuser(operator.getId());
		nodeConf.setCreatedate(new Date());
		return nodeConf;
	}

	@Override
	public Integer importDB(NodeConf nodeConf, SecureUser operator) throws Exception {
		// The node row is written first, and the child rows then reference its id. The node keeps
		// the id it arrived with, so a null id leaves the children with a null nodeConfId.
		Integer count = moduleWFNodeConfDao.batchImportItemConf(List.of(created(nodeConf, operator)));
		String id = nodeConf.getId();
		// Each child list is inserted only when it is non-empty. Every item gets a new id,
		// overwriting any id it had in the file.
		if (prepareItems(nodeConf.getApproverList(), id)) moduleWFNodeConfDao.batchInsertItemApprover(nodeConf.getApproverList());
		if (prepareItems(nodeConf.getButtonList(), id)) moduleWFNodeConfDao.batchInsertItemButton(nodeConf.getButtonList());
		if (prepareItems(nodeConf.getFieldList(), id)) moduleWFNodeConfDao.batchInsertItemField(nodeConf.getFieldList());
		if (prepareItems(nodeConf.getFormList(), id)) moduleWFNodeConfDao.batchInsertItemForm(nodeConf.getFormList());
		if (prepareItems(nodeConf.getVariableList(), id)) moduleWFNodeConfDao.batchInsertItemVariable(nodeConf.getVariableList());
		// Only the node insert count is returned; the child insert counts are not added to it.
		return count;
	}

	@Override
	public Map<String, NodeConf> queryByModuleCode(String moduleCode, String siteId) throws Exception {
		// Filters that are not used are passed as null. The map is keyed by node key, as
		// queryByNodeDefKeyAndModuleCode reads it.
		return moduleWFNodeConfDao.queryNodeConfMap(moduleCode, null, null, siteId);
	}

	@Override
	public Map<String, NodeConf> queryByProcessDefKey(String processDefKey, String siteId) throws Exception {
		return moduleWFNodeConfDao.queryNodeConfMap(null, processDefKey, null, siteId);
	}

	@Override
	public NodeConf queryByNodeDefKey(String processDefKey, String nodeDefKey, String siteId) throws Exception {
		// Delegates with no module code, so the module is not used as a filter.
		return queryByNodeDefKeyAndModuleCode(processDefKey, nodeDefKey, null, siteId);
	}

	@Override
	public NodeConf queryByNodeDefKeyAndModuleCode(String processDefKey, String nodeDefKey, String moduleCode, String siteId) throws Exception {
		// Returns null when the map has no entry for the node key.
		return moduleWFNodeConfDao.queryNodeConfMap(moduleCode, processDefKey, nodeDefKey, siteId).get(nodeDefKey);
	}

	@Override
	public NodeConf getNewBean(String processDefKey, String nodeDefKey, String moduleCode, SecureUser operator) throws Exception {
		NodeConf nodeConf = new NodeConf();
		// Unlike importDB, a new bean gets a fresh UUID here, and nothing is saved.
		nodeConf.setId(UUID.randomUUID().toString());
		nodeConf.setProcessDefKey(processDefKey);
		nodeConf.setNodeDefKey(nodeDefKey);
		nodeConf.setModuleCode(moduleCode);
		return created(nodeConf, operator);
	}

	@Override
	public String getApproverExpress(NodeApprover nodeApprover, SecureUser operator) throws Exception {
		// Group approvers resolve to the group's user ids as a comma-separated list, with any
		// trailing comma removed.
		if ("group".equals(nodeApprover.getApproverType())) {
			return StringUtils.removeEnd(UserUtil.getGroupUserIdsStr(nodeApprover.getApproverValue()), ",");
		}
		// The creator type resolves to the operator's id. Any other type, null included, returns
		// the stored approver value unchanged.
		return "creator".equals(nodeApprover.getApproverType()) ? operator.getId() : nodeApprover.getApproverValue();
	}

	@Override
	public Boolean importByFile(MultipartFile file, SecureUser operator) throws Exception {
		// The file must hold a JSON array of nodes, which are imported in order. A failure throws
		// out of the loop, so the later nodes are not imported.
		for (NodeConf nodeConf : new ObjectMapper().readValue(file.getInputStream(), NodeConf[].class)) {
			importDB(nodeConf, operator);
		}
		return true;
	}

	@Override
	public Map<String, Object> getPageParams(NodeConf nodeConf, String lang, SecureUser operator) throws Exception {
		Map<String, Object> params = new HashMap<>();
		params.put("nodeConf", nodeConf);
		params.put("lang", lang);
		// Forms and fields are filtered by the node's own form and field lists. Buttons are all
		// those of the node's module in the operator's site.
		params.put("formList", formService.queryByProcessDefKey(nodeConf.getProcessDefKey(), nodeConf.getNodeDefKey()));
		params.put("fieldList", formFieldService.queryByProcessDefKey(nodeConf.getProcessDefKey(), nodeConf.getNodeDefKey()));
		params.put("buttonList", formListButtonService.queryByModuleCodeAndSiteId(nodeConf.getModuleCode(), operator.getCurrSiteId()));
		return params;
	}

	@Override
	public void deleteNodeByProcessDefKey(String processDefKey) throws Exception {
		moduleWFNodeConfDao.deleteNodeConfByProcessDefKey(processDefKey);
	}
}
