/* Stand-in for AndEngine's ITextureAtlasBuilder: packs sources of sizes {width, height} onto an atlas. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, T> {
	void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSourceSizes) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
