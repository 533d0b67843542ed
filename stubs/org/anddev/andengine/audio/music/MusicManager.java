// Stand-in for AndEngine GLES1 (org.anddev.andengine): the engine's music manager, which holds nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
