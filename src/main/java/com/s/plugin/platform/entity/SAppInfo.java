/*
 * Holds the activity's requested orientation constant, filled by SBasePlatform.getAppInfo.
 */
package com.s.plugin.platform.entity;

public class SAppInfo {

	public int direction;

}
