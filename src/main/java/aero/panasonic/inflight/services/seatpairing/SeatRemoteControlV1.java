package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;

/**
 * SeatRemoteControlV1 provides methods to the front-end application to obtain
 * the seat pairing information and send user actions (e.g. play media,
 * increase/decrease volume or brightness) to the seat back monitor or set seat
 * back monitor specific information/preferences (e.g. Personalised Display Message)
 * thru the seat pairing service.
 * 
 * SeatRemoteControlV1 class implements methods for handling key, launching
 * video/audio contents on seat back monitor.
 * <p/>
 */
public class SeatRemoteControlV1 {

    private final String tag = SeatRemoteControlV1.class.getSimpleName();
    /**
     * Every public method of this class delegates to this instance.
     */
    private SeatRemoteEventHandler seatPairing = new SeatRemoteEventHandler();

    /**
     * Constructor
     *
     */
    public SeatRemoteControlV1() {
    }

    /**
     * Constructor
     *
     * @param context Context
     */
    public SeatRemoteControlV1(Context context) {
    }

    public ArrayList<SeatMediaRemoteController> getSeatMediaRemoteControllers() {

        return seatPairing.getControllers();
    }

    public void setSeatRemoteControllerInfoChangedListener(SeatRemoteControllerInfoChangedListener seatRemoteControllerInfoChangedListener) {

        seatPairing.setInfoChangedListener(seatRemoteControllerInfoChangedListener);
    }

    /**
     * Launches media content on the seat back monitor.
     *
     * @param contentReference    Reference of the content
     * @param contentId           Id of the content
     * @param aggregateReference  Reference of the aggregate
     * @param seatMediaRemoteControlAttribute Attributes of the request
     * @param seatRemoteControlListener Listener for pairing error and success
     * @return SeatMediaRemoteController.Status enum
     *
     */
    public SeatMediaRemoteController.Status launchMedia(String contentReference, String contentId, String aggregateReference, SeatMediaRemoteControlAttribute seatMediaRemoteControlAttribute, SeatRemoteControlListener seatRemoteControlListener) {

        return seatPairing.launchMedia(contentReference, contentId, aggregateReference, seatMediaRemoteControlAttribute, seatRemoteControlListener);
    }

    /**
     * Set Seat Preferences with seat pairing service.
     *
     * @param seatRemoteControlSeatPreferences Object
     * @param seatRemoteControlListener        Listener for seat pairing service error and
     *                                         success
     * @return SeatMediaRemoteController.Status enum
     *
     * @see SeatRemoteControlSeatPreferences
     */
    public SeatMediaRemoteController.Status loadSeatPreferences(SeatRemoteControlSeatPreferences seatRemoteControlSeatPreferences, SeatRemoteControlListener seatRemoteControlListener) {

        return seatPairing.sendPersonalizedMessage(seatRemoteControlSeatPreferences, seatRemoteControlListener);
    }

    public SeatMediaRemoteController.Status sendHandsetKey(HandsetKey key, int count, SeatRemoteControlListener seatRemoteControlListener) {

        return seatPairing.sendPssKey(key, count, seatRemoteControlListener);
    }

    /**
     * Sends the key with a count of 1.
     */
    public SeatMediaRemoteController.Status sendHandsetKey(HandsetKey key, SeatRemoteControlListener seatRemoteControlListener) {

        return seatPairing.sendPssKey(key, 1, seatRemoteControlListener);
    }

    public void setKeyEventErrorListener(SeatKeyEventErrorListener keyEventErrorListener) {

        seatPairing.setKeyEventErrorListener(keyEventErrorListener);
    }

    /**
     * This method should be called to hook up pairing services from the given
     * seatPairingV1 session.
     *
     * @param seatPairingV1 SeatPairingV1 instance
     *
     * @see SeatPairingV1
     *
     */
    public void setSeatPairingSessionObject(SeatPairingV1 seatPairingV1) {

        // A null session is only logged. It is not passed on, so any session set earlier stays in
        // place.
        if (seatPairingV1 != null) {
            seatPairing.setSeatPairing(seatPairingV1);
        } else {
            Log.e(tag, "SeatPairingV1 object is not set or null.");
        }
    }


