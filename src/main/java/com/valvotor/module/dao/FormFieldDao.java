/*
 * MyBatis mapper for form fields, with batch insert, import, update and delete and three lookups,
 * two of which return fields together with their attributes.
 */
package com.valvotor.module.dao;

import com.valvotor.mvc.bean.module.FormField;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormFieldDao {
	public Integer batchInsertItem(@Param("formId") String formId, @Param("itemList") List<FormField> itemList) throws Exception;
	
	public Integer batchImportItem(@Param("formId") String formId, @Param("itemList") List<FormField> itemList) throws Exception;
	
	public Integer batchUpdateItem(@Param("itemList") List<FormField> itemList) throws Exception;
	
	public Integer batchDeleteItem(@Param("itemList") List<FormField> itemList) throws Exception;
	
	/**
	 * onlyInList and withChildren reach the mapper statement under those names; being boxed
	 * Booleans, they may also arrive as null.
	 */
	public List<FormField> queryByFormCodeWithAttr(@Param("moduleCode")String moduleCode, @Param("onlyInList")Boolean onlyInList, @Param("siteId")String siteId, @Param("formCode") String formCode, @Param("withChildren")Boolean withChildren) throws Exception;
	
	public List<FormField> queryByModuleCodeWithAttr(@Param("moduleCode")String moduleCode, @Param("onlyInList")Boolean onlyInList, @Param("siteId")String siteId) throws Exception;
		
	public List<FormField> queryByProcessDefKey(@Param("processDefKey")String processDefKey, @Param("siteId")String siteId) throws Exception;
}
