/*
 * Pairs a language code with the modules returned for it, as queryModuleList builds from a site id
 * and a language.
 */
package com.valvotor.mvc.bean.module;

import java.util.List;

public class ModuleList {

    String lang;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    List<Module> moduleList;

    public List<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<Module> moduleList) {
        this.moduleList = moduleList;
    }
}
