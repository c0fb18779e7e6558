// Stand-in of the game platform's SDK: its state, set by TsGameSDKApi.
package com.zqhy.sdk.model;

public class SDKModel {

	private static final SDKModel INSTANCE = new SDKModel();

	private boolean init;
	private boolean isShowFloat;

	public static SDKModel getInstance() {
		return INSTANCE;
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public boolean isIsShowFloat() {
		return isShowFloat;
	}

	public void setIsShowFloat(boolean isShowFloat) {
		this.isShowFloat = isShowFloat;
	}

}
