/*
 * Carries the settings and result of a module data test run. The defaults give a business type of
 * moduleDataTest, a logicDelete of N, a parallel count of 1 and an increase count of 1. It also
 * holds optional user ids, a business number prefix, a test order, string query parameters, a
 * ModuleData and a return message.
 */
package com.valvotor.mvc.bean.module;

import com.valvotor.mvc.bean.ItcBusinessBean;

import java.util.HashMap;
import java.util.Map;

/**
 * ModuleDataTest对象
 *
 */
public class ModuleDataTest extends ItcBusinessBean {

    String returnMsg;

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Initialised here rather than left null, so a fresh object already has this business type
     * until it is set.
     */
    private String businessType = "moduleDataTest";

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    String logicDelete = "N";

    public String getLogicDelete() {
        return logicDelete;
    }

    public void setLogicDelete(String logicDelete) {
        this.logicDelete = logicDelete;
    }

    String parallelUserIds;

    public String getParallelUserIds() {
        return parallelUserIds;
    }

    public void setParallelUserIds(String parallelUserIds) {
        this.parallelUserIds = parallelUserIds;
    }

    /**
     * Both counts are boxed, an Integer here and a Long further down, and both start at 1 rather
     * than null.
     */
    Integer parallelNum = 1;

    public Integer getParallelNum() {
        return parallelNum;
    }

    public void setParallelNum(Integer parallelNum) {
        this.parallelNum = parallelNum;
    }

    String businessNoPrefix;

    public String getBusinessNoPrefix() {
        return businessNoPrefix;
    }

    public void setBusinessNoPrefix(String businessNoPrefix) {
        this.businessNoPrefix = businessNoPrefix;
    }

    /**
     * Starts empty; the single-key getter and setter go to this map, so replacing it with null
     * makes both of them throw NullPointerException.
     */
    Map<String, String> queryParams = new HashMap<String, String>();

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public String getQueryParams(String key) {
        return queryParams.get(key);
    }

    public void setQueryParams(String key, String value) {
        this.queryParams.put(key, value);
    }

    Long increaseNum = 1L;

    public Long getIncreaseNum() {
        return increaseNum;
    }

    public void setIncreaseNum(Long increaseNum) {
        this.increaseNum = increaseNum;
    }

    String testOrder;

    public String getTestOrder() {
        return testOrder;
    }

    public void setTestOrder(String testOrder) {
        this.testOrder = testOrder;
    }

    ModuleData data;

    public ModuleData getData() {
        return data;
    }

    public void setData(ModuleData data) {
        this.data = data;
    }
}
