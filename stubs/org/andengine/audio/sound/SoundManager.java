/* Stand-in for AndEngine's SoundManager: hands out the game's sounds; a sound device is not rebuilt. */
package org.andengine.audio.sound;

public class SoundManager {
}
