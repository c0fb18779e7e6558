// Stand-in of the platform SDK's callback.
package com.zqhy.sdk.callback;

public interface InitCallBack {

	void onInitWarning(String warning);

	void onInitSuccess();

	void onInitFailure(String errMsg);

}
