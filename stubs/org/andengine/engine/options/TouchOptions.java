/* Stand-in for AndEngine: whether the engine takes more than one finger. */
package org.andengine.engine.options;

public class TouchOptions {
	private boolean mNeedsMultiTouch;

	public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
		mNeedsMultiTouch = pNeedsMultiTouch;
		return this;
	}
}
