/*
 * Stand-in for AndEngine's Entity: keeps position, size, scale, rotation, alpha, visibility,
 * parent and children, entity modifiers and update handlers. Draws nothing. Coordinates are those
 * of the scene, as every entity of the game hangs straight off a scene.
 */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity {
	private float mX, mY, mWidth, mHeight;
	private float mScale = 1, mRotation, mAlpha = 1;
	protected boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setScale(final float pScale) { mScale = pScale; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public boolean hasParent() { return mParent != null; }

	/**
	 * Takes an entity that already has a parent without complaint; AndEngine's Entity throws
	 * IllegalStateException instead.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** The touch area's own handling; an entity takes no touch unless it overrides this. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Hit test: the entity's rectangle, scaled about its centre. */
	public boolean contains(final float pX, final float pY) {
		final float halfWidth = mWidth * mScale / 2, halfHeight = mHeight * mScale / 2;
		return Math.abs(pX - (mX + mWidth / 2)) <= halfWidth && Math.abs(pY - (mY + mHeight / 2)) <= halfHeight;
	}

	/** One frame: update handlers, then entity modifiers, then children. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
