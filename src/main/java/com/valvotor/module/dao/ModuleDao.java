/*
 * MyBatis mapper for modules: inherited AbstractDao operations plus lookup by code within a site,
 * import, and removal of the modules tied to a menu id.
 */
package com.valvotor.module.dao;

import com.valvotor.mvc.bean.module.Module;
import com.valvotor.mvc.dao.abstr.AbstractDao;

import org.apache.ibatis.annotations.Param;

/**   
 * @Package com.valvotor.module.dao
 */
public interface ModuleDao extends AbstractDao<Module> {
	public Module queryByCode(@Param("moduleCode") String moduleCode, @Param("siteId") String siteId) throws Exception;
	
	public Integer importDB(Module module) throws Exception;
	
	public Integer deleteModuleByMenuId(String menuId) throws Exception;
	
}
