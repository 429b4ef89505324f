/*
 * An AndEngine activity that shows five full-screen picture pages in a fixed landscape 1024x600
 * camera, with a banner ad along the bottom edge, looping background music and a drip sound on
 * each button press. The engine calls onCreateEngineOptions, then onCreateResources, then
 * onCreateScene, and the scene holds all five page sprites plus next and back sprites. The shared
 * field pos holds the current page number from 1 to 5. The button touch handlers change pos and
 * start horizontal slide animations, while a fast repeating timer reads pos to show or hide each
 * button.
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

public class Level3 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	// ===========================================================
	// Constants
	// ===========================================================

	private static int CAMERA_WIDTH = 1024;
	/**
	 * Camera size, also used as the slide distance, so each page moves exactly one screen width.
	 */
	private static int CAMERA_HEIGHT = 600;

	// ===========================================================
	// Fields
	// ===========================================================

	private ITextureRegion pageRegion1,pageRegion2,pageRegion3,nextButtonRegion,backButtonRegion,pageRegion4,pageRegion5;
	private Camera camera;

	private Scene scene;
	private Sound drip;

	private Music bgMusic;
	/**
	 * One atlas per page image, plus help4 for both buttons; help5 holds b4.jpg and help6 holds
	 * b5.jpg.
	 */
	private BitmapTextureAtlas help1BitmapTextureAtlas,help2BitmapTextureAtlas,
	help3BitmapTextureAtlas,help5BitmapTextureAtlas,help6BitmapTextureAtlas,help4BitmapTextureAtlas;
	/**
	 * helping1 to helping5 are the pages in reading order, and next and back are the paging
	 * buttons.
	 */
	public Sprite next,back,helping1,helping2,helping3,helping4,helping5;
	/**
	 * Current page, kept between 1 and 5 by the button handlers and read by the timer in
	 * onCreateScene.
	 */
	public int pos =1;
	protected MenuScene menuScene;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true flag requests fullscreen, and FillResolutionPolicy stretches the 1024x600
		// camera over the whole screen without keeping its aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),this.camera);
		// Both the drip Sound and bgMusic come from the engine's sound and music managers, so both
		// are turned on here.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onSetContentView() {
		// The render surface is built by hand, not left to the base class, so it can share a
		// FrameLayout with the ad view.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		AdView adView	= new AdView(this, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.loadAd(new AdRequest());
		// FrameLayout stacks its children in the order added, so the ad, added after the surface,
		// is drawn over the bottom centre of the game.
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		FrameLayout layout = new FrameLayout(this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		layout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		layout.addView(adView, adViewLayoutParams);
		this.setContentView(layout, layoutParams);
	}
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {

		// No menu item click is handled here; every call returns false.
		return false;
	}
	@Override
	protected void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Each page image gets its own 1100x800 atlas with the image at the origin, and load()
		// must run before any sprite can draw from it.
		this.help1BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100,800, TextureOptions.BILINEAR);
		this.pageRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help1BitmapTextureAtlas, this, "b1.jpg", 0, 0);
		this.help1BitmapTextureAtlas.load();

		this.help2BitmapTextureAtlas =new BitmapTextureAtlas(this.getTextureManager(), 1100,800, TextureOptions.BILINEAR);
		this.pageRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help2BitmapTextureAtlas, this, "b2.jpg", 0, 0);
		this.help2BitmapTextureAtlas.load();

		this.help3BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100,800, TextureOptions.BILINEAR);
		this.pageRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help3BitmapTextureAtlas, this, "b3.jpg", 0, 0);
		this.help3BitmapTextureAtlas.load();

		this.help5BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100,800, TextureOptions.BILINEAR);
		this.pageRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help5BitmapTextureAtlas, this, "b4.jpg", 0, 0);
		this.help5BitmapTextureAtlas.load();

		this.help6BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100,800, TextureOptions.BILINEAR);
		this.pageRegion5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help6BitmapTextureAtlas, this, "b5.jpg", 0, 0);
		this.help6BitmapTextureAtlas.load();

		this.help4BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100,800, TextureOptions.BILINEAR);
		this.nextButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(help4BitmapTextureAtlas, this, "next.png",0, 0);
		// Both button images share one atlas, with back placed at y 400 so its pixels don't
		// overlap next's at y 0.
		this.backButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help4BitmapTextureAtlas, this, "back.png", 0, 400);
		this.help4BitmapTextureAtlas.load();

		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Birdsound.mp3");
			// Looping keeps the background track repeating until pause is called.
			this.bgMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}



	@Override
	protected Scene onCreateScene() {
		// ===========================================================
		// registering
		// ===========================================================
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// ===========================================================
		// making scene, layers and others
		// ===========================================================
		scene = new Scene();
		this.bgMusic.play();

		//help
		helping1 = new Sprite(0, 0, this.pageRegion1,this.getVertexBufferObjectManager());
		scene.attachChild(helping1);

		// Pages 2 to 5 start at x -1000, but each is moved to x 0 by a slide from CAMERA_WIDTH or
		// -CAMERA_WIDTH before it is meant to be seen.
		helping2 = new Sprite(-1000, 0, this.pageRegion2,this.getVertexBufferObjectManager());
		scene.attachChild(helping2);

		helping3 = new Sprite(-1000, 0, this.pageRegion3,this.getVertexBufferObjectManager());
		scene.attachChild(helping3);

		helping4 = new Sprite(-1000, 0, this.pageRegion4,this.getVertexBufferObjectManager());
		scene.attachChild(helping4);

		helping5 = new Sprite(-1000, 0, this.pageRegion5,this.getVertexBufferObjectManager());
		scene.attachChild(helping5);

		// back button

		back = new Sprite(  18, 450, this.backButtonRegion,this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Only the down event moves pages, so a tap pages once and its up event just
				// restores the scale.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					Level3.this.drip.play();

					// pos never goes below 1; a press while already on page 1 leaves pos at 1 and
					// runs the pos==1 branch again.
					if (pos>1){
						pos--;
					}

					// After the decrement, pos is the page to show: the page above it slides right
					// from 0 to 1024 and this page slides in from -1024 to 0. Example: on page 3,
					// back sets pos to 2, helping3 leaves to the right and helping2 enters from
					// the left.
					if (pos==4){
						Level3.this.helping5.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						Level3.this.helping4.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}
					if (pos==3){
						Level3.this.helping4.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						Level3.this.helping3.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}
					if (pos==2){
						Level3.this.helping3.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						Level3.this.helping2.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}
					if (pos==1){
						Level3.this.helping2.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						Level3.this.helping1.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}

				} else if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);

				}
				// Returning true marks the touch as handled by this button.
				return true;
			}
		};

		scene.attachChild(back);

		// Without registering the touch area, onAreaTouched is never called for this sprite.
		scene.registerTouchArea(back);

		//-------------------------------------
		//next button
		next = new Sprite( 780, 450, this.nextButtonRegion,this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					Level3.this.drip.play();
					// pos stops at 5, so a press on page 5 reruns the pos==5 slide.
					if (pos<5){
						pos ++;
					}

					// Mirror of back: the current page slides left from 0 to -1024 and the new
					// page enters from 1024 to 0. Example: from page 1, pos becomes 2, helping1
					// leaves to the left and helping2 arrives from the right.
					if (pos==2){
						Level3.this.helping1.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						Level3.this.helping2.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}
					if (pos==3){
						Level3.this.helping2.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						Level3.this.helping3.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}
					if (pos==4){
						Level3.this.helping3.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						Level3.this.helping4.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}
					if (pos==5){
						Level3.this.helping4.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						Level3.this.helping5.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}

				} else if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
				}   
				return true;
			}
		};

		scene.attachChild(next);        
		scene.registerTouchArea(next);

		// Every 0.01 seconds the timer syncs the buttons with pos: back is hidden on page 1, next
		// is hidden on page 5, and both are shown on pages 2 to 4. The hasParent checks keep a
		// button from being detached or attached twice.
		this.scene.registerUpdateHandler(new TimerHandler(0.01f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				// A button is removed right after its down event scaled it to 1.1, before its up
				// event arrives, so the scale is reset here to show it at normal size when it
				// returns.
				if(pos==1 && back.hasParent()){
					scene.detachChild(back);
					scene.unregisterTouchArea(back);
					back.setScale(1f);
				}

				if(pos==5 && next.hasParent()){
					scene.detachChild(next);
					scene.unregisterTouchArea(next);
					next.setScale(1f);
				}

				// Pages 2, 3 and 4 need both buttons, so each of these blocks puts back any button
				// hidden on an end page.
				if(pos==2){

					if(back.hasParent() == false){
						scene.attachChild(back);
						scene.registerTouchArea(back);
					}


					if(next.hasParent() == false){
						scene.attachChild(next);
						scene.registerTouchArea(next);
					}


				}

				if(pos==3){

					if(back.hasParent() == false){
						scene.attachChild(back);
						scene.registerTouchArea(back);
					}


					if(next.hasParent() == false){
						scene.attachChild(next);
						scene.registerTouchArea(next);
					}

				}

				if(pos==4){

					if(back.hasParent() == false){
						scene.attachChild(back);
						scene.registerTouchArea(back);
					}


					if(next.hasParent() == false){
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
		// The back key opens MenuMulai and then ends this app's whole process with killProcess,
		// not just this activity.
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
		// bgMusic is null here if its loading failed in onCreateResources.
		bgMusic.pause();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		bgMusic.resume();
	}
}
