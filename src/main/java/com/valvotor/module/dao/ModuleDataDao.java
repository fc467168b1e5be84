package com.valvotor.module.dao;

import com.valvotor.itc.annotation.RowFilter;
import com.valvotor.itc.dto.Page;
import com.valvotor.mvc.bean.module.ModuleData;
import com.valvotor.mvc.dao.abstr.WfAbstractDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**   
 * @Package com.valvotor.module.dao
 * @Description: 模块数据DAO
 */
public interface ModuleDataDao extends WfAbstractDao<ModuleData> {
	
	//逻辑删除模块的某个具体数据
	public Integer deleteModuleData(@Param("moduleCode") String moduleCode, @Param("siteId") String siteId, 
			@Param("businessId") String businessId, @Param("modifyuser") String modifyuser, @Param("modifydate") Date modifydate) throws Exception;
	
	//根据业务主键获取ModuleData
	public ModuleData queryModuleDataById(@Param("moduleCode") String moduleCode, @Param("siteId") String siteId, @Param("businessId") String businessId) throws Exception;
	
	//更新审核记录的审核状态
	public Integer updateModuleDataAuditStatus(@Param("moduleCode") String moduleCode, @Param("siteId") String siteId, 
			   @Param("businessId") String businessId, @Param("processInstId") String processInstId, 
			   @Param("wfStatus") String wfStatus, @Param("modifyuser") String modifyuser, @Param("modifydate") Date modifydate);

	//分页查询模块数据， 附带字段和行级权限
	@RowFilter(rowDataFilterServiceName="moduleDataRowDataFilter")
	public List<ModuleData> queryList(Page<ModuleData> page) throws Exception;
	
	//查询模块数据， 包括字段，不包括子表
	@RowFilter(rowDataFilterServiceName="moduleDataRowDataFilter")
	public List<ModuleData> queryListOnlyMain(Page<ModuleData> page) throws Exception;

	/**
	 * The user and date of the change travel with the params map.
	 */
	public Integer deleteByParams(@Param("params") Map<String, Object> params, @Param("logicDelete") Boolean logicDelete, @Param("modifyuser") String modifyuser, @Param("modifydate") Date modifydate) throws Exception;
}
