/*
 * Ties one form field, by field code, to a workflow node, with an editable flag; the submit node
 * lists "customer", and its page parameters carry only that field.
 */
package com.valvotor.mvc.bean.workflow;

public class NodeField {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String nodeConfId;

    public String getNodeConfId() {
        return nodeConfId;
    }

    public void setNodeConfId(String nodeConfId) {
        this.nodeConfId = nodeConfId;
    }

    String fieldCode;

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    Boolean editable;

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }
}
