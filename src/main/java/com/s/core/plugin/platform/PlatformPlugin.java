/*
 * Defines the base for platform plugins: each hook for login, account switch, role updates,
 * payment, exit, anti-addiction and UI controls such as the hover button only logs the subclass
 * name and its arguments. Subclasses override the hooks their SDK supports and call super to keep
 * that trace. The abstract getters must supply the SDK version, extra params, user data,
 * user-center support and channel id.
 */
package com.s.core.plugin.platform;

import com.s.core.plugin.Plugin;
import com.s.core.util.SLog;

import java.util.Map;

public abstract class PlatformPlugin extends Plugin {

	public void doLogin() {
		SLog.i(getClass().getName() + "->doLogin");
	}

	public abstract String getPlatformSDKVersion();

	public void doAccountSwitch() {
		SLog.i(getClass().getName() + "->doAccountSwitch");
	}

	public void onRoleLevelUpgrade(int newLevel) {
		SLog.i(getClass().getName() + "->onRoleLevelUpgrade newLevel:" + newLevel);
	}

	public void onRoleNameUpdate(String newName) {
		SLog.i(getClass().getName() + "->onRoleNameUpdate newName:" + newName);
	}

	public void doPay(Map<String, String> info) {
		// Calls toString on info, so a null map throws before an override's own work runs when
		// that override calls super first; setRoleInfo behaves the same way.
		SLog.i(getClass().getName() + "->doPay info:" + info.toString());
	}

	public void doExit() {
		SLog.i(getClass().getName() + "->doExit");
	}

	public void doAntiAddictionQuery() {
		SLog.i(getClass().getName() + "->doAntiAddictionQuery");
	}

	public void doEnterPlatform() {
		SLog.i(getClass().getName() + "->doEnterPlatform");
	}

	public void doShowCloseAccount() {
		SLog.i(getClass().getName() + "->doShowCloseAccount");
	}

	public void doShowDiscountGift(int coeff) {
		SLog.i(getClass().getName() + "->doShowDiscountGift:" + coeff);
	}

	public void doShowSuperStore(int coeff) {
		SLog.i(getClass().getName() + "->doShowSuperStore:" + coeff);
	}

	public void setRoleInfo(Map<String, String> info) {
		SLog.i(getClass().getName() + "->setRoleInfo info:" + info.toString());
	}

	public void setHoverButtonLocation(int location) {
		SLog.i(getClass().getName() + "->setHoverButtonLocation location:" + location);
	}

	public void setHoverButtonHidden(Boolean isHidden) {
		SLog.i(getClass().getName() + "->setHoverButtonHidden isHidden:" + isHidden);
	}

	public abstract Map<String, String> getExtraParams();

	public abstract Map<String, String> getUser();

	public abstract boolean hasPlatformUserCenter();

	public abstract String getChannelId();
	
	@Override
	public int getTag() {
		// Tag 0 marks the platform plugin family; SharePlugin returns 1.
		return 0;
	}

}
