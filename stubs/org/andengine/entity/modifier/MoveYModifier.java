/* Stand-in for AndEngine: moves an entity vertically, keeping its x. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveYModifier extends DurationEntityModifier {
	private final float mFromY, mToY;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercent) {
		pEntity.setPosition(pEntity.getX(), value(mFromY, mToY, pPercent));
	}
}
