/*
 * Plays short effects through a SoundPool and optional looping background music through a
 * MediaPlayer, both gated by the settings in SettingsService. One lazily created instance loads
 * six clips at construction, keyed 1 to 6, and remembers the stream each key last started so
 * stopSound and stopAll can halt it. cleanup releases both players and clears the instance, so the
 * next getInstance builds fresh ones.
 */
package com.belmeza.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;

import brain.workout.game.R;

import java.util.HashMap;
import java.util.Set;

public class SoundManager {
	public static final int SHOW_ERROR=2;
	public static final int RIGHT_TOUCH=3;
	public static final int LEVEL_FAILED=4;
	public static final int BUTTON_PRESSED=5;
	public static final int START_LEVEL=6;
	private static SoundManager _instance;
	private SoundPool mSoundPool;
	private AudioManager  mAudioManager;
	private Context mContext;
	private SettingsService mSettingService;
	private HashMap<Integer, Integer> mSoundPoolMap;
	// The stream each index last played, by the same keys 1 to 6; 0 stops nothing.
	private int[] mStreamIds = new int[7];
	private MediaPlayer mediaPlayer;
	private SoundManager (Context theContext ){ 
		init(theContext);
		mSettingService=SettingsService.getInstance(theContext);
	}
	
    public static synchronized SoundManager getInstance(Context theContext) {
    	if (_instance == null) {
    		_instance = new SoundManager(theContext);
    	} 
        return _instance;
    }
	
	private void init(Context theContext ) { 
		mContext = theContext; 
		// At most four effects sound together; SoundPool loads clips asynchronously, so a play
		// right after construction may be silent.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0); 
		mSoundPoolMap = new HashMap<Integer, Integer>(); 
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE); 
		
		loadSounds(); 
	}
	
	/**
	 * Stop all sounds and pause music
	 */
	public void stopAll(){ 			
		 // Stops only the stream each key last started, then pauses the music without releasing it
		 // so startBG can resume it.
		 Set<Integer> ids =mSoundPoolMap.keySet();
		 for(Integer i : ids){
			 stopSound(i);
		 } 
		 if(mediaPlayer != null){
			 mediaPlayer.pause();
		 }
	 }
	
	/**
	 * Any failure is swallowed, including a null player when no music was ever started; stopBG
	 * behaves the same way.
	 */
	public void startBG(){
		try{
			mediaPlayer.start();
		}catch(Exception ex){
			
		}
	}
	
	public void stopBG(){
		try{
			mediaPlayer.stop();
		}catch(Exception ex){
			
		}
	}

	private void loadSounds() {
		mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.bang_1, 1));
		mSoundPoolMap.put(SHOW_ERROR, mSoundPool.load(mContext, R.raw.button_error, 1));
		mSoundPoolMap.put(RIGHT_TOUCH, mSoundPool.load(mContext, R.raw.beep7, 1));
		mSoundPoolMap.put(LEVEL_FAILED, mSoundPool.load(mContext, R.raw.disluck, 1));
	    mSoundPoolMap.put(BUTTON_PRESSED, mSoundPool.load(mContext, R.raw.button_click, 1));
	    mSoundPoolMap.put(START_LEVEL, mSoundPool.load(mContext, R.raw.start_level, 1));
	} 	
	
	/**
	 * Volume is the music stream's current level as a fraction, so 9 of 15 gives 0.6 on both
	 * channels; index must be a loaded key from 1 to 6 or the lookup fails.
	 */
	public void playSound(int index, float speed) {
		if(!mSettingService.isSoundOn()){
			return;
		}
	    float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
	    streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
	    mStreamIds[index] = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, speed); 
	} 
	
   /**
    * Plays at normal rate even when sound is off in the settings; the loop argument 0 plays the
    * clip once.
    */
   public void playLoopedSound(int index) {
	    float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
	    streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
	    mStreamIds[index] = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f); 
	} 
   
   public void stopSound(int index){
	   mSoundPool.stop(mStreamIds[index]);
   }
   /**
   * Cleanup
   */
   public void cleanup() { 
	   if(mediaPlayer != null){
		   mediaPlayer.stop();
		   mediaPlayer.release(); 
	   }
	   mSoundPool.release(); 
       mSoundPool = null; 
       mSoundPoolMap.clear(); 
       mAudioManager.unloadSoundEffects(); 
       // This object is unusable afterwards because its SoundPool is null; callers must fetch a
       // new instance.
       _instance = null; 
	} 
  
   public void playBgSound(){
	   
	   // Music needs both the music setting on and a saved URI.
	   if(!mSettingService.isMusicOn() || TextUtils.isEmpty(mSettingService.getMusicUri())){
		   return;
	   }
	   Uri musicUri = Uri.parse(mSettingService.getMusicUri());
	   mediaPlayer = MediaPlayer.create(mContext,musicUri);
	   // create gives null when the saved file is missing or cannot be read.
	   if(mediaPlayer == null){
		   return;
	   }
	   mediaPlayer.setLooping(true);
	   mediaPlayer.start();
	   
   }
}
