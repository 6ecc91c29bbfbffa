package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/** Observes the music stream volume and reports changes to the player event listener */
class VolumeObserver extends ContentObserver{
	private static String TAG = VolumeObserver.class.getSimpleName();
	private MediaControlsView listener; // its only caller passes the MediaControlsView (onVolumeChanged)
	private AudioManager audioManager;
	/**
	 * Cached at construction and refreshed on each change; getVolume() reads the stream directly
	 * instead.
	 */
	private int volume;
	
	/**Constructor for VolumeObserver class
	 * @param handler handles the object
	 * @param listener receives volume changes
	 */
	public VolumeObserver(Context context, Handler handler, MediaControlsView listener) {
		super(handler);
		this.listener = listener; 
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	@Override
	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}
	
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		listener.onVolumeChanged(volume);
	}
	
	/**get current volume of the music stream
	 * @return stream volume
	 */
	public final int getVolume() {
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	/**get Max volume of a media
	 * @return stream max volume value
	 */
	public final double getMaxVolume(){ 
        // Falls back to 1.0 when there is no audio manager or the query throws.
        double maxVolume = 1.0;
        
        Log.v(TAG,"getMaxVolume() called:");
        
        try{
            if(audioManager != null){    
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                Log.v(TAG,"Getting Max Volume "+streamMaxVolume);
                maxVolume = streamMaxVolume;
            }
        }catch (Exception e) {
        	Log.e(TAG,"Error while getting Volume "+e.getMessage());
        }
        return maxVolume;
	}
	
	/**set stream volume, capped at the stream's max volume
	 * @param volumeValue requested volume
	 * @return true if the volume was set
	 */
	public final boolean setVolume(int volumeValue){
		boolean sucess = false;	    
        try{
            if(audioManager != null){
                int scaledVolume = volumeValue;
                // Values above the stream maximum are clamped to it. Lower values, including
                // negatives, are passed through as given. Flags 0 sets the volume without showing
                // UI.
                if(volumeValue > getMaxVolume()){
                    scaledVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);                  
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, scaledVolume, 0);
                Log.v(TAG,"setVolume() called: Volume Level after scaling "+volumeValue);
                // True means setStreamVolume returned without throwing.
                sucess = true;
            }
        }catch (Exception e){
        	Log.e(TAG,"Error while getting Volume "+e.getMessage());
        }
        return sucess;
	}
}
