// Stand-in for AndEngine GLES1 (org.anddev.andengine): a sound that counts its plays; no audio is played.
package org.anddev.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	/** How many times play() was called. */
	public int getPlayCount() {
		return this.mPlayCount;
	}
}
