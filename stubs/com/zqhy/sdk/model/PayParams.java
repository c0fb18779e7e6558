// Stand-in of the game platform's SDK: the order sent to the platform's billing.
package com.zqhy.sdk.model;

public class PayParams {

	public String extendsinfo;
	public String username;
	public String token;
	public String amount;
	public String role_id;
	public String role_name;
	public String product_name;
	public String servername;
	public String out_trade_no;
	public String sign;

	@Override
	public String toString() {
		return "extendsinfo:" + extendsinfo + " username:" + username + " token:" + token + " amount:"
				+ amount + " role_id:" + role_id + " role_name:" + role_name + " product_name:"
				+ product_name + " servername:" + servername + " out_trade_no:" + out_trade_no + " sign:"
				+ sign;
	}

}
