/*
 * Mutable bean describing an operator: an id, the current organization code and site id, and lists
 * of organizations, groups and roles. The service classes read its id and current site id to stamp
 * records and scope queries. The three lists stay null until they are set.
 */
package com.valvotor.itc.dto.sec;

import java.util.List;

public class SecureUser {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String currOrgCode;

    public String getCurrOrgCode() {
        return currOrgCode;
    }

    public void setCurrOrgCode(String currOrgCode) {
        this.currOrgCode = currOrgCode;
    }

    /**
     * The service classes pass this value as the site scope for lookups, inserts and new beans.
     */
    String currSiteId;

    public String getCurrSiteId() {
        return currSiteId;
    }

    public void setCurrSiteId(String currSiteId) {
        this.currSiteId = currSiteId;
    }

    List<Organization> organizations;

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
    }

    List<SecureUserGroup> groups;

    public List<SecureUserGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<SecureUserGroup> groups) {
        this.groups = groups;
    }

    List<Role> roles;

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }
}
