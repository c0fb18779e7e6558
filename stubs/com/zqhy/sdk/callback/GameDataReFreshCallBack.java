// Stand-in of the platform SDK's callback.
package com.zqhy.sdk.callback;

public interface GameDataReFreshCallBack {

	void reFreshOk();

	void reFreshFailure(String errMsg);

}