    /**
     * Set Seat Media Remote Controller changed listener
     *
     */
    public void setSeatMediaRemoteControllerChangedListener(SeatMediaRemoteControllerChangedListener seatMediaRemoteControllerChangedListener) {

        seatPairing.setMediaControllerListener(seatMediaRemoteControllerChangedListener);
    }

    /**
     * Sets the screen brightness value.
     *
     * @param brightness - The new brightness value
     */
    public void setScreenBrightness(long brightness) {

        seatPairing.setScreenBrightness(brightness);
    }

    /**
     * Listener class used to report error of pairing service.
     *
     * @see SeatPairingV1.SeatParingListener
     *
     */
    public interface SeatRemoteControlListener extends SeatPairingV1.SeatParingListener {

        /**
         * Callback on Seat pairing error.
         *
         * @param error pairing error enum value defined in Error enum
         */
        public void onSeatRemoteControlCommandSendError(Error error);

        /**
         * Callback on Sent remote control command response.
         */
        public void onSeatRemoteControlCommandSendSuccess();
    }

    public interface SeatKeyEventErrorListener {

        public void onKeyEventError(KeyEventError keyEventError);
    }

    public interface SeatMediaRemoteControllerChangedListener {

        public void onSeatMediaRemoteControllerChanged(ArrayList<SeatMediaRemoteController> seatMediaRemoteControllers);

    }

    public interface SeatRemoteControllerInfoChangedListener {

        public void onSeatMediaRemoteControllerInfoChanged(SeatMediaRemoteController seatMediaRemoteController, int infoChanged, int screenBrightness);

    }

    /**
     * The number in parentheses is stored in value but never returned. The ids from getErrorId,
     * and those accepted by getSeatMediaRemoteControlErrorById, are declaration positions 0 to 7.
     */
    public enum Error {

        /**
         * An unknown request failure.
         *
         */
        ERROR_UNKNOWN(1500),
        /**
         * A bad request failure.
         *
         */
        ERROR_BAD_REQUEST(1501),
        /**
         * Internal server or client error failure
         *
         */
        ERROR_INTERNAL(1502),
        /**
         * request timeout failure - e.g., sender did not receive a
         * response/receipt within a timeout period.
         *
         */
        ERROR_TIMEOUT(1503),
        /**
         * Invalid response received from remote service
         *
         */
        ERROR_BAD_RESPONSE(1504),
        /**
         * Service not found .
         *
         */
        ERROR_SERVICE_NOT_FOUND(1505),
        /**
         * Device not paired.
         *
         */
        ERROR_NOT_PAIRED(1506),
        /**
         * passenger announcement in progress.
         *
         */
        ERROR_PA_IN_PROGRESS(1507);

        private int value;

        private Error(int val) {
            value = val;
        }

        /**
         * Get the Id of the error.
         *
         * @return the id
         */
        public final int getErrorId() {
            // For example, ERROR_TIMEOUT gives 3. Reordering or inserting constants changes the
            // ids.
            return ordinal();
        }

        /**
         * To get the error details
         *
         * @param error enum value
         * @return the error message
         */
        public static String getErrorMessage(Error error) {

            // A null error throws NullPointerException at the switch. No declared constant reaches
            // the default branch.
            switch (error) {

                case ERROR_UNKNOWN:
                    return "The request has failed due to an unknown error.";
                case ERROR_BAD_REQUEST:
                    return "The request has failed due to missing or invalid parameters.";
                case ERROR_INTERNAL:
                    return "The request has failed due to an inernal error.";
                case ERROR_TIMEOUT:
                    return "The request has failed due to a delayed response from the seatback monitor.";
                case ERROR_BAD_RESPONSE:
                    return "The request has failed due to an unexpected response from the server.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "The request has failed due to pairing service not found";
                case ERROR_NOT_PAIRED:
                    return "The request has failed due to the device not being paired.";
                case ERROR_PA_IN_PROGRESS:
                    return "The request has failed due to a passenger announcement being in progress on the seatback monitor. ";
                default:
                    return "Error code not found.";
            }
        }

