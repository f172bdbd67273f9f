/*
 * Account screen that shows the user id, mobile number, sex and birth date stored in the "jubao"
 * preferences, and refreshes them through UserInfoTask behind a loading dialog. A shared edit
 * dialog holds the sex-choice layout, and the radio buttons, rows and texts each get a listener
 * built with this activity. A DatePickerDialog reports the chosen date to BirthDateListener, and
 * updateUserInfo sends the current birthYear through ModifyBirthdayTask. onCreate must set prefs
 * and the loading dialog before initViews and loadUserInfo, which use them.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.ModifyBirthdayTask;
import com.valvitor.jubaoping.task.UserInfoTask;

/**
 * 我的账户
 * 
 */
public class MyAccountActivity extends Activity {
	private TextView userIdView;
	private TextView mobileView;
	private RelativeLayout addressRow;
	TextView sexView;
	private RelativeLayout passwordRow;
	private ImageView backButton;
	String sexLabel;
	String birthYear;
	/**
	 * Starts as "1", matching the 男 text, until preferences are read.
	 */
	String sexCode;
	TextView dialogTitle;
	TextView cancelButton;
	TextView submitButton;
	FrameLayout dialogContainer;
	Dialog editDialog;
	/**
	 * 加载中进度条
	 */
	Dialog progressDialog;
	private View dialogView;
	View codeView;
	EditText codeInput;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	View sexDialogView;

	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private View loadingView;
	TextView birthYearView;
	DatePickerDialog datePicker;
	/**
	 * 出生日期
	 */
	private RelativeLayout birthdayRow;

	/**
	 * 日期设置Listener实现
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateListener(
			this);

	/**
	 * Must run after setContentView and after prefs is set. cancelButton, submitButton and
	 * dialogTitle hold the dialog's submit, send-trigger and send-request views.
	 */
	private void initViews() {
		userIdView = (TextView) findViewById(R.id.tv_user_id);
		mobileView = (TextView) findViewById(R.id.tv_mobile);
		addressRow = (RelativeLayout) findViewById(R.id.rl_userid);
		sexView = (TextView) findViewById(R.id.tv_sex);
		backButton = (ImageView) findViewById(R.id.iv_back);

		LayoutInflater factory = getLayoutInflater();
		dialogView = factory.inflate(R.layout.dialog_forget_password, null);
		codeView = factory.inflate(R.layout.dialog_code_input, null);
		codeInput = (EditText) codeView.findViewById(R.id.et_dialog_code);
		passwordRow = (RelativeLayout) findViewById(R.id.rl_sex);

		cancelButton = (TextView) dialogView.findViewById(R.id.tv_dialog_submit);
		submitButton = (TextView) dialogView
				.findViewById(R.id.tv_send_vcode_trigger);
		dialogTitle = (TextView) dialogView
				.findViewById(R.id.tv_send_vcode_request);
		sexDialogView = factory.inflate(R.layout.dialog_sex, null);
		dialogContainer = (FrameLayout) dialogView
				.findViewById(R.id.fl_new_password);
		maleRadio = (RadioButton) sexDialogView.findViewById(R.id.rb_male);
		femaleRadio = (RadioButton) sexDialogView.findViewById(R.id.rb_female);
		birthYearView = (TextView) findViewById(R.id.tv_birthday);

		birthdayRow = (RelativeLayout) findViewById(R.id.rl_birthday);

		sexView.setText("男");
		sexCode = "1";

		editDialog = new Dialog(this, R.style.customDialog);
		editDialog.setContentView(dialogView);
		// The sex layout is placed in the container once; editDialog shows dialogView with it
		// inside.
		dialogContainer.addView(sexDialogView);

		editDialog.setContentView(dialogView);

		// Months are zero-based, so 1990, 0, 1 opens at 1 January 1990, the same date as the
		// default text in showUserInfo.
		datePicker = new DatePickerDialog(MyAccountActivity.this,
				dateSetListener, 1990, 0, 1);
	}

	/***
	 * 加载用户信息
	 */
	private void loadUserInfo() {
		// Shown while UserInfoTask runs; showUserInfo dismisses it.
		if (progressDialog != null) {
			progressDialog.show();
		}
		UserInfoTask task = new UserInfoTask();
		// An empty sid is sent when no session is stored.
		task.sid = prefs.getString("sid", "");
		task.context = this;
		task.execute();
		task.setListener(new ProgressDismissCallback(this));
	}

	/**
	 * 刷新用户信息
	 */
	final void showUserInfo() {
		// Each value falls back to a fixed default when its key is missing.
		userIdView.setText(prefs.getString("userid", "186816"));
		mobileView.setText(prefs.getString("mobile", ""));
		birthYearView.setText(prefs.getString("birthyear", "1990年1月1日"));
		String gender = prefs.getString("sex", "");
		// Any value other than "2", empty included, shows 男 and checks the male radio.
		if ("1".equals(gender)) {
			sexView.setText("男");
			maleRadio.setChecked(true);
		} else if ("2".equals(gender)) {
			sexView.setText("女");
			femaleRadio.setChecked(true);
		} else {
			sexView.setText("男");
			maleRadio.setChecked(true);
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 更新用户信息
	 */
	final void updateUserInfo() {
		ModifyBirthdayTask modifyTask = new ModifyBirthdayTask();
		// Uses the stored sid; BirthYearSaveCallback is attached after execute.
		modifyTask.sessionId = prefs.getString("sid", "");
		// The birth year sent is whatever birthYear holds when this is called.
		modifyTask.birthYear = birthYear;
		modifyTask.execute();
		modifyTask.setListener(new BirthYearSaveCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);
		// prefs and progressDialog are set first because initViews and loadUserInfo use them.
		prefs = this.getSharedPreferences("jubao", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		loadingView = getLayoutInflater().inflate(R.layout.dialog_loading, null);
		progressDialog = new Dialog(this, R.style.customDialog);
		progressDialog.setContentView(loadingView);

		initViews();
		loadUserInfo();

		// The listeners are bound after initViews, because that is where these views are found.
		sexView.setOnClickListener(new SexEditClickListener(this));
		maleRadio.setOnCheckedChangeListener(new MaleCheckedListener(this));
		femaleRadio
				.setOnCheckedChangeListener(new FemaleCheckedListener(this));
		passwordRow.setOnClickListener(new OpenChangePasswordListener(this));
		addressRow.setOnClickListener(new OpenAddressListener(this));
		mobileView.setOnClickListener(new EditProfileClickListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
		birthdayRow.setOnClickListener(new ShowDatePickerClickListener(this));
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

	@Override
	protected void onStop() {
		super.onStop();
	}
}
