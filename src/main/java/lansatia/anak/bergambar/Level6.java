/*
 * Runs a five-page picture viewer on an AndEngine activity, with a banner ad laid over the game
 * surface and looping background music. Resources load first, then the scene places page one on
 * screen and parks pages two to five off to the left. The back and next sprites change the shared
 * counter pos and slide pages with one-second MoveModifiers. A repeating timer reads pos to hide
 * the back button on the first page and the next button on the last.
 */
package lansatia.anak.bergambar;

import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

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

public class Level6 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener{

/**
 * Virtual camera size in pixels; each page slide moves a full CAMERA_WIDTH, so changing it changes
 * how far pages travel.
 */
private static int CAMERA_WIDTH = 1024;
private static int CAMERA_HEIGHT = 600;

/**
 * One 1100x800 atlas per page image, plus help4BitmapTextureAtlas, which holds both button images.
 */
private BitmapTextureAtlas help1BitmapTextureAtlas;
private BitmapTextureAtlas help2BitmapTextureAtlas;
private BitmapTextureAtlas help3BitmapTextureAtlas;
private BitmapTextureAtlas help4BitmapTextureAtlas;
private BitmapTextureAtlas help5BitmapTextureAtlas;
private BitmapTextureAtlas help6BitmapTextureAtlas;
private ITextureRegion pageRegion1;
private ITextureRegion pageRegion2;
private ITextureRegion pageRegion3;
private ITextureRegion nextButtonRegion;
private ITextureRegion backButtonRegion;
private ITextureRegion pageRegion4;
private ITextureRegion pageRegion5;
private Camera camera;
private Scene scene;
public Sprite helping1;
public Sprite helping2;
public Sprite helping3;
public Sprite helping4;
public Sprite helping5;
public Sprite back;
public Sprite next;
protected MenuScene menuScene;
private Sound drip;
private Music bgMusic;
/**
 * Current page, from 1 to 5; the touch handlers clamp it to that range, and the timer reads it to
 * decide which buttons are shown.
 */
public int pos = 1;

@Override
public EngineOptions onCreateEngineOptions() {
    // The camera is kept in a field because the engine options below need it.
    camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
   
    // Fullscreen and locked to landscape; FillResolutionPolicy stretches the 1024x600 camera to
    // fill the whole screen.
    final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);
	// Sound and music must be enabled here, or the engine's sound and music managers used in
	// onCreateResources are not available.
	engineOptions.getAudioOptions().setNeedsSound(true);
    engineOptions.getAudioOptions().setNeedsMusic(true);
	return engineOptions;
}
@Override
protected void onSetContentView() {
    // Replaces the default content view, so the render surface has to be built and wired to the
    // engine by hand.
    this.mRenderSurfaceView = new RenderSurfaceView(this);
    this.mRenderSurfaceView.setRenderer(this.mEngine, this);
    
    final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());
    final AdView adView = new AdView(this, AdSize.BANNER, "ca-app-pub-6247354872082109/4479371277");
    // The ad request is sent as the view is built, before the layout is shown.
    adView.loadAd(new AdRequest());
    
    final LayoutParams adViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    final FrameLayout frameLayout = new FrameLayout(this);
    final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    
    // The surface is added before the ad, so the banner is drawn on top of the game at bottom
    // centre.
    frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
    frameLayout.addView(adView, adViewLayoutParams);

    this.setContentView(frameLayout, frameLayoutLayoutParams);
}

