/* Stand-in for AndEngine: the camera is stretched over the whole view. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
