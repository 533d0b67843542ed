// Stand-in for AndEngine GLES1 (org.anddev.andengine): a music track that only remembers whether it is playing; no audio is played.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
