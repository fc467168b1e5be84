package com.valvotor.module.interfaces;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.ImportDataTask;

import java.util.List;
import java.util.Map;

/**
 * 数据导入需要实现的方法
 *
 */
public interface ImportDataInterface {

	/**
	 * 保存导入的数据
	 * @param dataMap
	 * @param importDataTask
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public Integer saveData(Map<String, List<Map<String, Object>>> dataMap,ImportDataTask importDataTask,SecureUser user) throws Exception;
	
	/**
	 * 配置各数据块的列名
	 * @param importDataTask
	 * @throws Exception
	 */
	public void configFieldCode(ImportDataTask importDataTask) throws Exception;
	
	/**
	 * 配置各数据块的列数据类型
	 * @param importDataTask
	 * @throws Exception
	 */
	public void configFieldType(ImportDataTask importDataTask) throws Exception;
}
