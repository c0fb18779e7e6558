/*
 * Adapts the third-party game SDK to the base platform contract: initSDK reads app_id and app_key,
 * shows the SDK's instruction dialog and only then runs SDK init, while doLogin starts init
 * instead of logging in when init has not succeeded. A successful login stores the username and
 * token, which later feed role uploads, pay-order creation and the pay request, so login must
 * finish before those calls carry credentials. Lifecycle hooks drive the SDK's floating window and
 * stats, and the static report helpers and dialog listeners route init, login and pay
 * cancellations to the base class failure callbacks.
 */
package com.s.plugin.platform;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayOrder;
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
import com.zqhy.sdk.platform.TsGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.HashMap;
import java.util.Map;

public final class SPlatformWrapper extends SBasePlatform {

	/**
	 * Read from jsonSDKParams in initSDK and passed to both the instruction dialog and SDK init.
	 */
	private String appId;
	private String appKey;

	/**
	 * Set only in the login success callback, then sent with role uploads, pay-order params and
	 * pay requests; null until a login succeeds.
	 */
	private String sUsername;
	private String sToken;

	protected long mLastTimeOfCallDoLoginMethod = 0;

	@Override
	protected void initSDK() {
		// Returns early only when init was both attempted and succeeded, so after a failure a
		// later call, such as from doLogin, runs the whole sequence again.
		if (isDidCallInitSDK && isInitSucceed) {
			return;
		}
		isDidCallInitSDK = true;
		try {
			appId = jsonSDKParams.getString("app_id");
			appKey = jsonSDKParams.getString("app_key");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Init runs only after the instruction dialog succeeds. On cancel, neither the init success
		// callback nor the init failure callback fires.
		TsGameSDKApi.getInstance().showInstructionDialog(getActivity(), appId, appKey,
				new InstructionCallBack() {

					@Override
					public void onInstructionCancel() {
					}

					@Override
					public void onInstructionSuccess() {
						// Runs SDK init on the UI thread, whatever thread delivers this callback.
						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								TsGameSDKApi.getInstance().init(getActivity(), appId, appKey,
										new InitCallBack() {

											@Override
											public void onInitWarning(String warning) {
											}

											@Override
											public void onInitSuccess() {
												doInitSDKSuccess();
												// Registered only after init succeeds; on a re-login
												// request the old account is reported as logged out
												// and a fresh login starts, the same order
												// doAccountSwitch uses.
												TsGameSDKApi.getInstance().registerReLoginCallBack(
														new ReLoginCallBack() {

															@Override
															public void onReLogin() {
																doAccountSwitchLogoutSuccess();
																// 重新登录操作
																doLogin();
															}
														});
											}

											@Override
											public void onInitFailure(String errMsg) {
												// An SDK init failure and an instruction dialog
												// failure both reach the base class as the same kind
												// of init failure.
												doInitSDKFailure(SErrorPlatform
														.getInitFailure(errMsg));
											}
										});
							}
						});
					}

					@Override
					public void onInstructionFailure(String errMsg) {
						doInitSDKFailure(SErrorPlatform.getInitFailure(errMsg));
					}
				});
	}

	@Override
	public void setRoleInfo(Map<String, String> roleInfo) {
		super.setRoleInfo(roleInfo);
		// Sends op 1 for a role info update; onRoleLevelUpgrade sends op 2 through the same
		// upload.
		uploadRoleInfo(1);
	}

	@Override
	public void onRoleLevelUpgrade(int newLevel) {
		super.onRoleLevelUpgrade(newLevel);
		uploadRoleInfo(2);
	}

	private void uploadRoleInfo(int op) {
		GameDataParams params = new GameDataParams();
		params.setUsername(sUsername);
		params.setToken(sToken);
		// zoneId is parsed as an int, so a non-numeric zone id throws NumberFormatException before
		// the request is built.
		params.setServerid(Integer.parseInt(roleInfo.zoneId));
		params.setServername(roleInfo.zoneName);
		params.setRole_id(roleInfo.roleId);
		params.setRole_name(roleInfo.roleName);
		params.setGame_level(roleInfo.roleLevel);
		params.setOp(op);
		// The outcome is only logged; neither callback reports back to the base class.
		TsGameSDKApi.getInstance().reFreshGameData(getActivity(), params, new GameDataReFreshCallBack() {

			@Override
			public void reFreshOk() {
				Log.d("TsGameSDKApi", "reFreshGameData Ok");
			}

			@Override
			public void reFreshFailure(String errMsg) {
				Log.d("TsGameSDKApi", "reFreshGameData failure : " + errMsg);
			}
		});
	}

	@Override
	public void doLogin() {
		super.doLogin();
		// Set before the init check, so the flag records the request even when this call only
		// starts init and returns.
		isDidCallLogin = true;
		if (!isInitSucceed) {
			initSDK();
			return;
		}
		// The SDK login is posted to the main looper after 1000 ms, and verification after success
		// waits another 1000 ms, so at least two seconds pass between doLogin and doLoginVerify.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

			@Override
			public void run() {
				TsGameSDKApi.getInstance().login(getActivity(), new LoginCallBack() {

					@Override
					public void onLoginSuccess(final String username, final String token, int uid, String nickname,
							String code) {
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

							@Override
							public void run() {
								// Credentials are stored on the main thread just before
								// verification, so later role uploads and pay calls use this
								// account.
								sUsername = username;
								sToken = token;
								// The auth map sent to verification carries only the username and
								// token keys.
								Map<String, String> auth = new HashMap<String, String>();
								auth.put("username", username);
								auth.put("token", token);
								doLoginVerify(auth);
							}
						}, 1000);
					}

					@Override
					public void onLoginCancel() {
						doLoginFailure(SErrorPlatform.getLoginCancel());
					}

					@Override
					public void onLoginFailure(String errMsg) {
						doLoginFailure(SErrorPlatform.getCustomError(errMsg));
					}
				});
			}
		}, 1000);
	}

	@Override
	public void doAccountSwitch() {
		super.doAccountSwitch();
		// Reports the old account as logged out before starting a new login; if init has not
		// succeeded, doLogin starts init instead.
		doAccountSwitchLogoutSuccess();
		doLogin();
	}

	@Override
	protected void doPay(SPayOrder order) {
		final PayParams params = new PayParams();
		// The order id goes out both as pass-through data and as out_trade_no; the amount and
		// product name come from payInfo, the role and server from roleInfo.
		params.extendsinfo = order.orderId; // 透传数据
		params.username = sUsername;
		params.token = sToken;
		params.amount = payInfo.productPrice;
		params.role_id = roleInfo.roleId;
		params.role_name = roleInfo.roleName;
		params.product_name = payInfo.productName;
		params.servername = roleInfo.zoneName;
		params.out_trade_no = order.orderId;
		// optString returns the given default when the order's SDK JSON has no sign key.
		params.sign = order.jsonSDK.optString("sign", "");
		// Pay runs on the UI thread; success, failure and cancel each map to exactly one
		// base-class pay result, with cancel reported as a pay failure.
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TsGameSDKApi.getInstance().pay(getActivity(), params, new PayCallBack() {

					@Override
					public void onPaySuccess(String data) {
						doPaySuccess();
					}

					@Override
					public void onPayFailure(String errMsg) {
						doPayFailure(SErrorPlatform.getPayError(errMsg));
					}

					@Override
					public void onPayCancel() {
						doPayFailure(SErrorPlatform.getPayCancel());
					}
				});
			}
		});
	}

	@Override
	protected Map<String, String> getCreatePayOrderParams() {
		// Adds token and username from the last successful login to the base order-creation
		// params; both are null if no login has succeeded yet.
		Map<String, String> map = super.getCreatePayOrderParams();
		map.put("token", sToken);
		map.put("username", sUsername);
		return map;
	}

	@Override
	public void doExit() {
		super.doExit();
		// Collapses the app direction to the SDK's two values: 0 stays 0, and any other value, for
		// example 2, becomes 1.
		int direction = getAppInfo().direction == 0 ? 0 : 1;
		TsGameSDKApi.getInstance().exit(getActivity(), direction, new ExitCallBack() {

			@Override
			public void onExit() {
				// Only onExit ends the game; cancel and continue-game leave it running.
				doGameExit();
			}

			@Override
			public void onCancel() {
				
			}

			@Override
			public void onContinueGame() {
				
			}
		}, null);
	}

	@Override
	protected void doPlatformAntiAddiction() {
		// Makes no SDK query and reports success straight away with the argument 2.
		doAntiAddictionQuerySuccess(2);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Float handling waits until the SDK model reports init; after that, resume shows or
		// destroys the float according to the SDK's show-float flag, while stat tracking below
		// runs either way.
		if (SDKModel.getInstance().isInit()) {
			if (SDKModel.getInstance().isIsShowFloat()) {
				FloatWindowManager.getInstance(getActivity()).createFloat();
				FloatWindowManager.getInstance(getActivity()).showFloat();
            } else {
            	FloatWindowManager.getInstance(getActivity()).destroyFloat(getActivity());
            }
		}
		TsGameSDKApi.getInstance().onStatResume(getActivity());
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (SDKModel.getInstance().isInit()) {
			// Hides rather than destroys, so the next onResume can show the float again.
			FloatWindowManager.getInstance(getActivity()).hideFloat();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		TsGameSDKApi.getInstance().onStatPause(getActivity());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (SDKModel.getInstance().isInit()) {
			// Tears down the float with the activity, but only once the SDK model reports init.
			FloatWindowManager.getInstance(getActivity()).destroyFloat(getActivity());
		}
	}

	/**
	 * 返回当前平台的平台SDK插件的标识Key
	 */
	@Override
	public String getPlatformKey() {
		return "tiansheng";
	}

	/**
	 * 返回当前平台的平台SDK版本号
	 */
	@Override
	public String getPlatformSDKVersion() {
		return "4.2.1";
	}

	/**
	 * Static routes the dialog listeners below use to set init state and report failures on a
	 * given wrapper.
	 */
	static void setInitSucceed(SPlatformWrapper wrapper, boolean isInitSucceed) {
		wrapper.isInitSucceed = isInitSucceed;
	}

	static void reportInitFailure(SPlatformWrapper wrapper, SErrorPlatform e) {
		wrapper.doInitSDKFailure(e);
	}

	static void reportLoginFailure(SPlatformWrapper wrapper, SErrorPlatform e) {
		wrapper.doLoginFailure(e);
	}

	static void reportPayFailure(SPlatformWrapper wrapper, SErrorPlatform e) {
		wrapper.doPayFailure(e);
	}

	/**
	 * Dismisses the dialog, clears isInitSucceed so a later initSDK or doLogin repeats the whole
	 * init sequence, then reports an init failure with a fixed message.
	 */
	static class InitFailureListener implements DialogInterface.OnClickListener {
		final SPlatformWrapper wrapper;

		InitFailureListener(SPlatformWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			SPlatformWrapper.setInitSucceed(this.wrapper, false);
			SPlatformWrapper.reportInitFailure(this.wrapper, SErrorPlatform.getInitFailure("初始化失败"));
		}
	}

	/**
	 * Dismisses the dialog before passing the wrapper the value from SErrorPlatform.getLoginCancel().
	 */
	static class LoginCancelListener implements DialogInterface.OnClickListener {
		final SPlatformWrapper wrapper;

		LoginCancelListener(SPlatformWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// The cancel reaches the base class through the login failure path, the same way the
			// SDK's onLoginCancel does.
			SPlatformWrapper.reportLoginFailure(this.wrapper, SErrorPlatform.getLoginCancel());
		}
	}

	/**
	 * Dismisses the dialog before passing the wrapper the value from SErrorPlatform.getPayCancel().
	 */
	static class PayCancelListener implements DialogInterface.OnClickListener {
		final SPlatformWrapper wrapper;

		PayCancelListener(SPlatformWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// The cancel reaches the base class through the pay failure path, the same way the
			// SDK's onPayCancel does.
			SPlatformWrapper.reportPayFailure(this.wrapper, SErrorPlatform.getPayCancel());
		}
	}

}
