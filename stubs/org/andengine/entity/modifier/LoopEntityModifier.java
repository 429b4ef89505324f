/* Stand-in for AndEngine: repeats its modifier forever. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Always loops forever, with no loop count or listener, unlike AndEngine's.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		do {
			used += mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			if (mModifier.isFinished()) {
				mModifier.reset();
			}
		} while (used < pSecondsElapsed);
		return used;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}
}
