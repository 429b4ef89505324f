/* Stand-in for AndEngine's RenderSurfaceView: the view the game fills; it renders nothing and hands its touches to the engine. */
package org.andengine.opengl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/**
	 * The listener is ignored; AndEngine's view is a GLSurfaceView that renders.
	 */
	public void setRenderer(final Engine pEngine, final SimpleBaseGameActivity pRendererListener) {
		mEngine = pEngine;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		mEngine.onTouch(this, pMotionEvent);
		return true;
	}
}
