/*
 * Runs one timed drag-and-drop puzzle screen: nine picture pieces start at random x positions in a
 * left panel and must be dropped onto faint copies of themselves laid out in a right panel.
 * onCreateResources loads the textures, font and sounds, then onCreateScene builds the background,
 * targets and pieces and starts a one-second countdown. Touch handlers on the pieces call berhasil
 * on a match, which raises the shared hitung_benar counter, while misses can cut the shared
 * durasi. The timer reads both fields and calls GameOver at most once, guarded by IsRunning, which
 * swaps in a results HUD whose menu restarts this screen or opens Menu.
 */
package lansatia.anak.permainan;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
 * The activity is its own menu listener, so onMenuItemClicked receives the clicks from the results
 * menu built in createMenuScene.
 */
public class puzzle4 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {
 
       /**
        * All positions in this class are in these fixed 1024x600 camera units;
        * FillResolutionPolicy stretches them to the screen.
        */
       private static final int CAMERA_WIDTH = 1024;
    private static final int CAMERA_HEIGHT = 600;
    
    private Camera mCamera;
    
    /**
     * Each pN atlas holds one image at its origin, and its region serves both as the faint target
     * and as the draggable piece for slot N.
     */
    private BitmapTextureAtlas p1Texture;
    private TextureRegion p1Region;
    private BitmapTextureAtlas p2Texture;
    private TextureRegion p2Region;
    private BitmapTextureAtlas p3Texture;
    private TextureRegion p3Region;
    private BitmapTextureAtlas p4Texture;
    private TextureRegion p4Region;
    private BitmapTextureAtlas p5Texture;
    private TextureRegion p5Region;
    private BitmapTextureAtlas p6Texture;
    private TextureRegion p6Region;
    private BitmapTextureAtlas p7Texture;
    private TextureRegion p7Region;
    private BitmapTextureAtlas p8Texture;
    private TextureRegion p8Region;
    private BitmapTextureAtlas p9Texture;
    private TextureRegion p9Region;
    
     /**
      * Faint targets on the scene; their top-left corners are the drop points that tambahObjek
      * compares a released piece against.
      */
     private Sprite p1;
     private Sprite p2;
     private Sprite p3;
     private Sprite p4;
     private Sprite p5;
     private Sprite p6;
     private Sprite p7;
     private Sprite p8;
     private Sprite p9;
     
             private Sprite p1_;
     private Sprite p2_;
     private Sprite p3_;
     private Sprite p4_;
     private Sprite p5_;
     private Sprite p6_;
     private Sprite p7_;
     private Sprite p8_;
     private Sprite p9_;
     
    private BitmapTextureAtlas ulangTexture;
    private TextureRegion ulangRegion;
    private BitmapTextureAtlas menuTexture;
    private TextureRegion menuRegion;
    
    private PhysicsWorld mPhysicsWorld;
    private Music mMusic;
    private Music narator;
    private Sound berhasil;
    private Sound gagal_;
    private Sound bad;
    private Sound goood;
    private BitmapTextureAtlas awanTexture;
    private TextureRegion awanRegion;
    private BitmapTextureAtlas langitTexture;
    private TextureRegion langitRegion;
	private BitmapTextureAtlas tanahTexture;
     private TextureRegion tanahRegion;
     
      private BuildableBitmapTextureAtlas matahariTextureAtlas;
      private TiledTextureRegion matahariRegion;
     
     private BuildableBitmapTextureAtlas burung1TextureAtlas;
     private TiledTextureRegion burung1Region;
     
         private BuildableBitmapTextureAtlas burung2TextureAtlas;
     private TiledTextureRegion burung2Region;
     
     private Sound tombol;
     
          private Scene mScene;
           private HUD hud ;

     Font font,font2;
     
     private Text waktu;
     /**
      * Seconds left on the countdown: it starts at 200, drops by one each timer tick and by ten on
      * some missed drops, and the timer ends the game when it equals 0.
      */
     int durasi;
     /**
      * Menu item IDs given to the SpriteMenuItems and matched in onMenuItemClicked.
      */
     protected static final int ULANG = 1;
     protected static final int MENU = 2;
     protected MenuScene menuScene;
     /**
      * True from onCreateScene until GameOver, so the timer ends the game at most once.
      */
     protected boolean IsRunning;
     
