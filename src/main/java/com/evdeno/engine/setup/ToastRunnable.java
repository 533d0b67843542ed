package com.evdeno.engine.setup;

import android.widget.Toast;

/**
 * Shows a short toast with the given message; run it on the UI thread, since Toast needs a looper
 * thread.
 */
final class ToastRunnable implements Runnable {

    private MusicHelper activity;
    private String message;

    ToastRunnable(MusicHelper activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
    }
}
