package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Notification;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This class represents the wrapper class for the media player service.
 *
 * <p>Following steps are necessary to instantiate and use the methods.
 * <ol>
 * <li>Use {@link #initService(Activity, String, IInFlightCallback, InFlight)} to get the instance of this class.</li>
 * <li>Use {@link #initialize(MediaPlayerType, Rect, View, ViewGroup)} to initialize the
 * service with a player container for the media to be displayed.</li>
 * <li>Use {@link #loadMedia(ArrayList)} to play the specified media. <p>
 * It is mandatory to add one media item (media URI) in play list. Failing to do so would throw an exception.</li>
 * <li>Use other APIs as needed.</li>
 * </ol>
 */

public class MediaPlayerV1 extends Fragment 
{
	/** Logging tag */
	private static final String TAG = MediaPlayerV1.class.getSimpleName();
	/** SDK Version */
	public static final String SDK_VERSION = "04.27.00.0";
	/** MediaController instance */
	private MediaPlayerController mediaController;
    private MediaControlWidgets defaultSkinView;
	/** SkinManager instance */
	private SkinManager skinManager;
	/** Parent container id */
	private int parentContainerId = -1;
	/** MediaPlayer type AOD/TV/VOD/RADIO. */
	private MediaPlayerType playerType;
	/** ParentActivity instance */
	public Activity mSelf;
    private Context appContext;
    private String fragmentId;
	private boolean pauseApiCalled;
    private PowerManager powerManager;
	/** {@link IfeAodServiceConnection} instance */
	private IfeAodServiceConnection aodConnection = null;

    /**
     * fragmentId is null until onCreate has run, and empty when the fragment had no arguments.
     */
    public static String getFragmentId(MediaPlayerV1 player) {
        return player.fragmentId;
    }

    /**
     * The default control widgets this player created (null when the caller supplied its own skin).
     */
    public BaseMediaPlayerControlWidgets getOuterMediaView() {
        return defaultSkinView;
    }


    /**
     * The Media Player View Bookmark class.
     * <p>
     * An object of this class can be used to detect the previous playing media
     * point (or location) within the continuous media stream (one dimension)
     * i.e. Audio/Video. This can be used to resume the media from the stored
     * location.
     */

	public static class Bookmark extends aero.panasonic.inflight.services.common.v2.Bookmark 
	{
		/**
		 * Creates a bookmark from data serialized in a String to JSON format. 
		 *
		 * @param serializedData
		 * Bookmark in string format
		 *
		 */
		public Bookmark(String serializedData) {
			super(serializedData);
		}
		
		/**
		* Creates a bookmark from data serialized in a JSONObject.
		*
		* @param json
		* Bookmark in JSON format
		*
		*/
		public Bookmark(JSONObject json) {
			super(json);
		}
		
		public Bookmark() {
			super();
		}

        /**
         * Set the media URI (path) of the bookmarked media.
         *
         * @param mediaUri Media URI
         */
        @Override
        public void setMediaUri(String mediaUri) {
            super.setMediaUri(mediaUri);
        }

        /**
         * Gets the media URI that has been previously set.
         *
         * @return String that defines the media URI.
         */
        @Override
        public String getMediaUri() {
            return super.getMediaUri();
        }

        /**
         * Set elapsed time for the media. The elapsed time indicates how long
         * the media has been played before it's been stopped. 
         *
         * @param time
         * Elapsed time value in milliseconds
         */
        @Override
        public void setElapsedTime(long time) {
            super.setElapsedTime(time);
        }

        /**
         * Gets the elapsed time of a media that has been previously set.
         *
         * @return Value of elapsed time of the media in milliseconds
         */
        @Override
        public long getElapsedTime() {
            return super.getElapsedTime();
        }

        /**
         * Used to check if a bookmark is avaialable or not.
         *
         * @return true - If bookmark is available, false - If bookmark is not available.
         */
        @Override
        public boolean isAvailable() {
            return super.isAvailable();
        }

        /**
         * Used to serialize the data of a bookmark into a JSON format.
         *
         * @param dataToSave
         * data of a bookmark in String format
         */
        @Override
        public void saveBookmark(String dataToSave) {
            super.saveBookmark(dataToSave);
        }

        /**
         * Get a string of the data of a bookmark.
         *
         * @return A string of the data
         */
        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Get the data of a bookmark as a JSON object.
         *
         * @return A JSON object
         */
        @Override
        public JSONObject toJson() {
            return super.toJson();
        }

        @Override
        public String toJsonString() {
            return super.toJsonString();
        }
	}

	/**
	 * Looks up the MediaPlayerV1 fragment tagged with the given fragment id, or adds a new one
	 * to the activity, and reports it to the callback.
	 *
	 * @param activity activity hosting the player fragment
	 * @param fragmentId tag of the player fragment
	 * @param callback receives the result of the initialization
	 * @param inFlight InFlight instance used for the compatibility check, or null
	 */
	public static void initService(final Activity activity, String fragmentId, final IInFlightCallback callback, InFlight inFlight)
	{
        InFlightServices service = InFlightServices.MEDIA_PLAYER_V1_SERVICE;
        final String serviceName = service.getServiceName();
        // A null inFlight is replaced by a new InFlight just for this check. If the check fails,
        // the method returns without calling the callback itself.
        if(!(inFlight == null ? new InFlight() : inFlight).checkCompatibility(activity, serviceName, SDK_VERSION, callback)) {
            return;
        }
        // Media preloading starts only off the seatback or on the seatback emulator. It starts at
        // most once, as long as isPreloadStarted reports the first start.
        if(!ServiceUtil.isOnSeatback(activity) || ServiceUtil.isSeatbackEmulator(activity)) {
            if(MediaPreloader.isPreloadStarted()) {
                Log.v(TAG, " do nothing ");
            } else {
                Log.v(TAG, " startPreload ");
                MediaPreloader.startPreload(activity);
            }
        }
        final FragmentManager fragmentManager = activity.getFragmentManager();
        // A null or empty fragment id cannot tag a fragment, so it is reported as
        // ERROR_SERVICE_INTERNAL.
        if(fragmentId != null && !fragmentId.isEmpty()) {
            // An existing fragment with this tag is reused, and completion is reported
            // synchronously. A new fragment is reported asynchronously from the main looper.
            MediaPlayerV1 existingPlayer = (MediaPlayerV1) fragmentManager.findFragmentByTag(fragmentId);
            if(existingPlayer == null) {
                Log.d(TAG, "Creating MediaPlayerV1 instance " + fragmentId);
                final MediaPlayerV1 player = new MediaPlayerV1();
                Bundle arguments = new Bundle();
                arguments.putString("fragmentID", fragmentId);
                player.setArguments(arguments);
                // When the activity is finishing, no fragment is added and the callback is never
                // invoked.
                if(!activity.isFinishing()) {
                    // commitAllowingStateLoss lets the add go through after the activity state has
                    // been saved. Such a transaction is not restored with that state.
                    fragmentManager.beginTransaction().add(player, fragmentId).commitAllowingStateLoss();
                    // Report completion once the fragment transaction has been executed
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if(activity != null && !activity.isFinishing()) {
                                if(!activity.isDestroyed()) {
                                    // Executing the pending transaction runs the fragment's
                                    // onCreate, so the player already has its MediaController when
                                    // the callback receives it. If the activity finished in the
                                    // meantime, no callback is made.
                                    fragmentManager.executePendingTransactions();
                                }
                                if(callback != null) {
                                    callback.onInitServiceComplete(player, serviceName);
                                }
                            }
                        }
                    });
                }
                return;
            }
            if(callback != null) {
                callback.onInitServiceComplete(existingPlayer, service.getServiceName());
            }
            return;
        }
        if(callback != null) {
            callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_INTERNAL);
        }
	}

	
	/**
	 * This API initializes the media player service.
	 * <p>Units for odds and ends are:
	 * <ul>
	 * <li>Width: pixels</li>
	 * <li>Height: pixels</li>
	 * <li>Top: pixels</li>
	 * <li>Left: pixels</li>
	 * </ul>
	 *
	 * @param player is a enumerator representing the media player <p>
     * Possible values are defined by {@link MediaPlayerType}
	 * @param playerConfig Defines the initialization coordinates of the video play area.
	 * If {@link MediaPlayerType#VOD} is specified, this value should be {@value null} since drawing of the
	 * player area is done internally.
	 * @param skinViewObj is view, that defines the UI of media player.<p>This is obtained
	 * from predefined media controls or user can customize it as per his needs.
	 * @param parentContainer defines the container where the skinViewObj shall be drawn.
	 * @exception MediaPlayerV1Exception This exception is thrown if any of the arguments are not valid.
	 *
	 *
	 */
	public void initialize(MediaPlayerType player, Rect playerConfig, View skinViewObj, ViewGroup parentContainer) throws Exception
	{
        Log.v(TAG, "initialize: PlayerType: "+player);
        // A null player type fails this check as well. playerType is stored before the container
        // is checked, so a null container throws but leaves the new type recorded.
        if(player != MediaPlayerType.AOD && player != MediaPlayerType.VOD && player !=  MediaPlayerType.TV && player != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception("IllegalArgumentException: Not a valid MediaPlayerType");
        }
        this.playerType = player;
		if (parentContainer == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:ParentContainer cannot be null");
		}
        Log.v(TAG, "initialise : fragment Id "+fragmentId+"mediaController "+mediaController);
        // mediaController is created in onCreate. If this is called earlier, the skin is dropped,
        // nothing is drawn, and parentContainerId stays -1. The AOD registration below still runs
        // and passes the controller as it stands.
        if(mediaController != null){
            if(skinViewObj == null){
                // The default skin is told it is on-demand for both VOD and AOD, and not for TV or
                // RADIO.
                boolean isVod = (player == MediaPlayerType.VOD || player == MediaPlayerType.AOD);
                defaultSkinView = new MediaControlWidgets(appContext,isVod,playerConfig);
                defaultSkinView.setMediaPlayer(this);
                skinViewObj = defaultSkinView;
            } else{
                Log.v(TAG, "skin before setMediaPlayer: "+skinViewObj);
                if(skinViewObj instanceof BaseMediaPlayerControlWidgets){
                    ((BaseMediaPlayerControlWidgets)skinViewObj).setMediaPlayer(this);
                }
            }
        } else{
		    skinViewObj = null;
        }
		
		try {
			if(mediaController != null){
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "+mediaController);
                mediaController.initialize(player.getMediaPlayerType(),playerConfig,skinViewObj,parentContainer);
                // The container id is recorded only after initPlayer succeeds. It is what
                // onCreateView uses to reattach the player after a configuration change.
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " +getActivity() + " parentContainer "+parentContainerId);

            }
		} catch (MediaPlayerV1Exception e) {
			Log.exception(e);
			throw e;
		}

        // Registration under the fragment id is what lets onCreate of a later fragment with the
        // same id retrieve this controller.
        if(isAod(playerType)) {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.init(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            //Check if connected
        	 if(aodConnection != null) {
                    Log.v(TAG, "Registering MediaController client");
                    aodConnection.register(mediaController, fragmentId);
              }
       }
	}


	/**
	 * This API initializes the media player service.
	 * <p>Units for odds and ends are:
	 * <ul>
	 * <li>Width: pixels</li>
	 * <li>Height: pixels</li>
	 * <li>Top: pixels</li>
	 * <li>Left: pixels</li>
	 * </ul>
	 *
	 * @param player is a enumerator representing the media player <p>
     * Possible values are defined by {@link MediaPlayerType}
	 * @param playerConfig Defines the initialization coordinates of the video play area.
	 * @param skinViewObj is view, that defines the UI of media player.<p>This is obtained
	 * from predefined media controls or user can customize it as per his needs.
	 * @param parentContainer defines the view where the skinViewObj shall be drawn.
	 * @exception MediaPlayerV1Exception This exception is thrown if any of the arguments are not valid.
	 */
	public void initialize(MediaPlayerType player, Rect playerConfig, View skinViewObj, View parentContainer) throws Exception
	{
        Log.v(TAG, "initialize: PlayerType: "+player);
        if(player != MediaPlayerType.AOD && player != MediaPlayerType.VOD && player !=  MediaPlayerType.TV && player != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception("IllegalArgumentException: Not a valid MediaPlayerType");
        }
        this.playerType = player;
		if (parentContainer == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:ParentContainer cannot be null");
		}
        Log.v(TAG, "initialise : fragment Id "+fragmentId+"mediaController "+mediaController);
        if(mediaController != null){
            if(skinViewObj == null){
                boolean isVod = (player == MediaPlayerType.VOD || player == MediaPlayerType.AOD);
                defaultSkinView = new MediaControlWidgets(appContext,isVod,playerConfig);
                defaultSkinView.setMediaPlayer(this);
                skinViewObj = defaultSkinView;
            } else{
                Log.v(TAG, "skin before setMediaPlayer: "+skinViewObj);
                if(skinViewObj instanceof BaseMediaPlayerControlWidgets){
                    ((BaseMediaPlayerControlWidgets)skinViewObj).setMediaPlayer(this);
                }
            }
        } else{
		    skinViewObj = null;
        }
		
		try {
			if(mediaController != null){
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "+mediaController);
                mediaController.initialize(player.getMediaPlayerType(),playerConfig,skinViewObj,parentContainer);
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " +getActivity() + " parentContainer "+parentContainerId);

            }
		} catch (MediaPlayerV1Exception e) {
			Log.exception(e);
			throw e;
		}

        if(isAod(playerType)) {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.init(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            //Check if connected
        	 if(aodConnection != null) {
                    Log.v(TAG, "Registering MediaController client");
                    aodConnection.register(mediaController, fragmentId);
              }
       }
	}
	

	/**
	 * This API initializes the media player service.
	 * <p>Units for odds and ends are:
	 * <ul>
	 * <li>Width: pixels</li>
	 * <li>Height: pixels</li>
	 * <li>Top: pixels</li>
	 * <li>Left: pixels</li>
	 *
	 * </ul>
	 * @param player is a enumerator representing the media player<p>
     * Possible values are defined by {@link MediaPlayerType}
	 * @param playerConfig Defines the initialization coordinates of the video play area.
	 * This should be non-null for all {@link MediaPlayerType}.
	 * @param skinView is a string representing the UI of media player.<p> This is derived
	 * from the default skins provided or user can customize it as per his needs
	 * @param parentContainer defines the container where the skinViewObj shall be drawn.
	 * @param skinViewObj is view, that defines the UI of media player. This may
	 * be null if skinView is provided.
	 * @exception MediaPlayerV1Exception This exception is thrown if any of the arguments are not valid.
	 *
	 * <p>Possible values for default skinView could be:
	 * native_skin.json : It is the string representing default skin for TV/Radio Media Player.
     * native_vod_skin.json : It is the string representing default skin for VOD Media Player.
     * native_aod_skin.json : It is the string representing default skin for AOD Media Player.
     *
	 */
	public void initialize(MediaPlayerType player, Rect playerConfig, View skinViewObj, String skinView, ViewGroup parentContainer) throws Exception
	{
        Log.v(TAG, "initialize: PlayerType: "+player);
        if(player != MediaPlayerType.AOD && player != MediaPlayerType.VOD && player !=  MediaPlayerType.TV && player != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception("IllegalArgumentException: Not a valid MediaPlayerType");
        }
        this.playerType = player;
        if (parentContainer == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:ParentContainer cannot be null");
        }

        Log.v(TAG, "initialise : fragment Id "+ fragmentId +"mediaController "+mediaController);
        if(mediaController != null){
            if(skinViewObj == null){

                // A skin string of "null", in any letter case, counts as absent just as null or
                // empty does.
                if(skinView == null || skinView.isEmpty() || skinView.equalsIgnoreCase("null")){

                    Log.d(TAG, "playerType="+player);

                    // TV and RADIO get native_skin.json, as documented above. If the asset cannot
                    // be read, the skin is an empty string.
                    if(player == MediaPlayerType.AOD)
                        skinView = readAsset(appContext,"native_aod_skin.json");
                    else if(player == MediaPlayerType.VOD)
                        skinView = readAsset(appContext,"native_vod_skin.json");
                    else { //TV or Radio
                        skinView = readAsset(appContext,"native_skin.json");
                    }
                }

            } else{
                Log.v(TAG, "skin before setMediaPlayer: "+skinView);
                if(skinViewObj instanceof BaseMediaPlayerControlWidgets){
                    ((BaseMediaPlayerControlWidgets)skinViewObj).setMediaPlayer(this);
                }
            }
        } else{
			skinViewObj = null;
        }

        try {
            if(mediaController != null){
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "+mediaController);
                // A skin view object takes precedence. The JSON skin string is used only when no
                // view object was given.
                if(skinViewObj != null){
                    mediaController.initialize(player.getMediaPlayerType(),playerConfig,skinViewObj,parentContainer);
                } else {
                    mediaController.initialize(player.getMediaPlayerType(),playerConfig,skinView,parentContainer);
                }
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " +getActivity() + " parentContainer "+parentContainerId);
            }
        } catch (MediaPlayerV1Exception e) {
            Log.exception(e);
            throw e;
        }

        if(isAod(playerType))
        {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.init(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            //Check if connected
            if(aodConnection != null) {
                Log.v(TAG, "Registering MediaController client");
                aodConnection.register(mediaController, fragmentId);
            }
        }
	}
	
	
	/**
	 * This API initializes the media player service.
	 * <p>Units for odds and ends are:
	 * <ul>
	 * <li>Width: pixels</li>
	 * <li>Height: pixels</li>
	 * <li>Top: pixels</li>
	 * <li>Left: pixels</li>
	 * </ul>
	 *
	 * @param player is a enumerator representing the media player.
     * <p>Possible values are defined by {@link MediaPlayerType}
	 * @param playerConfig Defines the initialization coordinates of the video play area.
	 * If {@link MediaPlayerType#VOD} is specified, this value should be {@value null} since drawing of the
	 * player area is done internally.
	 * @param skinViewObj is view, that defines the UI of media player.<p>This is obtained
	 * from predefined media controls or user can customize it as per his needs.
	 * @param skinView is a string representing the UI of media player.<p> This is derived
     * from the default skins provided or user can customize it as per his needs
	 * @param parentContainer defines the container where the skinViewObj should be added.
	 * @exception MediaPlayerV1Exception This exception is thrown if any of the arguments are not valid.
	 *
	 *
	 */
	public void initialize(MediaPlayerType player, Rect playerConfig, View skinViewObj, String skinView, View parentContainer) throws Exception
	{
        Log.v(TAG, "initialize: PlayerType: "+player);
        if(player != MediaPlayerType.AOD && player != MediaPlayerType.VOD && player !=  MediaPlayerType.TV && player != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception("IllegalArgumentException: Not a valid MediaPlayerType");
        }
        this.playerType = player;
        if (parentContainer == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:ParentContainer cannot be null");
        }
        Log.v(TAG, "initialise : fragment Id "+ fragmentId +"mediaController "+mediaController);
        if(mediaController != null ) {
            if (skinViewObj == null) {
                // The same absent-skin rule applies here: null, empty or "null" in any case.
                if(skinView == null || skinView.isEmpty() || skinView.equalsIgnoreCase("null")){

                    if(player == MediaPlayerType.AOD)
                        skinView = readAsset(appContext,"native_aod_skin.json");
                    else { //VOD or TV or Radio
                        skinView = readAsset(appContext,"native_skin.json");
                    }
                }

                skinViewObj = null;
            } else {
                Log.v(TAG, "skin before setMediaPlayer: "+skinView);
                if(skinViewObj instanceof BaseMediaPlayerControlWidgets){
                    ((BaseMediaPlayerControlWidgets)skinViewObj).setMediaPlayer(this);
                }
            }
        } else{
            skinViewObj = null;
        }
		
		try {
			if(mediaController != null){
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "+mediaController);
                if(skinViewObj != null){
                    mediaController.initialize(player.getMediaPlayerType(),playerConfig,skinViewObj,parentContainer);
                } else {
                    mediaController.initialize(player.getMediaPlayerType(),playerConfig,skinView,parentContainer);
                }
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " +getActivity() + " parentContainer "+parentContainerId);
            }
		} catch (MediaPlayerV1Exception e) {
			Log.exception(e);
			throw e;
		}

        if(isAod(playerType))
        {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.init(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            //Check if connected
            if(aodConnection != null) {
                Log.v(TAG, "Registering MediaController client");
                aodConnection.register(mediaController, fragmentId);
            }
        }
	}

 /**
 * Loads the medias in the play list and associates custom attributes with current media .
  * Following situation can be used to load the play list media URI. .
  * <ol>
  * <li> Fresh start of the the application and play list is empty. m</li>
  * <li> If user wants to play notifications like TTS or safety video</li>
  * </ol>
  *
 * <p>It is mandatory to add at least one media URI to media player prior to its invocation
 * Failing to do so, would throw an exception.
 * <p>It is permissible to add more medias to play list later using {@link #playlistAddItemByMediaURI(ArrayList)} or
 * {@link #playlistAddItemByIndex(ArrayList, int)} or {@link #playlistAddItem(List, PlaylistAddItemCustomAttrib)} if needed.
 *
 * @param mediaURI is String that define the list of media URI.
 * @param mediaCustomAttribute is set of attribute that define the status or properties like soundtrack, subtitle, media offset and other elements as specified by {@link MediaPlayerV1CustomAttrib}
 * @exception MediaPlayerV1Exception for invalid playlist first entry
 *
 */
	public void loadMedia(ArrayList<String> mediaURI, MediaPlayerV1CustomAttrib mediaCustomAttribute) throws Exception
	{
        // Only null is rejected here. An empty list is passed on to the controller.
        if(mediaURI == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:mediaURI cannot be null");
        }

		// Without a controller the call silently does nothing.
		if(mediaController!=null){
			try
			{
				
				// mediaCustomAttribute must be non-null whenever a controller exists, because this
				// log line reads its fields before loading.
				Log.v(TAG, "MediaPlayerCustomAttributes: " + "AutoPlay = " + mediaCustomAttribute.mAutoPlay
								+ ", PPVToken = " + mediaCustomAttribute.ppvToken
                                + ", SoundTrack code = " + mediaCustomAttribute.mSoundTrack
                                + ", Subtitle code = " + mediaCustomAttribute.mSubtitle);

				
				mediaController.loadMedia(mediaURI, mediaCustomAttribute);
				
			} catch (MediaPlayerV1Exception e) {
				throw e;
			}        
		}
	}

 /**
 * Deprecated method.
 * 
 * <p>It is permissible to add more medias to play list later using {@link #playlistAddItemByMediaURI(ArrayList)} or
 * {@link #playlistAddItemByIndex(ArrayList, int)} or {@link #playlistAddItem(List, PlaylistAddItemCustomAttrib)} if needed.
 *
 * @param mediaURI is String that define the list of media URI.
 * @param autoPlayStatus is Boolean value to start media as soon as possible.
 * @deprecated should not be used anymore.Use {@link #loadMedia(ArrayList,MediaPlayerV1CustomAttrib)} instead.
 *
 */
	@Deprecated
	public void loadMedia(ArrayList<String> mediaURI, Boolean autoPlayStatus) throws Exception
	{
        if(mediaURI == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:mediaURI cannot be null");
        }

		if(mediaController!=null){
			try {
				// The deprecated form passes no custom attributes to the controller.
				mediaController.loadMedia(mediaURI, autoPlayStatus,null);
				
			} catch (MediaPlayerV1Exception e) 
			{
				throw e;
			}        
		}
	}
	
/**
 * Loads the medias specified by URIs in the play list. 
 * <p>It is mandatory to add at least one media URI to play prior to its invocation
 * Failing to do so, would throw an exception.
 * <p>It is permissible to add more medias to play list later using {@link #playlistAddItemByMediaURI(ArrayList)} or
 * {@link #playlistAddItemByIndex(ArrayList, int)} or {@link #playlistAddItem(List, PlaylistAddItemCustomAttrib)} if needed.
 *
 * @param mediaURI is String that definet the list of media URI.
 * @exception MediaPlayerV1Exception for invalid playlist first entry 
 */
	public void loadMedia(ArrayList<String> mediaURI) throws Exception
	{
        if(mediaURI == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:mediaURI cannot be null");
        }

        if(mediaController!=null){
			try {
				mediaController.loadMedia(mediaURI);
				
			} catch (MediaPlayerV1Exception e) 
			{
				throw e;
			}        
		}
	}

    /**
     * Loads the medias from {@link MediaItemBase} collection to the play list. 
     * <p>It is mandatory to add at least one media URI to play prior to its invocation
     * Failing to do so, would throw an exception.
     * <p>It is permissible to add more medias to play list later using {@link #playlistAddItemByMediaURI(ArrayList)} or
     * {@link #playlistAddItemByIndex(ArrayList, int)} or {@link #playlistAddItem(List, PlaylistAddItemCustomAttrib)} if needed.
     *
     * @param items is a collection of {@link MediaItemBase} objects.
     * @param mediaCustomAttribute is set of attribute that define the status or properties like soundtrack, subtitle, media offset and other elements as specified by {@link MediaPlayerV1CustomAttrib}
     * @exception MediaPlayerV1Exception for invalid playlist first entry 
     */

	public void loadMedia(List<MediaItemBase> items, MediaPlayerV1CustomAttrib mediaCustomAttribute) throws Exception
	{

        if(items == null){
            throw new MediaPlayerV1Exception("IllegalArgumentException:mediaURI cannot be null");
        }
        if(mediaController!=null){
        	
        	 try 
             {
                 // As in the URI overload, mediaCustomAttribute must be non-null when a controller
                 // exists.
                 Log.v(TAG, "MediaPlayerCustomAttributes: " + "AutoPlay = " + mediaCustomAttribute.mAutoPlay
             					+ ", PPVToken = " + mediaCustomAttribute.ppvToken
                                 + ", SoundTrack code = " + mediaCustomAttribute.mSoundTrack
                                 + ", Subtitle code = " + mediaCustomAttribute.mSubtitle);

                 mediaController.loadMedia(items,mediaCustomAttribute);

             }catch (MediaPlayerV1Exception e) 
 			{
 				throw e;
 			}        
		}
	}
	
	/**
	 * This API is used to play the content in the play list.
	 *	
     * @exception MediaPlayerV1Exception for invalid instance creation.
	 */
	public void play() throws Exception
	{
		if(mediaController !=null)
		{
			try {
				// The flag is cleared before the controller call, so it changes even if play
				// throws. onResume reads it to avoid resuming media that the app paused itself.
				pauseApiCalled = false;
				mediaController.play();
				
			} catch (MediaPlayerV1Exception e) {
				throw e;
			}
			
		}
	}
	
	
	/**
	 * This API is used to pause the currently playing media asset.
	 */    
	public void pause() throws Exception
	{
        Log.v(TAG, "public pause api");
        if(mediaController != null) {
            try {
				// The flag records a pause requested by the app. It stays set until play() is
				// called, and it blocks automatic resume in onResume.
				pauseApiCalled = true;
                mediaController.pause();
            } catch (MediaPlayerV1Exception e) {

                throw e;

            }

        }

    
	}
	
	/**
	 * Used to check whether the player is in pause state.
	 * @return true - paused, false - not paused
	 */
	public boolean paused()
	{
		// Without a controller the player reports itself paused.
		boolean res = true;
		if(mediaController != null)
		{
			res = mediaController.paused();
		}
		return res;
	}
	
	/**
	 * Used to check how much amount of media is buffered.
	 * 
	 * @return Buffer size in percentage
	 */	
	public long buffered()
	{
		// The accessors below return 0, false, -1, null or an empty string when there is no
		// controller, for example before onCreate or after onDestroy.
		long buffered = 0;
		if(mediaController != null)
			buffered = mediaController.buffered();
		return buffered;
	}
	
	/**
	 * Used to stop the player.
	 * <p>If this API is called while media is being played, it shall stop playing
	 * and current play list shall be discarded.
	 * <p>
	 */
	public void stop() throws Exception
	{
        if(mediaController != null) {
            try {
                mediaController.stop();
            } catch (MediaPlayerV1Exception e) {

                throw e;

            }

        }

	}

	/**
	 * It used to skip the media player to specific position indicated by time.
	 *
	 * @param time is the media timing indicator
	 *
	 * @exception MediaPlayerV1Exception if the player cannot seek.
	 */
	public void seek(int time) throws Exception
	{
        Log.v(TAG, "seek() called inside MediaPlayerV1:"+time);
        if(mediaController!=null){
			try {
                Log.v(TAG, "seek() called inside MediaPlayerV1 1:"+time);
                mediaController.seek(time);
				
			} catch (MediaPlayerV1Exception e) {

				throw e;
				
			}        
		}
	}
	
	
	/**
	 * Returns the duration of the currently played media. 
	 *
	 * @return Duration in milliseconds.
	 */
	public long getDuration()
	{
		long duration = 0;
		if(mediaController!=null)
		{
			duration = mediaController.getDuration();
		}
		return duration;
	}
	
	/**
	 * Get the current time of the media in milliseconds.
	 *
	 * @return Current time of the media in milliseconds.
	 */
	public long getCurrentTime()
	{
		long ms = 0;
		if(mediaController != null)
			ms = mediaController.getCurrentTime();
		return ms;
	}

	/**
	 * Appends the specified list of medias to the play list.
	 * 
	 * @param mediaUri is an array of media URIs.
	 */
	public void playlistAddItemByMediaURI(ArrayList<String> mediaUri)
	{
		if(mediaController!=null)
		{
			Log.v(TAG, "MPV1 PlaylistAdditebyMediaURI");
			mediaController.playlistAddItemByMediaURI(mediaUri);
		}
	}

/**
 * Deprecated method.
 * 
 * Inserts the specified medias to the playlist at the specified position. 
 * <p>Play list should be a valid list.
 *
 * @param mediaUri is an array of media URIs.
 * @param index is the index at which the media URIs are inserted to the playlist.
 *
 * @deprecated should not be used anymore. Use {@link #playlistAddItemByIndex(ArrayList, int)} instead.
 */
	@Deprecated
	public void playlistAddItemByMediaURI(ArrayList<String> mediaUri, int index)
	{
		if(mediaController!=null)
		{
			mediaController.playlistAddItemByMediaURI(mediaUri, index);
		}
	}
	
	/**
	 * Inserts the specified list of the medias to the playlist at the specified position. 
	 * <p>Play list should be a valid list.
	 *
	 * @param mediaUri is an array of media URIs
	 * @param index is the index at which the media URIs are inserted to the playlist.
	 */
	
	public void playlistAddItemByIndex(ArrayList<String> mediaUri, int index)
	{
		if(mediaController!=null)
		{
			mediaController.playlistAddItemByMediaURI(mediaUri, index);
		}
	}

    /**
     * Appends the specified list of medias to the play list.
     *
     *
     * @param mediaItems   ist collection of media items
     * @param appendOption Append option. E.g. Replace/Append/Insert.
     */
    public void playlistAddItem(List<MediaItemBase> mediaItems, PlaylistAddItemCustomAttrib appendOption)
    {
        if(mediaController!=null)
        {
            mediaController.playlistAddItem(mediaItems, appendOption);
        }
    }

	
	/**
	 * Play the specified media in playlist given by the Media URI.
	 * 
	 * @param mediaUri is String object that specifies the media URI
	 *
	 * @return true is successfully played or false.
	 *
	 * @exception MediaPlayerV1Exception for invalid instance creation.
	 */
	public boolean playlistPlayItemByMediaURI(String mediaUri)throws Exception
	{
        // With no controller this returns true without playing anything. The same holds for the
        // index and bookmark variants.
        boolean ret = true;
		try {
			if(mediaController!=null)
			{
				ret = mediaController.playlistPlayItemByMediaURI(mediaUri);
			}
		} catch (MediaPlayerV1Exception e) {
			
			throw e;
		}
		
		return ret;
	}
	
	/**
	 * Play the specified media in playlist given by the index.
	 * 
	 * @param index is integer value that specifies the media index
	 *
     * @return true is successfully played or false.
     *
	 * @exception MediaPlayerV1Exception for invalid instance creation.
	 */
	public boolean playlistPlayItemByIndex(int index)throws Exception
	{
        boolean ret = true;
		try {
			if(mediaController!=null)
				ret = mediaController.playlistPlayItemByIndex(index);
		} catch (MediaPlayerV1Exception e) {
			
			throw e;
		}
		
		return ret;
	}
	
	/**
	 * Begin playback or resume playback of the media file. If there are multiple items in the playlist, playback will continue
	 * until the last item in the playlist has been played.
	 * 
	 * @param bookmark defines the values that contain a media file location and an elapsed time.
     *
     * @return true is successfully played or false.
     *
	 * @exception MediaPlayerV1Exception for invalid instance creation.
	 */
	public boolean playlistPlayItemByBookmark(Bookmark bookmark) throws Exception
	{
        boolean ret = true;
		try {
			if(mediaController!=null)
				ret = mediaController.playlistPlayItemByBookmark(bookmark);
		} catch (MediaPlayerV1Exception e) {
			
			throw e;
		}
		
		return ret;
	}
	
	
	
	/**
	 * Used to remove the media from play list indicated by the index. 
     * 
	 * @param index is integer value that specifies the media index.
     * 
	 * @return true if media is removed or else false.
	 */
	public boolean playlistRemoveItemByIndex(int index)
	{
        boolean ret = false;
		 if(mediaController!=null)
			 ret = mediaController.playlistRemoveItemByIndex(index);
         return ret;
	}
	
	/**
	 * Used to remove the media from play list indicated by the media URI
	 * 
	 * @param mediaUri is String object that specifies the media URI
	 * 
	 * @return (boolean) true if media is removed or else false.
	 */
	public boolean playlistRemoveItemByMediaURI(String mediaUri)
	{
        boolean ret = false;
        if(mediaController!=null)
			ret = mediaController.playlistRemoveItemByMediaURI(mediaUri);
		return ret;
	}
	
	/**
	 * Reorder is used to move the media item in the playlist from one index value
	 * to another index value. If the media currently playing has an index after
	 * both oldIndex and newIndex then stream shall not be interrupted. If the
	 * media currently playing has the index between oldIndex and newIndex then the
	 * index value of this media shall be incremented by 1 or decremented by 1 if
	 * oldIndex is lower than newIndex.
	 * 
	 * @param repeatType defines how many time the media has to played for this session.Possible values are either 1 or length of media list.
	 * @param oldIndex is the position from where the item is to be removed.
	 * @param newIndex is the position to where the item is to be placed.
	 *
	 */
	
	public void playlistItemReorderByIndex(int repeatType,int oldIndex, int newIndex)
	{
		if(mediaController!=null)
			mediaController.playlistItemReorderByIndex(repeatType,oldIndex, newIndex);
	}


	/**
	 * Used to make player move to next media item of the playlist.
	 *
	 * @exception MediaPlayerV1Exception for invalid  state
	 */
	public void playlistPlayNext() throws Exception
	{
		if(mediaController!=null)
		{
			try
			{
				mediaController.playlistPlayNext();
			}catch(MediaPlayerV1Exception e)
			{
				throw e;
			}
		}
	}
	
	/**
	 * Used to make player move to previous media item of the playlist
	 *
	 * @exception MediaPlayerV1Exception for invalid state
	 */
	public void playlistPlayPrevious() throws Exception
	{
		if(mediaController != null)
		{
			try
			{
				mediaController.playlistPlayPrevious();
			}catch(MediaPlayerV1Exception e)
			{
				throw e;
			}
		}
		
	}

	
	/**
     * Cancels the full screen mode 
     *
     * @return true - full screen successfully cancelled, false - unsuccessful
	 */
	public boolean cancelFullScreen()
	{
		if(mediaController != null)
			return mediaController.cancelFullScreen();
		else
			return false;
	}
	
/**
 * Used to check whether the player view has full screen
 * @return full screen status
 *
 */
	public boolean isFullScreen()
	{
		if(mediaController != null)
			return mediaController.isFullScreen();
		else
			return false;
	}
	
	/**
     * Requests the player view to occupy the full screen area
     *
     * @return true - successfully asks the player to occupy full screen ,
     * false - unable to occupy full screen (usually in case wrong usage)
	 */
	public boolean requestFullScreen()
    {
		if(mediaController != null)
			return mediaController.requestFullScreen();
		else
			return false;
	}
	
	/**
	 * Used to get the display state of the player 
	 *
     * @return return the current display state of the player
     * in string format.
     */
	public String getDisplayState()
    {
		if(mediaController != null)
		{
			return mediaController.getDisplayState();
		}
		else
			return "";
	}
	
	/**
	 * Used to get the repeat mode of the player. Used to tell the player to repeat or return back
	 * to the first media item of the playlist.
     * Possible values includes {PlaylistRepeatMode.NO_REPEAT, PlaylistRepeatMode.REPEAT_ONE, PlaylistRepeatMode.REPEAT_ALL}
	 *
     * @return repeat mode
	 */
	public int playlistGetRepeatMode()
    {
		// Without a controller 0 is returned.
		if(mediaController!=null)
			return mediaController.playlistGetRepeatMode();
		else
			return 0;
	}
	
	/**
	 * Used to set the repeat mode of the player. Used to tell player to repeat
	 * or return back to the first media item of the playlist.
     * @param repeatMode Possible values includes {PlaylistRepeatMode.NO_REPEAT,
     * PlaylistRepeatMode.REPEAT_ONE, PlaylistRepeatMode.REPEAT_ALL}
     *
	 */
	public void playlistSetRepeatMode(int repeatMode)
	{
		if(mediaController!=null)
			mediaController.playlistSetRepeatMode(repeatMode);
	}

	/**
	 * Used to get the shuffle mode of the play list item.
     *
     * @return true - enabled, false - disabled
	 */
	public boolean playlistGetShuffleMode()
	{
        boolean ret = false;
        if(mediaController!=null)
			ret = mediaController.playlistGetShuffleMode();
		return ret;
	}

	/**
	 * Used to set the shuffle mode of the play list.
	 * @param shuffleMode true - enabled, false - disabled 
	 */
	public void playlistSetShuffleMode(boolean shuffleMode)
	{
		if(mediaController!=null)
			mediaController.playlistSetShuffleMode(shuffleMode);
	}

	/**
     * Sets the UI elements to be overlaid on the player.
     *
     * <p>It is possible to set the different GUI components. 
     * One may select the pre-defined components or can customize with own needs, 
     * if neeeded.
     * 
     * @param controllerWidget 
     * the view which hosts the UI elements integrated with skin and 
     * parent container.
	 */
	public void configureGui(View controllerWidget)
	{
		// The widget is bound to this player even when there is no controller. It is then attached
		// only if a controller exists.
		if(controllerWidget instanceof BaseMediaPlayerControlWidgets)
			((BaseMediaPlayerControlWidgets)controllerWidget).setMediaPlayer(this);
		if(mediaController != null)
			mediaController.configureGUI(controllerWidget);
	}

 	/**
      * Sets the UI elements to be overlaid on the player.
     *
     * <p>It is possible to set the different GUI components.
     * One may select the pre-defined components or can customize with own needs,
     * if neeeded. A null or empty skin is ignored.
     * 
     * @param skinJson 
     * The skin which hosts the UI elements integrated.
     */
	public void configureGui(String skinJson)
	{
        if(skinJson != null && !skinJson.isEmpty()){
		    if(mediaController != null)
			    mediaController.configureGUI(skinJson);
        }
	}

	/**
     * Used to get the media names in play list.  
     *
     * @return the list of all media entries in the play list.
	 */
	public ArrayList<String> playlistGetInfo()
	{
        ArrayList<String> playlist = null;
		if(mediaController != null)
			playlist = mediaController.playlistGetInfo();
		return playlist;
	}

	/**
	 * Used to get the current entry/index within play list.
	 *
     * @return 
     * index of current media item.
	 */
	public int playlistGetCurrentItemIndex()
	{
        // -1 stands for no current item when there is no controller.
        int ret = -1;
        if(mediaController != null)
			ret = mediaController.playlistGetCurrentItemIndex();
		return ret;
	}
	
	/**
	 * Controls the player should move to next media item in the playlist.
     *
     * @return true  if media player can move to next media item, false if it is not possible.
	 */
	public boolean playlistHasNext()
	{
        boolean ret = false;
        if(mediaController != null)
			ret = mediaController.playlistHasNext();
		return ret;
    }

    /**
     * Controls the player should move to previous media item in the playlist.
     *
     * @return true  if media player can move to previous media item, false if it is not possible.
     */
    public boolean playlistHasPrevious()
    {
        boolean ret = false;
        if(mediaController != null)
            ret = mediaController.playlistHasPrevious();
        return ret;
    }
	
	/**
	 * It controls the GUI associated with player to be visible. 
	 *
	 */
	public void show()
	{
		if(mediaController!=null)
			mediaController.show();
	}
	
	/**
	 * It controls the GUI associated with player to be hidden. 
	 *
	 */
	public void hide()
	{
		if(mediaController!=null)
			mediaController.hide();
	}

	/**
	 * It changes the viewport of the media player, if needed.
	 * @param config represents the position and dimensions of media player area.
     *  Its value should be null for {@link MediaPlayerType#VOD}.
	 *
	 */
	public void setViewPort(Rect config)
	{
		if(mediaController != null)
			mediaController.setViewPort(config);
	}
	
	/**
	 * Used to get the type of the media player
	 *
     * @return MediaPlayerType 
     * MediaPlayerType.TV/ MediaPlayerType.VOD / MediaPlayerType.AOD / MediaPlayerType.RADIO
     * 
	 */
	public MediaPlayerType getMediaPlayerType()
	{
        // The type is read from the controller, not from the playerType field set by initialize.
        // It is therefore null without a controller, and after onDestroy.
        MediaPlayerType playerType = null;
		if(mediaController != null)
			playerType = mediaController.getMediaPlayerType();
		return playerType;
	}
	
	/**
	 * Used to get the Soundtrack code corresponding to current Audio
	 *
     * @return (String) soundtrack code
	 */
	public String getSoundTrack()
	{
        // These four accessors require a controller. Before onCreate or after onDestroy they throw
        // NullPointerException.
        return mediaController.getCurrentSoundTrack(); 
    }

	/**
	 * Used to set the Soundtrack for the current audio
	 * @param langCode Soundtrack code from Iso639Part1LanguageCode or Iso639PartTLanguageCode
	 *
	 */
	public void setSoundTrack(String langCode)
	{
        mediaController.setSoundTrack(langCode); 
    }

	/**
	 * Used to get the Subtitle code corresponding to current Audio
	 *
     * @return (String) Subtitle code
	 */
	public String getSubtitle()
	{
        return mediaController.getSubtitle(); 
    }

	/**
	 * Used to set the Subtitle code corresponding to current Audio
	 * @param langCode Subtitle code from Iso639PartTLanguageCode
	 *
	 */
	public void setSubtitle(String langCode)
	{
        mediaController.setSubtitle(langCode); 
    }

        /**
     * Used to enable/disable the closed caption.
     * @param enable to enable/disable closed caption.
     * true - enable, false - disable
     */
    public void enableClosedCaption(boolean enable)
    {
        if(mediaController != null)
            mediaController.setClosedCaptionEnabled(enable);
    }

    /**
     * Used to check whether closed caption is available or not. 
     *
     * @return (boolean) closed caption availability status. 
     */
    public boolean hasClosedCaption()
    {
        boolean result = false;
        if(mediaController != null)
            result = mediaController.isClosedCaptionAvailable();
        return result;
    }

    /**
     * Used to check whether closed caption is enabled or not. 
     *
     * @return (boolean) closed caption status. 
     */
    public boolean isClosedCaptionEnabled()
    {
        boolean result = false;
        if(mediaController != null)
            result = mediaController.isClosedCaptionEnabled();
        return result;
    }
	
	/**
	 * Used to get the parent Activity instance
	 *
     * @return parent activity
     *
	 */
	public final Activity getParentActivity()
	{
		// mSelf is set in onCreate and onCreateView and cleared in onDestroy, so it is null
		// outside that span.
		return this.mSelf;
	}

	/**
	 * A null type counts as not AOD.
	 */
	private static boolean isAod(MediaPlayerType type)
	{
    Log.v(TAG, "isAOD : "+(type == MediaPlayerType.AOD));
		return (type == MediaPlayerType.AOD);
	}
	/**
     * creates an object that can be used later to bring the media player
     * to the place where it has been stopped. For example, while coming back to
     * media player page, one may do play from this bookmark to continue the video
	 * from where it was left using {@link #playlistPlayItemByBookmark(Bookmark)}.
     * 
     * @return {@link Bookmark} data
     * 
	 */
	public Bookmark createBookmark()
    {
        Bookmark bookmark = new Bookmark();
		// With no controller or no current item, the bookmark keeps its default URI and elapsed
		// time.
		if(mediaController != null && mediaController.getCurrentMediaItem() != null) {
            bookmark.setMediaUri(mediaController.getCurrentMediaItem().getZonePath());
            // When the item requires a restart, the elapsed time is stored as 0, so resuming from
            // this bookmark starts the item from the beginning.
            if(mediaController.getCurrentMediaItem().hasPlaybackInfo() &&
                mediaController.getCurrentMediaItem().getPlaybackInfo().isRestartRequired() == true) {

                bookmark.setElapsedTime(0);
            } else {
                bookmark.setElapsedTime(mediaController.getCurrentTime());
            }
        }
        return bookmark;
    }

    /**
     * This API is used to enable notification for Background AOD playback.
     *
     * @param notification should be the notification built using {@link Notification}
     * @return Notification ID if success, {@link Integer#MIN_VALUE} otherwise
     */
	public int enableBackgroundAodNotification(Notification notification)
	{
		// Integer.MIN_VALUE is the failure value. It is returned unless the controller's type is
		// AOD and the connection is connected.
		int notificationId = Integer.MIN_VALUE;

        Log.v(TAG, "enableNotificationForBackgroundAod() : " + this.getMediaPlayerType() + ", mIfeAodConnection: "+ aodConnection);
		   if(isAod(this.getMediaPlayerType())){
        Log.v(TAG, "startBackgroundAodPlayback() : " + this.playerType + ", mIfeAodConnection: "+ (aodConnection != null && aodConnection.isServiceBound()));
            if(aodConnection != null && aodConnection.isServiceBound()) {
			notificationId = aodConnection.startForeground(notification);
            }
       }

		return notificationId;
    }

    /**
     * This API is used to disable Background AOD.
     *
     * @return true if successfully disabled, otherwise false
     */
	public boolean disableBackgroundAodNotification()
	{
        boolean result = false;
        Log.v(TAG, "disableNotificationForBackgroundAod() : " + this.getMediaPlayerType() + ", mIfeAodConnection: "+ aodConnection);
        // Unlike enabling, disabling does not check the player type. It only needs a connected AOD
        // connection.
        if(aodConnection != null && aodConnection.isServiceBound()) {
				if(aodConnection != null){
			aodConnection.stopForeground();
			result = true;
		}
		}
		return result;
    }

    /**
     * This API is used to query whether the current media allow seek or not.
     *
     * @return True - seekable, False - not seekable
     */
	public boolean isMediaSeekable()
	{
        boolean isSeekable = false;
		if(mediaController != null)
		{
            isSeekable = mediaController.isMediaSeekable();
		}
        return isSeekable;
    }

    /**
     * This API is used to query whether the current media allow skip or not.
     *
     * @return True - skippable, False - not skippable
     */
	public boolean isAdvertisement()
	{
        boolean isAdv = false;
		if(mediaController != null)
		{
            isAdv = mediaController.isAdvertisement();
		}
        return isAdv;
    }

    /**
     * This is useful to skip the media. In AD, User is allowed to jump to particular time frame after a particular duration. If media allows skip, 
     * This API will take the user forward to particular time frame. 
     * 
     * @return True - skipped, False - not skipped
     */
	public boolean skipAdvertisement()
	{
        boolean skipped = false;
		if(mediaController != null)
		{
            skipped = mediaController.skipAdvertisement();
		}
        	return skipped;
    }

    /**
     * Use to know whether the current media status whether it
     * <p> is paused by application manually or paused by OS system.
     *
     * @return True - paused by os, False - paused by application
     */
    public boolean isPausedByOS()
    {
        boolean ispausedbyOS = false;
        if(mediaController != null && mediaController.playerState != null)
        {
            ispausedbyOS = mediaController.streamFormats.isPausedByOS();

        }
        return ispausedbyOS;
    }
	/**
     * Use to remove media player from SDK\server side(for AOD)
    */

	public void remove() throws Exception
	{
		 Log.v(TAG, "Removing MediaPlayerV1 fragment "+mediaController);
	        // The connection singleton is fetched again, and the whole removal runs only while it
	        // is connected. When it is not connected, nothing is removed, including this fragment.
	        aodConnection = IfeAodServiceConnection.getInstance();
		if(aodConnection != null && aodConnection.isServiceBound()) {
		 aodConnection.stopForeground();

                 Log.v(TAG, "Retrieving registered MediaController client for "+ fragmentId + aodConnection.getMediaController(fragmentId));
                 // This local shadows the field. The controller removed is the one registered with
                 // the connection for this fragment id, and it is removed only when its type is
                 // AOD.
                 MediaPlayerController mediaController = aodConnection.getMediaController(fragmentId);
                 if(mediaController != null && isAod(mediaController.getMediaPlayerType())) {
                     try {
			Log.d(TAG, "Calling remove ofAOD player: "+mediaController);
			mediaController.remove();
			// Unregistering happens only after remove() returns without an exception. If remove()
			// throws, the client stays registered under this fragment id.
			if(aodConnection != null){
                         aodConnection.unregister(fragmentId);
			}
                     }catch(Exception e){
			Log.exception(e);
                     }
                 }

		if(mSelf != null)
		{	
	           final MediaPlayerV1 self = this;
	           // Fragment transactions must run on the UI thread. The tag is looked up again when
	           // the runnable runs, so a fragment that is already gone is skipped.
	           mSelf.runOnUiThread(new Runnable() {
	               public void run() {
	            	   if(mSelf != null && mSelf.getFragmentManager().findFragmentByTag(self.getFragmentId(self)) != null){
                                  mSelf.getFragmentManager().beginTransaction().remove(mSelf.getFragmentManager().findFragmentByTag(self.getFragmentId(self))).commitAllowingStateLoss();
		                   }
	               }
	           });
		}	
		}
		
	}
	
	/**
	 * Lines are joined with no separator. For example, the lines "{" and "\"a\":1}" become
	 * "{\"a\":1}". A read error yields whatever was read before it, possibly an empty string, and
	 * no exception is raised.
	 */
	private static String readAsset(Context context, String file)
    {
        BufferedReader in = null;
        StringBuilder buf = new StringBuilder();
        try
        {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open(file), "UTF-8"));
            String str;
            while ((str = in.readLine()) != null)
            {
                buf.append(str);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return buf.toString();
    }


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
        // getActivity is non-null here because onCreate only runs once the fragment is attached.
        // The application context is kept rather than the activity so that the controller can
        // outlive the activity.
        appContext = getActivity().getApplicationContext();
        // An empty id results when the fragment was created without arguments. The "fragmentID"
        // key must match the one written in initService.
        fragmentId = (getArguments() != null)?getArguments().getString("fragmentID"):"";
        mSelf = getActivity();
        powerManager = (PowerManager) mSelf.getSystemService(Context.POWER_SERVICE);

        // For AOD the controller is registered with the shared connection under the fragment id. A
        // new fragment created with the same id picks up that controller instead of building a new
        // one, so background audio keeps its state.
        IfeAodServiceConnection.init(appContext);

        aodConnection = IfeAodServiceConnection.getInstance();
        boolean success = false;

        //Check if connected and retrieve valid MediaController for current fragment ID
        if(aodConnection != null && aodConnection.isServiceBound())
        {
            if(mediaController == null)
            {

		Log.v(TAG, "Retrieving registered MediaController client for "+ fragmentId + aodConnection.getMediaController(fragmentId));
		if(aodConnection != null){
                mediaController = aodConnection.getMediaController(fragmentId);
		}
                // Only an AOD controller is reused. A controller of any other type found under
                // this id is left unused, and a fresh one is created below.
                if (mediaController != null) {
                    if ( isAod(mediaController.getMediaPlayerType()) ){
                        success = true;
                    }
                }
            }
        }

        if(!success)
        {

            Log.v(TAG, "Creating new MediaController client for " + fragmentId);

            //Create a new client and skin manager
            mediaController = new MediaPlayerController(appContext,fragmentId);
            skinManager = new SkinManager(appContext);

        }

        // On the reuse path no SkinManager was created yet, so one is always built here. Both
        // paths therefore end with a skin manager wired to this player and to the controller.
        if(skinManager == null)
            skinManager = new SkinManager(appContext);
        skinManager.setPlayer(this);
        mediaController.setSkinManager(skinManager);

        Log.v(TAG, "mMyMediaController= "+mediaController+"; mSkinManager="+skinManager);

        // Retaining the instance keeps this fragment, and so its MediaController and playback,
        // alive across configuration changes. onCreate and onDestroy are then skipped on rotation,
        // while onDestroyView and onCreateView still run. That is why the view is detached in
        // onDestroyView and reattached in onCreateView.
        this.setRetainInstance(true);
	}
	

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		String tag = TAG;
		Log.d(tag, "onCreateView in MPV1");

        mSelf = getActivity();
		
		
		// parentContainerId stays -1 until an initialize call succeeds. After a configuration
		// change the same id is looked up in the new activity's hierarchy, and the controller is
		// re-pointed at that view.
		if(parentContainerId>=0){
			View parentView = getActivity().findViewById(parentContainerId);		
			if(parentView != null){
				
				Log.d(tag,"View in MPV1: "+parentView.getId());
				Log.d(tag,"View in MPV1: "+parentView);			
				
				Log.v(TAG,"Setting ParentView from onCreateView in MPV1");
				if(mediaController != null)
				{
					mediaController.setParentView(parentView);
				}

			}

		}

		// The fragment has no view of its own. The player is drawn into the parent container that
		// was passed to initialize.
		return null;

    }

	@Override public void onStop() 
	{
		super.onStop();
		
		if (mSelf == null){
			return;
        }

		// A configuration change returns early without pausing, because the retained fragment and
		// its controller carry on into the new activity.
		boolean isFinising = mSelf.isChangingConfigurations();
		if(isFinising){
			return;
        }

		// Only non-AOD players that are playing are paused when the activity stops. AOD continues
		// in the background. The paused-by-OS flag lets onResume tell this pause apart from one
		// requested through pause().
		if(mediaController != null && mediaController.playerState != null){
            try{
                //Pause only if media is playing and the player is not AOD
                if ((mediaController.playerType) != ((MediaPlayerType.AOD).getMediaPlayerType()) 
                    && mediaController.isPlaying() )
                {
                    Log.v(TAG,"Activity pushed to background, pause the player. "+mediaController.playerType);
                    mediaController.streamFormats.setPausedByOS(true);
                    mediaController.resetPlayer();
                    mediaController.pause();
                }

            }catch(Exception e){
                Log.exception(e);
            }
		}
	}

	@Override public void onResume() 
	{
		super.onResume();

		if(mediaController != null && mediaController.playerState != null){
            try{
                // Playback is resumed only when the screen is interactive. Otherwise the
                // paused-by-OS flag stays set, so a later onResume can still resume.
                boolean isScreenInteractive = powerManager.isInteractive();
                Log.v(TAG,"resume the player, mPauseAPI = " + pauseApiCalled
                                + ", isPausedByOS = " + mediaController.streamFormats.isPausedByOS()
                                + ", isScreenInteractive() = " + isScreenInteractive
                                + ", MediaPlayerState.ACTIVATED = " + (4016 == mediaController.getPlayerStateCode()) );

                //Resume if paused by os
                if(mediaController.streamFormats.isPausedByOS() && isScreenInteractive) {
                    // The flag is cleared before the type and state checks. An AOD player, a
                    // player paused through pause(), or one not in the state the log labels
                    // ACTIVATED therefore loses the flag without being resumed.
                    mediaController.streamFormats.setPausedByOS(false);
                    if ((mediaController.playerType) != ((MediaPlayerType.AOD).getMediaPlayerType()) 
                          && (! pauseApiCalled) && (4016 == mediaController.getPlayerStateCode() ) )
                    {
                        if (mediaController.getCurrentState() == 4012) 
                        {
                            mediaController.resetPlayer();
                        } else 
                        {
                            mediaController.play();
                        }
                    }
                }
            }catch(Exception e){
                Log.exception(e);
            }
		}
	}

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        String tag = TAG;
		Log.d(tag, "Destroying the View");

		if(mediaController != null)
		{
			Log.v(tag, "Removing View from Parent Container");
			// This also runs on every configuration change of the retained fragment. The
			// controller's view is detached here and reattached to the new parent in onCreateView.
			mediaController.removeView();
		}

    }

	@Override
    public void onActivityCreated(Bundle inState)
    {
        super.onActivityCreated(inState);

    }

	@Override public void onDestroy() 
	{
		super.onDestroy();
		
		if(mediaController!=null){
			try
	        {	
	        		
				Log.d(TAG, "Calling remove in onDestroy: "+mediaController);
                // An AOD controller is not removed here, so it keeps running through the AOD
                // connection. It is torn down only by remove(). Non-AOD controllers are released
                // with the fragment.
                if(!isAod(getMediaPlayerType())){
				    mediaController.remove();
                }
	        }catch(Exception e){
                Log.exception(e);
	        }
			Log.d(TAG, "Setting mMyMediaController to null");
			// The references are cleared only when a controller existed. Afterwards every accessor
			// that checks for null returns its default, and mSelf is null.
			mediaController = null;
            skinManager = null;
			mSelf = null;
		}
	}


	@Override public void onDetach() 
	{
		super.onDetach();
	}

}
