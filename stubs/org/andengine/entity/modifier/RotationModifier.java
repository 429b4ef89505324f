/* Stand-in for AndEngine: turns an entity from one angle to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends DurationEntityModifier {
	private final float mFrom, mTo;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration);
		mFrom = pFromRotation;
		mTo = pToRotation;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercent) {
		pEntity.setRotation(value(mFrom, mTo, pPercent));
	}
}
