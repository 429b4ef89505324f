/*
 * Runs a timed nine-piece jigsaw round as an AndEngine activity, with a banner ad at the bottom of
 * the screen. onCreateResources loads every texture, font, music track and sound before
 * onCreateScene builds the round: an animated backdrop, nine faint target outlines on the scene,
 * and nine draggable pieces on a HUD at random x positions. Dropping a piece within 20 pixels of
 * its outline moves it onto the scene and raises the shared count hitung_benar. A wrong drop on
 * the right side sends the piece home and takes ten seconds off the shared countdown durasi while
 * at least 12 remain. A one-second timer reads both values and calls GameOver, which swaps in a
 * result HUD with a menu that restarts the activity or opens Menu.
 */
package lansatia.anak.permainan;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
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
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Handles clicks on its own game-over menu through onMenuItemClicked, which createMenuScene
 * registers.
 */
public class Puzzle extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener
{

	//Variabel Basic Game
	private Scene mScene;
	/**
	 * Holds the draggable pieces, the countdown text and later the game-over overlay. GameOver
	 * replaces it with a fresh HUD, so whatever sits on the old one stops being shown once the
	 * camera switches.
	 */
	private HUD hud;
	protected MenuScene menuScene;
	/**
	 * Set true in onCreateScene and false in GameOver. Both end conditions in the timer require
	 * it, so the result screen is built at most once.
	 */
	protected boolean IsRunning;
	Font font;
	Font font2;
	private Text waktu;
	private Text nama;
	private Camera mCamera;
	private Text good;
	/**
	 * Seconds left on the clock at the tick that detects the ninth placed piece.
	 */
	private int final_skor;

	private TiledTextureRegion matahariRegion;
	private TiledTextureRegion burung1Region;
	private TiledTextureRegion burung2Region;

	//Animasi Tinggal Modifikasi
	private BuildableBitmapTextureAtlas matahariTextureAtlas;
	private BuildableBitmapTextureAtlas burung1TextureAtlas;
	private BuildableBitmapTextureAtlas burung2TextureAtlas;

	//Texture dari Menu Skor 
	private BitmapTextureAtlas wajahTexture,wajah1Texture;
	private TextureRegion wajahRegion,wajah1Region;
	private Sprite senang;

	//Text menu skor
	private Text selamat,skor,skor_,kamu;

	//Lebar dan Tinggi Kamera
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 600;

	//Texture Untuk Background
	private BitmapTextureAtlas langitTexture;
	private TextureRegion langitRegion;
	private BitmapTextureAtlas awanTexture;
	private TextureRegion awanRegion;
	private BitmapTextureAtlas tanahTexture;
	private TextureRegion tanahRegion;

	//Texture Puzzle
	private BitmapTextureAtlas p1Texture,p2Texture,p3Texture,p4Texture,p5Texture,p6Texture,p7Texture,p8Texture,p9Texture;
	private TextureRegion p1Region,p2Region,p3Region,p4Region,p5Region,p6Region,p7Region,p8Region,p9Region;
	private Sprite p1,p2,p3,p4,p5,p6,p7,p8,p9,p1_,p2_,p3_,p4_,p5_,p6_,p7_,p8_,p9_;

	/**
	 * Pieces placed so far, from 0 to 9. Only berhasil raises it, and a correct drop takes the
	 * piece off the HUD's touch areas, so each piece counts once.
	 */
	private int hitung_benar=0;

	//Sound 
	private Sound goood;
	private Sound bad;
	private Sound tombol;
	private PhysicsWorld mPhysicsWorld;

	//Music
	private Music mMusic;
	private Music narator;

	//Sound Menu Skor
	private Sound berhasil,gagal_;

	//Texture Text 
	private BitmapTextureAtlas menuTexture;
	private TextureRegion menuRegion;
	private BitmapTextureAtlas ulangTexture;
	private TextureRegion ulangRegion;
	/**
	 * Menu item IDs that onMenuItemClicked switches on, so the two values must differ.
	 */
	protected static final int ULANG=1;
	protected static final int MENU=2;

	//posisi acak puzzle agar tidak ada yang sama
	private int posisiAcak1,posisiAcak2,posisiAcak3,posisiAcak4,posisiAcak5,posisiAcak6,posisiAcak7,posisiAcak8,posisiAcak9;
	//durasi untuk waktu countdown (waktu hitung mundur) dalam game
	int durasi;

