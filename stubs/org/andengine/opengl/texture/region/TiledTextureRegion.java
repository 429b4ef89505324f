/* Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles; its size is one tile's. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(0, 0, pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	public int getTileCount() { return mTileCount; }
}
