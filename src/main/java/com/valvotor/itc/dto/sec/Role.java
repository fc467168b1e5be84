/*
 * Plain bean holding a role id, with get and set accessors.
 */
package com.valvotor.itc.dto.sec;

public class Role {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
