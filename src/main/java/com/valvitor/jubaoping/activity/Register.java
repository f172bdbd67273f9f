/*
 * Runs phone-number registration with an SMS code. startCountdown stores the phone in the "jubao"
 * preferences, swaps the code-entry view into the dialog, starts a RegisterCountdownTask thread
 * and a CheckMobileTask, and shows the dialog. submitRegistration sends the code and the phone in
 * a VerifyCodeTask. Fields such as phone, smsCode, countdown and sending are package-visible to
 * the listeners, callbacks and RegisterCountdownHandler, each of which is built with this
 * activity.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;
import com.valvitor.jubaoping.task.CheckMobileTask;
import com.valvitor.jubaoping.task.VerifyCodeTask;

@SuppressLint("HandlerLeak")
public class Register extends Activity {
	String phone;
	String smsCode;
	Handler handler = new RegisterCountdownHandler(this);

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	boolean sending = false;
	/**
	 * Reset to 60 by every startCountdown call, so a restart begins a fresh count.
	 */
	int countdown = 60;
	/** The running countdown; one started earlier stops when it sees another here. */
	RegisterCountdownTask countdownTask;

	private TextView titleText;
	EditText phoneInput;
	EditText codeInput;
	private TextView hintText;
	private TextView loginText;
	private Button nextButton;
	private TextView agreementText;
	TextView resendText;
	TextView dialogConfirmText;
	TextView dialogTitleText;
	Dialog smsDialog;
	View smsView;
	FrameLayout smsContainer;
	TextView smsTipText;
	TextView smsTimeText;
	LinearLayout countdownLayout;
	TextView skipText;
	TextView codeCountText;
	private View codeView;
	private ImageView backButton;
	private TextView helpText;
	private TextView phoneHintText;
	private View dialogView;

	/**
	 * phone must be set before this runs, since it is shown, saved and sent here. Each call
	 * replaces countdownTask before starting the new thread, and clears sending.
	 */
	final void startCountdown() {
		countdown = 60;
		dialogTitleText.setText(R.string.registersmsdialogtitle2);
		codeCountText.setText(String.valueOf(countdown));
		phoneHintText.setText(phone);
		// removeAllViews before addView keeps the container to one child. Adding codeView while it
		// still had a parent would throw IllegalStateException.
		smsContainer.removeAllViews();
		countdownLayout.setVisibility(View.VISIBLE);
		skipText.setVisibility(View.GONE);
		smsContainer.addView(codeView);
		sending = false;
		new Thread(countdownTask = new RegisterCountdownTask(this)).start();
		dialogConfirmText.setOnClickListener(new RegisterCodeSubmitListener(this));
		resendText.setOnClickListener(new RegisterDialogCancelListener(this));
		smsDialog.show();
		// 手机号码写进SharedPreferences
		prefsEditor.putString("phone", phone).putBoolean("forget", false);
		prefsEditor.commit();
		CheckMobileTask task = new CheckMobileTask();
		task.mobile = phone;
		task.execute();
		// RegisterSendCodeCallback receives this activity for the CheckMobileTask result.
		task.setListener(new RegisterSendCodeCallback(this));
	}

	/**
	 * Sends the entered code for verification. The SMS code travels as task.number. The
	 * progress dialog is handed to the callback.
	 */
	final void submitRegistration() {
		// smsCode and phone must already hold the code and the number; nothing is read from the
		// input fields here.
		ProgressDialog progressDialog = new ProgressDialog(this,
				R.style.Theme_ProgressDialog);
		progressDialog.show();
		VerifyCodeTask task = new VerifyCodeTask();
		task.number = smsCode;
		task.mobile = phone;
		task.execute();
		task.setListener(new RegisterVerifyCodeCallback(this, progressDialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MyApplication) getApplication()).putValue("Register", this);
		setContentView(R.layout.activity_register);
		titleText = (TextView) findViewById(R.id.register_title);
		phoneInput = (EditText) findViewById(R.id.register_phone);
		nextButton = (Button) findViewById(R.id.register_next);
		agreementText = (TextView) findViewById(R.id.register_agreement);
		hintText = (TextView) findViewById(R.id.register_accept_title);
		loginText = (TextView) findViewById(R.id.register_login);
		backButton = (ImageView) findViewById(R.id.account_actionbar_back);
		helpText = (TextView) findViewById(R.id.header_btn_right);
		// The same "jubao" file is opened by the detail and password screens.
		prefs = getSharedPreferences("jubao", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// One dialog layout hosts the SMS flow. Its cancel view becomes resendText and its confirm
		// view becomes dialogConfirmText, and both get their listeners only in startCountdown.
		dialogView = getLayoutInflater().inflate(R.layout.dialog, null);
		resendText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_cancel);
		dialogConfirmText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_confirm);
		dialogTitleText = (TextView) dialogView
				.findViewById(R.id.dialog_buy_title);
		smsContainer = (FrameLayout) dialogView
				.findViewById(R.id.dialog_sms_layout);
		smsView = getLayoutInflater().inflate(R.layout.dialog_sms, null);
		smsTipText = (TextView) smsView.findViewById(R.id.sms_tip);
		smsTimeText = (TextView) smsView.findViewById(R.id.sms_dialog_time);
		codeView = getLayoutInflater().inflate(R.layout.item_registercode, null);
		smsDialog = new Dialog(this, R.style.Theme_Dialog);
		smsDialog.setContentView(dialogView);
		// A tap outside does not close the dialog while the countdown runs; cancelling by the back
		// key is left at its default.
		smsDialog.setCanceledOnTouchOutside(false);
		codeInput = (EditText) codeView
				.findViewById(R.id.register_code_input);
		phoneHintText = (TextView) codeView.findViewById(R.id.register_code_phone);
		codeCountText = (TextView) codeView.findViewById(R.id.register_code_countdown);
		countdownLayout = (LinearLayout) codeView.findViewById(R.id.register_code_countdown_layout);
		skipText = (TextView) codeView.findViewById(R.id.register_code_skip);
		
		// fromHtml renders the markup in these string resources instead of showing the tags.
		titleText.setText(Html.fromHtml(getResources()
				.getString(R.string.register)));
		hintText.setText(getResources().getString(R.string.registerhint));
		loginText.setText(Html.fromHtml(getResources().getString(
				R.string.registerwarning2)));

		// skipText, inside codeView, gets the submit listener, and agreementText gets the login
		// listener; the wiring follows these views, not their names.
		skipText.setOnClickListener(new RegisterSubmitListener(this));
		agreementText.setOnClickListener(new RegisterLoginListener(this));
		loginText.setOnClickListener(new RegisterNoopListener(this));
		// 下一步按钮监听
		nextButton.setOnClickListener(new RegisterPhoneListener(this));
		// 返回键
		backButton.setOnClickListener(new RegisterBackListener(this));
		helpText.setOnClickListener(new RegisterCloseListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.a.a.g.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.a.a.g.b(this);
	}
}
