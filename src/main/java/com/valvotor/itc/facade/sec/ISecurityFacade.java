package com.valvotor.itc.facade.sec;

import com.valvotor.itc.dto.sec.SecureUser;

import java.util.List;

public interface ISecurityFacade {
    // a null site or org means any
    public List<SecureUser> retriveActiveUsersWithSpecificGroup(String groupCode, String siteId, String orgCode);
}
