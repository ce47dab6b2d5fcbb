// Stand-in for AndEngine's SoundManager: the Engine hands it to SoundFactory; it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
