package brain.workout.game;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
