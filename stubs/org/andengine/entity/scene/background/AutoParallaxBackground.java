/* Stand-in for AndEngine's AutoParallaxBackground: a parallax background with a colour and a scroll speed. */
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private final float mRed, mGreen, mBlue, mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		// The scroll speed is only stored; AndEngine advances the parallax by it every frame.
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
