/* Stand-in for AndEngine's TextureRegion: a rectangle of an atlas. */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final float mX, mY, mWidth, mHeight;

	public TextureRegion(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() { return mWidth; }

	@Override
	public float getHeight() { return mHeight; }
}
