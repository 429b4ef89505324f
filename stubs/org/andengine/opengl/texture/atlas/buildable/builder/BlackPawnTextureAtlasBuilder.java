/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the sources in a row, each with its
 * padding, and fails when one does not fit the atlas.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

/**
 * AndEngine's builder packs sources into a tree and can stack them, but this stub fits them all in
 * one row, so it can fail where AndEngine would not.
 */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing, mTextureAtlasSourceSpacing, mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<int[]> pSourceSizes) throws TextureAtlasBuilderException {
		int x = mTextureAtlasBorderSpacing;
		for (final int[] size : pSourceSizes) {
			x += size[0] + 2 * mTextureAtlasSourcePadding;
			if (x > pAtlasWidth - mTextureAtlasBorderSpacing || mTextureAtlasBorderSpacing * 2 + size[1] + 2 * mTextureAtlasSourcePadding > pAtlasHeight) {
				throw new TextureAtlasBuilderException("Could not build: a source of " + size[0] + "x" + size[1] + " does not fit the " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
			}
			x += mTextureAtlasSourceSpacing;
		}
	}
}