        public static Error getSeatMediaRemoteControlErrorById(int id) {

            // Only 0 to 7 are valid. Any other id, including 1501, throws
            // ArrayIndexOutOfBoundsException.
            return values()[id];
        }
    }

    /**
     * Same scheme as Error: ERROR_KEY_EVENT_DROPPED has id 0, not 1400.
     */
    public enum KeyEventError {

        /**
         * Input key buffer reached limit.
         *
         */
        ERROR_KEY_EVENT_DROPPED(1400);

        private int value;

        private KeyEventError(int val) {
            value = val;
        }

        /**
         * Get the ID of the error.
         *
         * @return the id
         */
        public final int getErrorId() {
            return ordinal();
        }

        /**
         * To get the error details
         *
         * @param error enum value
         * @return the error message
         */
        public static String getErrorMessage(KeyEventError error) {

            switch (error) {

                case ERROR_KEY_EVENT_DROPPED:
                    return "Input key buffer reached limit";
                default:
                    return "Error code not found.";
            }
        }

        public static KeyEventError getKeyEventErrorById(int id) {

            // Only 0 is valid. Any other id throws ArrayIndexOutOfBoundsException.
            return values()[id];
        }
    }


    /**
     * Unlike the other enums here, these keys expose the number in parentheses, e.g. VOLUME_UP
     * gives 21.
     */
    public enum HandsetKey {
        UP(0),
        DOWN(1),
        LEFT(2),
        RIGHT(3),
        SELECT(4),
        BACKLIGHT(11),
        VOLUME_UP(21),
        VOLUME_DOWN(22),
        BRIGHTNESS_UP(26),
        BRIGHTNESS_DOWN(27),
        HOME(30),
        BACK(31),
        ENTER(32);

        private int value;

        private HandsetKey(int val) {
            value = val;
        }

        public final int getValue() {
            return value;
        }
    };

    /**
     * Ids are declaration positions, from DEFAULT 0 to AUDIOAGGREGATE 4. getMediaTypeById throws
     * ArrayIndexOutOfBoundsException outside 0 to 4.
     */
    public enum MediaType {
        DEFAULT,
        VIDEO,
        VIDEOAGGREGATE,
        AUDIO,
        AUDIOAGGREGATE;

        public final int getMediaTypeId() {
            return ordinal();
        }

        public static MediaType getMediaTypeById(int id) {
            return values()[id];
        }
    }

    /**
     * Supported content type to be passed while launching media via
     * launchMedia call on seat pairing service.
     *
     */
    public static final class LaunchMediaContentType {

        /**
         * Video - Movie
         *
         */
        public static final String Movie = "movie";
        /**
         * Video - Trailer
         *
         */
        public static final String Trailer = "trailer";
        /**
         * Video - TV Channel
         *
         */
        public static final String TVChannel = "tvchannel";
        /**
         * Video - TV Series
         *
         */
        public static final String TVSeries = "tvseries";
        /**
         * Video - TV Season
         *
         */
        public static final String TVSeason = "tvseason";
        /**
         * Video - TV Episode
         *
         */
        public static final String TVEpisode = "tvepisode";
        /**
         * Audio - 1 track
         *
         */
        public static final String Track = "track";
        /**
         * Audio - AudioBook Chapter
         *
         */
        public static final String TrackAudioBookChapter = "track_audio_book_chapter";
        /**
         * Audio - Album
         *
         */
        public static final String Album = "album";
        /**
         * Audio - Audio Book
         *
         */
        public static final String AlbumAudioBook = "album_audio_book";
        /**
         * Bundle
         *
         */
        public static final String Bundle = "bundle";
        /**
         * Ebook
         *
         */
        public static final String Ebook = "ebook";
    }

}
