/* Stand-in for AndEngine's MusicFactory: opens the music's asset, so a missing file fails as on a device. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		// The manager is unused; AndEngine registers music with it.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music(sAssetBasePath + pAssetPath);
	}
}
