/*
 * Defines one field of a form: its code, which is also the key of that field's value in each
 * FormData row, a display name, a type, a tab, a flag for showing it in lists, a sort position and
 * its attribute list. Each field is tied to its form through formId.
 */
package com.valvotor.mvc.bean.module;

import com.valvotor.mvc.bean.ItcBusinessBean;

import java.util.List;

public class FormField extends ItcBusinessBean {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String formId;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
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

    String fieldType;

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * In the order fixture, filtering order_main by tab "items" leaves only the "product" field.
     */
    String fieldTab;

    public String getFieldTab() {
        return fieldTab;
    }

    public void setFieldTab(String fieldTab) {
        this.fieldTab = fieldTab;
    }

    Boolean inList;

    public Boolean getInList() {
        return inList;
    }

    public void setInList(Boolean inList) {
        this.inList = inList;
    }

    /**
     * Boxed, so it stays null until set; the write test sets 5 before inserting.
     */
    Integer sort;

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    List<FormFieldAttr> attrList;

    public List<FormFieldAttr> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<FormFieldAttr> attrList) {
        this.attrList = attrList;
    }
}
