/*
 * Handles the server's reply on whether this device's IMEI is already registered: result 1 opens
 * registration, and -1 shows a toast that names the registering phone number when the server sent
 * one.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.widget.Toast;

import com.valvitor.jubaoping.task.ImeiCheckTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

class DeviceCheckCallback implements TaskListener {

    final DeviceRegisterClickListener owner;

    DeviceCheckCallback(DeviceRegisterClickListener listener) {
        owner = listener;
    }

    @Override
    public void onTaskFinished(ServerTask task) {
        ImeiCheckTask imeiTask = (ImeiCheckTask) task;
        if (imeiTask.result == 1) {
            Intent intent = new Intent(owner.activity, Register.class);
            owner.activity.startActivity(intent);
        } else if (imeiTask.result == -1) {
            if (imeiTask.mobile != null) {
                Toast.makeText(owner.activity.getApplicationContext(), "该设备已被手机号" + imeiTask.mobile + "注册！请直接登录", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(owner.activity.getApplicationContext(), "该设备已被注册，请直接登录", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.activity.getApplicationContext(), "网络不给力", Toast.LENGTH_LONG).show();
        }
    }
}
