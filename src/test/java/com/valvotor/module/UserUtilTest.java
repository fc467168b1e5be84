package com.valvotor.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvotor.itc.dto.sec.Organization;
import com.valvotor.itc.dto.sec.Role;
import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.itc.dto.sec.SecureUserGroup;
import com.valvotor.itc.facade.sec.SecurityFacadeStub;
import com.valvotor.itc.util.data.UserUtil;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(TestConfig.class)
class UserUtilTest {

    @Autowired
    SecurityFacadeStub securityFacade;

    static SecureUser user(String id, String groupCode) {
        SecureUserGroup group = new SecureUserGroup();
        group.setId("g-" + groupCode);
        group.setCode(groupCode);
        SecureUser user = new SecureUser();
        user.setId(id);
        user.setGroups(List.of(group));
        return user;
    }

    @Test
    void groupUsersComeThroughTheFacade() {
        securityFacade.addUser(user("12", "util-mgr"));
        securityFacade.addUser(user("3", "util-mgr"));
        securityFacade.addUser(user("2", "util-other"));

        assertEquals(List.of("12", "3"), UserUtil.getGroupUserIds("util-mgr"));
        assertEquals("12,3,", UserUtil.getGroupUserIdsStr("util-mgr"));
        assertEquals("", UserUtil.getGroupUserIdsStr("util-none"));
        assertTrue(UserUtil.isBelongGroup("3", "util-mgr"));
        assertFalse(UserUtil.isBelongGroup("2", "util-mgr"));
    }

    @Test
    void deptGroupAndRoleStrings() {
        SecureUser user = user("7", "util-x");
        Organization org = new Organization();
        org.setCode("org-1");
        user.setOrganizations(List.of(org));
        assertEquals("org-1", UserUtil.getDetpidFromSecureUser(user));
        user.setCurrOrgCode("org-2");
        assertEquals("org-2", UserUtil.getDetpidFromSecureUser(user));

        Role role = new Role();
        role.setId("r1");
        user.setRoles(List.of(role, role));
        assertEquals("g-util-x,", UserUtil.getGroupStrByUser(user));
        assertEquals("r1,r1,", UserUtil.getRoleStrByUser(user));
        assertEquals("", UserUtil.getRoleStrByUser(null));
    }
}
