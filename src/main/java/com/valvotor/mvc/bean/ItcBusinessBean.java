/*
 * Carries the site, department and audit values (creating user and time, last modifying user and
 * time) that the business beans inherit, with plain getters and setters and no checks. The fields
 * have package access, so subclasses in the module and workflow packages reach them only through
 * the accessors.
 */
package com.valvotor.mvc.bean;

import java.util.Date;

public class ItcBusinessBean {

    /**
     * NodeConf beans from getNewBean in the definition tests get this from the operator, for
     * example "site-a".
     */
    String siteid;

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    String deptid;

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    String createuser;

    public String getCreateuser() {
        return createuser;
    }

    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }

    Date createdate;

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    String modifyuser;

    public String getModifyuser() {
        return modifyuser;
    }

    public void setModifyuser(String modifyuser) {
        this.modifyuser = modifyuser;
    }

    Date modifydate;

    public Date getModifydate() {
        return modifydate;
    }

    public void setModifydate(Date modifydate) {
        this.modifydate = modifydate;
    }
}
