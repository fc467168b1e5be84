/*
 * MyBatis mapper for the attributes of a form field; only the insert and the lookup take the field
 * id, while update and delete receive just the item list.
 */
package com.valvotor.module.dao;

import com.valvotor.mvc.bean.module.FormFieldAttr;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**   
 * @Package com.valvotor.module.dao
 */
public interface FormFieldAttrDao {
	public Integer batchInsertItem(@Param("fieldId") String fieldId, @Param("itemList") List<FormFieldAttr> itemList) throws Exception;
	
	public Integer batchUpdateItem(@Param("itemList")List<FormFieldAttr> itemList) throws Exception;
	
	public Integer batchDeleteItem(@Param("itemList")List<FormFieldAttr> itemList) throws Exception;
	
	public List<FormFieldAttr> queryByFieldId(@Param("fieldId")String fieldId) throws Exception;
}
