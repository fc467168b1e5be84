package com.valvotor.module.service;

import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.mvc.bean.module.ImportDataTask;
import com.valvotor.mvc.service.abstr.AbstractService;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * importExcelFile returns the same map type that ImportDataInterface.saveData accepts, so parsed
 * data can be handed straight to it. ImportType has only EXCEL, so getImportType can yield nothing
 * else except null.
 */
public interface ImportDataService extends AbstractService<ImportDataTask> {

	/**
	 * 导入上传的文件
	 * @param files
	 * @param serviceName
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public List<ImportDataTask> importUploadFiles(MultipartFile[] files,String serviceName,SecureUser user) throws Exception;
	/**
	 * 导入上传的文件
	 * @param file
	 * @param importDataTask
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public Integer importUploadFile(MultipartFile file,ImportDataTask importDataTask,SecureUser user) throws Exception;
	
	/**
	 * 导入EXCEL文件数据
	 * @param in
	 * @param importDataTask
	 * @param user
	 * @return
	 * @throws Exception
	 */
	public Map<String, List<Map<String, Object>>> importExcelFile(InputStream in,ImportDataTask importDataTask,SecureUser user) throws Exception;

    /**
     * 获取导入文件类型
     * @param file
     * @param importDataTask
     * @param user
     * @return
     * @throws Exception
     */
    public ImportDataTask.ImportType getImportType(MultipartFile file, ImportDataTask importDataTask, SecureUser user) throws Exception;
}
