package com.s.plugin.platform.entity;

public class SAppInfo {

	/**
	 * The activity's requested orientation; 0 is landscape.
	 */
	public int direction;

}
