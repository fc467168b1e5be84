/*
 * Describes a button on a module's record list, tied to its module by id and carrying a code and a
 * name plus the shared site and audit fields.
 */
package com.valvotor.mvc.bean.module;

import com.valvotor.mvc.bean.ItcBusinessBean;

public class FormListButton extends ItcBusinessBean {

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
}
