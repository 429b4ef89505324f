/* Stand-in for AndEngine: scales an entity from one factor to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends DurationEntityModifier {
	private final float mFrom, mTo;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration);
		mFrom = pFromScale;
		mTo = pToScale;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercent) {
		pEntity.setScale(value(mFrom, mTo, pPercent));
	}
}
