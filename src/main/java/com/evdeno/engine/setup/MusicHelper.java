package com.evdeno.engine.setup;

import android.app.Activity;
import android.graphics.Color;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.Debug;

/**
 * Playback state is held in static fields, so every MusicHelper instance and every static caller
 * shares one track and one enabled flag; only the Activity used for UI messages is per instance.
 */
public class MusicHelper {
    static Music music;
    Activity activity;
    static boolean musicEnabled;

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
                if(music.isPlaying()) {
                    music.pause();
                }
            }
        }
        catch(Exception ex){
            Debug.e(ex.getMessage());
        }
    }

    /**
     * Only records the preference; playback changes on the next resumeMusic or pauseMusic call.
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
            Debug.e(ex.getMessage());
        }
    }

    /**
     * Replaces the shared track without pausing or releasing the previous one, so a caller
     * swapping tracks must pause the old one first if it should stop.
     */
    public static void setMusic(Music value){
        music = value;
    }

    private static int rgb(int red,int green,int blue)
    {
        // Packs the channels as 0xRRGGBB with a zero alpha byte; the addition matches a bitwise OR
        // only while each channel stays within 0..255, since a larger value would carry into the
        // next channel. Example: rgb(240, 248, 255) = 15728640 + 63488 + 255 = 15792383
        // (0xF0F8FF).
        return (red << 16) + (green << 8) + blue;
    }

    public static void setEntityColor(Entity entity,int value){
        int color = 0;

        // The 1-based value selects a COLOR constant by declaration position: value 1 maps to the
        // first constant, so reordering or inserting constants in COLOR changes which colour every
        // stored value produces. A value of 0, a negative value, or one past the constant count
        // throws ArrayIndexOutOfBoundsException, which this method does not catch. A constant with
        // no case below leaves color at 0 and paints the entity black.
        switch (COLOR.values()[value-1]){
            case AliceBlue:
                color = rgb(240, 248, 255);
                break;
            case AntiqueWhite:
                color = rgb( 250, 235, 215);
                break;
            case Aqua:
                color = rgb( 0, 255, 255);
                break;
            case Aquamarine:
                color = rgb( 127, 255, 212);
                break;
            case Azure:
                color = rgb( 240, 255, 255);
                break;
            case Beige:
                color = rgb( 245, 245, 220);
                break;
            case Bisque:
                color = rgb( 255, 228, 196);
                break;
            case Black:
                color = rgb( 0, 0, 0);
                break;
            case BlanchedAlmond:
                color = rgb( 255, 235, 205);
                break;
            case Blue:
                color = rgb( 0, 0, 255);
                break;
            case BlueViolet:
                color = rgb( 138, 43, 226);
                break;
            case Brown:
                color = rgb( 165, 42, 42);
                break;
            case BurlyWood:
                color = rgb( 222, 184, 135);
                break;
            case CadetBlue:
                color = rgb( 95, 158, 160);
                break;
            case Chartreuse:
                color = rgb( 127, 255, 0);
                break;
            case Chocolate:
                color = rgb( 210, 105, 30);
                break;
            case Coral:
                color = rgb( 255, 127, 80);
                break;
            case CornflowerBlue:
                color = rgb( 100, 149, 237);
                break;
            case Cornsilk:
                color = rgb( 255, 248, 220);
                break;
            case Crimson:
                color = rgb( 220, 20, 60);
                break;
            case Cyan:
                color = rgb( 0, 255, 255);
                break;
            case DarkBlue:
                color = rgb( 0, 0, 139);
                break;
            case DarkCyan:
                color = rgb( 0, 139, 139);
                break;
            case DarkGoldenrod:
                color = rgb( 184, 134, 11);
                break;
            case DarkGray:
                color = rgb( 169, 169, 169);
                break;
            case DarkGreen:
                color = rgb( 0, 100, 0);
                break;
            case DarkKhaki:
                color = rgb( 189, 183, 107);
                break;
            case DarkMagenta:
                color = rgb( 139, 0, 139);
                break;
            case DarkOliveGreen:
                color = rgb( 85, 107, 47);
                break;
            case DarkOrange:
                color = rgb( 255, 140, 0);
                break;
            case DarkOrchid:
                color = rgb( 153, 50, 204);
                break;
            case DarkRed:
                color = rgb( 139, 0, 0);
                break;
            case DarkSalmon:
                color = rgb( 233, 150, 122);
                break;
            case DarkSeaGreen:
                color = rgb( 143, 188, 143);
                break;
            case DarkSlateBlue:
                color = rgb( 72, 61, 139);
                break;
            case DarkSlateGray:
                color = rgb( 47, 79, 79);
                break;
            case DarkTurquoise:
                color = rgb( 0, 206, 209);
                break;
            case DarkViolet:
                color = rgb( 148, 0, 211);
                break;
            case DeepPink:
                color = rgb( 255, 20, 147);
                break;
            case DeepSkyBlue:
                color = rgb( 0, 191, 255);
                break;
            case DimGray:
                color = rgb( 105, 105, 105);
                break;
            case DodgerBlue:
                color = rgb( 30, 144, 255);
                break;
            case Firebrick:
                color = rgb( 178, 34, 34);
                break;
            case FloralWhite:
                color = rgb( 255, 250, 240);
                break;
            case ForestGreen:
                color = rgb( 34, 139, 34);
                break;
            case Fuchsia:
                color = rgb( 255, 0, 255);
                break;
            case Gainsboro:
                color = rgb( 220, 220, 220);
                break;
            case GhostWhite:
                color = rgb( 248, 248, 255);
                break;
            case Gold:
                color = rgb( 255, 215, 0);
                break;
            case Goldenrod:
                color = rgb( 218, 165, 32);
                break;
            case Gray:
                color = rgb( 128, 128, 128);
                break;
            case Green:
                color = rgb( 0, 128, 0);
                break;
            case GreenYellow:
                color = rgb( 173, 255, 47);
                break;
            case Honeydew:
                color = rgb( 240, 255, 240);
                break;
            case HotPink:
                color = rgb( 255, 105, 180);
                break;
            case IndianRed:
                color = rgb( 205, 92, 92);
                break;
            case Indigo:
                color = rgb( 75, 0, 130);
                break;
            case Ivory:
                color = rgb(255, 255, 240 );
                break;
            case Khaki:
                color = rgb(240, 230, 140 );
                break;
            case Lavender:
                color = rgb(230, 230, 250 );
                break;
            case LavenderBlush:
                color = rgb(255, 240, 245 );
                break;
            case LawnGreen:
                color = rgb(124, 252, 0 );
                break;
            case LemonChiffon:
                color = rgb(255, 250, 205 );
                break;
            case LightBlue:
                color = rgb(173, 216, 230 );
                break;
            case LightCoral:
                color = rgb(240, 128, 128 );
                break;
            case LightCyan:
                color = rgb(224, 255, 255 );
                break;
            case LightGoldenrodYellow:
                color = rgb(250, 250, 210 );
                break;
            case LightGreen:
                color = rgb(144, 238, 144 );
                break;
            case LightGray:
                color = rgb(211, 211, 211 );
                break;
            case LightPink:
                color = rgb(255, 182, 193 );
                break;
            case LightSalmon:
                color = rgb(255, 160, 122 );
                break;
            case LightSeaGreen:
                color = rgb(32, 178, 170 );
                break;
            case LightSkyBlue:
                color = rgb(135, 206, 250 );
                break;
            case LightSlateGray:
                color = rgb(119, 136, 153 );
                break;
            case LightSteelBlue:
                color = rgb(176, 196, 222 );
                break;
            case LightYellow:
                color = rgb(255, 255, 224 );
                break;
            case Lime:
                color = rgb(0, 255, 0 );
                break;
            case LimeGreen:
                color = rgb(50, 205, 50 );
                break;
            case Linen:
                color = rgb(250, 240, 230 );
                break;
            case Magenta:
                color = rgb(255, 0, 255 );
                break;
            case Maroon:
                color = rgb(128, 0, 0 );
                break;
            case MediumAquaMarine:
                color = rgb(102, 205, 170 );
                break;
            case MediumBlue:
                color = rgb(0, 0, 205 );
                break;
            case MediumOrchid:
                color = rgb(186, 85, 211 );
                break;
            case MediumPurple:
                color = rgb(147, 112, 219 );
                break;
            case MediumSeaGreen:
                color = rgb(60, 179, 113 );
                break;
            case MediumSlateBlue:
                color = rgb(123, 104, 238 );
                break;
            case MediumSpringGreen:
                color = rgb(0, 250, 154 );
                break;
            case MediumTurquoise:
                color = rgb(72, 209, 204 );
                break;
            case MediumVioletRed:
                color = rgb(199, 21, 133 );
                break;
            case MidnightBlue:
                color = rgb(25, 25, 112 );
                break;
            case MintCream:
                color = rgb(245, 255, 250 );
                break;
            case MistyRose:
                color = rgb(255, 228, 225 );
                break;
            case MOccasin:
                color = rgb(255, 228, 181 );
                break;
            case NavajoWhite:
                color = rgb(255, 222, 173 );
                break;
            case Navy:
                color = rgb(0, 0, 128 );
                break;
            case OldLace:
                color = rgb(253, 245, 230 );
                break;
            case Olive:
                color = rgb(128, 128, 0 );
                break;
            case OliveDab:
                color = rgb(107, 142, 35 );
                break;
            case Orange:
                color = rgb(255, 165, 0 );
                break;
            case OrangeRed:
                color = rgb(255, 69, 0 );
                break;
            case Orchid:
                color = rgb(218, 112, 214 );
                break;
            case PaleGoldenrod:
                color = rgb(238, 232, 170 );
                break;
            case PaleGreen:
                color = rgb(152, 251, 152 );
                break;
            case PaleTurquoise:
                color = rgb(175, 238, 238 );
                break;
            case PaleVioletRed:
                color = rgb(219, 112, 147 );
                break;
            case PapayaWhip:
                color = rgb(255, 239, 213 );
                break;
            case PeachPuff:
                color = rgb(255, 218, 185 );
                break;
            case Peru:
                color = rgb(205, 133, 63 );
                break;
            case Pink:
                color = rgb(255, 192, 203 );
                break;
            case Plum:
                color = rgb(221, 160, 221 );
                break;
            case PowderBlue:
                color = rgb(176, 224, 230 );
                break;
            case Purple:
                color = rgb(128, 0, 128 );
                break;
            case Red:
                color = rgb(255, 0, 0);
                break;
            case RosyBrown:
                color = rgb(188, 143, 143);
                break;
            case RoyalBlue:
                color = rgb(65, 105, 225);
                break;
            case SaddleBrown:
                color = rgb(139, 69, 19);
                break;
            case Salmon:
                color = rgb(250, 128, 114);
                break;
            case SandyBrown:
                color = rgb(244, 164, 96);
                break;
            case SeaGreen:
                color = rgb(46, 139, 87);
                break;
            case Seashell:
                color = rgb(255, 245, 238);
                break;
            case Sienna:
                color = rgb(160, 82, 45);
                break;
            case Silver:
                color = rgb(192, 192, 192);
                break;
            case SkyBlue:
                color = rgb(135, 206, 235);
                break;
            case SlateBlue:
                color = rgb(106, 90, 205);
                break;
            case SlateGray:
                color = rgb(112, 128, 144);
                break;
            case Snow:
                color = rgb(255, 250, 250);
                break;
            case SpringGreen:
                color = rgb(0, 255, 127);
                break;
            case SteelBlue:
                color = rgb(70, 130, 180);
                break;
            case Tan:
                color = rgb(210, 180, 140);
                break;
            case Teal:
                color = rgb(0, 128, 128);
                break;
            case Thistle:
                color = rgb( 216, 191, 216);
                break;
            case Tomato:
                color = rgb( 255, 99, 71);
                break;
            case Turquoise:
                color = rgb( 64, 224, 208);
                break;
            case Violet:
                color = rgb(238, 130, 238);
                break;
            case Wheat:
                color = rgb(245, 222, 179);
                break;
            case White:
                color = rgb( 255, 255, 255);
                break;
            case WhiteSmoke:
                color = rgb( 245, 245, 245 );
                break;
            case Yellow:
                color = rgb(255, 255, 0);
                break;
            case YellowGreen:
                color = rgb(154, 205, 50);
                break;
        }
        // Color.red/green/blue read the 0xRRGGBB bytes back out and the division scales each to
        // the 0..1 float range that Entity.setColor takes; e.g. 240 / 255.0f is about 0.941. The
        // missing alpha byte is never read, so the entity's alpha is left unchanged.
        entity.setColor(Color.red(color)/255.0f,Color.green(color)/255.0f,Color.blue(color)/255.0f);
    }

    /**
     * Posts the message to the Activity's UI thread, so this may be called from the game update
     * thread or any other worker thread. It needs an instance because the Activity reference is
     * per instance, not static.
     */
    public void showOnUi(String message) {
        activity.runOnUiThread(new ToastRunnable(this,message));
    }
}
