/*
 * Looks up a security group's users through a shared static facade and turns users, groups and
 * roles into id lists or comma-joined id strings. The setter fills that facade when Spring creates
 * this component, so each static helper needs that bean to exist first. Every string form ends
 * each id with a comma.
 */
package com.valvotor.itc.util.data;

import com.valvotor.itc.dto.sec.Role;
import com.valvotor.itc.dto.sec.SecureUser;
import com.valvotor.itc.dto.sec.SecureUserGroup;
import com.valvotor.itc.facade.sec.ISecurityFacade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserUtil 
{
	public UserUtil()
	{
	}
	
	@Autowired
	private static ISecurityFacade securityFacade;

	@Autowired
	public void setSecurityFacade(ISecurityFacade securityFacade)
	{
		// Writes the shared static field from an injected instance, so every later static call
		// uses this facade.
		UserUtil.securityFacade = securityFacade;
	}
	/**
	 * 根据组code查询具有该组权限的用户
	 * @param groupCode
	 */
	public static List<SecureUser> getGroupUser(String groupCode) 
	{
		return securityFacade.retriveActiveUsersWithSpecificGroup(groupCode, null, null);
	}
	/**
	 * 根据组code查询具有该组权限的用户,返回字符串以逗号分割
	 * @param groupCode
	 * @return 注意：该方法返回的字符串尾部带英文逗号
	 */
	public static String getGroupUserIdsStr(String groupCode)
	{
		List<SecureUser> groupUsers = getGroupUser(groupCode);
		String str = "";
		if(groupUsers!=null && groupUsers.size()>0){
			Iterator<SecureUser> it = groupUsers.iterator();
			while(it.hasNext()){
				SecureUser user = it.next();
				// Each id gets a trailing comma, e.g. ids 7 and 12 give "7,12,"; an empty or null
				// user list gives "".
				str +=user.getId() + ",";
			}
			return str;
		}else{
			return str;
		}
	}
	public static List<String> getGroupUserIds(String groupCode){
		List<SecureUser> groupUsers = getGroupUser(groupCode);
		List<String> result = new ArrayList<String>();
		for(SecureUser user:groupUsers){
			result.add(user.getId());
		}
		return result;
	}
	
	/**
	 * 判断用户是否属于某个组
	 * @param userId
	 * @param groupCode
	 */
	public static Boolean isBelongGroup(String userId,String groupCode)
	{
		// Example: "7,12," becomes ",7,12,"; user 12 finds ",12," but user 1 finds no ",1,", so a
		// partial id never matches.
		String groupUsers=getGroupUserIdsStr(groupCode);
		// 前置逗号，避免用户id只是另一个id的后缀时误判
		if(("," + groupUsers).contains("," + userId+",")) return true;
		else return false;
	}
	
	public static String getDetpidFromSecureUser(SecureUser operator)
	{
		// Prefers the current organization code; if that is blank it falls back to the first
		// listed organization's code, otherwise it returns the blank or null value as is.
		String deptid = operator.getCurrOrgCode();
		if(StringUtils.isBlank(deptid))
		{
			if(operator.getOrganizations()!=null&&operator.getOrganizations().size()>0)
			{
				deptid = operator.getOrganizations().get(0).getCode();
			}
		}
		
		return deptid;
	}
	
	public static String getGroupStrByUser(SecureUser user)
	{
		StringBuffer str = new StringBuffer();
		if(user!=null&&user.getGroups()!=null)
			for(SecureUserGroup group : user.getGroups())
			{
				str.append(group.getId()).append(",");
			}
		return str.toString();
	}
	
	public static String getRoleStrByUser(SecureUser user)
	{
		StringBuffer str = new StringBuffer();
		if(user!=null&&user.getRoles()!=null)
			for(Role role : user.getRoles())
			{
				str.append(role.getId()).append(",");
			}
		return str.toString();
	}
}
