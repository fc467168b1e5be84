/*
 * Adds a business number, a business type and the name of a workflow engine to the shared site and
 * audit fields, all plain strings with no checks.
 */
package com.valvotor.mvc.bean;

public class WFBean extends ItcBusinessBean {

    String businessNo;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    String businessType;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    String wfEngine;

    public String getWfEngine() {
        return wfEngine;
    }

    public void setWfEngine(String wfEngine) {
        this.wfEngine = wfEngine;
    }
}
