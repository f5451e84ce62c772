/*
 * Shared SDK constants: Chinese user messages, server endpoints, orientation codes and result
 * codes. Also provides a toast helper that can be called from any thread.
 */
package com.evdalin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class YDConfig {
	public static final String PROGRESS_DIALOG_TITLE = "稍等片刻，操作请求处理中...";
	public static final String LOGIN_PROGRESS_SIGNING_IN = "登录中...";
	public static final String FIELD_REQUIRE = "必填参数";
	
	public static final String INVALID_EMAIL = "无效的邮箱";
	public static final String INVALID_PASSWORD = "密码不宜少于6位";
	public static final String INVALID_USERNAME = "无效的用户名，用户名只能是由数字或英文字母组成的6~23位字符串";
	public static final String INCORRECT_PASSWORD = "密码错误";
	public static final String APPID_NO_FOUND = "未找到属性(YDAPPID)";
	public static final String NO_LOGIN = "请先登录";
	public static final String SERVERURI_FASTLOGIN = "http://appstore.gamevendor.example/account/fastLogin.php";
	public static final String SERVERURI_GENORDER = "http://appstore.gamevendor.example/genorder.php";
	public static final String ORDER_CALLBACK_URL = "http://appstore.gamevendor.example/zfb/notify_url.php"; 
	
	/**
	 * init treats only 0 as portrait, so any other value, not just 1, selects landscape.
	 */
	public static final int screenOrientationPortrait = 0;
	public static final int screenOrientationLandscape = 1;

	/**
	 * Passed as the first argument of YDApiCallback.onResult; init sends them with null data.
	 */
	public static final int resultCodeFail = 0;
	public static final int resultCodeSuccess = 1;
	
	public static void showToast(final Context context ,final String toastTxt)
	{
	    // Posting to the main looper lets worker threads call this, because the Toast is created
	    // and shown on the UI thread.
	    new Handler(Looper.getMainLooper()).post(new Runnable() {
	        @Override
	        public void run() {
	            Toast.makeText(context, toastTxt, Toast.LENGTH_SHORT).show();
	        }
	    });
	}
	
}
