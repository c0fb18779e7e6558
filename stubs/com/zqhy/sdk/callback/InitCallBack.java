// Stand-in of the game platform's SDK callback, with only the members the plug-in calls.
package com.zqhy.sdk.callback;

public interface InitCallBack {

	void onInitWarning(String warning);

	void onInitSuccess();

	void onInitFailure(String errMsg);

}
