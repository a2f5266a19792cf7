/*
 * Checks SettingsService's score histories, total, defaults and persistence over the application's
 * shared preferences. Each test clears the singleton first. The last test clears it again partway
 * through, to show that a new instance reads back what the old one wrote.
 */
package brain.workout.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.belmeza.utils.SettingsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private SettingsService settings;

	@Before
	public void freshSettings() {
		Play.resetSingletons();
		settings = SettingsService.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void historiesAppendInOrderAndSkipEntriesThatAreNotNumbers() {
		settings.addSpeedProgressScore(75);
		settings.addSpeedProgressScore(12.5);
		assertEquals(Arrays.asList(75.0, 12.5), settings.getSpeedProgressScore());
		// A history with no entries comes back empty, not null.
		assertTrue(settings.getReactionProgressScore().isEmpty());

		SharedPreferences stored = Play.field(settings, "mSettings");
		// Writes the raw stored form straight into the preferences. Entries are separated by ';',
		// and those that are not numbers, including an empty one, are dropped when read.
		stored.edit().putString("MEMORY_PROGRESS_SCORES", "40.0;x;;55.5").commit();
		assertEquals(Arrays.asList(40.0, 55.5), settings.getMemoryProgressScore());
	}

	@Test
	public void totalSumsEveryHistoryButSpeed() {
		settings.addAccuracyProgressScore(10);
		settings.addConcentrationProgressScore(20);
		settings.addReactionProgressScore(30);
		settings.addMemoryProgressScore(40);
		settings.addMemoryProgressScore(1.5);
		settings.addSpeedProgressScore(1000);
		// 10 + 20 + 30 + 40 + 1.5 = 101.5; the speed entry of 1000 is left out.
		assertEquals(101.5, settings.getTotalScores(), 0);
	}

	@Test
	public void valuesOutliveANewInstanceOverTheSamePreferences() {
		// Defaults before any save: message index 3, sound and vibration on, music off.
		assertEquals(3, settings.getMessageIndex());
		assertTrue(settings.isSoundOn() && settings.isVibrationOn());
		assertFalse(settings.isMusicOn());

		settings.addAccuracyProgressScore(90);
		settings.saveMessageIndex(5);
		settings.saveSuccessCount(3, 4, 5);
		settings.saveTries(2);
		settings.setFavoriteMessage(7, true);
		settings.saveAnswers("1;0;2");
		settings.saveSoundOn(false);
		settings.saveMusicOn(true);

		// Clearing the singleton forces a new SettingsService over the same application
		// preferences.
		Play.resetSingletons();
		SettingsService again = SettingsService.getInstance(RuntimeEnvironment.getApplication());
		assertNotSame(settings, again);
		assertEquals(Arrays.asList(90.0), again.getAccuracyProgressScore());
		assertEquals(5, again.getMessageIndex());
		assertArrayEquals(new int[] { 3, 4, 5 }, again.getSucesses());
		assertEquals(2, again.getTries());
		assertTrue(again.isMessageFavorite(7));
		// Only message 7 was marked as a favourite, so 8 reads false.
		assertFalse(again.isMessageFavorite(8));
		assertEquals("1;0;2", again.loadAnswers());
		assertFalse(again.isSoundOn());
		assertTrue(again.isMusicOn());
	}
}
