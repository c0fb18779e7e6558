/*
 * Order handed to a platform's payment: generated id plus SDK parameter JSON.
 */
package com.s.plugin.platform.entity;

import org.json.JSONObject;

public class SPayOrder {

	public String orderId;
	public JSONObject jsonSDK;

}
