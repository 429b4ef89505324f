/*
 * Runs a timed nine-piece picture puzzle on AndEngine: onCreateResources loads the images, sounds
 * and font, then onCreateScene builds a backdrop, nine faint target images on the scene and nine
 * draggable pieces on a HUD. Dropping a piece within 20 units of its target in both axes replaces
 * it with a solid copy on the scene and increments hitung_benar. Dropping it at x 400 or more
 * without a match sends it back and cuts ten seconds from durasi. A one-second repeating timer
 * counts durasi down and calls GameOver once, guarded by IsRunning, when all nine pieces are
 * placed or the count reaches zero. GameOver swaps in a new HUD with a result message and a
 * two-button menu that restarts this activity or opens Menu.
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

public class puzzle2 extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	/**
	 * Fixed 1024x600 camera that is never moved in this class, so HUD coordinates of the pieces
	 * and scene coordinates of the targets can be compared directly.
	 */
	private Camera mCamera;
	/**
	 * Holds the draggable pieces during play; GameOver replaces it with a fresh HUD, so the
	 * remaining pieces drop out of view.
	 */
	private HUD hud;
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 600;
	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;
	Font font,font2;
	private Music mMusic,narator;
	private TextureRegion tanahRegion,langitRegion,awanRegion;
	private Sprite narasi;
	private BitmapTextureAtlas tanahTexture,langitTexture,awanTexture,
							    p1Texture,p2Texture,p3Texture,
							    p4Texture,p5Texture,p6Texture,
							    p7Texture,p8Texture,p9Texture;
	private TextureRegion p1Region,p2Region,p3Region,
						  p4Region,p5Region,p6Region,
						  p7Region,p8Region,p9Region;
	private Sprite p1,p2,p3,p4,p5,p6,p7,p8,p9;
	private Text waktu,skor,skor_,nama;
	private Text kamu,selamat;
	private Sound goood,bad,tombol,gagal_,berhasil;
	private Text good;
	/**
	 * Start x of each draggable piece, drawn in tambahTransparan from 20 to 300 inclusive with no
	 * two equal; a piece slides back to this x after a wrong drop.
	 */
	private int randomXPuzzle1,randomXPuzzle2;
	private int randomXPuzzle3,randomXPuzzle4;
	private int randomXPuzzle5,randomXPuzzle6
	,randomXPuzzle7,randomXPuzzle8,randomXPuzzle9;
	/**
	 * Passed as the first argument of tambahObjek, which stores its new sprite only in its own
	 * parameter, so these fields are not set by that call.
	 */
	private Sprite p1_,p2_,p3_,p4_,p5_,p6_,p7_,p8_,p9_;
	protected MenuScene menuScene;
	/**
	 * Menu item IDs given to SpriteMenuItem in createMenuScene and matched in onMenuItemClicked.
	 */
	protected static final int ULANG = 1;
	protected static final int MENU = 2;
	/**
	 * Set true in onCreateScene and false in GameOver, so the timer callback calls GameOver at
	 * most once even though it keeps firing every second.
	 */
	protected boolean IsRunning;
	/**
	 * Seconds left; starts at 200, drops by one on each timer tick and by ten on a wrong drop
	 * while it is 12 or more.
	 */
	int durasi;
	/**
	 * Count of pieces placed on their targets; reaching 9 ends the game as a win.
	 */
	private int hitung_benar=0;
	/**
	 * Seconds left at the moment a win is detected.
	 */
	private int final_skor;
	private TiledTextureRegion matahariRegion,burung1Region,burung2Region;
	private BuildableBitmapTextureAtlas matahariTextureAtlas,burung1TextureAtlas,burung2TextureAtlas;
	private TextureRegion menuRegion,ulangRegion;
	private BitmapTextureAtlas menuTexture,ulangTexture;
	private BitmapTextureAtlas narasiTexture;
	private TextureRegion narasiRegion;
	private TextureRegion wajahRegion,wajah1Region;
	private Sprite senang;
	private BitmapTextureAtlas wajahTexture,wajah1Texture;
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Camera at the origin covering 1024x600; every position in this class is given in these
		// units.
		mCamera = new Camera(0 , 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen, either landscape direction via the sensor, and FillResolutionPolicy
		// stretches the 1024x600 view over the whole screen whatever its aspect ratio.
		final EngineOptions engineOptions =new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,new FillResolutionPolicy(),mCamera);
		// The engine's sound and music managers, used by SoundFactory and MusicFactory in
		// onCreateResources, are only available when these options are enabled.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;

	}
	@Override
	protected void onSetContentView() {
	    // Builds the content view by hand instead of the default, so an ad banner can sit on top
	    // of the game surface.
	    final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());
	    // Overriding onSetContentView skips the base setup, so the render surface is created and
	    // bound to the engine here.
	    mRenderSurfaceView = new RenderSurfaceView(this);
	    mRenderSurfaceView.setRenderer(mEngine, this);
	    AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
	    adView.loadAd(new AdRequest());
	    // The banner wraps its own size and is pinned to the bottom centre.
	    FrameLayout.LayoutParams adViewLayoutParams =new FrameLayout.LayoutParams(
	    FrameLayout.LayoutParams.WRAP_CONTENT,
	    FrameLayout.LayoutParams.WRAP_CONTENT,
	    Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
	    FrameLayout viewGroup2 = new FrameLayout(this);
	    FrameLayout.LayoutParams viewGroup2_Layout =new FrameLayout.LayoutParams(
	    FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
	    // FrameLayout stacks children in the order they are added, so the ad, added second, is
	    // drawn above the game surface.
	    viewGroup2.addView(mRenderSurfaceView, surfaceViewLayoutParams);
	    viewGroup2.addView(adView,adViewLayoutParams);
	    setContentView(viewGroup2, viewGroup2_Layout);
	    
	    
	}
	
	@Override
	public void onCreateResources() {
		// Every image createFromAsset call below reads from assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Each plain atlas holds one image at its top-left and is loaded right after its region is
		// made.
		narasiTexture=new BitmapTextureAtlas(this.getTextureManager(),44, 45);		
		this.narasiRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.narasiTexture, this, "narasi.png", 0, 0);
		this.narasiTexture.load();
		
		ulangTexture=new BitmapTextureAtlas(this.getTextureManager(),160, 45);		
		this.ulangRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ulangTexture, this, "ulang.png", 0, 0);
		this.ulangTexture.load();
		
		menuTexture=new BitmapTextureAtlas(this.getTextureManager(),160, 45);		
		this.menuRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menu.png", 0, 0);
		this.menuTexture.load();
		//PUZZLE1
		p1Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		// The nine piece images share the 250x210 atlas size; each region serves both the faint
		// target and the draggable piece.
		p1Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p1Texture, this, "puzzle1a.png",0,0);
		this.p1Texture.load();
		//PUZZLE2
		p2Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p2Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p2Texture, this, "puzzle2a.png",0,0);
		this.p2Texture.load();
		//PUZZLE3
		p3Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p3Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p3Texture, this, "puzzle3a.png",0,0);
		this.p3Texture.load();
		//PUZZLE4
		p4Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p4Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p4Texture, this, "puzzle4a.png",0,0);
		this.p4Texture.load();
		//PUZZLE5
		p5Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p5Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p5Texture, this, "puzzle5a.png",0,0);
		this.p5Texture.load();
		//PUZZLE6
		p6Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p6Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p6Texture, this, "puzzle6a.png",0,0);
		this.p6Texture.load();
		//PUZZLE7
		p7Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p7Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p7Texture, this, "puzzle7a.png",0,0);
		this.p7Texture.load();
		//PUZZLE8
		p8Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p8Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p8Texture, this, "puzzle8a.png",0,0);
		this.p8Texture.load();
		//PUZZLE9
		p9Texture=new BitmapTextureAtlas(this.getTextureManager(),250,210);
		p9Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p9Texture, this, "puzzle9a.png",0,0);
		this.p9Texture.load();
		//AWAN
		awanTexture=new BitmapTextureAtlas(this.getTextureManager(),1025, 249);		
		this.awanRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.awanTexture, this, "awan.png", 1, 0);
		this.awanTexture.load();
		//LANGIT
		langitTexture=new BitmapTextureAtlas(this.getTextureManager(),1025, 324);		
		this.langitRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.langitTexture, this, "langit.png", 1, 0);
		this.langitTexture.load();
		//TANAH
		tanahTexture=new BitmapTextureAtlas(this.getTextureManager(),1025, 600);		
		this.tanahRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tanahTexture, this, "tanah.png", 1, 0);
		this.tanahTexture.load();
		
		//MATAHARI
		matahariTextureAtlas=new BuildableBitmapTextureAtlas(this.getTextureManager(),375, 300,TextureOptions.NEAREST);
		// Tiled region split into 2 columns by 1 row, giving the frames the AnimatedSprite cycles
		// in tambahBackground; burung1 below has 3 frames and burung2 has 2.
		this.matahariRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTextureAtlas, this, "matahari.png", 2, 1);
		try {
			// A buildable atlas must be built before load so the packer gives the region its
			// place; a build failure is only logged.
			this.matahariTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			this.matahariTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		//burung1
		
		burung1TextureAtlas=new BuildableBitmapTextureAtlas(this.getTextureManager(),375, 300,TextureOptions.NEAREST);
		this.burung1Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung1TextureAtlas, this, "burung1.png", 3, 1);
		try {
			this.burung1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			this.burung1TextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		//burung2
		
		burung2TextureAtlas=new BuildableBitmapTextureAtlas(this.getTextureManager(),375, 300,TextureOptions.NEAREST);
		this.burung2Region=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung2TextureAtlas, this, "burung2.png", 2, 1);
		try {
		
			this.burung2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0, 1));
			this.burung2TextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		FontFactory.setAssetBasePath("font/");
		// Size 50, antialiased white font on a 500x200 texture; it draws the timer, the GOOD label
		// and the end messages.
		this.font=FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 500, 200,
				TextureOptions.BILINEAR, this.getAssets(), "font.ttf", 50, true, Color.WHITE_ABGR_PACKED_INT);
		this.font.load();
		
		//MUSIC
		MusicFactory.setAssetBasePath("mfx/");
		try {

			// Background music loops while the narration plays once per call; a failed load is
			// only logged and leaves the field null.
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
		
		//SOUND
		
		SoundFactory.setAssetBasePath("mfx/");
		 try {
		      // Short effects: tada for a correct placement, bad for a wrong drop, tombol for menu
		      // and back presses.
		      this.goood=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tada.mp3");
		     } catch (final IOException e) {
		      Debug.e(e);
		     }
		     try {
		      this.bad=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "bad.wav");
		     } catch (final IOException e) {
		      Debug.e(e);
		     }
		     try {
			      this.tombol=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tombol.mp3");
			     } catch (final IOException e) {
			      Debug.e(e);
			     }
		//WAJAH
		     wajahTexture=new BitmapTextureAtlas(this.getTextureManager(),181,  171);		
				// Faces shown by GameOver: senang.png on a win and sedih.png on a loss.
				this.wajahRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajahTexture, this, "senang.png", 0, 0);
				this.wajahTexture.load();
				wajah1Texture=new BitmapTextureAtlas(this.getTextureManager(),181,  171);		
				this.wajah1Region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajah1Texture, this, "sedih.png", 0, 0);
				this.wajah1Texture.load();
				try {
				      // The berhasil sound, distinct from the berhasil method, plays on a win and
				      // gagal_ on a loss, both from GameOver.
				      this.berhasil=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "berhasil.mp3");
				     } catch (final IOException e) {
				      Debug.e(e);
				     }
				 try {
					      this.gagal_=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					    		  this, "gagal.mp3");
					     } catch (final IOException e) {
					      Debug.e(e);
					     }

	}
	@Override
	public Scene onCreateScene() {
		
		
        
        // The HUD must exist before tambahTransparan, which attaches the pieces to it.
        this.hud = new HUD();
        this.IsRunning = true;
		
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene =new Scene();
		// Zero gravity, 30 fixed steps per second, no sleeping, 8 velocity and 1 position
		// iteration; it is stepped along with the scene.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30,new Vector2(0, 0),
				false, 8, 1);
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);
		
		// Backdrop goes first so the faint targets attached by tambahTransparan draw above the
		// dark boxes, since scene children draw in attach order.
		tambahBackground();
		tambahTransparan();
		//TEXT
		durasi=200;
		// Timer text near the top right of the HUD; it shows the starting value until the first
		// tick.
		waktu=new Text(800, 7, this.font,""+durasi,this.getVertexBufferObjectManager());
		hud.attachChild(waktu);
		// Each tick shows the current durasi and then lowers it, so the tick that shows 1 leaves
		// durasi at 0 and, with fewer than nine pieces placed, ends the game as a loss in that
		// same tick. A win is caught on the first tick after the ninth placement.
		mScene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				// Counting stops once durasi is -1, so the display bottoms out at 0.
				if(durasi>-1){
					waktu.setText(String.valueOf(durasi)); 
					durasi-=1;
				}
				// A penalty never takes durasi below 2 and ticks lower it by one, so counting down
				// reaches exactly 0 rather than jumping past it.
				if(durasi==0&&hitung_benar<9){
					if(IsRunning==true){
						GameOver(true);
						
					}
				}
				if(hitung_benar==9){
					if(IsRunning==true){
						// final_skor takes the seconds left after this tick's decrement.
						final_skor=durasi;
						GameOver(false);
						
					}
				}
			}
		}));
		// A blank label on the HUD; nothing in this class changes its text.
		nama =new Text(50,20, this.font,"             ",this.getVertexBufferObjectManager());
		hud.attachChild(nama);
	
		//NARASI
		narasi=new Sprite(900, 10, narasiRegion, this.getVertexBufferObjectManager()){
			
			// Speaker button: pressing grows it to 1.1 and replays the narration from the start of
			// the press, releasing restores the scale.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
					case TouchEvent.ACTION_DOWN:
						setScale(1.1f);
						narator.play();
						break;
					case TouchEvent.ACTION_UP:
						setScale(1.0f);
						break;
				}
				// Returning true consumes every touch on the button.
				return true;
			}
			
		};
		// Only registered touch areas receive onAreaTouched.
		mScene.registerTouchArea(narasi);
		mScene.attachChild(narasi);
		// Narration starts with the scene, and the music is kept at a tenth of full volume beneath
		// it.
		this.narator.play();
		this.mMusic.play();
		this.mMusic.setVolume(.1f);
		return mScene;
	}
	/**
	 * Places the nine faint targets on the scene at fixed spots in the right-hand area, then draws
	 * nine distinct start x values and makes one draggable piece per target.
	 */
	private void tambahTransparan(){
		
	      p1=new Sprite(490, 50, p1Region, this.getVertexBufferObjectManager());
	      // Alpha 0.3 makes each target a faint guide; berhasil later lays a fully opaque copy at
	      // the same spot.
	      p1.setAlpha(0.3f);
	      mScene.attachChild(p1);
	      p2=new Sprite(607, 53, p2Region, this.getVertexBufferObjectManager());
	      p2.setAlpha(0.3f);
	      mScene.attachChild(p2);
	      p3=new Sprite(809, 53, p3Region, this.getVertexBufferObjectManager());
	      p3.setAlpha(0.3f);
	      mScene.attachChild(p3);
	      p4=new Sprite(490, 213, p4Region, this.getVertexBufferObjectManager());
	      p4.setAlpha(0.3f);
	      mScene.attachChild(p4);
	      p5=new Sprite(650, 213, p5Region, this.getVertexBufferObjectManager());
	      p5.setAlpha(0.3f);
	      mScene.attachChild(p5);
	      p6=new Sprite(770, 213, p6Region, this.getVertexBufferObjectManager());
	      p6.setAlpha(0.3f);
	      mScene.attachChild(p6);
	      p7=new Sprite(490, 330,p7Region, this.getVertexBufferObjectManager());
	      p7.setAlpha(0.3f);
	      mScene.attachChild(p7);
	      p8=new Sprite(650, 370,p8Region, this.getVertexBufferObjectManager());
	      p8.setAlpha(0.3f);
	      mScene.attachChild(p8);
	      p9=new Sprite(768, 370,p9Region, this.getVertexBufferObjectManager());
	      p9.setAlpha(0.3f);
	      mScene.attachChild(p9);
	      
	      // Each draw is uniform over 20 to 300: nextInt(281) gives 0 to 280, plus 20. Each while
	      // loop redraws until the value differs from every earlier one, and with 281 values for
	      // nine pieces a clash is rare.
	      final int min=20;
	        final int max=300;
	        final Random r = new Random();
	        randomXPuzzle1 = r.nextInt(max - min + 1) + min;
	        
	        randomXPuzzle2=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle2==randomXPuzzle1){
	        	randomXPuzzle2=r.nextInt(max - min + 1) + min;
	        }
	        
	        randomXPuzzle3=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle3==randomXPuzzle1||randomXPuzzle3==randomXPuzzle2){
	        	randomXPuzzle3=r.nextInt(max - min + 1) + min;
	        }
	        
	        
	        randomXPuzzle4=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle4==randomXPuzzle1||randomXPuzzle4==randomXPuzzle2
	        		||randomXPuzzle4==randomXPuzzle3){
	        	randomXPuzzle4=r.nextInt(max - min + 1) + min;
	        }
	        
	        
	        randomXPuzzle5=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle5==randomXPuzzle1||randomXPuzzle5==randomXPuzzle2
	        		||randomXPuzzle5==randomXPuzzle3||randomXPuzzle5==randomXPuzzle4){
	        	randomXPuzzle5=r.nextInt(max - min + 1) + min;;
	        }
	        
	        
	        randomXPuzzle6=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle6==randomXPuzzle1||randomXPuzzle6==randomXPuzzle2
	        		||randomXPuzzle6==randomXPuzzle3||randomXPuzzle6==randomXPuzzle4
	        		||randomXPuzzle6==randomXPuzzle5){
	        	randomXPuzzle6=r.nextInt(max - min + 1) + min;
	        }
	        
	        
	        
	        randomXPuzzle7=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle7==randomXPuzzle1||randomXPuzzle7==randomXPuzzle2
	        		||randomXPuzzle7==randomXPuzzle3||randomXPuzzle7==randomXPuzzle4
	        		||randomXPuzzle7==randomXPuzzle5||randomXPuzzle7==randomXPuzzle6){
	        	randomXPuzzle7=r.nextInt(max - min + 1) + min;
	        }
	        
	        
	        
	        randomXPuzzle8=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle8==randomXPuzzle1||randomXPuzzle8==randomXPuzzle2
	        		||randomXPuzzle8==randomXPuzzle3||randomXPuzzle8==randomXPuzzle4
	        		||randomXPuzzle8==randomXPuzzle5||randomXPuzzle8==randomXPuzzle6
	        		||randomXPuzzle8==randomXPuzzle7){
	        	randomXPuzzle8=r.nextInt(max - min + 1) + min;
	        }
	        
	        
	        
	        
	        randomXPuzzle9=r.nextInt(max - min + 1) + min;
	        while(randomXPuzzle9==randomXPuzzle1||randomXPuzzle9==randomXPuzzle2
	        		||randomXPuzzle9==randomXPuzzle3||randomXPuzzle9==randomXPuzzle4
	        		||randomXPuzzle9==randomXPuzzle5||randomXPuzzle9==randomXPuzzle6
	        		||randomXPuzzle9==randomXPuzzle7||randomXPuzzle9==randomXPuzzle8){
            randomXPuzzle9=r.nextInt(max - min + 1) + min;
	        }
	        
	        // Each piece gets its own target, its start x and a fixed start y; the y values
	        // repeat, so only the x values are kept apart. Piece one is made after the rest, so it
	        // is the HUD's last child and is drawn on top.
	        tambahObjek(p2_, p2, randomXPuzzle2,20,p2Region);
	        tambahObjek(p3_, p3, randomXPuzzle3,100,p3Region);
	        tambahObjek(p4_, p4, randomXPuzzle4,200,p4Region);
	        tambahObjek(p5_, p5, randomXPuzzle5,50,p5Region);
	        tambahObjek(p6_, p6, randomXPuzzle6,250,p6Region);
	        tambahObjek(p7_, p7, randomXPuzzle7,300,p7Region);
	        tambahObjek(p8_, p8, randomXPuzzle8,100,p8Region);
	        tambahObjek(p9_, p9, randomXPuzzle9,300,p9Region);
	        // The first piece starts at the random x drawn for it.
	        tambahObjek(p1_, p1, randomXPuzzle1,20,p1Region);
	      }
	      /**
	       * Builds one draggable piece on the HUD whose drop is judged against sprite1, its target
	       * on the scene; px and py are both its start position and where a wrong drop sends it
	       * back.
	       */
	      private void tambahObjek(Sprite sprite,final Sprite sprite1,final float px, final float py,final TextureRegion region){
	        sprite=new Sprite(px,py,region,this.getVertexBufferObjectManager()){
	         // Set on touch down so MOVE and UP only act for a drag that began on this piece.
	         boolean geser=false;
	         @Override
	         public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	         {
	          switch(pSceneTouchEvent.getAction()) 
	          {
	           case TouchEvent.ACTION_DOWN:
	               // Slight enlargement marks the piece as picked up.
	               setScale(1.01f);
	               geser=true;
	               break;
	           case TouchEvent.ACTION_UP:
	        	if(geser){  
	               geser=false;   
	               setScale(1.0f);
	               // Accepts when the piece's top-left is within 20 units of the target's in both
	               // axes; for the target at (490,50) that is x 470 to 510 and y 30 to 70.
	               if(getX()>=sprite1.getX()-20&&getX()<=sprite1.getX()+20&&getY()>=sprite1.getY()-20&&getY()<=sprite1.getY()+20){
	            	   // The engine lock keeps the HUD's children and touch areas from changing
	            	   // while the engine thread walks them.
	            	   Engine.EngineLock engineLock = mEngine.getEngineLock();
	            	   engineLock.lock();
	            	   // Unregistering as well as detaching means the placed piece can no longer
	            	   // be touched, so it counts only once.
	            	   hud.unregisterTouchArea(this);
	            	   hud.detachChild(this);
	            	   engineLock.unlock();
	            	   // berhasil draws a new opaque copy at the target's exact position, so the
	            	   // image snaps into place whatever the small offset of the drop.
	            	   berhasil(this,sprite1.getX(),sprite1.getY(),region);

	               }
	               else if(getX()>=400){
	            	   // A miss counts only at x 400 or more, over the target area; a release
	            	   // further left leaves the piece where it is, with no penalty.
	            	   bad.play();
	            	   // Slides back from the drop point to its start over half a second.
	            	   registerEntityModifier(new MoveModifier(.5f,getX(),px,getY(),py));
	            	   // Ten seconds come off only while at least 12 remain: 15 becomes 5, while
	            	   // 11 stays 11.
	            	   if(durasi>=12)
	            		   durasi=durasi-10;
	            	   
	               }
	        	}
	               break;
	           case TouchEvent.ACTION_MOVE:
	        	  if(geser){
	               // Centres the piece on the finger by putting its top-left half its width left
	               // and half its height above the touch point.
	               setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);
	        	  }
	               break;
	          }
	          // Every touch on a piece is consumed, whatever the action.
	          return true;
	         }
	         
	        };
	        this.hud.registerTouchArea(sprite);
	        // Entrance: each piece spins once and drops from y -200 to its start y over one
	        // second; the constructor sets its start x.
	        sprite.registerEntityModifier(new RotationModifier(1,0,360));
	        sprite.registerEntityModifier(new MoveYModifier(1,-200,py));
	        this.hud.attachChild(sprite);
	        // Every piece passes the same HUD here, so only the first call changes the camera
	        // until GameOver sets a new one.
	        mCamera.setHUD(hud);
	      }
	      /**
	       * Records a correct placement: bumps hitung_benar, plays tada and attaches an opaque
	       * copy of the piece image at (px, py) on the scene, where it draws above the faint
	       * target attached earlier.
	       */
	      private void berhasil(Sprite sprite,float px,float py,final TextureRegion region){
	    	  hitung_benar++;
	    	  goood.play();
	    	  sprite=new Sprite(px,py,region,this.getVertexBufferObjectManager());
	    	  mScene.attachChild(sprite);
	    	  
	    	  // The label moves 200 units up over 1.2 seconds; the timer below removes it after
	    	  // one second, before the move ends.
	    	  good=new Text(px,py,font,"GOOD !",this.getVertexBufferObjectManager());
	    	  good.registerEntityModifier(new MoveModifier(1.2f, px, px, py, py-200));
	    	  mScene.attachChild(good);
	    	  // This one-shot timer detaches its own label, even when another piece is placed
	    	  // within the second and the good field already holds a newer one.
	    	  final Text goodText = good;
	    	  mScene.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mScene.detachChild(goodText);
						
					}
				}));
	      }
	/**
	 * Builds the scene backdrop: animated sun and birds, two translucent boxes under the start
	 * area and the target area, and a parallax background.
	 */
	private void tambahBackground(){
		
		
		final AnimatedSprite matahari=new AnimatedSprite(400,30,matahariRegion, this.getVertexBufferObjectManager());
		// Drifts the sun from x 400 to 1100 over 1000 seconds, switching frames every 300 ms.
		matahari.registerEntityModifier(new MoveModifier(1000, 400, 1100, 30, 30));
		matahari.animate(300);
		mScene.attachChild(matahari);
		final AnimatedSprite burung1=new AnimatedSprite(400,30,burung1Region, this.getVertexBufferObjectManager());
		// This bird flies from x 300 to 1100 at y 160 over 60 seconds, mirrored and at a fifth of
		// its size; burung3 reuses the same frames on a 120-second path.
		burung1.registerEntityModifier(new MoveModifier(60, 300, 1100, 160, 160));
		burung1.animate(100);
		burung1.setScale(.2f);
		burung1.setFlippedHorizontal(true);
		mScene.attachChild(burung1);
		
		final AnimatedSprite burung3=new AnimatedSprite(200,10,burung1Region, this.getVertexBufferObjectManager());
		burung3.registerEntityModifier(new MoveModifier(120, 200, 1100, 160, 160));
		burung3.animate(100);
		burung3.setScale(.2f);
		burung3.setFlippedHorizontal(true);
		mScene.attachChild(burung3);
		
		final AnimatedSprite burung2=new AnimatedSprite(100,50,burung2Region, this.getVertexBufferObjectManager());
		// Stays in place, changing frame every 4 seconds.
		burung2.animate(4000);
		burung2.setScale(.5f);
		mScene.attachChild(burung2);
		
		// Black box from x 40 to 440 lies behind the pieces' start area; the blue box from 450 to
		// 1010 lies under the targets.
		final Rectangle kotak=new Rectangle(40, 20, 400, 560, this.getVertexBufferObjectManager());
		kotak.setColor(Color.BLACK);
		kotak.setAlpha(.6f);
		mScene.attachChild(kotak);
		
		final Rectangle kotak2=new Rectangle(450, 20, 560, 560, this.getVertexBufferObjectManager());
		kotak2.setColor(Color.BLUE);
		kotak2.setAlpha(.6f);
		 mScene.attachChild(kotak2);
		
		// Each layer scrolls at 5 units per second times its factor: the sky moves 0.5 and the
		// clouds 15 units per second, while the ground, with factor 0, stays still.
		AutoParallaxBackground autoParallaxBackground =new AutoParallaxBackground(0, 0, 0,5);
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		 autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(.1f,new Sprite(0, 0,langitRegion,vertexBufferObjectManager)));
		 autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f,new Sprite(0, 0,awanRegion,vertexBufferObjectManager)));
		  autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,new Sprite(0, 0,tanahRegion,vertexBufferObjectManager)));
		  mScene.setBackground(autoParallaxBackground);
	}
	
	/**
	 * Ends play; game_ is true when time ran out with pieces missing and false when all nine were
	 * placed. It builds a new HUD with a 70% black overlay, the result texts and face, and plays
	 * the matching sound.
	 */
	private void GameOver(boolean game_){
		hud=new HUD();
		Rectangle kotak_bg=new Rectangle(0,0,CAMERA_WIDTH,CAMERA_HEIGHT,getVertexBufferObjectManager());
	     kotak_bg.setColor(Color.BLACK);
	     kotak_bg.setAlpha(.7f);
	     this.hud.attachChild(kotak_bg);
		
		createMenuScene();
		// As the HUD's child scene, the menu draws over the overlay and takes the button touches.
		this.hud.setChildScene(this.menuScene);
		// Cleared here so later timer ticks skip both end checks.
		IsRunning = false;
		if(game_==false){
			selamat=new Text(400,250,this.font,"SELAMAT",this.getVertexBufferObjectManager());
			// Each message shrinks from ten times its size to normal while spinning once over 0.7
			// seconds.
			this.selamat.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
			this.selamat.registerEntityModifier(new RotationModifier(.7f, 0, 360));
			this.hud.attachChild(this.selamat);
			
			
			kamu=new Text(310,300,this.font,"KAMU BERHASIL !!",this.getVertexBufferObjectManager());
			this.kamu.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
			this.kamu.registerEntityModifier(new RotationModifier(.7f, 0, 360));
			this.hud.attachChild(this.kamu);
			
			senang=new Sprite(422,10,wajahRegion, this.getVertexBufferObjectManager());
			this.hud.attachChild(senang);
			
			 this.berhasil.play();
		} 
		else if(game_==true){
			selamat=new Text(330,250,this.font,"SAYANG SEKALI",this.getVertexBufferObjectManager());
			this.selamat.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
			this.selamat.registerEntityModifier(new RotationModifier(.7f, 0, 360));
			this.hud.attachChild(this.selamat);
			
			
			kamu=new Text(350,300,this.font,"KAMU GAGAL !!",this.getVertexBufferObjectManager());
			this.kamu.registerEntityModifier(new ScaleModifier(.7f, 10, 1));
			this.kamu.registerEntityModifier(new RotationModifier(.7f, 0, 360));
			this.hud.attachChild(this.kamu);
			
			senang=new Sprite(422,10,wajah1Region, this.getVertexBufferObjectManager());
			this.hud.attachChild(senang);
			
			 this.gagal_.play();
		}
		
		// Only now does the camera show the new HUD, which takes the puzzle pieces out of view.
		mCamera.setHUD(hud);
	}

	/**
	 * Handles the two end-of-game buttons; each plays the button sound and finishes this activity
	 * after starting the next one.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		
		switch(pMenuItem.getID()){
		case ULANG:
			tombol.play();
			// Replay starts this puzzle again and finishes this one, so it is not left on the
			// back stack.
			Intent ulang=new Intent(this,puzzle2.class);
			startActivity(ulang);
		    finish();
			return true;
			
	    case MENU:
	    	tombol.play();
	    	// Returns to the menu screen, the same path the back button takes.
	    	Intent menu=new Intent(this,Menu.class);
		    startActivity(menu);
		    finish();
		    return true;
		default:
			return false;
		}
		
	}
	/**
	 * Builds a fresh menu on each GameOver, with replay and menu buttons that grow to 1.1 while
	 * pressed.
	 */
	protected void createMenuScene(){
		this.menuScene=new MenuScene(this.mCamera);
		
		final IMenuItem ulangMenuItem=new ScaleMenuItemDecorator
				(new SpriteMenuItem(ULANG,this.ulangRegion,this.getVertexBufferObjectManager()),1.1f,1);
		this.menuScene.addMenuItem(ulangMenuItem);
		
		final IMenuItem menuMenuItem=new ScaleMenuItemDecorator
				(new SpriteMenuItem(MENU,this.menuRegion,this.getVertexBufferObjectManager()),1.1f,1);
		this.menuScene.addMenuItem(menuMenuItem);
		
		this.menuScene.buildAnimations();
		// No menu background, so the overlay and the messages stay visible.
		this.menuScene.setBackgroundEnabled(false);
		this.menuScene.setOnMenuItemClickListener(this);
		// Set after buildAnimations, which lays out the items itself, so these positions win and
		// put the buttons side by side near the bottom.
		ulangMenuItem.setPosition(350,500);
		menuMenuItem.setPosition(540, 500);
		
	}
	/**
	 * Back leaves for Menu at any time, during play or after it, and finishes this activity.
	 */
	@Override
	public void onBackPressed(){
		tombol.play();
		Intent menu=new Intent(this,Menu.class);
		startActivity(menu);
		finish();
	}

	// The looping music pauses with the game and goes on when it resumes.
	@Override
	public void onPauseGame() {
		super.onPauseGame();
		mMusic.pause();
	}

	/**
	 * Only the looping music is resumed; the narration clip is left as it is.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		mMusic.resume();
	}
}
