/*
 * Lets the user enter an invite code, pick a gender and a birthday, and submit them. Gender starts
 * as "1" with the male button checked. The radio listeners, the date listener and the submit
 * listener each receive this activity, whose gender, birthday and preference fields are
 * package-visible. Each time the activity stops it writes "forget" = false to the shared
 * preferences.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;

import java.util.ArrayList;

/**
 * Profile form for invite code, gender and birthday, saved through the "jubao" preferences.
 */
public class RegisterDetailActivity extends Activity{
	EditText inviteInput;
	private TextView titleText;
	private RadioButton maleButton;
	private RadioButton femaleButton;
	private RelativeLayout birthdayLayout;
	TextView birthdayText;
	String gender;
	String inviteCode;
	private Button submitButton;
	private ArrayList years;
	SharedPreferences prefs;
	private ImageView backButton;
	SharedPreferences.Editor prefsEditor;
	DatePickerDialog datePicker;
	int selectedYear;
	String birthYear;
	Context context;
	private DatePickerDialog.OnDateSetListener dateListener = new RegisterDetailDateListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		final MyApplication application = (MyApplication) getApplication();
		application.putValue("RegisterDetailActivity", this);
		setContentView(R.layout.activity_personalcenter);
		maleButton = (RadioButton) findViewById(R.id.sex_male);
		femaleButton = (RadioButton) findViewById(R.id.sex_female);
		inviteInput = (EditText) findViewById(R.id.charge_phone_account);
		titleText = (TextView) findViewById(R.id.title);
		submitButton = (Button) findViewById(R.id.charge_phone_submit);
		birthdayText = (TextView) findViewById(R.id.birthday);
		backButton = (ImageView) findViewById(R.id.account_actionbar_back);
		birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_layout);
		prefs = getSharedPreferences("jubao", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Opens on 1 January 1990; DatePickerDialog months start at 0, so 0 is January.
		datePicker = new DatePickerDialog(this, dateListener, 1990, 0, 1);
		birthdayText.setText("请点击选择您的生日");
		titleText
				.setText(Html.fromHtml(getResources().getString(R.string.id)));
		// Checked before the listeners are attached, so this initial state does not fire
		// RegisterDetailMaleListener; gender is set to match.
		maleButton.setChecked(true);
		gender = "1";
		maleButton
				.setOnCheckedChangeListener(new RegisterDetailMaleListener(this));
		femaleButton
				.setOnCheckedChangeListener(new RegisterDetailFemaleListener(
						this));
		// Holds the years "1920" through "2014" as strings, 95 entries in all, since the loop
		// stops before 2015.
		this.years = new ArrayList();
		for (int i = 1920; i < 2015; i++) {
			this.years.add(String.valueOf(i));
		}
		submitButton.setOnClickListener(new RegisterDetailSubmitListener(this));
		birthdayLayout.setOnClickListener(new RegisterDetailDateClick(this));
		backButton.setOnClickListener(new RegisterDetailBackClick(this));
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Runs on every stop, including when another screen covers this one, and commit writes
		// synchronously.
		prefsEditor.putBoolean("forget", false).commit();
	}
}
