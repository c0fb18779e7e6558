/*
 * Base for share plugins: the three doShare overloads (no target, one social target, an array of
 * targets) only log the content and targets, so subclasses extend them. getTag returns 1, set
 * apart from the platform plugin's 0.
 */
package com.s.core.plugin.share;

import com.s.core.plugin.Plugin;
import com.s.core.util.SLog;

import java.util.Arrays;
import java.util.Map;

public abstract class SharePlugin extends Plugin {

	public void doShare(Map<String, Object> share) {
		SLog.i(getClass().getName() + "->doShare contents:" + share.toString());
	}

	public void doShare(Map<String, Object> share, int toSocial) {
		SLog.i(getClass().getName() + "->doShare contents:" + share.toString() + "\ttoSocial:" + toSocial);
	}

	public void doShare(Map<String, Object> share, int[] toSocials) {
		SLog.i(getClass().getName() + "->doShare contents:" + share.toString() + "\ttoSocials:"
				+ Arrays.toString(toSocials));
	}
	
	@Override
	public int getTag() {
		return 1;
	}

}
