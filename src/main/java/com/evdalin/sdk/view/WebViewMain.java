/*
 * Opens a full-screen web page whose address comes from the launching intent's extra under the
 * LoadUrl key, with JavaScript enabled. The activity itself is exposed to page scripts as
 * "android", so the page can call onLoginSuccess or onPaySuccess to show a short toast and close
 * the screen. The back key closes the activity instead of stepping back through page history.
 */
package com.evdalin.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.brabelix.evdalin.sdklib.R;

@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"}) public class WebViewMain extends Activity{
	// Intent extra key the launcher must set to the page address.
	public static final String LoadUrl 	= "loadUrl";
	WebView mWebView;
	
	private static final String Tag = "WebViewMain";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String url = getIntent().getStringExtra(LoadUrl);
        Log.d(Tag, "url="+url);
        mWebView = (WebView)findViewById(R.id.webview);  
        mWebView.getSettings().setJavaScriptEnabled(true); 
        mWebView.addJavascriptInterface(this, "android");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result ;
		Log.d(Tag, "keyCode=" +keyCode);
		// Back always finishes the activity, even when the page has history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d(Tag, "GoBack");
		    finish();
		    result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onDestroy() {
		Log.d(Tag, "onDestroy");
        super.onDestroy();
    }
	
	// Only message is shown, as a short toast on the application context.
	private void showMessage(String title, String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	//登陆完成
	@JavascriptInterface
	public void onLoginSuccess(){
		showMessage("登录","登录成功");
		closeWebView();
	}
	//支付完成
	@JavascriptInterface
	public void onPaySuccess(){
		showMessage("支付","支付结束");
		closeWebView();
	}
	public void closeWebView(){
		finish();
	}
}
