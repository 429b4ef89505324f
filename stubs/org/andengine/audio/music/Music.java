/* Stand-in for AndEngine's Music: keeps its state (playing, plays, looping, volume) and plays nothing. */
package org.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mLooping;
	private int mPlayCount;
	private float mVolume = 1;

	Music(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		mPlaying = true;
		mPlayCount++;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void release() {
		mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
