/* Stand-in for AndEngine's Color: an RGBA colour with components from 0 to 1. */
package org.andengine.util.color;

/**
 * Fields are final here, whereas AndEngine's Color can be changed through setters.
 */
public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color BLUE = new Color(0, 0, 1, 1);
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;

	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public int getARGBPackedInt() {
		return Math.round(mAlpha * 255) << 24 | Math.round(mRed * 255) << 16 | Math.round(mGreen * 255) << 8 | Math.round(mBlue * 255);
	}
}
