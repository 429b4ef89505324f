/* Stand-in for the legacy AdMob SDK: the size of a banner. */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth, mHeight;

	public AdSize(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
