/*
 * Vibrates the device for a given number of milliseconds unless vibration is turned off in the
 * settings; SHORT and LONG are the two stock durations. A single lazily created instance holds the
 * system Vibrator and the shared SettingsService.
 */
package com.belmeza.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorManager {
    public static final long SHORT = 30;
    public static final long LONG = 200;
    private static VibratorManager instance;
    protected Vibrator vibrator;
    protected SettingsService settingsService;

    public static VibratorManager getInstance(Context c) {
        if (instance == null) {
            instance = new VibratorManager(c);
        }
        return instance;
    }

    private VibratorManager(Context c) {
        vibrator = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
        settingsService = SettingsService.getInstance(c);
    }

    public void vibrate(long interval) {
        if (!settingsService.isVibrationOn()) {
            return;
        }
        vibrator.vibrate(interval);

    }

}
