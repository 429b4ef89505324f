/*
 * Shows five full-screen picture pages as an AndEngine game activity, in landscape at a fixed
 * 1024×600 camera size. A banner ad sits over the bottom of the render surface, and background
 * music loops. onCreateResources loads the page, button and audio assets, and onCreateScene then
 * builds the scene from them. The shared int pos (1 to 5) is the current page: the next and back
 * touch handlers change it and slide pages in and out, and a repeating timer reads it to show only
 * the buttons that apply. The Back key opens MenuMulai and ends this process.
 */
package lansatia.anak.bergambar;

import android.content.Intent;
import android.view.Gravity;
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

public class Level5 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {
        /**
         * The camera width is also how far each page slides, so pages off to the left sit at -1024
         * and pages off to the right at +1024.
         */
        private static int CAMERA_WIDTH = 1024;
        private static int CAMERA_HEIGHT = 600;

        /**
         * Each page image gets its own 1100×800 atlas. The atlas field numbers don't match the
         * page numbers: help5 holds tm4.png, help6 holds tm5.png, and help4 holds the two buttons.
         */
        private BitmapTextureAtlas help1BitmapTextureAtlas;
        private ITextureRegion helpTexture1;
        private BitmapTextureAtlas help2BitmapTextureAtlas;
        private ITextureRegion helpTexture2;
        private BitmapTextureAtlas help3BitmapTextureAtlas;
        private ITextureRegion helpTexture3;
        private BitmapTextureAtlas help5BitmapTextureAtlas;
        private ITextureRegion helpTexture4;
        private BitmapTextureAtlas help6BitmapTextureAtlas;
        private ITextureRegion helpTexture5;

        private BitmapTextureAtlas help4BitmapTextureAtlas;
        private ITextureRegion nextButtonTexture;
        private ITextureRegion backButtonTexture;
        public Sprite next;
        public Sprite back;
        /**
         * One-based index of the page on screen. The touch handlers keep it between 1 and 5, and
         * the timer in onCreateScene reads it to show or hide the buttons.
         */
        public int pos = 1;

        protected MenuScene menuScene;
        /**
         * Pages one to five. Only helping1 starts on screen at x=0; the rest start off to the left
         * and are moved by MoveModifiers as the user navigates.
         */
        public Sprite helping1, helping2, helping3, helping4, helping5;
        private Camera camera;
        private Scene scene;
        private Sound drip;
        private Music bgMusic;

    	@Override
    	public EngineOptions onCreateEngineOptions() {
    		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
    		// The true argument asks for full screen, and FillResolutionPolicy stretches the
    		// 1024×600 camera over the whole display regardless of its aspect ratio.
    		final EngineOptions engineOptions = new EngineOptions(true,
    				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
    				camera);
    		// The engine's sound and music managers, which onCreateResources passes to
    		// SoundFactory and MusicFactory, need these flags set here.
    		engineOptions.getAudioOptions().setNeedsSound(true);
    		engineOptions.getAudioOptions().setNeedsMusic(true);
    		return engineOptions;
    	}

