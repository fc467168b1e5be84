package com.valvotor.itc.facade.sec;

import com.valvotor.itc.dto.sec.SecureUser;

import java.util.List;

/**
 * The platform's security service, supplied by the caller's Spring context.
 */
public interface ISecurityFacade {
    /**
     * A null site or org means any.
     */
    public List<SecureUser> retriveActiveUsersWithSpecificGroup(String groupCode, String siteId, String orgCode);
}
