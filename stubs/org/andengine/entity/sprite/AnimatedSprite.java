/* Stand-in for AndEngine's AnimatedSprite: steps through the tiles of its region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tracks the current tile without drawing it, and offers no stopAnimation or getCurrentTileIndex,
 * unlike AndEngine's.
 */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private float mFrameDuration, mFrameSecondsElapsed;
	private boolean mFlippedHorizontal;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/** Shows each tile for pFrameDurationEach milliseconds, looping. */
	public void animate(final long pFrameDurationEach) {
		mFrameDuration = pFrameDurationEach / 1000f;
		mFrameSecondsElapsed = 0;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrameDuration > 0) {
			mFrameSecondsElapsed += pSecondsElapsed;
			while (mFrameSecondsElapsed >= mFrameDuration) {
				mFrameSecondsElapsed -= mFrameDuration;
				mCurrentTileIndex = (mCurrentTileIndex + 1) % mTileCount;
			}
		}
	}
}
