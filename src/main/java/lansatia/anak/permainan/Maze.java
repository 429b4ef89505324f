/*
 * Runs a timed nine-piece jigsaw puzzle screen on AndEngine. onCreateEngineOptions and
 * onSetContentView set up a landscape surface with an ad banner, onCreateResources loads the
 * textures, font and sounds, and onCreateScene builds an animated background, nine faint targets
 * and nine draggable pieces on the HUD. The engine calls these in that order, and each later step
 * reads the fields that the earlier ones fill. A repeating one-second timer counts durasi down,
 * and each correct drop raises hitung_benar. The ninth success or durasi reaching zero calls
 * GameOver, which swaps in a new HUD with a result message and a two-item menu that restarts the
 * puzzle or opens Menu.
 */
package lansatia.anak.permainan;

import android.content.Intent;
import android.view.Gravity;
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
 * The activity is also the click listener for the end-of-game menu built in createMenuScene.
 */
public class Maze extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	
	/**
	 * Random start x values for the nine pieces, filled by tambahTransparan. All nine are pairwise
	 * different and lie in [20, 300].
	 */
	private int firstPosition,secondPosition,thirdPosition,fourthPosition,fifthPosition,sixthPosition,seventhPosition,eighthPosition,ninthPosition;
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera never moves, so scene and HUD coordinates are the same 1024x600 units
		// throughout the file.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// Full screen, landscape following the sensor. FillResolutionPolicy stretches the 1024x600
		// view over the whole display, so the aspect ratio can change.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), mCamera);
		
		// The engine provides the sound and music managers used in onCreateResources only when
		// these flags are on.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		return engineOptions;
	} 
	@Override
	protected void onSetContentView() {

		// The render surface is built here rather than by default so that the game view and an ad
		// banner can share one FrameLayout. setRenderer ties the surface to this activity's
		// engine.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams =
				new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());

		final AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.loadAd(new AdRequest());
		
		final android.widget.FrameLayout.LayoutParams adViewLayoutParams =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);

		FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		// The order of addView sets stacking: the surface goes in first, so the banner is drawn
		// over the game at bottom centre.
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
		
	}
	
	@Override
	public void onCreateResources() {
		// Prefix for every image asset name used by createFromAsset below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Each single-image atlas holds one picture at its top-left (0, 0) and is uploaded right
		// away with load().
		this.narasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 44, 45);
		this.narasiRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.narasiTexture, this, "narasi.png", 0, 0);
		this.narasiTexture.load();
		
		this.ulangTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
		this.ulangRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ulangTexture, this, "ulang.png", 0, 0);
		this.ulangTexture.load();
		
		this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 45);
		this.menuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menu.png", 0, 0);
		this.menuTexture.load();
		
		// Each piece image gets its own 250x210 atlas. The same region serves the faint target,
		// the draggable piece and the placed copy.
		this.p1Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p1Texture, this, "puzzle1b.png", 0, 0);
		this.p1Texture.load();
		
		this.p2Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p2Texture, this, "puzzle2b.png", 0, 0);
		this.p2Texture.load();
		
		this.p3Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p3Texture, this, "puzzle3b.png", 0, 0);
		this.p3Texture.load();
		
		this.p4Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p4Texture, this, "puzzle4b.png", 0, 0);
		this.p4Texture.load();
		
		this.p5Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p5Texture, this, "puzzle5b.png", 0, 0);
		this.p5Texture.load();
		
		this.p6Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p6Texture, this, "puzzle6b.png", 0, 0);
		this.p6Texture.load();
		
		this.p7Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p7Texture, this, "puzzle7b.png", 0, 0);
		this.p7Texture.load();
		
		this.p8Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p8Texture, this, "puzzle8b.png", 0, 0);
		this.p8Texture.load();
		
		this.p9Texture = new BitmapTextureAtlas(this.getTextureManager(), 250, 210);
		this.p9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p9Texture, this, "puzzle9b.png", 0, 0);
		this.p9Texture.load();
		
		
		// The background layers are placed at x = 1 inside atlases 1025 pixels wide.
		this.awanTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 249);
		this.awanRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.awanTexture, this, "awan.png", 1, 0);
		this.awanTexture.load();
		
		this.langitTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 324);
		this.langitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.langitTexture, this, "langit.png", 1, 0);
		this.langitTexture.load();
		
		this.tanahTexture = new BitmapTextureAtlas(this.getTextureManager(), 1025, 600);
		this.tanahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tanahTexture, this, "tanah.png", 1, 0);
		this.tanahTexture.load();
		
		// Tiled regions are split into columns by rows frames, here 2 by 1, for AnimatedSprite. A
		// buildable atlas must be packed by the BlackPawn builder, with spacing arguments (0, 0,
		// 1), before load. If packing fails, the error is only logged and the atlas is not loaded.
		this.matahariTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		this.matahariRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTextureAtlas, this, "matahari.png", 2, 1);
		try {
		           this.matahariTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		           this.matahariTextureAtlas.load();
		      } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		           Debug.e(e);
		      }
		
		this.burung1TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		// burung1 has three frames in one row.
		this.burung1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung1TextureAtlas, this, "burung1.png", 3, 1);
		try {
		           this.burung1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		           this.burung1TextureAtlas.load();
		      } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		           Debug.e(e);
		      }
		
		
		this.burung2TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(),375,300, TextureOptions.NEAREST);
		this.burung2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung2TextureAtlas, this, "burung2.png", 2, 1);
		try {
		           this.burung2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
		           this.burung2TextureAtlas.load();
		      } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		           Debug.e(e);
		      }
				
		FontFactory.setAssetBasePath("font/");
		// Glyphs are rendered into a 500x200 texture at size 50, anti-aliased, in white. Every
		// Text in the file uses this one font.
		font = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 500, 200, TextureOptions.BILINEAR, this.getAssets(), "font.ttf", 50, true, android.graphics.Color.WHITE);
		font.load();
		
		MusicFactory.setAssetBasePath("mfx/");
		try {
		       // onCreateScene, onPauseGame and onResumeGame call mMusic with no null check, so
		       // this asset must load.
		       this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "No Worry.mid");
		       this.mMusic.setLooping(true);
		      } catch (IOException e) {
		       Debug.e(e);
		      }
		
		try {
		       // The narration plays once per play() call, at scene start and again from the
		       // narasi button.
		       this.narator = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "indikator puzzle.mp3");
		       this.narator.setLooping(false);
		      } catch (IOException e) {
		       Debug.e(e);
		      }
		
		SoundFactory.setAssetBasePath("mfx/");
		 try {
		       // goood plays on each correct drop, bad on each counted miss, and tombol on menu
		       // and back buttons.
		       this.goood = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tada.mp3");
		      } catch (IOException e) {
		       Debug.e(e);
		      }
		 
		try {
		       this.bad = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "bad.wav");
		      } catch (IOException e) {
		       Debug.e(e);
		      }
		
		try {
		       this.tombol = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tombol.mp3");
		      } catch (IOException e) {
		       Debug.e(e);
		      }
		
		// wajah is shown on a win and wajah1 on a loss, both by GameOver.
		this.wajahTexture = new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
		this.wajahRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajahTexture, this, "senang.png", 0, 0);
		this.wajahTexture.load();
		
		this.wajah1Texture = new BitmapTextureAtlas(this.getTextureManager(), 181, 171);
		this.wajah1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajah1Texture, this, "sedih.png", 0, 0);
		this.wajah1Texture.load();
		
		try {
		       // berhasil and gagal_ are the win and loss sounds played by GameOver.
		       this.berhasil = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "berhasil.mp3");
		      } catch (IOException e) {
		       Debug.e(e);
		      }
		try {
		       this.gagal_ = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gagal.mp3");
		      } catch (IOException e) {
		       Debug.e(e);
		      }
	}

	@Override
	public Scene onCreateScene() {
		// This HUD holds the timer text and the draggable pieces on top of the scene. GameOver
		// replaces it with a new one.
		hud = new HUD();
		// IsRunning lets the timer's end checks call GameOver only once.
		IsRunning = true;
		this.mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		
		// Steps at a fixed 30 updates per second with zero gravity, using 8 velocity and 1
		// position iterations. Registering it on the scene makes it advance with each scene
		// update.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false,8,1);
		mScene.registerUpdateHandler(mPhysicsWorld);
		
		// Targets are attached after the background rectangles. Scene children draw in attach
		// order, so the 0.3-alpha targets are drawn over the 0.6-alpha blue panel.
		tambahBackground();
		
		tambahTransparan();
		
		//Timer
		durasi=100;
		// A Text's glyph capacity comes from its initial string, so "100" reserves three glyphs,
		// enough for every value the countdown shows (100 down to 0).
		waktu = new Text(800,7,font,""+durasi,this.getVertexBufferObjectManager());
		hud.attachChild(waktu);
		// Fires every second. Each tick shows durasi first and then lowers it, so the label lags
		// one step: the first tick shows 100 and leaves 99, and the tick that shows 1 leaves 0.
		// Once durasi reaches -1, the label stops changing.
		mScene.registerUpdateHandler(new TimerHandler(1,true,new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				if(durasi>-1){
				waktu.setText(String.valueOf(durasi));
				durasi--;
				}
				// This needs durasi to be exactly 0. Penalties in tambahObjek never take it below
				// 2, and the timer lowers it by one per tick, so it always passes through 0. When
				// all nine pieces are placed, this branch is skipped even at 0.
				if(durasi==0&&IsRunning&&hitung_benar<9){
	    			 GameOver(true);
	    		 }
				
				// The win is detected on the tick after the ninth drop, not at the drop itself.
				// final_skor keeps the seconds left at that moment.
				if(hitung_benar==9&&IsRunning){
					final_skor = durasi;
					GameOver(false);
				}
				
			}
		}));
		
		// Thirteen spaces reserve room for a later setText of up to that many characters.
		nama = new Text(50,20,font,"             ",this.getVertexBufferObjectManager());
        hud.attachChild(nama);
				
		// Pressing the button enlarges it by 10% and replays the narration, and lifting restores
		// its size. Returning true marks the touch as handled.
		narasi = new Sprite(900,10,this.narasiRegion,this.getVertexBufferObjectManager()){
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {

		     switch (pSceneTouchEvent.getAction()) {
		     case TouchEvent.ACTION_DOWN:
		      this.setScale(1.1f);
		      narator.play();
		      break;
		     case TouchEvent.ACTION_UP:
		      this.setScale(1);
		     }
		     return true;
		    }
		};
		// Registering the touch area is what routes touches to onAreaTouched. Attaching the sprite
		// only draws it.
		mScene.registerTouchArea(this.narasi);
		mScene.attachChild(this.narasi);
		
		// Narration and looping music start as soon as the scene is built, with the music at 10%
		// volume.
		narator.play();
	    mMusic.play();
	    mMusic.setVolume(0.1f);
		
		 
		return mScene;
	}


	/**
	 * Creates one draggable piece on the HUD. It starts at (x, y) and must be dropped on
	 * target. The HUD keeps pieces fixed to the screen while targets live in the scene, so both
	 * share screen coordinates only because the camera never moves.
	 */
	private void tambahObjek(final Sprite piece,final Sprite target,final float x, final float y, final TextureRegion region){
		 // Each piece is an anonymous Sprite whose geser flag records that a drag began on it, so
		 // MOVE and UP events act only after a DOWN on this same piece.
		 final Sprite draggable = new Sprite(x, y, region, getVertexBufferObjectManager()){
			 boolean geser=false;
			    @Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			     
			     switch(pSceneTouchEvent.getAction()){
			    	 case TouchEvent.ACTION_DOWN:
			    		 this.setScale(1.01f);
			    		 geser = true;
			    	 break;
			    	 case TouchEvent.ACTION_MOVE:
			    		 if(geser)
			    		 {
			    			 // Centres the piece under the finger. For a 250x210 piece, a touch at
			    			 // (600, 300) puts the top-left at (475, 195).
			    			 this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
			    		 }
			    		 
			    	 break;
			    	 case TouchEvent.ACTION_UP:
			    		 if (geser)
			    			 {
			    			 	geser = false;
			    			 	this.setScale(1);
			    			 	
			    			 	// A drop counts when the piece's top-left is within 20 px of the
			    			 	// target's top-left on both axes, edges included. For target p1 at
			    			 	// (490, 50), a top-left of (505, 35) is accepted but (511, 50) is
			    			 	// not.
			    			 	if(this.getX()>=target.getX()-20 && this.getX()<=target.getX()+20 
				    			 	&& this.getY()>=target.getY()-20 && this.getY()<=target.getY()+20){
			    					// The engine lock keeps the engine's update and draw passes
			    					// from walking the HUD's children while this piece is removed
			    					// from them.
			    					final Engine.EngineLock engineLock = mEngine.getEngineLock();
			    		     		engineLock.lock();
			    		     		hud.unregisterTouchArea(this);
			    		     		hud.detachChild(this);
			    		     		engineLock.unlock();
			    		     		// berhasil draws a new copy in the scene exactly at the
			    		     		// target's corner, so the piece appears to snap into place.
			    		     		berhasil( this, target.getX(), target.getY(),region); 		 
			    				 }else 
			    					 if(this.getX() >= 400){
			    						 bad.play();		
			    						// Slides from where it was dropped back to its start
			    						// position (x, y) in half a second.
			    						registerEntityModifier(new MoveModifier(.5f, this.getX(), x,this.getY(), y));
			    						// Each counted miss costs 10 seconds, but only while
			    						// durasi is at least 12, so this never takes it below 2:
			    						// 15 becomes 5, and 11 is left as is.
			    						if(durasi>=12){
			    							durasi= durasi - 10;
			    						}
			    					 }			    			 
			    			 }
			     break;
			    	 }
			     return true;
			    }
			   };
			   hud.registerTouchArea(draggable);
			   // On entry, each piece spins one full turn while falling from y = -200 to its start
			   // y, both over one second.
			   draggable.registerEntityModifier(new RotationModifier(1, 0, 360));
			   draggable.registerEntityModifier(new MoveYModifier(1, -200, y));
			   hud.attachChild(draggable);
			   // Every call sets the same hud on the camera again.
			   mCamera.setHUD(hud); 
	}
	
	
	private void tambahTransparan(){
		
		// Targets are the full images at 0.3 alpha in the scene, placed roughly as a
		// three-by-three grid over the blue panel. Their top-left corners are what the drop test
		// in tambahObjek compares against.
		this.p1 = new Sprite(490,50, this.p1Region, this.getVertexBufferObjectManager());
		this.p1.setAlpha(0.3f);
		mScene.attachChild(p1);
		
		this.p2 = new Sprite(607,53,this.p2Region,this.getVertexBufferObjectManager());
		this.p2.setAlpha(0.3f);
		mScene.attachChild(p2);
		
		this.p3 = new Sprite(809,53,this.p3Region,this.getVertexBufferObjectManager());
		this.p3.setAlpha(0.3f);
		mScene.attachChild(p3);
		
		this.p4 = new Sprite(490,213,this.p4Region,this.getVertexBufferObjectManager());
		this.p4.setAlpha(0.3f);
		mScene.attachChild(p4);
		
		this.p5 = new Sprite(650,213,this.p5Region,this.getVertexBufferObjectManager());
		this.p5.setAlpha(0.3f);
		mScene.attachChild(p5);
		
		this.p6 = new Sprite(770,213,this.p6Region,this.getVertexBufferObjectManager());
		this.p6.setAlpha(0.3f);
		mScene.attachChild(p6);
		
		this.p7 = new Sprite(490,330,this.p7Region,this.getVertexBufferObjectManager());
		this.p7.setAlpha(0.3f);
		mScene.attachChild(p7);
		
		this.p8 = new Sprite(650,370,this.p8Region,this.getVertexBufferObjectManager());
		this.p8.setAlpha(0.3f);
		mScene.attachChild(p8);
		
		this.p9 = new Sprite(768,370,this.p9Region,this.getVertexBufferObjectManager());
		this.p9.setAlpha(0.3f);
		mScene.attachChild(p9);
		
		int min = 20,max =300;
		
		// Distinct random start positions for the pieces
		Random r = new Random();
		// nextInt(281) + 20 gives 20 to 300 inclusive. Each later value is redrawn until it
		// differs from all earlier ones, and with 281 choices and nine draws, repeats are rare.
		firstPosition = r.nextInt(max-min+1)+min;
		secondPosition = r.nextInt(max-min+1)+min;
        while (secondPosition == firstPosition) {
        	secondPosition = r.nextInt(max-min+1)+min;
        }
        thirdPosition = r.nextInt(max-min+1)+min;
        while (thirdPosition == firstPosition || thirdPosition == secondPosition) {
        	thirdPosition = r.nextInt(max-min+1)+min;
        }
        fourthPosition = r.nextInt(max-min+1)+min;
        while (fourthPosition==firstPosition || fourthPosition == secondPosition || fourthPosition==thirdPosition){
        	fourthPosition =r.nextInt(max-min+1)+min;
        }
        fifthPosition = r.nextInt(max-min+1)+min;
        while (fifthPosition==firstPosition || fifthPosition == secondPosition || fifthPosition==thirdPosition || fifthPosition==fourthPosition){
        	fifthPosition =r.nextInt(max-min+1)+min;
        }
        sixthPosition = r.nextInt(max-min+1)+min;
        while (sixthPosition==firstPosition || sixthPosition == secondPosition || sixthPosition==thirdPosition || sixthPosition==fourthPosition || sixthPosition==fifthPosition){
        	sixthPosition =r.nextInt(max-min+1)+min;
        }
        seventhPosition = r.nextInt(max-min+1)+min;
        while (seventhPosition==firstPosition || seventhPosition == secondPosition || seventhPosition==thirdPosition || seventhPosition==fourthPosition || seventhPosition==fifthPosition || seventhPosition==sixthPosition){
        	seventhPosition =r.nextInt(max-min+1)+min;
        }
        eighthPosition = r.nextInt(max-min+1)+min;
        while (eighthPosition==firstPosition || eighthPosition == secondPosition || eighthPosition==thirdPosition || eighthPosition==fourthPosition || eighthPosition==fifthPosition || eighthPosition==sixthPosition || eighthPosition==seventhPosition){
        	eighthPosition = r.nextInt(max-min+1)+min;
        } 
        ninthPosition = r.nextInt(max-min+1)+min;
        while (ninthPosition==firstPosition || ninthPosition == secondPosition || ninthPosition==thirdPosition|| ninthPosition==fourthPosition || ninthPosition==fifthPosition || ninthPosition==sixthPosition|| ninthPosition==seventhPosition || ninthPosition==eighthPosition){
        	ninthPosition = r.nextInt(max-min+1)+min;
        }   
        
        // Only x is random and start heights are fixed per piece. p1 is added last, so it is drawn
        // above the other pieces on the HUD.
        this.tambahObjek(p2_,p2,secondPosition,20, this.p2Region);
		this.tambahObjek(p3_,p3,thirdPosition,100, this.p3Region);
	    this.tambahObjek(p4_,p4,fourthPosition,200, this.p4Region);
		this.tambahObjek(p5_,p5,fifthPosition,50, this.p5Region);
		this.tambahObjek(p6_,p6,sixthPosition,250, this.p6Region);
		this.tambahObjek(p7_,p7,seventhPosition,300, this.p7Region);
		this.tambahObjek(p8_,p8,eighthPosition,100, this.p8Region);
		this.tambahObjek(p9_,p9,ninthPosition,300, this.p9Region);
		this.tambahObjek(p1_,p1,firstPosition,20, this.p1Region);
		
	}
	
	/**
	 * Handles one correct drop: it counts it, plays the sound, draws the placed copy and shows a
	 * short "GOOD !" label at the target.
	 */
	private void berhasil(Sprite piece,float x,float y,TextureRegion region)
	{
		// hitung_benar reaching 9 is what the countdown timer treats as a win.
		hitung_benar++;
		goood.play();
		// The placed copy is a plain Sprite with no touch handling, so a placed piece cannot be
		// dragged again.
		Sprite placed = new Sprite(x, y, region, this.getVertexBufferObjectManager());
		mScene.attachChild(placed);
		good = new Text(x, y, font, "GOOD !", this.getVertexBufferObjectManager());
		// The label rises 200 px straight up over 1.2 s.
		good.registerEntityModifier(new MoveModifier(1.2f, x, x, y, y-200));
		mScene.attachChild(good);
		// The label is detached after one second, before its 1.2 s rise finishes. The timer keeps
		// its own reference, as good may hold a newer label by then.
		final Text goodText = good;
		mScene.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {		
				mScene.detachChild(goodText);
			}
		}));
	}
	
	private  void tambahBackground(){
	
		// The sun crawls from x = 400 to 1100 over 1000 s while changing frame every 300 ms.
		AnimatedSprite matahari = new AnimatedSprite(400, 30, matahariRegion, getVertexBufferObjectManager());
		matahari.registerEntityModifier(new MoveModifier(1000, 400, 1100, 30, 30));
		matahari.animate(300);
		mScene.attachChild(matahari);
		
		// Birds are drawn at a fifth of their size and mirrored. The modifiers move both to y =
		// 160: burung1 crosses from x = 300 in 60 s, and burung3 from x = 200 in 120 s.
		AnimatedSprite burung1 = new AnimatedSprite(400, 30, burung1Region, getVertexBufferObjectManager());
		burung1.registerEntityModifier(new MoveModifier(60, 300, 1100, 160, 160));
		burung1.animate(100);
		burung1.setScale(0.2f);
		burung1.setFlippedHorizontal(true);
		mScene.attachChild(burung1);
		
		AnimatedSprite burung3 = new AnimatedSprite(200, 10, burung1Region, getVertexBufferObjectManager());
		burung3.registerEntityModifier(new MoveModifier(120, 200, 1100, 160, 160));
		burung3.animate(100);
		burung3.setScale(0.2f);
		burung3.setFlippedHorizontal(true);
		mScene.attachChild(burung3);
		
		AnimatedSprite burung2 = new AnimatedSprite(100, 50, burung2Region, getVertexBufferObjectManager());
		// burung2 stays in place and changes frame every 4 s.
		burung2.animate(4000);
		burung2.setScale(0.5f);
		mScene.attachChild(burung2);
		
		// The black panel spans 40..440 by 20..580 behind the pieces' start area. The blue panel
		// spans 450..1010 by 20..580 behind the targets. Both are drawn at 0.6 alpha.
		Rectangle kotak = new Rectangle(40, 20, 400, 560, getVertexBufferObjectManager());
		kotak.setColor(Color.BLACK);
		kotak.setAlpha(0.6f);
		mScene.attachChild(kotak);
		
		Rectangle kotak2 = new Rectangle(450, 20, 560, 560, getVertexBufferObjectManager());
		kotak2.setColor(Color.BLUE);
		kotak2.setAlpha(.6f);
		mScene.attachChild(kotak2);
		

		// The clear colour is black, and the parallax advances 5 units per second scaled by each
		// layer's factor. Clouds move 3x, the sky 0.1x, and the ground stays still.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f, new Sprite(0, 0, this.langitRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, new Sprite(0, 0, this.awanRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, this.tanahRegion, vertexBufferObjectManager)));
		mScene.setBackground(autoParallaxBackground);
	}
	
	
	
	/**
	 * gagal is true when time ran out and false when all nine pieces were placed.
	 */
	private void GameOver(boolean gagal){
		// A new HUD replaces the one holding the pieces and timer once setHUD runs at the end.
		// From then on, those pieces are no longer drawn or touched.
		hud = new HUD();
		Rectangle kotak_bg = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, getVertexBufferObjectManager());
        kotak_bg.setColor(Color.BLACK);
        kotak_bg.setAlpha(0.7f);
        hud.attachChild(kotak_bg);
		// createMenuScene must run before setChildScene because it is what assigns menuScene.
		createMenuScene();
	    // As a child scene, the menu is drawn above the HUD's own entities and receives its
	    // touches.
	    hud.setChildScene(menuScene);
	    // Cleared so that later timer ticks do not call GameOver again.
	    IsRunning = false;
		if(!gagal){
		    this.selamat = new Text(400,250,font,"SELAMAT",this.getVertexBufferObjectManager());
		    // The title and the message each zoom from 10x to normal size while spinning one turn
		    // in 0.7 s.
		    this.selamat.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
		    this.selamat.registerEntityModifier(new RotationModifier(0.7f, 0, 360));
		    hud.attachChild(selamat);
		    
		    this.kamu = new Text(310,300,font,"KAMU BERHASIL !!",this.getVertexBufferObjectManager());
		    this.kamu.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
		    this.kamu.registerEntityModifier(new RotationModifier(0.7f, 0, 360));
		    hud.attachChild(kamu);
		    
		    this.senang = new Sprite(422, 10, this.wajahRegion, this.getVertexBufferObjectManager());
			hud.attachChild(this.senang);
		    
		    berhasil.play();
		}
		else
		{
		    this.selamat = new Text(330,250,font,"SAYANG SEKALI",this.getVertexBufferObjectManager());
		    this.selamat.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
		    this.selamat.registerEntityModifier(new RotationModifier(0.7f, 0, 360));
		    hud.attachChild(selamat);
		    
		    this.kamu = new Text(350,300,font,"KAMU GAGAL !!",this.getVertexBufferObjectManager());
		    this.kamu.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
		    this.kamu.registerEntityModifier(new RotationModifier(0.7f, 0, 360));
		    hud.attachChild(kamu);
		    
		    this.senang = new Sprite(422, 10, this.wajah1Region, this.getVertexBufferObjectManager());
			hud.attachChild(this.senang);
			
		    gagal_.play();
		}
		mCamera.setHUD(hud);
	}

	/* ------------------------------------------------> MENU ITEM CLICKED <------------------------------------------------ */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// The IDs are the ones given to the items in createMenuScene.
		switch (pMenuItem.getID()) {
		case ULANG:
			tombol.play();
			 // ULANG opens this puzzle again.
			 Intent i = new Intent(Maze.this, Maze.class);
			 startActivity(i);
			 // finish drops this instance, so the new one starts with fresh counters, timer and
			 // pieces.
			 finish();
			return true;
		case MENU:
			tombol.play();
			 // MENU leaves the puzzle for the Menu activity.
			 Intent j = new Intent(Maze.this, Menu.class);
			 startActivity(j);
			 finish();
			return true;
		default:
			
			// Any other ID is reported as not handled.
			return false;
		}
		
		
	}
	
	protected void createMenuScene() {
		
		// A new menu is built on every call and tied to the same camera as the game.
		menuScene = new MenuScene(mCamera);
		
		// The decorator draws each item at 1.1x while it is selected and at 1.0x otherwise.
		final IMenuItem ulangMenuItem = new ScaleMenuItemDecorator( new SpriteMenuItem
	            (ULANG, ulangRegion, this.getVertexBufferObjectManager()), 1.1f, 1.0f);
	        menuScene.addMenuItem(ulangMenuItem);
	        final IMenuItem menuMenuItem = new ScaleMenuItemDecorator( new SpriteMenuItem
		            (MENU, menuRegion, this.getVertexBufferObjectManager()), 1.1f, 1.0f);
        menuScene.addMenuItem(menuMenuItem);
		// buildAnimations lays the items out first. The setPosition calls after it then move them
		// to fixed spots side by side at y = 500.
		menuScene.buildAnimations();
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		 ulangMenuItem.setPosition(350, 500);
		 menuMenuItem.setPosition(540, 500);
	}

	
	@Override
	public void onBackPressed() {
		// Back always leaves for Menu and finishes this activity, whether or not the game has
		// ended.
		tombol.play();
        Intent i = new Intent(Maze.this, Menu.class);
        startActivity(i);
        finish();
    }
	
	/**
	 * Virtual screen size in pixels, used for the camera and the game-over overlay.
	 */
	private static final int CAMERA_WIDTH = 1024;
    private static final int CAMERA_HEIGHT = 600;
    /**
     * Item IDs matched in onMenuItemClicked.
     */
    protected static final int ULANG = 1;
	protected static final int MENU = 2;
	protected MenuScene menuScene;
	
	private Sprite p2_,p3_,p4_,p5_,p6_,p7_,p8_,p9_,p1_;
	private Sprite narasi;
	private HUD hud;
	private Text nama;
	private Camera mCamera;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	
	private BitmapTextureAtlas narasiTexture; 
	private TextureRegion narasiRegion;
	private BitmapTextureAtlas ulangTexture; 
	private TextureRegion ulangRegion;
	private BitmapTextureAtlas menuTexture; 
	private TextureRegion menuRegion;
	private TiledTextureRegion matahariRegion;
	private TiledTextureRegion burung1Region;
	private TiledTextureRegion burung2Region;
	private BitmapTextureAtlas awanTexture; 
	private TextureRegion awanRegion;
	private BitmapTextureAtlas tanahTexture; 
	private TextureRegion tanahRegion;
	private BitmapTextureAtlas langitTexture; 
	private TextureRegion langitRegion;
	private BitmapTextureAtlas wajahTexture; 
	private TextureRegion wajahRegion;
	private BitmapTextureAtlas wajah1Texture; 
	private TextureRegion wajah1Region;
	
	private TextureRegion p2Region,p3Region,p4Region,p5Region,p6Region,p7Region,p8Region,p9Region,p1Region;
	private BitmapTextureAtlas p2Texture; 
	private BitmapTextureAtlas p3Texture; 
	private BitmapTextureAtlas p4Texture; 
	private BitmapTextureAtlas p5Texture; 
	private BitmapTextureAtlas p6Texture; 
	private BitmapTextureAtlas p7Texture; 
	private BitmapTextureAtlas p8Texture; 
	private BitmapTextureAtlas p9Texture; 
	private BitmapTextureAtlas p1Texture;
	
	
	private BuildableBitmapTextureAtlas matahariTextureAtlas;
	private BuildableBitmapTextureAtlas burung1TextureAtlas;
	private BuildableBitmapTextureAtlas burung2TextureAtlas;
	
	private Text good,selamat,kamu,waktu,skor,skor_;
	Font font;
	Font font2; 
	
	private Music mMusic,narator; 
	private Sound goood,bad,berhasil,gagal_;
	private Sound tombol;
	
	/**
	 * Seconds left. It is shown by waktu and lowered by the timer and by counted misses.
	 */
	int durasi;
	/**
	 * Seconds left at the tick that detects the win. It is written only in the timer callback.
	 */
	private int final_skor;
	/**
	 * Count of correctly placed pieces, from 0 to 9.
	 */
	private int hitung_benar=0;
	/**
	 * True from onCreateScene until GameOver runs.
	 */
	protected boolean IsRunning;
	private Sprite senang;
	/**
	 * The faint target sprites. Their positions are the drop spots that pieces must reach.
	 */
	private Sprite p2,p3,p4,p5,p6,p7,p8,p9,p1;
	
	
	
	// The looping music pauses with the game and goes on when it resumes.
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// mMusic must already be loaded here, as onCreateResources ran first.
		mMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		mMusic.resume();
	}
}
