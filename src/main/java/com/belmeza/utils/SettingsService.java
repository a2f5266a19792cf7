/*
 * Keeps the app's persistent settings and score history in one private SharedPreferences file, and
 * also holds static drawing sizes that other code reads directly. A single lazily created instance
 * wraps the preferences, and each save method opens an editor, writes and commits at once.
 * Progress scores are kept per category as one semicolon-separated string, appended by addScore
 * and parsed back by getProgressScores. The static size fields hold whatever initDIPs or one of
 * the two reinit methods last set, so one of them must run before the sizes are read.
 */
package com.belmeza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.DisplayMetrics;

import java.util.ArrayList;

public class SettingsService {

    /**
     * All keys below share this one preferences file; renaming a key string leaves values saved
     * under the old string unreachable.
     */
    private static final String PREFS_NAME = "bla_sexspecialist_settings";
    private static final String INDEX_MESSAGE = "index_message";
    private static final String SUCCESS_COUNT = "success_count";
    private static final String FIRST = "first";
    private static final String SECOND = "second";
    private static final String THIRD = "third";
    private static final String TRIES = "tries";
    private static final String SOUND_ON = "SOUND_ON";
    private static final String VIBRATION_ON = "VIBRATION_ON";
    /**
     * The stored key string differs from the constant's name; saved music choices are found only
     * under this exact spelling.
     */
    private static final String MUSIC_ON = "MISIC_ON";
    private static final String MUSIC_URI = "MUSIC_URI";
    private static final String MEMORY_PROGRESS_SCORES = "MEMORY_PROGRESS_SCORES";
    private static final String ACCURACY_PROGRESS_SCORES = "ACCURACY_PROGRESS_SCORES";
    private static final String SPEED_PROGRESS_SCORES = "SPEED_PROGRESS_SCORES";
    private static final String REACTION_PROGRESS_SCORES = "REACTION_PROGRESS_SCORES";
    private static final String CONCENTRATION_PROGRESS_SCORES = "CONCENTRATION_PROGRESS_SCORES";
    private static final String GIVEN_ANSWERS = "given_answers";
    private static SettingsService sInstance;
    private SharedPreferences mSettings;
    /**
     * These static sizes stay 0 until initDIPs or a reinit method runs, and each of those calls
     * overwrites all eight.
     */
    public static float BIG_ELIPSE_SIZE;
    public static float BIG_TEXT_SIZE;
    public static float REG_TEXT_SIZE;
    public static int BIG_ELIPSE_WIDTH;
    public static int REG_RADIUS;
    public static int E;//paddings
    public static int X_TEXT_OFFSET;
    public static int Y_TEXT_OFFSET;

    public static void initDIPs(Activity activiti) {
        DisplayMetrics metrics = new DisplayMetrics();//Use a new DisplayMetrics object
        activiti.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The sizes here are fixed for every screen; with REG_TEXT_SIZE 45, X_TEXT_OFFSET is
        // (int)(-15.0) = -15 and Y_TEXT_OFFSET is (int)(16.67) = 16.
        BIG_ELIPSE_SIZE = 45;
        BIG_TEXT_SIZE = 40;
        REG_TEXT_SIZE = 45;
        BIG_ELIPSE_WIDTH = 45;
        REG_RADIUS = 45;
        E = 6;
        X_TEXT_OFFSET = (int) (-REG_TEXT_SIZE / 3);
        Y_TEXT_OFFSET = (int) (REG_TEXT_SIZE / 2.7);
    }

