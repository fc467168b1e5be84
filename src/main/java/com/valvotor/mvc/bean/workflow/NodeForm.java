/*
 * Links a workflow node to one form by form code; the submit node lists "order_main", and its page
 * parameters carry one form.
 */
package com.valvotor.mvc.bean.workflow;

public class NodeForm {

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

    String formCode;

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }
}
