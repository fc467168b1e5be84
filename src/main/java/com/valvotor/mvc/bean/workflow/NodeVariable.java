/*
 * Holds a named expression attached to a workflow node, such as "total" on the submit node; the
 * node tests delete all of them and then read an empty list back.
 */
package com.valvotor.mvc.bean.workflow;

public class NodeVariable {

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

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String express;

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }
}
