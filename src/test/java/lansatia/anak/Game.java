/*
 * Helpers that drive the game through Robolectric: they launch screens, advance the main Looper's
 * clock, send touch events to the render view and read private fields of activities and AndEngine
 * entities by reflection. Touches go to the view held in the activity's mRenderSurfaceView field,
 * and the entity helpers read mX, mY, mWidth, mHeight, mChildren and mText through get, which
 * fails the test with an AssertionError when a field is absent. Game time passes only inside idle,
 * so a test must idle before checking anything driven by frames or delayed posts.
 */
package lansatia.anak;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a player would: launches screens, lets game time pass, touches the screen. */
public final class Game {
	private Game() {
	}

	public static <T extends Activity> T launch(Class<T> activity) {
		// setup() runs create, start, postCreate, resume and visible, so the activity handed back
		// is already resumed.
		return Robolectric.buildActivity(activity).setup().get();
	}

	public static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	public static void idle(double seconds) {
		// Posted tasks and engine frames run only while this advances the clock; seconds are
		// rounded to whole milliseconds, so 1.1 gives 1100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	public static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		((View) get(activity, "mRenderSurfaceView")).dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Presses at (x, y), moves in steps of at most 10 px to (toX, toY) and lifts there. */
	public static void drag(Activity activity, float x, float y, float toX, float toY) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		// The step count is the longer of the two axis distances over 10, rounded up, plus one: a
		// drag from (0, 0) to (25, 5) gives ceil(2.5) + 1 = 4 moves of 6.25 px along x, the last
		// landing exactly on the target, and even a drag of zero length sends one move.
		int steps = (int) Math.ceil(Math.max(Math.abs(toX - x), Math.abs(toY - y)) / 10) + 1;
		for (int i = 1; i <= steps; i++) {
			touch(activity, MotionEvent.ACTION_MOVE, x + (toX - x) * i / steps, y + (toY - y) * i / steps);
		}
		touch(activity, MotionEvent.ACTION_UP, toX, toY);
	}

	/** Taps the middle of an entity. */
	public static void tap(Activity activity, Object entity) {
		tap(activity, x(entity) + width(entity) / 2, y(entity) + height(entity) / 2);
	}

	/** Sends the screen to the background and back: its music stops meanwhile and goes on after. */
	public static void assertMusicPausesWithTheScreen(ActivityController<?> screen, String music) {
		Object track = get(screen.get(), music);
		screen.pause();
		assertFalse("music playing while paused", (Boolean) get(track, "mPlaying"));
		screen.resume();
		assertTrue("music paused after resuming", (Boolean) get(track, "mPlaying"));
	}

	public static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	public static String startedClass(Activity activity) {
		Intent intent = started(activity);
		// When nothing was started this gives null instead of failing, so a test can assert that
		// no screen was opened yet.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	public static float x(Object entity) { return (Float) get(entity, "mX"); }
	public static float y(Object entity) { return (Float) get(entity, "mY"); }
	public static float width(Object entity) { return (Float) get(entity, "mWidth"); }
	public static float height(Object entity) { return (Float) get(entity, "mHeight"); }

	@SuppressWarnings("unchecked")
	public static List<Object> children(Object entity) {
		return (List<Object>) get(entity, "mChildren");
	}

	/** The texts of the Text children of an entity. */
	public static List<String> texts(Object entity) {
		// Children are matched by the simple class name Text only, and String.valueOf turns a null
		// mText into the text "null".
		return children(entity).stream().filter(c -> c.getClass().getSimpleName().equals("Text"))
				.map(c -> String.valueOf((Object) get(c, "mText"))).toList();
	}

	/** Reads a field, private or not, of the object or one of its superclasses. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object object, String name) {
		// Walks up from the runtime class so fields declared in an engine superclass are found;
		// when a name is declared more than once, the declaration nearest the runtime class wins.
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name + " in " + object.getClass());
	}
}
