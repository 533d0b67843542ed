// Stand-in for AndEngine GLES1 (org.anddev.andengine): the engine's sound manager, which holds nothing.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
