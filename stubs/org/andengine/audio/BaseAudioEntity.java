// Stand-in for AndEngine's BaseAudioEntity: playback state shared by Sound and Music; no sound is made.
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying, mPaused, mLooping;
	private float mVolume = 1;

	public void play() { mPlaying = true; mPaused = false; }

	public void stop() { mPlaying = false; mPaused = false; }

	public void pause() {
		if (mPlaying) { mPlaying = false; mPaused = true; }
	}

	public void resume() {
		if (mPaused) { mPlaying = true; mPaused = false; }
	}

	public void setLooping(boolean pLooping) { mLooping = pLooping; }

	public void setVolume(float pVolume) { mVolume = pVolume; }

	public boolean isPlaying() { return mPlaying; }
}
