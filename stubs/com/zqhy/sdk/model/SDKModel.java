// Stand-in of the game platform's SDK: its state, set by TsGameSDKApi.
package com.zqhy.sdk.model;

public class SDKModel {

	private static final SDKModel INSTANCE = new SDKModel();

	public boolean init;
	public boolean isShowFloat;

	public static SDKModel getInstance() {
		return INSTANCE;
	}

	public boolean isInit() {
		return init;
	}

	public boolean isIsShowFloat() {
		return isShowFloat;
	}

}
