/*
 * Runs a timed nine-piece jigsaw round in an AndEngine activity. The scene gets an animated
 * backdrop, two tinted panels and nine faint target slots on the right, while nine draggable
 * pieces drop into the left panel at distinct random x positions. A piece released within 20
 * pixels of its slot is swapped for a fixed copy and counted; a wrong drop on the right side sends
 * it back and costs time. A repeating one-second timer counts down from 200 and ends the round,
 * won once nine pieces are placed or lost at zero. GameOver then installs a fresh HUD with a
 * result screen and a retry/menu MenuScene. The engine calls onCreateEngineOptions,
 * onSetContentView, onCreateResources and onCreateScene in that order, so every texture, font and
 * sound field is filled before the scene code reads it.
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

public class puzzle3 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	/**
	 * Fixed camera size in world units; every hard-coded position below is in these units, and
	 * FillResolutionPolicy stretches them to the device screen.
	 */
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 600;
	private Camera mCamera;
	private Scene mScene;
	private HUD hud;
	private PhysicsWorld mPhysicsWorld;
	private Music mMusic, narator;
	private Sound goood, bad, berhasil, gagal_;
	/**
	 * True from onCreateScene until GameOver clears it; the timer checks it so the end screen is
	 * built only once.
	 */
	protected boolean IsRunning;
	
	private TextureRegion menuRegion, ulangRegion;
	protected MenuScene menuScene;
	private BitmapTextureAtlas menuTexture, ulangTexture;
	/**
	 * Menu item IDs passed to the SpriteMenuItems in createMenuScene and matched in
	 * onMenuItemClicked.
	 */
	protected static final int ULANG = 1;
	protected static final int MENU = 2;
	
	private BitmapTextureAtlas wajahTexture, wajah1Texture;
	private TextureRegion wajahRegion, wajah1Region;
	
	/**
	 * Seconds left in the round. The timer lowers it by one per tick, a wrong drop lowers it by
	 * 10, and on a win its value becomes the score.
	 */
	int durasi;
	private Sound tombol;
		
	private BitmapTextureAtlas p1Texture, p2Texture, p3Texture, p4Texture, p5Texture, p6Texture, p7Texture, p8Texture, p9Texture;
	/**
	 * Each region is used three times: for the faint slot, for the draggable piece, and for the
	 * fixed copy drawn when the piece is placed.
	 */
	private TextureRegion p1Region, p2Region, p3Region, p4Region, p5Region, p6Region, p7Region, p8Region, p9Region;
	
	private BuildableBitmapTextureAtlas matahariTextureAtlas, burung1TextureAtlas, burung2TextureAtlas;
	private BitmapTextureAtlas langitTexture, awanTexture, tanahTexture;
	private TiledTextureRegion matahariRegion, burung1Region, burung2Region;
	private TextureRegion langitRegion, awanRegion, tanahRegion;
	
	private BitmapTextureAtlas narasiTexture;
	private TextureRegion narasiRegion;
	private Sprite narasi, senang;
	
	Font font, font2;
	private Text nama, waktu, good, skor, skor_, kamu, selamat;
	
	/**
	 * Starting x of each draggable piece, chosen in tambahTransparan; all nine differ.
	 */
	private int xAcakP1, xAcakP2, xAcakP3, xAcakP4, xAcakP5, xAcakP6, xAcakP7, xAcakP8, xAcakP9;	
	/**
	 * hitung_benar goes from 0 to 9, one step per correct placement in berhasil; the timer
	 * compares it with 9.
	 */
	private int hitung_benar = 0, final_skor;
	
	/**
	 * p1 to p9 are the faint slot sprites in the scene; a piece is matched against its slot's
	 * top-left corner.
	 */
	private Sprite p1, p2, p4, p3, p6, p5, p7, p8, p9, p1_, p2_, p4_, p3_, p6_, p5_, p7_, p8_, p9_;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera sits at the origin and is never moved here, so HUD and scene coordinates
		// coincide, which the drop test in tambahObjek relies on.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.mCamera);
		// Both SoundFactory and MusicFactory are used below, so sound and music must be enabled
		// before the engine is created.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}
	
	@Override
	protected void onSetContentView()
	{	      
        // Builds the content view by hand so a banner ad can be layered over the game surface
        // instead of using the default full-screen view.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        // Reuses the engine's own surface layout parameters so the game view keeps its normal size
        // inside the FrameLayout.
        final FrameLayout.LayoutParams super_autoLayoutLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());
        final AdView adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(new AdRequest());
        final FrameLayout.LayoutParams autoLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT , Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        final FrameLayout autoLayout =new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);        
        
        // The surface is added before the ad, so the ad is drawn above it, anchored bottom centre
        // by its gravity.
        autoLayout.addView(this.mRenderSurfaceView, super_autoLayoutLayoutParams);
        autoLayout.addView(adView, autoLayoutLayoutParams);
        this.setContentView(autoLayout, frameLayoutLayoutParams);
	}

	@Override
	public void onCreateResources() {
		// The base path must be set before the createFromAsset calls, since each image name below
		// is resolved under it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
        this.narasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 44, 45);
        this.narasiRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.narasiTexture, this, "narasi.png", 0, 0);
        this.narasiTexture.load();
		
        this.ulangTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
        this.ulangRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ulangTexture, this, "ulang.png", 0, 0);
        this.ulangTexture.load();

        this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
        this.menuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menu.png", 0, 0);
        this.menuTexture.load();
        
        // Each piece gets its own 250 by 210 atlas with the image at 0,0, loaded at once so the
        // region can be drawn.
        this.p1Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p1Texture, this, "puzzle1c.png", 0, 0);
        this.p1Texture.load();
        this.p2Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p2Texture, this, "puzzle2c.png", 0, 0);
        this.p2Texture.load();        
        this.p3Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p3Texture, this, "puzzle3c.png", 0, 0);
        this.p3Texture.load();
        this.p4Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p4Texture, this, "puzzle4c.png", 0, 0);
        this.p4Texture.load();
        this.p5Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p5Texture, this, "puzzle5c.png", 0, 0);
        this.p5Texture.load();
        this.p6Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p6Texture, this, "puzzle6c.png", 0, 0);
        this.p6Texture.load();
        this.p7Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p7Texture, this, "puzzle7c.png", 0, 0);
        this.p7Texture.load();
        this.p8Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p8Texture, this, "puzzle8c.png", 0, 0);
        this.p8Texture.load();
        this.p9Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
        this.p9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p9Texture, this, "puzzle9c.png", 0, 0);
        this.p9Texture.load();
        
        // The three backdrop layers are placed one pixel in from the left edge of 1025-wide
        // atlases.
        this.awanTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 249);
        this.awanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.awanTexture, this, "awan.png", 1,0);
        this.awanTexture.load();
    	this.langitTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 324);
        this.langitRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.langitTexture, this, "langit.png", 1,0);
        this.langitTexture.load();
    	this.tanahTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 600);
        this.tanahRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tanahTexture, this, "tanah.png", 1,0);
        this.tanahTexture.load();
    	
        // Buildable atlases take the region first and are then packed by build; on a build failure
        // the error is only logged and load is skipped.
        this.matahariTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
		// The column and row counts split each image into animation frames: two for matahari,
		// three for burung1, two for burung2.
		this.matahariRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTextureAtlas, this, "matahari.png", 2, 1);
		try {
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
        // One white antialiased font of size 50 in a 500 by 200 atlas serves every Text in this
        // activity.
        this.font = FontFactory.createFromAsset(getFontManager(), this.getTextureManager(), 500, 200, TextureOptions.BILINEAR, getAssets(), "font.ttf", 50, true, android.graphics.Color.WHITE);
        this.font.load();
        
        MusicFactory.setAssetBasePath("mfx/");
			try {
				// Background music loops; the narration below plays once per call, at scene start
				// and on each tap of the narasi icon.
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),this, "No Worry.mid");
				this.mMusic.setLooping(true);
			} catch (final IOException e) {
				Debug.e(e);
			}
		try {
			this.narator = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),this, "indikator puzzle.mp3");
			this.narator.setLooping(false);
		} catch (final IOException e) {
			Debug.e(e);
		}	
		
        SoundFactory.setAssetBasePath("mfx/");
        // Each sound is loaded in its own try block, so one missing file only logs and leaves that
        // field unset without stopping the others.
        try {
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
        
        // Face images for the end screen: wajahRegion after a win and wajah1Region after a loss.
        this.wajahTexture = new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
        this.wajahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajahTexture, this, "senang.png", 0, 0);
        this.wajahTexture.load();
        this.wajah1Texture = new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
        this.wajah1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajah1Texture, this, "sedih.png", 0, 0);
        this.wajah1Texture.load();
        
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
		this.hud = new HUD();
		IsRunning=true;
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.mScene = new Scene();
		// A fixed-step world with zero gravity, stepped 30 times per second as an update handler
		// of the scene.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);
		
		// Order matters for drawing: the backdrop sprites and dark panels are attached first, so
		// the slots added next sit above them.
		tambahBackground();
		tambahTransparan();

		// With 200 at start, a round lasts at most about 200 ticks, minus 10 for each penalty.
		this.durasi = 200;
		this.waktu = new Text(800,  7, this.font, "" + durasi, this.getVertexBufferObjectManager());	
		this.hud.attachChild(this.waktu);	
		//waktu
		final TimerHandler timeHandler = new TimerHandler(1, true, new ITimerCallback() 
	    {  
				@Override
	            public void onTimePassed(final TimerHandler pTimerHandler)
	            {
	                pTimerHandler.reset();
	                // Each tick shows the current value and then lowers it. Trace: the first tick
	                // shows 200 and leaves 199; the tick that shows 1 leaves 0, and the check
	                // below ends the round. Penalties only apply at 12 or more and leave at least
	                // 2, so the count always passes through 0 and the loss check cannot be
	                // skipped.
	                if (durasi > -1) {
		                waktu.setText(String.valueOf(durasi));
		                durasi--;
	                }
	                // GameOver clears IsRunning, so the loss is reported once even though the
	                // timer keeps ticking afterwards.
	                if (durasi==0&&IsRunning==true&&hitung_benar<9){
        				GameOver(true);
        			}
	                // Nine correct drops means every piece is placed. The remaining seconds become
	                // the final score; the loss check above skips a completed puzzle, so it is won
	                // even on the tick that reaches 0.
	                if (hitung_benar==9&&IsRunning==true){ 
        				final_skor=durasi;
        				GameOver(false);
	                }
       			}   
	    });
	    // Registered on the scene, so it ticks with scene updates on the engine's update thread.
	    this.mScene.registerUpdateHandler(timeHandler);

		//tampilan nama
		nama = new Text(50, 20, this.font, "             ", this.getVertexBufferObjectManager());	
			this.hud.attachChild(nama);
			//narasi
		narasi = new Sprite(900, 10, this.narasiRegion, this.getVertexBufferObjectManager()){
			    	@Override
		            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		            {
		                    switch(pSceneTouchEvent.getAction())
		                    {
		                            case TouchEvent.ACTION_DOWN:
		                                    this.setScale(1.1f);
		                                    narator.play();
		                                 break;
		                            case TouchEvent.ACTION_UP:
		                                    this.setScale(1);
		                                    break;
                                    default:
                                    	break;
		                    }
		                    return true;
		            }
		    };

		    this.mScene.registerTouchArea(narasi);
		    this.mScene.attachChild(narasi);
		    // The narration plays once as soon as the scene is built, before any tap.
		    narator.play();

		    this.mMusic.play();
			// The looping music is kept quiet so the narration and effect sounds can be heard over
			// it.
			this.mMusic.setVolume(0.1f);
			
		return this.mScene;
	}
	
	//pembuatan objek
	private void tambahObjek( Sprite piece, final Sprite p_, final float x_P, final float y_P, final TextureRegion region){
		// Creates one draggable piece in the HUD that starts at (x_P, y_P) with the given image;
		// p_ is the slot it has to reach.
		piece = new Sprite(x_P,  y_P, region, this.getVertexBufferObjectManager()){
				// Set only between a touch-down on this piece and its release, so move and up
				// events that did not start on it are ignored.
				boolean geser = false;
			    @Override
		            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		            {
		                    switch(pSceneTouchEvent.getAction())
		                    {
		                            case TouchEvent.ACTION_DOWN:
		                                    this.setScale(1.01f);
		                                    this.geser = true;
		                                    break;
		                            case TouchEvent.ACTION_UP:
		                            	if(this.geser){
		                                    this.geser = false;
		                                    this.setScale(1);
		                                    // The drop counts when the piece's top-left corner is
		                                    // within 20 units of the slot's on both axes. Example:
		                                    // for the slot at (650, 213), releases with x from 630
		                                    // to 670 and y from 193 to 233 succeed.
		                                    if (this.getX() >= p_.getX()-20 && this.getX() <= p_.getX()+20
		                                    		&& this.getY() >= p_.getY()-20 && this.getY() <= p_.getY()+20){
		                                            // The engine lock keeps the update and draw pass
		                                            // from running over the HUD while this piece is
		                                            // removed from it and stops taking touches.
		                                            final Engine.EngineLock engineLock = mEngine.getEngineLock();
		                                            engineLock.lock();
		                                    	    hud.unregisterTouchArea(this);
		                                        	hud.detachChild(this);                                        	
		                                            engineLock.unlock();
		                                            // The removed piece is replaced by a fixed copy set
		                                            // exactly on the slot, so near misses inside the
		                                            // tolerance still line up.
		                                            berhasil(this, p_.getX(), p_.getY(), region);
		                                    }
		                                    else
		                                    	if (this.getX() >= 400){
		                                    	bad.play();
		                                    	// A wrong drop on the right side slides the piece
		                                    	// back to its start over half a second.
		                                    	registerEntityModifier( new MoveModifier( .5f, getX(), x_P, getY(), y_P ) );
		                                    	// The 10-second penalty applies only with 12 or more
		                                    	// seconds left. Example: 15 becomes 5, while 11
		                                    	// stays 11.
		                                    	if(durasi>=12)
		                                    		durasi-=10;
		                                    	}
		                            	}
		                                    break;         
		                            case TouchEvent.ACTION_MOVE:
		                            	 if(this.geser == true){
		                                           // Centres the piece under the finger, using half its
		                                           // width and height.
		                                           this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
		                            	 }                 
		                            default: break;
		                    }
		                    return true;
		            }
		    };
		    // The touch area is registered on the HUD, so the piece is dragged in camera space
		    // above the scene.
		    this.hud.registerTouchArea(piece);
		    // On entry each piece turns once and falls from y = -200 to its start y, both over one
		    // second.
		    piece.registerEntityModifier(new RotationModifier(1, 0, 360));
		    piece.registerEntityModifier(new MoveYModifier(1, -200, y_P));
			this.hud.attachChild(piece);
			// Sets the same HUD on the camera for every piece; this is the HUD that GameOver later
			// replaces.
			this.mCamera.setHUD(hud);	
	}	
	//pembuatan objek transparan
	private void tambahTransparan(){
		// The nine slots form the full picture at 30 percent opacity inside the right panel, at
		// fixed positions.
		this.p1 = new Sprite(490, 50, this.p1Region , this.getVertexBufferObjectManager());
		this.p1.setAlpha(0.3f);
		this.mScene.attachChild(p1);
		this.p2 = new Sprite(607, 53, this.p2Region , this.getVertexBufferObjectManager());
		this.p2.setAlpha(0.3f);
		this.mScene.attachChild(p2);	
		this.p3 = new Sprite(809, 53, this.p3Region , this.getVertexBufferObjectManager());
		this.p3.setAlpha(0.3f);
		this.mScene.attachChild(p3);	
		this.p4 = new Sprite(490, 213, this.p4Region , this.getVertexBufferObjectManager());
		this.p4.setAlpha(0.3f);
		this.mScene.attachChild(p4);	
		this.p5 = new Sprite(650, 213, this.p5Region , this.getVertexBufferObjectManager());
		this.p5.setAlpha(0.3f);
		this.mScene.attachChild(p5);	
		this.p6 = new Sprite(770, 213, this.p6Region , this.getVertexBufferObjectManager());
		this.p6.setAlpha(0.3f);
		this.mScene.attachChild(p6);	
		this.p7 = new Sprite(490, 330, this.p7Region , this.getVertexBufferObjectManager());
		this.p7.setAlpha(0.3f);
		this.mScene.attachChild(p7);	
		this.p8 = new Sprite(650, 370, this.p8Region , this.getVertexBufferObjectManager());
		this.p8.setAlpha(0.3f);
		this.mScene.attachChild(p8);	
		this.p9 = new Sprite(768, 370, this.p9Region , this.getVertexBufferObjectManager());
		this.p9.setAlpha(0.3f);
		this.mScene.attachChild(p9);	
		
		// nextInt(281) gives 0 to 280, so each start x lies between 20 and 300.
		final int min = 20;
	    Random r = new Random();
	    
	    xAcakP1 = r.nextInt(281)+min;
	    xAcakP2 = r.nextInt(281)+min;
	    
	    // Each new value is drawn again until it differs from every earlier one, so the nine start
	    // x values are distinct; with 281 choices the redraws end quickly.
	    while (xAcakP2==xAcakP1)
	    	xAcakP2 = r.nextInt(281)+min;
	    
	    xAcakP3 = r.nextInt(281)+min;
	    
	    while (xAcakP3==xAcakP1||xAcakP3==xAcakP2)
	    	xAcakP3 = r.nextInt(281)+min;
	    
	    xAcakP4 = r.nextInt(281)+min;
	    
	    while (xAcakP4==xAcakP1||xAcakP4==xAcakP2||xAcakP4==xAcakP3)
	    	xAcakP4 = r.nextInt(281)+min;
	    
	    xAcakP5 = r.nextInt(281)+min;
	    
	    while (xAcakP5==xAcakP1||xAcakP5==xAcakP2||xAcakP5==xAcakP3||xAcakP5==xAcakP4)
	    	xAcakP5 = r.nextInt(281)+min;
	    
	    xAcakP6 = r.nextInt(281)+min;
	    
	    while (xAcakP6==xAcakP1||xAcakP6==xAcakP2||xAcakP6==xAcakP3||xAcakP6==xAcakP4||xAcakP6==xAcakP5)
	    	xAcakP6 = r.nextInt(281)+min;
	    
	    xAcakP7 = r.nextInt(281)+min;
	    
	    while (xAcakP7==xAcakP1||xAcakP7==xAcakP2||xAcakP7==xAcakP3||xAcakP7==xAcakP4||xAcakP7==xAcakP5||xAcakP7==xAcakP6)
	    	xAcakP7 = r.nextInt(281)+min;
	    
	    xAcakP8 = r.nextInt(281)+min;
	    
	    while (xAcakP8==xAcakP1||xAcakP8==xAcakP2||xAcakP8==xAcakP3||xAcakP8==xAcakP4||xAcakP8==xAcakP5||xAcakP8==xAcakP6||xAcakP8==xAcakP7)
	    	xAcakP8 = r.nextInt(281)+min;
	    
	    xAcakP9 = r.nextInt(281)+min;
	    
	    while (xAcakP9==xAcakP1||xAcakP9==xAcakP2||xAcakP9==xAcakP3||xAcakP9==xAcakP4||xAcakP9==xAcakP5||xAcakP9==xAcakP6||xAcakP9==xAcakP7||xAcakP9==xAcakP8)
	    	xAcakP9 = r.nextInt(281)+min;
		
	    // p1 is added last. Pieces added later sit on top in the HUD, so p1 is drawn above the
	    // rest.
	    tambahObjek(p2_, p2, xAcakP2,  20f, p2Region);
	    tambahObjek(p3_, p3, xAcakP3,  100f, p3Region);
	    tambahObjek(p4_, p4, xAcakP4,  200f, p4Region);
	    tambahObjek(p5_, p5, xAcakP5,  50f, p5Region);
	    tambahObjek(p6_, p6, xAcakP6,  250f, p6Region);
	    tambahObjek(p7_, p7, xAcakP7,  300f, p7Region);
	    tambahObjek(p8_, p8, xAcakP8,  100f, p8Region);
	    tambahObjek(p9_, p9, xAcakP9,  300f, p9Region);
	    tambahObjek(p1_, p1, xAcakP1, 20f, p1Region);
	}
	
	/**
	 * Handles a correct drop: it counts the piece, plays the success sound, draws the fixed copy
	 * at (x_, y_) in the scene and shows a short floating GOOD text.
	 */
	private void berhasil(final Sprite p_, float x_, float y_, final TextureRegion region){
			// The timer reads this count on its next tick, so a win is detected up to a second
			// after the ninth drop.
			hitung_benar+=1;
			goood.play();
	    	final Sprite dalam = new Sprite(x_, y_, region, this.getVertexBufferObjectManager());	
	    	this.mScene.attachChild(dalam);
	    	good = new Text(x_, y_, this.font, "GOOD !", this.getVertexBufferObjectManager());
		    // The text rises 200 units in 1.2 seconds from the slot's corner.
		    good.registerEntityModifier(new MoveModifier(1.2f, x_, x_,y_, y_-200));		    	
		    this.mScene.attachChild(good);
		    // A final local copy is captured because the field good is overwritten by each later
		    // success, so each timer removes its own text.
		    final Text goodText = good;
			// A one-shot timer with no auto reset removes the text after one second, shortly
			// before its 1.2-second rise would end.
			final TimerHandler timeHandler = new TimerHandler(1, new ITimerCallback() 
           {  
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler)
                {
                	//hilangkan good
                	mScene.detachChild(goodText);
                }   
           });
           mScene.registerUpdateHandler(timeHandler);
	}
	private void tambahBackground(){
		final AnimatedSprite matahari = new AnimatedSprite(400, 30, this.matahariRegion, this.getVertexBufferObjectManager());
		// The sun moves from x 400 to 1100 at y 30 over 1000 seconds and changes frame every 300
		// ms.
		matahari.registerEntityModifier(new MoveModifier(1000,400,1100,30,30));
		matahari.animate(300);		
		this.mScene.attachChild(matahari);
		
		final AnimatedSprite burung1 = new AnimatedSprite(400, 30, this.burung1Region, this.getVertexBufferObjectManager());
		// The modifier's start values replace the constructor position, so this bird flies from x
		// 300 to 1100 at y 160 over 60 seconds, drawn at a fifth of its size and mirrored.
		burung1.registerEntityModifier(new MoveModifier(60,300,1100,160,160));
		burung1.animate(100);
		burung1.setScale(.2f);
		burung1.setFlippedHorizontal(true);
		this.mScene.attachChild(burung1);
		final AnimatedSprite burung3 = new AnimatedSprite(200, 10, this.burung1Region, this.getVertexBufferObjectManager());
		// A second bird on the same path from x 200, taking 120 seconds, so the two spread apart.
		burung3.registerEntityModifier(new MoveModifier(120,200,1100,160,160));
		burung3.animate(100);
		burung3.setScale(.2f);
		burung3.setFlippedHorizontal(true);
		this.mScene.attachChild(burung3);
		
		final AnimatedSprite burung2 = new AnimatedSprite(100, 50, this.burung2Region, this.getVertexBufferObjectManager());
		// This bird stays in place and changes frame every 4 seconds.
		burung2.animate(4000);
		burung2.setScale(.5f);
		this.mScene.attachChild(burung2);

		// The dark left panel spans x 40 to 440, where the pieces start; the blue right panel
		// spans x 450 to 1010, behind the slots.
		Rectangle kotak = new Rectangle(40,20,400,560, this.getVertexBufferObjectManager());
		kotak.setColor(Color.BLACK);
		kotak.setAlpha(0.6f);
		this.mScene.attachChild(kotak);

		Rectangle kotak2 = new Rectangle(450,20,560,560, this.getVertexBufferObjectManager());
		kotak2.setColor(Color.BLUE);
		kotak2.setAlpha(0.6f);
		this.mScene.attachChild(kotak2);

		// The parallax background is black with an automatic speed of 5 per second, scaled per
		// layer: the sky drifts slowly, the clouds move fastest and the ground factor of 0 keeps
		// it still.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f, new Sprite(0, 0, this.langitRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, new Sprite(0, 0, this.awanRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, this.tanahRegion, vertexBufferObjectManager)));
		
		this.mScene.setBackground(autoParallaxBackground);
	}

	/**
	 * Builds the end screen; gagal is true for a lost round and false for a win.
	 */
	private void GameOver(boolean gagal){		
		// A new HUD replaces the one holding the pieces and timer text once it is set on the
		// camera below, so those entities are no longer drawn or touched.
		hud = new HUD();
    	// Dims the whole camera area to 70 percent black behind the result.
    	final Rectangle kotak_bg = new Rectangle(0,0,CAMERA_WIDTH,CAMERA_HEIGHT, this.getVertexBufferObjectManager());
    	kotak_bg.setColor(Color.BLACK);
    	kotak_bg.setAlpha(0.7f);
    	this.hud.attachChild(kotak_bg);
        this.createMenuScene();
        // Attached as the HUD's child scene, so the retry and menu buttons receive touches over
        // the result screen.
        this.hud.setChildScene(this.menuScene);	
        IsRunning=false;
        if (!gagal)
        {
	        this.selamat = new Text(400, 250, this.font, "SELAMAT", this.getVertexBufferObjectManager()); 
			// Each line of result text shrinks from ten times its size to normal while making one
			// full turn, both over 0.7 seconds.
			this.selamat.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
	        this.selamat.registerEntityModifier(new RotationModifier(.7f, 0, 360));
	        this.hud.attachChild(selamat);
	         
	        this.kamu = new Text(310, 300, this.font, "KAMU BERHASIL !!", this.getVertexBufferObjectManager());
			this.kamu.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
	        this.kamu.registerEntityModifier(new RotationModifier(.7f, 0, 360));
	        this.hud.attachChild(this.kamu);
	        
	        // The win face is centred near the top above the text.
	        senang = new Sprite(422, 10, this.wajahRegion, this.getVertexBufferObjectManager());
		    this.hud.attachChild(senang);
			berhasil.play();
        }
        else {
        	selamat = new Text(330, 250, this.font, "SAYANG SEKALI", this.getVertexBufferObjectManager()); 
			this.selamat.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
	        this.selamat.registerEntityModifier(new RotationModifier(.7f, 0, 360));
	        this.hud.attachChild(selamat);
	        kamu = new Text(350, 300, this.font, "KAMU GAGAL !!", this.getVertexBufferObjectManager());
			this.kamu.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
	        this.kamu.registerEntityModifier(new RotationModifier(.7f, 0, 360));
	        this.hud.attachChild(kamu);
			// The loss screen reuses the selamat, kamu and senang fields with wajah1Region and
			// other text.
			senang = new Sprite(422, 10, this.wajah1Region, this.getVertexBufferObjectManager());
		    this.hud.attachChild(senang);
		    gagal_.play();
        }
	    
	    this.mCamera.setHUD(hud);
}
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// Returns true when the click is handled; unknown IDs return false.
		switch(pMenuItem.getID()) {
			case ULANG:
				tombol.play();
				// Retry starts a new instance of this activity and finishes the current one, so
				// the round restarts with fresh fields and new random start positions.
				final Intent ulang = new Intent (puzzle3.this, puzzle3.class);
				
                startActivity(ulang);
                finish();
                return true;	
			case MENU:
				tombol.play();
				// Goes to the Menu activity and closes this one.
				final Intent menu =new Intent (puzzle3.this,Menu.class);
				startActivity(menu);
                finish();
                return true;
				
			default: 
				return false;
		    }
	}
	
	protected void createMenuScene() {
	    // The menu uses the game camera, so item positions are in the same 1024 by 600 units.
	    this.menuScene = new MenuScene(this.mCamera);
	       
	    final IMenuItem ulangMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ULANG, this.ulangRegion, this.getVertexBufferObjectManager()), 1.1f, 1);    
	    this.menuScene.addMenuItem(ulangMenuItem);

	    final IMenuItem menuMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU, this.menuRegion, this.getVertexBufferObjectManager()), 1.1f, 1);    
	    this.menuScene.addMenuItem(menuMenuItem);
	    
	    // buildAnimations lays out the items, so the explicit positions are set after it to
	    // override that layout.
	    this.menuScene.buildAnimations();

	    // The background stays off so the dim rectangle and result text show through beneath the
	    // buttons.
	    this.menuScene.setBackgroundEnabled(false);
	        
	    this.menuScene.setOnMenuItemClickListener(this);
	        
	    // Both buttons sit side by side at y 500, below the result text.
	    ulangMenuItem.setPosition(350, 500);
	    menuMenuItem.setPosition(540, 500);
	}
	
    @Override
    public void onBackPressed()
    {
		// Back does the same as the MENU button: it plays the click, opens Menu and finishes this
		// activity.
		tombol.play();
		final Intent menu =new Intent (puzzle3.this,Menu.class);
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
