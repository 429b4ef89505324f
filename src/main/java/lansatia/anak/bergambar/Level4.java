/*
 * Shows five full-screen pictures that the player pages through with next and back buttons, over
 * looping background music and with a banner ad at the bottom of the screen. onCreateResources
 * loads each picture into its own atlas, the two buttons into a shared atlas, and a drip sound and
 * looping music; onCreateScene puts the first picture on screen and the other four off to the
 * left. The button touch handlers change the shared page counter pos (1 to 5) and slide the
 * outgoing and incoming pictures. A repeating timer reads pos to hide back on page one and next on
 * page five, restoring them on pages two to four.
 */
package lansatia.anak.bergambar;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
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

public class Level4 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	// ===========================================================
	// Constants
	// ===========================================================

	private static int CAMERA_WIDTH = 1024;
	private static int CAMERA_HEIGHT = 600;

	// ===========================================================
	// Fields
	// ===========================================================
	
	public int pos=1;

	protected MenuScene menuScene;
	private Camera camera;

	/**
	 * Each atlas is 1100 by 800 texels. help1 to help3 hold cb1 to cb3, help5 and help6 hold cb4
	 * and cb5, and help4 holds both button images.
	 */
	private BitmapTextureAtlas help1BitmapTextureAtlas;
	private BitmapTextureAtlas help2BitmapTextureAtlas;
	private BitmapTextureAtlas help3BitmapTextureAtlas;
	 private BitmapTextureAtlas help4BitmapTextureAtlas;
	 private BitmapTextureAtlas help5BitmapTextureAtlas;
	private BitmapTextureAtlas help6BitmapTextureAtlas;
	
	private ITextureRegion helpRegion1;	
	private ITextureRegion helpRegion2;	
	private ITextureRegion helpRegion3;	
	private ITextureRegion nextButtonRegion;
	private ITextureRegion backButtonRegion;
	private ITextureRegion helpRegion4;
	private ITextureRegion helpRegion5;
	/**
	 * Public so the anonymous touch handlers and the timer callback, which all move or show these
	 * sprites, can reach them.
	 */
	public Sprite next;
	public Sprite back;
	public Sprite helping1;
	public Sprite helping2;
	public Sprite helping3;
	public Sprite helping4;
	public Sprite helping5;
	
	private Sound drip;
	private Music bgMusic;
	
	private Scene scene;

	/**
	 * FillResolutionPolicy stretches the fixed 1024 by 600 camera to fill the landscape screen
	 * whatever its aspect ratio. Sound and music are switched on here because the sound and music
	 * managers that onCreateResources uses come from these options.
	 */
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.camera);
		
		engineOptions.getAudioOptions().setNeedsSound(true); 
		engineOptions.getAudioOptions().setNeedsMusic(true);
	
		return engineOptions;
	}
	
	
	/**
	 * Replaces the base layout so the game surface and a banner ad can share one FrameLayout.
	 */
	protected void onSetContentView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

        // The base class's surface layout params are cast to MarginLayoutParams so they can be
        // copied into FrameLayout params.
        final FrameLayout.LayoutParams surfaceViewLayoutParams =
            new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) Level4.createSurfaceViewLayoutParams());

        final AdView adView = new AdView(this, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.loadAd(new AdRequest());

        final FrameLayout.LayoutParams adViewLayoutParams =
        	new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams =
        		new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        // The ad is added after the surface view, so it is drawn over the bottom centre of the
        // game rather than beside it.
        frameLayout.addView(adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

	/**
	 * Returns false for every item, so no menu click is handled here.
	 */
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		return false;
	}
	
	@Override
	protected void onCreateResources() {
		// All image names below resolve under assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.help1BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.helpRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help1BitmapTextureAtlas, this, "cb1.png", 0, 0);
		this.help1BitmapTextureAtlas.load();
		this.help2BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.helpRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help2BitmapTextureAtlas, this, "cb2.png", 0, 0);
		this.help2BitmapTextureAtlas.load();
		this.help3BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.helpRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help3BitmapTextureAtlas, this, "cb3.png", 0, 0);
		this.help3BitmapTextureAtlas.load();
		this.help5BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		// cb4 goes into help5's atlas and cb5 into help6's, because help4's atlas holds the
		// buttons.
		this.helpRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help5BitmapTextureAtlas, this, "cb4.png", 0, 0);
		this.help5BitmapTextureAtlas.load();
		this.help6BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.helpRegion5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help6BitmapTextureAtlas, this, "cb5.png", 0, 0);
		this.help6BitmapTextureAtlas.load();
		
		this.help4BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.nextButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help4BitmapTextureAtlas, this, "next.png", 0, 0);
		// next.png starts at the atlas top and back.png at row 400 of the same atlas, so next.png
		// must be at most 400 texels tall or the two regions overlap.
		this.backButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help4BitmapTextureAtlas, this, "back.png", 0, 400);
		this.help4BitmapTextureAtlas.load();
		
		SoundFactory.setAssetBasePath("mfx/");
		// A load failure is only logged, and drip stays null.
		try {
			drip = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		} 
		
		// 1. Set the asset base path
		MusicFactory.setAssetBasePath("mfx/");

		// Looping is set once here, so the track repeats for as long as the scene plays it.
		try {
			// 2. Create the music from the asset's folder 
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "Bird_Chirp.mp3");
			bgMusic.setLooping(true);

		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	@Override
	protected Scene onCreateScene() {
		// FPSLogger periodically writes the frame rate to the log.
		mEngine.registerUpdateHandler(new FPSLogger());
		// Kept in a field because the timer callback attaches and detaches the buttons on this
		// scene.
		scene = new Scene();
		bgMusic.play();
		
		// Only page one starts at the origin. Pages two to five start at x -1000, off the left
		// edge; their start x is replaced anyway by the move that brings them in.
		helping1 = new Sprite(0, 0, this.helpRegion1, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping1);
		helping2 = new Sprite(-1000, 0, this.helpRegion2, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping2);
		helping3 = new Sprite(-1000, 0, this.helpRegion3, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping3);
		helping4 = new Sprite(-1000, 0, this.helpRegion4, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping4);
		helping5 = new Sprite(-1000, 0, this.helpRegion5, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping5);
		
	    back = new Sprite(18, 450, this.backButtonRegion,this.getVertexBufferObjectManager()){
        	@Override
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		// Only the down event changes the page; the up event just undoes the press
        		// enlargement. Returning true consumes both.
        		if(pSceneTouchEvent.isActionDown()){
        			this.setScale(1.1f);
        			drip.play();
        			// The decrement stops at 1. The new pos then picks the one branch below that
        			// runs.
        			if(pos>1)
        				pos--;
        			// Each branch slides the page just left, pos+1, from 0 to 1024 (out to the
        			// right) and slides page pos from -1024 to 0 (in from the left), both over 1
        			// second. Example: on page 3, a press makes pos 2, so helping3 leaves right
        			// and helping2 enters.
        			if(pos==4)
        			{
        				helping5.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
        				helping4.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
        			}
        			if(pos==3)
        			{
        				helping4.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
        				helping3.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
        			}
        			if(pos==2)
        			{
        				helping3.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
        				helping2.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
        			}
        			if(pos==1)
        			{
        				helping2.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
        				helping1.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
        			}
        		} else {
        			if(pSceneTouchEvent.isActionUp()) {
        			this.setScale(1f);
        			}
        		}  
        		return true;
        	}
        };
        
        
        scene.attachChild(back);
        scene.registerTouchArea(back);
        
	    next = new Sprite(780, 450, this.nextButtonRegion,this.getVertexBufferObjectManager())
	    {
        	@Override
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		if(pSceneTouchEvent.isActionDown()){
        			this.setScale(1.1f);
        			drip.play();
        			// The increment stops at 5, the mirror of back.
        			if(pos<5)
        				pos++;
        			// Each branch slides page pos-1 from 0 to -1024 (out to the left) and slides
        			// page pos in from 1024 to 0, over 1 second. Example: on page 1, a press makes
        			// pos 2, so helping1 leaves left and helping2 enters from the right.
        			if(pos==2)
        			{
        				helping1.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
        				helping2.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
        			}
        			if(pos==3)
        			{
        				helping2.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
        				helping3.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
        			}
        			if(pos==4)
        			{
        				helping3.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
        				helping4.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
        			}
        			if(pos==5)
        			{
        				helping4.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
        				helping5.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
        			}
        		} else {
        			if(pSceneTouchEvent.isActionUp()) {
        			this.setScale(1f);
        			}
        		}  
        		return true;
        	}
        };
        scene.attachChild(next);
        scene.registerTouchArea(next);
        
        // Show or hide the navigation buttons depending on the current page
        scene.registerUpdateHandler(new TimerHandler(0.01f, true, new ITimerCallback() 
        {                      
                 // The callback runs on every engine update that has passed 0.01 seconds. So the
                 // buttons follow pos almost at once, without the touch handlers touching the
                 // scene graph themselves.
                 public void onTimePassed(final TimerHandler pTimerHandler) 
                 {
                         pTimerHandler.reset();

                         // On page one there is nothing to go back to, so back is taken off the
                         // scene and out of touch handling. hasParent keeps this from running
                         // again on every tick.
                         if(pos==1&&back.hasParent()){
                        	 scene.detachChild(back);
                           	 scene.unregisterTouchArea(back);
                           	 // A detached button never gets its up event, so its scale is reset
                           	 // here. Otherwise it would come back still enlarged to 1.1.
                           	 back.setScale(1f);
                        	}
                         // On the last page, next is removed in the same way.
                         if(pos==5&&next.hasParent())
                         {
                        	 scene.detachChild(next);
                          	 scene.unregisterTouchArea(next);
                          	 next.setScale(1f);
 
                         }
                      
                         // Pages two to four need both buttons. Each one is attached and
                         // registered only if it is missing, so no sprite is added twice.
                         if(pos==2){
                        	 if(!back.hasParent()){
                        	 scene.attachChild(back);
                        	 scene.registerTouchArea(back);
                        	}
                        	 if(!next.hasParent()){
                        		 scene.attachChild(next);
                            	 scene.registerTouchArea(next);
                        	 }
                         }
                         if(pos==3){
		                        if(!back.hasParent()){
		                        	 scene.attachChild(back);
		                        	 scene.registerTouchArea(back);
		                        	}
		                        if(!next.hasParent()){
		                        	scene.attachChild(next);
		                           	scene.registerTouchArea(next);
		                       	 	}
                         }
                         if(pos==4){
		                            if(!back.hasParent()){
			                        	 scene.attachChild(back);
			                        	 scene.registerTouchArea(back);
			                        	}
			                        if(!next.hasParent()){
			                        	scene.attachChild(next);
			                           	scene.registerTouchArea(next);
			                       	 	}
                         }
                 }
         }));
        
        // The scene starts on page one with both buttons attached. The first timer tick removes
        // back.
        return scene;
	}
	
	
	@Override
	 public void onBackPressed() {
	        // Pressing the device back button opens MenuMulai, then ends this app's whole process
	        // by its own pid instead of only finishing this activity.
	        Intent menu = new Intent(getBaseContext(), MenuMulai.class);
	        startActivity(menu);
	        int pid = android.os.Process.myPid();
	        android.os.Process.killProcess(pid);
	     
	 }

	// ===========================================================
	// Methods
	// ===========================================================

	private void createMenuScene() {

	}

	// The looping music pauses with the game and goes on when it resumes.
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// bgMusic is pause()d after the engine pauses, and resume() below continues it from the
		// same point.
		bgMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		bgMusic.resume();
	}
}
