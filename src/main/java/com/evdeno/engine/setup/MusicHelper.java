/*
 * Keeps one background Music track and an on/off flag in static fields, so every caller that
 * pauses or resumes music acts on the same track whichever MusicHelper instance it holds. Nothing
 * plays until a track has been set with setMusic and music enabled with setMusicEnabled;
 * resumeMusic then starts it and pauseMusic stops it, and both swallow player errors.
 * setEntityColor turns a 1-based index into a COLOR constant, picks that constant's red, green and
 * blue components, packs them into one int and hands them to the entity as floats from 0 to 1. The
 * one instance member, showOnUi, uses the Activity given to the constructor to run a ToastRunnable
 * on the UI thread.
 */
package com.evdeno.engine.setup;

import android.app.Activity;
import android.graphics.Color;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.Debug;

public class MusicHelper {
    /**
     * The current track, shared by all instances because it is static; it stays null until
     * setMusic is called, and while it is null pauseMusic and resumeMusic do nothing.
     */
    static Music music;
    /**
     * Used only by showOnUi to reach the UI thread; the static methods work without any instance.
     */
    Activity activity;
    /**
     * Java's default makes this false, so the track stays silent until setMusicEnabled(true) has
     * been called.
     */
    static boolean musicEnabled;

    /**
     * Only the Activity is stored here; the track and the enabled flag belong to the class, so a
     * new instance neither resets nor replaces them.
     */
    public MusicHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike resumeMusic, pausing ignores musicEnabled, so a playing track stops even after
     * music has been disabled. Any exception from the player is logged and swallowed, so callers
     * can call this from lifecycle callbacks without guarding against a released or invalid Music
     * instance.
     */
    public static void pauseMusic(){
        try{
            if(music!=null){
                // The isPlaying check means pause is only sent to a track that is actually
                // running, so pausing twice, or pausing a track that never started, is harmless.
                if(music.isPlaying()) {
                    music.pause();
                }
            }
        }
        catch(Exception ex){
            // Only the exception message is logged and the method returns normally, so a failing
            // pause leaves the track in whatever state the player left it.
            Debug.e(ex.getMessage());
        }
    }

    /**
     * Only the flag changes here, with no playback started or stopped; turning music off does not
     * stop a track that is already playing, so callers pair this with pauseMusic, and turning it
     * on takes effect at the next resumeMusic.
     */
    public static void setMusicEnabled(boolean value){
        musicEnabled = value;
    }

    /**
     * Starts playback only when a track has been set and music was enabled through
     * setMusicEnabled; musicEnabled is false until that is called, so this does nothing by
     * default. Checking isPlaying first keeps a second call from restarting or stacking playback.
     */
    public static void resumeMusic(){
        try{
            if(music!=null){
                if(musicEnabled){
                    if(!music.isPlaying()){
                        music.play();
                    }
                }
            }
        }
        catch(Exception ex){
            // As in pauseMusic, a failure is logged and swallowed, so a resume that fails leaves
            // music silent and raises no error.
            Debug.e(ex.getMessage());
        }
    }

    /**
     * The reference is replaced without pausing the previous track, so pause the old one first if
     * it may still be playing, because pauseMusic only ever sees the track set here. Passing null
     * turns both pauseMusic and resumeMusic into no-ops.
     */
    public static void setMusic(Music value){
        music = value;
    }

    /**
     * Packs three components into 0xRRGGBB with the alpha byte left at zero, which does not matter
     * because only the red, green and blue bytes are read back. Each component must lie between 0
     * and 255, since the parts are added and not masked. Example: rgb(240, 248, 255) = 240*65536 +
     * 248*256 + 255 = 15792383 = 0xF0F8FF.
     */
    private static int rgb(int red,int green,int blue)
    {
        return (red << 16) + (green << 8) + blue;
    }

