/*
 * Login screen that checks the phone number and password locally, then runs LoginTask in the
 * background. It also builds a forgot-password dialog from inflated layouts, with the code-input
 * layout placed in its container. sendVerifyCode requests an SMS code for verifyPhone, and
 * resetPassword sends newPassword for that phone through VerifyCodeTask; each shows a styled
 * progress dialog and passes it to its result handler. The countdown fields and handler are shared
 * with the listener and handler objects built with this activity.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.ForgetPasswordTask;
import com.valvitor.jubaoping.task.LoginTask;
import com.valvitor.jubaoping.task.VerifyCodeTask;

/**
 * 登录界面
 * 
 */
public class LogInActivity extends Activity {

	private EditText phoneInput;
	private EditText passwordInput;
	private Button loginButton;
	/**
	 * 发送短信验证码
	 */
	TextView sendCodeText;
	TextView submitButton;
	/**
	 * Starts at 60; isCounting and countdownTask are kept alongside it for the countdown.
	 */
	int countdownSeconds = 60;
	TextView sendCodeButton;
	FrameLayout dialogContainer;
	private View dialogView;
	EditText dialogCodeInput;
	EditText codeInput;
	/**
	 * 底部注册文字
	 */
	private TextView registerText;
	/**
	 * 底部忘记密码文字
	 */
	private TextView forgotText;

	/**
	 * Cannot be closed by a touch outside it; it shows dialogView with codeLayout inside its
	 * container.
	 */
	Dialog pwdDialog;
	LinearLayout codeLayout;
	LinearLayout pwdLayout;
	TextView countdownText;
	/**
	 * 返回按钮
	 */
	private ImageView closeButton;

	@SuppressLint("HandlerLeak")
	Handler handler = new LoginCountdownHandler(this);
	TextView timerText;

	LinearLayout timerLayout;
	TextView confirmText;

	boolean isCounting = false;
	/** The running countdown; one started earlier stops when it sees another here. */
	CountdownRunnable countdownTask;
	/**
	 * Both are bound to the "jubao" preferences file in onCreate.
	 */
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String verifyPhone;
	String newPassword;

	/**
	 * Set by login; the dialogs in sendVerifyCode and resetPassword are passed to their handlers
	 * instead of being kept here.
	 */
	ProgressDialog progressDialog;

	final void login() {
		// The phone is kept in phoneNumber; the checks run in order and stop at the first failure
		// with a toast, so an empty phone never reaches the password checks.
		phoneNumber = phoneInput.getText().toString();
		String pwd = passwordInput.getText().toString();

		if ("".equals(phoneNumber)) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (!AppUtils.isValidPhone(phoneNumber)) {
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		} else if ("".equals(pwd)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			// The rule is whatever isValidPassword enforces; the toast refers to fewer than 6
			// characters.
			if (!AppUtils.isValidPassword(pwd)) {
				Toast.makeText(this, "密码小于6位", Toast.LENGTH_SHORT).show();
			} else {
				// Only when every check passes is the dialog shown and the task started with the
				// raw phone and password.
				progressDialog = ProgressDialog.show(LogInActivity.this, "", "请稍候..");
				LoginTask loginTask = new LoginTask();
				loginTask.mobile = phoneNumber;
				loginTask.password = pwd;
				loginTask.setListener(new LoginResultCallback(this));
				loginTask.execute();
			}

		}

	}

	final void bindSwitchListener() {
		sendCodeButton.setOnClickListener(new PhoneNumberValidateListener(this));

	}

	final void bindSendCodeListener() {
		submitButton.setOnClickListener(new DismissDialogClickListener(this));
	}