@Override
public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
	// Returning false reports every menu click as unhandled.
	return false;
}
@Override
protected void onCreateResources() {
	// Every asset path below is resolved under gfx/.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	
	
	 help1BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
	 // Each page image is placed at the atlas origin, so it must fit within 1100x800.
	 pageRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help1BitmapTextureAtlas, this, "lt1.png", 0,0);
	 help1BitmapTextureAtlas.load();
	 
	 help2BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
	 pageRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help2BitmapTextureAtlas, this, "lt2.png", 0,0);
	 help2BitmapTextureAtlas.load();
	 
	 help3BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
	 pageRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help3BitmapTextureAtlas, this, "lt3.png", 0,0);
	 help3BitmapTextureAtlas.load();
	 
	 help5BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
	 pageRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help5BitmapTextureAtlas, this, "lt4.png", 0,0);
	 help5BitmapTextureAtlas.load();
	 
	 help6BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
	 pageRegion5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help6BitmapTextureAtlas, this, "lt5.png", 0,0);
	 help6BitmapTextureAtlas.load();
	 
	 help4BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
	 nextButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help4BitmapTextureAtlas, this, "next.png", 0,0);
	 // The back image starts at y=400 in the shared atlas, so the next image must be shorter than
	 // 400 pixels or the two overlap.
	 backButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help4BitmapTextureAtlas, this, "back.png", 0,400);
	 help4BitmapTextureAtlas.load();
	 
	 // Sound and music use a different base folder than the textures.
	 SoundFactory.setAssetBasePath("mfx/");
     try {
             this.drip = SoundFactory.createSoundFromAsset(
            		 this.mEngine.getSoundManager(), this,
                             "drip.wav");
     } catch (final IOException e) {
             // A failed load is only logged, and drip stays null.
             Debug.e(e);
     }
     MusicFactory.setAssetBasePath("mfx/");
	    try {
	            this.bgMusic = MusicFactory.createMusicFromAsset(
	            		this.mEngine.getMusicManager(), this, "Birdsound.mp3");
	            // Looping keeps the track playing for as long as the activity runs.
	            this.bgMusic.setLooping(true);
	    } catch (final IOException e) {
	            Debug.e(e);
	    }
}
@Override
protected Scene onCreateScene() {
	// Logs the frame rate to the debug log for the whole life of the engine.
	mEngine.registerUpdateHandler(new FPSLogger());
	scene = new Scene();
	
	// Music starts as soon as the scene is built.
	bgMusic.play();
	
	// Page one is the only page that starts on screen; the others wait at x=-1000.
	helping1 = new Sprite(0,0,pageRegion1,getVertexBufferObjectManager());
	scene.attachChild(helping1);
	helping2 = new Sprite(-1000,0,pageRegion2,getVertexBufferObjectManager());
	scene.attachChild(helping2);
	helping3 = new Sprite(-1000,0,pageRegion3,getVertexBufferObjectManager());
	scene.attachChild(helping3);
	helping4 = new Sprite(-1000,0,pageRegion4,getVertexBufferObjectManager());
	scene.attachChild(helping4);
	helping5 = new Sprite(-1000,0,pageRegion5,getVertexBufferObjectManager());
	scene.attachChild(helping5);
	
	// The back button steps one page backwards.
	back = new Sprite(18,450,backButtonRegion,getVertexBufferObjectManager()){
		
        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                
                if(pSceneTouchEvent.isActionDown()){
                        // Enlarging the button on press gives touch feedback; the scale returns to
                        // 1 on release.
                        this.setScale(1.1f);  
                        drip.play();
                    	// pos is decremented first, and the branches below then read the new
                    	// value: going from 3 to 2 slides page three right from 0 to 1024 and
                    	// brings page two in from -1024 to 0.
                    	if (pos > 1){
                    		pos--;
                    	}
                    	if (pos == 4){
                        	helping5.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
                            helping4.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
                        }
                        if (pos == 3){
                        	helping4.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
                        	helping3.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
                            
                        }
                        if (pos == 2){
                        	helping3.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
                        	helping2.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
                        }
                        
                        if (pos == 1){
                        	helping2.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
                        	helping1.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
                        }
                }
                else if(pSceneTouchEvent.isActionUp()){
                        this.setScale(1f);
                }
                // Returning true consumes every touch, so the event does not reach anything else.
                return true;
        }
	};
	scene.attachChild(back);
	scene.registerTouchArea(back);
	// The next button mirrors back: pos is incremented, then the old page leaves to the left and
	// the new page enters from the right.
	next = new Sprite(780,450,nextButtonRegion,getVertexBufferObjectManager()){
		
        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                        final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                
                if(pSceneTouchEvent.isActionDown()){
                        this.setScale(1.1f);
                        drip.play();
                    	// Going from 1 to 2, page one moves from 0 to -1024 while page two moves
                    	// from 1024 to 0, each over one second.
                    	if (pos < 5){
                    		pos++;
                    	}
                    	if (pos == 2){
                        	helping1.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
                        	helping2.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
                        }
                        if (pos == 3){
                        	helping2.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
                        	helping3.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
                            
                        }
                        if (pos == 4){
                        	helping3.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
                        	helping4.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
                        }
                        
                        if (pos == 5){
                        	helping4.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
                        	helping5.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
                        }
                }
                else if(pSceneTouchEvent.isActionUp()){
                        this.setScale(1f);
                }
                return true;
        }
	};
	scene.attachChild(next);
	scene.registerTouchArea(next);
	// Shows or hides the back/next buttons depending on the current page
	scene.registerUpdateHandler(new TimerHandler(0.01f, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Resetting the handler makes the check run again roughly every 0.01 seconds.
			pTimerHandler.reset();
			
			// hasParent guards keep the button from being detached twice; its scale is reset so it
			// does not come back still enlarged from the press that hid it.
			if (pos == 1 && back.hasParent()){
				scene.detachChild(back);
				scene.unregisterTouchArea(back);
				back.setScale(1f);
			}
			
			if (pos == 5 && next.hasParent()){
				scene.detachChild(next);
				scene.unregisterTouchArea(next);
				next.setScale(1f);
			}
			
			// On pages 2 to 4 both buttons are attached again if a previous edge page removed
			// them, and their touch areas are registered again so they respond.
			if (pos == 2){
				if (!back.hasParent()){
					scene.attachChild(back);
					scene.registerTouchArea(back);
				}
				if (!next.hasParent()){
					scene.attachChild(next);
					scene.registerTouchArea(next);
				}	
			}
			
			if (pos == 3){
				if (!back.hasParent()){
					scene.attachChild(back);
					scene.registerTouchArea(back);
				}
				if (!next.hasParent()){
					scene.attachChild(next);
					scene.registerTouchArea(next);
				}
			}

			if (pos == 4){
				if (!back.hasParent()){
					scene.attachChild(back);
					scene.registerTouchArea(back);
				}
				if (!next.hasParent()){
					scene.attachChild(next);
					scene.registerTouchArea(next);
				}				
			}
		}
	}));
	
	return scene;
}
@Override
public void onBackPressed() {
     // Opens the menu activity and then ends this app's own process, so nothing from this screen
     // keeps running.
     Intent menu = new Intent(getBaseContext(), MenuMulai.class);
     startActivity(menu);
     int pid = android.os.Process.myPid();
     android.os.Process.killProcess(pid);
}
private void createMenuScene(){
	
}

	// The looping music pauses with the game and goes on when it resumes.
	@Override
	public void onPauseGame() {
		// The superclass call pauses the engine before the music is paused.
		super.onPauseGame();
		bgMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		bgMusic.resume();
	}
}
