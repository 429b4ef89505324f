/* Stand-in for AndEngine's Rectangle: a coloured rectangle entity. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The vertex buffer manager argument is ignored here.
 */
public class Rectangle extends Entity {
	private Color mColor = Color.WHITE;

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setColor(final Color pColor) {
		mColor = pColor;
	}
}
