/*
 * Stand-in for the platform's security service, for the tests and the example only: it holds the
 * users that a caller adds and knows nothing else.
 */
package com.valvotor.itc.facade.sec;

import com.valvotor.itc.dto.sec.Organization;
import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.itc.dto.sec.SecureUserGroup;

import java.util.ArrayList;
import java.util.List;

public class SecurityFacadeStub implements ISecurityFacade {

    private final List<SecureUser> users = new ArrayList<>();

    public void addUser(SecureUser user) {
        users.add(user);
    }

    @Override
    public List<SecureUser> retriveActiveUsersWithSpecificGroup(String groupCode, String siteId, String orgCode) {
        List<SecureUser> result = new ArrayList<>();
        for (SecureUser user : users) {
            boolean inGroup = user.getGroups() != null
                    && user.getGroups().stream().map(SecureUserGroup::getCode).anyMatch(groupCode::equals);
            boolean inSite = siteId == null || siteId.equals(user.getCurrSiteId());
            boolean inOrg = orgCode == null || (user.getOrganizations() != null
                    && user.getOrganizations().stream().map(Organization::getCode).anyMatch(orgCode::equals));
            if (inGroup && inSite && inOrg) {
                result.add(user);
            }
        }
        return result;
    }
}
