/*
 * Describes a button offered at one workflow node, linked to its node through nodeConfId, with a
 * code and a display name; the node tests rename one and write it back.
 */
package com.valvotor.mvc.bean.workflow;

public class NodeButton {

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
