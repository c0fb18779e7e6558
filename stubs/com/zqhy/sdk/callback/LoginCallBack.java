// Stand-in of the platform SDK's callback.
package com.zqhy.sdk.callback;

public interface LoginCallBack {

	void onLoginSuccess(String username, String token, int uid, String nickname, String code);

	void onLoginCancel();

	void onLoginFailure(String errMsg);

}
