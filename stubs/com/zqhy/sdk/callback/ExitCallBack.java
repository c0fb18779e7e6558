// Stand-in of the platform SDK's callback.
package com.zqhy.sdk.callback;

public interface ExitCallBack {

	void onExit();

	void onCancel();

	void onContinueGame();

}
