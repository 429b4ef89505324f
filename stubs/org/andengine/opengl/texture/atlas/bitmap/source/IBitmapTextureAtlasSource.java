/* Stand-in for AndEngine's IBitmapTextureAtlasSource: a bitmap placed on an atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
