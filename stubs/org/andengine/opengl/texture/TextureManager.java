/* Stand-in for AndEngine's TextureManager: keeps the textures that have been loaded. */
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Object> mTexturesLoaded = new HashSet<Object>();

	public void loadTexture(final Object pTexture) {
		mTexturesLoaded.add(pTexture);
	}
}