    	@Override
    	protected void onSetContentView() {
    		// Builds the render surface by hand instead of using the default content view, so it
    		// can share a FrameLayout with the ad view.
    		mRenderSurfaceView = new RenderSurfaceView(this);
    		mRenderSurfaceView.setRenderer(mEngine, this);

    		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
    				createSurfaceViewLayoutParams());
    		AdView adView = new AdView(this, AdSize.BANNER,
    				"ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
    		adView.loadAd(new AdRequest());
    		// The ad is added after the surface, so it is drawn on top of it, at the bottom
    		// centre.
    		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
    				FrameLayout.LayoutParams.WRAP_CONTENT,
    				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    		FrameLayout frameLayout = new FrameLayout(this);
    		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
    				FrameLayout.LayoutParams.FILL_PARENT,
    				FrameLayout.LayoutParams.FILL_PARENT);
    		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
    		frameLayout.addView(adView, adViewLayoutParams);
    		setContentView(frameLayout, frameLayoutLayoutParams);
    	}

    	/**
    	 * Returns false for every item, so no menu click is reported as handled.
    	 */
    	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
    		return false;
    	}

    	@Override
    	protected void onCreateResources() {
    		// Asset names below are resolved under gfx/ in the assets folder, so "tm1.png" is read
    		// from gfx/tm1.png.
    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

    		// Each image is placed at (0,0) of its own atlas, and load() makes the texture
    		// available for drawing.
    		this.help1BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
    		this.helpTexture1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help1BitmapTextureAtlas, this, "tm1.png", 0, 0);
    		this.help1BitmapTextureAtlas.load();
    		this.help2BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
    		this.helpTexture2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help2BitmapTextureAtlas, this, "tm2.png", 0, 0);
    		this.help2BitmapTextureAtlas.load();
    		this.help3BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
    		this.helpTexture3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help3BitmapTextureAtlas, this, "tm3.png", 0, 0);
    		this.help3BitmapTextureAtlas.load();
    		this.help5BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
    		this.helpTexture4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help5BitmapTextureAtlas, this, "tm4.png", 0, 0);
    		this.help5BitmapTextureAtlas.load();
    		this.help6BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
    		this.helpTexture5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help6BitmapTextureAtlas, this, "tm5.png", 0, 0);
    		this.help6BitmapTextureAtlas.load();

    		this.help4BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
    		this.nextButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help4BitmapTextureAtlas, this, "next.png", 0, 0);
    		// The back image is placed at y=400 in the shared atlas, so back.png must fit below
    		// next.png without overlapping it.
    		this.backButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help4BitmapTextureAtlas, this, "back.png", 0, 400);
    		this.help4BitmapTextureAtlas.load();

    		SoundFactory.setAssetBasePath("mfx/");
    		// If the file cannot be read, the error is only logged and drip stays null; the same
    		// holds for bgMusic below.
    		try {
    			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
    		} catch (final IOException e) {
    			Debug.e(e);
    		}

    		MusicFactory.setAssetBasePath("mfx/");
    		try {
    			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Bird.WAV");
    			this.bgMusic.setLooping(true);
    		} catch (final IOException e) {
    			Debug.e(e);
    		}
    	}

    	@Override
    	protected Scene onCreateScene() {

    		// Logs the frame rate for the whole engine, not just this scene.
    		this.mEngine.registerUpdateHandler(new FPSLogger());

    		scene = new Scene();
    		bgMusic.play();

    		// Attach order sets draw order: pages first, then the buttons, so the buttons are
    		// drawn over every page.
    		helping1 = new Sprite(0, 0, helpTexture1, this.getVertexBufferObjectManager());
    		scene.attachChild(helping1);
    		helping2 = new Sprite(-1000, 0, helpTexture2, this.getVertexBufferObjectManager());
    		scene.attachChild(helping2);
    		helping3 = new Sprite(-1000, 0, helpTexture3, this.getVertexBufferObjectManager());
    		scene.attachChild(helping3);
    		helping4 = new Sprite(-1000, 0, helpTexture4, this.getVertexBufferObjectManager());
    		scene.attachChild(helping4);
    		helping5 = new Sprite(-1000, 0, helpTexture5, this.getVertexBufferObjectManager());
    		scene.attachChild(helping5);

    		back = new Sprite(18, 450, backButtonTexture, this.getVertexBufferObjectManager()){
    			@Override
    			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    				// On press, the button grows to 1.1 scale, the drip sound plays, and pos is
    				// lowered before the branches run, so the branches test the new page. Example:
    				// on page 3, pos becomes 2, so helping3 slides from x=0 to 1024 and helping2
    				// from -1024 to 0, both in one second.
    				if(pSceneTouchEvent.isActionDown()){
    					this.setScale(1.1f);
    					drip.play();
    					// When pos is already 1 it stays 1, and the pos==1 branch then replays
    					// helping2 out and helping1 in.
    					if (pos > 1) {pos-=1;}

    					if (pos == 4) {
    						helping5.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
    						helping4.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
    					}
    					if (pos == 3) {
    						helping4.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
    						helping3.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
    					}
    					if (pos == 2) {
    						helping3.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
    						helping2.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
    					}
    					if (pos == 1) {
    						helping2.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
    						helping1.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
    					}
    				}else if (pSceneTouchEvent.isActionUp()) {
    					// Only a release restores normal size, and returning true keeps all
    					// touches on the button from reaching anything else.
    					this.setScale(1.0f);
    				}
    				return true;
    			}
    		};
    		scene.attachChild(back);
    		scene.registerTouchArea(back);
    		next = new Sprite(780, 450, nextButtonTexture, this.getVertexBufferObjectManager()){
    			@Override
    			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    				if(pSceneTouchEvent.isActionDown()){
    					this.setScale(1.1f);
    					drip.play();
    					// Mirror of back. Example: from page 1, pos becomes 2, so helping1 moves
    					// from 0 to -1024 and helping2 from 1024 to 0. Pages pushed left end at
    					// -1024, which is where back starts them, so going back is seamless. Pages
    					// that never moved start at -1000 and jump to 1024 when first animated.
    					if (pos < 5) {pos+=1;}

    					if (pos == 2) {
    						helping1.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
    						helping2.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
    					}
    					if (pos == 3) {
    						helping2.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
    						helping3.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
    					}
    					if (pos == 4) {
    						helping3.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
    						helping4.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
    					}
    					if (pos == 5) {
    						helping4.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
    						helping5.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
    					}
    				}else if (pSceneTouchEvent.isActionUp()) {
    					this.setScale(1.0f);
    				}
    				return true;
    			}
    		};
    		scene.attachChild(next);
    		scene.registerTouchArea(next);

    		// Shows or hides the back/next buttons depending on the current page
    		this.scene.registerUpdateHandler(new TimerHandler(0.01f, true, new ITimerCallback(){
    			@Override
    			public void onTimePassed(final TimerHandler pTimerHandler) {
    				// The timer runs about every 0.01 s, so the buttons follow pos within a frame
    				// or so of each press.
    				pTimerHandler.reset();
    				// On the first page, back is removed and its touch area unregistered so it
    				// stops taking input. The scale is reset because removal happens on the press,
    				// before any release, which would otherwise leave the button enlarged when it
    				// comes back.
    				if (pos == 1){
    					if (back.hasParent()) {
    						scene.detachChild(back);
    						scene.unregisterTouchArea(back);
    						back.setScale(1f);
    					}
    				}
    				if (pos == 5){
    					if (next.hasParent()){
    						scene.detachChild(next);
    						scene.unregisterTouchArea(next);
    						next.setScale(1f);
    					}
    				}
    				// Pages 2 to 4 need both buttons. The hasParent checks keep each button from
    				// being attached or registered twice while the timer repeats.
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

    	/**
    	 * Opens MenuMulai and then kills this app's own process, without calling the superclass
    	 * method.
    	 */
    	public void onBackPressed() {
    		Intent menu = new Intent(this.getBaseContext(), MenuMulai.class);
    		startActivity(menu);
    		int pid = android.os.Process.myPid();
    		android.os.Process.killProcess(pid);
       	}

    	private void createMenuScene(){

    	}

	// The looping music pauses with the game and goes on when it resumes.
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Pausing, rather than stopping, lets resume continue from where the music left off.
		bgMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		bgMusic.resume();
	}
}