    /**
     * The index chosen by value decides which case sets the components; the packed int is then
     * split back into channels and scaled to 0–1 for the entity. Only the entity's color changes;
     * the music state is not touched.
     */
    public static void setEntityColor(Entity entity,int value){
        // Stays 0 if the selected constant has no case below, so such a constant turns the entity
        // black, the same as Black.
        int backgroundColor = 0;

        // value is 1-based: value 1 selects values()[0], the first COLOR constant, and value 2 the
        // second. A value of 0 or less, or one larger than the number of constants, makes the
        // array index fail with ArrayIndexOutOfBoundsException before any color is set.
        switch (COLOR.values()[value-1]){
            // Each case only sets backgroundColor and breaks; none falls through, so exactly one
            // component triple applies for a matched constant.
            case AliceBlue:
                backgroundColor = rgb(240, 248, 255);
                break;
            case AntiqueWhite:
                backgroundColor = rgb( 250, 235, 215);
                break;
            case Aqua:
                backgroundColor = rgb( 0, 255, 255);
                break;
            case Aquamarine:
                backgroundColor = rgb( 127, 255, 212);
                break;
            case Azure:
                backgroundColor = rgb( 240, 255, 255);
                break;
            case Beige:
                backgroundColor = rgb( 245, 245, 220);
                break;
            case Bisque:
                backgroundColor = rgb( 255, 228, 196);
                break;
            case Black:
                backgroundColor = rgb( 0, 0, 0);
                break;
            case BlanchedAlmond:
                backgroundColor = rgb( 255, 235, 205);
                break;
            case Blue:
                backgroundColor = rgb( 0, 0, 255);
                break;
            case BlueViolet:
                backgroundColor = rgb( 138, 43, 226);
                break;
            case Brown:
                backgroundColor = rgb( 165, 42, 42);
                break;
            case BurlyWood:
                backgroundColor = rgb( 222, 184, 135);
                break;
            case CadetBlue:
                backgroundColor = rgb( 95, 158, 160);
                break;
            case Chartreuse:
                backgroundColor = rgb( 127, 255, 0);
                break;
            case Chocolate:
                backgroundColor = rgb( 210, 105, 30);
                break;
            case Coral:
                backgroundColor = rgb( 255, 127, 80);
                break;
            case CornflowerBlue:
                backgroundColor = rgb( 100, 149, 237);
                break;
            case Cornsilk:
                backgroundColor = rgb( 255, 248, 220);
                break;
            case Crimson:
                backgroundColor = rgb( 220, 20, 60);
                break;
            // Cyan gets the same components as Aqua, so indexes that select either constant give
            // the same color.
            case Cyan:
                backgroundColor = rgb( 0, 255, 255);
                break;
            case DarkBlue:
                backgroundColor = rgb( 0, 0, 139);
                break;
            case DarkCyan:
                backgroundColor = rgb( 0, 139, 139);
                break;
            case DarkGoldenrod:
                backgroundColor = rgb( 184, 134, 11);
                break;
            case DarkGray:
                backgroundColor = rgb( 169, 169, 169);
                break;
            case DarkGreen:
                backgroundColor = rgb( 0, 100, 0);
                break;
            case DarkKhaki:
                backgroundColor = rgb( 189, 183, 107);
                break;
            case DarkMagenta:
                backgroundColor = rgb( 139, 0, 139);
                break;
            case DarkOliveGreen:
                backgroundColor = rgb( 85, 107, 47);
                break;
            case DarkOrange:
                backgroundColor = rgb( 255, 140, 0);
                break;
            case DarkOrchid:
                backgroundColor = rgb( 153, 50, 204);
                break;
            case DarkRed:
                backgroundColor = rgb( 139, 0, 0);
                break;
            case DarkSalmon:
                backgroundColor = rgb( 233, 150, 122);
                break;
            case DarkSeaGreen:
                backgroundColor = rgb( 143, 188, 143);
                break;
            case DarkSlateBlue:
                backgroundColor = rgb( 72, 61, 139);
                break;
            case DarkSlateGray:
                backgroundColor = rgb( 47, 79, 79);
                break;
            case DarkTurquoise:
                backgroundColor = rgb( 0, 206, 209);
                break;
            case DarkViolet:
                backgroundColor = rgb( 148, 0, 211);
                break;
            case DeepPink:
                backgroundColor = rgb( 255, 20, 147);
                break;
            case DeepSkyBlue:
                backgroundColor = rgb( 0, 191, 255);
                break;
            case DimGray:
                backgroundColor = rgb( 105, 105, 105);
                break;
            case DodgerBlue:
                backgroundColor = rgb( 30, 144, 255);
                break;
            case Firebrick:
                backgroundColor = rgb( 178, 34, 34);
                break;
            case FloralWhite:
                backgroundColor = rgb( 255, 250, 240);
                break;
            case ForestGreen:
                backgroundColor = rgb( 34, 139, 34);
                break;
            case Fuchsia:
                backgroundColor = rgb( 255, 0, 255);
                break;
            case Gainsboro:
                backgroundColor = rgb( 220, 220, 220);
                break;
            case GhostWhite:
                backgroundColor = rgb( 248, 248, 255);
                break;
            case Gold:
                backgroundColor = rgb( 255, 215, 0);
                break;
            case Goldenrod:
                backgroundColor = rgb( 218, 165, 32);
                break;
            // Gray uses 128 per channel, while DarkGray above uses 169, so Gray is the darker of
            // the two under this table.
            case Gray:
                backgroundColor = rgb( 128, 128, 128);
                break;
            case Green:
                backgroundColor = rgb( 0, 128, 0);
                break;
            case GreenYellow:
                backgroundColor = rgb( 173, 255, 47);
                break;
            case Honeydew:
                backgroundColor = rgb( 240, 255, 240);
                break;
            case HotPink:
                backgroundColor = rgb( 255, 105, 180);
                break;
            case IndianRed:
                backgroundColor = rgb( 205, 92, 92);
                break;
            case Indigo:
                backgroundColor = rgb( 75, 0, 130);
                break;
            case Ivory:
                backgroundColor = rgb(255, 255, 240 );
                break;
            case Khaki:
                backgroundColor = rgb(240, 230, 140 );
                break;
            case Lavender:
                backgroundColor = rgb(230, 230, 250 );
                break;
            case LavenderBlush:
                backgroundColor = rgb(255, 240, 245 );
                break;
            case LawnGreen:
                backgroundColor = rgb(124, 252, 0 );
                break;
            case LemonChiffon:
                backgroundColor = rgb(255, 250, 205 );
                break;
            case LightBlue:
                backgroundColor = rgb(173, 216, 230 );
                break;
            case LightCoral:
                backgroundColor = rgb(240, 128, 128 );
                break;
            case LightCyan:
                backgroundColor = rgb(224, 255, 255 );
                break;
            case LightGoldenrodYellow:
                backgroundColor = rgb(250, 250, 210 );
                break;
            case LightGreen:
                backgroundColor = rgb(144, 238, 144 );
                break;
            case LightGray:
                backgroundColor = rgb(211, 211, 211 );
                break;
            case LightPink:
                backgroundColor = rgb(255, 182, 193 );
                break;
            case LightSalmon:
                backgroundColor = rgb(255, 160, 122 );
                break;
            case LightSeaGreen:
                backgroundColor = rgb(32, 178, 170 );
                break;
            case LightSkyBlue:
                backgroundColor = rgb(135, 206, 250 );
                break;
            case LightSlateGray:
                backgroundColor = rgb(119, 136, 153 );
                break;
            case LightSteelBlue:
                backgroundColor = rgb(176, 196, 222 );
                break;
            case LightYellow:
                backgroundColor = rgb(255, 255, 224 );
                break;
            case Lime:
                backgroundColor = rgb(0, 255, 0 );
                break;
            case LimeGreen:
                backgroundColor = rgb(50, 205, 50 );
                break;
            case Linen:
                backgroundColor = rgb(250, 240, 230 );
                break;
            // Magenta gets the same components as Fuchsia, so either index gives the same color.
            case Magenta:
                backgroundColor = rgb(255, 0, 255 );
                break;
            case Maroon:
                backgroundColor = rgb(128, 0, 0 );
                break;
            case MediumAquaMarine:
                backgroundColor = rgb(102, 205, 170 );
                break;
            case MediumBlue:
                backgroundColor = rgb(0, 0, 205 );
                break;
            case MediumOrchid:
                backgroundColor = rgb(186, 85, 211 );
                break;
            case MediumPurple:
                backgroundColor = rgb(147, 112, 219 );
                break;
            case MediumSeaGreen:
                backgroundColor = rgb(60, 179, 113 );
                break;
            case MediumSlateBlue:
                backgroundColor = rgb(123, 104, 238 );
                break;
            case MediumSpringGreen:
                backgroundColor = rgb(0, 250, 154 );
                break;
            case MediumTurquoise:
                backgroundColor = rgb(72, 209, 204 );
                break;
            case MediumVioletRed:
                backgroundColor = rgb(199, 21, 133 );
                break;
            case MidnightBlue:
                backgroundColor = rgb(25, 25, 112 );
                break;
            case MintCream:
                backgroundColor = rgb(245, 255, 250 );
                break;
            case MistyRose:
                backgroundColor = rgb(255, 228, 225 );
                break;
            // The constant is matched by its exact enum name as written, so the case label must
            // stay in step with the COLOR declaration or the switch will not compile.
            case MOccasin:
                backgroundColor = rgb(255, 228, 181 );
                break;
            case NavajoWhite:
                backgroundColor = rgb(255, 222, 173 );
                break;
            case Navy:
                backgroundColor = rgb(0, 0, 128 );
                break;
            case OldLace:
                backgroundColor = rgb(253, 245, 230 );
                break;
            case Olive:
                backgroundColor = rgb(128, 128, 0 );
                break;
            case OliveDab:
                backgroundColor = rgb(107, 142, 35 );
                break;
            case Orange:
                backgroundColor = rgb(255, 165, 0 );
                break;
            case OrangeRed:
                backgroundColor = rgb(255, 69, 0 );
                break;
            case Orchid:
                backgroundColor = rgb(218, 112, 214 );
                break;
            case PaleGoldenrod:
                backgroundColor = rgb(238, 232, 170 );
                break;
            case PaleGreen:
                backgroundColor = rgb(152, 251, 152 );
                break;
            case PaleTurquoise:
                backgroundColor = rgb(175, 238, 238 );
                break;
            case PaleVioletRed:
                backgroundColor = rgb(219, 112, 147 );
                break;
            case PapayaWhip:
                backgroundColor = rgb(255, 239, 213 );
                break;
            case PeachPuff:
                backgroundColor = rgb(255, 218, 185 );
                break;
            case Peru:
                backgroundColor = rgb(205, 133, 63 );
                break;
            case Pink:
                backgroundColor = rgb(255, 192, 203 );
                break;
            case Plum:
                backgroundColor = rgb(221, 160, 221 );
                break;
            case PowderBlue:
                backgroundColor = rgb(176, 224, 230 );
                break;
            case Purple:
                backgroundColor = rgb(128, 0, 128 );
                break;
            // From here on, components with leading spaces or trailing spaces are formatting only;
            // every case passes three ints from 0 to 255 to rgb.
            case Red:
                backgroundColor = rgb(255, 0, 0);
                break;
            case RosyBrown:
                backgroundColor = rgb(188, 143, 143);
                break;
            case RoyalBlue:
                backgroundColor = rgb(65, 105, 225);
                break;
            case SaddleBrown:
                backgroundColor = rgb(139, 69, 19);
                break;
            case Salmon:
                backgroundColor = rgb(250, 128, 114);
                break;
            case SandyBrown:
                backgroundColor = rgb(244, 164, 96);
                break;
            case SeaGreen:
                backgroundColor = rgb(46, 139, 87);
                break;
            case Seashell:
                backgroundColor = rgb(255, 245, 238);
                break;
            case Sienna:
                backgroundColor = rgb(160, 82, 45);
                break;
            case Silver:
                backgroundColor = rgb(192, 192, 192);
                break;
            case SkyBlue:
                backgroundColor = rgb(135, 206, 235);
                break;
            case SlateBlue:
                backgroundColor = rgb(106, 90, 205);
                break;
            case SlateGray:
                backgroundColor = rgb(112, 128, 144);
                break;
            case Snow:
                backgroundColor = rgb(255, 250, 250);
                break;
            case SpringGreen:
                backgroundColor = rgb(0, 255, 127);
                break;
            case SteelBlue:
                backgroundColor = rgb(70, 130, 180);
                break;
            case Tan:
                backgroundColor = rgb(210, 180, 140);
                break;
            case Teal:
                backgroundColor = rgb(0, 128, 128);
                break;
            case Thistle:
                backgroundColor = rgb( 216, 191, 216);
                break;
            case Tomato:
                backgroundColor = rgb( 255, 99, 71);
                break;
            case Turquoise:
                backgroundColor = rgb( 64, 224, 208);
                break;
            case Violet:
                backgroundColor = rgb(238, 130, 238);
                break;
            case Wheat:
                backgroundColor = rgb(245, 222, 179);
                break;
            case White:
                // White packs to 0xFFFFFF, which becomes 1.0 on each channel at the setColor call
                // below.
                backgroundColor = rgb( 255, 255, 255);
                break;
            case WhiteSmoke:
                backgroundColor = rgb( 245, 245, 245 );
                break;
            case Yellow:
                backgroundColor = rgb(255, 255, 0);
                break;
            case YellowGreen:
                backgroundColor = rgb(154, 205, 50);
                break;
        }
        // Color.red, Color.green and Color.blue take bits 16–23, 8–15 and 0–7, which undoes rgb,
        // and dividing by 255.0f gives the 0–1 floats the entity expects. Example: Coral packs
        // (255, 127, 80) and yields about 1.0, 0.498 and 0.314.
        entity.setColor(Color.red(backgroundColor)/255.0f,Color.green(backgroundColor)/255.0f,Color.blue(backgroundColor)/255.0f);
    }

    /**
     * Uses the Activity passed to the constructor, so the constructor must have been given a
     * non-null Activity for this to work.
     */
    public void showOnUi(String message) {
        // runOnUiThread runs the runnable at once if the caller is already on the UI thread, and
        // otherwise posts it to that thread's queue. The ToastRunnable receives this helper and
        // the message unchanged, so this method is safe to call from the engine's update thread.
        activity.runOnUiThread(new ToastRunnable(this,message));
    }
}
