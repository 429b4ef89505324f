/*
 * Stand-in for AndEngine: a modifier that runs for a fixed duration and moves its values linearly,
 * ending exactly on its 'to' values.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onSetValues(pEntity, isFinished() ? 1 : mSecondsElapsed / mDuration);
		return used;
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}

	protected abstract void onSetValues(Entity pEntity, float pPercent);

	protected static float value(final float pFrom, final float pTo, final float pPercent) {
		return pPercent >= 1 ? pTo : pFrom + (pTo - pFrom) * pPercent;
	}
}
