package com.s.plugin.platform;

import android.content.DialogInterface;

import com.s.plugin.platform.entity.SErrorPlatform;

/**
 * Dismisses the dialog before passing the wrapper the value from SErrorPlatform.getPayCancel().
 */
class SPlatformWrapper$15 implements DialogInterface.OnClickListener {
	final SPlatformWrapper wrapper;

	SPlatformWrapper$15(SPlatformWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SPlatformWrapper.c(this.wrapper, SErrorPlatform.getPayCancel());
	}
}