    /**
     * Scales the base sizes by factor, and the offsets follow from the new REG_TEXT_SIZE: factor 2
     * gives 70, an X offset of (int)(-23.33) = -23 (truncated toward zero) and a Y offset of
     * (int)(25.93) = 25.
     */
    public static void reinit(float factor) {
        BIG_ELIPSE_SIZE = 45 * factor;
        BIG_TEXT_SIZE = 40 * factor;
        REG_TEXT_SIZE = 35 * factor;
        BIG_ELIPSE_WIDTH = (int) (35 * factor);
        REG_RADIUS = (int) (20 * factor);
        E = (int) (6 * factor);
        X_TEXT_OFFSET = (int) (-REG_TEXT_SIZE / 3);
        Y_TEXT_OFFSET = (int) (REG_TEXT_SIZE / 2.7);
    }
    private SettingsService(Context c) {
        mSettings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The preferences are bound through the Context of the first call; later calls return that
     * instance and ignore their argument.
     */
    public static SettingsService getInstance(Context c) {
        if (sInstance == null) {
            sInstance = new SettingsService(c);
        }
        return sInstance;
    }

    public int getMessageIndex() {
        // Returns 3 when no index has been saved.
        return mSettings.getInt(INDEX_MESSAGE, 3);
    }

    public void saveMessageIndex(int value) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(INDEX_MESSAGE, value);
        editor.commit();
    }

    /**
     * Each flag is stored as 1 or 0 under the message id's decimal text as key, so id 12 goes
     * under "12"; an id never set reads as not favorite.
     */
    public void setFavoriteMessage(int msgId, boolean isFavorite) {
        Editor editor = mSettings.edit();
        editor.putInt(String.valueOf(msgId), isFavorite ? 1 : 0);
        editor.commit();
    }

    public boolean isMessageFavorite(int msgId) {
        return mSettings.getInt(String.valueOf(msgId), 0) == 1;
    }

    public void saveAnswers(String answersAsString) {
        Editor e = mSettings.edit();
        e.putString(GIVEN_ANSWERS, answersAsString);
        e.commit();
    }

    public String loadAnswers() {
        return mSettings.getString(GIVEN_ANSWERS, "");
    }

