/*
 * Stand-in for the platform's security service, for the tests and the example only: it holds the
 * users that a caller adds and knows nothing else.
 */
package com.valvotor.itc.facade.sec;

import com.valvotor.itc.dto.sec.SecureUser;

import java.util.ArrayList;
import java.util.List;

public class SecurityFacadeStub implements ISecurityFacade {

	private final List<SecureUser> users = new ArrayList<>();

	public void addUser(SecureUser user) {
		users.add(user);
	}

	@Override
	public List<SecureUser> retriveActiveUsersWithSpecificGroup(String groupCode, String siteId, String orgCode) {
		return users.stream()
				.filter(user -> user.getGroups() != null && user.getGroups().stream().anyMatch(group -> groupCode.equals(group.getCode())))
				.filter(user -> siteId == null || siteId.equals(user.getCurrSiteId()))
				.filter(user -> orgCode == null || user.getOrganizations() != null
						&& user.getOrganizations().stream().anyMatch(org -> orgCode.equals(org.getCode())))
				.toList();
	}
}
