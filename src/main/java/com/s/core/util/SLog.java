/*
 * Writes info-level messages to the Android log under the fixed tag SPlugin.
 */
package com.s.core.util;

import android.util.Log;

public class SLog {

	public static void i(String msg) {
		Log.i("SPlugin", msg);
	}

}