	/**
	 * Narration button; touching it replays the spoken instructions.
	 */
	private BitmapTextureAtlas narasiTexture;
	private TextureRegion narasiRegion;
	private Sprite narasi;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Every position in this class is in this fixed 1024 by 600 coordinate space, whatever the
		// screen's real size.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// FillResolutionPolicy stretches that space over the whole screen without keeping its
		// aspect ratio.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), mCamera); 
		engineOptions.getAudioOptions().setNeedsSound(true);
		// Multi-touch lets several fingers send touch events, for example while dragging pieces.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}
	@Override
	protected void onSetContentView() {
		//Layout untuk ads pada google admob (iklan)
		final FrameLayout frameLayout = new FrameLayout(this);


		//layout untuk frame
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		//Membuat View game
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer is bound before the view goes into the layout, so the engine draws into
		// this surface.
		mRenderSurfaceView.setRenderer(mEngine, this);

		//layout untuk view game
		final FrameLayout.LayoutParams surfaceViewLayoutParam = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		//set Id untuk ads
		String id = "YOUR_AD_UNIT_ID";
		//Membuat Iklan
		final AdView adView = new AdView(this,com.google.ads.AdSize.BANNER,id);
		//preload ads without test device
		adView.loadAd(new AdRequest());

		//atur layout ads
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);

