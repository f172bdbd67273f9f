/*
 * Handles the forgot-password SMS request result. Codes -1 to -3 only show toasts; success
 * switches the dialog into code-entry mode, starts a 60-second CountdownRunnable and rebinds the
 * two dialog buttons, one to VerifyCodeSubmitListener and the other to CancelVerifyListener. The
 * countdown state lives on LogInActivity and is shared with those listeners and
 * LoginCountdownHandler.
 */
package com.valvitor.jubaoping.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.ForgetPasswordTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class SmsSendResultHandler implements TaskListener {

    final LogInActivity activity;
    private final ProgressDialog dialog;

    SmsSendResultHandler(LogInActivity loginActivity, ProgressDialog d) {
        activity = loginActivity;
        dialog = d;
    }

    @Override
    public void onTaskFinished(ServerTask task) {
        dialog.dismiss();
        ForgetPasswordTask forgetPasswordTask = (ForgetPasswordTask) task;
        switch (forgetPasswordTask.result) {
            default:
                break;
            case -3:
                Toast.makeText(activity.getBaseContext(), "验证码发送失败", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(activity.getBaseContext(), "该手机号码不存在", Toast.LENGTH_SHORT).show();
                break;
            case -1:
                Toast.makeText(activity.getBaseContext(), "非正确手机号", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                activity.sendCodeText.setText(R.string.lockscreen_reload);

                // The counter starts at 60 and is shown at once; CountdownRunnable then lowers it
                // once per second.
                activity.countdownSeconds = 60;
                activity.countdownText.setText(new StringBuilder(String.valueOf(activity.countdownSeconds)).toString());
                activity.timerText.setText(activity.verifyPhone);

                activity.dialogContainer.removeAllViews();
                activity.timerLayout.setVisibility(View.VISIBLE);
                activity.confirmText.setVisibility(View.GONE);

                // isCounting false keeps the countdown loop running until cancel, submit or zero.
                activity.isCounting = false;

                activity.dialogCodeInput.setHint("请输入6位长度的验证码");
                activity.dialogCodeInput.setText("");
                activity.dialogContainer.removeAllViews();
                activity.dialogContainer.addView(activity.codeLayout);

                // Storing the runnable in countdownTask before the thread starts lets any older
                // countdown thread see it was replaced and stop.
                Thread timerThread = new Thread(activity.countdownTask = new CountdownRunnable(this));
                timerThread.start();

                // From here on the send button submits the entered code instead of asking for
                // another SMS.
                activity.sendCodeButton.setOnClickListener(new VerifyCodeSubmitListener(this));

                activity.submitButton.setOnClickListener(new CancelVerifyListener(this));
                break;
        }
    }
}
