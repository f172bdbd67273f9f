/*
 * Runs as a background task that fetches an update result for the stored application context. b()
 * builds a c request from JSON obtained through manager. It tries each URL in o.b with the
 * inherited a(request, e.class) until one returns a non-null e. If b_3 is set, it hands that
 * result to manager's e and to both manager calls, then reports the response's a field through
 * b_2.access$400. Every other outcome reports null, including an exception caught in run().
 */
package com.a.a.a;

import android.content.Context;

import b.a.fl;
import b.a.fm;

import com.a.a.o;

import org.json.JSONObject;

public class d extends fm implements Runnable {

    private void b() {
        JSONObject jsonobject = manager.b(a);
        c updateRequest = new c(manager, jsonobject);
        String[] serverUrls = o.b;
        e updateResponse = null;
        // try each update server until one answers
        for (int i = 0; i < serverUrls.length; i++) {
            String s = serverUrls[i];
            updateRequest.a(s);
            updateResponse = (e) a(updateRequest, e.class);
            // The first non-null result ends the loop; if every URL yields null, the null branch
            // below reports.
            if (updateResponse != null) {
                break;
            }
        }
        if (updateResponse == null) {
           b_2.access$400(manager, null);
        } else {
            if (updateResponse.b_3) {
                // With e unset, the two manager calls and the report still run.
                if (manager.e != null) {
                    manager.e.a(updateResponse.c,
                            updateResponse.d);
                }
                manager.a(a, updateResponse);
                manager.b(a, updateResponse);
                b_2.access$400(manager, updateResponse.a);
            } else {
            	b_2.access$400(manager, null);
            }
        }
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void run() {
        try {
            b();
        } catch (Exception exception) {
            b_2.access$400(manager, null);
            fl.c("MobclickAgent", "reques update error", exception);
        }
    }

    final b_2 manager;
    Context a;

    public d(b_2 manager, Context context) {
        super();
        manager = manager;
        // Keeps the application context instead of the one passed in, so the task does not hold a
        // short-lived context.
        a = context.getApplicationContext();
    }
}
