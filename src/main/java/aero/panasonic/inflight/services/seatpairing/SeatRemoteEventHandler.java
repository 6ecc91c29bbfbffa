/*
 * Keeps the seat's list of media remote controllers in step with "now_playing" updates from a
 * SeatController, and sends remote-control commands back to it. Each outgoing call builds a JSON
 * body, wraps it with RCMessageBuilder and goes through sendPayload. There a
 * ControllerMessageListener turns send results into SeatRemoteControlV1 errors for the caller.
 * Incoming updates arrive at onSeatRemoteControlEventUpdate, which adds unknown controllers and
 * hands each one to updatePlayerInfo to compare its fields. Client notifications are posted to an
 * Android Handler that is created when a listener is first registered, so both setSeatPairing and
 * a listener setter must run before updates reach clients.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class SeatRemoteEventHandler implements SeatController.SeatRemoteControlEventUpdate {

    private static final String TAG = "onEventFromSeat";

    /**
     * Live list of known controllers, created lazily on the first now_playing update;
     * getControllers and the notifier hand out this same list, so later changes here are visible
     * to whoever holds it.
     */
    private ArrayList<SeatMediaRemoteController> controllers;
    /**
     * Handler bound to the Looper of the thread that first registered a listener; every client
     * callback is posted through it, and nothing is posted while it is null.
     */
    private Handler handler;
    private long threadId;
    private SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener  mediaControllerListener;
    private SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener infoChangedListener;
    /**
     * Taken from the pairing object in setSeatPairing; while it is null every send returns
     * STATUS_NOT_PAIRED.
     */
    private SeatController seatController;
    private SeatPairingV1 seatPairing;

    public SeatRemoteEventHandler() {}

    /**
     * Wraps the caller's listener, which may be null, in a ControllerMessageListener and hands the
     * message to sendRemoteMessageAsync; the returned status comes from that call, while the send
     * outcome arrives later through the wrapper.
     */
    private SeatMediaRemoteController.Status sendPayload(String message, SeatRemoteControlV1.SeatRemoteControlListener listener){
        SeatMediaRemoteController.Status status;
        if(seatController != null){
            status = seatController.sendRemoteMessageAsync(message, new ControllerMessageListener(listener));
        }else{
            Log.e(TAG, "SeatController is null");
            return SeatMediaRemoteController.Status.STATUS_NOT_PAIRED;
        }

        return status;
    }

    public final SeatMediaRemoteController.Status launchMedia(String nodeIdentifier,
                                                        String globalIdentifier,
                                                        String contentType,
                                                        SeatMediaRemoteControlAttribute controlAttribute,
                                                        SeatRemoteControlV1.SeatRemoteControlListener listener){

        return buildLaunchMedia(nodeIdentifier, globalIdentifier, contentType, controlAttribute, listener);
    }

    /**
     * Refuses the call with STATUS_INVALID_PARAMS unless at least one identifier, a content type
     * and a listener are given, then puts only the values present. Example: nodeIdentifier "n1",
     * no global identifier, contentType "movie" and no control attribute give
     * {"identifier":"n1","contentType":"movie"}.
     */
    private SeatMediaRemoteController.Status buildLaunchMedia(String nodeIdentifier,
                                                              String globalIdentifier,
                                                              String contentType,
                                                              SeatMediaRemoteControlAttribute controlAttribute,
                                                              SeatRemoteControlV1.SeatRemoteControlListener listener){

         if((nodeIdentifier == null && globalIdentifier == null) || contentType == null || listener == null){
             return SeatMediaRemoteController.Status.STATUS_INVALID_PARAMS;
         }

        String messageString;
        JSONObject props = new JSONObject();

        try {
            if(nodeIdentifier != null){
                props.put("identifier", nodeIdentifier);
            }

            if(globalIdentifier != null){
                props.put("globalIdentifier", globalIdentifier);
            }

            props.put("contentType", contentType);

            // Add control attributes if control Attribute is not null
            if(controlAttribute != null){
                // Once an attribute is given, elapsedTime is always sent, while each of the other
                // attribute fields is added only when it is non-null.
                props.put("elapsedTime", controlAttribute.getStartOffset());

                if (controlAttribute.getSoundTrack() != null) {
                    props.put("soundtrack", controlAttribute.getSoundTrack());
                }

                if (controlAttribute.getSubtitle() != null) {
                    props.put("subtitle", controlAttribute.getSubtitle());
                }

                // pass soundtrack type if not null
                if (controlAttribute.getSoundTrackType() != null) {
                    props.put("soundtrack_type", controlAttribute.getSoundTrackType());
                }
                // pass subtitle type if not null
                if (controlAttribute.getSubtitleType() != null) {
                    props.put("subtitle_type", controlAttribute.getSubtitleType());
                }
                // pass category ID if not null
                if (controlAttribute.getCategoryId() != null) {
                    props.put("cid", controlAttribute.getCategoryId());
                }
            }
        } catch (JSONException e) {
            // The exception is only logged; the message is still built from whatever keys were put
            // before it.
            Log.exception(e);
        }

        messageString = RCMessageBuilder.buildLaunchMedia(props).toString();
        Log.v(TAG, "message payload for launch media: " + messageString);

        return sendPayload(messageString, listener);
    }

    /**
     * Nests the key's scancode and the fling count as hid_args under hid_action "createPSSEvent",
     * so fling count 2 gives {"hid_action":"createPSSEvent","hid_args":{"scancode":<key
     * value>,"fling_count":2}}; unlike launchMedia, no argument is checked before sending.
     */
    public final SeatMediaRemoteController.Status sendPssKey(SeatRemoteControlV1.HandsetKey keyCode,
                                                   int flingCount,
                                                   SeatRemoteControlV1.SeatRemoteControlListener listener){

        String messageString;
        JSONObject properties = new JSONObject();
        JSONObject props = new JSONObject();

        try {
            props.put("scancode", keyCode.getValue());
            props.put("fling_count", flingCount);

            properties.put("hid_action", "createPSSEvent");
            properties.put("hid_args", props);

        } catch (JSONException e) {
            Log.exception(e);
        }

        messageString = RCMessageBuilder.buildControlHID(properties).toString();
        Log.v(TAG, "message payload for pss key: " + messageString);

        return sendPayload(messageString, listener);
    }
    /**
     * The status from sendPayload is discarded and a null listener is passed, so the caller learns
     * nothing of success or failure.
     */
    public final void setScreenBrightness(long value){


        JSONObject props = new JSONObject();
        try {
            props.put("screen_brightness", value );
        } catch (JSONException e) {
            Log.e(TAG,"Exception occurred while setScreenBrightness: "+e.getMessage());
        }
        sendPayload(RCMessageBuilder.buildSetProperty(props).toString(), null);
    }

    public final SeatMediaRemoteController.Status sendPersonalizedMessage(SeatRemoteControlSeatPreferences preferences,
                                           SeatRemoteControlV1.SeatRemoteControlListener listener){

        // An empty personalized message is refused with STATUS_INVALID_PARAMS before anything is
        // built or sent.
        if(preferences == null || preferences.getPersonalizedDisplayMessage().isEmpty()){
            return SeatMediaRemoteController.Status.STATUS_INVALID_PARAMS;
        }

        JSONObject props = new JSONObject();

        try {
            props.put("personalized_message", preferences.getPersonalizedDisplayMessage());
        } catch (JSONException e) {
            Log.exception(e);
        }

        return sendPayload(RCMessageBuilder.buildSetProperty(props).toString(), listener);
    }

    /**
     * Stores the listener for per-controller info changes. On first use it creates the Handler on
     * the calling thread, which needs a Looper. Later calls from other threads keep that first
     * Handler, so callbacks stay on its thread.
     */
    public final void setInfoChangedListener(SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener infoChangedListener){
       this.infoChangedListener = infoChangedListener;

        if(Thread.currentThread().getId() != threadId){
            threadId = Thread.currentThread().getId();
        }

        if(handler == null){
            handler = new Handler();
        }
    }

    /**
     * Must run before sends or setKeyEventErrorListener take effect. It takes the SeatController
     * from the pairing and registers this object for its events. If the seat is already paired, it
     * requests "now_playing" at once, so existing state loads without a pairing change.
     */
    public final void setSeatPairing(SeatPairingV1 seatPairing){
        this.seatPairing = seatPairing;
        seatController = seatPairing.getSeatPairingController();

        if(seatController != null){
            seatController.setRemoteControlEventUpdateListener(this);
            if(seatController.isPaired()){
                sendPayload(RCMessageBuilder.buildGetProperty("now_playing").toString(), null);
            }
        }else{
            Log.e(TAG, "mSeatController is null");
        }
    }

    /**
     * Forwards straight to the SeatController, so calling this before setSeatPairing only logs an
     * error and drops the listener.
     */
    public final void setKeyEventErrorListener(SeatRemoteControlV1.SeatKeyEventErrorListener listener){
        if(seatController != null){
            seatController.setKeyEventErrorListener(listener);
        }else{
            Log.e(TAG, "mSeatController is null");
        }
    }

    /**
     * Follows the same Handler rule as setInfoChangedListener: the first registering thread fixes
     * where ControllersChangedNotifier runs.
     */
    public final void setMediaControllerListener(SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener listener){

        mediaControllerListener = listener;

        if(Thread.currentThread().getId() != threadId){
            threadId = Thread.currentThread().getId();
        }

        if(handler == null){
            handler = new Handler();
        }
    }

    public final SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener getMediaControllerListener(){
        return mediaControllerListener;
    }

    /**
     * Returns the live list itself, or null before the first now_playing update has arrived.
     */
    public final ArrayList<SeatMediaRemoteController> getControllers(){
        return controllers;
    }


    /**
     * Expects data to hold a "now_playing" object keyed by remote controller id; if it is missing,
     * the JSONException ends the update silently. Known ids, compared case-insensitively, get
     * their player info refreshed. Each unknown id becomes a new controller, a list-changed
     * notification is queued, and then its info is filled in.
     */
    @Override
    public void onSeatRemoteControlEventUpdate(JSONObject data) {
        JSONObject nowPlayingData;
        try {
            nowPlayingData = data.getJSONObject("now_playing".toString());

            if(controllers == null){
                controllers = new ArrayList<>();
            }


            Iterator<String> iterator = nowPlayingData.keys();

            while(iterator.hasNext()){
                String key = iterator.next();
                JSONObject nowPlayingInfo = nowPlayingData.getJSONObject(key);
                boolean updatedController = false;

                // Linear search by id in which the first case-insensitive match wins, so ids that
                // differ only in case share one controller.
                for( SeatMediaRemoteController controller : this.controllers){
                    if(key.equalsIgnoreCase(controller.getSeatPlayerInfo().getRemoteControllerId())){
                        updatePlayerInfo(controller, nowPlayingInfo);
                        updatedController = true;
                        break;
                    }
                }

                if(!updatedController){
                    SeatMediaRemoteController newController = new SeatMediaRemoteController(seatPairing);
                    newController.getSeatPlayerInfo().setRemoteControllerId(key);
                    controllers.add(newController);

                    // The notifier reads the list when it runs, not a copy taken here, so it sees
                    // the list as it stands at that moment.
                    ControllersChangedNotifier notifier = new ControllersChangedNotifier(this);
                    if(handler !=null){
                        Log.v(TAG, "posting response to clients thread.");
                        handler.post(notifier);
                    }

                    // Filled after the add, so the new controller starts with the values carried
                    // by this update.
                    updatePlayerInfo(newController, nowPlayingInfo);

                }
            }

        } catch (JSONException ignored) {}
    }

    @Override
    public void onSeatPairingStatusChanged(boolean isPaired) {
        if(isPaired){
            sendPayload(RCMessageBuilder.buildGetProperty("now_playing").toString(), null);
        }else{
            if(controllers != null){
                controllers.clear();
            }
        }
    }

    @Override
    public void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status) {
        if(SeatPairingV1.PairStatus.PAIRED == status){
            sendPayload(RCMessageBuilder.buildGetProperty("now_playing").toString(), null);
        }else{
            if(controllers != null){
                controllers.clear();
            }

            ControllersChangedNotifier notifier = new ControllersChangedNotifier(this);
            if(handler !=null){
                Log.v(TAG, "posting response to clients thread.");
                handler.post(notifier);
            }
        }
    }

    /**
     * Queues one info-changed callback for the given controller with both int arguments fixed at
     * 0. Nothing is queued until a listener setter has created the Handler. The listener field is
     * read when the callback runs, not when it is posted.
     */
    private void notifyControllerChanged(final SeatMediaRemoteController unpairFromSeat){
        Runnable notifyController = new Runnable() {
             @Override
             public void run() {
                if(infoChangedListener != null){
                    infoChangedListener.onSeatMediaRemoteControllerInfoChanged(unpairFromSeat,0,0);
                }
             }
         };

        if (handler != null) {
            Log.v(TAG, "posting response to clients thread.");
            handler.post(notifyController);
        }
    }

    /**
     * Compares each field present in json with the stored player info and updates only the fields
     * that differ, after stamping the update time on every call. Each changed field queues its own
     * notifyControllerChanged, so an update that changes identifier, elapsedTime and volume posts
     * three callbacks. A JSONException from a wrongly typed value is logged and skips the
     * remaining fields.
     */
    private void updatePlayerInfo(SeatMediaRemoteController controller, JSONObject json){
        try {
            SeatMediaRemoteController.SeatMediaPlayerInfo data = controller.getSeatPlayerInfo();
            data.setTimeLastUpdated(new Date());

            // Text fields are compared case-insensitively, so a value that differs only in case is
            // neither stored nor reported.
            if(json.has("identifier")&&
                    !data.getMediaUri().equalsIgnoreCase(json.getString("identifier"))){
                data.setMediaUri(json.getString("identifier"));
                notifyControllerChanged(controller);
            }

            if(json.has("parentIdentifier") &&
                    !data.getParentMediaUri().equalsIgnoreCase(json.getString("parentIdentifier"))){
                data.setParentMediaUri(json.getString("parentIdentifier"));
                notifyControllerChanged(controller);
            }

            if(json.has("globalIdentifier") &&
                    !data.getGlobalUri().equalsIgnoreCase(json.getString("globalIdentifier"))){
                data.setGlobalUri(json.getString("globalIdentifier"));
                notifyControllerChanged(controller);
            }

            // Elapsed time and volume are compared after narrowing the JSON double to float, the
            // same form in which they are stored.
            if(json.has("elapsedTime") &&
                    data.getMediaElapsedTime() != (float)json.getDouble("elapsedTime")){
                data.setMediaElapsedTime((float)json.getDouble("elapsedTime"));
                notifyControllerChanged(controller);
            }

            // optInt yields 0 for a value it cannot read as an int, so such a duration is compared
            // and stored as 0.
            if(json.has("duration") &&
                    data.getDuration() != json.optInt("duration")){
                data.setDuration(json.optInt("duration"));
                notifyControllerChanged(controller);
            }

            if(json.has("subtitle") &&
                    !data.getSubtitle().equalsIgnoreCase(json.getString("subtitle"))){
                data.setSubtitle(json.getString("subtitle"));
                notifyControllerChanged(controller);
            }

            if(json.has("soundtrack") &&
                    !data.getSoundTrack().equalsIgnoreCase(json.getString("soundtrack"))){
                data.setSoundTrack(json.getString("soundtrack"));
                notifyControllerChanged(controller);
            }

            if(json.has("volume") &&
                    data.getVolume() != (float)(json.getDouble("volume"))){
                data.setVolume((float)(json.getDouble("volume")));
                notifyControllerChanged(controller);
            }

            //PLAYBACK STATE
            if(json.has("playback_state")){
                // Only the five listed state strings change the stored state; any other value
                // leaves it untouched and sends no notification.
                String mediaPlayBackState = json.getString("playback_state");
                if(mediaPlayBackState.equalsIgnoreCase("paused") &&
                        (data.getMediaPlaybackState() != SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED)){

                    data.setMediaPlaybackState(SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED);
                    notifyControllerChanged(controller);

                } else if(mediaPlayBackState.equalsIgnoreCase("playing") &&
                        (data.getMediaPlaybackState() != SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING)){

                    data.setMediaPlaybackState(SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING);
                    notifyControllerChanged(controller);

                }else if(mediaPlayBackState.equalsIgnoreCase("stopped") &&
                        (data.getMediaPlaybackState() != SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED)){

                    data.setMediaPlaybackState(SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED);
                    notifyControllerChanged(controller);

                }else if(mediaPlayBackState.equalsIgnoreCase("seeking_backward") &&
                        (data.getMediaPlaybackState() != SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_BACKWARD)){

                    data.setMediaPlaybackState(SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_BACKWARD);
                    notifyControllerChanged(controller);

                }else if(mediaPlayBackState.equalsIgnoreCase("seeking_forward") &&
                        (data.getMediaPlaybackState() != SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_FORWARD)){

                    data.setMediaPlaybackState(SeatMediaRemoteController.MediaPlaybackState.STATE_SEEKING_FORWARD);
                    notifyControllerChanged(controller);

                }
            }

            //MEDIA TYPE
            if(json.has("mediaType")){
                String mediatype = json.getString("mediaType");
                if(mediatype.equalsIgnoreCase("audio" )){
                    if( data.getMediatype() != SeatRemoteControlV1.MediaType.AUDIO ){
                        data.setMediatype(SeatRemoteControlV1.MediaType.AUDIO);
                        notifyControllerChanged(controller);
                    }
                } else if(mediatype.equalsIgnoreCase("audioAggregate" )){
                    if( data.getMediatype() != SeatRemoteControlV1.MediaType.AUDIOAGGREGATE ){
                        data.setMediatype(SeatRemoteControlV1.MediaType.AUDIOAGGREGATE);
                        notifyControllerChanged(controller);
                    }
                } else if(mediatype.equalsIgnoreCase("video" )){
                    if( data.getMediatype() != SeatRemoteControlV1.MediaType.VIDEO ){
                        data.setMediatype(SeatRemoteControlV1.MediaType.VIDEO);
                        notifyControllerChanged(controller);
                    }
                } else if(mediatype.equalsIgnoreCase("videoAggregate" )){
                    if( data.getMediatype() != SeatRemoteControlV1.MediaType.VIDEOAGGREGATE ){
                        data.setMediatype(SeatRemoteControlV1.MediaType.VIDEOAGGREGATE);
                        notifyControllerChanged(controller);
                    }
                }
                else  {
                    // An unrecognised media type is stored as DEFAULT and notified without
                    // comparing it to the current value, so every update carrying such a type
                    // notifies again.
                    data.setMediatype(SeatRemoteControlV1.MediaType.DEFAULT);
                    notifyControllerChanged(controller);
                }
            }

            //Content type
            if(json.has("contentType")){
               // A missing stored content type counts as different, so the first content type
               // received is stored and reported.
               String contentType=json.optString("contentType","");
               if(data.getContentType()==null||
                       !contentType.equalsIgnoreCase(data.getContentType())){
                   data.setContentType(contentType);
                   notifyControllerChanged(controller);
               }
            }

            //Subtitle type
            if(json.has("subtitle_type")){
                // Uses the same rule as content type: a null stored value or a case-insensitive
                // difference replaces it and notifies.
                String subTitleType=json.optString("subtitle_type","");
                if(data.getSubtitleType()==null||
                        !subTitleType.equalsIgnoreCase(data.getSubtitleType())){
                    data.setSubtitleType(subTitleType);
                    notifyControllerChanged(controller);
                }
            }

            //Soundtrack Type
            if(json.has("soundtrack_type")){
                // Soundtrack type follows the same null-or-different rule as the two fields above.
                String soundTrackType=json.optString("soundtrack_type","");
                if(data.getSoundTrackType()==null||
                        !soundTrackType.equalsIgnoreCase(data.getSoundTrackType())){
                    data.setSoundTrackType(soundTrackType);
                    notifyControllerChanged(controller);
                }
            }

        } catch (JSONException e) {
            Log.e(TAG, "parsing json error!");
        }
    }


    /**
     * Adapter given to the SeatController for each send. It turns transport failures and
     * status-code failures into SeatRemoteControlV1 errors, and forwards these and success to the
     * caller's listener. It does nothing when that listener is null.
     */
    public final class ControllerMessageListener implements SeatController.AsyncRemoteControlMessageListener{

        private SeatRemoteControlV1.SeatRemoteControlListener listener;

        private ControllerMessageListener(SeatRemoteControlV1.SeatRemoteControlListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError error) {

            SeatRemoteControlV1.Error remoteControlError;

            switch(error){

                // All connectivity, access and server failures collapse into ERROR_TIMEOUT, so
                // callers cannot tell them apart.
                case DATA_ERROR_TIMEOUT:
                case DATA_ERROR_ACCESS_FORBIDDEN:
                case DATA_ERROR_NO_CONNECTION_ERROR:
                case DATA_ERROR_NETWORK_ERROR:
                case DATA_ERROR_SERVER_ERROR:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_TIMEOUT;
                    break;

                case DATA_ERROR_REQUIRED_FIELD_MISSING:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_BAD_REQUEST;
                    break;

                case DATA_ERROR_NOT_PAIRED:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_NOT_PAIRED;
                    break;

                case DATA_ERROR_SERVICE_NOT_FOUND:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_SERVICE_NOT_FOUND;
                    break;

                // Any DataError not listed above becomes ERROR_UNKNOWN.
                default:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_UNKNOWN;
                    break;

            }

            if(listener != null){
                listener.onSeatRemoteControlCommandSendError( remoteControlError );
            }
        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int statusCode) {

            SeatRemoteControlV1.Error remoteControlError;
            switch (statusCode) {

                case 5010:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_PA_IN_PROGRESS;
                    break;

                case 4000:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_BAD_REQUEST;
                    break;

                case 4001:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_INTERNAL;
                    break;

                case 503:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_SERVICE_NOT_FOUND;
                    break;

                default:
                    remoteControlError = SeatRemoteControlV1.Error.ERROR_UNKNOWN;
                    break;
            }
            if(listener != null){
                listener.onSeatRemoteControlCommandSendError( remoteControlError );
            }
        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess() {
            if(listener != null){
                listener.onSeatRemoteControlCommandSendSuccess();
            }
        }


    }
}
