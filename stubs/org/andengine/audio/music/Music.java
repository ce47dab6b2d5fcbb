// Stand-in for AndEngine's Music: keeps its state, makes no sound.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	// No timeline here: a track has no position to move.
	public void seekTo(int pMilliseconds) { }
}
