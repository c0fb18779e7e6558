/*
 * Each method matches one outcome of init, login, logout, payment, exit or the anti-addiction
 * query; SBasePlatform calls exactly one of them from each of its do... report methods.
 */
package com.s.plugin.platform.base;

import com.s.plugin.platform.entity.SErrorPlatform;

import java.util.Map;

/**
 * How a platform plugin reports to the game.
 */
public interface SPlatformCallBack {

	void onInitSuccess();

	void onInitFailure(SErrorPlatform e);

	void onLoginSuccess(Map<String, String> user);

	void onLoginFailure(SErrorPlatform e);

	void onLogout();

	void onPaySuccess();

	void onPayFailure(SErrorPlatform e);

	void onExit();

	void onAntiAddictionQuery(int result);

}
