/*
 * Shows the login screen. It checks the typed name and password locally, then posts them with the
 * app id to the fast-login URL. When the reply comes, it stores the account, tells the factory's
 * shared login listener, and closes itself. A click leads to attemptLogin, which starts
 * UserLoginTask; the task only sends the request, and the HTTP client's response handler does the
 * rest. A progress dialog stays up from the send until the reply arrives.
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
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brabelix.evdalin.sdklib.R;
import com.evdalin.sdk.Account;
import com.evdalin.sdk.YDApiFactory;
import com.evdalin.sdk.YDConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {

	private static final String TAG = "YDLOGIN";
	/**
	 * Non-null while a sign-in is being started; attemptLogin ignores clicks in that state, and
	 * onPostExecute sets it back to null.
	 */
	private UserLoginTask mAuthTask = null;

	/**
	 * Static, so it is shared by every login screen; showProgress dismisses whichever dialog is
	 * showing before it makes a new one.
	 */
	private static ProgressDialog mWaitingDlg = null;

	private EditText mUsernameView;
	private EditText mPasswordView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		mUsernameView = (EditText) findViewById(R.id.username);
		mPasswordView = (EditText) findViewById(R.id.password);
		findViewById(R.id.sign_in_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				attemptLogin();
			}
		});
	}

	/**
	 * Clears old errors first, then checks the password and after it the username. When both are
	 * bad, both fields get an error, but focus goes to the username because its check runs last.
	 */
	public void attemptLogin() {
		if (mAuthTask != null) {
			return;
		}
		mUsernameView.setError(null);
		mPasswordView.setError(null);
		String username = mUsernameView.getText().toString();
		String password = mPasswordView.getText().toString();

		View focusView = null;
		if (TextUtils.isEmpty(password)) {
			mPasswordView.setError(YDConfig.FIELD_REQUIRE);
			focusView = mPasswordView;
		} else if (password.length() < 6) {
			mPasswordView.setError(YDConfig.INVALID_PASSWORD);
			focusView = mPasswordView;
		}
		if (TextUtils.isEmpty(username)) {
			mUsernameView.setError(YDConfig.FIELD_REQUIRE);
			focusView = mUsernameView;
		} else if (!username.matches("[0-9a-zA-Z]{6,23}")) {
			mUsernameView.setError(YDConfig.INVALID_USERNAME);
			focusView = mUsernameView;
		}

		if (focusView != null) {
			focusView.requestFocus();
		} else {
			// The dialog appears before the task runs, so it is up for the whole time the request
			// is out.
			showProgress(true);
			mAuthTask = new UserLoginTask(username, password);
			mAuthTask.execute((Void) null);
		}
	}

	private void showProgress(boolean show) {
		if(mWaitingDlg !=null && mWaitingDlg.isShowing()){
			mWaitingDlg.dismiss();
		}
		if (show) {
			mWaitingDlg = new ProgressDialog(this);
			mWaitingDlg.setTitle(YDConfig.LOGIN_PROGRESS_SIGNING_IN);
			mWaitingDlg.show();
		}
	}

	public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
		private final String mUsername;
		private final String mPassword;

		UserLoginTask(String username, String password) {
			mUsername = username;
			mPassword = password;
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			// client.post is asynchronous, so this method returns true as soon as the request is
			// queued, and the reply is handled only in onSuccess.
			RequestParams requestParams = new RequestParams();
			requestParams.put("appid", YDApiFactory.getInstance().APPID);
			requestParams.put("username", mUsername);
			requestParams.put("password", mPassword);
			AsyncHttpClient client = new AsyncHttpClient();
			client.post(YDConfig.SERVERURI_FASTLOGIN, requestParams, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String content) {
					showProgress(false);
					Log.d(TAG, "UserLoginTask-onSuccess.content:" + content);
					try {

						JSONObject json = new JSONObject(content);

						int code = json.getInt("status");
						String msg =  json.getString("msg");
						switch (code) {
						case 0:
							// data must hold userid, username, token and email. A missing key
							// throws JSONException, so no listener is called for that reply, but
							// the screen still closes.
							JSONObject data = json.getJSONObject("data");
							Account.setUserid(data.getInt("userid"));
							Account.setUsername(data.getString("username"));
							Account.setToken(data.getString("token"));
							Account.setEmail(data.getString("email"));
							YDApiFactory.getInstance().onLoginListener.onResult(YDConfig.resultCodeSuccess, msg);
							break;
						default:
							//错误
							YDApiFactory.getInstance().onLoginListener.onResult(YDConfig.resultCodeFail, msg);
							break;
						}

					} catch (JSONException e) {
						Log.e(TAG, "JSONException:" + e.getMessage());
						e.printStackTrace();
					}
					// Closes after every reply, including a refused or unreadable one; callers
					// wait on this.
					LoginActivity.this.finish();
				}
			});
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			Log.d(TAG, "onPostExecute");
			mAuthTask = null;
		}
	}
}
