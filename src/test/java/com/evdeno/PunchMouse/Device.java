/*
 * Keeps a stack of Robolectric activity controllers whose top is the activity on screen; open
 * pushes one, and follow pops finished ones and resumes the one beneath. Every gesture or key ends
 * in settle, which runs the main looper's due work and then follow, while elapse runs follow after
 * each 20 ms step, so activities the app starts or finishes are picked up as they happen. Each
 * change is written as one line to the given stream.
 */
package com.evdeno.PunchMouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The Android host's part under Robolectric: starts the launcher, follows the activities that the
 * app starts and finishes, lets time pass, delivers taps, swipes and keys, and tells what the device
 * shows outside the game's drawing surface (toasts, intents, vibrations, activities, the ad banner).
 */
public final class Device {
	/**
	 * The game's coordinate space; touch scales by the target's real size, so on a 960-pixel-wide
	 * view x 240 becomes 480.
	 */
	private static final float SCREEN_WIDTH = 480, SCREEN_HEIGHT = 800;
	/**
	 * Simulated time per step: elapse(1) runs 50 steps, and a swipe spends 80 ms between down and
	 * up.
	 */
	private static final long STEP_MS = 20;

	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final PrintStream out;
	/**
	 * How many toasts have already been reported, so each new one is said once.
	 */
	private int toastsSeen;
	/**
	 * The vibrator state at the last report, so only the start of a vibration is said.
	 */
	private boolean wasVibrating;
	private boolean bannerShown;

	public Device(PrintStream out) {
		this.out = out;
	}

	/** Starts the launcher activity, as a tap on the app's icon does. */
	public ActivityMenu start() {
		// Both multitouch features are declared on the shadowed package manager before the
		// launcher is built, so its setup already sees them.
		shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
		ActivityMenu menu = (ActivityMenu) open(new Intent(context(), ActivityMenu.class));
		settle();
		return menu;
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		settle();
	}

	public void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Four moves, one per 20 ms step, at the quarter points: a swipe from x 400 to 100 passes
		// 325, 250, 175 and 100.
		for (int i = 1; i <= 4; i++) {
			pass(STEP_MS);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		settle();
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	public void menu() {
		key(KeyEvent.KEYCODE_MENU);
	}

	/** Lets the given time pass, in small steps, reporting what happens on the way. */
	public void elapse(float seconds) {
		// A partial step still runs whole: 0.03 s gives ms 0 and 20, two steps or 40 ms; zero or
		// negative seconds run none.
		for (long ms = 0; ms < seconds * 1000; ms += STEP_MS) {
			pass(STEP_MS);
			follow();
		}
	}

	private void key(int keyCode) {
		Activity activity = top();
		if (activity != null) {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		}
		settle();
	}

	/** A touch in the game's 480x800 coordinates, on the render view or, without one, the window. */
	private void touch(int action, float x, float y) {
		Activity activity = top();
		if (activity == null) {
			return;
		}
		View content = activity.getWindow().getDecorView();
		View view = find(content, RenderSurfaceView.class);
		View target = view != null ? view : content;
		// A view not yet laid out has size zero; its coordinates then pass unscaled rather than
		// all becoming 0.
		float vx = target.getWidth() > 0 ? x * target.getWidth() / SCREEN_WIDTH : x;
		float vy = target.getHeight() > 0 ? y * target.getHeight() / SCREEN_HEIGHT : y;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		target.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Depth-first in child order; the first match wins, and null means none in this tree.
	 */
	private static View find(View view, Class<? extends View> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void pass(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs what is due now, then follows activity changes and reports. */
	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		follow();
	}

	private void follow() {
		Activity activity = top();
		if (activity == null) {
			return;
		}
		Intent intent;
		// An intent naming a component pauses and stops the current activity and opens the named
		// one on top, and later intents are read from that new top; intents without a component,
		// such as an action with data, are only reported.
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null) {
				stack.peek().pause().stop();
				open(intent);
				activity = top();
			} else {
				say("intent " + intent.getAction() + " " + intent.getData());
			}
		}
		// Loops so several finished activities unwind in one call; the one left on top is
		// restarted and resumed, as on returning to it.
		while (!stack.isEmpty() && top().isFinishing()) {
			say("finish " + top().getClass().getSimpleName());
			stack.pop().pause().stop().destroy();
			if (stack.isEmpty()) {
				say("app closed");
			} else {
				stack.peek().restart().resume();
				say("resume " + top().getClass().getSimpleName());
			}
		}
		reportToastsAndVibrations();
		reportBanner();
	}

	/** The ad banner sits outside the game's drawing surface: say when it shows or hides. */
	private void reportBanner() {
		View banner = top() == null ? null : find(top().getWindow().getDecorView(), AdView.class);
		boolean visible = banner != null && banner.getVisibility() == View.VISIBLE;
		// Only a change is said, and only while a banner exists; with none the state drops to
		// hidden without a report.
		if (banner != null && visible != bannerShown) {
			say(visible ? "banner shown" : "banner hidden");
		}
		bannerShown = visible;
	}

	private Activity open(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup takes the new activity through create, start and resume before it is pushed.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			stack.push(controller);
			say("start " + type.getSimpleName());
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void reportToastsAndVibrations() {
		int toasts = ShadowToast.shownToastCount();
		// Only the latest toast's text is said, even if several appeared since the last report.
		if (toasts > toastsSeen) {
			toastsSeen = toasts;
			say("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
		}
		ShadowVibrator vibrator = shadowOf((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE));
		if (vibrator.isVibrating() && !wasVibrating) {
			say("vibrate " + vibrator.getMilliseconds() + " ms");
		}
		wasVibrating = vibrator.isVibrating();
	}

	private static Context context() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	/**
	 * A null stream keeps the device silent, as the tests construct it.
	 */
	private void say(String line) {
		if (out != null) {
			out.println(line);
		}
	}
}
