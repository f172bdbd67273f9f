/*
 * Click handler that prepares the shared edit dialog for birth year input: sets the title, swaps
 * codeView into the container and sets the input hint.
 */
package com.valvitor.jubaoping.activity;

import android.view.View;

import com.valvitor.jubaoping.R;

/**
 * 编辑出生年份的开关切换闭包
 */
class EditProfileClickListener implements View.OnClickListener {
	
	final MyAccountActivity activity;
	EditProfileClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialogTitle.setText(R.string.str_birthday_year);
		// Clearing first leaves codeView as the only child of the reused container.
		activity.dialogContainer.removeAllViews();
		activity.dialogContainer.addView(activity.codeView);
		activity.codeInput.setHint(R.string.str_edit_birth_hint);
	}
}
