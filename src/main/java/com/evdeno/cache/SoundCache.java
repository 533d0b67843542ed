/*
 * Holds AndEngine sounds and music in two Hashtables keyed by strings; playSound plays a stored
 * sound only while the class-wide enabled flag is set, and getMusic hands back the stored Music.
 */
package com.evdeno.cache;

import com.evdeno.util.DebugLog;

import java.util.Hashtable;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

public final class SoundCache
{
	
   /**
    * Static, so setEnabled mutes or unmutes sounds for every SoundCache instance at once; music
    * playback is not affected by it.
    */
   private static boolean enabled = true;
	
	private Hashtable sounds;
	
	private Hashtable music;
	
	public SoundCache()
	{
		sounds = new Hashtable();
		music = new Hashtable();
	}
	
	public static void setEnabled(boolean enable)
	{
	   enabled = enable;	
	}
	
	public final Music getMusic(String key)
	{
		Music m =(Music) music.get(key);
		if(m == null)
		{
			DebugLog.fatal("music == null; key:"+key);
		}
		return m;
	}

	public final void putMusic(String key, Music music)
	{
		this.music.put(key, music);
	}

	public final void putSound(String key, Sound sound)
	{
		sounds.put(key, sound);
	}

	public final void playSound(String key)
	{
		if(sounds.get(key) == null)
		{
			DebugLog.fatal("sound == null; key:"+key);
		}
		Sound sound = (Sound)sounds.get(key);
		if( sound != null && enabled ){
			sound.play();
		}		
	}
	
}
