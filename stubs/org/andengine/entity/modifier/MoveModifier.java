/* Stand-in for AndEngine: moves an entity from one point to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Moves linearly only; AndEngine's also takes an ease function and listener.
 */
public class MoveModifier extends DurationEntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercent) {
		pEntity.setPosition(value(mFromX, mToX, pPercent), value(mFromY, mToY, pPercent));
	}
}
