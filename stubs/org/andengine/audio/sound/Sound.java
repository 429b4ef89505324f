/* Stand-in for AndEngine's Sound: keeps its state (plays, volume) and plays nothing. */
package org.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private int mPlayCount;
	private float mVolume = 1;

	Sound(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		mPlayCount++;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
