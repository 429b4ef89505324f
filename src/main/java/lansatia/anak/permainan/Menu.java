/*
 * Level-select screen: it draws a still sky background, a wobbling back button and six level
 * buttons in a 3 by 2 grid, plays looping music and a tap sound, and opens a level activity when a
 * button is tapped. The engine calls onCreateEngineOptions, onSetContentView, onCreateResources
 * and onCreateScene in turn. The scene and menu items are built from textures and sounds loaded in
 * the resources step. onCreateScene reads saved scores plus the MUSIC and GETAR settings from the
 * default shared preferences and sets volumes and vibration length from them. Taps reach
 * onMenuItemClicked by item ID. A banner ad is stacked under the game view in a frame layout.
 */
package lansatia.anak.permainan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import lansatia.anak.game.MenuUtama;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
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

public class Menu extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================

	private static int CAMERA_WIDTH = 1024;
	private static int CAMERA_HEIGHT = 600;
	/**
	 * Menu item IDs. createMenuScene gives these to the items, and onMenuItemClicked switches on
	 * them, so each item needs its own distinct value.
	 */
	protected static final int KEMBALI = 0;
	protected static final int L1 = 1;
	protected static final int L2 = 2;
	protected static final int L3 = 3;
	protected static final int L4 = 4;
	protected static final int L5 = 5;
	protected static final int L6 = 6;
	protected static final int LANJUT = 10;
	
	// ===========================================================
	// Fields
	// ===========================================================

	// MENU
	private Camera camera;
	private Scene mScene;
	protected MenuScene menuScene;
	private TextureRegion kembaliRegion,langitRegion;
	private BitmapTextureAtlas kembaliTexture,langitTexture;
	
	// LEVEL BUTTONS
	private IMenuItem l1, l2, l3, l4, l5, l6;
	private TiledTextureRegion th1Region, th2Region, th3Region, th4Region, th5Region, th6Region;
	private BuildableBitmapTextureAtlas th1TextureAtlas, th2TextureAtlas,th3TextureAtlas, th4TextureAtlas,th5TextureAtlas, th6TextureAtlas;
	
	// GAME SOUND
	private Music bgMusic;
	private Sound drip;
	/**
	 * Set from the MUSIC preference, which defaults to true. It chooses a volume of 1 or 0 for
	 * both the music and the tap sound.
	 */
	private boolean cek_sound;
	/**
	 * Set from the GETAR preference, which defaults to true. It chooses the vibration length
	 * stored in vibrate_value.
	 */
	private boolean cek_getar;
	private Vibrator vibrator;
	/**
	 * Vibration length in milliseconds: 100 when GETAR is on, 0 when it is off. Every tap passes
	 * this value to the vibrator.
	 */
	private int vibrate_value;
	
	// LEVEL
	private boolean g1,g2,g3,g4,g5,g6;
	/**
	 * Each score defaults to "00" and is replaced in onCreateScene by the saved string under G1_S1
	 * to G1_S6.
	 */
	private String nilai1="00", nilai2="00", nilai3="00", nilai4="00",nilai5="00",nilai6="00";
	
	
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// LimitedFPSEngine caps engine updates at 40 per second.
		return new LimitedFPSEngine(pEngineOptions, 40);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The vibrator is fetched here because this is the first engine callback, so it is ready
		// before any tap.
		this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(),
				this.camera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	protected void onSetContentView() {
		// The render view is built by hand rather than by the default view setup, so it can share
		// a FrameLayout with the ad.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		/* Calculate Size. */
		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new android.widget.FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

		// loadAd starts the banner request at once. The banner shows whenever a response arrives,
		// independent of the game scene.
		final AdView adView = new AdView(this, AdSize.BANNER,
				"ca-app-pub-0000000000000000/0000000000");
		adView.loadAd(new AdRequest());
		 // The banner is wrapped to its own size and pinned to the bottom center of the frame.
		 final android.widget.FrameLayout.LayoutParams adViewLayoutParams = new
		 android.widget.FrameLayout.LayoutParams(
		 android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		 android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		 Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		final FrameLayout frameLayout = new FrameLayout(this);
		// The frame fills the whole window in both directions.
		final android.widget.FrameLayout.LayoutParams frameLayoutLayoutParams = new
				 android.widget.FrameLayout.LayoutParams(
				 android.view.ViewGroup.LayoutParams.FILL_PARENT,
				 android.view.ViewGroup.LayoutParams.FILL_PARENT);
		
		frameLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		// A FrameLayout draws its children in the order they were added, so the ad, added second,
		// sits on top of the game view.
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout,frameLayoutLayoutParams);
	}

	@Override
	protected void onCreateResources() {
		// MENU IMAGE
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// A 300 by 109 atlas with the image placed at x=1, y=0. The image must therefore be at
		// most 299 pixels wide to fit.
		this.kembaliTexture = new BitmapTextureAtlas(this.getTextureManager(),
				300, 109);
		this.kembaliRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.kembaliTexture, this, "kembali1.png", 1,
						0);
		this.kembaliTexture.load();
		
		// The sky image is placed at x=1 in a 1025-wide atlas, which leaves room for a 1024 by 600
		// picture.
		this.langitTexture = new BitmapTextureAtlas(this.getTextureManager(),
				1025, 600);
		this.langitRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.langitTexture, this, "xbg.jpg", 1,
						0);
		this.langitTexture.load();
		

		// A buildable atlas only places its regions when build runs. The builder arguments 0, 0, 1
		// give no border spacing, no spacing between sources, and 1 pixel of padding around each
		// source.
		this.th1TextureAtlas = new BuildableBitmapTextureAtlas(this
				.getTextureManager(), 375, 300, TextureOptions.NEAREST);

		// The image is cut into 2 columns and 1 row of tiles. For example, a 300-pixel-wide p1.png
		// gives two tiles, each 150 pixels wide.
		this.th1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.th1TextureAtlas, this,
						"p1.png", 2, 1);
		// 1
		
		try {
			this.th1TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.th1TextureAtlas.load();

			
			} catch (final TextureAtlasBuilderException e) {
			// If build fails, the exception is only logged and load is skipped, so this button's
			// texture is never uploaded.
			Debug.e(e);
		}
		
		// Each later block releases the music before it and makes a new music and sound object in
		// the field, so only the last one created, lagu1.ogg, is the one played.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			// createMusicFromAsset throws IOException when the asset cannot be read. The later
			// code calls bgMusic without a null check, so it depends on this load succeeding.
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
			                this, "sound2.ogg");
			this.bgMusic.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		// 2 ===================================
		this.th2TextureAtlas = new BuildableBitmapTextureAtlas(this
				.getTextureManager(), 500, 500, TextureOptions.NEAREST);

		this.th2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.th2TextureAtlas, this,
						"2A.png", 2, 1);
		
		
		try {
			this.th2TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.th2TextureAtlas.load();

			
			} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic.release();
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
			                this, "sound2.ogg");
			this.bgMusic.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		//3
		this.th3TextureAtlas = new BuildableBitmapTextureAtlas(this
				.getTextureManager(), 375, 300, TextureOptions.NEAREST);

		this.th3Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.th3TextureAtlas, this,
						"3A.png", 2, 1);
		
		try {
			this.th3TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.th3TextureAtlas.load();

			
			} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic.release();
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
			                this, "sound2.ogg");
			this.bgMusic.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		
		this.th4TextureAtlas = new BuildableBitmapTextureAtlas(this
				.getTextureManager(), 375, 300, TextureOptions.NEAREST);

		this.th4Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.th4TextureAtlas, this,
						"4A.png", 2, 1);
		
		try {
			this.th4TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.th4TextureAtlas.load();

			
			} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic.release();
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
			                this, "sound2.ogg");
			this.bgMusic.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}

		this.th5TextureAtlas = new BuildableBitmapTextureAtlas(this
				.getTextureManager(), 375, 300, TextureOptions.NEAREST);

		this.th5Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.th5TextureAtlas, this,
						"5A.png", 2, 1);
		
		try {
			this.th5TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.th5TextureAtlas.load();

			
			} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic.release();
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
			                this, "sound2.ogg");
			this.bgMusic.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}

		this.th6TextureAtlas = new BuildableBitmapTextureAtlas(this
				.getTextureManager(), 375, 300, TextureOptions.NEAREST);

		this.th6Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.th6TextureAtlas, this,
						"6A.png", 2, 1);
		
		try {
			this.th6TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.th6TextureAtlas.load();

			
			} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic.release();
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
			                this, "lagu1.ogg");
			this.bgMusic.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene();
		// tambahAwan sets the background on mScene, so it must run after the scene is created.
		tambahAwan();

		// Each score key is read as a string with a default of "00" when nothing has been saved
		// yet.
		this.nilai1 = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getString("G1_S1", "00");
		this.nilai2 = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getString("G1_S2", "00");
		this.nilai3 = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getString("G1_S3", "00");
		this.nilai4 = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getString("G1_S4", "00");
		this.nilai5 = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getString("G1_S5", "00");
		this.nilai6 = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getString("G1_S6", "00");
		
		// The menu is built before it is attached as a child scene. The child scene draws over
		// mScene and receives its touches.
		this.createMenuScene();
		this.mScene.setChildScene(this.menuScene);
		
		this.cek_sound = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getBoolean("MUSIC", true);

		// Muting sets the volume to 0 rather than skipping play, so the music still starts and
		// loops silently.
		if (this.cek_sound) {
			this.drip.setVolume(1.0f);
			this.bgMusic.setVolume(1.0f);

		} else {
			this.drip.setVolume(0.0f);
			this.bgMusic.setVolume(0.0f);
		}
		// The music loops because setLooping(true) was applied in onCreateResources.
		this.bgMusic.play();
		
		this.cek_getar = PreferenceManager.getDefaultSharedPreferences(
				this.getBaseContext()).getBoolean("GETAR", true);

		// The length of 100 is in milliseconds. When GETAR is off, 0 is stored and passed to
		// vibrate on every tap.
		if (this.cek_getar) {
			this.vibrate_value = 100;

		} else {
			this.vibrate_value = 0;

		}
		return this.mScene;
	}

	private void tambahAwan() {
		// The arguments are a black clear color (0,0,0) and a parallax change of 5 per second. The
		// sky entity's factor of 0.0f multiplies that change to 0, so the sky stays still.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();
		autoParallaxBackground
				.attachParallaxEntity(new AutoParallaxBackground.ParallaxEntity(
						0.0f, new Sprite(0, 0, this.langitRegion,
								vertexBufferObjectManager)));

		mScene.setBackground(autoParallaxBackground);

	}
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Returning true marks the tap as handled. The default branch returns false for any ID not
		// listed.
		switch (pMenuItem.getID()) {
		case KEMBALI:
			// With vibration off, vibrate receives 0 milliseconds.
			this.vibrator.vibrate(this.vibrate_value);
			this.drip.play();
			// Stores "3" under GAME_KE with a synchronous commit, so the value is saved before
			// MenuUtama starts.
			saveString("GAME_KE", "3");
			final Intent cerita = new Intent(this,
					MenuUtama.class);
			startActivity(cerita);
			finish();
			return true;
		
		case L1:
			this.vibrator.vibrate(this.vibrate_value);
			this.drip.play();
			PreferenceManager
					.getDefaultSharedPreferences(this.getBaseContext())
					.getBoolean("BANTUAN1", true);
			
			// Only when g1 is false does the tap open Puzzle and finish this menu. When g1 is
			// true, the tap gives only vibration and the sound.
			if (g1) {
				
			} else {
				final Intent lv1 = new Intent(this,
						Puzzle.class);
				startActivity(lv1);
				finish();
			}
			
			return true;
		case L2:
			this.vibrator.vibrate(this.vibrate_value);
			this.drip.play();
			// The same pattern follows for each level: L2 opens puzzle2, L3 opens Maze, L4 opens
			// puzzle3, L5 opens puzzle4 and L6 opens puzzle5, each gated by its own g flag.
			if (g2) {

			} else {
				final Intent lv2 = new Intent(this,
						puzzle2.class);
				startActivity(lv2);
				finish();
			}
			return true;
		case L3:
			this.vibrator.vibrate(this.vibrate_value);
			this.drip.play();
			if (g3) {

			} else {
				final Intent lv3 = new Intent(this,
						Maze.class);
				startActivity(lv3);
				finish();
			}
			return true;
		case L4:
			this.vibrator.vibrate(this.vibrate_value);
			this.drip.play();
			if (g4) {

			} else {
				final Intent lv4 = new Intent(this,
						puzzle3.class);
				startActivity(lv4);
				finish();
			}
			return true;
		case L5:
			this.vibrator.vibrate(this.vibrate_value);
			this.drip.play();
			if (g5) {

			} else {
				final Intent lv5 = new Intent(this,
						puzzle4.class);
				startActivity(lv5);
				finish();
			}
			return true;
		case L6:
			this.vibrator.vibrate(this.vibrate_value);
			this.drip.play();
			if (g6) {
				
			} else {
				final Intent lv6 = new Intent(this,
						puzzle5.class);
				startActivity(lv6);
				finish();
					}
			return true;
			
		default:
			return false;
		}
	}

	protected void createMenuScene() {
		// The menu scene uses the same camera as the main scene, so item positions are in the same
		// 1024 by 600 coordinates.
		this.menuScene = new MenuScene(this.camera);
		
		// The decorator takes a selected scale and then an unselected scale. The back button grows
		// from 1.0 to 1.1 while pressed.
		IMenuItem ceritaMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(KEMBALI, this.kembaliRegion,
						this.getVertexBufferObjectManager()), 1.1f, 1.0f);
		this.menuScene.addMenuItem(ceritaMenuItem);

		 // Level buttons rest at scale 2.0 and shrink to 1.1 while pressed (1.2 for l5 and l6).
		 // Their drawn size is therefore twice the tile size when idle.
		 l1 = new ScaleMenuItemDecorator(new SpriteMenuItem(L1,
				 this.th1Region, this.getVertexBufferObjectManager()), 1.1f, 2.0f);
		 this.menuScene.addMenuItem(l1);
		 
		 l2 = new ScaleMenuItemDecorator(new SpriteMenuItem(L2,
				 this.th2Region, this.getVertexBufferObjectManager()), 1.1f, 2.0f);
		 this.menuScene.addMenuItem(l2);
		 
		 l3 = new ScaleMenuItemDecorator(new SpriteMenuItem(L3,
				 this.th3Region, this.getVertexBufferObjectManager()), 1.1f, 2.0f);
		 this.menuScene.addMenuItem(l3);
		 
		 l4 = new ScaleMenuItemDecorator(new SpriteMenuItem(L4,
				 this.th4Region, this.getVertexBufferObjectManager()), 1.1f, 2.0f);
		 this.menuScene.addMenuItem(l4);
		 
		 l5 = new ScaleMenuItemDecorator(new SpriteMenuItem(L5,
				 this.th5Region, this.getVertexBufferObjectManager()), 1.2f, 2.0f);
		 this.menuScene.addMenuItem(l5);
		 
		 l6 = new ScaleMenuItemDecorator(new SpriteMenuItem(L6,
				 this.th6Region, this.getVertexBufferObjectManager()), 1.2f, 2.0f);
		 this.menuScene.addMenuItem(l6);
		 

		// buildAnimations lays the items out in the menu's default arrangement. The setPosition
		// calls below replace that layout, so they must come after it.
		this.menuScene.buildAnimations();

		// With the menu background disabled, the sky background of the parent scene shows through.
		this.menuScene.setBackgroundEnabled(false);

		this.menuScene.setOnMenuItemClickListener(this);
		ceritaMenuItem.setPosition(10, 520);
		
		
		
		float durasi = 2;
		 // Both moves read the position set just above. The button slides from x 10 to 20 over 2
		 // seconds, then back from 20 to 10.
		 MoveModifier kanan1 =  new MoveModifier(durasi, ceritaMenuItem.getX(), ceritaMenuItem.getX()+10, ceritaMenuItem.getY(), ceritaMenuItem.getY());
		 MoveModifier kiri1 =  new MoveModifier(durasi, ceritaMenuItem.getX()+10, ceritaMenuItem.getX(), ceritaMenuItem.getY(), ceritaMenuItem.getY());

		 // The sequence repeats without end, so the back button keeps swaying by 10 pixels.
		 LoopEntityModifier move1posmodifier = new LoopEntityModifier(new SequenceEntityModifier(kanan1, kiri1));

		 ceritaMenuItem.registerEntityModifier(move1posmodifier);
		 
		// The level buttons form a 3 by 2 grid: columns at x 195, 456 and 719, and rows at y 90
		// and 360.
		l1.setPosition(195, 90);
		l2.setPosition(456, 90);
		l3.setPosition(719, 90);
		l4.setPosition(195, 360);
		l5.setPosition(456, 360);
		l6.setPosition(719, 360);

		
	}

	@Override
	public void onBackPressed() {
		// Back also returns to MenuUtama, like the KEMBALI item, but without the vibration, the
		// sound or the GAME_KE save.
		final Intent lv1 = new Intent(this, MenuUtama.class);
		startActivity(lv1);
		finish();
	}
	
	// ===========================================================
	// Methods
	// ===========================================================

	private void saveString(String key, String newData) {

		// This writes to the same default preferences file that onCreateScene reads. commit writes
		// synchronously, and its boolean result is not checked.
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);

		SharedPreferences.Editor edit = sp.edit();

		edit.putString(key, newData);

		edit.commit();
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
