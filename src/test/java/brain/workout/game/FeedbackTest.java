/*
 * Checks the sound-effect, vibration and background-music helpers against their settings switches,
 * using Robolectric's shadows for SoundPool, Vibrator and MediaPlayer. Each test clears the
 * singletons first, so the helpers are built over a fresh settings instance. Effects are checked
 * by the raw resource the pool played. Music is checked through the manager's private mediaPlayer
 * field and the shadow's player state.
 */
package brain.workout.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;

import com.belmeza.utils.SettingsService;
import com.belmeza.utils.SoundManager;
import com.belmeza.utils.VibratorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private Application app;
	private SettingsService settings;

	@Before
	public void freshSettings() {
		Play.resetSingletons();
		app = RuntimeEnvironment.getApplication();
		settings = SettingsService.getInstance(app);
	}

	@Test
	public void effectsPlayByIndexOnlyWhileSoundIsOn() {
		SoundManager sound = SoundManager.getInstance(app);
		ShadowSoundPool pool = shadowOf((SoundPool) Play.field(sound, "mSoundPool"));
		// Index i + 1 plays effects[i], so index 1 is bang_1 and index 6 is start_level. The
		// pool's played list is cleared before each call so only that call is checked.
		int[] effects = { R.raw.bang_1, R.raw.button_error, R.raw.beep7, R.raw.disluck, R.raw.button_click,
				R.raw.start_level };
		for (int i = 0; i < effects.length; i++) {
			pool.clearPlayed();
			sound.playSound(i + 1, 1f);
			assertTrue(pool.wasResourcePlayed(effects[i]));
		}

		pool.clearPlayed();
		settings.saveSoundOn(false);
		// With sound off, the one-shot call plays nothing, while the looped call still plays.
		sound.playSound(SoundManager.RIGHT_TOUCH, 1f);
		assertFalse(pool.wasResourcePlayed(R.raw.beep7));
		sound.playLoopedSound(SoundManager.RIGHT_TOUCH);
		assertTrue(pool.wasResourcePlayed(R.raw.beep7));
	}

	@Test
	public void vibratesOnlyWhileVibrationIsOn() {
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
		// With vibration off, a long request leaves the vibrator idle. With it on, the vibrator
		// runs for exactly VibratorManager.LONG milliseconds.
		settings.saveVibrationOn(false);
		VibratorManager.getInstance(app).vibrate(VibratorManager.LONG);
		assertFalse(vibrator.isVibrating());

		settings.saveVibrationOn(true);
		VibratorManager.getInstance(app).vibrate(VibratorManager.LONG);
		assertTrue(vibrator.isVibrating());
		assertEquals(VibratorManager.LONG, vibrator.getMilliseconds());
	}

	@Test
	public void savedMusicPlaysLoopedWhileMusicIsOnAndFollowsItsControls() {
		Uri music = Uri.parse("file:///sdcard/music.mp3");
		// Registers the file with the media-player shadow as 60000 ms long with no preparation
		// delay, so this source can be played.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, music), new ShadowMediaPlayer.MediaInfo(60000, 0));
		SoundManager sound = SoundManager.getInstance(app);
		settings.saveMusicUri(music.toString());
		sound.playBgSound();
		// Music is off by default, so a saved Uri alone creates no player.
		assertNull(Play.field(sound, "mediaPlayer"));
		settings.saveMusicOn(true);
		// With music on, an empty Uri gives no player, and so does a Uri whose source throws
		// IOException.
		settings.saveMusicUri("");
		sound.playBgSound();
		assertNull(Play.field(sound, "mediaPlayer"));
		Uri missing = Uri.parse("file:///sdcard/missing.mp3");
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, missing), new IOException("missing"));
		settings.saveMusicUri(missing.toString());
		sound.playBgSound();
		assertNull(Play.field(sound, "mediaPlayer"));

		// With music on and a playable Uri, the player loops and starts. stopAll pauses it,
		// startBG resumes it, stopBG stops it and cleanup releases it.
		settings.saveMusicUri(music.toString());
		sound.playBgSound();
		MediaPlayer player = Play.field(sound, "mediaPlayer");
		assertTrue(player.isLooping());
		assertEquals(State.STARTED, shadowOf(player).getState());
		sound.stopAll();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		sound.startBG();
		assertEquals(State.STARTED, shadowOf(player).getState());
		sound.stopBG();
		assertEquals(State.STOPPED, shadowOf(player).getState());
		sound.cleanup();
		assertEquals(State.END, shadowOf(player).getState());
		// After cleanup, getInstance builds a new manager rather than returning the old one.
		assertNotSame(sound, SoundManager.getInstance(app));
	}
}
