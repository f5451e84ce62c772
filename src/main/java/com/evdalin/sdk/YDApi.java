/*
 * Entry point through which a game initialises the SDK, logs in and pays. init stores the APPID,
 * sets the screen orientation and reports the result at once. doLogin and doPay keep the caller's
 * callback, and for doPay the order, in public fields, then start LoginActivity or OrderActivity.
 * Because the Intents carry no extras, those fields are the only route by which this state reaches
 * the started screens.
 */
package com.evdalin.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;

import com.evdalin.sdk.util.YDApiCallback;
import com.evdalin.sdk.view.LoginActivity;
import com.evdalin.sdk.view.OrderActivity;

public class YDApi {
	public final static String TAG = "YDSDK";
	public Activity curActivity = null;
	
	public String APPID = "";
	/**
	 * Overwritten on every doLogin call, so only the most recent login callback is kept.
	 */
	public YDApiCallback onLoginListener = null;
	public YDApiCallback onPayListener = null;
	public Order orderInfo = null;
	public boolean isDebug = false;
	
	public YDApi ()
	{
	}
	public void setDebug(boolean isdebug)
	{
		isDebug = isdebug;
	}
	/**
	 * 初始化
	 */
	public void init(Activity activity, String APPID, int orientation, YDApiCallback callback) {
		Log.d(TAG, "init."+"APPID="+APPID+";orientation="+orientation);
		this.APPID = APPID;
		// 设置手机旋转方向
		if (orientation == YDConfig.screenOrientationPortrait) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// The callback runs before init returns. A null or empty APPID gives resultCodeFail (0)
		// and anything else gives resultCodeSuccess (1), with null data in both cases.
		if (TextUtils.isEmpty(this.APPID) )
		{
			callback.onResult(YDConfig.resultCodeFail, null);
		}
		else
		{
			//初始化成功
			callback.onResult(YDConfig.resultCodeSuccess, null);
		}
	}
	/**
	 * 登录.
	 * 
	 * */
	public void doLogin(Activity activity, YDApiCallback callback) {
		this.onLoginListener = callback;
		Intent intent = new Intent(activity,LoginActivity.class);
		activity.startActivity(intent);
	}
	/**
	 * 计费
	 * 
	 * */
	public void doPay(Activity activity, Order info, YDApiCallback callback) {
		this.onPayListener = callback;
		this.orderInfo = info;
		Intent intent = new Intent(activity,OrderActivity.class);
		activity.startActivity(intent);
	}
	/**自助修改密码**/
	public void changePassword(Activity activity, YDApiCallback callback)
	{
		
	}
	/**自助发送新密码**/
	public void forgetPassword(Activity activity,  YDApiCallback callback)
	{
		
	}
	/**申请绑定邮箱（第一步检查者是否绑定邮箱）**/
	public void bindEmail(Activity activity, YDApiCallback callback)
	{
		
	}
	/**检查是否绑定邮箱**/
	public void isBindEmail(Activity activity, YDApiCallback callback)
	{
		
	}
	/**activity pause and destroy**/
	public void destroy(Activity activity, YDApiCallback callback) {
	}
	
}