    /**
     * The three counts go under separate keys in one commit; getSucesses reads them back in the
     * same order, with 0 for any that is missing.
     */
    public void saveSuccessCount(int firstBalls, int secondBalls, int thirdBalls) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(FIRST, firstBalls);
        editor.putInt(SECOND, secondBalls);
        editor.putInt(THIRD, thirdBalls);
        editor.commit();
    }

    public int[] getSucesses() {
        int[] retVal = new int[3];
        retVal[0] = mSettings.getInt(FIRST, 0);
        retVal[1] = mSettings.getInt(SECOND, 0);
        retVal[2] = mSettings.getInt(THIRD, 0);
        return retVal;
    }

    /**
     * Defaults to 0 when the key has never been written.
     */
    public int loadSuccessCount() {
        return mSettings.getInt(SUCCESS_COUNT, 0);
    }

    public int getTries() {
        return mSettings.getInt(TRIES, 0);
    }

    public void saveTries(int tries) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(TRIES, tries);
        editor.commit();
    }

    public void saveSoundOn(boolean value) {
        Editor e = mSettings.edit();
        e.putBoolean(SOUND_ON, value);
        e.commit();
    }

    public void saveMusicOn(boolean value) {
        Editor e = mSettings.edit();
        e.putBoolean(MUSIC_ON, value);
        e.commit();
    }

    public void saveVibrationOn(boolean value) {
        Editor e = mSettings.edit();
        e.putBoolean(VIBRATION_ON, value);
        e.commit();
    }

    /**
     * Sound and vibration default to on, music to off.
     */
    public boolean isSoundOn() {
        return mSettings.getBoolean(SOUND_ON, true);
    }

    public boolean isMusicOn() {
        return mSettings.getBoolean(MUSIC_ON, false);
    }

    public boolean isVibrationOn() {
        return mSettings.getBoolean(VIBRATION_ON, true);
    }

    /**
     * An empty string means no music was chosen, and SoundManager.playBgSound then plays nothing.
     */
    public String getMusicUri() {
        return mSettings.getString(MUSIC_URI, "");
    }

    public void saveMusicUri(String uri) {
        Editor e = mSettings.edit();
        e.putString(MUSIC_URI, uri);
        e.commit();
    }

    public void addMemoryProgressScore(double score) {
        addScore(MEMORY_PROGRESS_SCORES, score);
    }

    public void addAccuracyProgressScore(double score) {
        addScore(ACCURACY_PROGRESS_SCORES, score);
    }

    public void addSpeedProgressScore(double score) {
        addScore(SPEED_PROGRESS_SCORES, score);
    }

    public void addReactionProgressScore(double score) {
        addScore(REACTION_PROGRESS_SCORES, score);
    }

    /**
     * Read-modify-write of one string: with "1.5" stored, adding 2 writes "1.5;2.0", and the first
     * score is written without a separator.
     */
    private void addScore(String key, double score) {
        SharedPreferences.Editor editor = mSettings.edit();
        String strScores = mSettings.getString(key, "");
        if (strScores.length() > 0) {
            // scores are stored semicolon separated
            strScores += ";" + score;
        } else {
            strScores = String.valueOf(score);
        }

        editor.putString(key, strScores);
        editor.commit();
    }

    public ArrayList<Double> getMemoryProgressScore() {
        return getProgressScores(MEMORY_PROGRESS_SCORES);
    }

    public ArrayList<Double> getAccuracyProgressScore() {
        return getProgressScores(ACCURACY_PROGRESS_SCORES);
    }

    public ArrayList<Double> getSpeedProgressScore() {
        return getProgressScores(SPEED_PROGRESS_SCORES);
    }

    public ArrayList<Double> getReactionProgressScore() {
        return getProgressScores(REACTION_PROGRESS_SCORES);
    }

    public ArrayList<Double> getConcentrationProgressScore() {
        return getProgressScores(CONCENTRATION_PROGRESS_SCORES);
    }

    public void addConcentrationProgressScore(double score) {
        addScore(CONCENTRATION_PROGRESS_SCORES, score);
    }

    /**
     * Splits the stored string on semicolons and parses each part, skipping any part that is not a
     * number, so "1.5;x;2.0" yields [1.5, 2.0]; nothing stored yields an empty list.
     */
    private ArrayList<Double> getProgressScores(String key) {
        ArrayList<Double> retVal = new ArrayList<Double>();
        String strScores = mSettings.getString(key, "");
        if (strScores.length() > 0) {
            String[] arrScores = strScores.split(";");
            if (arrScores != null) {
                for (String score : arrScores) {
                    try {
                        retVal.add(Double.parseDouble(score));
                    } catch (NumberFormatException ex) {

                    }
                }
                return retVal;
            }
        }
        return retVal;
    }

    /**
     * Fixed reduced sizes: most use 0.6, but REG_RADIUS scales 35 and E takes 0.5, giving 27, 24,
     * 21, 21, 21 and 3, with offsets (int)(-7.0) = -7 and (int)(7.78) = 7.
     */
    public static void reinit() {
        BIG_ELIPSE_SIZE = 45 * .6f;
        BIG_TEXT_SIZE = 40 * .6f;
        REG_TEXT_SIZE = 35 * .6f;
        BIG_ELIPSE_WIDTH = (int) (35 * .6f);
        REG_RADIUS = (int) (35 * .6f);
        E = (int) (6 * .5f);
        X_TEXT_OFFSET = (int) (-REG_TEXT_SIZE / 3);
        Y_TEXT_OFFSET = (int) (REG_TEXT_SIZE / 2.7);
    }

    /**
     * Sums every stored accuracy, concentration, reaction and memory score; speed scores are not
     * part of the total.
     */
    public double getTotalScores() {
        double retVal = 0;
        retVal += accamulateValues(getAccuracyProgressScore());
        retVal += accamulateValues(getConcentrationProgressScore());
        retVal += accamulateValues(getReactionProgressScore());
        retVal += accamulateValues(getMemoryProgressScore());
        return retVal;
    }

    /**
     * An empty list sums to 0.
     */
    private double accamulateValues(ArrayList<Double> values) {
        double retVal = 0;
        for (Double value : values) {
            retVal += value;
        }
        return retVal;
    }

}
