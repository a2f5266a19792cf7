package com.calvarex.memorytrainer;

import android.app.Activity;

/**
 * Base of the game screens. They use nothing beyond Activity.
 */
public class DefaultActivity extends Activity {

}
