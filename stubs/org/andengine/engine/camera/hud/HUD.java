/* Stand-in for AndEngine's HUD: the scene the camera lays over the game scene; it is offered touches first. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
