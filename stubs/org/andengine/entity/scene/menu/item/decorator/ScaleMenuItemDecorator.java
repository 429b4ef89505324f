/*
 * Stand-in for AndEngine's ScaleMenuItemDecorator: stands for the item it wraps, with its size and
 * ID, drawn at one scale while selected and another otherwise.
 */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Unlike AndEngine's decorator, setPosition and modifiers never reach the wrapped item.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		super(pMenuItem.getX(), pMenuItem.getY(), ((Entity) pMenuItem).getWidth(), ((Entity) pMenuItem).getHeight());
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		setScale(pUnselectedScale);
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public void onSelected() {
		setScale(mSelectedScale);
		mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		setScale(mUnselectedScale);
		mMenuItem.onUnselected();
	}
}
