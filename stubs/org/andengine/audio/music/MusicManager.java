/* Stand-in for AndEngine's MusicManager: hands out the game's music; a sound device is not rebuilt. */
package org.andengine.audio.music;

public class MusicManager {
}
