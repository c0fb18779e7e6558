// Stand-in of the platform SDK's callback.
package com.zqhy.sdk.callback;

public interface PayCallBack {

	void onPaySuccess(String data);

	void onPayFailure(String errMsg);

	void onPayCancel();

}
