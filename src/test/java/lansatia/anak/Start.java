package lansatia.anak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as Android would: the launch intent of the package, resolved from the manifest,
 * then three seconds of game time. Prints the screen that the first one opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		// Resolved from the manifest as Android does; null if no launcher screen is declared,
		// which fails on getComponent.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("lansatia.anak");
		Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(first, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// substring(1) drops the leading dot of a short class name inside the package. This throws
		// if the first screen started nothing within the three seconds.
		System.out.println(launch.getComponent().getShortClassName().substring(1) + " opened " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().substring(1));
	}
}
