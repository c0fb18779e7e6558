/*
 * Game role details cached by SBasePlatform, every field kept as text.
 */
package com.s.plugin.platform.entity;

public class SRoleInfo {

	public String zoneId;
	public String zoneName;
	public String roleId;
	public String roleName;
	public String roleLevel;

}
