/*
 * Describes a module: its code, name and menu id, with the forms and list buttons that belong to
 * it. Deleting by menu id in the definition tests removes the module together with its form fields
 * and list buttons.
 */
package com.valvotor.mvc.bean.module;

import com.valvotor.mvc.bean.ItcBusinessBean;

import java.util.List;

public class Module extends ItcBusinessBean {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    String menuId;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Null until filled; a bean built by hand starts without forms.
     */
    List<Form> formList;

    public List<Form> getFormList() {
        return formList;
    }

    public void setFormList(List<Form> formList) {
        this.formList = formList;
    }

    List<FormListButton> buttonList;

    public List<FormListButton> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<FormListButton> buttonList) {
        this.buttonList = buttonList;
    }
}
