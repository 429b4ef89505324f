/*
 * Stand-in for AndEngine's MenuScene: a touch down on an item selects it, the touch up on the same
 * item unselects it and reports the click to the listener.
 */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * The background flag is stored but has no effect here, whereas in AndEngine a scene with its
 * background disabled does not draw it.
 */
public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;
	private boolean mBackgroundEnabled = true;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild((Entity) pMenuItem);
		registerTouchArea((Entity) pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	/** Lays the items out in a column, centred on the camera. */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem menuItem : mMenuItems) {
			height += ((Entity) menuItem).getHeight();
		}
		float y = (mCamera.getHeight() - height) / 2;
		for (final IMenuItem menuItem : mMenuItems) {
			final Entity entity = (Entity) menuItem;
			entity.setPosition((mCamera.getWidth() - entity.getWidth()) / 2, y);
			y += entity.getHeight();
		}
	}

	@Override
	protected boolean onAreaTouched(final Entity pTouchArea, final TouchEvent pSceneTouchEvent) {
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		// A move event selects nothing here, unlike AndEngine, which selects on move as well as
		// down.
		if (pSceneTouchEvent.isActionDown()) {
			unselect();
			mSelectedMenuItem = menuItem;
			menuItem.onSelected();
		} else if (pSceneTouchEvent.isActionUp()) {
			final boolean clicked = mSelectedMenuItem == menuItem;
			unselect();
			if (clicked && mOnMenuItemClickListener != null) {
				return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pSceneTouchEvent.getX() - menuItem.getX(), pSceneTouchEvent.getY() - menuItem.getY());
			}
		}
		return true;
	}

	private void unselect() {
		if (mSelectedMenuItem != null) {
			mSelectedMenuItem.onUnselected();
			mSelectedMenuItem = null;
		}
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
