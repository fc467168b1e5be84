/*
 * MyBatis mapper for a module's per-node workflow configuration. Node configs have batch import,
 * insert, update and delete, and five kinds of node detail (approvers, buttons, fields, forms and
 * process variables) each have batch insert, update and delete methods taking a list of their bean
 * type. Lookups return a map of configs or one config's main data, and one call removes configs by
 * process definition key.
 */
package com.valvotor.module.dao;

import com.valvotor.mvc.bean.workflow.NodeApprover;
import com.valvotor.mvc.bean.workflow.NodeButton;
import com.valvotor.mvc.bean.workflow.NodeConf;
import com.valvotor.mvc.bean.workflow.NodeField;
import com.valvotor.mvc.bean.workflow.NodeForm;
import com.valvotor.mvc.bean.workflow.NodeVariable;
import com.valvotor.mvc.dao.abstr.AbstractDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**   
 * @Package com.valvotor.module.dao
 */
public interface ModuleWFNodeConfDao extends AbstractDao<NodeConf> {
	/**
	 * MyBatis keys the map by each result's nodeDefKey property, so callers can look configs up by
	 * node; rows that share a key leave only one entry.
	 */
	@MapKey("nodeDefKey")
	public Map<String, NodeConf> queryNodeConfMap(@Param("moduleCode")String moduleCode, @Param("processDefKey") String processDefKey, @Param("nodeDefKey") String nodeDefKey, @Param("siteId")String siteId) throws Exception;
	
	public NodeConf queryMainInfoById(@Param("businessId") String businessId);
	
	/**
	 * Import is a separate statement from insert, though both take the same NodeConf list.
	 */
	public Integer batchImportItemConf(@Param("itemList") List<NodeConf> itemList) throws Exception;
	
	public Integer batchInsertItemConf(@Param("itemList") List<NodeConf> itemList) throws Exception;
	
	public Integer batchUpdateItemConf(@Param("itemList") List<NodeConf> itemList) throws Exception;
	
	public Integer batchDeleteItemConf(@Param("itemList") List<NodeConf> itemList) throws Exception;
	
	//节点办理人
	public Integer batchInsertItemApprover(@Param("itemList") List<NodeApprover> itemList) throws Exception;
	
	public Integer batchUpdateItemApprover(@Param("itemList") List<NodeApprover> itemList) throws Exception;
	
	public Integer batchDeleteItemApprover(@Param("itemList") List<NodeApprover> itemList) throws Exception;
	
	//节点按钮配置
	public Integer batchInsertItemButton(@Param("itemList") List<NodeButton> itemList) throws Exception;
	
	public Integer batchUpdateItemButton(@Param("itemList") List<NodeButton> itemList) throws Exception;
	
	public Integer batchDeleteItemButton(@Param("itemList") List<NodeButton> itemList) throws Exception;
	
	//节点字段配置
	public Integer batchInsertItemField(@Param("itemList") List<NodeField> itemList) throws Exception;
	
	public Integer batchUpdateItemField(@Param("itemList") List<NodeField> itemList) throws Exception;
	
	public Integer batchDeleteItemField(@Param("itemList") List<NodeField> itemList) throws Exception;
	
	//节点表单配置
	public Integer batchInsertItemForm(@Param("itemList") List<NodeForm> itemList) throws Exception;
	
	public Integer batchUpdateItemForm(@Param("itemList") List<NodeForm> itemList) throws Exception;
	
	public Integer batchDeleteItemForm(@Param("itemList") List<NodeForm> itemList) throws Exception;
	
	//节点流程变量配置
	public Integer batchInsertItemVariable(@Param("itemList") List<NodeVariable> itemList) throws Exception;
	
	public Integer batchUpdateItemVariable(@Param("itemList") List<NodeVariable> itemList) throws Exception;
	
	public Integer batchDeleteItemVariable(@Param("itemList") List<NodeVariable> itemList) throws Exception;

	/**
	 * Removes by process definition key alone, with no site or module argument.
	 */
	public Integer deleteNodeConfByProcessDefKey(@Param("processDefKey") String processDefKey) throws Exception;
	
}
