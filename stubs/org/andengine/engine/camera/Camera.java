/* Stand-in for AndEngine's Camera: the fixed area of the scene that fills the screen, and its HUD. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mX, mY, mWidth, mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public HUD getHUD() { return mHUD; }

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}
}
