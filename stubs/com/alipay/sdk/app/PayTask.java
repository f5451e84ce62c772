/*
 * Stand-in for the Alipay client (billing, not rebuilt): every payment answers unpaid; only a
 * test's own call to setPaid(true) makes it answer paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/**
	 * The activity is ignored here; Alipay's PayTask uses it to show its payment screen.
	 */
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return paid ? "resultStatus={9000};memo={paid};result={" + orderInfo + "}"
				: "resultStatus={6001};memo={unpaid};result={}";
	}
}
