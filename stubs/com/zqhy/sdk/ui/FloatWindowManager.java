// Stand-in of the game platform's SDK float window: each call is logged.
package com.zqhy.sdk.ui;

import android.app.Activity;
import android.util.Log;

public class FloatWindowManager {

	private static final FloatWindowManager INSTANCE = new FloatWindowManager();

	public static FloatWindowManager getInstance(Activity activity) {
		return INSTANCE;
	}

	public void createFloat() {
		Log.i("TsGameSDK", "createFloat");
	}

	public void showFloat() {
		Log.i("TsGameSDK", "showFloat");
	}

	public void hideFloat() {
		Log.i("TsGameSDK", "hideFloat");
	}

	public void destroyFloat(Activity activity) {
		Log.i("TsGameSDK", "destroyFloat");
	}

}
