/*
 * Shows a picture menu for choosing one of six levels over a sky background, with an ad banner at
 * the bottom of the screen, in landscape. Resource loading builds the back-button, sky and six
 * level-button textures, plus looping background music and a click sound. Scene creation then
 * reads saved preferences to set the sound volume and the vibration length, and starts the music.
 * Each menu click vibrates, plays the click sound, and then either returns to MenuUtama or starts
 * the matching level activity, finishing this one. The engine is capped at 40 frames per second.
 */
package lansatia.anak.game;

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

import lansatia.anak.bergambar.Level1;
import lansatia.anak.bergambar.Level2;
import lansatia.anak.bergambar.Level3;
import lansatia.anak.bergambar.Level4;
import lansatia.anak.bergambar.Level5;
import lansatia.anak.bergambar.Level6;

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
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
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

public class MenuMulai extends SimpleBaseGameActivity implements
		MenuScene.IOnMenuItemClickListener 
{

	/**
	 * Menu item IDs given to each SpriteMenuItem and matched in onMenuItemClicked: KEMBALI returns
	 * to MenuUtama, and L1 to L6 open Level1 to Level6.
	 */
	protected static final int KEMBALI = 0;
	protected static final int LANJUT = 10;
	protected static final int L1 = 1;
	protected static final int L2 = 2;
	protected static final int L3 = 3;
	protected static final int L4 = 4;
	protected static final int L5 = 5;
	protected static final int L6 = 6;

	/**
	 * Each level button has its own buildable atlas holding one tiled region cut into two columns
	 * and one row, so each tile is half the image width.
	 */
	private BuildableBitmapTextureAtlas th1TextureAtlas;
	private TiledTextureRegion th1Region;
	
	private BuildableBitmapTextureAtlas th2TextureAtlas;
	private TiledTextureRegion th2Region;
	
	private BuildableBitmapTextureAtlas th3TextureAtlas;
	private TiledTextureRegion th3Region;
	
	private BuildableBitmapTextureAtlas th4TextureAtlas;
	private TiledTextureRegion th4Region;
	
	private BuildableBitmapTextureAtlas th5TextureAtlas;
	private TiledTextureRegion th5Region;
	
	private BuildableBitmapTextureAtlas th6TextureAtlas;
	private TiledTextureRegion th6Region;
	
	private TextureRegion langitRegion;
	private BitmapTextureAtlas langitTexture;
	
	private TextureRegion kembaliRegion;
	private BitmapTextureAtlas kembaliTexture;
	
	/**
	 * Checked before a level is launched: a level activity starts only while its flag is false.
	 */
	private boolean g1,g2,g3,g4,g5,g6 ;

	private Music bgMusic;
	private Sound drip;
	
	/**
	 * Hold the MUSIC and GETAR preferences as read in onCreateScene; both default to true when
	 * unset.
	 */
	private boolean cek_sound,cek_getar;
	/**
	 * Vibration length in milliseconds passed on every click: 100 when GETAR is on, 0 when it is
	 * off.
	 */
	private int vibrate_value;
	private Vibrator vibrator;
	
	protected MenuScene menuScene;

	/**
	 * All sprite positions in createMenuScene are in this 1024 by 600 camera space, which
	 * FillResolutionPolicy stretches to fill the screen.
	 */
	private static int CAMERA_WIDTH = 1024;
	private static int CAMERA_HEIGHT = 600;
	private Camera camera;
	private Scene mScene;

	
	/**
	 * Default "00" values, replaced in onCreateScene by the G1_S1 to G1_S6 preference strings.
	 */
	private String nilai1="00";
	private String nilai2="00";
	private String nilai3="00";
	private String nilai4="00";
	private String nilai5="00";
	private String nilai6="00";
	
	/**
	 * Kept as fields so that createMenuScene can place the level items after buildAnimations has
	 * laid them out.
	 */
	private IMenuItem l1;
	private IMenuItem l2;
	private IMenuItem l3;
	private IMenuItem l4;
	private IMenuItem l5;
	private IMenuItem l6;
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Limits engine updates and drawing to 40 frames per second.
		return new LimitedFPSEngine(pEngineOptions, 40);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		
		// Fetched here, during engine setup, so it exists before any menu click can call vibrate.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true flag asks for full screen, and LANDSCAPE_SENSOR allows either landscape
		// direction as the device turns.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(),
				camera);

		// The engine's sound and music managers, used by SoundFactory and MusicFactory in
		// onCreateResources, are only available when these are enabled.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;

	}

	
	@Override
	protected void onSetContentView() {
		// Replaces the default content view so that the render surface and an ad banner share one
		// FrameLayout. The surface is added first, so the banner is drawn over it.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				createSurfaceViewLayoutParams());

		// Create the ad
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.loadAd(new AdRequest());
		
		// BOTTOM combined with CENTER places the banner at the bottom centre, over the game view.
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER);
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	protected void onCreateResources() {
		
		// Asset names below resolve under assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// The image is placed at x=1, y=0 in a 300 by 109 atlas, so it can be at most 299 pixels
		// wide.
		kembaliTexture = new BitmapTextureAtlas(getTextureManager(), 300, 109);
		kembaliRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(kembaliTexture, this, "kembali1.png", 1, 0);
		kembaliTexture.load();
		
		// A 1025-wide atlas with the image at x=1 leaves exactly 1024 by 600 for the sky, matching
		// the camera.
		langitTexture = new BitmapTextureAtlas(getTextureManager(),1025, 600);
		langitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(langitTexture, this, "xbg.jpg", 1, 0);
		langitTexture.load();

		// NEAREST filtering keeps pixels sharp when the buttons are scaled up to 2.0. build must
		// run before load; if build throws, only the error is logged and load is skipped, so that
		// button has no loaded texture.
		this.th1TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		this.th1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.th1TextureAtlas, this, "th1.png", 2, 1);
		try {
			// The builder arguments give no border spacing, no spacing between sources, and 1
			// pixel of padding around each source.
			this.th1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.th1TextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Music comes from assets/mfx/lagu1.ogg and loops. An IOException is only logged.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "lagu1.ogg");
			bgMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			drip = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "drip.wav");

		} catch (IOException e) {
			Debug.e(e);
		}

		// This atlas is 500 by 500, larger than the 375 by 300 used for the other level buttons.
		this.th2TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),500,500, TextureOptions.NEAREST);
		this.th2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.th2TextureAtlas, this, "th2.png", 2, 1);
		try {
			this.th2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.th2TextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			// Releases the music created just above before loading lagu1.ogg again. This
			// release-and-reload, and the reload of drip, follow each level texture, so the fields
			// end up holding the last instances created.
			bgMusic.release();
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "lagu1.ogg");
			bgMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			drip = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "drip.wav");

		} catch (IOException e) {
			Debug.e(e);
		}

		this.th3TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		this.th3Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.th3TextureAtlas, this, "th3.png", 2, 1);
		try {
			this.th3TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.th3TextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic.release();
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "lagu1.ogg");
			bgMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			drip = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "drip.wav");

		} catch (IOException e) {
			Debug.e(e);
		}

		this.th4TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		this.th4Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.th4TextureAtlas, this, "th4.png", 2, 1);
		try {
			this.th4TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.th4TextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic.release();
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "lagu1.ogg");
			bgMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			drip = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "drip.wav");

		} catch (IOException e) {
			Debug.e(e);
		}

		this.th5TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		this.th5Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.th5TextureAtlas, this, "th5.png", 2, 1);
		try {
			this.th5TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.th5TextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic.release();
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "lagu1.ogg");
			bgMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			drip = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "drip.wav");

		} catch (IOException e) {
			Debug.e(e);
		}

		this.th6TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		this.th6Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.th6TextureAtlas, this, "th6.png", 2, 1);
		try {
			this.th6TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.th6TextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			bgMusic.release();
			bgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "lagu1.ogg");
			bgMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("mfx/");
		try {
			drip = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "drip.wav");

		} catch (IOException e) {
			Debug.e(e);
		}
		
	}

	@Override
	protected Scene onCreateScene() {
		
		// Logs the frame rate to the debug output while the scene runs.
		mEngine.registerUpdateHandler(new FPSLogger());  
		mScene = new Scene();  
		// Needs mScene to exist already, because it sets the background on it.
		tambahAwan();
		
		
		
		// Saved values are read as strings from the default SharedPreferences; a missing key gives
		// "00".
		nilai1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("G1_S1", "00");
		nilai2 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("G1_S2", "00");
		nilai3 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("G1_S3", "00");
		nilai4 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("G1_S4", "00");
		nilai5 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("G1_S5", "00");
		nilai6 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("G1_S6", "00");

		// Builds the menu from the regions loaded in onCreateResources. As the child scene, the
		// menu is drawn over mScene's background and receives the touches.
		createMenuScene();
		mScene.setChildScene(menuScene);

		// When sound is off, the volume is set to 0 rather than skipping play, so the music still
		// runs, silently, and the click sound stays callable.
		cek_sound = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("MUSIC", true);
		if(cek_sound){
			drip.setVolume(1.0f);
			bgMusic.setVolume(1.0f);
		}
		else {
			drip.setVolume(0.0f);
			bgMusic.setVolume(0.0f);
		}
		// Starts the looping track; onPauseGame and onResumeGame pause and resume this same
		// instance.
		bgMusic.play();

		//melakukan pengecekan vibrate button
		cek_getar = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("GETAR", true);
		// With GETAR never saved, the default true gives a 100 ms buzz on each click.
		if(cek_getar)
			vibrate_value = 100;
		else
			vibrate_value = 0;
		
		return mScene;
	}

	/**
	 * The background's clear colour is black, with a change rate of 5 per second. The single sky
	 * entity has a parallax factor of 0, so its offset stays at 0: for example, after 10 seconds
	 * the offset is 50 × 0 = 0, and the sky never scrolls.
	 */
	private void tambahAwan() {
		AutoParallaxBackground autoParallaxBackground = 
			      new AutoParallaxBackground(0, 0, 0, 5);
		VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		
		autoParallaxBackground.attachParallaxEntity(new ParallaxEntity
				(0, new Sprite(0, 0, this.langitRegion, vertexBufferObjectManager)));
		
		
		mScene.setBackground(autoParallaxBackground);
		
	}

	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) 
	{
			// Dispatches on the item ID set in createMenuScene. It returns true for the seven
			// known IDs and false for any other, telling MenuScene that the click was not handled.
			switch (pMenuItem.getID()) {
			case KEMBALI:
				vibrator.vibrate(vibrate_value);
				drip.play();
				// saveString commits GAME_KE = "3" synchronously, so the value is written before
				// MenuUtama starts.
				saveString("GAME_KE", "3");
				Intent cerita = new Intent(this,MenuUtama.class);
				startActivity(cerita);
				finish();
				
				return true;
			case L1:
				vibrator.vibrate(vibrate_value);
				drip.play();
				PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("BANTUAN1", true);
				// When the flag is true, the click still vibrates and plays the sound and returns
				// true, but no level opens.
				if(!g1)
				{
						Intent lv1 = new Intent(this,Level1.class);
						startActivity(lv1);
						finish();
				}
				return true;
				
			case L2:
				vibrator.vibrate(vibrate_value);
				drip.play();
				if(!g2)
				{
						Intent lv2 = new Intent(this,Level2.class);
						startActivity(lv2);
						finish();
				}
				return true;
				
				
			case L3:
				vibrator.vibrate(vibrate_value);
				drip.play();
				if(!g3)
				{
						Intent lv3 = new Intent(this,Level3.class);
						startActivity(lv3);
						finish();
				}
				return true;
				
			case L4:
				vibrator.vibrate(vibrate_value);
				drip.play();
				if(!g4)
				{
						Intent lv4 = new Intent(this,Level4.class);
						startActivity(lv4);
						finish();
				}
				return true;
				
			case L5:
				vibrator.vibrate(vibrate_value);
				drip.play();
				if(!g5)
				{
						Intent lv5 = new Intent(this,Level5.class);
						startActivity(lv5);
						finish();
				}
				return true;
				
			case L6:
				vibrator.vibrate(vibrate_value);
				drip.play();
				if(!g6)
				{
						Intent lv6 = new Intent(this,Level6.class);
						startActivity(lv6);
						finish();
				}
				return true;
				
			default:
				return false;
			}
	}

	/**
	 * Each item is wrapped in ScaleMenuItemDecorator with a selected scale and an unselected
	 * scale. The back button grows from 1.0 to 1.1 while pressed. Level buttons rest at 2.0 and
	 * shrink to 1.1, or to 1.2 for the fifth and sixth, while pressed.
	 */
	protected void createMenuScene() {
		menuScene = new MenuScene(camera);
		final IMenuItem cerita = new ScaleMenuItemDecorator(new SpriteMenuItem(KEMBALI, kembaliRegion,
				this.getVertexBufferObjectManager()),1.1f,1.0f);
		menuScene.addMenuItem(cerita);
		
		l1 = new ScaleMenuItemDecorator(new SpriteMenuItem(L1, th1Region,
				this.getVertexBufferObjectManager()),1.1f,2.0f);
		menuScene.addMenuItem(l1);
		
		l2 = new ScaleMenuItemDecorator(new SpriteMenuItem(L2, th2Region,
				this.getVertexBufferObjectManager()),1.1f,2.0f);
		menuScene.addMenuItem(l2);
		
		l3 = new ScaleMenuItemDecorator(new SpriteMenuItem(L3, th3Region,
				this.getVertexBufferObjectManager()),1.1f,2.0f);
		menuScene.addMenuItem(l3);
		
		l4= new ScaleMenuItemDecorator(new SpriteMenuItem(L4, th4Region,
				this.getVertexBufferObjectManager()),1.1f,2.0f);
		menuScene.addMenuItem(l4);
		
		l5 = new ScaleMenuItemDecorator(new SpriteMenuItem(L5, th5Region,
				this.getVertexBufferObjectManager()),1.2f,2.0f);
		menuScene.addMenuItem(l5);
		
		l6 = new ScaleMenuItemDecorator(new SpriteMenuItem(L6, th6Region,
				this.getVertexBufferObjectManager()),1.2f,2.0f);
		menuScene.addMenuItem(l6);

		// buildAnimations lays the items out in MenuScene's default arrangement, so the explicit
		// setPosition calls below must come after it to take effect.
		menuScene.buildAnimations();
		// Turns off the menu's own background so that the parent scene's sky shows through.
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		
		// Places the back button near the bottom-left of the 1024 by 600 camera.
		cerita.setPosition(10, 520);
		// The modifiers read getX and getY after setPosition. The button therefore slides from
		// x=10 to x=20 and back at y=520, taking 2 seconds each way, and the sequence repeats
		// forever.
		MoveModifier kanan1 = new MoveModifier(2,cerita.getX(), cerita.getX()+10,cerita.getY(),cerita.getY());
        MoveModifier kiri1 = new MoveModifier(2,cerita.getX()+10, cerita.getX(),cerita.getY(),cerita.getY());
        LoopEntityModifier move1posmodifier = new LoopEntityModifier(new SequenceEntityModifier(kanan1,kiri1));
        cerita.registerEntityModifier(move1posmodifier);
        
		// The level buttons form a three-by-two grid, with columns at x 195, 456 and 719 and rows
		// at y 90 and 360.
		l1.setPosition(195,90);
		l2.setPosition(456,90);
		l3.setPosition(719,90);
		
		l4.setPosition(195, 360);
		l5.setPosition(456, 360);
		l6.setPosition(719, 360);
	}

	/**
	 * The device back key returns to MenuUtama like the back item does, but without vibrating,
	 * playing the sound or saving GAME_KE.
	 */
	@Override
	public void onBackPressed() {
		
		Intent lv1 = new Intent(this,MenuUtama.class);
		startActivity(lv1);
		finish();
	}

	/**
	 * Writes one string to the default SharedPreferences. commit blocks until the value is stored,
	 * and its boolean result is ignored.
	 */
	private void saveString(String key, String value)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp.edit();
		
		edit.putString(key,value);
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
