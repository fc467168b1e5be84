/*
 * Configures one workflow node of a module: it joins a process definition key and a node
 * definition key to a module code, names the node, and gathers the node's approvers, buttons,
 * fields, forms and variables. Each child bean points back to this node through its nodeConfId.
 * getNewBean fills the keys, module code, site and creating user, and getPageParams hands the node
 * to a page with its forms and fields cut down to the ones the node lists.
 */
package com.valvotor.mvc.bean.workflow;

import com.valvotor.mvc.bean.ItcBusinessBean;

import java.util.List;

public class NodeConf extends ItcBusinessBean {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String moduleCode;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    String processDefKey;

    public String getProcessDefKey() {
        return processDefKey;
    }

    public void setProcessDefKey(String processDefKey) {
        this.processDefKey = processDefKey;
    }

    /**
     * Together with processDefKey this picks one node; in the fixture "submit" and "approve" are
     * the two nodes of "orderProcess".
     */
    String nodeDefKey;

    public String getNodeDefKey() {
        return nodeDefKey;
    }

    public void setNodeDefKey(String nodeDefKey) {
        this.nodeDefKey = nodeDefKey;
    }

    String nodeName;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * Null until loaded; queryMainInfoById returns the node with all five lists filled.
     */
    List<NodeApprover> approverList;

    public List<NodeApprover> getApproverList() {
        return approverList;
    }

    public void setApproverList(List<NodeApprover> approverList) {
        this.approverList = approverList;
    }

    List<NodeButton> buttonList;

    public List<NodeButton> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<NodeButton> buttonList) {
        this.buttonList = buttonList;
    }

    List<NodeField> fieldList;

    public List<NodeField> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<NodeField> fieldList) {
        this.fieldList = fieldList;
    }

    List<NodeForm> formList;

    public List<NodeForm> getFormList() {
        return formList;
    }

    public void setFormList(List<NodeForm> formList) {
        this.formList = formList;
    }

    List<NodeVariable> variableList;

    public List<NodeVariable> getVariableList() {
        return variableList;
    }

    public void setVariableList(List<NodeVariable> variableList) {
        this.variableList = variableList;
    }
}
