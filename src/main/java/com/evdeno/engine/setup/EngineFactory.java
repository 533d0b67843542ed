/*
 * Builds an AndEngine Engine for the wrapped activity. It picks a width and height from the
 * display or from ScreenConfig and uses their ratio for a RatioResolutionPolicy. The camera spans
 * ScreenConfig's size, and the last camera built is kept in a field.
 */
package com.evdeno.engine.setup;

import android.view.Display;

import com.evdeno.util.ScreenConfig;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class EngineFactory {

    private Camera camera;
    private BaseGameActivity activity;

    public EngineFactory(BaseGameActivity activity) {
        this.activity = activity;
    }

    private Engine createEngineWithResolution(boolean autoResolution,
    		ScreenOrientation screenOrientation,
    		boolean fullscreen) {
        int pw, ph, dw, dh;
        int width;
        int height;

        // This must run first, because screenWidth and screenHeight are read just after it and
        // again for the camera.
        ScreenConfig.applyOrientation(screenOrientation);
        pw = ScreenConfig.screenWidth;
        ph = ScreenConfig.screenHeight;

        Display display = activity.getWindowManager().getDefaultDisplay();
        dw = display.getWidth();
        dh = display.getHeight();
        // A 320x240 or 240x320 display gets 320x480 in portrait or 480x320 otherwise, and any
        // other display takes ScreenConfig's size.
        if (autoResolution) {
            width = dw;
            height = dh;
        } else if ((dw == 320 && dh == 240) ||
                (dw == 240 && dh == 320)) {
            if(screenOrientation == ScreenOrientation.PORTRAIT){
            	width = 320;
            	height = 480;
            }else{
            	width = 480;
            	height = 320;
            }
           
        }else{
        	width = pw;
            height = ph;
        }

        // The float cast avoids integer division, so 320/480 gives about 0.667 rather than 0.
        float ratio = (float) width / height;

        camera = new Camera(0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
        EngineOptions engineOptions = new EngineOptions(true,
        		screenOrientation,
                new RatioResolutionPolicy(ratio), camera);

        // The audio flags are set on the options before the Engine is built from them.
        engineOptions.setNeedsMusic(true).setNeedsSound(true);

        return new Engine(engineOptions);
    }

    public Engine createPortraitEngine(boolean fullscreen) {
        return createEngineWithResolution(false, ScreenOrientation.PORTRAIT, false);
    }

    public Engine createEngine(boolean fullscreen, ScreenOrientation screenOrientation) {
        return createEngineWithResolution(false, screenOrientation, false);
    }

}
