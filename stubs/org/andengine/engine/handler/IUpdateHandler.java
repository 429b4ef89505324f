/* Stand-in for AndEngine: something the engine updates once a frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
