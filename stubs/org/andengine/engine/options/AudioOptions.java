// Stand-in for AndEngine's AudioOptions: music and sound are always available here.
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}
}
