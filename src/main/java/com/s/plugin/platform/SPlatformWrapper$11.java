package com.s.plugin.platform;

import android.content.DialogInterface;

import com.s.plugin.platform.entity.SErrorPlatform;

/**
 * Dismisses the dialog, then makes two calls on the wrapper: first with false, then with the value
 * built from the message.
 */
class SPlatformWrapper$11 implements DialogInterface.OnClickListener {
	final SPlatformWrapper wrapper;

	SPlatformWrapper$11(SPlatformWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SPlatformWrapper.a(this.wrapper, false);
		SPlatformWrapper.a(this.wrapper, SErrorPlatform.getInitFailure("初始化失败"));
	}
}
