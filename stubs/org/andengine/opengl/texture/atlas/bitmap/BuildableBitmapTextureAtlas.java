/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: an atlas whose sources a builder places. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/**
 * Unlike AndEngine's atlas, whose build places each added bitmap, this stub only records source
 * sizes and checks that they fit.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<int[]> mSourceSizes = new ArrayList<int[]>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	void addSource(final int pWidth, final int pHeight) {
		mSourceSizes.add(new int[] { pWidth, pHeight });
	}

	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(getWidth(), getHeight(), mSourceSizes);
	}
}
