/*
 * Runs a five-page picture slideshow full screen, with a banner ad laid over the bottom of the
 * game view. Each page is a full-screen sprite; the field pos holds the current page from 1 to 5,
 * and the back and next button sprites change pos and slide the old page out while the new one
 * slides in. A repeating timer hides back on page 1 and next on page 5 and restores both on pages
 * 2 to 4. A looping background track plays while the scene is shown, pauses with the game, and a
 * short drip sound plays on each button press.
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

public class Level1 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	
	/**
	 * Pages slide by this width in the touch handlers, so a moved page lands fully off screen.
	 */
	private static int CAMERA_WIDTH = 1024;
	/**
	 * The camera is 1024 by 600 scene units; FillResolutionPolicy stretches that area to fill the
	 * whole screen, so sprite positions below are in these units, not device pixels.
	 */
	private static int CAMERA_HEIGHT = 600;
	private Camera camera;
	protected MenuScene menuScene;
	/**
	 * Current page number, kept in 1..5 by the touch handlers; the timer reads it to decide which
	 * buttons to show.
	 */
	public int pos = 1;
	
	private BitmapTextureAtlas help1BitmapTextureAtlas;
	private ITextureRegion page1Texture;

	private BitmapTextureAtlas help2BitmapTextureAtlas;
	private ITextureRegion page2Texture;

	private BitmapTextureAtlas help3BitmapTextureAtlas;
	private ITextureRegion page3Texture;
	
	private BitmapTextureAtlas help4BitmapTextureAtlas;
	private ITextureRegion backTexture;
	private ITextureRegion nextTexture;

	private BitmapTextureAtlas help5BitmapTextureAtlas;
	private ITextureRegion page4Texture;

	private BitmapTextureAtlas help6BitmapTextureAtlas;
	private ITextureRegion page5Texture;

	private Music bgMusic;
	private Sound drip;
	
	private Scene scene;
	public Sprite back,next,helping1,helping2,helping3,helping4,helping5;
	
	//Engine Konfigurasi
	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = 
				new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = 
				new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, 
				new FillResolutionPolicy(), camera);
		//smua musik di engine
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}
	
	//iklan
	@Override
	protected void onSetContentView() {
		// The render surface and the ad view go into one FrameLayout; the ad is added second, so
		// it draws on top of the game at the bottom centre.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams =
		 new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		final AdView adView = new AdView(this, AdSize.BANNER,
		"ca-app-pub-0000000000000000/0000000000");
		adView.loadAd(new AdRequest());
		final FrameLayout.LayoutParams adViewLayoutParams =
		new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams =
		new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
		FrameLayout.LayoutParams.FILL_PARENT);

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
		}

	//method klick
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, final IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		return false;
		}
	
	@Override
	protected void onCreateResources() {
		// The engine calls this before onCreateScene, so every texture, the sound and the music
		// exist when sprites and handlers are built. Each page gets its own 1100 by 800 atlas with
		// the image at 0,0.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		//Panggil gambar nya
		this.help1BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.page1Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help1BitmapTextureAtlas, this, "a1.jpg", 0, 0);
		this.help1BitmapTextureAtlas.load();
		
		this.help2BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.page2Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help2BitmapTextureAtlas, this, "a2.jpg", 0, 0);
		this.help2BitmapTextureAtlas.load();
		
		this.help3BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.page3Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help3BitmapTextureAtlas, this, "a3.jpg", 0, 0);
		this.help3BitmapTextureAtlas.load();

		this.help5BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.page4Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help5BitmapTextureAtlas, this, "a4.jpg", 0, 0);
		this.help5BitmapTextureAtlas.load();
		
		this.help6BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		this.page5Texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help6BitmapTextureAtlas, this, "a5.jpg", 0, 0);
		this.help6BitmapTextureAtlas.load();

		//atlas tombol
		this.help4BitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1100, 800, TextureOptions.BILINEAR);
		// Both button images share one atlas; next sits at y 0 and back at y 400, so the two
		// regions stay apart as long as next is no taller than 400.
		this.nextTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help4BitmapTextureAtlas, this, "next.png", 0, 0);
		this.backTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.help4BitmapTextureAtlas, this, "back.png", 0, 400);
		this.help4BitmapTextureAtlas.load();

		SoundFactory.setAssetBasePath("mfx/");
		// A read error is only logged, so drip stays null if the asset can't be loaded.
		try {
			this.drip = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "drip.wav");			
		} catch (final IOException e) {
			Debug.e(e);
		}	
		MusicFactory.setAssetBasePath("mfx/");
		// As with the sound, a failed load is logged and bgMusic stays null.
		try {
			this.bgMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Bird_Chirp.mp3");
			this.bgMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	//Method awal Buka
	@Override
	protected Scene onCreateScene() {
		//mencatat FPS ke log
		this.mEngine.registerUpdateHandler(new FPSLogger());			

		// Children draw in the order they are attached, so the five pages go in first and the
		// buttons, attached afterwards, draw above them.
		this.scene = new Scene();
		//memainkan musik
		bgMusic.play();

		//halaman
		
		this.helping1 = new Sprite(0, 0, this.page1Texture, getVertexBufferObjectManager());
		this.scene.attachChild(helping1);

		// Pages 2 to 5 start at x -1000, off the left edge, so only page 1 shows; each later slide
		// first sets a page's x to plus or minus CAMERA_WIDTH.
		this.helping2 = new Sprite(-1000, 0, this.page2Texture, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping2);

		this.helping3 = new Sprite(-1000, 0, this.page3Texture, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping3);

		this.helping4 = new Sprite(-1000, 0, this.page4Texture, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping4);
		
		this.helping5 = new Sprite(-1000, 0, this.page5Texture, this.getVertexBufferObjectManager());
		this.scene.attachChild(helping5);

		// Each MoveModifier takes duration, from x, to x, from y, to y, so every slide lasts 1
		// second and keeps y at 0.
		this.back = new Sprite(18, 450, this.backTexture, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					// A press grows the button to 1.1 as feedback; the up event sets it back to
					// 1.0.
					this.setScale(1.1f);
					drip.play();
					// pos is lowered first, and only the block matching the new value runs.
					// Example from page 3: pos becomes 2, page 3 moves from 0 to 1024 (off right)
					// and page 2 moves from -1024 to 0. At pos 1 the value stays 1, so the pos==1
					// block replays page 2 out and page 1 in.
					if(pos>1){pos--;}
					if(pos==4){
						helping5.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						helping4.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}
					if(pos==3){
						helping4.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						helping3.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}
					if(pos==2){
						helping3.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						helping2.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}
					if(pos==1){
						helping2.registerEntityModifier(new MoveModifier(1, 0, CAMERA_WIDTH, 0, 0));
						helping1.registerEntityModifier(new MoveModifier(1, -CAMERA_WIDTH, 0, 0, 0));
					}
				}
				else if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
				}
				// Returning true marks the touch as handled for every action, not just down and
				// up.
				return true;
			};
		};
		this.scene.attachChild(back);
		this.scene.registerTouchArea(back);

		this.next = new Sprite(780, 450, this.nextTexture, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					drip.play();
					// Mirror of back: pos is raised, capped at 5, then the old page moves to -1024
					// and the new page comes in from +1024. Example from page 4: pos becomes 5,
					// page 4 goes 0 to -1024 and page 5 goes 1024 to 0. At pos 5 the pos==5 block
					// runs again.
					if(pos<5){pos++;}
					if(pos==2){
						helping1.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						helping2.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}
					if(pos==3){
						helping2.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						helping3.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}
					if(pos==4){
						helping3.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						helping4.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}
					if(pos==5){
						helping4.registerEntityModifier(new MoveModifier(1, 0, -CAMERA_WIDTH, 0, 0));
						helping5.registerEntityModifier(new MoveModifier(1, CAMERA_WIDTH, 0, 0, 0));
					}
				}
				else if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
				}
				return true;
			};
		};
		this.scene.attachChild(next);
		this.scene.registerTouchArea(next);
		


		// Runs every 0.01 seconds and syncs button visibility with pos. A button is both detached
		// and unregistered, so a hidden button can't be drawn or touched.
		this.scene.registerUpdateHandler(new TimerHandler(0.01f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				// The scale is reset here because, once the touch area is unregistered, the up
				// event that would undo the 1.1 press scale never reaches the button.
				if(pos==1 && back.hasParent()){  scene.detachChild(back); scene.unregisterTouchArea(back); back.setScale(1f);  }
				if(pos==5 && next.hasParent()){  scene.detachChild(next); scene.unregisterTouchArea(next); next.setScale(1f);  }
				
				if(pos==2){	
					// Re-attaching adds the button at the end of the child list, so it still draws
					// above the pages; the hasParent checks stop it from being attached twice.
					if(!back.hasParent()){  scene.attachChild(back); scene.registerTouchArea(back); }
					if(!next.hasParent()){  scene.attachChild(next); scene.registerTouchArea(next);	}
				}
				if(pos==3){
					if(!back.hasParent()){  scene.attachChild(back); scene.registerTouchArea(back); }
					if(!next.hasParent()){  scene.attachChild(next);  scene.registerTouchArea(next);}
				}
				if(pos==4){	
					if(!back.hasParent()){  scene.attachChild(back); scene.registerTouchArea(back); }
					if(!next.hasParent()){  scene.attachChild(next); scene.registerTouchArea(next);	}
				}
			}
		}));
		return this.scene;
	}
		
	@Override
	public void onBackPressed() {
		// Starts MenuMulai, then ends this app's process using its own process id.
		Intent menu = new Intent(getBaseContext(), MenuMulai.class);
		startActivity(menu);
		int pid =  android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		
	}

	private void createMenuScene() {}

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
