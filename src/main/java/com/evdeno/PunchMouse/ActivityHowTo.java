package com.evdeno.PunchMouse;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evdeno.PunchMouse.MainGame.ImagePaths;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.StreamUtils;

/**
 * The how-to pages, started by the menu's Help button: a tap shows the next page, and the
 * activity finishes after the last page or on Back.
 */
public class ActivityHowTo extends Activity implements View.OnClickListener {
	/**
	 * Tap order follows this array; with eight entries, the eighth tap finishes the activity.
	 */
	private static final String[] pages = { ImagePaths.howTo01, ImagePaths.howTo02, ImagePaths.howTo03,
			ImagePaths.howTo04, ImagePaths.howTo05, ImagePaths.howTo06, ImagePaths.howTo07,
			ImagePaths.howTo08 };

	private ImageView pageView;
	private int page;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageView = new ImageView(this);
		pageView.setOnClickListener(this);
		setContentView(pageView);
		showPage(0);
	}

	/**
	 * The page paths are relative to the art folder gfx/, as for the game's textures.
	 */
	private void showPage(final int index) {
		// The page index is set even if loading fails, so the next tap still moves past a page
		// that could not be shown.
		page = index;
		InputStream in = null;
		try {
			in = getAssets().open("gfx/" + pages[index]);
			pageView.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (final IOException e) {
			Debug.e("Error", e);
		} finally {
			StreamUtils.close(in);
		}
	}

	@Override
	public void onClick(final View view) {
		// A tap on the last page finishes instead of reading past the end of the array.
		if (page + 1 < pages.length) {
			showPage(page + 1);
		} else {
			finish();
		}
	}
}
