package com.a.a.a;

import android.content.Context;

import b.a.fl;
import b.a.fm;

import com.a.a.o;

import org.json.JSONObject;

/**
 * Runnable that fetches update info away from the caller's thread; every path ends by calling
 * b_2.access$400 once.
 */
public class d extends fm implements Runnable {

    /**
     * Tries each URL of o.b in order and keeps the first non-null response; if none answers, or
     * its b_3 is false, access$400 gets null.
     */
    private void b() {
        JSONObject jsonobject = b_4.b(a);
        c updaterequest = new c(b_4, jsonobject);
        String[] serverUrls = o.b;
        e updateresponse = null;
        // try each update server until one answers
        for (int i = 0; i < serverUrls.length; i++) {
            String s = serverUrls[i];
            updaterequest.a(s);
            updateresponse = (e) a(updaterequest, e.class);
            if (updateresponse != null) {
                break;
            }
        }
        if (updateresponse == null) {
           b_2.access$400(b_4, null);
        } else {
            if (updateresponse.b_3) {
                // With e unset, the two b_4 calls and the report still run.
                if (b_4.e != null) {
                    b_4.e.a(updateresponse.c,
                            updateresponse.d);
                }
                b_4.a(a, updateresponse);
                b_4.b(a, updateresponse);
                b_2.access$400(b_4, updateresponse.a);
            } else {
            	b_2.access$400(b_4, null);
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
            b_2.access$400(b_4, null);
            fl.c("MobclickAgent", "reques update error", exception);
        }
    }

    final b_2 b_4;
    Context a;

    public d(b_2 manager, Context context) {
        super();
        b_4 = manager;
        // Keeps the application context, not the one passed in, so a long run holds no activity.
        a = context.getApplicationContext();
    }
}
