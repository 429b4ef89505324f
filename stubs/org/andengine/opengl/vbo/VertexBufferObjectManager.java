/* Stand-in for AndEngine's VertexBufferObjectManager; there are no vertex buffers without a renderer. */
package org.andengine.opengl.vbo;

/**
 * Holds no buffers.
 */
public class VertexBufferObjectManager {
}
