// Stand-in of the game platform's SDK callback, with only the members the plug-in calls.
package com.zqhy.sdk.callback;

public interface LoginCallBack {

	void onLoginSuccess(String username, String token, int uid, String nickname, String code);

	void onLoginCancel();

	void onLoginFailure(String errMsg);

}
