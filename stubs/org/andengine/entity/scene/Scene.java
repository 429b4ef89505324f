/*
 * Stand-in for AndEngine's Scene: an entity with touch areas, a background and a child scene.
 * A touch goes first to the child scene, then to the touch areas from the last registered to the
 * first, until one takes it.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private ParallaxBackground mBackground;
	private Scene mChildScene;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(final Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final Entity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setBackground(final ParallaxBackground pBackground) {
		mBackground = pBackground;
	}

	public void setChildScene(final Scene pChildScene) {
		mChildScene = pChildScene;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		final ArrayList<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final Entity touchArea = touchAreas.get(i);
			if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouched(touchArea, pSceneTouchEvent)) {
				return true;
			}
		}
		return false;
	}

	protected boolean onAreaTouched(final Entity pTouchArea, final TouchEvent pSceneTouchEvent) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - pTouchArea.getX(), pSceneTouchEvent.getY() - pTouchArea.getY());
	}
}