	/**
	 * 发起向服务器重新发送短信验证码请求
	 */
	final void sendVerifyCode() {
		// verifyPhone must be set before this call; the listener is attached after execute and
		// receives this dialog.
		ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogStyle);
		pDialog.show();
		ForgetPasswordTask forgetTask = new ForgetPasswordTask();
		forgetTask.mobile = verifyPhone;
		forgetTask.execute();
		forgetTask
				.setListener(new SmsSendResultHandler(this, pDialog));
	}

	/**
	 * 提交验证码和新密码，找回密码
	 */
	final void resetPassword() {
		ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogStyle);
		pDialog.show();
		VerifyCodeTask verifyCodeTask = new VerifyCodeTask();
		// The task's number field carries newPassword, with forgetMode set, for verifyPhone.
		verifyCodeTask.number = newPassword;
		verifyCodeTask.forgetMode = true;
		verifyCodeTask.mobile = verifyPhone;
		verifyCodeTask.execute();
		verifyCodeTask.setListener(new ForgetPasswordResultHandler(this, pDialog));
	}

	private String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MyApplication) getApplication())
		.putValue("LogInActivity", this);
		setContentView(R.layout.activity_login);
		phoneInput = (EditText) findViewById(R.id.et_phone_number);
		passwordInput = (EditText) findViewById(R.id.et_password);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerText = (TextView) findViewById(R.id.tv_register);
		forgotText = (TextView) findViewById(R.id.tv_forgot);
		closeButton = (ImageView) findViewById(R.id.iv_back);

		LayoutInflater factory = getLayoutInflater();
		// Inflated once with no parent; submitButton, sendCodeButton and sendCodeText come from
		// this view.
		dialogView = factory.inflate(R.layout.dialog_forget_password, null);
		submitButton = (TextView) dialogView
				.findViewById(R.id.tv_dialog_submit);
		sendCodeButton = (TextView) dialogView
				.findViewById(R.id.tv_send_vcode_trigger);

		sendCodeText = (TextView) dialogView
				.findViewById(R.id.tv_send_vcode_request);
		// 第一界面
		LayoutInflater pwdFactory = getLayoutInflater();
		// pwdLayout supplies codeInput but is not added to the container here; only codeLayout is,
		// so dialogCodeInput is the code field inside the dialog.
		pwdLayout = (LinearLayout) pwdFactory.inflate(R.layout.dialog_pwd,
				null);
		codeInput = (EditText) pwdLayout.findViewById(R.id.et_dialog_code);

		// 第二界面
		LayoutInflater codeFactory = getLayoutInflater();
		codeLayout = (LinearLayout) codeFactory.inflate(
				R.layout.dialog_code_input, null);

		confirmText = (TextView) codeLayout.findViewById(R.id.tv_set_login);
		dialogContainer = (FrameLayout) dialogView
				.findViewById(R.id.fl_new_password);
		dialogContainer.addView(codeLayout);
		dialogCodeInput = (EditText) codeLayout.findViewById(R.id.et_dialog_code);

		pwdDialog = new Dialog(this, R.style.customDialog);
		pwdDialog.setContentView(dialogView);
		pwdDialog.setCanceledOnTouchOutside(false);

		timerText = (TextView) codeLayout.findViewById(R.id.tv_timer);
		countdownText = (TextView) codeLayout.findViewById(R.id.tv_resend);
		timerLayout = (LinearLayout) codeLayout
				.findViewById(R.id.ll_timer_layout);
		confirmText = (TextView) codeLayout.findViewById(R.id.tv_set_login);

		// The same "jubao" preferences file is used by the account and address screens.
		prefs = this.getSharedPreferences("jubao", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// 登录按钮
		confirmText.setOnClickListener(new LoginButtonListener(this));
		// 注册监听登录按钮 ,登录界面
		loginButton.setOnClickListener(new LoginActionClickListener(this));
		// 回主界面监听
		closeButton.setOnClickListener(new CloseClickListener(this));
		// The register and forgot texts each get a listener that holds this activity.
		registerText.setOnClickListener(new DeviceRegisterClickListener(this));
		forgotText.setOnClickListener(new GetSmsCodeClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
