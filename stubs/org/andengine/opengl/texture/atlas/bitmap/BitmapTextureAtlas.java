/* Stand-in for AndEngine's BitmapTextureAtlas: a texture of a fixed size that regions are placed on. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Loading only records the atlas with the manager; nothing is uploaded to the GPU, unlike
 * AndEngine.
 */
public class BitmapTextureAtlas {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.NEAREST);
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	public void load() {
		mTextureManager.loadTexture(this);
	}
}
