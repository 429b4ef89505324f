/* Stand-in for AndEngine's Box2D extension: a physics world stepped at a fixed rate. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Only counts fixed steps and steps no Box2D world, whereas AndEngine's runs one world step per
 * period.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStepLength;
	private final Vector2 mGravity;
	private final boolean mAllowSleep;
	private final int mVelocityIterations, mPositionIterations;
	private float mSecondsElapsedAccumulator;
	private long mSteps;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		mStepLength = 1f / pStepsPerSecond;
		mGravity = pGravity;
		mAllowSleep = pAllowSleep;
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mStepLength) {
			mSecondsElapsedAccumulator -= mStepLength;
			mSteps++;
		}
	}
}
