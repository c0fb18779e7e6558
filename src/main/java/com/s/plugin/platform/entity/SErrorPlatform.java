/*
 * Immutable error: a numeric code plus a message. The factories fix the codes: 1 init failure, 2
 * login cancel, 3 custom, 4 pay error, 5 pay cancel.
 */
package com.s.plugin.platform.entity;

public class SErrorPlatform {

	public final int code;
	public final String message;

	public SErrorPlatform(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public static SErrorPlatform getInitFailure(String message) {
		return new SErrorPlatform(1, message);
	}

	public static SErrorPlatform getLoginCancel() {
		return new SErrorPlatform(2, "login cancel");
	}

	public static SErrorPlatform getCustomError(String message) {
		return new SErrorPlatform(3, message);
	}

	public static SErrorPlatform getPayError(String message) {
		return new SErrorPlatform(4, message);
	}

	public static SErrorPlatform getPayCancel() {
		return new SErrorPlatform(5, "pay cancel");
	}

	/**
	 * Code and message joined by a space, for example "5 pay cancel"; the tests match callback
	 * arguments in this form.
	 */
	@Override
	public String toString() {
		return code + " " + message;
	}

}