		// The game view is added first and the banner second, so the banner draws on top of the
		// game at bottom center.
		frameLayout.addView(this.mRenderSurfaceView,surfaceViewLayoutParam);
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout,frameLayoutLayoutParams);
	}

	@Override
	public void onCreateResources() {
		// All the texture asset names below resolve under this folder, so the base path must be
		// set before the first createFromAsset call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		narasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 44, 45);
		narasiRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.narasiTexture, this , "narasi.png", 0, 0);
		narasiTexture.load();


		//texture ulang
		ulangTexture =  new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
		ulangRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ulangTexture , this , "ulang.png", 0, 0);
		ulangTexture.load();

		//texture menu
		menuTexture =  new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
		menuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture , this , "menu.png", 0, 0);
		menuTexture.load();

		// Each piece has its own 250 by 210 atlas with its image at 0,0, so a piece image must fit
		// inside that size.
		p1Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p1Texture , this , "puzzle11.png", 0, 0);
		p1Texture.load();

		p2Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p2Texture , this , "puzzle22.png", 0, 0);
		p2Texture.load();

		p3Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p3Texture , this , "puzzle33.png", 0, 0);
		p3Texture.load();

		p4Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p4Texture , this , "puzzle44.png", 0, 0);
		p4Texture.load();

		p5Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p5Texture , this , "puzzle55.png", 0, 0);
		p5Texture.load();

		p6Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p6Texture , this , "puzzle66.png", 0, 0);
		p6Texture.load();

		p7Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p7Texture , this , "puzzle77.png", 0, 0);
		p7Texture.load();

		p8Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p8Texture , this , "puzzle88.png", 0, 0);
		p8Texture.load();

		p9Texture =  new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		p9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p9Texture , this , "puzzle99.png", 0, 0);
		p9Texture.load();

		//awan
		awanTexture =  new BitmapTextureAtlas(this.getTextureManager(), 1025, 249);
		awanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.awanTexture , this , "awan.png", 1, 0);
		awanTexture.load();


		//langit
		langitTexture =  new BitmapTextureAtlas(this.getTextureManager(), 1025, 324);
		langitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.langitTexture , this , "langit.png", 1, 0);
		langitTexture.load();

		//tanah
		tanahTexture =  new BitmapTextureAtlas(this.getTextureManager(), 1025, 600);
		tanahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tanahTexture , this , "tanah.png", 1, 0);
		tanahTexture.load();

		//matahari
		matahariTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		// The sun image is cut into two columns and one row of frames, which animate(300) later
		// cycles through.
		matahariRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTextureAtlas, this, "matahari.png", 2, 1);

		try {
			// A buildable atlas must be packed before it is loaded. If packing fails, the error is
			// only logged and load is skipped.
			this.matahariTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.matahariTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}


		//burung type 1
		burung1TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		// Three frames across for this bird, two for the other one below.
		burung1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung1TextureAtlas, this, "burung1.png", 3, 1);
		try {
			this.burung1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.burung1TextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		//burung type 2
		burung2TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		burung2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung2TextureAtlas, this, "burung2.png", 2, 1);
		try {
			this.burung2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.burung2TextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		//Font yang digunakan
		FontFactory.setAssetBasePath("font/");
		// One 500 by 200 glyph atlas at size 50 serves every Text in this class.
		this.font = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 500, 200, TextureOptions.BILINEAR, getAssets(),"font.ttf", 50f,true, -1);
		this.font.load();

		// Musik yang digunakan untuk latar belakang
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "No Worry.mid");
			// The background track loops for as long as the round lasts, while the narration below
			// plays once per call.
			this.mMusic.setLooping(true);

		} catch(final IOException e) {
			// A failed load is only logged, which leaves the field null.
			Debug.e(e);
		}

		try {
			this.narator = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "indikator puzzle.mp3");
			this.narator.setLooping(false);

		} catch(final IOException e) {
			Debug.e(e);
		}

		// Sound ketika menjalankan permainan
		SoundFactory.setAssetBasePath("mfx/");
		// Each sound loads in its own try block, so a missing file leaves only that one field
		// null.
		try { this.goood = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tada.mp3"); } catch (final IOException e) { Debug.e(e); }
		try { this.bad = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "bad.wav"); } catch (final IOException e) { Debug.e(e); }
		try { this.tombol = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tombol.mp3"); } catch (final IOException e) { Debug.e(e); }


		//texture Menu skor
		wajahTexture =  new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
		wajahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajahTexture , this , "senang.png", 0, 0);
		wajahTexture.load();

		//texture Menu skor sedih
		wajah1Texture =  new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
		wajah1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajah1Texture , this , "sedih.png", 0, 0);
		wajah1Texture.load();

		//Sound ketika berhasil menjawab soal
		try { berhasil = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "berhasil.mp3"); } catch (final IOException e) { Debug.e(e); }

		//Sound ketika gagal dalam permainan
		try { gagal_ = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gagal.mp3"); } catch (final IOException e) { Debug.e(e); }
	}

	@Override
	public Scene onCreateScene() {

		// The HUD must exist before tambahTransparan, because tambahObjek attaches the pieces to
		// it.
		hud = new HUD();

		this.IsRunning=true;
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mScene = new Scene();

		//Physic World untuk menjalankan scene
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);
		// Outlines are attached after the background sprites, so the suns, birds and panels draw
		// first and the outlines over them.
		this.tambahBackground();
		this.tambahTransparan();

		//Memanggil Waktu
		durasi=150;
		// The first string is "150", three characters. AndEngine sizes a Text's buffer from its
		// first string, and durasi only decreases, so every later value fits.
		waktu = new Text(800, 7, this.font, durasi+"", getVertexBufferObjectManager());
		this.hud.attachChild(waktu);

		// Fires every second for the whole round and drives the countdown and both end checks.
		this.mScene.registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				if (durasi>-1)
				{
					// The clock shows the value first and lowers it after. The tick that shows 1
					// leaves durasi at 0, and the loss check below sees that same tick. Once
					// durasi reaches -1, the guard stops any further updates.
					waktu.setText(String.valueOf(durasi));//mengakeseng waktu (durasi) di ambil dari global variable setiap 1 detik
					durasi--; //durasi berkurang satu setiap detik
				}

				//Kondisi Gameover
				if (durasi==0&&IsRunning&&hitung_benar<9)
				{
					// A loss needs durasi to be exactly 0. The penalty only applies at 12 or more
					// and leaves at least 2, so durasi cannot skip past 0.
					GameOver(true);
				}

				// The win check runs after the loss check in the same tick. GameOver clears
				// IsRunning, so only one of them can fire.
				if (hitung_benar==9&&IsRunning) //semuanya soal terjawab
				{
					// This stores the value after the decrement. If the ninth piece lands while
					// durasi is 37, the next tick shows 37, lowers it to 36, and 36 is stored.
					final_skor = durasi;
					GameOver(false);
				}
			}
		}));

		// The blank first string reserves room for 13 characters in any later setText.
		nama = new Text(50, 20, this.font, "             ", getVertexBufferObjectManager());
		this.hud.attachChild(nama);

		narasi = new Sprite(900, 10, narasiRegion, getVertexBufferObjectManager())
		{	
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_DOWN: 
					this.setScale(1.1f);
					// Calls play on the narration track each time the button is pressed.
					narator.play();
					break;
				case TouchEvent.ACTION_UP: 
					this.setScale(1f);
					break;
				}
				return true;
			}
		};

	
		// The button is a touch area of the scene, not the HUD, so GameOver's new HUD does not
		// remove it.
		this.mScene.registerTouchArea(narasi);
		this.mScene.attachChild(narasi);
		
		this.narator.play();
		this.mMusic.play();
		// The volume is lowered right after play starts, so the looping track sits well under the
		// narration.
		this.mMusic.setVolume(0.1f);
		return mScene;
	}

	/**
	 * Builds one draggable piece on the HUD at its home position (x, y), with the outline p_ as
	 * its target. The piece falls in from above to that spot, and a wrong drop slides it back
	 * there.
	 */
	private void tambahObjek(Sprite _ini,final Sprite p_,final float x, final float y,final TextureRegion regionIni)
	{
		_ini = new Sprite(x, y, regionIni, getVertexBufferObjectManager())
		{	
			// True from a press that started on this piece until its release. Moves and releases
			// without a press first are ignored.
			boolean geser=false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_DOWN: 
					this.setScale(1.01f);
					geser=true;
					break;
				case TouchEvent.ACTION_UP: 
					if (geser)
					{
						geser=false;
						this.setScale(1f);
						// Compares the top-left corners of the piece and its outline, allowing 20
						// pixels each way. For outline p5 at (650, 213), a release at (662, 205)
						// counts, but one at (675, 213) does not.
						if (getX()>=p_.getX()-20&&getX()<=p_.getX()+20&&getY()>=p_.getY()-20&&getY()<=p_.getY()+20)
						{
							// Holding the engine lock while the piece leaves the HUD keeps this
							// change from overlapping the engine's own pass over the HUD's
							// children.
							final Engine.EngineLock engineLock = mEngine.getEngineLock();
							engineLock.lock();
							hud.unregisterTouchArea(this);
							hud.detachChild(this);
							engineLock.unlock();
							// Places a fixed copy on the scene at the outline's exact position, so
							// the drop looks snapped into place.
							berhasil(this,p_.getX(),p_.getY(),regionIni);
						}
						else
						{
							// Releases left of x 400 land over the left panel. The piece stays
							// where it is dropped, with no sound and no penalty.
							if (getX()>=400)
							{
								bad.play();
								// Slides the piece back to its home position over half a second.
								this.registerEntityModifier(new MoveModifier(0.5f, getX(), x, getY(), y));
								
								// The clock only loses ten seconds while 12 or more remain. At 15
								// it drops to 5, and at 11 nothing is taken.
								if (durasi>=12)
									durasi-=10;
							}
						}
					}
					break;
					/*
					 *Untuk mengrakan menggunakan jari  
					 */

				case TouchEvent.ACTION_MOVE:
					if (geser)
						this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
					break;
				}
				return true;
			}
		};
		hud.registerTouchArea(_ini);
		// The spin and the fall from y -200 run together over one second as the piece arrives.
		_ini.registerEntityModifier(new RotationModifier(1,0,360));
		_ini.registerEntityModifier(new MoveYModifier(1, -200, y));
		this.hud.attachChild(_ini);
		// The camera must show this HUD for the pieces and the countdown text to appear.
		mCamera.setHUD(hud);
	}

	/**
	 * Lays out the nine target outlines at 30% opacity on the right panel, then draws nine
	 * distinct random x values and spawns the matching pieces.
	 */
	private void tambahTransparan()
	{
		//depan      X  Y
		p1 = new Sprite(490, 50, this.p1Region, getVertexBufferObjectManager());
		p1.setAlpha(0.3f);
		this.mScene.attachChild(p1);

		//depan      X  Y
		p2 = new Sprite(607, 53, this.p2Region, getVertexBufferObjectManager());
		p2.setAlpha(0.3f);
		this.mScene.attachChild(p2);
		
		//depan      X  Y
		p3 = new Sprite(809, 53, this.p3Region, getVertexBufferObjectManager());
		p3.setAlpha(0.3f);
		this.mScene.attachChild(p3);
		
		//depan      X  Y
		p4 = new Sprite(490, 213, this.p4Region, getVertexBufferObjectManager());
		p4.setAlpha(0.3f);
		this.mScene.attachChild(p4);

		//depan      X  Y
		p5 = new Sprite(650, 213, this.p5Region, getVertexBufferObjectManager());
		p5.setAlpha(0.3f);
		this.mScene.attachChild(p5);
		
		//depan      X  Y
		p6 = new Sprite(770, 213, this.p6Region, getVertexBufferObjectManager());
		p6.setAlpha(0.3f);
		this.mScene.attachChild(p6);
		
		//depan      X  Y
		p7 = new Sprite(490, 330, this.p7Region, getVertexBufferObjectManager());
		p7.setAlpha(0.3f);
		this.mScene.attachChild(p7);

		//depan      X  Y
		p8 = new Sprite(650, 370, this.p8Region, getVertexBufferObjectManager());
		p8.setAlpha(0.3f);
		this.mScene.attachChild(p8);
		
		//depan      X  Y
		p9 = new Sprite(768, 370, this.p9Region, getVertexBufferObjectManager());
		p9.setAlpha(0.3f);
		this.mScene.attachChild(p9);
		
		// nextInt(281) plus 20 gives an x from 20 to 300 inclusive. Each later draw repeats until
		// it differs from all earlier ones, so the nine pieces start at distinct x values. Being
		// 250 wide, they can still overlap.
		int min = 20;
	    Random r = new Random();
	    posisiAcak1=r.nextInt(281 ) + min;
	    
	    posisiAcak2=r.nextInt(281 ) + min;
	    while(posisiAcak2==posisiAcak1)
	    	posisiAcak2=r.nextInt(281 ) + min;
	    
	    posisiAcak3=r.nextInt(281 ) + min;
	    while(posisiAcak3==posisiAcak1 || posisiAcak3==posisiAcak2)
	    	posisiAcak3=r.nextInt(281 ) + min;
	    
	    posisiAcak4=r.nextInt(281 ) + min;
	    while(posisiAcak4==posisiAcak1 || posisiAcak4==posisiAcak2 || posisiAcak4==posisiAcak3)
	    	posisiAcak4=r.nextInt(281 ) + min;
	    
	    posisiAcak5=r.nextInt(281 ) + min;
	    while(posisiAcak5==posisiAcak1 || posisiAcak5==posisiAcak2 || posisiAcak5==posisiAcak3 || posisiAcak5==posisiAcak4)
	    	posisiAcak5=r.nextInt(281 ) + min;
	    
	    posisiAcak6=r.nextInt(281 ) + min;
	    while(posisiAcak6==posisiAcak1 || posisiAcak6==posisiAcak2 || posisiAcak6==posisiAcak3 || posisiAcak6==posisiAcak4  || posisiAcak6==posisiAcak5)
	    	posisiAcak6=r.nextInt(281 ) + min;
	    
	    posisiAcak7=r.nextInt(281 ) + min;
	    while(posisiAcak7==posisiAcak1 || posisiAcak7==posisiAcak2 || posisiAcak7==posisiAcak3 || posisiAcak7==posisiAcak4 || posisiAcak7==posisiAcak5 || posisiAcak7==posisiAcak6)
	    	posisiAcak7=r.nextInt(281 ) + min;
	    
	    posisiAcak8=r.nextInt(281 ) + min;
	    while(posisiAcak8==posisiAcak1 || posisiAcak8==posisiAcak2 || posisiAcak8==posisiAcak3 || posisiAcak8==posisiAcak4 || posisiAcak8==posisiAcak5 || posisiAcak8==posisiAcak6 || posisiAcak8==posisiAcak7)
	    	posisiAcak8=r.nextInt(281 ) + min;
	    
	    posisiAcak9=r.nextInt(281 ) + min;
	    while(posisiAcak9==posisiAcak1 || posisiAcak9==posisiAcak2 || posisiAcak9==posisiAcak3 || posisiAcak9==posisiAcak4 || posisiAcak9==posisiAcak5 || posisiAcak9==posisiAcak6 || posisiAcak9==posisiAcak7 || posisiAcak9==posisiAcak8)
	    	posisiAcak9=r.nextInt(281 ) + min;    
		
	    
		// Each piece has a fixed spawn height. Only the x is random.
		tambahObjek(p2_, p2, posisiAcak2, 20,p2Region);	
		tambahObjek(p3_, p3, posisiAcak3, 100,p3Region);
		
		tambahObjek(p4_, p4, posisiAcak4, 200,p4Region);
		tambahObjek(p5_, p5, posisiAcak5, 50,p5Region);
		tambahObjek(p6_, p6, posisiAcak6, 250,p6Region);
		
		tambahObjek(p7_, p7, posisiAcak7, 300,p7Region);
		tambahObjek(p8_, p8, posisiAcak8, 100,p8Region);
		tambahObjek(p9_, p9, posisiAcak9, 300,p9Region);
		
		// p1 spawns at its random x too, like the others.
		tambahObjek(p1_, p1, posisiAcak1, 20,p1Region);

		
	}

	

	/**
	 * Records one correct placement: raises the count, plays the success sound, leaves an opaque
	 * copy over the faint outline, and floats a GOOD text up from the spot.
	 */
	private void berhasil(Sprite sprite,float x,float y,TextureRegion region)
	{
		hitung_benar++;
		this.goood.play();
		sprite = new Sprite(x, y,  region, getVertexBufferObjectManager());
		this.mScene.attachChild(sprite);

		good = new Text(x,y,this.font, "GOOD !",getVertexBufferObjectManager());
		// The text would rise 200 pixels over 1.2 seconds, but the timer below removes it after 1
		// second, so it disappears about 167 pixels up.
		good.registerEntityModifier(new MoveModifier(1.2f,x,x,y,y-200));
		this.mScene.attachChild(good);

		// The timer keeps its own reference, so a second correct drop within that second does not
		// make it remove the newer text.
		final Text goodText = good;
		// This timer has no auto-reset, so it fires once.
		this.mScene.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mScene.detachChild(goodText);
			}
		}));
	}

	/**
	 * Fills the scene behind the puzzle: a drifting sun, flying birds, two translucent panels, and
	 * a parallax sky, cloud and ground backdrop.
	 */
	private void tambahBackground()
	{
		//Background

		AnimatedSprite matahari  =  new AnimatedSprite(400, 30, this.matahariRegion, getVertexBufferObjectManager());
		// The sun crawls from x 400 to 1100 at y 30 over 1000 seconds.
		matahari.registerEntityModifier(new MoveModifier(1000, 400, 1100, 30, 30));
		matahari.animate(300);
		this.mScene.attachChild(matahari);

		AnimatedSprite b1 = new AnimatedSprite(400, 30, this.burung1Region, getVertexBufferObjectManager());
		// This bird crosses from x 300 to 1100 in 60 seconds; b3 below takes 120 seconds over a
		// similar path.
		b1.registerEntityModifier(new MoveModifier(60, 300, 1100,160,160));
		b1.animate(100);
		b1.setScale(0.2f);
		b1.setFlippedHorizontal(true);
		this.mScene.attachChild(b1);

		AnimatedSprite b3 = new AnimatedSprite(200, 10, this.burung1Region, getVertexBufferObjectManager());
		b3.registerEntityModifier(new MoveModifier(120, 200, 1100,160,160));
		b3.animate(100);
		b3.setScale(0.2f);
		b3.setFlippedHorizontal(true);
		this.mScene.attachChild(b3);

		AnimatedSprite b2 = new AnimatedSprite(100, 50, this.burung2Region, getVertexBufferObjectManager());
		// This bird does not move. It only changes frame every 4 seconds.
		b2.animate(4000);
		b2.setScale(0.5f);
		this.mScene.attachChild(b2);
            
		// The left panel covers x 40 to 440, where the pieces start. The right panel covers x 450
		// to 1010, behind the outlines.
		Rectangle kotak_bg = new Rectangle(40,20,400,560,getVertexBufferObjectManager());
		kotak_bg.setColor(Color.BLACK); 
		kotak_bg.setAlpha(0.6f);
	    this.mScene.attachChild(kotak_bg);
	    
	    Rectangle kotak_bg1 = new Rectangle(450,20,560,560,getVertexBufferObjectManager());
		kotak_bg1.setColor(Color.BLUE); 
		kotak_bg1.setAlpha(0.6f);
	    this.mScene.attachChild(kotak_bg1);
		//Background Auto
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);

		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		// Speed factors of 0.1 for the sky, 3 for the clouds and 0 for the ground, so the clouds
		// scroll fastest and the ground stays still.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f, new Sprite(0, 0, this.langitRegion, vertexBufferObjectManager)));	
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3f, new Sprite(0, 0, this.awanRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, this.tanahRegion, vertexBufferObjectManager)));
		this.mScene.setBackground(autoParallaxBackground);

	}

	/**
	 * Shows the result screen. kalah true means the clock ran out, false means all nine pieces
	 * were placed. The fresh HUD removes the pieces and the countdown from view.
	 */
	private void GameOver(boolean kalah)
	{
		/*
		 * Menu Game Over
		 */
		hud = new HUD();

		// A full-screen black layer at 70% opacity dims the scene behind the result.
		Rectangle kotak_bg = new Rectangle(0,0,CAMERA_WIDTH,CAMERA_HEIGHT,getVertexBufferObjectManager());
		kotak_bg.setColor(Color.BLACK);

		kotak_bg.setAlpha(0.7f);
		hud.attachChild(kotak_bg);

		this.createMenuScene();
		// The menu becomes a child scene of the new HUD so its two buttons draw and take touches
		// above the overlay.
		hud.setChildScene(this.menuScene);
		IsRunning=false;

		if (!kalah)
		{
			selamat = new Text(400, 250,this.font, "SELAMAT",getVertexBufferObjectManager());
			// The text shrinks from ten times its size to normal while spinning once, both over
			// 0.7 seconds.
			selamat.registerEntityModifier(new ScaleModifier(0.7f, 10.0f,1f));
			selamat.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(selamat);

			kamu = new Text(310, 300,this.font, "KAMU BERHASIL !!",getVertexBufferObjectManager());
			kamu.registerEntityModifier(new ScaleModifier(0.7f, 10.0f,1f));
			kamu.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(kamu);

			senang = new Sprite(422, 10, this.wajahRegion, getVertexBufferObjectManager());
			hud.attachChild(senang); 

			berhasil.play();

		}
		else
		{
			//Jika GameNya kalah
			selamat = new Text(330, 250,this.font, "SAYANG SEKALI",getVertexBufferObjectManager());
			selamat.registerEntityModifier(new ScaleModifier(0.7f, 10.0f,1f));
			selamat.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(selamat);

			kamu = new Text(350, 300,this.font, "KAMU GAGAL !!",getVertexBufferObjectManager());
			kamu.registerEntityModifier(new ScaleModifier(0.7f, 10.0f,1f));
			kamu.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(kamu);

			senang = new Sprite(422, 10, this.wajah1Region, getVertexBufferObjectManager());
			hud.attachChild(senang); 

			gagal_.play();
		}

		mCamera.setHUD(hud);
	}

	/**
	 * Both buttons play the click sound, start the target activity and finish this one. Any other
	 * ID returns false, so the click is not consumed.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		switch(pMenuItem.getID())
		{
		case ULANG:
			tombol.play();
			// Restarts the round by launching a fresh Puzzle and finishing this one, so every
			// field and the clock start over.
			Intent ulang = new Intent(Puzzle.this, Puzzle.class);
			startActivity(ulang);

			finish();
			return true;
		case MENU:

			tombol.play();
			Intent menu = new Intent(Puzzle.this, Menu.class);
			startActivity(menu);

			finish();
			return true;
		default:
			return false;
		}
	}

	protected void createMenuScene() {
		// A new MenuScene is built on each call. GameOver calls it once per round.
		this.menuScene = new MenuScene(this.mCamera);
		final IMenuItem ulangMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ULANG, this.ulangRegion , this.getVertexBufferObjectManager()),1.1f,1);
		this.menuScene.addMenuItem(ulangMenuItem);

		final IMenuItem menuMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU, this.menuRegion , this.getVertexBufferObjectManager()),1.1f,1);
		this.menuScene.addMenuItem(menuMenuItem);

		this.menuScene.buildAnimations();
		// With the background off, the dark overlay and result text stay visible behind the
		// buttons.
		this.menuScene.setBackgroundEnabled(false);
		this.menuScene.setOnMenuItemClickListener(this);

		// Positions are set after buildAnimations, so these coordinates override the menu's own
		// layout: both buttons sit at y 500, side by side.
		ulangMenuItem.setPosition(350, 500);
		menuMenuItem.setPosition(540, 500);		

	}

	
	@Override
	public void onBackPressed(){
		// The back key leaves the round at once for Menu, and this activity is finished.
		tombol.play();
		Intent menu = new Intent(Puzzle.this,Menu.class);
		startActivity(menu);
		finish();
	}
	


	// The looping music pauses with the game and goes on when it resumes.
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		mMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		mMusic.resume();
	}
}
