package com.s.core.b;

import android.util.Log;

/**
 * Writes the plugins' log lines.
 */
public class c {

	public static void i(String msg) {
		Log.i("SPlugin", msg);
	}

}
