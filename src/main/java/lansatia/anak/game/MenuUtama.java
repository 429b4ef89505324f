/*
 * Shows an animated main menu as an AndEngine activity, with an ad banner laid over the bottom of
 * the game surface. The engine calls onCreateEngineOptions, onSetContentView, onCreateResources
 * and onCreateScene in that order. The first seeds the MUSIC preference on first launch.
 * onCreateResources loads every texture, font and sound into fields. onCreateScene then builds the
 * parallax background and birds through tambahBackground, the menu child scene through
 * createMenuScene, and the music toggle, share and rate buttons. Timers stagger the intro
 * animations and start the audio, and menu taps go to onMenuItemClicked, which opens another
 * activity or exits.
 */
package lansatia.anak.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import lansatia.anak.permainan.Menu;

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
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Passes itself as the menu's click listener in createMenuScene, so taps on the three boards reach
 * onMenuItemClicked.
 */
public class MenuUtama extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	/**
	 * Item IDs compared in onMenuItemClicked; they only need to differ, so KELUAR being 4 rather
	 * than 3 changes nothing.
	 */
	protected static final int MULAI = 1;
	protected static final int PETUNJUK = MULAI + 1;
	protected static final int KELUAR = 4;

	protected MenuScene menuScene;
	/**
	 * Labels drawn over the boards; the code shows "LANSATIA" on the MULAI board and "PUZZLE" on
	 * the PETUNJUK board, and a tap scales the matching label to 1.1.
	 */
	private Text mulai, petunjuk, keluar;
	private Camera mCamera;
	private PhysicsWorld mPhysicsWorld;
	private TextureRegion papanRegion, langitRegion, awanRegion, tanahRegion,
			kayuRegion, musikONRegion, musikOFFRegion;
	private BuildableBitmapTextureAtlas matahariTextureAtlas;
	private TiledTextureRegion matahariRegion;
	private BuildableBitmapTextureAtlas burung1TextureAtlas;
	private TiledTextureRegion burung1Region;
	private BuildableBitmapTextureAtlas burung2TextureAtlas;
	private TiledTextureRegion burung2Region;
	private BuildableBitmapTextureAtlas burung3TextureAtlas;
	private TiledTextureRegion burung3Region;
	private BuildableBitmapTextureAtlas burung4TextureAtlas;
	private TiledTextureRegion burung4Region;
	private ButtonSprite soundON, soundOFF, rate, share;

	private BitmapTextureAtlas rateTexture, shareTexture;
	private TextureRegion rateRegion, shareRegion;
	private TextureRegion logoRegion;

	private BitmapTextureAtlas papanTexture, langitTexture, awanTexture,
			tanahTexture, kayuTexture, musikONTexture, musikOFFTexture;
	private BitmapTextureAtlas logoTexture;

	private Scene mScene;
	/**
	 * Every coordinate in this class is in this fixed 1024 by 600 space, which
	 * FillResolutionPolicy stretches to the screen.
	 */
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 600;

	Font font, font2;
	int durasi;
	/**
	 * bgMusic loops and its volume acts as the mute switch, while narator plays once for each
	 * play() call.
	 */
	private Music bgMusic,narator;
	/**
	 * Written by onPauseGame and read by onResumeGame; it starts as false.
	 */
	private boolean bgMusicPlaying;
	private Sound drip;
	/**
	 * Snapshot of the MUSIC preference, taken while the scene is built.
	 */
	private boolean cek_sound;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// isFirstTime clears its flag on the first call, so MUSIC is forced to true only once and
		// later launches keep the player's choice.
		if (isFirstTime("first.app.launch")) {
			saveBoolean("MUSIC", true);
		}

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for fullscreen, with the orientation following the sensor
		// between both landscape directions.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(),
				mCamera);
		// The sound and music managers used in onCreateResources depend on these flags being set
		// here, before resources load.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onSetContentView() {
		// Replaces the default content view so the surface and the banner can share one
		// FrameLayout.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		// Copies the engine's own surface layout parameters into FrameLayout form, so the render
		// surface keeps the engine's sizing inside the new layout.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

		AdView adView = new AdView(this, AdSize.BANNER,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();

		// Load the adView with the ad request.
		adView.loadAd(adRequest);

		// The banner wraps its content and is pinned to the bottom centre, over the lower edge of
		// the game.
		FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// The surface is added first and the banner second, so the banner draws on top.
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adLayoutParams);
		setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public void onCreateResources() {

		// Every image path below is relative to the gfx asset folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Each single image gets its own atlas sized for it, with the region at 0,0, and load()
		// hands the atlas to the texture manager.
		papanTexture = new BitmapTextureAtlas(getTextureManager(), 370, 84);
		papanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				papanTexture, this, "papan.png", 0, 0);
		papanTexture.load();

		musikONTexture = new BitmapTextureAtlas(getTextureManager(), 300, 300);
		musikONRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(musikONTexture, this, "musicon.png", 0, 0);
		musikONTexture.load();

		musikOFFTexture = new BitmapTextureAtlas(getTextureManager(), 300, 300);
		musikOFFRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(musikOFFTexture, this, "musicoff.png", 0, 0);
		musikOFFTexture.load();

		logoTexture = new BitmapTextureAtlas(getTextureManager(), 574, 192);
		logoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				logoTexture, this, "logo_app.png", 0, 0);
		logoTexture.load();

		kayuTexture = new BitmapTextureAtlas(getTextureManager(), 91, 500);
		kayuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				kayuTexture, this, "kayu.png", 0, 0);
		kayuTexture.load();

		// Sky, cloud and ground atlases are one pixel wider than the camera, and each image is
		// placed at x offset 1.
		awanTexture = new BitmapTextureAtlas(getTextureManager(), 1025, 249);
		awanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				awanTexture, MenuUtama.this, "awan.png", 1, 0);
		awanTexture.load();

		langitTexture = new BitmapTextureAtlas(getTextureManager(), 1025, 324);
		langitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				langitTexture, MenuUtama.this, "langit.png", 1, 0);
		langitTexture.load();

		tanahTexture = new BitmapTextureAtlas(getTextureManager(), 1025, 600);
		tanahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				tanahTexture, this, "tanah.png", 1, 0);
		tanahTexture.load();

		// Tiled sheets are cut into columns by rows, here 2 by 1 frames for the sun. A buildable
		// atlas must be built to pack its sources before load(). A build failure is only logged,
		// and the method carries on.
		matahariTextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		matahariRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(matahariTextureAtlas, this,
						"matahari.png", 2, 1);
		try {
			matahariTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			matahariTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		burung1TextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		// The burung1 sheet is cut into 3 frames; the other bird sheets below use 2.
		burung1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(burung1TextureAtlas, this,
						"burung1.png", 3, 1);
		try {
			burung1TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			burung1TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		burung2TextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		burung2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(burung2TextureAtlas, this,
						"burung2.png", 2, 1);
		try {
			burung2TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			burung2TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		burung3TextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		burung3Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(burung3TextureAtlas, this,
						"burung3.png", 2, 1);
		try {
			burung3TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			burung3TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		burung4TextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		burung4Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(burung4TextureAtlas, this,
						"burung4.png", 2, 1);
		try {
			burung4TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			burung4TextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Music and sounds come from the mfx folder, and a failed read is only logged.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "lagu1.ogg");
			// Looping keeps the menu tune repeating; narator is set not to loop, so each play()
			// runs it once.
			this.bgMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		try {
			this.narator = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "tada.mp3");
			this.narator.setLooping(false);
		} catch (final IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// A 50-point, antialiased white font whose glyphs are cached in a 500 by 200 texture,
		// shared by all three menu labels.
		FontFactory.setAssetBasePath("font/");
		font = FontFactory.createFromAsset(this.getFontManager(),
				getTextureManager(), 500, 200, TextureOptions.BILINEAR,
				getAssets(), "font.ttf", 50, true, Color.WHITE);
		font.load();

		shareTexture = new BitmapTextureAtlas(getTextureManager(), 130, 60);
		shareRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				shareTexture, this, "share.png", 0, 0);
		shareTexture.load();

		rateTexture = new BitmapTextureAtlas(getTextureManager(), 130, 60);
		rateRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				rateTexture, this, "rate.png", 0, 0);
		rateTexture.load();

	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mScene = new Scene();
		// Steps 30 times a second with zero gravity, sleeping off, 8 velocity and 1 position
		// iterations; registering it makes the scene advance it each frame.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0),
				false, 8, 1);
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);

		// tambahBackground and createMenuScene both attach entities to mScene, so they must run
		// after it is assigned.
		tambahBackground();

		createMenuScene();
		// Attached with the default child-scene call, so the menu draws and updates on top of
		// mScene, while mScene still holds the toggle, share and rate buttons.
		mScene.setChildScene(menuScene);

		// Every 5 seconds send another bird across, alternating flight height
		mScene.registerUpdateHandler(new TimerHandler(5, true,
				new ITimerCallback() {
					// Counts timer firings across the whole scene lifetime. Example: at 5 s count
					// is 1, so a bird flies x 200 to 1100 at y 170 in 60 s (15 px/s); at 10 s
					// count is 2, giving 80 s at y 150 (about 11 px/s).
					private int count = 0;
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						pTimerHandler.reset();
						count += 1;
						if (count % 2 == 1) {
							// Created at 200,10, but the modifier at once sets it to x 200, y 170
							// and moves it right from there.
							AnimatedSprite burung3 = new AnimatedSprite(200,
									10, burung1Region,
									getVertexBufferObjectManager());
							burung3.registerEntityModifier(new MoveModifier(60,
									200, 1100, 170, 170));

							burung3.animate(100);
							// Scaled to a fifth of the sheet size and mirrored horizontally, like
							// the birds in tambahBackground.
							burung3.setScale(0.2f);
							burung3.setFlippedHorizontal(true);
							mScene.attachChild(burung3);
						} else {
							AnimatedSprite burung3 = new AnimatedSprite(200,
									10, burung1Region,
									getVertexBufferObjectManager());
							burung3.registerEntityModifier(new MoveModifier(80,
									200, 1100, 150, 150));

							burung3.animate(100);
							burung3.setScale(0.2f);
							burung3.setFlippedHorizontal(true);
							mScene.attachChild(burung3);
						}
					}
				}));

		// One-shot timers, since this constructor does not auto-reset. At 0.5 s both tracks start,
		// and at 1.0 s narator.play() is called again. They run because the parent scene updates
		// its child.
		menuScene.registerUpdateHandler(new TimerHandler(0.5f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						bgMusic.play();
						narator.play();
					}
				}));
		
		menuScene.registerUpdateHandler(new TimerHandler(1.0f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						narator.play();
					}
				}));

		soundON = new ButtonSprite(900, 20, musikONRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acts on touch-down only. Muting sets volume to 0 instead of pausing, so bgMusic
				// keeps running silently.
				if (pTouchEvent.isActionDown()) {

					soundON.setVisible(false);
					soundOFF.setVisible(true);
					saveBoolean("MUSIC", false);
					bgMusic.setVolume(0);
				}
				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mScene.attachChild(soundON);
		mScene.registerTouchArea(soundON);

		// Sits at the same spot as soundON, and each handler hides one and shows the other, so the
		// pair behaves as one toggle.
		soundOFF = new ButtonSprite(900, 20, musikOFFRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pTouchEvent.isActionDown()) {
					soundOFF.setVisible(false);
					soundON.setVisible(true);
					saveBoolean("MUSIC", true);
					bgMusic.setVolume(0.1f);
				}
				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mScene.attachChild(soundOFF);
		mScene.registerTouchArea(soundOFF);

		// Restores the saved choice, defaulting to on; on means volume 0.1 and off means 0,
		// matching the two touch handlers.
		cek_sound = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getBoolean("MUSIC", true);
		if (cek_sound) {
			soundOFF.setVisible(false);
			soundON.setVisible(true);
			bgMusic.setVolume(0.1f);

		} else {
			soundOFF.setVisible(true);
			soundON.setVisible(false);
			bgMusic.setVolume(0);
		}

		// Bottom-left button that opens the system chooser to send a plain-text message with a
		// store link.
		share = new ButtonSprite(30, 520, shareRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pTouchEvent.isActionDown()) {
					// share via
					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					String shareBody = "Ayo Download Balita Belajar Cerdas (BBC) di https://play.google.com/store/apps/details?id=badil.bbc";
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							shareBody);
					startActivity(Intent.createChooser(sharingIntent,
							"Share via"));
				}
				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mScene.attachChild(share);
		mScene.registerTouchArea(share);

		// Sits 70 px above share and opens the store page link through ACTION_VIEW.
		rate = new ButtonSprite(30, 450, rateRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pTouchEvent.isActionDown()) {
					String url = "https://play.google.com/store/apps/details?id=lansatia.anak.bergambar";
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(url)));
				}
				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mScene.attachChild(rate);
		mScene.registerTouchArea(rate);

		return mScene;
	}

	private void tambahBackground() {
		// Black fill, with the parallax value rising 5 units a second. Each entity scrolls by that
		// value times its factor: sky 0.1 gives 0.5 px/s, clouds 3 give 15 px/s, and ground 0
		// stays still. Attach order is back-to-front draw order.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f,
				new Sprite(0, 0, langitRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3,
				new Sprite(0, 0, awanRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,
				new Sprite(0, 0, tanahRegion, vertexBufferObjectManager)));

		this.mScene.setBackground(autoParallaxBackground);

		// The sun cycles its two frames every 300 ms at the top right.
		AnimatedSprite matahari = new AnimatedSprite(800, 30, matahariRegion,
				this.getVertexBufferObjectManager());
		matahari.animate(300);
		mScene.attachChild(matahari);

		// Two birds cross at y 160: this one goes x 300 to 1100 in 60 s, and the next reuses the
		// same sheet from x 200 in 120 s, so it moves half as fast.
		AnimatedSprite burung1 = new AnimatedSprite(400, 30, burung1Region,
				this.getVertexBufferObjectManager());
		burung1.registerEntityModifier(new MoveModifier(60, 300, 1100, 160,
				160));
		burung1.animate(100);
		burung1.setScale(0.2f);
		burung1.setFlippedHorizontal(true);
		mScene.attachChild(burung1);

		AnimatedSprite burung3 = new AnimatedSprite(200, 10, burung1Region,
				this.getVertexBufferObjectManager());
		burung3.registerEntityModifier(new MoveModifier(120, 200, 1100, 160,
				160));
		burung3.animate(100);
		burung3.setScale(0.2f);
		burung3.setFlippedHorizontal(true);
		mScene.attachChild(burung3);

		// The burung2 sprite stays in the top-left corner at half scale, changing frame every 4 s.
		AnimatedSprite burung2 = new AnimatedSprite(5, 5, burung2Region,
				this.getVertexBufferObjectManager());
		burung2.animate(4000);
		burung2.setScale(0.5f);
		mScene.attachChild(burung2);

		// Starts off screen; the modifier drops it at x 50 from y -200 to 10 within 1 s.
		Sprite logo = new Sprite(-200, -200, logoRegion,
				this.getVertexBufferObjectManager());
		logo.registerEntityModifier(new MoveModifier(1, 50, 50, -200, 10));
		mScene.attachChild(logo);

		// Its modifier only advances after it is attached at 1.5 s, so the 1 s drop at x 650 from
		// y -100 to 100 ends right at the 2.5 s swap. burung5 then sits at y 110, using the
		// burung3 sheet at 1 s per frame.
		final AnimatedSprite burung4 = new AnimatedSprite(650, -100,
				burung4Region, this.getVertexBufferObjectManager());
		burung4.animate(70);
		burung4.registerEntityModifier(new MoveModifier(1, 650, 650, -100, 100));

		final AnimatedSprite burung5 = new AnimatedSprite(650, 110,
				burung3Region, this.getVertexBufferObjectManager());
		burung5.animate(1000);
		// Show the descending bird briefly, then swap it for the perched one
		mScene.registerUpdateHandler(new TimerHandler(1.5f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mScene.attachChild(burung4);
					}
				}));
		mScene.registerUpdateHandler(new TimerHandler(2.5f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mScene.detachChild(burung4);
						mScene.attachChild(burung5);
					}
				}));
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// All three cases play drip and scale their label as the decorator does. MULAI and
		// PETUNJUK then start the next activity and finish this one, so the menu leaves the back
		// stack. KELUAR ends the whole process with System.exit(0).
		switch (pMenuItem.getID()) {

		case MULAI:
			this.drip.play();
			this.mulai.setScale(1.1f);
			Intent mulai = new Intent(MenuUtama.this, MenuMulai.class);
			MenuUtama.this.startActivity(mulai);
			MenuUtama.this.finish();
			return true;

		case KELUAR:
			this.drip.play();
			this.keluar.setScale(1.1f);
			System.exit(0);
			return true;

		case PETUNJUK:
			this.drip.play();
			this.petunjuk.setScale(1.1f);
			Intent petunjuk = new Intent(MenuUtama.this, Menu.class);
			MenuUtama.this.startActivity(petunjuk);
			MenuUtama.this.finish();
			return true;

		default:
			return false;
		}
	}

	/**
	 * Needs mScene already assigned, since the wooden post is attached to mScene rather than to
	 * the menu scene.
	 */
	protected void createMenuScene() {

		menuScene = new MenuScene(this.mCamera);
		// Tilted 5 degrees. The modifier holds x at 750 and drops it from y -500 to 133 in 1 s.
		Sprite kayu = new Sprite(-750, 133, kayuRegion,
				this.getVertexBufferObjectManager());
		kayu.setRotation(5);
		kayu.registerEntityModifier(new MoveModifier(1, 750, 750, -500, 133));
		mScene.attachChild(kayu);

		IMenuItem mulaiMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MULAI, this.papanRegion,
						this.getVertexBufferObjectManager()), 1.1f, 1);
		menuScene.addMenuItem(mulaiMenuItem);

		IMenuItem petunjukMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(PETUNJUK, papanRegion,
						this.getVertexBufferObjectManager()), 1.1f, 1);
		menuScene.addMenuItem(petunjukMenuItem);

		IMenuItem exitMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(KELUAR, papanRegion,
						this.getVertexBufferObjectManager()), 1.1f, 1);
		menuScene.addMenuItem(exitMenuItem);

		// buildAnimations sets the default layout first. The move modifiers registered below then
		// take over each board's position, and the disabled background lets mScene show through.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);

		// Boards slide from x 1500 to about 600 at y 200, 280 and 360, arriving at 1.1, 1.2 and
		// 1.4 s.
		mulaiMenuItem
				.registerEntityModifier(new MoveModifier(1.1f, 1500, 595, 200,
						200));
		petunjukMenuItem.registerEntityModifier(new MoveModifier(1.2f, 1500,
				605, 280, 280));
		exitMenuItem
				.registerEntityModifier(new MoveModifier(1.4f, 1500, 607, 360,
						360));

		// Each label sits 20 px below its board's top edge.
		mulai = new Text(700, 220, this.font, "LANSATIA",
				this.getVertexBufferObjectManager());
		petunjuk = new Text(700, 300, this.font, "PUZZLE",
				this.getVertexBufferObjectManager());
		keluar = new Text(700, 380, this.font, "KELUAR",
				this.getVertexBufferObjectManager());

		// Fires once at 1.4 s, when the last board arrives, so the labels never appear before
		// their boards.
		menuScene.registerUpdateHandler(new TimerHandler(1.4f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						menuScene.attachChild(mulai);
						menuScene.attachChild(petunjuk);
						menuScene.attachChild(keluar);
					}
				}));
	}

	/**
	 * The back key does nothing here; the screen is left through the menu items.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Returns true only when the key is absent or true, then stores false. These are the
	 * activity's own preferences, separate from the default store that holds MUSIC.
	 */
	public boolean isFirstTime(String key) {
		boolean result = true;
		SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
		if (prefs.getBoolean(key, true)) {
			prefs.edit().putBoolean(key, false).commit();
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * commit() writes synchronously to the default shared preferences, which onCreateScene reads
	 * for MUSIC.
	 */
	private void saveBoolean(String key, boolean variable) {
		final SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);

		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(key, variable);
		edit.commit();
	}

	// The looping music pauses with the game and goes on when it resumes, but it is not started
	// before its timer has started it.
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// isPlaying() stays true while muted, because muting only lowers the volume, so muted
		// music is still paused and resumed here.
		bgMusicPlaying = bgMusic.isPlaying();
		if (bgMusicPlaying) {
			bgMusic.pause();
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		if (bgMusicPlaying) {
			bgMusic.resume();
		}
	}
}
