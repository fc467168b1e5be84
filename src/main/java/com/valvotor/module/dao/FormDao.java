/*
 * MyBatis mapper for form records: besides the inherited AbstractDao operations it imports a form
 * and finds forms by module id, by process definition key within a site, or by module and form
 * code within a site.
 */
package com.valvotor.module.dao;

import com.valvotor.mvc.bean.module.Form;
import com.valvotor.mvc.dao.abstr.AbstractDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**   
 * @Package com.valvotor.module.dao
 */
public interface FormDao extends AbstractDao<Form> {
	public Integer importDB(Form form) throws Exception;
	
	public List<Form> queryByModuleId(@Param("moduleId") String moduleId) throws Exception;
	
	public List<Form> queryByProcessDefKey(@Param("processDefKey")String processDefKey, @Param("siteId") String siteId) throws Exception;
	
	public Form queryByCode(@Param("moduleCode")String moduleCode, @Param("formCode")String formCode, @Param("siteId")String siteId) throws Exception;
}
