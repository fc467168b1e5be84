/*
 * Plain bean pairing a user group's id with its code, each with get and set accessors.
 */
package com.valvotor.itc.dto.sec;

public class SecureUserGroup {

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
}
