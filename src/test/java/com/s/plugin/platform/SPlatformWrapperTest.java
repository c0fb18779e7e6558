/*
 * Robolectric tests drive SPlatformWrapper through a real activity and the platform SDK, checking
 * the order of reports to the game and the lines logged under the TsGameSDK, TsGameSDKApi and
 * SPlugin tags. Each test gets a fresh wrapper and activity, and setUp resets the SDK's static
 * state so that tests don't leak into each other. A dynamic proxy records each callback as its
 * method name followed by its arguments, which is why expected reports read like "onPayFailure[4
 * unpaid]". idle advances the main looper so that deferred work such as the login result runs
 * before the asserts.
 */
package com.s.plugin.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.s.core.plugin.share.SharePlugin;
import com.s.plugin.platform.base.SPlatformCallBack;
import com.zqhy.sdk.model.SDKModel;
import com.zqhy.sdk.platform.TsGameSDKApi;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {

	private static final Map<String, String> ROLE = map("zone_id", "7", "zone_name", "Z7", "role_id", "r1",
			"role_name", "Neo", "role_level", "3");

	private final List<String> reports = new ArrayList<String>();
	/**
	 * setup() has already created, started and resumed the activity, so hooks registered later by
	 * init miss that first resume.
	 */
	private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
	private final SPlatformWrapper platform = new SPlatformWrapper();

	@Before
	public void setUp() throws Exception {
		// SDKModel and the paid flag are static and outlive a test; without this reset an earlier
		// test's init or successful billing would carry over.
		SDKModel.getInstance().init = false;
		SDKModel.getInstance().isShowFloat = false;
		TsGameSDKApi.paid = false;
		start("key");
	}

	/**
	 * start(null) leaves no usable app key, which makes init fail.
	 */
	private void start(String appKey) throws Exception {
		platform.init(controller.get(), new JSONObject().put("app_id", "1").put("app_key", appKey),
				(SPlatformCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { SPlatformCallBack.class }, (proxy, method, args) -> {
							// args is null for methods with no parameters, so those are recorded
							// by bare name, such as "onExit".
							reports.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
							return null;
						}));
	}

	private void login() {
		platform.doLogin();
		idle();
	}

	private static void idle() {
		// Three seconds of looper time lets deferred results, the login result among them, arrive
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/**
	 * Ends every message with a newline so that multi-line expectations compare directly.
	 */
	private static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
	}

	/**
	 * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException.
	 */
	private static Map<String, String> map(String... pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Test
	public void loginBeforeInitStartsInitAndGoesOn() {
		login();
		Map<String, String> user = platform.getUser();
		assertEquals(Arrays.asList("onInitSuccess", "onLoginSuccess[" + user + "]"), reports);
		assertTrue(user.get("username").startsWith("guest") && user.get("token") != null);
	}

	@Test
	public void initFailureGivesNoLogin() throws Exception {
		start(null);
		login();
		controller.get().finish();
		login();
		assertEquals(Arrays.asList("onInitFailure[1 no app id or key]", "onInitFailure[1 activity finishing]"),
				reports);
		assertFalse(log("TsGameSDK").contains("login"));
	}

	/**
	 * Reports are cleared after the first login so that only the logout and the fresh login are
	 * compared.
	 */
	private void assertLogoutThenNewLogin(Runnable relogin) {
		login();
		reports.clear();
		relogin.run();
		idle();
		assertEquals(Arrays.asList("onLogout", "onLoginSuccess[" + platform.getUser() + "]"), reports);
	}

	@Test
	public void accountSwitchLogsOutThenLogsIn() {
		assertLogoutThenNewLogin(() -> platform.doAccountSwitch());
	}

	@Test
	public void platformReloginLogsOutThenLogsIn() {
		assertLogoutThenNewLogin(() -> TsGameSDKApi.getInstance().reLoginCallBack.onReLogin());
	}

	/**
	 * Before login the upload fails, and that failure is logged under TsGameSDKApi, not TsGameSDK.
	 * After login, setRoleInfo sends op 1 with level 3 and the level upgrade sends op 2 with level
	 * 4.
	 */
	@Test
	public void roleUploadReachesThePlatform() {
		platform.setRoleInfo(ROLE);
		assertEquals("reFreshGameData failure : not logged in\n", log("TsGameSDKApi"));
		login();
		platform.setRoleInfo(ROLE);
		platform.onRoleLevelUpgrade(4);
		String user = "username:" + platform.getUser().get("username") + " token:" + platform.getUser().get("token")
				+ " serverid:7 servername:Z7 role_id:r1 role_name:Neo game_level:";
		assertTrue(log("TsGameSDK").endsWith("op:1 " + user + "3\nreFreshGameData op:2 " + user + "4\n"));
		try {
			// A non-numeric zone id throws NumberFormatException before anything is sent, so the
			// last SDK line still ends at level 4.
			platform.setRoleInfo(map("zone_id", "Z"));
			fail();
		} catch (NumberFormatException e) {
			assertTrue(log("TsGameSDK").endsWith("game_level:4\n"));
		}
	}

	/**
	 * First pay is refused with code 4 "unpaid"; once paid is set the same request succeeds.
	 */
	@Test
	public void payIsUnpaidUnlessBillingPays() {
		login();
		platform.setRoleInfo(ROLE);
		reports.clear();
		Map<String, String> info = map("product_name", "gems", "product_price", "6");
		platform.doPay(info);
		TsGameSDKApi.paid = true;
		platform.doPay(info);
		assertEquals(Arrays.asList("onPayFailure[4 unpaid]", "onPaySuccess"), reports);
		// The back-reference \1 requires extendsinfo to equal out_trade_no; sign is empty.
		assertTrue(log("TsGameSDK").matches("(?s).*pay extendsinfo:(\\w+) username:guest\\d+ token:\\S+ amount:6"
				+ " role_id:r1 role_name:Neo product_name:gems servername:Z7 out_trade_no:\\1 sign:\n"));
	}

	/**
	 * The default requested orientation is sent as 1, and after setting landscape (0) the next
	 * exit sends 0.
	 */
	@Test
	public void exitSendsLandscapeAsZero() {
		platform.doExit();
		controller.get().setRequestedOrientation(0);
		platform.doExit();
		assertEquals(Arrays.asList("onExit", "onExit"), reports);
		assertEquals("exit direction:1\nexit direction:0\n", log("TsGameSDK"));
	}

	@Test
	public void antiAddictionAnswersTwo() {
		platform.doAntiAddictionQuery();
		assertEquals(Arrays.asList("onAntiAddictionQuery[2]"), reports);
	}

	/**
	 * Before login a pause and resume only log statistics. After login, resume creates and shows
	 * the float window before onStatResume, stop hides it and destroy destroys it.
	 */
	@Test
	public void lifecycleDrivesFloatWindowAndStatistics() {
		controller.pause().resume();
		login();
		controller.pause().resume().pause().stop().destroy();
		assertTrue(log("TsGameSDK").matches("(?s)onStatPause\nonStatResume\nshowInstructionDialog.*login\n"
				+ "onStatPause\ncreateFloat\nshowFloat\nonStatResume\nonStatPause\nhideFloat\ndestroyFloat\n"));
	}

	/**
	 * Each listener dismisses its dialog and reports a fixed error: init failure code 1, login
	 * cancel code 2, pay cancel code 5.
	 */
	@Test
	public void dialogListenersDismissAndReport() {
		login();
		reports.clear();
		Dialog dialog = new Dialog(controller.get());
		dialog.show();
		new SPlatformWrapper.InitFailureListener(platform).onClick(dialog, 0);
		assertFalse(dialog.isShowing());
		new SPlatformWrapper.LoginCancelListener(platform).onClick(dialog, 0);
		new SPlatformWrapper.PayCancelListener(platform).onClick(dialog, 0);
		// Without idle only onInitSuccess appears: doLogin reports init again each time, while the
		// login result waits for the looper.
		platform.doLogin();
		assertEquals(Arrays.asList("onInitFailure[1 初始化失败]", "onLoginFailure[2 login cancel]",
				"onPayFailure[5 pay cancel]", "onInitSuccess"), reports);
	}

	/**
	 * These calls only log, through SLog under the SPlugin tag, each line prefixed by the class
	 * name and "->".
	 */
	@Test
	public void hooksOnlyLog() {
		platform.doEnterPlatform();
		platform.doShowCloseAccount();
		platform.doShowDiscountGift(2);
		platform.doShowSuperStore(3);
		platform.setHoverButtonLocation(1);
		platform.setHoverButtonHidden(true);
		platform.onRoleNameUpdate("Neo");
		SharePlugin share = new SharePlugin() {
		};
		Map<String, Object> contents = Collections.singletonMap("text", (Object) "hi");
		share.doShare(contents);
		share.doShare(contents, 2);
		share.doShare(contents, new int[] { 1, 2 });
		String p = "\n" + SPlatformWrapper.class.getName() + "->";
		String s = "\n" + share.getClass().getName() + "->doShare contents:{text=hi}";
		assertEquals(p + "doEnterPlatform" + p + "doShowCloseAccount" + p + "doShowDiscountGift:2" + p
				+ "doShowSuperStore:3" + p + "setHoverButtonLocation location:1" + p
				+ "setHoverButtonHidden isHidden:true" + p + "onRoleNameUpdate newName:Neo" + s + s + "\ttoSocial:2"
				+ s + "\ttoSocials:[1, 2]\n", "\n" + log("SPlugin"));
		// The platform wrapper reports tag 0 and a share plugin reports tag 1.
		assertEquals(0, platform.getTag());
		assertEquals(1, share.getTag());
	}

}
