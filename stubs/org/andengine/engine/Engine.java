/*
 * Stand-in for AndEngine's Engine. It draws nothing. While started, it runs its update loop on the
 * main Looper, one frame after another, and hands each frame the seconds since the last one: its
 * update handlers, then the scene, then the camera's HUD. It maps touches on the view to camera
 * units and offers them to the HUD, then to the scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
	private final Camera mCamera;
	private final long mFrameMillis;
	private final EngineLock mEngineLock = new EngineLock();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastFrameMillis) / 1000f);
			mLastFrameMillis = now;
			mHandler.postDelayed(this, mFrameMillis);
		}
	};
	private Scene mScene;
	private long mLastFrameMillis;

	public Engine(final EngineOptions pEngineOptions) {
		// In this stub an Engine built without a rate ticks 60 times a second on the main Looper,
		// unlike AndEngine's Engine, which updates on its own thread with no frame cap.
		this(pEngineOptions, 60);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		mCamera = pEngineOptions.getCamera();
		mFrameMillis = 1000 / pFramesPerSecond;
	}

	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public EngineLock getEngineLock() { return mEngineLock; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		mLastFrameMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, mFrameMillis);
	}

	public void stop() {
		mHandler.removeCallbacks(mFrame);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		mEngineLock.lock();
		try {
			for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
			if (mScene != null) {
				mScene.onUpdate(pSecondsElapsed);
			}
			if (mCamera.getHUD() != null) {
				mCamera.getHUD().onUpdate(pSecondsElapsed);
			}
		} finally {
			mEngineLock.unlock();
		}
	}

	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// A view with no size yet leaves touch coordinates unscaled in this stub.
		final float scaleX = pView.getWidth() > 0 ? mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? mCamera.getHeight() / pView.getHeight() : 1;
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY);
		mEngineLock.lock();
		try {
			return mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(touchEvent)
					|| mScene != null && mScene.onSceneTouchEvent(touchEvent);
		} finally {
			mEngineLock.unlock();
		}
	}

	public static class EngineLock extends ReentrantLock {
	}
}
