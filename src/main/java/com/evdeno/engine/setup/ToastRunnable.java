/*
 * Shows the message as a short Toast on the helper's activity; Toast needs a Looper thread, so
 * post this to the UI thread.
 */
package com.evdeno.engine.setup;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

    private MusicHelper helper;
    private String message;

    ToastRunnable(MusicHelper helper, String message) {
        this.helper = helper;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(helper.activity, message, Toast.LENGTH_SHORT).show();
    }
}
