/*
 * MyBatis mapper for the form data items of one module data record: batch insert, update and
 * delete take the module, record and site ids plus a list of column maps, and one query reads
 * items back.
 */
package com.valvotor.module.dao;

import com.valvotor.mvc.bean.module.FormData;
import com.valvotor.mvc.dao.abstr.AbstractDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface FormDataDao extends AbstractDao<FormData> {
	/**
	 * Each item is a map of column values rather than a bean; the Integer result is the row count
	 * MyBatis reports for the statement.
	 */
	public Integer batchInsertItem(@Param("moduleId") String moduleId, @Param("moduleDataId") String moduleDataId, 
			@Param("siteId") String siteId, @Param("itemList") List<Map<String, Object>> itemList) throws Exception;
	
	public Integer batchUpdateItem(@Param("moduleId") String moduleId, @Param("moduleDataId") String moduleDataId, 
			@Param("siteId") String siteId, @Param("itemList") List<Map<String, Object>> itemList) throws Exception;
	
	public Integer batchDeleteItem(@Param("moduleId") String moduleId, @Param("moduleDataId") String moduleDataId, 
			@Param("siteId") String siteId, @Param("itemList") List<Map<String, Object>> itemList) throws Exception;
	
	public List<FormData> queryFormDataById(@Param("moduleCode") String moduleCode, @Param("siteId") String siteId, @Param("moduleDataId") String moduleDataId, 
		@Param("formCode") String formCode, @Param("formDataIds") String[] formDataIds, @Param("fieldCodeList") String[] fieldCodeList) throws Exception;

}
