/*
 * A nine-piece drag-and-drop picture puzzle screen built on AndEngine, with a countdown and a win
 * or loss overlay. onCreateEngineOptions fixes a 1024x600 landscape camera, onCreateResources
 * loads every texture, font, music track and sound, and onCreateScene builds the animated
 * background, nine faint target outlines on the right panel and nine draggable pieces on the HUD
 * over the left panel. A repeating one-second timer lowers durasi and checks hitung_benar, which
 * berhasil raises each time a piece is dropped close to its outline. The timer hands over to
 * GameOver exactly once, guarded by IsRunning. GameOver swaps in a new HUD with a menu, and its
 * items and the back button leave by starting another activity and finishing this one.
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
 * Implements the menu click listener so that createMenuScene can register this activity on the
 * end-of-game menu. Game state lives in fields shared by the scene timer, the piece touch handlers
 * and GameOver.
 */
public class puzzle5 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	Font font,font2;
	private HUD hud;
	private static final int CAMERA_WIDTH 	= 1024;
	private static final int CAMERA_HEIGHT 	= 600;
	private Camera mCamera;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	private Text waktu,nama,good,selamat,kamu,skor,skor_;
	/**
	 * Seconds left on the clock: starts at 200, drops by one per timer tick and by 10 on a wrong
	 * drop, and its value at a win becomes final_skor.
	 */
	int durasi;
	private BitmapTextureAtlas menuTexture,ulangTexture,narasiTexture,wajah1Texture,wajahTexture;
	private TextureRegion ulangRegion, menuRegion,narasiRegion,wajah1Region,wajahRegion;
	/**
	 * Menu item IDs that onMenuItemClicked switches on; MENU works out to 2.
	 */
	protected static final int ULANG = 1;
	protected static final int MENU = ULANG + 1;
	protected MenuScene menuScene;
	private Sprite narasi,senang;
	/**
	 * p1 to p9 are the translucent target outlines that the draggable pieces are compared against.
	 */
	private Sprite p1,p2,p3,p4,p5,p6,p7,p8,p9,p1_,p2_,p3_,p4_,p5_,p6_,p7_,p8_,p9_;
	private BitmapTextureAtlas p1Texture,p2Texture,p3Texture,p4Texture,p5Texture,p6Texture,p7Texture,p8Texture,p9Texture;
	private TextureRegion p1Region,p2Region,p3Region,p4Region,p5Region,p6Region,p7Region,p8Region,p9Region;
	/**
	 * Random start x of each draggable piece, kept distinct from one another within 20 to 300.
	 */
	private int posisiPuzzle1,posisiPuzzle2,posisiPuzzle3,posisiPuzzle4,posisiPuzzle5,posisiPuzzle6,posisiPuzzle7,posisiPuzzle8,posisiPuzzle9;
	private BitmapTextureAtlas awanTexture,langitTexture,tanahTexture;
	private TextureRegion awanRegion,langitRegion,tanahRegion;
	private BuildableBitmapTextureAtlas matahariTextureAtlas,burung1TextureAtlas,burung2TextureAtlas;
	private TiledTextureRegion matahariRegion,burung1Region,burung2Region;
	private Music mMusic,narator;
	private Sound tombol,gagal_,goood,bad,berhasil;
	private int final_skor;
	/**
	 * True from onCreateScene until GameOver runs, so the timer can end the game only once.
	 */
	protected boolean IsRunning;
	/**
	 * Count of pieces placed on their targets; 9 means the picture is complete.
	 */
	private int hitung_benar = 0;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// All positions in this class are in this fixed 1024x600 camera space;
		// FillResolutionPolicy stretches it to fill the screen.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.mCamera);
		// Sound and music are switched on here because onCreateResources asks the engine for its
		// sound and music managers.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		return engineOptions;
	}
	
	@Override
	protected void onSetContentView() {
		// The render surface is built by hand so that it can share a FrameLayout with a banner ad
		// instead of filling the window alone.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		
	final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
	final AdView adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
	adView.loadAd(new AdRequest());
	// The banner wraps its content and sits at the bottom centre of the frame.
	final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	final FrameLayout frameLayout = new FrameLayout(this);
	final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
	// The ad is added after the surface, so the frame draws it on top of the game.
	frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	frameLayout.addView(adView, adViewLayoutParams);
this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
	@Override
	public void onCreateResources() {
		// This base path applies to every createFromAsset call below, so each file name is read
		// from the gfx folder. Each atlas is sized to hold its one image at the given offset.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		narasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 44, 45);
		this.narasiRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.narasiTexture, this, "narasi.png", 0, 0);
		narasiTexture.load();
		
		ulangTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
		this.ulangRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ulangTexture, this, "ulang.png", 0, 0);
		ulangTexture.load();
		
		menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
		this.menuRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menu.png", 0, 0);
		menuTexture.load();
		
		p1Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p1Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p1Texture, this, "puzzle1e.png", 0, 0);
		p1Texture.load();
		
		p2Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p2Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p2Texture, this, "puzzle2e.png", 0, 0);
		p2Texture.load();
		
		p3Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p3Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p3Texture, this, "puzzle3e.png", 0, 0);
		p3Texture.load();
		
		p4Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p4Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p4Texture, this, "puzzle4e.png", 0, 0);
		p4Texture.load();
		
		p5Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p5Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p5Texture, this, "puzzle5e.png", 0, 0);
		p5Texture.load();
		
		p6Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p6Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p6Texture, this, "puzzle6e.png", 0, 0);
		p6Texture.load();

		p7Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p7Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p7Texture, this, "puzzle7e.png", 0, 0);
		p7Texture.load();
		
		p8Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p8Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p8Texture, this, "puzzle8e.png", 0, 0);
		p8Texture.load();

		p9Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p9Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p9Texture, this, "puzzle9e.png", 0, 0);
		p9Texture.load();
		
		awanTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 249);
		// The three background images are placed at x 1 inside atlases 1025 pixels wide.
		this.awanRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.awanTexture, this, "awan.png", 1, 0);
		awanTexture.load();
		
		langitTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 324);
		this.langitRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.langitTexture, this, "langit.png", 1, 0);
		langitTexture.load();
		
		tanahTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 600);
		this.tanahRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tanahTexture, this, "tanah.png", 1, 0);
		tanahTexture.load();
		
		// Buildable atlases pack tiled images; matahari is split into 2 columns and 1 row, giving
		// 2 animation frames, burung1 into 3 and burung2 into 2.
		this.matahariTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		this.matahariRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTextureAtlas, this, "matahari.png", 2, 1);

		try {
			// The atlas has to be built before it is loaded; the builder gets 0 border spacing, 0
			// source spacing and 1 pixel of source padding. If building fails the error is only
			// logged and the atlas is not loaded.
			this.matahariTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.matahariTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.burung1TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		this.burung1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung1TextureAtlas, this, "burung1.png", 3, 1);

		try {
			this.burung1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.burung1TextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		this.burung2TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		this.burung2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung2TextureAtlas, this, "burung2.png", 2, 1);

		try {
			this.burung2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.burung2TextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		FontFactory.setAssetBasePath("font/");
		// A 500x200 glyph texture for a size-50, anti-aliased, white font; it is used by every
		// Text in this class.
		font= FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 500, 200, TextureOptions.BILINEAR, this.getAssets(), "font.ttf", 50, true,Color.WHITE.getARGBPackedInt());
		font.load(); 

		MusicFactory.setAssetBasePath("mfx/"); 
		try {
			// Background music loops for the whole round, while the narration below plays once and
			// can be replayed from the narasi button. A failed load is only logged, and the field
			// stays null.
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "No Worry.mid");
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.narator = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "indikator puzzle.mp3");
			this.narator.setLooping(false);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		SoundFactory.setAssetBasePath("mfx/");
		try {
			// Short effects: tada for a correct drop, bad for a wrong one and tombol for button
			// presses.
			this.goood = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tada.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.bad = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "bad.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.tombol = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tombol.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		// Happy and sad faces that GameOver shows for a win or a loss.
		wajahTexture = new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
		this.wajahRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajahTexture, this, "senang.png", 0, 0);
		wajahTexture.load();
		
		wajah1Texture = new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
		this.wajah1Region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajah1Texture, this, "sedih.png", 0, 0);
		wajah1Texture.load();
		
		try {
			this.berhasil = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "berhasil.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.gagal_ = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gagal.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	@Override
	public Scene onCreateScene() {
		// The HUD receives the pieces and the clock, and it draws above mScene. GameOver later
		// replaces it with a new HUD.
		hud = new HUD();
		this.IsRunning = true;
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene();
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);
		tambahBackground();
		tambahTransparan();
		// Worked trace: the first tick shows 200 and leaves durasi at 199. The tick that shows 1
		// leaves durasi at 0, and the loss check on that same tick fires if fewer than 9 pieces
		// are placed. One more tick shows 0 and leaves durasi at -1, after which the guard stops
		// any further change.
		durasi = 200;
		waktu = new Text(800, 7, font, ""+durasi , getVertexBufferObjectManager());
		hud.attachChild(waktu);
		// The handler runs once per second. The win and loss checks come after the countdown step,
		// so both see the value that was just lowered.
		mScene.registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler) {
		            pTimerHandler.reset();
		            if (durasi>-1){
		            	waktu.setText(String.valueOf(durasi));
		            	durasi--;
		            }
		        // The wrong-drop penalty only applies when durasi is at least 12 (12 becomes 2),
		        // so durasi cannot jump past 0, and this exact comparison is always reached by the
		        // countdown.
		        if(durasi==0 && IsRunning && hitung_benar<9){
		        	GameOver(true);
		        }
		        
		        // On a win the score is the time left after this tick's decrement; for example, if
		        // the ninth piece lands while 151 is shown, final_skor becomes 150.
		        if(hitung_benar == 9 && IsRunning){
		        	final_skor = durasi;
		        	GameOver(false);
		        }
		        
		    }
		}));
		nama = new Text(50, 20, font, "             ", getVertexBufferObjectManager());
		hud.attachChild(nama);
		 
		// Replay button for the narration. It grows slightly while held, and returning true
		// consumes the touch.
		narasi = new Sprite(900, 10, narasiRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						setScale(1.1f);
						narator.play();
						
					break;
					case TouchEvent.ACTION_UP:
						setScale(1.0f);
					break;
				}
				return true;
			}
		};
		this.mScene.registerTouchArea(this.narasi);
		this.mScene.attachChild(this.narasi);
		// Narration and music start as soon as the scene is created, with the music kept at 10%
		// volume.
		narator.play();
		mMusic.play(); 
		mMusic.setVolume(0.1f);
		return this.mScene;
	}
	
	/**
	 * Adds one draggable piece to the HUD at (x, y); banding is its target outline. Each piece
	 * keeps its own geser flag, so with multitouch every piece tracks its own drag. On release,
	 * only the top-left corner is compared with banding's top-left corner.
	 */
	private void tambahObjek(final Sprite sprite, final Sprite banding,final float x, final float y,final TextureRegion textureRegion) {
		final Sprite piece = new Sprite(x, y, textureRegion, this.getVertexBufferObjectManager()) {
			boolean geser = false;
			@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							setScale(1.01f);
							// geser marks a drag that began on this piece, so a release that
							// started elsewhere is ignored.
							geser = true;
							break;
						case TouchEvent.ACTION_UP:
							if(geser){
								geser = false;
								setScale(1.00f);
						
								// dropped within 20px of its slot: lock it in place
								if (getX() >= banding.getX()-20 && getX() <= banding.getX()+20
										&& getY() >= banding.getY()-20 && getY() <= banding.getY()+20){
										// The piece is removed under the engine lock so that the
										// engine's update and draw do not work on the HUD while
										// its children and touch areas change.
										final Engine.EngineLock engineLock = mEngine.getEngineLock();
										engineLock.lock();
										hud.unregisterTouchArea(this);
										hud.detachChild(this);
										engineLock.unlock();
										
										// berhasil draws a copy at the exact target position, so a
										// drop that is up to 20 px off still ends up aligned.
										berhasil(this, banding.getX(), banding.getY(),textureRegion);
										
								} else {
									// Only a miss that was dropped at x 400 or more, over the
									// target panel, is punished: the piece plays the bad sound,
									// slides back to its start over half a second and costs time.
									// A miss left of 400 leaves the piece where it was dropped.
									if(getX()>=400){
										bad.play();
										this.registerEntityModifier(new MoveModifier(0.5f, getX(), x, getY(), y));
														if(durasi>=12){
											durasi-=10;}
									}
								}
						} 
							break;
						case TouchEvent.ACTION_MOVE:
							if(geser){
								// Centres the piece under the finger rather than keeping the
								// offset where it was grabbed.
								setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
							}
							break;
					}
				return true;
			}
		};
		hud.registerTouchArea(piece);
		// Entrance animation: over one second each piece spins a full turn while dropping from y
		// -200 to its start y.
		piece.registerEntityModifier(new RotationModifier(1, 0, 360));
		piece.registerEntityModifier(new MoveYModifier(1, -200, y));
		hud.attachChild(piece);
		// Setting the same HUD again on every call has no further effect once it is set.
		mCamera.setHUD(hud);
	}
	

	private void tambahTransparan(){
        // Target outlines at 30% alpha on mScene, below the HUD, so the pieces pass over them.
        // Their coordinates are fixed and are the ones the drop test checks against.
        p1 = new Sprite(490, 50, p1Region, this.getVertexBufferObjectManager());
       p1.setAlpha(0.3f);
       mScene.attachChild(p1);
       
       p2 = new Sprite(607, 53, p2Region, this.getVertexBufferObjectManager());
       p2.setAlpha(0.3f);
       mScene.attachChild(p2);
       
       p3 = new Sprite(809, 53, p3Region, this.getVertexBufferObjectManager());
       p3.setAlpha(0.3f);
       mScene.attachChild(p3);

       p4 = new Sprite(490, 213, p4Region, this.getVertexBufferObjectManager());
       p4.setAlpha(0.3f);
       mScene.attachChild(p4);

       p5 = new Sprite(650, 213, p5Region, this.getVertexBufferObjectManager());
       p5.setAlpha(0.3f);
       mScene.attachChild(p5);
       
       p6 = new Sprite(770, 213, p6Region, this.getVertexBufferObjectManager());
       p6.setAlpha(0.3f);
       mScene.attachChild(p6);
       
       p7 = new Sprite(490, 330, p7Region, this.getVertexBufferObjectManager());
       p7.setAlpha(0.3f);
       mScene.attachChild(p7);
       
       p8 = new Sprite(650, 370, p8Region, this.getVertexBufferObjectManager());
       p8.setAlpha(0.3f);
       mScene.attachChild(p8);
       
       p9 = new Sprite(768, 370, p9Region, this.getVertexBufferObjectManager());
       p9.setAlpha(0.3f);
       mScene.attachChild(p9);
       
       // Rejection sampling: r.nextInt(281) + 20 gives 20 to 300 inclusive (0 maps to 20, 280 to
       // 300), and each new value is redrawn until it differs from all earlier ones. With 281
       // possible values and 9 draws, the loops end quickly.
       int min = 20; int max = 300; 
       Random r = new Random();
       posisiPuzzle1 = r.nextInt(max - min + 1) + min;
       posisiPuzzle2 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle2==posisiPuzzle1){
    	   posisiPuzzle2 = r.nextInt(max - min + 1) + min;
       }
       
       posisiPuzzle3 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle3==posisiPuzzle1 || posisiPuzzle3 == posisiPuzzle2){
    	   posisiPuzzle3 = r.nextInt(max - min + 1) + min;
       }
       
       posisiPuzzle4 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle4==posisiPuzzle1 || posisiPuzzle4 == posisiPuzzle2 || posisiPuzzle4 == posisiPuzzle3){
    	   posisiPuzzle4 = r.nextInt(max - min + 1) + min;
       }
       
       posisiPuzzle5 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle5==posisiPuzzle1 || posisiPuzzle5 == posisiPuzzle2 || posisiPuzzle5 == posisiPuzzle3 || posisiPuzzle5 == posisiPuzzle4){
    	   posisiPuzzle5 = r.nextInt(max - min + 1) + min;
       }
       
       posisiPuzzle6 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle6==posisiPuzzle1 || posisiPuzzle6 == posisiPuzzle2 || posisiPuzzle6 == posisiPuzzle3 || posisiPuzzle6 == posisiPuzzle4 || posisiPuzzle6 == posisiPuzzle5){
    	   posisiPuzzle6 = r.nextInt(max - min + 1) + min;
       }
       
       posisiPuzzle7 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle7==posisiPuzzle1 || posisiPuzzle7 == posisiPuzzle2 || posisiPuzzle7 == posisiPuzzle3 || posisiPuzzle7 == posisiPuzzle4 || posisiPuzzle7 == posisiPuzzle5 || posisiPuzzle7 == posisiPuzzle6){
    	   posisiPuzzle7 = r.nextInt(max - min + 1) + min;
       }
       
       posisiPuzzle8 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle8==posisiPuzzle1 || posisiPuzzle8 == posisiPuzzle2 || posisiPuzzle8 == posisiPuzzle3 || posisiPuzzle8 == posisiPuzzle4 || posisiPuzzle8 == posisiPuzzle5 || posisiPuzzle8 == posisiPuzzle6 || posisiPuzzle8 == posisiPuzzle7){
    	   posisiPuzzle8 = r.nextInt(max - min + 1) + min;
       }
       
       posisiPuzzle9 = r.nextInt(max - min + 1) + min;
       while(posisiPuzzle9==posisiPuzzle1 || posisiPuzzle9 == posisiPuzzle2 || posisiPuzzle9 == posisiPuzzle3 || posisiPuzzle9 == posisiPuzzle4 || posisiPuzzle9 == posisiPuzzle5 || posisiPuzzle9 == posisiPuzzle6 || posisiPuzzle9 == posisiPuzzle7 || posisiPuzzle9 == posisiPuzzle8) {
    	   posisiPuzzle9 = r.nextInt(max - min + 1) + min;
       }
       
       // Each piece gets its random x and a fixed start y; pieces are 250 px wide, so they can
       // reach past the left panel's right edge.
       tambahObjek(p2_,p2,posisiPuzzle2, 20, p2Region);
       tambahObjek(p3_,p3,posisiPuzzle3, 100, p3Region);
       tambahObjek(p4_,p4,posisiPuzzle4, 200, p4Region);
       tambahObjek(p5_,p5,posisiPuzzle5, 50, p5Region);
       tambahObjek(p6_,p6,posisiPuzzle6, 250, p6Region);
       tambahObjek(p7_,p7,posisiPuzzle7, 300, p7Region);
       tambahObjek(p8_,p8,posisiPuzzle8, 100, p8Region);
       tambahObjek(p9_,p9,posisiPuzzle9, 300, p9Region);
       // Piece 1 spawns at its own random x. Because it is created last, it is drawn above the
       // others.
       tambahObjek(p1_,p1,posisiPuzzle1, 20, p1Region);
       
	}
	/**
	 * Records one correct placement for the timer's win check, plays the success sound and leaves
	 * a permanent, fully opaque copy of the piece on mScene, where it cannot be touched again. It
	 * also adds a "GOOD !" label that rises 200 px over 1.2 seconds from the drop point.
	 */
	private void berhasil(final Sprite sprite,float x,float y,TextureRegion textureRegion) {
    		hitung_benar++;
    			goood.play();
    			
    			 // The sprite argument is not read; the copy is built from textureRegion at the
    			 // target's coordinates.
    			 final Sprite placed = new Sprite(x,y, textureRegion, this.getVertexBufferObjectManager());
    			 mScene.attachChild(placed);
    			 good=new Text(x, y, font, "GOOD !", this.getVertexBufferObjectManager());
    			 good.registerEntityModifier(new MoveModifier(1.2f,x, x, y, y-200));
    			 mScene.attachChild(good);
    			 // A one-shot timer, with no repeat flag, that removes this label after it has
    			 // floated for about a second, even if good holds a newer one by then.
    			 final Text goodText = good;
    			 mScene.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
    				    @Override
    				    public void onTimePassed(final TimerHandler pTimerHandler) {
    				    	mScene.detachChild(goodText);
    				    }
    				    
    				}));
   
	}
	
	/**
	 * Builds the decorative layers behind the game: a slowly drifting animated sun, three birds,
	 * two translucent panels and a parallax sky.
	 */
	private void tambahBackground(){

		final AnimatedSprite matahari = new AnimatedSprite(400,30, this.matahariRegion, this.getVertexBufferObjectManager());
		// The sun moves from x 400 to 1100 over 1000 seconds while switching frames every 300 ms.
		matahari.registerEntityModifier(new MoveModifier(1000,400,1100,30,30));
		matahari.animate(300);
		mScene.attachChild(matahari);
		
		final AnimatedSprite burung1 = new AnimatedSprite(400,30, this.burung1Region, this.getVertexBufferObjectManager());
		// Both flying birds use burung1's frames at 20% scale, mirrored, and cross at y 160. One
		// takes 60 seconds and the other 120, so they spread apart.
		burung1.registerEntityModifier(new MoveModifier(60,300,1100,160,160));
		burung1.animate(100);
		burung1.setScale(0.2f);
		burung1.setFlippedHorizontal(true);
		mScene.attachChild(burung1);
		
		final AnimatedSprite burung3 = new AnimatedSprite(200,10, this.burung1Region, this.getVertexBufferObjectManager());
		burung3.registerEntityModifier(new MoveModifier(120,200,1100,160,160));
		burung3.animate(100);
		burung3.setScale(0.2f);
		burung3.setFlippedHorizontal(true);
		mScene.attachChild(burung3);
		
		final AnimatedSprite burung2 = new AnimatedSprite(100,50, this.burung2Region, this.getVertexBufferObjectManager());
		// This bird never moves; it only changes frame every 4 seconds.
		burung2.animate(4000);
		burung2.setScale(0.5f);
		mScene.attachChild(burung2);
		
		// Left panel from x 40 to 440, where the pieces start.
		final Rectangle kotak = new Rectangle(40, 20, 400, 560, this.getVertexBufferObjectManager());
		kotak.setColor(Color.BLACK);
		kotak.setAlpha(0.6f);
		mScene.attachChild(kotak);
		
		// Right panel from x 450 to 1010, holding the target outlines. The x 400 test in
		// tambahObjek falls near this boundary.
		final Rectangle kotak2 = new Rectangle(450, 20, 560, 560, this.getVertexBufferObjectManager());
		kotak2.setColor(Color.BLUE);
		kotak2.setAlpha(0.6f);
		mScene.attachChild(kotak2);
		
		        // The auto parallax scrolls at 5 units per second. Each layer multiplies that rate
		        // by its factor: the sky moves at 0.1, the clouds at 3.0 and the ground at 0, so
		        // the ground stays still.
		        final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		        final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		        
		        
		        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f, new Sprite(0, 0, langitRegion, vertexBufferObjectManager)));
		        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, new Sprite(0, 0, awanRegion, vertexBufferObjectManager)));
		        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, tanahRegion, vertexBufferObjectManager)));
        
       
        this.mScene.setBackground(autoParallaxBackground);
        
        
	}

	
	/**
	 * Builds a new two-button menu each time it is called; GameOver calls it once per finished
	 * round.
	 */
	protected void createMenuScene() {
		this.menuScene = new MenuScene(this.mCamera);

		final IMenuItem ulangMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ULANG, ulangRegion, this.getVertexBufferObjectManager()), 1.1f, 1.0f);
		menuScene.addMenuItem(ulangMenuItem);

		final IMenuItem menuMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU, menuRegion, this.getVertexBufferObjectManager()), 1.1f, 1.0f);
		menuScene.addMenuItem(menuMenuItem);

		// The positions are set after buildAnimations so that the layout that call applies does
		// not override them.
		this.menuScene.buildAnimations();
		// With its background off, the menu leaves the dark overlay and the result text underneath
		// visible.
		this.menuScene.setBackgroundEnabled(false);

		this.menuScene.setOnMenuItemClickListener(this);
		
		ulangMenuItem.setPosition(350, 500);
		menuMenuItem.setPosition(540, 500);
		
	}
	
	
	private void GameOver( boolean gagal){
		
		// A fresh HUD replaces the one holding any unplaced pieces and the clock, so they
		// disappear when it is installed at the end of this method.
		hud = new HUD();
		Rectangle kotak_bg = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.getVertexBufferObjectManager());
		kotak_bg.setColor(Color.BLACK);
		kotak_bg.setAlpha(0.7f);
		hud.attachChild(kotak_bg);
		createMenuScene();
		// The menu is attached as the HUD's child scene, so its buttons receive the touches.
		hud.setChildScene(menuScene);
		// Clearing this stops the timer's win and loss checks from calling GameOver again.
		IsRunning = false;
		
