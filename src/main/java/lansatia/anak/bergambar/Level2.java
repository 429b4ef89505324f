/*
 * Shows a five-page picture book in a fixed-landscape AndEngine activity, with looping background
 * music and a banner ad laid over the bottom of the game view. Textures and sounds load first,
 * then the scene stacks five full-screen page sprites and two button sprites. The shared counter
 * pos holds the visible page. Each button tap changes pos by one and slides the outgoing page off
 * one side while the incoming page slides in from the other. A repeating timer reads pos and
 * attaches or detaches the buttons, so back is absent on the first page and next on the last.
 */
package lansatia.anak.bergambar;

import android.content.Intent;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import lansatia.anak.game.MenuMulai;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * SimpleBaseGameActivity calls onCreateEngineOptions, onCreateResources and onCreateScene in that
 * order, so the sprites built in onCreateScene can use the regions, sound and music loaded before
 * them.
 */
public class Level2 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================
	/**
	 * Pages slide by this width in the move modifiers, so a moved page leaves the camera
	 * completely.
	 */
	private static int CAMERA_WIDTH = 1024;
	private static int CAMERA_HEIGHT = 600;

	// ===========================================================
	// Fields
	// ===========================================================
	public Sprite back;
	private Camera camera;
	public Sprite next;
	/**
	 * Pages in reading order; only the page matching pos rests at x 0, and the others wait off
	 * screen to the left or right.
	 */
	public Sprite helping1;
	public Sprite helping2;
	public Sprite helping3;
	public Sprite helping4;
	public Sprite helping5;

	/**
	 * 1-based number of the page on screen, kept within 1..5 by the two touch handlers; it picks
	 * which pages slide, and the timer reads it to decide which buttons are shown.
	 */
	public int pos = 1;
	// sound
	private Music bgMusic;
	/**
	 * Played on every press of either button.
	 */
	private Sound drip;
	private ITextureRegion pageRegion1;
	private ITextureRegion pageRegion2;
	private ITextureRegion pageRegion3;
	private ITextureRegion nextButtonRegion;
	private ITextureRegion backButtonRegion;
	private ITextureRegion pageRegion4;
	private ITextureRegion pageRegion5;

	protected MenuScene menuScene;
	private Scene scene;

	/**
	 * Each page image gets its own 1100x800 atlas with the image placed at the origin, so no two
	 * pages share texture space.
	 */
	private BitmapTextureAtlas help1BitmapTextureAtlas;
	private BitmapTextureAtlas help2BitmapTextureAtlas;
	private BitmapTextureAtlas help3BitmapTextureAtlas;
	private BitmapTextureAtlas help4BitmapTextureAtlas;
	private BitmapTextureAtlas help5BitmapTextureAtlas;
	private BitmapTextureAtlas help6BitmapTextureAtlas;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.camera);
		// AndEngine only creates the sound and music managers when these flags are set, and
		// onCreateResources takes both managers from the engine.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	 /**
	  * Replaces the default content view with a FrameLayout so a banner ad can sit on top of the
	  * game's render surface.
	  */
	 protected void onSetContentView() {
		    mRenderSurfaceView = new RenderSurfaceView(this);
		   // The surface must draw with this activity's engine, or the scenes built later are
		   // never rendered.
		   mRenderSurfaceView.setRenderer(mEngine, this);

		    final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams =
		                        new android.widget.FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());

		    // The ad view is placed in the same FrameLayout as the render view, so it overlays the
		    // bottom centre of the game instead of taking space from it.
		    AdView adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
		    adView.loadAd(new AdRequest());
		    android.widget.FrameLayout.LayoutParams adViewLayoutParams =
		        new android.widget.FrameLayout.LayoutParams(
		            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		            android.view.Gravity.BOTTOM | android.view.Gravity.CENTER);
		    FrameLayout framelayout= new FrameLayout(this);
		    final android.view.ViewGroup.LayoutParams framelayoutLayoutParams = 
		            new FrameLayout.LayoutParams(
		                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
		                    android.view.ViewGroup.LayoutParams.FILL_PARENT);
		    // Added first so that the ad view, added next, draws above it.
		    framelayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		       
		    framelayout.addView(adView, adViewLayoutParams);
		 
		    this.setContentView(framelayout, framelayoutLayoutParams);
		    }
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Returning false reports that no menu click was handled.
		return false;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	protected void onCreateResources() {
		// The base path applies to every createFromAsset call that follows, so file names below
		// are relative to gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		help1BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.pageRegion1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(help1BitmapTextureAtlas, this, "k1.jpg", 0, 0);
		// Loading sends the atlas to the texture manager; a region is not drawn until its atlas is
		// loaded.
		help1BitmapTextureAtlas.load();

		help2BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.pageRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(help2BitmapTextureAtlas, this, "k2.jpg", 0, 0);
		help2BitmapTextureAtlas.load();

		help3BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.pageRegion3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(help3BitmapTextureAtlas, this, "k3.jpg", 0, 0);
		help3BitmapTextureAtlas.load();

		help5BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		// Atlases 5 and 6 hold pages 4 and 5, because atlas 4 holds the buttons.
		this.pageRegion4 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(help5BitmapTextureAtlas, this, "k4.jpg", 0, 0);
		help5BitmapTextureAtlas.load();

		help6BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.pageRegion5 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(help6BitmapTextureAtlas, this, "k5.jpg", 0, 0);
		help6BitmapTextureAtlas.load();
		// button

		help4BitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.nextButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(help4BitmapTextureAtlas, this, "next.png", 0,
						0);
		// Placed 400 pixels below the next button so both images fit in the one 1100x800 atlas.
		this.backButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(help4BitmapTextureAtlas, this, "back.png", 0,
						400);
		help4BitmapTextureAtlas.load();

		SoundFactory.setAssetBasePath("mfx/");

		try {
			// If the file cannot be read, the error is logged and the field stays null.
			this.drip = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "Bird.WAV");
			// Looping keeps the background track playing without restarting it by hand.
			bgMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);

		}
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		// Music starts when the scene is built, the first point where the game is ready to show.
		bgMusic.play();

		// Page 1 starts on screen, matching the initial pos of 1.
		helping1 = new Sprite(0, 0, pageRegion1, getVertexBufferObjectManager());
		scene.attachChild(helping1);

		// The slides set their own start x, so this -1000 is only where a page waits before its
		// first move.
		helping2 = new Sprite(-1000, 0, pageRegion2, getVertexBufferObjectManager());
		scene.attachChild(helping2);
		helping3 = new Sprite(-1000, 0, pageRegion3, getVertexBufferObjectManager());
		scene.attachChild(helping3);
		helping4 = new Sprite(-1000, 0, pageRegion4, getVertexBufferObjectManager());
		scene.attachChild(helping4);
		helping5 = new Sprite(-1000, 0, pageRegion5, getVertexBufferObjectManager());
		scene.attachChild(helping5);

		// Back button: on touch-down it enlarges itself, plays the drip, lowers pos and slides
		// pages to the right.
		back = new Sprite(18, 450, this.backButtonRegion, this.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					drip.play();
					// Lowering pos only above 1 keeps the counter from leaving the 1..5 range.
					if (pos > 1) {
						pos--;
					}
					// Exactly one branch matches the new pos. For example, going from page 3 to 2
					// hits the pos == 2 case: page 3 moves from 0 to 1024 and off the right edge,
					// while page 2 moves from -1024 to 0 over one second.
					if (pos == 4) {
						helping5.registerEntityModifier(new MoveModifier(1.0f,
								0, CAMERA_WIDTH, 0, 0));
						helping4.registerEntityModifier(new MoveModifier(1.0f,
								-CAMERA_WIDTH, 0, 0, 0));

					}
					if (pos == 3) {
						helping4.registerEntityModifier(new MoveModifier(1.0f,
								0, CAMERA_WIDTH, 0, 0));
						helping3.registerEntityModifier(new MoveModifier(1.0f,
								-CAMERA_WIDTH, 0, 0, 0));

					}
					if (pos == 2) {
						helping3.registerEntityModifier(new MoveModifier(1.0f,
								0, CAMERA_WIDTH, 0, 0));
						helping2.registerEntityModifier(new MoveModifier(1.0f,
								-CAMERA_WIDTH, 0, 0, 0));
					}

					if (pos == 1) {
						helping2.registerEntityModifier(new MoveModifier(1.0f,
								0, CAMERA_WIDTH, 0, 0));
						helping1.registerEntityModifier(new MoveModifier(1.0f,
								-CAMERA_WIDTH, 0, 0, 0));
					}

				} else {
					// Releasing the finger restores the normal size given up on touch-down.
					if (pSceneTouchEvent.isActionUp()) {
						this.setScale(1.0f);

					}
				}
				// Returning true marks the touch as handled by this button.
				return true;
			}

		};
		scene.attachChild(back);
		scene.registerTouchArea(back);

		// Next button, the mirror of back: pos rises and pages slide to the left.
		next = new Sprite(780, 450, this.nextButtonRegion, this.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					drip.play();
					// Raising pos only below 5 keeps it within the page count.
					if (pos < 5) {
						pos++;
					}
					// For example, going from page 1 to 2 moves page 1 from 0 to -1024 and off the
					// left edge, and page 2 from 1024 to 0.
					if (pos == 2) {
						helping1.registerEntityModifier(new MoveModifier(1.0f,
								0, -CAMERA_WIDTH, 0, 0));
						helping2.registerEntityModifier(new MoveModifier(1.0f,
								CAMERA_WIDTH, 0, 0, 0));

					}
					if (pos == 3) {
						helping2.registerEntityModifier(new MoveModifier(1.0f,
								0, -CAMERA_WIDTH, 0, 0));
						helping3.registerEntityModifier(new MoveModifier(1.0f,
								CAMERA_WIDTH, 0, 0, 0));

					}
					if (pos == 4) {
						helping3.registerEntityModifier(new MoveModifier(1.0f,
								0, -CAMERA_WIDTH, 0, 0));
						helping4.registerEntityModifier(new MoveModifier(1.0f,
								CAMERA_WIDTH, 0, 0, 0));

					}
					if (pos == 5) {
						helping4.registerEntityModifier(new MoveModifier(1.0f,
								0, -CAMERA_WIDTH, 0, 0));
						helping5.registerEntityModifier(new MoveModifier(1.0f,
								CAMERA_WIDTH, 0, 0, 0));
					}
				} else {
					if (pSceneTouchEvent.isActionUp()) {
						this.setScale(1.0f);

					}
				}
				return true;
			}

		};
		scene.attachChild(next);
		scene.registerTouchArea(next);
		// Every 0.01 seconds this callback matches the buttons to pos: page 1 shows only next,
		// page 5 shows only back, and pages 2 to 4 show both.
		this.scene.registerUpdateHandler(new TimerHandler(0.01f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						// Restarts the countdown so the check keeps running for as long as the
						// scene is alive.
						pTimerHandler.reset();
						if (pos == 1) {
							// The hasParent checks mean a button is detached or attached only when
							// its state actually has to change.
							if (back.hasParent()) {
								scene.detachChild(back);
								scene.unregisterTouchArea(back);
								// Once unregistered, the button gets no touch-up event, so its
								// pressed 1.1 scale is reset here and it reappears at normal size.
								back.setScale(1f);

							}
						}
						if (pos == 5) {
							if (next.hasParent()) {
								scene.detachChild(next);
								scene.unregisterTouchArea(next);
								next.setScale(1f);

							}
						}
						// From a middle page, both buttons must be present so the reader can move
						// either way.
						if (pos == 2) {
							if (!back.hasParent()) {
								scene.attachChild(back);
								scene.registerTouchArea(back);

							}
							if (!next.hasParent()) {
								scene.attachChild(next);
								scene.registerTouchArea(next);

							}
						}
						if (pos == 3) {
							if (!back.hasParent()) {
								scene.attachChild(back);
								scene.registerTouchArea(back);

							}
							if (!next.hasParent()) {
								scene.attachChild(next);
								scene.registerTouchArea(next);

							}
						}
						if (pos == 4) {
							if (!back.hasParent()) {
								scene.attachChild(back);
								scene.registerTouchArea(back);

							}
							if (!next.hasParent()) {
								scene.attachChild(next);
								scene.registerTouchArea(next);

							}
						}
					}
				}));

		return scene;
	}

	private void createMenuScene() {

	}

	@Override
	public void onBackPressed() {
		// The back key opens the MenuMulai activity and then ends this process through its own
		// pid.
		Intent menu = new Intent(getBaseContext(), MenuMulai.class);
		startActivity(menu);
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
	}

	// The looping music pauses with the game and goes on when it resumes.
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		bgMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		bgMusic.resume();
	}
}