     private BitmapTextureAtlas wajahTexture;
	private TextureRegion wajahRegion;
	private Sprite senang;
	private Sprite narasi;
	private TextureRegion narasiRegion;
	private BitmapTextureAtlas narasiTexture;
	private Text selamat;
	private Text kamu;
	private BitmapTextureAtlas wajah1Texture;
	private TextureRegion wajah1Region;
	private Text good;
	private Text nama; 
	/**
	 * Set to the seconds left at the tick that sees all nine pieces matched.
	 */
	private int final_skor;
	
    @Override
    protected void onSetContentView() {
            this.mRenderSurfaceView = new RenderSurfaceView(this);
            this.mRenderSurfaceView.setRenderer(this.mEngine, this);

            final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());

             // The banner requests its ad at once, before the layout is attached to the activity.
             AdView admobView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/0000000000");
			admobView.loadAd(new AdRequest());
			FrameLayout.LayoutParams admobParams = 
		        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
		        		LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);

		    FrameLayout layout = new FrameLayout(this);
		    FrameLayout.LayoutParams main = 
		        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		    // The render surface goes in first and the banner second, so the FrameLayout draws the
		    // banner over the bottom centre of the game.
		    layout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		    layout.addView(admobView, admobParams);

		    this.setContentView(layout, main);
    }
	
    @Override
    public EngineOptions onCreateEngineOptions() {
            mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

       // Landscape follows the sensor in either direction; sound and music are enabled because
       // onCreateResources creates Sound and Music objects from the engine's managers.
       final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), mCamera);
             
 engineOptions.getAudioOptions().setNeedsSound(true);
            engineOptions.getTouchOptions().setNeedsMultiTouch(true);
            engineOptions.getAudioOptions().setNeedsMusic(true);
            return engineOptions;
    }

    @Override
    public void onCreateResources() {
    	  // Every createFromAsset call below reads from gfx/ until another base path is set.
    	  BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	      // Each single-image atlas is sized to hold one picture at 0,0 and is loaded right
    	      // after its region is made.
    	      narasiTexture = new BitmapTextureAtlas(getTextureManager(), 44, 45);
    	  narasiRegion   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(narasiTexture, this, "narasi.png", 0,0);
    	      narasiTexture.load();
    	      
    	       ulangTexture = new BitmapTextureAtlas(getTextureManager(), 160, 45);
           ulangRegion   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ulangTexture, this, "ulang.png", 0,0);
      
           ulangTexture.load();
   
             menuTexture = new BitmapTextureAtlas(getTextureManager(), 160, 45);
           menuRegion   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTexture, this, "menu.png", 0,0);
           menuTexture.load();
           
                  p1Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p1Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p1Texture, this, "puzzle1d.png", 0,0);
           p1Texture.load();
           
              p2Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p2Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p2Texture, this, "puzzle2d.png", 0,0);
           p2Texture.load();
           
              p3Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p3Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p3Texture, this, "puzzle3d.png", 0,0);
           p3Texture.load();
           
              p4Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p4Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p4Texture, this, "puzzle4d.png", 0,0);
           p4Texture.load();
           
              p5Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p5Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p5Texture, this, "puzzle5d.png", 0,0);
           p5Texture.load();
           
              p6Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p6Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p6Texture, this, "puzzle6d.png", 0,0);
           p6Texture.load();
           
              p7Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p7Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p7Texture, this, "puzzle7d.png", 0,0);
           p7Texture.load();
           
              p8Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p8Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p8Texture, this, "puzzle8d.png", 0,0);
           p8Texture.load();
           
              p9Texture = new BitmapTextureAtlas(getTextureManager(), 250, 210);
           p9Region   = BitmapTextureAtlasTextureRegionFactory.createFromAsset(p9Texture, this, "puzzle9d.png", 0,0);
           p9Texture.load();
           
                     // The three background images sit at x 1 in 1025-wide atlases, leaving one
                     // free pixel column at the left edge.
                     awanTexture = new BitmapTextureAtlas(getTextureManager(),1025, 249);
           awanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(awanTexture, this, "awan.png",1, 0);
           
           awanTexture.load();
           
                     langitTexture = new BitmapTextureAtlas(getTextureManager(), 1025, 324);
           langitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(langitTexture, this, "langit.png", 1, 0);
           langitTexture.load();
           
                     tanahTexture = new BitmapTextureAtlas(getTextureManager(), 1025, 600);
           tanahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tanahTexture, this, "tanah.png", 1, 0);
           tanahTexture.load();
           
                // createTiledFromAsset splits the sun image into 2 columns by 1 row of frames; the
                // atlas must build before it loads, so a failed build only logs and leaves it
                // unloaded.
                this.matahariTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
           matahariRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTextureAtlas, this, "matahari.png", 2,1);
           try {
			      // The builder arguments give no atlas border, no spacing between sources and one
			      // pixel of padding around the sheet.
			      this.matahariTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			      this.matahariTextureAtlas.load();
			 } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			      Debug.e(e);
			 }
           
                     this.burung1TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
           // Three frames in one row; burung1Region is shared by the two flying birds in
           // tambahBackground.
           burung1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung1TextureAtlas, this, "burung1.png", 3, 1);
           try {
			      this.burung1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			      this.burung1TextureAtlas.load();
			 } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			      Debug.e(e);
			 }
           
            this.burung2TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
           // Two frames in one row, used by the bird that stays in place.
           burung2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung2TextureAtlas, this, "burung2.png", 2, 1);
           try {
			      this.burung2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			      this.burung2TextureAtlas.load();
			 } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			      Debug.e(e);
			 }

           
                FontFactory.setAssetBasePath("font/");

    			// A 500x200 font texture holds the glyphs of the 50-pixel antialiased font that
    			// every Text in this class uses.
    			font = FontFactory.createFromAsset(getFontManager(),getTextureManager(), 500, 200,
    					TextureOptions.BILINEAR, getAssets(),"font.ttf", 50f,
    					true, -1);
    			font.load();
    			
    			
            // Background music and narration are both Music objects from mfx/; only the background
            // one loops.
            MusicFactory.setAssetBasePath("mfx/");
            try {
                    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "No Worry.mid");
                    mMusic.setLooping(true);
            } catch (final IOException e) {
                    Debug.e(e);
            }
            
                try {
                    // The narration plays once in onCreateScene and again on each tap of the
                    // narasi sprite.
                    narator = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "indikator puzzle.mp3");
                    narator.setLooping(false);
            } catch (final IOException e) {
                    Debug.e(e);
            }
            
             // Short effects are Sound objects: tada for a correct drop, bad for a miss, tombol
             // for button presses.
             SoundFactory.setAssetBasePath("mfx/");
            try {
                    goood = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "tada.mp3");
            } catch (final IOException e) {
                    Debug.e(e);
            }
            
                           try {
                    bad = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "bad.wav");
            } catch (final IOException e) {
                    Debug.e(e);
            }
            
              try {
                    tombol = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "tombol.mp3");
            } catch (final IOException e) {
                    Debug.e(e);
            }
   
                          // Two faces for the results screen: senang.png on success and sedih.png
                          // on failure.
                          wajahTexture = new BitmapTextureAtlas(getTextureManager(), 181, 171);
           wajahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(wajahTexture, this, "senang.png", 0, 0);
          
           wajahTexture.load();

           wajah1Texture = new BitmapTextureAtlas(getTextureManager(), 181, 171);
           wajah1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(wajah1Texture, this, "sedih.png", 0, 0);
          
           wajah1Texture.load();

           

           
              try {
                    // berhasil and gagal_ are the end-of-game sounds played by GameOver.
                    berhasil = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "berhasil.mp3");
            } catch (final IOException e) {
                    Debug.e(e);
            } 
              
              try {
                    gagal_ = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gagal.mp3");
            } catch (final IOException e) {
                    Debug.e(e);
            }         
                          
}
    
	
    @Override
    public Scene onCreateScene() {
    	 // The HUD is drawn above the scene, so pieces attached to it in tambahObjek stay over the
    	 // targets and background.
    	 hud = new HUD(); 
    	 IsRunning =true;
            this.mEngine.registerUpdateHandler(new FPSLogger());

                  mScene = new Scene();

             // Steps 30 times per second with zero gravity; registering it on the scene makes it
             // step with each scene update.
             this.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
            mScene.registerUpdateHandler(this.mPhysicsWorld);
                      
            // Background entities are attached before the targets so they are drawn beneath them.
            tambahBackground();
            

          
              tambahTransparan();
              
               durasi = 200 ;
       
    // The initial text "200" also fixes how many characters this Text can show; the countdown only
    // goes down, so three is enough.
    waktu = new Text(800, 7,font, ""+durasi, getVertexBufferObjectManager());

     hud.attachChild(waktu);


      // Each second the timer shows durasi and then decrements it, so the screen lags the field by
      // one: with durasi 1 it shows 1, durasi becomes 0, and the failure check fires in that same
      // tick.
      mScene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback(){
	 @Override
	public void onTimePassed(final TimerHandler pTimerHandler){
		pTimerHandler.reset();
		
		// The -1 floor stops the counter once it has passed zero after the game ends.
		if (durasi>-1) {
			waktu.setText(String.valueOf(durasi)) ;
			durasi=durasi-1;
		}
		
		// This test needs durasi to land on exactly 0; the penalty in tambahObjek never takes it
		// below 2, so it cannot jump past 0.
		if (durasi==0 && IsRunning && hitung_benar<9)
	    	   GameOver(true);
		
		// The score is the seconds left after this tick's decrement, e.g. the tick that shows 57
		// stores 56.
		if (hitung_benar==9 && IsRunning) {
		    		final_skor = durasi;
	    		  GameOver(false);
		}
		
	}}));
    	
      // The blank string of 13 spaces reserves room for 13 characters in this Text.
      nama = new Text( 50, 20,font, "             ", getVertexBufferObjectManager());
    
         hud.attachChild(nama);
         
         

              // The narration icon is a scene touch area: pressing enlarges it and plays the
              // narration, releasing restores its size.
              narasi = new Sprite( 900, 10, narasiRegion, getVertexBufferObjectManager())
        {
        	@Override
        	public boolean onAreaTouched( final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
        	{
        		switch(pTouchEvent.getAction()) {
        		case TouchEvent.ACTION_DOWN:
        			this.setScale(1.1f);
        			narator.play();
        			break;
        		case TouchEvent.ACTION_UP:
        			this.setScale(1.0f);
        			break;
        			

        			
        		}
        		// Returning true marks the touch as handled.
        		return true;

        	}


        };
    
        mScene.registerTouchArea( narasi);
        mScene.attachChild( narasi);
        
// Narration and background music start as the scene is returned, with the music set to a tenth of
// full volume.
narator.play();
    mMusic.play();
mMusic.setVolume(0.1f);
    return mScene;
    }
    
    

       /**
        * Creates one draggable piece at (x, y) on the HUD, matched against target. The
        * piece spins once and drops in from y -200 over one second on creation.
        */
       private void tambahObjek( Sprite piece, final Sprite target, float x, float y, final TextureRegion region) {
        

    	
   	  piece = new Sprite( x, y, region, getVertexBufferObjectManager())
        {
        	 // Set only by a down event on this piece, so move and up events that begin elsewhere
        	 // are ignored.
        	 boolean geser = false;
        		 @Override
        	public boolean onAreaTouched( final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY )
        	{
        		switch(pTouchEvent.getAction()) {
        		case TouchEvent.ACTION_DOWN:
        			setScale(1.01f);
        			geser = true;
        			break;
        			
        		case TouchEvent.ACTION_MOVE:
        			if (geser) {
        				// Offsets by half the size so the finger stays at the piece's centre while
        				// dragging.
        				this.setPosition(pTouchEvent.getX() - this.getWidth() / 2, pTouchEvent.getY() - this.getHeight() / 2);
        			}
        			break;
        		case TouchEvent.ACTION_UP:
        			if (geser) {
	        			geser = false;
	        			setScale(1f);
	            		// A match means the piece's top-left corner is within 20 px of the
	            		// target's on both axes; for target p5 at (650, 213), a drop at (665, 200)
	            		// matches and one at (672, 213) does not.
	            		if (this.getX() >=  target.getX()-20 && this.getX() <=  target.getX()+20   &&  this.getY() >=  target.getY()-20 && this.getY() <=  target.getY()+20) {
	            			
	            			// The lock keeps the engine from updating or drawing the HUD while
	            			// this piece is unregistered and detached.
	            			Engine.EngineLock engineLock = mEngine.getEngineLock();
				        	engineLock.lock();
	
				        	hud.unregisterTouchArea(this);
				        	hud.detachChild(this);
				        	
				            engineLock.unlock();
	            			
	
				            // Called after unlocking; berhasil draws a new sprite at the exact
				            // target position in place of the removed piece.
				            berhasil(this, target.getX(), target.getY(), region);
	            		
	            		}
	            		else {
	            			// Drops left of x 400 leave the piece where it lies with no penalty;
	            			// from 400 rightwards a miss sends it back to its start over half a
	            			// second.
	            			if (this.getX() >= 400) {
	            			bad.play();
	        				this.registerEntityModifier(new MoveModifier(0.5f, this.getX(),  x, this.getY(),  y));
	        				// Ten seconds are taken only while at least 12 remain, e.g. 15 becomes
	        				// 5 but 11 stays 11, so the countdown still reaches exactly 0.
	        				if (durasi>=12)
	        					durasi = durasi-10;
	        			}
	        			}
        			
        			}
        			break;
        			
        		}

        		return true;
        	}

        };


    
  // The piece must be a HUD touch area to receive onAreaTouched.
  hud.registerTouchArea( piece); 
        // Both modifiers run together for one second: one full turn while falling from y -200 to
        // its start row.
        piece.registerEntityModifier(new RotationModifier(1,0,360));

   piece.registerEntityModifier(new MoveYModifier(1, -200, y));

   hud.attachChild( piece);  
           
    // The camera shows this HUD until GameOver sets a new one.
    mCamera.setHUD(hud);
          
       }

    
        /**
         * Builds the nine faint targets in three rows on the scene, then draws nine distinct start
         * x values and creates the matching pieces on the HUD.
         */
        private void tambahTransparan() {
        
        	 // Alpha 0.3 shows each target as a faint guide; the copy that berhasil places over it
        	 // is opaque.
        	 p1 = new Sprite( 490, 50, p1Region, getVertexBufferObjectManager()) ;
     p1.setAlpha(0.3f);
     mScene.attachChild(p1);
     
               p2 = new Sprite( 607, 53, p2Region, getVertexBufferObjectManager()) ;
    p2.setAlpha(0.3f);
     mScene.attachChild(p2);
     
       
               p3 = new Sprite( 809, 53, p3Region, getVertexBufferObjectManager()) ;
    p3.setAlpha(0.3f);
     mScene.attachChild(p3);
     
     p4 = new Sprite( 490, 213, p4Region, getVertexBufferObjectManager()) ;
    p4.setAlpha(0.3f);
     mScene.attachChild(p4);
     
       
               p5 = new Sprite( 650, 213, p5Region, getVertexBufferObjectManager()) ;
    p5.setAlpha(0.3f);
     mScene.attachChild(p5);
     
     p6 = new Sprite( 770, 213, p6Region, getVertexBufferObjectManager()) ;
    p6.setAlpha(0.3f);
     mScene.attachChild(p6);
     
       
               p7 = new Sprite( 490, 330, p7Region, getVertexBufferObjectManager()) ;
    p7.setAlpha(0.3f);
     mScene.attachChild(p7);
     
     p8 = new Sprite( 650, 370, p8Region, getVertexBufferObjectManager()) ;
    p8.setAlpha(0.3f);
     mScene.attachChild(p8);
     
       
              p9 = new Sprite( 768, 370, p9Region, getVertexBufferObjectManager()) ;
    p9.setAlpha(0.3f);
     mScene.attachChild(p9);
     
     
      int min = 20;
     Random r = new Random();
     
      // nextInt(281) + 20 gives x from 20 to 300 inclusive, inside the left panel drawn in
      // tambahBackground.
      posisiP1 =  r.nextInt(280 + 20 - min + 1) + min;
      
    // Each later draw repeats until it differs from all earlier ones, so the nine start x values
    // are distinct integers; with 281 possible values the retries stay short.
    posisiP2 =   r.nextInt(280 + 20 - min + 1) + min;
    while (posisiP2==posisiP1)
        posisiP2 =   r.nextInt(280 + 20 - min + 1) + min;
    
     posisiP3 =  r.nextInt(280 + 20 - min + 1) + min;
    while (posisiP3==posisiP1 || posisiP3==posisiP2)
        posisiP3 =  r.nextInt(280 + 20 - min + 1) + min;
     
      posisiP4=  r.nextInt(280 + 20 - min + 1) + min;
      while (posisiP4==posisiP1 || posisiP4==posisiP2 || posisiP4==posisiP3)
      posisiP4=  r.nextInt(280 + 20 - min + 1) + min;
      
     posisiP5=  r.nextInt(280 + 20 - min + 1) + min;
     while (posisiP5==posisiP1 || posisiP5==posisiP2 || posisiP5==posisiP3 
    		 || posisiP5==posisiP4)
    	 posisiP5=  r.nextInt(280 + 20 - min + 1) + min;
     
      posisiP6=  r.nextInt(280 + 20 - min + 1) + min;
      while (posisiP6==posisiP1 || posisiP6==posisiP2 || posisiP6==posisiP3
    		   || posisiP6==posisiP4|| posisiP6==posisiP5)
      posisiP6=  r.nextInt(280 + 20 - min + 1) + min;
      
      posisiP7=  r.nextInt(280 + 20 - min + 1) + min;
      while (posisiP7==posisiP1 || posisiP7==posisiP2 || posisiP7==posisiP3
    		   || posisiP7==posisiP4|| posisiP7==posisiP5|| posisiP7==posisiP6)
      posisiP7=  r.nextInt(280 + 20 - min + 1) + min;
      
      posisiP8=  r.nextInt(280 + 20 - min + 1) + min;
      while (posisiP8==posisiP1 || posisiP8==posisiP2 || posisiP8==posisiP3
    		   || posisiP8==posisiP4|| posisiP8==posisiP5|| posisiP8==posisiP6|| posisiP8==posisiP7)
    	  posisiP8=  r.nextInt(280 + 20 - min + 1) + min;
     
        posisiP9 =  r.nextInt(280 + 20 - min + 1) + min; 
    while (posisiP9==posisiP1 || posisiP9==posisiP2 || posisiP9==posisiP3
  		   || posisiP9==posisiP4|| posisiP9==posisiP5|| posisiP9==posisiP6|| posisiP9==posisiP7
  		   || posisiP9==posisiP8)
        posisiP9 =  r.nextInt(280 + 20 - min + 1) + min;
       

        // Pieces attached later are drawn above earlier ones where they overlap; the second
        // argument pairs each piece with its own target, and the y values give the start rows.
        tambahObjek(p2_, p2, posisiP2, 20, p2Region );
        tambahObjek(p3_, p3, posisiP3, 100, p3Region );
        tambahObjek(p4_, p4, posisiP4, 200, p4Region );
        tambahObjek(p5_, p5, posisiP5, 50, p5Region );
        tambahObjek(p6_, p6, posisiP6, 250, p6Region );
        tambahObjek(p7_, p7, posisiP7, 300, p7Region );
        tambahObjek(p8_, p8, posisiP8, 100, p8Region );
        tambahObjek(p9_, p9, posisiP9, 300, p9Region );
        // The first piece starts at its drawn random value like the others.
        tambahObjek(p1_, p1, posisiP1, 20, p1Region );
        
       

        
        }


    /////////////// BERHASIL     
	
	private int posisiP1;
	private int posisiP2;
	private int posisiP3;
	private int posisiP4;
	private int posisiP5;
	private int posisiP6;
	private int posisiP7;
	private int posisiP8;
	private int posisiP9;
    
	/**
	 * Count of matched pieces; the timer treats 9 as a solved puzzle.
	 */
	private int hitung_benar = 0;

    
    /**
     * The caller has already removed the piece; this counts the match and redraws its region
     * opaque at the target's corner, above the faint target.
     */
    private void berhasil(final Sprite piece, float x, float y, final TextureRegion region) {
           hitung_benar = hitung_benar + 1;
           
    	goood.play();
    	
    	final Sprite placed;
      
			
            placed = new Sprite(x, y ,region, getVertexBufferObjectManager());
         
             mScene.attachChild(placed); 
             
             good = new Text(x, y,font,  "GOOD !", getVertexBufferObjectManager());
             // The label rises 200 px over 1.2 s but is detached after 1 s, before the move ends.
             MoveModifier move=new MoveModifier(1.2f, x, x, y, y -200);
          		good.registerEntityModifier(move);
	mScene.attachChild(good);

	// This timer is one-shot; it detaches the Text made here, not whatever the good field holds
	// when it fires, so two quick matches each lose their own label.
	final Text goodText = good;
	mScene.registerUpdateHandler(new TimerHandler(1, new ITimerCallback(){
		 @Override
		public void onTimePassed(final TimerHandler pTimerHandler){
			mScene.detachChild(goodText);
			
		
		}}));
    }
    
         /**
          * Fills the scene with an animated sun and birds, two translucent panels and a parallax
          * sky; the panels are the piece area (x 40 to 440) and the board area (x 450 to 1010).
          */
         private void tambahBackground() {
    	  
   
    	  AnimatedSprite s = new AnimatedSprite(400,30,matahariRegion, getVertexBufferObjectManager());
		    // The sun moves from x 400 to 1100 over 1000 s, about 0.7 px per second, and changes
		    // frame every 300 ms.
		    MoveModifier move=new MoveModifier(1000, 400, 1100, 30, 30);
       		s.registerEntityModifier(move);
       		s.animate(300);
       		
       		
 mScene.attachChild(s);   
    	  //burung
 
    	  
          AnimatedSprite burung1 = new AnimatedSprite(400, 30, burung1Region, this.getVertexBufferObjectManager());
       		// The modifier sets its own start, so the bird begins at (300, 160), not the
       		// constructor's (400, 30), and takes 60 s to reach x 1100.
       		MoveModifier moveburung1=new MoveModifier(60, 300, 1100, 160, 160);
       		burung1.registerEntityModifier(moveburung1);
       		burung1.animate(100);
       		burung1.setScale(0.2f);
       		burung1.setFlippedHorizontal(true);
       		
            mScene.attachChild(burung1);
          
       		
       		 // The second bird uses the same sheet but covers 900 px in 120 s, against 800 px in
       		 // 60 s for the first.
       		 AnimatedSprite burung3 = new AnimatedSprite(200, 10, burung1Region, this.getVertexBufferObjectManager());
       		MoveModifier moveburung3=new MoveModifier(120, 200, 1100, 160, 160);
       		burung3.registerEntityModifier(moveburung3);
       		burung3.animate(100);
       		burung3.setScale(0.2f);
       		burung3.setFlippedHorizontal(true);
       		
            mScene.attachChild(burung3);
          
        
        	  
        	  
        	      AnimatedSprite burung = new AnimatedSprite(100, 50, burung2Region, this.getVertexBufferObjectManager());
       		// This bird stays in place and changes frame only every 4 s.
       		burung.animate(4000);
       		burung.setScale(0.5f);
       	
     
            mScene.attachChild(burung);
          
                      
             // Left panel: x from 400 - 360 = 40, 400 wide, y 20 to 580; the piece start x values
             // from tambahTransparan fall inside it.
             Rectangle kotak1 = new Rectangle(400-360,20,360+40,560, getVertexBufferObjectManager());
   	      kotak1.setColor(Color.BLACK);
   	      kotak1.setAlpha(0.6f);
   	      mScene.attachChild(kotak1);	
   	      
   	       Rectangle kotak2 = new Rectangle(450,20,560,560, getVertexBufferObjectManager());
   	      kotak2.setColor(Color.BLUE);
   	      kotak2.setAlpha(0.6f);
   	      mScene.attachChild(kotak2);	
   	      

   	      
    	// The last argument is the scroll rate per second; each layer multiplies it by its factor,
    	// so clouds move 30 times faster than the sky and the ground stays still.
    	final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f, new Sprite(0, 0, langitRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, new Sprite(0, 0, awanRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, tanahRegion, vertexBufferObjectManager)));
		mScene.setBackground(autoParallaxBackground);
  
    }

    
    
    
    @Override
	public void onBackPressed() {
		tombol.play();
		   // Back plays the button sound, opens Menu and finishes this activity so it leaves the
		   // back stack.
		   Intent menu = new Intent(this, Menu.class);
		   startActivity(menu);
		   finish();
	}
       
       /**
        * gagal is true for a timeout and false for a solved puzzle; replacing the HUD field means
        * the countdown text and any pieces left on the old HUD are no longer shown.
        */
       private void GameOver(boolean gagal) {
    	   hud = new HUD();
    	   
    	   // A 70% black overlay covers the whole camera and dims the scene behind the results.
    	   Rectangle kotak_bg = new Rectangle(0, 0,CAMERA_WIDTH,CAMERA_HEIGHT, getVertexBufferObjectManager());
   	      kotak_bg.setColor(Color.BLACK);
   	      kotak_bg.setAlpha(0.7f);
   	      hud.attachChild(kotak_bg);
    	   
   	     createMenuScene ();
   	     
   	  // Attaching the menu as a child scene of the HUD lets its two items take touches.
   	  hud.setChildScene(menuScene);
   	 	  
        // Cleared before the texts are built, which stops the timer from calling this again.
        IsRunning = false;
        
        
        
     if (gagal==false) {
        selamat = new Text( 400, 250,font, "SELAMAT" ,getVertexBufferObjectManager());
    	 // Both modifiers run for 0.7 s: the text shrinks from ten times its size to normal while
    	 // turning once.
    	 selamat.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
    	selamat.registerEntityModifier(new RotationModifier(.7f,0,360));
    	hud.attachChild(selamat);
        
     
        kamu = new Text( 310, 300,font, "KAMU BERHASIL !!" ,getVertexBufferObjectManager());
        kamu.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
    	kamu.registerEntityModifier(new RotationModifier(.7f,0,360));
    	hud.attachChild(kamu);
        
    	senang = new Sprite( 422, 10, wajahRegion, getVertexBufferObjectManager());
    	hud.attachChild(senang);
    	
    	berhasil.play();
     } else {
    	 // gagal
    	 
         selamat = new Text( 330, 250,font, "SAYANG SEKALI" ,getVertexBufferObjectManager());
     	 selamat.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
     	selamat.registerEntityModifier(new RotationModifier(.7f,0,360));
     	hud.attachChild(selamat);
         
      
         kamu = new Text( 350, 300,font, "KAMU GAGAL !!" ,getVertexBufferObjectManager());
         kamu.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
     	kamu.registerEntityModifier(new RotationModifier(.7f,0,360));
     	hud.attachChild(kamu);
         
     	senang = new Sprite( 422, 10, wajah1Region, getVertexBufferObjectManager());
     	hud.attachChild(senang);
     	
     	gagal_.play();
     	
     }
        
            	 // The camera shows the new HUD only from this call on.
            	 mCamera.setHUD(hud);
    	   
       }
        
        @Override
        public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
    		switch (pMenuItem.getID()) {
    				case ULANG :
    				tombol.play(); 
    				   // Retry opens this puzzle again, and this one is finished so it is not
    				   // left on the back stack.
    				   Intent ulang = new Intent(this, puzzle4.class);
   				   startActivity(ulang);
   				   finish();
    					return true;
    				case MENU :
    				 tombol.play();
					   Intent menu = new Intent(this, Menu.class);
					   startActivity(menu);
					   finish();
    					return true;
    				default:
    					return false;
    			}
    		
        }
        
        /**
         * Each item is wrapped so it shows at 1.1 times its size while selected and at normal size
         * otherwise.
         */
        protected void createMenuScene () {
    		menuScene = new MenuScene(mCamera);
    		final IMenuItem ulangMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ULANG, ulangRegion, 
    				this.getVertexBufferObjectManager()), 1.1f, 1);
    		menuScene.addMenuItem(ulangMenuItem);
    		final IMenuItem menuMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU, menuRegion, 
    				this.getVertexBufferObjectManager()), 1.1f, 1);
    		menuScene.addMenuItem(menuMenuItem);
    		
    		menuScene.buildAnimations();
    		
    		// With the menu background off, the HUD overlay and result texts stay visible around
    		// the buttons.
    		menuScene.setBackgroundEnabled(false);
    		
    		menuScene.setOnMenuItemClickListener(this);
    		// Set after buildAnimations, which would otherwise overwrite these positions with its
    		// own layout.
    		ulangMenuItem.setPosition(350, 500);
    		menuMenuItem.setPosition(540,500);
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
