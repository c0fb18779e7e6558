/*
 * init stores the activity, the SDK parameters and the game's callback, and links the activity's
 * resume, pause, stop and destroy events to overridable hooks that do nothing here. Subclasses
 * implement initSDK, doPay(SPayOrder) and doPlatformAntiAddiction, then report outcomes through
 * the protected do... methods, each of which forwards to one SPlatformCallBack method. Role data
 * from setRoleInfo and onRoleLevelUpgrade is cached in roleInfo so that the public doPay can merge
 * it with product data into an order. init must run before any other call, because callBack,
 * activity and jsonSDKParams are used without null checks.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.s.core.plugin.platform.PlatformPlugin;
import com.s.plugin.platform.entity.SAppInfo;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayInfo;
import com.s.plugin.platform.entity.SPayOrder;
import com.s.plugin.platform.entity.SRoleInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Base of the platform wrappers: follows the game's activity and reports to the game.
 */
public abstract class SBasePlatform extends PlatformPlugin {

	protected boolean isDidCallInitSDK;
	/**
	 * Set only by doInitSDKSuccess and never cleared in this class.
	 */
	protected boolean isInitSucceed;
	/**
	 * Read when init finishes: if set, doInitSDKSuccess calls doLogin at once, so a login asked
	 * for before the SDK was ready still goes ahead.
	 */
	protected boolean isDidCallLogin;
	protected JSONObject jsonSDKParams;
	/**
	 * Created eagerly, so its fields rather than the object are null until setRoleInfo runs, and
	 * an order built before that carries null role_id and zone_id.
	 */
	protected SRoleInfo roleInfo = new SRoleInfo();
	/**
	 * Null until the first public doPay; each doPay replaces it.
	 */
	protected SPayInfo payInfo;

	private Activity activity;
	private SPlatformCallBack callBack;
	private Map<String, String> user;

	public void init(Activity activity, JSONObject jsonSDKParams, SPlatformCallBack callBack) {
		this.activity = activity;
		this.jsonSDKParams = jsonSDKParams;
		this.callBack = callBack;
		// Events that happened before init are not replayed, and created, started and save-state
		// events are ignored. Each call to init registers one more listener.
		activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
				onResume();
			}

			@Override
			public void onActivityPaused(Activity activity) {
				onPause();
			}

			@Override
			public void onActivityStopped(Activity activity) {
				onStop();
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				onDestroy();
			}
		});
	}

	protected Activity getActivity() {
		return activity;
	}

	protected SAppInfo getAppInfo() {
		SAppInfo info = new SAppInfo();
		// Reads the requested orientation on every call, so the next caller sees a later
		// setRequestedOrientation.
		info.direction = activity.getRequestedOrientation();
		return info;
	}

	protected abstract void initSDK();

	protected abstract void doPay(SPayOrder order);

	protected abstract void doPlatformAntiAddiction();

	public abstract String getPlatformKey();

	/**
	 * Reports success before starting the deferred login, so the game gets onInitSuccess ahead of
	 * that login's reports.
	 */
	protected void doInitSDKSuccess() {
		isInitSucceed = true;
		callBack.onInitSuccess();
		if (isDidCallLogin) {
			doLogin();
		}
	}

	protected void doInitSDKFailure(SErrorPlatform e) {
		callBack.onInitFailure(e);
	}

	/**
	 * Keeps the very map handed to the game, so getUser returns that instance until a logout
	 * clears it.
	 */
	protected void doLoginVerify(Map<String, String> auth) {
		user = auth;
		callBack.onLoginSuccess(auth);
	}

	protected void doLoginFailure(SErrorPlatform e) {
		callBack.onLoginFailure(e);
	}

	protected void doAccountSwitchLogoutSuccess() {
		// Cleared first, so getUser gives null while the game handles onLogout.
		user = null;
		callBack.onLogout();
	}

	@Override
	public void setRoleInfo(Map<String, String> info) {
		roleInfo.zoneId = info.get("zone_id");
		roleInfo.zoneName = info.get("zone_name");
		roleInfo.roleId = info.get("role_id");
		roleInfo.roleName = info.get("role_name");
		roleInfo.roleLevel = info.get("role_level");
		super.setRoleInfo(info);
	}

	@Override
	public void onRoleLevelUpgrade(int newLevel) {
		// Keeps the cached level in step as text, for example 4 becomes "4".
		roleInfo.roleLevel = String.valueOf(newLevel);
		super.onRoleLevelUpgrade(newLevel);
	}

	@Override
	public void doPay(Map<String, String> info) {
		super.doPay(info);
		payInfo = new SPayInfo();
		payInfo.productName = info.get("product_name");
		payInfo.productPrice = info.get("product_price");
		SPayOrder order = new SPayOrder();
		order.orderId = UUID.randomUUID().toString().replace("-", "");
		order.jsonSDK = new JSONObject(getCreatePayOrderParams());
		doPay(order);
	}

	/**
	 * Overridable, but it expects payInfo to be set, which the public doPay does first.
	 */
	protected Map<String, String> getCreatePayOrderParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("product_name", payInfo.productName);
		map.put("product_price", payInfo.productPrice);
		map.put("role_id", roleInfo.roleId);
		map.put("zone_id", roleInfo.zoneId);
		return map;
	}

	protected void doPaySuccess() {
		callBack.onPaySuccess();
	}

	protected void doPayFailure(SErrorPlatform e) {
		callBack.onPayFailure(e);
	}

	@Override
	public void doAntiAddictionQuery() {
		super.doAntiAddictionQuery();
		doPlatformAntiAddiction();
	}

	protected void doAntiAddictionQuerySuccess(int result) {
		callBack.onAntiAddictionQuery(result);
	}

	protected void doGameExit() {
		callBack.onExit();
	}

	protected void onResume() {
	}

	protected void onPause() {
	}

	protected void onStop() {
	}

	protected void onDestroy() {
	}

	@Override
	public Map<String, String> getUser() {
		return user;
	}

	@Override
	public Map<String, String> getExtraParams() {
		Map<String, String> map = new HashMap<String, String>();
		Iterator<String> keys = jsonSDKParams.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, jsonSDKParams.optString(key));
		}
		return map;
	}

	@Override
	public boolean hasPlatformUserCenter() {
		return false;
	}

	@Override
	public String getChannelId() {
		return jsonSDKParams.optString("channel_id");
	}

}
