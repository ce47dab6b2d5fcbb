// Stand-in for AndEngine's Sound: keeps its state, makes no sound.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	// Spelt as the game calls it. Priorities only matter with limited playback slots: none here.
	public void setPrioriyt(int pPriority) { }
}
