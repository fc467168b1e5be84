/*
 * Carries the state of one data import next to the inherited business fields: the service and file
 * type that handle it, the outcome and its message, a growing detail log, and per-block maps from
 * field code to column index and to Java type. Both nested maps are keyed first by block name,
 * then by field code, and each has overloads to read or write the whole map, one block or one
 * field. Setting the outcome also copies that outcome's message into importResultMsg.
 */
package com.valvotor.mvc.bean.module;

import com.valvotor.mvc.bean.ItcBusinessBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据导入任务
 *
 */
public class ImportDataTask extends ItcBusinessBean {

    /*////////////////////////////////////////////////////////////////////////////////////////
	 * 服务名称（非数据库列名）
	 * */
    String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /*////////////////////////////////////////////////////////////////////////////////////////
	 * 导入类型（非数据库列名）
	 * */

    public enum ImportType {EXCEL}

    /**
     * EXCEL is the only ImportType constant, so this holds either EXCEL or null.
     */
    ImportType importType;

    public ImportType getImportType() {
        return importType;
    }

    public void setImportType(ImportType importType) {
        this.importType = importType;
    }

    /*////////////////////////////////////////////////////////////////////////////////////////
	 * 导入状态（非数据库列名）
	 * */

    public enum ImportResult {
        /** 成功 */
        SUCCESS("导入成功"),
        /** 导入文件空 */
        EMPTY_FILE("导入的文件是空的"),
        /** 导入类型无效 */
        INVALID_IMPORT_TYPE("无效的导入类型"),
        /** 导入数据空 */
        IMPORT_DATA_ZERO("导入的数据为空"),
        /** 解析数据错误 */
        IMPORT_DATA_ERROR("解析数据出错"),
        /** 保存数据错误 */
        SAVE_DATA_ERROR("保存数据出错"),
        /** 保存数据为空 */
        SAVE_DATA_ZERO("保存的数据为空");

        /**
         * Enum constants exist once per class loader, so setMsg changes the message for every task
         * that later uses that constant.
         */
        private String msg;

        private ImportResult(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    ImportResult importResult;
    String importResultMsg;

    public ImportResult getImportResult() {
        return importResult;
    }

    public void setImportResult(ImportResult importResult) {
        this.importResult = importResult;
        // Copies the constant's message, so a null result throws NullPointerException here; to
        // show a custom message, call setImportResultMsg after this call, because a message set
        // before it is overwritten.
        this.setImportResultMsg(this.importResult.getMsg());
    }

    public String getImportResultMsg() {
        return importResultMsg;
    }

    public void setImportResultMsg(String importResultMsg) {
        this.importResultMsg = importResultMsg;
    }

    /*////////////////////////////////////////////////////////////////////////////////////////
	 * 导入详细信息（非数据库列名）
	 * */
    StringBuilder importResultDetail = new StringBuilder();

    /**
     * Returns the live builder, so callers append to it in place rather than setting a new one.
     */
    public StringBuilder getImportResultDetail() {
        return importResultDetail;
    }

    public void setImportResultDetail(StringBuilder importResultDetail) {
        this.importResultDetail = importResultDetail;
    }

    /*////////////////////////////////////////////////////////////////////////////////////////
	 * 字段名集合（非数据库列名）：用于易读写进行导入操作，无需关系字段顺序
	 * */
    Map<String, Map<String, Integer>> fieldCodeMap = new HashMap<>();

    public Map<String, Map<String, Integer>> getFieldCodeMap() {
        return fieldCodeMap;
    }

    public Map<String, Integer> getFieldCodeMap(String block) {
        return fieldCodeMap.get(block);

    }

    /**
     * Returns null both when the block is unknown and when the field is missing from it; for
     * example, after setFieldCodeMap("main", "code", 2), asking for ("main", "code") gives 2 and
     * ("other", "code") gives null.
     */
    public Integer getFieldCodeMap(String block, String fieldCode) {
        return fieldCodeMap.get(block) != null ? fieldCodeMap.get(block).get(fieldCode) : null;
    }

    /**
     * Replaces the whole map; setting null makes the block-level getters and setters throw
     * NullPointerException.
     */
    public void setFieldCodeMap(Map<String, Map<String, Integer>> fieldCodeMap) {
        this.fieldCodeMap = fieldCodeMap;
    }

    /**
     * Stores the caller's map itself for the block, so later changes to that map show here.
     */
    public void setFieldCodeMap(String block, Map<String, Integer> fieldCodeMap) {
        this.fieldCodeMap.put(block, fieldCodeMap);
    }

    /**
     * Creates the block's inner map on first use; a repeated field code overwrites its earlier
     * index.
     */
    public void setFieldCodeMap(String block, String fieldCode, Integer index) {
        if (fieldCodeMap.get(block) == null) {
            fieldCodeMap.put(block, new HashMap<>());
        }
        fieldCodeMap.get(block).put(fieldCode, index);
    }


    /*////////////////////////////////////////////////////////////////////////////////////////
	 * 字段类型集合（非数据库列名）：用于易读写进行导入操作，无需关系字段顺序
	 * */
    Map<String, Map<String, Class<?>>> fieldTypeMap = new HashMap<>();

    public Map<String, Map<String, Class<?>>> getFieldTypeMap() {
        return fieldTypeMap;
    }

    public Map<String, Class<?>> getFieldTypeMap(String block) {
        return fieldTypeMap.get(block);
    }

    public Type getFieldTypeMap(String block, String fieldCode) {
        return fieldTypeMap.get(block) != null ? fieldTypeMap.get(block).get(fieldCode) : null;
    }

    public void setFieldTypeMap(Map<String, Map<String, Class<?>>> fieldTypeMap) {
        this.fieldTypeMap = fieldTypeMap;
    }

    public void setFieldTypeMap(String block, Map<String, Class<?>> fieldTypeMap) {
        this.fieldTypeMap.put(block, fieldTypeMap);
    }

    /**
     * Uses the same lazy creation as the index map; a repeated field code replaces its earlier
     * type.
     */
    public void setFieldTypeMap(String block, String fieldCode, Class<?> type) {
        if (fieldTypeMap.get(block) == null) {
            fieldTypeMap.put(block, new HashMap<>());
        }
        fieldTypeMap.get(block).put(fieldCode, type);
    }

    /*////////////////////////////////////////////////////////////////////////////////////////
	 * 上传的文件信息
	 * */
    String fileInfo;

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }


}
