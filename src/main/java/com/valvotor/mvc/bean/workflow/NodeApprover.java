/*
 * Names one approver rule of a workflow node as a type plus a value, linked to its node through
 * nodeConfId.
 */
package com.valvotor.mvc.bean.workflow;

public class NodeApprover {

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

    /**
     * The type decides how the value is read: in the definition tests "creator" yields the
     * operator's id, "user" yields the value "mgr" itself, and the fixture's own type yields
     * "12,3", the ids of the users added to "mgr".
     */
    String approverType;

    public String getApproverType() {
        return approverType;
    }

    public void setApproverType(String approverType) {
        this.approverType = approverType;
    }

    String approverValue;

    public String getApproverValue() {
        return approverValue;
    }

    public void setApproverValue(String approverValue) {
        this.approverValue = approverValue;
    }
}