// gagal is false for a win (all 9 placed) and true for a loss (time ran out).
if(gagal==false){
	
	        selamat= new Text(400,250,font,"SELAMAT",this.getVertexBufferObjectManager());
	        // Each line of text shrinks from ten times its size to normal while spinning one full
	        // turn over 0.7 seconds.
	        selamat.registerEntityModifier(new ScaleModifier(0.7f,10,1));
	        selamat.registerEntityModifier(new RotationModifier(0.7f,0,360));
	        hud.attachChild(selamat);
	        
	        kamu= new Text(310,300,font,"KAMU BERHASIL !!",this.getVertexBufferObjectManager());
	        kamu.registerEntityModifier(new ScaleModifier(0.7f,10,1));
	        kamu.registerEntityModifier(new RotationModifier(0.7f,0,360));
	        hud.attachChild(kamu);

	        senang= new Sprite(422,10, wajahRegion, this.getVertexBufferObjectManager());
			hud.attachChild(senang);
	        berhasil.play();
	        

} else {

	  selamat= new Text(330,250,font,"SAYANG SEKALI",this.getVertexBufferObjectManager());
      selamat.registerEntityModifier(new ScaleModifier(0.7f,10,1));
      selamat.registerEntityModifier(new RotationModifier(0.7f,0,360));
      hud.attachChild(selamat);
      
      kamu= new Text(350,300,font,"KAMU GAGAL !!",this.getVertexBufferObjectManager());
      kamu.registerEntityModifier(new ScaleModifier(0.7f,10,1));
      kamu.registerEntityModifier(new RotationModifier(0.7f,0,360));
      hud.attachChild(kamu);
      
      // The loss branch reuses the senang field for the sad face.
      senang= new Sprite(422,10, wajah1Region, this.getVertexBufferObjectManager());
		hud.attachChild(senang);
      gagal_.play();


}

// Installs the result HUD, which makes the overlay, text and menu visible.
mCamera.setHUD(hud);
		
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		switch(pMenuItem.getID()) {
			case ULANG:
				tombol.play();
				 // Starting this puzzle anew and finishing this one means the back button
				 // cannot return to a finished round.
				 final Intent ulang = new Intent(this, puzzle5.class);
			        startActivity(ulang);
			        finish();
				return true;
				
			// Leaves for the Menu activity and finishes this one, so the game cannot be returned
			// to.
			case MENU:
				tombol.play();
				 final Intent menu = new Intent(this, Menu.class);
			        startActivity(menu);
			        finish();
				return true;
		
			default:
				// Returning false reports that the click was not handled for any other ID.
				return false;
		}
	}
	

	
	@Override
	public void onBackPressed() {
		// Instead of the default back behaviour, back always plays the button sound, opens Menu
		// and finishes this activity, even in the middle of a round.
		tombol.play();
		 final Intent menu = new Intent(this, Menu.class);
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
