package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Class for getting an Program Guide data.
 * <p>Program Guide service represents a list of short or long descriptions
 * of programs as they are scheduled to be broadcast. Program Guide may offer thumbnails.</p>
 */

public class ProgramGuideV1 {

    private final EPGController controller;

    private ProgramGuideV1(Context context) {
        // Keeps only the application context, so the controller never holds a shorter-lived
        // context such as an Activity.
        this.controller = new EPGController(context.getApplicationContext());
    }

    /**
     * Initialize the {@link ProgramGuideV1} service.
     *
     * @param context  is the application context.
     * @param listener listener for getting service instance
     *                 and initialization error (if any)
     * @param inFlight used for the compatibility check; a new instance is used if null
     */
    public static void initService(Context context, IInFlightCallback listener, InFlight inFlight) {

        String requestedServiceID = InFlightServices.EXTV_PROGRAM_GUIDE_V1_SERVICE.getServiceName();

        // A null inFlight is allowed; a fresh instance is used for the check.
        if (inFlight == null) {
            inFlight = new InFlight();
        }

        boolean compatibilityOK = inFlight.checkCompatibility(context, requestedServiceID,
                "04.27.00.0", listener);

        // When the check fails, no service is created and this method never calls
        // onInitServiceComplete.
        if (!compatibilityOK) {
            return;
        }

        ProgramGuideV1 service = new ProgramGuideV1(context.getApplicationContext());

        // The listener may be null. The service is then created but never handed to anyone.
        if (listener != null) {
            listener.onInitServiceComplete(service, requestedServiceID);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only logs; releases nothing.
        super.finalize();
        Log.v(ProgramGuideV1.class.getSimpleName(), "finalize()");
    }

    /**
     * Sets DataUpdateListener.
     *
     * @param listener is a listener which will be called when programs are available.
     */
    public void setDataUpdateListener(DataUpdateListener listener) {
        controller.setDataUpdateListener(listener);
    }

    /**
     * Gets channels.
     * <p>Channels represents a list of channels details supported by the service.</p>
     *
     * @param listener is a listener which will be called when channels data is available.
     */
    public void getChannels(ChannelListener listener) {
        controller.getChannels(listener);
    }

    /**
     * Get programs from program guide.
     *
     * @param filter is an object which will be used to filter programs
     * @param listener is a listener which will be called when program guide data is available.
     */
    public void getPrograms(ProgramFilter filter, ProgramListener listener) {
        controller.getPrograms(filter, listener);
    }

    /**
     * Gets programs that are playing now.
     *
     * @param listener is a listener which will be called when program guide data is available.
     */
    public void getProgramsPlayingNow(ProgramListener listener) {
        controller.getProgramsPlayingNow(listener);
    }

    /**
     * Gets programs that are playing on given date.
     *
     * @param programDate date for which program data is provided.
     * @param listener is a listener which will be called when program guide data is available.
     */
    public void getProgramsPlayingOnDate(Date programDate, ProgramListener listener) {
        controller.getProgramsFrom(programDate, listener);
    }

    /**
     * Gets program categories.
     *
     * @param listener is a listener which will be called when categories data is available.
     */
    public void getCategories(CategoryListener listener) {
        controller.getCategories(listener);
    }

    /**
     * Searches for programs using set search filter
     *
     * @param filter is an object which will be used for search of programs
     * @param listener is a listener which will be called when search data is available.
     */
    public void searchProgramsByFields(SearchFilter filter, SearchListener listener){
        controller.searchProgramsByFields(filter, listener);
    }

    /**
     * Searches programs by free text
     *
     * @param freeText to search
     * @param listener is a listener which will be called when search data is available.
     */
    public void searchProgramsByText(String freeText, SearchListener listener){
        SearchFilter filter = new SearchFilter();
        filter.setFreeTextToSearch(freeText);
        controller.searchPrograms(filter, listener);
    }

    public void getImages(List<Images> images, ImageListener listener){
        controller.getImages(images,listener);
    }

    /**
     * Represents listener for receiving the error. All other listeners should extend this.
     */
    public interface Listener {
        void onError(Error error);
    }

    /**
     * Listener for getting the program data updates.
     */
    public interface DataUpdateListener extends Listener {
        void onDataUpdate();
    }

    /**
     * Listener for getting the programs.
     */
    public interface ProgramListener extends Listener {
        void onProgramsReceived(List<ChannelPrograms> channel);
    }

    /**
     * Listener for getting the channels.
     */
    public interface ChannelListener extends Listener {
        void onChannelsReceived(List<Channel> channels);
    }

    /**
     * Listener for getting the categories.
     */
    public interface CategoryListener extends Listener {
        void onCategoriesReceived(List<Category> categories);
    }

    /**
     * Listener for getting search results.
     */
    public interface SearchListener extends Listener {
        void onSearchResultsReceived(List<Program> programs);
    }

    /**
     * Listener for getting images.
     */
    public interface ImageListener extends Listener {
        void onImageReceived(Map<String, Bitmap> images);
    }

    /**
     * Each constant has two numbers: a fixed code from the constructor, and an id that is its
     * ordinal position.
     */
    public enum Error {
        ERROR_SERVER_ERROR(500),          //General server side error.
        ERROR_SERVICE_NOT_FOUND(1000),           //Cannot find service.
        ERROR_REQUIRED_FIELD_MISSING(400),       //Request was not successful due to missing required field.
        ERROR_PROGRAMS_NOT_FOUND(404),           //No programs were found.
        ERROR_INCORECT_START_OR_END_TIME(501),   //Start or end time are incorrect.
        ERROR_INVALID_PARAMETERS(1002),          //Invalid input parameters
        UNKNOWN_ERROR(1001);                     //Unknown error.

        /**
         * The code does not depend on declaration order, unlike getErrorId.
         */
        private final int mErrorCode;

        Error(int errorCode) {
            mErrorCode = errorCode;
        }

        /**
         * Only three constants have their own message; the rest fall to the default text. A null
         * error throws when the switch reads it.
         */
        public static String getErrorMessage(Error error) {
            switch (error) {
                case ERROR_SERVER_ERROR:
                    return "General server side error.";

                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";

                case ERROR_REQUIRED_FIELD_MISSING:
                    return "ProgramGuide request was not successful due to missing required field.";

                default:
                    return "Error code not found.";
            }
        }

        public final int getErrorId() {
            // Ids follow declaration order, so adding or reordering constants changes every later
            // id. For example, ERROR_REQUIRED_FIELD_MISSING has id 2.
            return ordinal();
        }

        public final int getErrorCode() {

            return mErrorCode;
        }

        public static Error getEPGErrorById(int errorId) {
            // The reverse of getErrorId, so getEPGErrorById(2) gives ERROR_REQUIRED_FIELD_MISSING.
            // Ids outside 0 to 6 throw ArrayIndexOutOfBoundsException.
            return values()[errorId];
        }
    }


}
