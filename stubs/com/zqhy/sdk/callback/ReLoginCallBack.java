// Stand-in of the game platform's SDK callback, with only the members the plug-in calls.
package com.zqhy.sdk.callback;

public interface ReLoginCallBack {

	void onReLogin();

}
