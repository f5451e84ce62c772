/*
 * Holds one payment as a plain mutable record of amount, description, product, role and server
 * ids, extra info and order number, with unchecked getters and setters.
 */
package com.evdalin.sdk;

//订单信息，金额单位是分
public class Order {
	/**
	 * ExternalPartnerZFB divides this by 100.0 for Alipay's total_fee, so 600 is sent as 6.0 and 1
	 * as 0.01.
	 */
	private int amount;
	private String desc;
	private String productname;
	private String roleid;
	private String serverid;
	private String extrainfo;
	/**
	 * Starts as null until setOrderno is called; the examples wait for a non-null value to know
	 * the server has answered.
	 */
	private String orderno;
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getProductname() {
		return productname;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public String getRoleid() {
		return roleid;
	}
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
	public String getServerid() {
		return serverid;
	}
	public void setServerid(String serverid) {
		this.serverid = serverid;
	}
	public String getExtrainfo() {
		return extrainfo;
	}
	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
}
