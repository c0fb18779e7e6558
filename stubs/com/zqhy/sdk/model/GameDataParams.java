// Stand-in of the game platform's SDK: the role data sent to the platform.
package com.zqhy.sdk.model;

public class GameDataParams {

	public String username;
	public String token;
	public int serverid;
	public String servername;
	public String role_id;
	public String role_name;
	public String game_level;
	public int op;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setServerid(int serverid) {
		this.serverid = serverid;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public void setGame_level(String game_level) {
		this.game_level = game_level;
	}

	public void setOp(int op) {
		this.op = op;
	}

	@Override
	public String toString() {
		return "op:" + op + " username:" + username + " token:" + token + " serverid:" + serverid
				+ " servername:" + servername + " role_id:" + role_id + " role_name:" + role_name
				+ " game_level:" + game_level;
	}

}
