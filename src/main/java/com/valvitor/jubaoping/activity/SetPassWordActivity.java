/*
 * Collects a new password and its confirmation. onCreate binds the two inputs and opens the
 * "jubao" preferences with an editor. SetPassWordSubmitClick and SetPassWordBackClick each receive
 * this activity and reach the inputs and the editor through its package-visible fields.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.app.MyApplication;

public class SetPassWordActivity extends Activity{
	EditText passwordInput;
	EditText confirmInput;
	private ImageView backButton;
	private Button submitButton;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MyApplication) getApplication()).putValue("SetPassWordActivity", this);
		setContentView(R.layout.activity_personalcenter_password);
		passwordInput = (EditText) findViewById(R.id.pc_password);
		confirmInput = (EditText) findViewById(R.id.pc_password_confirm);
		submitButton = (Button) findViewById(R.id.char_password_submit);
		backButton = (ImageView) findViewById(R.id.account_actionbar_back);
		// Register and RegisterDetailActivity open the same "jubao" file, so values written there
		// are visible here.
		prefs = getSharedPreferences("jubao", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		submitButton.setOnClickListener(new SetPassWordSubmitClick(this));
		backButton.setOnClickListener(new SetPassWordBackClick(this));
	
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
