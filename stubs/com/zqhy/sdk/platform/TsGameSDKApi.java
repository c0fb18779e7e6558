// Stand-in of the platform SDK: logs each call, signs in guests, and its billing answers unpaid.
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.InstructionCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.model.SDKModel;

import java.util.UUID;

public class TsGameSDKApi {

	private static final String TAG = "TsGameSDK";
	private static final TsGameSDKApi INSTANCE = new TsGameSDKApi();

	/**
	 * Billing answers unpaid unless this is on; only tests turn it on.
	 */
	public static boolean paid;

	public ReLoginCallBack reLoginCallBack;

	private int lastUid;

	public static TsGameSDKApi getInstance() {
		return INSTANCE;
	}

	public void showInstructionDialog(Activity activity, String appId, String appKey, InstructionCallBack callBack) {
		Log.i(TAG, "showInstructionDialog appId:" + appId);
		if (activity.isFinishing()) {
			callBack.onInstructionFailure("activity finishing");
		} else {
			callBack.onInstructionSuccess();
		}
	}

	public void init(Activity activity, String appId, String appKey, InitCallBack callBack) {
		Log.i(TAG, "init appId:" + appId + " appKey:" + appKey);
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
			callBack.onInitFailure("no app id or key");
			return;
		}
		SDKModel.getInstance().init = true;
		callBack.onInitSuccess();
	}

	public void registerReLoginCallBack(ReLoginCallBack callBack) {
		Log.i(TAG, "registerReLoginCallBack");
		reLoginCallBack = callBack;
	}

	public void login(Activity activity, LoginCallBack callBack) {
		Log.i(TAG, "login");
		if (!SDKModel.getInstance().isInit()) {
			callBack.onLoginFailure("not initialised");
			return;
		}
		int uid = ++lastUid;
		SDKModel.getInstance().isShowFloat = true;
		callBack.onLoginSuccess("guest" + uid, UUID.randomUUID().toString(), uid, "Guest " + uid, "0");
	}

	public void reFreshGameData(Activity activity, GameDataParams params, GameDataReFreshCallBack callBack) {
		Log.i(TAG, "reFreshGameData " + params);
		if (TextUtils.isEmpty(params.username) || TextUtils.isEmpty(params.token)) {
			callBack.reFreshFailure("not logged in");
		} else {
			callBack.reFreshOk();
		}
	}

	public void pay(Activity activity, PayParams params, PayCallBack callBack) {
		Log.i(TAG, "pay " + params);
		if (paid) {
			callBack.onPaySuccess(params.out_trade_no);
		} else {
			callBack.onPayFailure("unpaid");
		}
	}

	public void exit(Activity activity, int direction, ExitCallBack callBack, Object extra) {
		Log.i(TAG, "exit direction:" + direction);
		callBack.onExit();
	}

	public void onStatResume(Activity activity) {
		Log.i(TAG, "onStatResume");
	}

	public void onStatPause(Activity activity) {
		Log.i(TAG, "onStatPause");
	}

}
