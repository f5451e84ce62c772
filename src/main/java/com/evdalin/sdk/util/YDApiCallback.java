/*
 * Listener through which SDK steps report back a result code and a payload.
 */
package com.evdalin.sdk.util;

//SDK结果回调，code为YDConfig.resultCodeSuccess或YDConfig.resultCodeFail
public interface YDApiCallback {
	public void onResult(int code, Object obj);
}
