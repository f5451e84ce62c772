/*
 * Holds the app id and the status texts for init, login and pay results as public static strings;
 * none is final, so any code can replace them at run time.
 */
package com.game.platform;

public class PlatformConfig {
    /** logic相关 */
    //appid
    public static String app_id = "29";

    //初始化相关
    public static String init_success = "初始化成功";
    public static String init_fail = "初始化失败";

    //登录账号信息
	public static  String login_success = "登录成功";
	public static  String login_fail = "登录失败";
	public static  String login_cancel = "登录取消";

	//支付信息
	public static  String pay_success = "支付成功";
	public static  String pay_fail = "支付失败";
	public static  String pay_cancel = "支付取消";

	public static  String pay_processing = "支付中";
	public static  String pay_finish = "支付结束";



}
