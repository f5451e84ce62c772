/*
 * Shows the pay screen for the current order and asks a server for an order number before payment
 * starts. onCreate first checks the login kept in Account; with no token or no positive user id it
 * reports failure to the factory's pay listener and closes. Otherwise it reads the shared Order
 * from YDApiFactory, fills in user name, amount and product name, and hides every payment button
 * except one. It then starts OrderTask, which posts the order fields and, on status 0, writes the
 * returned order number back onto that same shared Order. The one visible button hands the order
 * to ExternalPartnerZFB.callZFBPay and closes the screen.
 */
package com.evdalin.sdk.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brabelix.evdalin.sdklib.R;
import com.evdalin.sdk.Account;
import com.evdalin.sdk.Order;
import com.evdalin.sdk.YDApiFactory;
import com.evdalin.sdk.YDConfig;
import com.evdalin.sdk.plug.zfb.ExternalPartnerZFB;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends Activity {
	
	private static final String TAG = "YDPAY";
	private OrderTask mOrderTask = null;

	/**
	 * Static, so one dialog reference is shared by every instance of this screen; showProgress
	 * always dismisses whatever it holds before making a new one.
	 */
	private static ProgressDialog mWaitingDlg = null;
	private Order orderInfo = null;
	
	private Button btn_closepay ;
	private Button btn_zfb;    //支付宝支付
	private Button btn_yeepay; //易宝支付
	private Button btn_yidong; //移动支付
	private Button btn_liantong; //联通支付
	private Button btn_dianxin; //电信支付
	private Button btn_qq; //QQ支付
	private Button btn_snda; //盛大支付
	private Button btn_wangyi; //网易支付
	private Button btn_sohu;     //搜狐支付
	private Button btn_zhentu;   //征途支付
	private Button btn_wanmei;   //完美支付
	private Button btn_junwang;   //骏网支付
	private Button btn_9you;      //9游支付
	private Button btn_tianxia;   //天下支付
	private Button btn_zhongyou;    //中游支付
	private Button btn_tianhong;   //天宏支付


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_paytype_list);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_pay);
        
        // Login precondition: an empty or null token, or a user id of zero or below, counts as not
        // logged in.
        if(TextUtils.isEmpty(Account.getToken()) || Account.getUserid()<=0){
        	// The caller's pay listener gets a failure result before the screen closes, so a pay
        	// request never ends without a callback on this path.
        	YDApiFactory.getInstance().onPayListener.onResult(YDConfig.resultCodeFail, YDConfig.NO_LOGIN);
        	finish();
        }else{
			orderInfo = YDApiFactory.getInstance().orderInfo;
			
			TextView txt_username	  = (TextView) findViewById(R.id.txt_username);
			txt_username.setText(Account.getUsername());
			TextView txt_money	  = (TextView) findViewById(R.id.txt_money);
			// The amount is kept in hundredths and divided by 100.0 for display, e.g. 650 shows as
			// "￥ 6.5" and 1000 as "￥ 10.0".
			txt_money.setText("￥ "+ (orderInfo.getAmount()/100.0));
			TextView txt_product_name	  = (TextView) findViewById(R.id.txt_product_name);
			txt_product_name.setText(orderInfo.getProductname());
			
			
			btn_closepay = (Button) findViewById(R.id.btn_closepay);
			btn_closepay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					OrderActivity.this.finish();
				}
			});
			
			btn_zfb = (Button) findViewById(R.id.btn_pay_by_zhifubao);
			btn_yeepay = (Button) findViewById(R.id.btn_pay_by_yinlian);
			btn_yidong = (Button) findViewById(R.id.btn_pay_by_yidong);
			btn_liantong = (Button) findViewById(R.id.btn_pay_by_liantong);
			btn_dianxin = (Button) findViewById(R.id.btn_pay_by_dianxin);
			btn_qq = (Button) findViewById(R.id.btn_pay_by_qq);
			btn_snda = (Button) findViewById(R.id.btn_pay_by_shenda);
			btn_wangyi = (Button) findViewById(R.id.btn_pay_by_wangyi);
			btn_sohu = (Button) findViewById(R.id.btn_pay_by_souhu);
			btn_zhentu = (Button) findViewById(R.id.btn_pay_by_zhentu);
			btn_wanmei = (Button) findViewById(R.id.btn_pay_by_wanmei);
			btn_junwang = (Button) findViewById(R.id.btn_pay_by_junwang);
			btn_9you = (Button) findViewById(R.id.btn_pay_by_jiuyou);
			btn_tianxia = (Button) findViewById(R.id.btn_pay_by_tianxia);
			btn_zhongyou = (Button) findViewById(R.id.btn_pay_by_zhongyou);
			btn_tianhong = (Button) findViewById(R.id.btn_pay_by_tianhong);
			
			// Only this button gets a click listener; all the others below are hidden.
			btn_zfb.setOnClickListener(OnZFBClickListener);
			
			btn_yeepay.setVisibility(View.GONE);
			btn_yidong.setVisibility(View.GONE);
			btn_liantong.setVisibility(View.GONE);
			btn_dianxin.setVisibility(View.GONE);
			btn_qq.setVisibility(View.GONE);
			btn_snda.setVisibility(View.GONE);
			btn_wangyi.setVisibility(View.GONE);
			btn_sohu.setVisibility(View.GONE);
			btn_zhentu.setVisibility(View.GONE);
			btn_wanmei.setVisibility(View.GONE);
			btn_junwang.setVisibility(View.GONE);
			btn_9you.setVisibility(View.GONE);
			btn_tianxia.setVisibility(View.GONE);
			btn_zhongyou.setVisibility(View.GONE);
			btn_tianhong.setVisibility(View.GONE);
			
			
			// The null check keeps one order request at a time; the field is cleared again in
			// onPostExecute or onCancelled.
			if (mOrderTask == null) {
		    	showProgress(true);
		    	mOrderTask = new OrderTask();
		        mOrderTask.execute((Void) null);
		    }
        }
	}
	
	private OnClickListener OnZFBClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// The shared Order is passed as it stands, with whatever order number OrderTask has
			// set on it by now.
			ExternalPartnerZFB.callZFBPay(OrderActivity.this, orderInfo);
			OrderActivity.this.finish();
		}
	};
	

	/**
	 * Starts the same order request as onCreate, under the same one-at-a-time guard.
	 */
	public void attemptOrder() {
		if (mOrderTask == null) {
	    	showProgress(true);
	    	mOrderTask = new OrderTask();
	        mOrderTask.execute((Void) null);
	    }		
	}
	
	
	/**
	 * Passing false only dismisses the current dialog; passing true replaces it with a new one
	 * titled from YDConfig.
	 */
	private void showProgress(boolean show) {
		if(mWaitingDlg !=null && mWaitingDlg.isShowing()){
	    	mWaitingDlg.dismiss();
	    }
	    if (show) {
	        mWaitingDlg = new ProgressDialog(this);
	        mWaitingDlg.setTitle(YDConfig.PROGRESS_DIALOG_TITLE);
	        mWaitingDlg.show();
	    }
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public class OrderTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
						
        	// Amount is sent as the decimal string of the integer amount, e.g. 650 becomes "650".
        	RequestParams requestParams = new RequestParams();
			requestParams.put("appid", YDApiFactory.getInstance().APPID);
			requestParams.put("username", Account.getUsername());
			requestParams.put("roleid", orderInfo.getRoleid());
			requestParams.put("serverid", orderInfo.getServerid());
			requestParams.put("amount", orderInfo.getAmount()+"");
			requestParams.put("extrainfo", orderInfo.getExtrainfo());
			Log.d(TAG, "requestParams:" 
					+YDApiFactory.getInstance().APPID
					+Account.getUsername()
					+orderInfo.getRoleid()
					+orderInfo.getServerid()
					+orderInfo.getAmount()
					+orderInfo.getExtrainfo());
			AsyncHttpClient client = new AsyncHttpClient();
			// The client queues the post and returns at once, so doInBackground returns true and
			// onPostExecute runs before this handler sees the response.
			client.post("http://appstore.example/genorder.php", requestParams, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String content) {
					// Dismisses the dialog again when the response arrives.
					showProgress(false);
					Log.d(TAG, "OrderTask-onSuccess.content:" + content);
					try {
						
						JSONObject json = new JSONObject(content);
						
						// Both "status" and "msg" must be present; a missing key or a body that is
						// not JSON throws and goes to the catch below.
						int code = json.getInt("status");
						String msg =  json.getString("msg");
						switch (code) {
						case 0:
							// On status 0 the order number comes from the nested "data" object and
							// is stored on the shared Order for the pay call.
							String orderno = json.getJSONObject("data").getString("orderno");
							Log.e(TAG, "orderno:" + orderno);
							
							orderInfo.setOrderno(orderno);
							Log.d(TAG, "orderInfo:" + orderInfo);
							break;
						// Any non-zero status passes the server's msg to the pay listener as a
						// failure and closes the screen.
						default:
							//错误
							YDApiFactory.getInstance().onPayListener.onResult(YDConfig.resultCodeFail, msg);
							OrderActivity.this.finish();
							break;
						}
					
					} catch (JSONException e) {
						Log.e(TAG, "JSONException:" + e.getMessage());
						e.printStackTrace();
						// On parse failure the screen closes; this path does not call the pay
						// listener.
						OrderActivity.this.finish();
					}
				}
			});
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			Log.d(TAG, "onPostExecute");
			// Clearing the field lets attemptOrder start a new request.
			mOrderTask = null;
			showProgress(false);
		}

		@Override
		protected void onCancelled() {
			Log.d(TAG, "onCancelled");
			// Same cleanup as onPostExecute when the task is cancelled.
			mOrderTask = null;
			showProgress(false);
		}
	}
}
