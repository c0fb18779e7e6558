/*
 * Runs the whole plugin once from the game's side: init, login, role upload, level upgrade,
 * payment, anti-addiction query, account switch, exit and lifecycle teardown, printing each
 * callback with a "game:" prefix. Sending the Robolectric log to standard output interleaves the
 * SDK's own lines with those reports, so the output reads as one ordered trace.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.s.plugin.platform.SPlatformWrapper;
import com.s.plugin.platform.base.SPlatformCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;

/**
 * The game's part: runs each job of the plug-in and prints each report.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		SPlatformWrapper platform = new SPlatformWrapper();
		SPlatformCallBack callBack = (SPlatformCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SPlatformCallBack.class }, (proxy, method, args) -> {
					System.out.println("game: " + method.getName() + (args == null ? "" : Arrays.toString(args)));
					return null;
				});
		platform.init(controller.get(), new JSONObject().put("app_id", "1001").put("app_key", "key"), callBack);
		platform.doLogin();
		// The login result arrives only after the main looper runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Map<String, String> role = new HashMap<String, String>();
		role.put("zone_id", "1");
		role.put("zone_name", "Zone 1");
		role.put("role_id", "r1");
		role.put("role_name", "Hero");
		role.put("role_level", "1");
		platform.setRoleInfo(role);
		platform.onRoleLevelUpgrade(2);
		Map<String, String> pay = new HashMap<String, String>();
		pay.put("product_name", "60 gems");
		pay.put("product_price", "6");
		// The paid flag is left off, so this reports onPayFailure with code 4.
		platform.doPay(pay);
		platform.doAntiAddictionQuery();
		platform.doAccountSwitch();
		// Lets the logout and the fresh login from the account switch complete.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		platform.doExit();
		// Drives the pause, stop and destroy hooks, ending with the float window's teardown lines.
		controller.pause().stop().destroy();
	}

}
