/*
 * Shows a full-screen splash image, then after two seconds starts the MenuUtama activity and
 * closes itself. The engine calls onCreateEngineOptions, then onCreateResources, then
 * onCreateScene in that order. That order means the camera exists before the options use it, and
 * the texture region is loaded before the scene builds its sprite from it. The scene also carries
 * a zero-gravity physics world that it steps on every update.
 */
package lansatia.anak.game;

import android.content.Intent;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Splash extends SimpleBaseGameActivity {
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 600;
	private Camera mCamera;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;

	// BACKGROUND
	private BitmapTextureAtlas splashTexture;
	private TextureRegion splashRegion;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera always covers 1024 by 600 world units. FillResolutionPolicy stretches that
		// area to fill the whole screen, so the aspect ratio can change on screens that are not
		// 1024:600.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(),
				this.mCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The atlas is 1025 by 600, which is large enough for a splash image of up to that size
		// placed at its top-left corner, 0,0.
		this.splashTexture = new BitmapTextureAtlas(getTextureManager(), 1025,
				600);
		this.splashRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.splashTexture, this, "splash.jpg", 0, 0);

		// Loading queues the atlas for upload to the GPU; a sprite whose region sits in an
		// unloaded atlas does not show its image.
		this.splashTexture.load();

	}

	@Override
	public Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		this.mScene = new Scene();
		// The world takes 30 fixed steps per second with a zero gravity vector. The false lets
		// bodies sleep, and the solver runs 8 velocity iterations and 1 position iteration per
		// step.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0,
				0), false, 8, 1);
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);

		// The sprite is placed at 0,0 with the region's own size, so a 1024 by 600 image exactly
		// covers the camera.
		Sprite sp = new Sprite(0, 0, splashRegion, this
				.getVertexBufferObjectManager());

		mScene.attachChild(sp);
		
		// The intent is built once, outside the callback, so that the anonymous class can capture
		// it as a final local.
		final Intent lanjut = new Intent(this,
				MenuUtama.class);
		// The timer counts scene update time and fires once, after 2 seconds. Calling finish()
		// after startActivity takes the splash off the back stack, so pressing back in the menu
		// does not return here.
		mScene.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				startActivity(lanjut);
				finish();
				
				
			}
		}));
		

		
		return this.mScene;
	}

}
