/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads the asset's real size and
 * gives a region of that size; a tiled region is cut into columns x rows equal tiles. A missing
 * asset, or one that does not fit its atlas, fails with an exception that names it.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		if (pTextureX + size.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + size.outHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied asset " + sAssetBasePath + pAssetPath + " exceeds its atlas.");
		}
		return new TextureRegion(pTextureX, pTextureY, size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		pBuildableBitmapTextureAtlas.addSource(size.outWidth, size.outHeight);
		return new TiledTextureRegion(size.outWidth / pTileColumns, size.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// A missing or unreadable asset throws here; AndEngine's asset source logs the failure
			// instead.
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
