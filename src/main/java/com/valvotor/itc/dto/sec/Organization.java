/*
 * Plain bean holding an organization code, with get and set accessors.
 */
package com.valvotor.itc.dto.sec;

public class Organization {

    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
