/*
 * MyBatis mapper for a module's list buttons: batch writes, lookups by module id or by module code
 * and site, and a delete by business id that records who changed it and when.
 */
package com.valvotor.module.dao;

import com.valvotor.mvc.bean.module.FormListButton;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FormListButtonDao {

	public Integer batchInsertItem(@Param("moduleId") String moduleId,@Param("itemList") List<FormListButton> itemList) throws Exception;
	
	/**
	 * Unlike the write methods, the two queries declare no checked exception.
	 */
	public List<FormListButton> queryByModuleId(@Param("moduleId") String moduleId);
	
	public List<FormListButton> queryByModuleCodeAndSiteId(@Param("moduleCode") String moduleCode,@Param("siteId")String siteId);
	
	public Integer batchUpdateItem(@Param("itemList") List<FormListButton> itemList)  throws Exception;
	
	public Integer batchDeleteItem(@Param("itemList") List<FormListButton> itemList)  throws Exception;

	public Integer delete(@Param("businessId") String businessId, @Param("modifyuser") String modifyuser, @Param("modifydate") Date modifydate) throws Exception;

}
