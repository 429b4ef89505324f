/* Stand-in for AndEngine's Box2D extension: a physics world, stepped by the scene's updates. The game adds no bodies. */
package org.andengine.extension.physics.box2d;

import org.andengine.engine.handler.IUpdateHandler;

public abstract class PhysicsWorld implements IUpdateHandler {
}
