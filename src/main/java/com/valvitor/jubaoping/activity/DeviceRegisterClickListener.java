/*
 * Register button handler: reads the device IMEI, then either opens registration at once or asks
 * the server, through ImeiCheckTask and DeviceCheckCallback, whether the device is already
 * registered.
 */
package com.valvitor.jubaoping.activity;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.valvitor.jubaoping.task.ImeiCheckTask;

class DeviceRegisterClickListener implements View.OnClickListener {

    final LogInActivity activity;

    DeviceRegisterClickListener(LogInActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        // A device with a null or empty IMEI skips the server check and goes straight to Register.
        if (imei == null || imei.equals("")) {
            Intent intent = new Intent(activity, Register.class);
            activity.startActivity(intent);
            return;
        } else {
            ImeiCheckTask task = new ImeiCheckTask();
            task.imei = imei;
            task.execute();
            task.setListener(new DeviceCheckCallback(this));
            return;
        }
    }
}
