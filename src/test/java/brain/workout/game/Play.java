package brain.workout.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.belmeza.utils.SettingsService;
import com.belmeza.utils.SoundManager;
import com.belmeza.utils.VibratorManager;
import com.calvarex.memorytrainer.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the tests share: fresh singletons, taps, the clock and the games' private state.
 */
public final class Play {

	private Play() {
	}

	/**
	 * SettingsService, SoundManager and VibratorManager keep their first Context, so each test
	 * starts them again over its own application.
	 */
	public static void resetSingletons() {
		set(SettingsService.class, "sInstance");
		set(SoundManager.class, "_instance");
		set(VibratorManager.class, "instance");
	}

	/**
	 * The intent that the start screen's button sends.
	 */
	public static Intent fromStart(int buttonId) {
		Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
		start.findViewById(buttonId).performClick();
		return shadowOf(start).getNextStartedActivity();
	}

	public static void tap(View view, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void set(Class<?> type, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
