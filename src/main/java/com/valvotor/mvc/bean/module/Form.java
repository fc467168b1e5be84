/*
 * Describes one form of a module: its code and name, the process definition key it is bound to, an
 * optional parent form, an enabled flag and its list of field definitions. The definition tests
 * look these up by module id, by code or by process key.
 */
package com.valvotor.mvc.bean.module;

import com.valvotor.mvc.bean.ItcBusinessBean;

import java.util.List;

public class Form extends ItcBusinessBean {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String moduleId;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String processDefKey;

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    /**
     * Holds the id of another form; in the order fixture the item form order_item points to the
     * main form's id "f-main".
     */
    String parentId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    List<FormField> fieldList;

    public List<FormField> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<FormField> fieldList) {
        this.fieldList = fieldList;
    }
}
