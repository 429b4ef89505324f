/*
 * Runs a timed drag-and-drop puzzle screen. Nine picture pieces start at random x positions on the
 * left and must each be dragged onto its own faint outline on the right before a 100-second
 * countdown ends. The engine calls onCreateEngineOptions, onCreateResources and onCreateScene in
 * that order, so every texture, sound and font field is filled before the scene code reads it.
 * Outlines sit on the scene and draggable pieces sit on the HUD; a piece dropped within 20 pixels
 * of its outline is removed and a solid copy is drawn in its place. A one-second timer reads the
 * shared countdown and placed-piece count, then calls GameOver once to swap in a result HUD with a
 * two-button menu.
 */
package lansatia.anak.game;

import android.content.Intent;

import com.badlogic.gdx.math.Vector2;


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
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class MenuPetunjuk extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener{
	/**
	 * Cleared by GameOver; both end checks in the countdown timer require it, so the win or lose
	 * screen is built at most once.
	 */
	protected boolean IsRunning;
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 600;
	/**
	 * Seconds left. It starts at 100, drops by one on each timer tick and by 10 on each penalised
	 * miss.
	 */
	int durasi;
	/**
	 * hitung_benar counts pieces snapped into place, from 0 to 9, and nine ends the game as a win.
	 * final_skor keeps the seconds left at that moment.
	 */
	private int hitung_benar=0, final_skor;
	
	private Camera mCamera;
	/**
	 * Fixed-step world at 30 steps per second with zero gravity, stepped through the scene's
	 * update handlers; no bodies are created in this class.
	 */
	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;
	private Text nama, waktu, skor, skor_;
	Font font,font2;
	
	//hud
	private HUD hud;
	/**
	 * Rebuilt by createMenuScene on each GameOver and set as the child scene of the result HUD.
	 */
	protected MenuScene menuScene;
	
	//Asset
	private BitmapTextureAtlas wajahTexture,wajah1Texture, p1Texture,p2Texture,p3Texture,p4Texture,p5Texture,p6Texture,p7Texture,p8Texture,p9Texture,
	langitTexture,tanahTexture,awanTexture,menuTexture,ulangTexture,narasiTexture;
	/**
	 * Buildable atlases for the animated sun and birds; the builder packs their frames instead of
	 * placing them at fixed offsets.
	 */
	private BuildableBitmapTextureAtlas matahariTextureAtlas,burung1TextureAtlas,burung2TextureAtlas;
	private TextureRegion wajahRegion, wajah1Region, p1Region,p2Region,p3Region,p4Region,p5Region,p6Region,p7Region,p8Region,p9Region
	,langitRegion,tanahRegion,awanRegion,menuRegion,ulangRegion,narasiRegion;
	private TiledTextureRegion matahariRegion,burung1Region,burung2Region;
	
	//Music
	private Music mMusic;
	private Sound goood,bad,tombol,berhasil,gagal_;
	/**
	 * Spoken narration, played once when the scene opens and again whenever the speaker icon is
	 * pressed.
	 */
	private Music narator;
	
	//Texture
	private Sprite senang;
	private Text selamat,good, kamu;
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
	private Sprite narasi;
	/**
	 * Home x of each draggable piece. tambahTransparan draws them as distinct values in 20..300,
	 * and a missed drop slides the piece back here.
	 */
	private int posisiP1, posisiP2, posisiP3, posisiP4, posisiP5, posisiP6, posisiP7,posisiP8, posisiP9;
	
	//Menu
	protected static final int ULANG = 1;
	/**
	 * Menu item IDs; onMenuItemClicked switches on these values to tell the two result buttons
	 * apart.
	 */
	protected static final int MENU = 2;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// All coordinates in this class are in this 1024x600 camera space; FillResolutionPolicy
		// stretches it to fill the screen without keeping the aspect ratio.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,ScreenOrientation.LANDSCAPE_SENSOR,
				new FillResolutionPolicy(), mCamera);
		// Sound and music support must be requested here, before the engine starts, for the
		// factories in onCreateResources to create their assets.
		engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        return engineOptions;
	}

	@Override
	public void onCreateResources() {
		// Most single-image atlases below are sized to their image, with the image at offset
		// (0,0), so each texture holds one region and is uploaded with load() straight away.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		narasiTexture = new BitmapTextureAtlas(this.getTextureManager(),44, 45);
		narasiRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.narasiTexture, this, "narasi.png", 0, 0);
		narasiTexture.load();
		
		ulangTexture = new BitmapTextureAtlas(this.getTextureManager(),160, 45);
		ulangRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ulangTexture, this, "ulang.png", 0, 0);
		ulangTexture.load();
		
		menuTexture = new BitmapTextureAtlas(this.getTextureManager(),160, 45);
		menuRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menu.png", 0, 0);
		menuTexture.load();
		
		p1Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p1Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p1Texture, this, "puzzle1.png", 0, 0);
		p1Texture.load();
		
		p2Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p2Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p2Texture, this, "puzzle2.png", 0, 0);
		p2Texture.load();
		
		p3Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p3Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p3Texture, this, "puzzle3.png", 0, 0);
		p3Texture.load();
		
		p4Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p4Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p4Texture, this, "puzzle4.png", 0, 0);
		p4Texture.load();
		
		p5Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p5Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p5Texture, this, "puzzle5.png", 0, 0);
		p5Texture.load();
		
		p6Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p6Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p6Texture, this, "puzzle6.png", 0, 0);
		p6Texture.load();
		
		p7Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p7Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p7Texture, this, "puzzle7.png", 0, 0);
		p7Texture.load();
		
		p8Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p8Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p8Texture, this, "puzzle8.png", 0, 0);
		p8Texture.load();
		
		p9Texture = new BitmapTextureAtlas(this.getTextureManager(),250, 210);
		p9Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.p9Texture, this, "puzzle9.png", 0, 0);
		p9Texture.load();
		
		// background
		awanTexture = new BitmapTextureAtlas(this.getTextureManager(),1025, 249);
		// The three background images sit at x offset 1 inside atlases 1025 pixels wide.
		awanRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.awanTexture, this, "awan.png", 1, 0);
		awanTexture.load();
		
		langitTexture = new BitmapTextureAtlas(this.getTextureManager(),1025, 324);
		langitRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.langitTexture, this, "langit.png", 1, 0);
		langitTexture.load();
		
		tanahTexture = new BitmapTextureAtlas(this.getTextureManager(),1025, 600);
		tanahRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tanahTexture, this, "tanah.png", 1, 0);
		tanahTexture.load();
		
        // The sun and bird sheets are cut into equal frames by column and row count: two frames
        // for the sun, three for burung1 and two for burung2. The BlackPawn builder packs them
        // with one pixel of padding; if packing fails, the error is logged and the atlas is not
        // loaded.
        matahariTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
        matahariRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.matahariTextureAtlas, this, "matahari.png", 2, 1);
        try {
                this.matahariTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
                this.matahariTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                Debug.e(e);
        }
        
        burung1TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
        burung1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung1TextureAtlas, this, "burung1.png", 3, 1);
        try {
                this.burung1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
                this.burung1TextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                Debug.e(e);
        }
        
        burung2TextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 375, 300, TextureOptions.NEAREST);
        burung2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.burung2TextureAtlas, this, "burung2.png", 2, 1);
        try {
                this.burung2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
                this.burung2TextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                Debug.e(e);
        }
		
		FontFactory.setAssetBasePath("font/");
		// One 50-pixel white antialiased font, rasterised into a 500x200 texture, serves the
		// countdown, the GOOD labels and the result messages.
		font = FontFactory.createFromAsset(this.getFontManager(),  this.getTextureManager(), 500, 200, TextureOptions.BILINEAR, this.getAssets(), "font.ttf", 50, true, Color.WHITE_ABGR_PACKED_INT);
		font.load();
		
		MusicFactory.setAssetBasePath("mfx/");
		// The background music loops. A failed load is logged, and loading goes on with the next
		// asset.
		try {
			mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "No Worry.mid");
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		try {
			narator = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "indikator puzzle.mp3");
			narator.setLooping(false);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
        SoundFactory.setAssetBasePath("sfx/");
		try {
			// goood plays on each correct drop, bad on each penalised miss, and tombol on every
			// button or back press.
			goood = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tada.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			bad = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "bad.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			tombol = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tombol.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		//Menang Menu
		wajahTexture = new BitmapTextureAtlas(this.getTextureManager(),181, 171);
		wajahRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajahTexture, this, "senang.png", 0, 0);
		wajahTexture.load();
		
		//Kalah Menu
		wajah1Texture = new BitmapTextureAtlas(this.getTextureManager(),181, 171);
		wajah1Region  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.wajah1Texture, this, "sedih.png", 0, 0);
		wajah1Texture.load();
		
		try {
			// berhasil plays with the win screen and gagal_ with the loss screen.
			berhasil = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "berhasil.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			gagal_ = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gagal.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public Scene onCreateScene() {
		hud = new HUD();
		IsRunning=true;
		this.mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		// The arguments are 30 steps per second, no gravity, sleeping disabled, 8 velocity
		// iterations and 1 position iteration.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0),false, 8, 1);
		
		mScene.registerUpdateHandler(mPhysicsWorld);
		// The outlines are attached after tambahBackground so they are drawn over the dark and
		// blue panels.
		tambahBackground();		
		// Also picks the random home positions and creates the HUD pieces, so the pieces exist
		// before the timer starts.
		tambahTransparan();

		//Atur Waktu
		durasi=100;
		waktu = new Text(800, 7, font,(durasi)+"", this.getVertexBufferObjectManager());
		hud.attachChild(waktu);
		// Each tick shows durasi before decrementing it, so the label runs one behind. The first
		// tick still shows 100 and leaves 99. When the label shows 1, durasi becomes 0 and the
		// lose check fires on that same tick. After GameOver the timer keeps running, but the
		// guard stops durasi at -1.
		mScene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback()
		{
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler)
		    {
		    	pTimerHandler.reset();
		    	if (durasi>-1){
			    	waktu.setText(String.valueOf(durasi));
			    	durasi--;
		    	}
		    	// The lose check runs first but needs fewer than nine placed pieces, so a ninth
		    	// piece placed before the final tick still wins. A win is noticed only on the tick
		    	// after the ninth drop, up to a second later.
		    	if (durasi ==0 && IsRunning && hitung_benar<9){
		    		GameOver(true);
		    	}
		    	if (hitung_benar==9 && IsRunning){
		    		final_skor=durasi;
		    		GameOver(false);
		    	}
		    }
		}));

		//Player Name
		nama = new Text(50, 20, font,"             ", this.getVertexBufferObjectManager());
		hud.attachChild(nama);
				
		// Narrator
		narasi = new Sprite(900, 10, narasiRegion,this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		switch(pSceneTouchEvent.getAction()){
        		case TouchEvent.ACTION_DOWN:
        			this.setScale(1.1f);
        			narator.play();
        			break;
        		case TouchEvent.ACTION_UP:
        			this.setScale(1f);
        			break;
        		}
                return true;
            }
    	};
    	mScene.registerTouchArea(narasi);
    	mScene.attachChild(narasi);
    	// Narration starts at once, while the background music underneath plays at a tenth of full
    	// volume.
    	narator.play();
    	
    	//Instrumen Musik
		mMusic.play();
		mMusic.setVolume(0.1f);
		
		return mScene;
	}

	/**
	 * Creates one draggable piece on the HUD. Its home position is (x, y), and banding is the
	 * faint outline it must reach. The new sprite is assigned to the local parameter only, so the
	 * caller's field keeps its old value.
	 */
	private void tambahObjek(Sprite draw, final Sprite banding, final float x, final float y, final TextureRegion resource) {
		// Each piece is its own anonymous sprite. geser is true only between an ACTION_DOWN on
		// this piece and the next ACTION_UP, so moves and releases count only when the press began
		// on it.
		draw = new Sprite(x, y, resource, this.getVertexBufferObjectManager()) {
			boolean geser=false;
            @Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	switch(pSceneTouchEvent.getAction()){
            	case TouchEvent.ACTION_DOWN:
            		this.setScale(1.01f);
            		geser=true;
            		break;
            	case TouchEvent.ACTION_UP:
            		if (geser){
            			geser=false;
            			this.setScale(1f);
            				// A drop matches only this piece's own outline, with both x and y
            				// within 20 inclusive. Example: outline p5 at (650,213) and a drop at
            				// (665,200) differ by 15 and 13, so it snaps. A drop at (680,213)
            				// differs by 30 in x and misses.
            				if (this.getX()>=banding.getX()-20 && this.getX()<=banding.getX()+20 && this.getY()>=banding.getY()-20 && this.getY()<=banding.getY()+20) {
            					// The engine lock is held while the sprite leaves the HUD's touch
            					// areas and children, so the HUD is not changed in the middle of
            					// an engine update or draw.
            					final Engine.EngineLock engineLock = MenuPetunjuk.this.mEngine.getEngineLock();
            					engineLock.lock();
            					hud.unregisterTouchArea(this);
            					hud.detachChild(this);
            					engineLock.unlock();
            					// Draws a solid copy at the outline's exact coordinates, so a near
            					// drop still ends perfectly aligned.
            					berhasil(this,banding.getX(),banding.getY(),resource);
            				}else{
            					// A miss released left of x=400, over the dark starting panel,
            					// leaves the piece where it lies with no penalty. A miss at 400 or
            					// more plays the error sound, slides the piece home over 0.5 s and
            					// costs 10 seconds, e.g. 40 becomes 30. Below 12 nothing is taken,
            					// so a penalty never brings durasi under 2.
            					if (this.getX()>=400){
            						bad.play();
            						this.registerEntityModifier(new MoveModifier(0.5f,this.getX(),x,this.getY(),y));
                					 if (durasi>=12) durasi-=10;  //untuk waktu
            					}
            				}
        			}
            		break;
            	case TouchEvent.ACTION_MOVE:
        			if (geser){
        				// Keeps the piece centred under the finger by offsetting the touch point
        				// by half the sprite's size.
        				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
			    		}
            		break;
            	}
                return true;
            }
    	};
    	// Pieces are HUD children, so they draw above the scene's outlines and placed copies.
    	// setHUD is called for every piece, but it always sets the same hud object.
    	hud.registerTouchArea(draw);
    	draw.registerEntityModifier(new RotationModifier(1, 0, 360));
		// Each piece drops in from y=-200 to its home y while spinning once over one second.
		draw.registerEntityModifier(new  MoveYModifier(1, -200, y));
		hud.attachChild(draw);
		mCamera.setHUD(hud);
    }
	
	/**
	 * Puts nine 30%-opaque outlines on the scene at fixed target points across the blue panel,
	 * then picks home x values and creates the matching draggable pieces.
	 */
	private void tambahTransparan(){
		
		p1= new Sprite(490, 50, p1Region, this.getVertexBufferObjectManager());
		p1.setAlpha(0.3f);
		mScene.attachChild(p1);
		
		p2= new Sprite(607, 53, p2Region, this.getVertexBufferObjectManager());
		p2.setAlpha(0.3f);
		mScene.attachChild(p2);
		
		p3= new Sprite(809, 53, p3Region, this.getVertexBufferObjectManager());
		p3.setAlpha(0.3f);
		mScene.attachChild(p3);
		
		p4= new Sprite(490, 213, p4Region, this.getVertexBufferObjectManager());
		p4.setAlpha(0.3f);
		mScene.attachChild(p4);
		
		p5= new Sprite(650, 213, p5Region, this.getVertexBufferObjectManager());
		p5.setAlpha(0.3f);
		mScene.attachChild(p5);
		
		p6= new Sprite(770, 213, p6Region, this.getVertexBufferObjectManager());
		p6.setAlpha(0.3f);
		mScene.attachChild(p6);
		
		p7= new Sprite(490, 330, p7Region, this.getVertexBufferObjectManager());
		p7.setAlpha(0.3f);
		mScene.attachChild(p7);
		
		p8= new Sprite(650, 370, p8Region, this.getVertexBufferObjectManager());
		p8.setAlpha(0.3f);
		mScene.attachChild(p8);
		
		p9= new Sprite(768, 370, p9Region, this.getVertexBufferObjectManager());
		p9.setAlpha(0.3f);
		mScene.attachChild(p9);
		
		//Deretan kotak puzzle
		int min = 20, max = 300;
		Random r = new Random();
		posisiP1 = r.nextInt(max - min + 1) + min;
		
		posisiP2 = r.nextInt(max - min + 1) + min;
		// Each loop redraws until the value differs from every earlier one, so the nine x values
		// are pairwise distinct. This does not stop the pieces from overlapping on screen.
		while(posisiP2==posisiP1){
			posisiP2 = r.nextInt(max - min + 1) + min;
		}
		
		posisiP3 = r.nextInt(max - min + 1) + min;
		while(posisiP3==posisiP1 || posisiP3==posisiP2){
			posisiP3 = r.nextInt(max - min + 1) + min;
		}
		
		posisiP4 = r.nextInt(max - min + 1) + min;
		while(posisiP4==posisiP1 || posisiP4==posisiP2 || posisiP4==posisiP3){
			posisiP4 = r.nextInt(max - min + 1) + min;
		}
		posisiP5 = r.nextInt(max - min + 1) + min;
		while(posisiP5==posisiP1 || posisiP5==posisiP2 || posisiP5==posisiP3 || posisiP5==posisiP4){
			posisiP5 = r.nextInt(max - min + 1) + min;
		}
		posisiP6 = r.nextInt(max - min + 1) + min;
		while(posisiP6==posisiP1 || posisiP6==posisiP2 || posisiP6==posisiP3 || posisiP6==posisiP4 || posisiP6==posisiP5){
			posisiP6 = r.nextInt(max - min + 1) + min;
		}
		posisiP7 = r.nextInt(max - min + 1) + min;
		while(posisiP7==posisiP1 || posisiP7==posisiP2 || posisiP7==posisiP3 || posisiP7==posisiP4 || posisiP7==posisiP5 || posisiP7==posisiP6){
			posisiP7 = r.nextInt(max - min + 1) + min;
		}
		posisiP8 = r.nextInt(max - min + 1) + min;
		while(posisiP8==posisiP1 || posisiP8==posisiP2 || posisiP8==posisiP3 || posisiP8==posisiP4 || posisiP8==posisiP5 || posisiP8==posisiP6 || posisiP8==posisiP7){
			posisiP8 = r.nextInt(max - min + 1) + min;
		}
		posisiP9 = r.nextInt(max - min + 1) + min;
		while(posisiP9==posisiP1 || posisiP9==posisiP2 || posisiP9==posisiP3 || posisiP9==posisiP4 || posisiP9==posisiP5 || posisiP9==posisiP6 || posisiP9==posisiP7 || posisiP9==posisiP8){
			posisiP9 = r.nextInt(max - min + 1) + min;
		}
		
		// Each piece gets its own outline, its random home x and a fixed home y. p1 is created
		// last, so it is attached last and drawn over the other pieces.
		tambahObjek(p2_,p2,posisiP2,20f,p2Region);
		tambahObjek(p3_,p3,posisiP3,100,p3Region);
		tambahObjek(p4_,p4,posisiP4,200,p4Region);
		tambahObjek(p5_,p5,posisiP5,50,p5Region);
		tambahObjek(p6_,p6,posisiP6,250,p6Region);
		tambahObjek(p7_,p7,posisiP7,300,p7Region);
		tambahObjek(p8_,p8,posisiP8,100,p8Region);
		tambahObjek(p9_,p9,posisiP9,300,p9Region);
		tambahObjek(p1_,p1,posisiP1,20f,p1Region);
	}
	
	/**
	 * Counts a correct drop and adds a plain sprite at the outline's position on the scene. The
	 * countdown timer, not this method, notices when the count reaches 9.
	 */
	private void berhasil(Sprite gbr, float x, float y, TextureRegion texture){
		hitung_benar++;
		goood.play();

		Sprite placed= new Sprite(x, y, texture, this.getVertexBufferObjectManager());
		mScene.attachChild(placed);
		// The shared field is overwritten on each success, so the timer keeps its own reference
		// to the label it removes.
		good = new Text(x, y, font,"GOOD !", this.getVertexBufferObjectManager());
		// The label would rise 200 pixels over 1.2 s, but the timer below detaches it after 1 s,
		// partway up.
		good.registerEntityModifier(new MoveModifier(1.2f, x,x, y,y-200));
		this.mScene.attachChild(good);
		final Text goodText = good;
		// Created without auto-reset, so this handler fires once.
		mScene.registerUpdateHandler(new TimerHandler(1, new ITimerCallback()
		{
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler)
		    {
		    	mScene.detachChild(goodText);
		    }
		}));
	}
	
	private void tambahBackground(){
		// The sun drifts from x 400 to 1100 over 1000 s, changing frame every 300 ms.
		AnimatedSprite matahari= new AnimatedSprite(400, 30, matahariRegion, this.getVertexBufferObjectManager());
		matahari.registerEntityModifier(new MoveModifier(1000,400,1100, 30,30));
		matahari.animate(300);
		mScene.attachChild(matahari);
		
		AnimatedSprite burung1= new AnimatedSprite(400, 30, burung1Region, this.getVertexBufferObjectManager());
		// The two copies of the first bird fly right along y=160, over 60 s and 120 s. They are
		// shrunk to a fifth and mirrored to face the direction they move.
		burung1.registerEntityModifier(new MoveModifier(60, 300,1100,160,160));
		burung1.animate(100);
		burung1.setScale(0.2f);
		burung1.setFlippedHorizontal(true);
		mScene.attachChild(burung1);
		
		AnimatedSprite burung3= new AnimatedSprite(200, 10, burung1Region, this.getVertexBufferObjectManager());
		burung3.registerEntityModifier(new MoveModifier(120, 200,1100,160,160));
		burung3.animate(100);
		burung3.setScale(0.2f);
		burung3.setFlippedHorizontal(true);
		mScene.attachChild(burung3);
		
		AnimatedSprite burung2= new AnimatedSprite(100, 50, burung2Region, this.getVertexBufferObjectManager());
		// This bird stays in place, changes frame every 4 s and is drawn at half size.
		burung2.animate(4000);
		burung2.setScale(0.5f);
		mScene.attachChild(burung2);
		
		
		// The dark panel (x 40 to 440) is the pieces' starting area, and the blue panel (x 450 to
		// 1010) holds the outlines. The drop handler's x>=400 test roughly splits the two.
		Rectangle kotak = new Rectangle(40, 20, 400, 560, this.getVertexBufferObjectManager());
		kotak.setColor(Color.BLACK);
		kotak.setAlpha(0.6f);
		mScene.attachChild(kotak);
		
		Rectangle kotak2 = new Rectangle(450, 20, 560, 560, this.getVertexBufferObjectManager());
		kotak2.setColor(Color.BLUE);
		kotak2.setAlpha(0.6f);
		mScene.attachChild(kotak2);
		
		// Black clear colour, with a parallax value that rises by 5 each second. The sky moves at
		// factor 0.1, the clouds at 3.0 (thirty times faster) and the ground at 0, so the ground
		// stays still.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f, new Sprite(0, 0, this.langitRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, new Sprite(0, 0, this.awanRegion, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, this.tanahRegion, vertexBufferObjectManager)));
		mScene.setBackground(autoParallaxBackground);
	}

	/**
	 * gagal is true when time ran out and false when all nine pieces were placed.
	 */
	private void GameOver(final boolean gagal){
    	// A fresh HUD replaces the one holding the pieces and the countdown once setHUD runs
    	// below. Unplaced pieces and the timer label vanish and stop taking touches.
    	hud = new HUD();

    	Rectangle kotak_bg = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.getVertexBufferObjectManager());
		kotak_bg.setColor(Color.BLACK);
		kotak_bg.setAlpha(0.7f);
		hud.attachChild(kotak_bg);
		
		createMenuScene();
		// As the HUD's child scene, the menu receives touches for the two result buttons.
		hud.setChildScene(menuScene);
		IsRunning=false;
		
		if (!gagal) {
			// Each result line shrinks from ten times its size to normal while spinning once over
			// 0.7 s.
			selamat = new Text(400, 250, font,"SELAMAT", this.getVertexBufferObjectManager());
			selamat.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
			selamat.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(selamat);
			kamu = new Text(310, 300, font,"KAMU BERHASIL !!", this.getVertexBufferObjectManager());
			kamu.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
			kamu.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(kamu);
			senang = new Sprite(422, 10, wajahRegion,this.getVertexBufferObjectManager());
			hud.attachChild(senang);
			berhasil.play();
		}else{
			selamat = new Text(330, 250, font,"SAYANG SEKALI", this.getVertexBufferObjectManager());
			selamat.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
			selamat.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(selamat);
			kamu = new Text(350, 300, font,"KAMU GAGAL !!", this.getVertexBufferObjectManager());
			kamu.registerEntityModifier(new ScaleModifier(0.7f, 10, 1));
			kamu.registerEntityModifier(new RotationModifier(0.7f,0,360));
			hud.attachChild(kamu);
			senang = new Sprite(422, 10, wajah1Region,this.getVertexBufferObjectManager());
			hud.attachChild(senang);
			gagal_.play();
		}
		mCamera.setHUD(hud);
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// Both buttons play the click and then finish this activity after starting the next one,
		// so returning never shows this finished screen.
		switch (pMenuItem.getID()) {
        case ULANG:
        	tombol.play();
        	// Restart launches this puzzle anew and finishes this one instead of resetting
        	// state in place.
        	Intent ulang = new Intent(MenuPetunjuk.this, MenuPetunjuk.class);
            startActivity(ulang);
            finish();
            return true;
        case MENU:
        	tombol.play();
        	Intent menu = new Intent(MenuPetunjuk.this, MenuMulai.class);
            startActivity(menu);
            finish();
            return true;
        default:
            return false;
		}
	}
	
	protected void createMenuScene() {
		this.menuScene = new MenuScene(this.mCamera);
		// The decorator enlarges the item to 1.1 while it is selected and restores it to 1
		// otherwise.
		final IMenuItem ulangMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ULANG, this.ulangRegion, this.getVertexBufferObjectManager()), 1.1f, 1);
		this.menuScene.addMenuItem(ulangMenuItem);
		
		final IMenuItem menuMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU, this.menuRegion, this.getVertexBufferObjectManager()), 1.1f, 1);
		this.menuScene.addMenuItem(menuMenuItem);
		
		// The positions are set after buildAnimations, which arranges items on its own, so these
		// coordinates put the two buttons side by side at y=500.
		this.menuScene.buildAnimations();
		// With its background off, the menu shows the dim rectangle, message and face drawn on the
		// HUD behind it.
		this.menuScene.setBackgroundEnabled(false);
		this.menuScene.setOnMenuItemClickListener(this);
		ulangMenuItem.setPosition(350, 500);
		menuMenuItem.setPosition(540, 500);
	}
	
	@Override
	public void onBackPressed(){
		// The back key acts like the MENU button: it plays the click, opens MenuMulai and finishes
		// this puzzle.
		tombol.play();
		Intent menu = new Intent(MenuPetunjuk.this, MenuMulai.class);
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
