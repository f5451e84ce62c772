/*
 * Holds the current account's user id, name, token and email in static fields that the whole
 * process shares. init resets them all to 0 and empty strings.
 */
package com.evdalin.sdk;

//账号信息存储类
public class Account {
	public static int userid = 0;
	public static String username = "";
	public static String token = "";
	public static String email = "";
	/**
	 * Goes through each setter, so afterwards every field holds the same value it had when the
	 * class was first loaded.
	 */
	public static void init()
	{
		Account.setUserid(0);
		Account.setUsername("");
		Account.setToken("");
		Account.setEmail("");
	}
	public static int getUserid() {
		return userid;
	}
	public static String getUsername() {
		return username;
	}
	public static String getToken() {
		return token;
	}
	public static void setUserid(int userid) {
		Account.userid = userid;
	}
	public static void setUsername(String username) {
		Account.username = username;
	}
	public static void setToken(String token) {
		Account.token = token;
	}
	public static String getEmail() {
		return email;
	}
	public static void setEmail(String email) {
		Account.email = email;
	}
}
