/* Stand-in for AndEngine's FPSLogger: logs the frame rate once a second. */
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		mFrames++;
		if (mSecondsElapsed >= 1) {
			Log.d("AndEngine", String.format("FPS: %.2f", mFrames / mSecondsElapsed));
			mSecondsElapsed = 0;
			mFrames = 0;
		}
	}
}
