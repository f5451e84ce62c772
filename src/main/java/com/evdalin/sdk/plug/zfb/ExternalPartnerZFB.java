/*
 * Turns an Order into Alipay's quoted order string and pays it on a new thread. The outcome goes
 * to the factory's shared pay listener, not back to the caller. callZFBPay returns at once, and
 * the listener is called later on that worker thread.
 */
package com.evdalin.sdk.plug.zfb;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.evdalin.sdk.Order;
import com.evdalin.sdk.YDApiFactory;
import com.evdalin.sdk.YDConfig;

//支付宝支付：把订单交给支付宝客户端，结果交给onPayListener
public class ExternalPartnerZFB {
	private static final String TAG = "YDZFB";

	public static void callZFBPay(final Activity activity, Order order) {
		// Each value is wrapped in double quotes and the pairs are joined with &, with nothing
		// escaped; total_fee is in yuan, so an amount of 600 becomes "6.0".
		final String orderInfo = "out_trade_no=\"" + order.getOrderno() + "\""
				+ "&subject=\"" + order.getProductname() + "\""
				+ "&body=\"" + order.getDesc() + "\""
				+ "&total_fee=\"" + (order.getAmount() / 100.0) + "\""
				+ "&notify_url=\"" + YDConfig.ORDER_CALLBACK_URL + "\"";
		Log.d(TAG, "orderInfo:" + orderInfo);
		// 支付宝客户端会阻塞，放在子线程；结果不依赖已关闭的OrderActivity
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(orderInfo, true);
				Log.d(TAG, "result:" + result);
				// Only a reply that starts with resultStatus={9000} counts as paid. Any other
				// status, such as 6001, reaches the listener as a fail, together with the raw
				// reply.
				if (result.startsWith("resultStatus={9000}")) {
					YDApiFactory.getInstance().onPayListener.onResult(YDConfig.resultCodeSuccess, result);
				} else {
					YDApiFactory.getInstance().onPayListener.onResult(YDConfig.resultCodeFail, result);
				}
			}
		}).start();
	}
}
