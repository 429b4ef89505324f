/* Stand-in for AndEngine: a change applied to an entity over time. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** Advances by up to pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();
}
