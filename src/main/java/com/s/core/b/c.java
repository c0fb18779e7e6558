package com.s.core.b;

import android.util.Log;

public class c {

	public static void i(String msg) {
		Log.i("SPlugin", msg);
	}

}
