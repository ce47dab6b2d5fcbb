// Stand-in for AndEngine's BaseAudioEntity: playback state shared by Sound and Music; no sound is made.
package org.andengine.audio;

public abstract class BaseAudioEntity {
	public void play() { }

	public void stop() { }

	public void pause() { }

	public void resume() { }

	public void setLooping(boolean pLooping) { }

	public void setVolume(float pVolume) { }
}
