/*
 * Builds a channel-and-program guide from a JSON reply and delivers it to the program listener.
 * onEPGDataReceived passes the string under "data_response" to parsingJson, which hands the "data"
 * object to parseChannels. That fills the shared channelPrograms list with one ChannelPrograms per
 * channel object. Each pairs a Channel, built from its fields, audio stream, soundtracks and
 * images, with the Program list from parsePrograms. The list helpers log their own parse failures
 * and return the entries built so far, so a bad entry shortens a list rather than aborting the
 * reply. The list is then posted, and onStop clears the listener.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetProgramsRequest extends RequestBase {


    private final static String TAG = "hashCode";

    /* programs to be returned in a list of channel programs*/
    private List<ChannelPrograms>  channelPrograms;
    /**
     * Cleared by onStop; post() reads it only when its runnable runs.
     */
    private ProgramGuideV1.ProgramListener listener;

    public GetProgramsRequest(EPGController controller, ProgramGuideV1.ProgramListener listener) {
        super(controller, RequestType.REQUEST_EPG_GET_PROGRAMS, listener);
        this.listener = listener;
        this.channelPrograms = new ArrayList<>();
    }

    @Override
    public void onEPGDataReceived(Bundle data) {

        if (data.containsKey("data_response")) {
            String jsonStr = data.getString("data_response");
            // Bundle.getString gives null for a missing or non-string value, and that case is
            // ignored, so nothing is posted for this bundle.
            if (jsonStr != null) {
                parsingJson(jsonStr);
            }
        }
    }

    /**
     * Channels are parsed before errors. post() runs whenever the top-level JSON parses, even with
     * no "data", so the listener can get an empty list. A JSONException here, such as a malformed
     * string or an "error" that is not an array, still calls post() with what was parsed so far.
     */
    @Override
    public void parsingJson(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("data")) {
                parseChannels(jsonObj.getJSONObject("data"));
            }

            // Checked after "data", so channels already parsed are kept whatever parseErrors does,
            // and an empty error array is skipped.
            if (jsonObj.has("error")) {
                JSONArray error = jsonObj.getJSONArray("error");
                if (error != null && error.length() > 0) {
                    parseErrors(error);
                }
            }
            post();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: ".concat(String.valueOf(jsonStr)));
            post();
        }
    }

    /**
     * Each error entry needs an integer "code", which getEPGErrorById maps to an Error. A missing
     * or non-numeric code throws JSONException, which ends the loop at that entry and is only
     * logged here, so parsingJson still goes on to post().
     */
    private static void parseErrors(JSONArray errors) {
        try {
            for (int i = 0; i < errors.length(); i++) {
                JSONObject errorObj = errors.getJSONObject(i);
                int code = errorObj.getInt("code");

                Channel channel = new Channel();
                channel.setMediaUri(errorObj.has(KEY_URI) ? errorObj.getString(KEY_URI) : "");
                List<Program> programs = new ArrayList<>();

                Program program = new Program();
                ProgramGuideV1.Error error = ProgramGuideV1.Error.getEPGErrorById(code);
                program.setError(error);
                programs.add(program);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + errors.toString());
        }
    }

    private void parseChannels(JSONObject data) {
        // A null data object, or one without the channel key, adds nothing and leaves
        // channelPrograms empty.
        if (data != null && data.has(KEY_CHANNELS)) {
            try {
                JSONArray array = data.getJSONArray(KEY_CHANNELS);
                if (array != null && array.length() > 0) {
                    // The try wraps the whole loop. A JSONException from any channel, such as a
                    // non-object entry or an audio-stream value that is not an object, drops that
                    // channel and every later one. Channels added before it stay in the list.
                    for (int i = 0; i < array.length(); i ++) {
                        JSONObject channelObj = array.getJSONObject(i);
                        if (channelObj != null) {

                            Channel channel = new Channel();
                            List<Program> programs = new ArrayList<>();
                            ChannelPrograms channelProgForUI = new ChannelPrograms();

                            if (channelObj.has(KEY_LANG))
                                channel.setLanguage(channelObj.getString(KEY_LANG));
                            if (channelObj.has(KEY_URI))
                                channel.setMediaUri(channelObj.getString(KEY_URI));
                            // The status must match a Status constant name, ignoring case. Any
                            // other value throws IllegalArgumentException, which is logged and
                            // leaves the status unset.
                            if (channelObj.has(KEY_STATUS)) {
                                try {
                                    // Example: "abc" is upper-cased to "ABC" before valueOf, and a
                                    // matching constant is stored as a one-element EnumSet.
                                    channel.setStatus(EnumSet.of(Status.valueOf(channelObj.getString(KEY_STATUS).toUpperCase())));
                                } catch (IllegalArgumentException e) {
                                    Log.e(TAG, "unknown channel status: " + channelObj.getString(KEY_STATUS));
                                }
                            }
                            if (channelObj.has(KEY_DESCRIPTION))
                                channel.setDescription(channelObj.getString(KEY_DESCRIPTION));
                            if (channelObj.has(KEY_CALL_SIGN))
                                channel.setCallSign(channelObj.getString(KEY_CALL_SIGN));
                            if (channelObj.has(KEY_TITLE))
                                channel.setTitle(channelObj.getString(KEY_TITLE));
                            if (channelObj.has(KEY_OVERHEAD_AUDIO_STREAM))
                                channel.setChannelOverheadAudioStream(parseAudioStream(channelObj.getJSONObject(KEY_OVERHEAD_AUDIO_STREAM)));
                            if (channelObj.has(KEY_SOUNDTRACKS))
                                channel.setSoundtrack(parseSoundtracks(channelObj.getJSONArray(KEY_SOUNDTRACKS)));
                            if (channelObj.has(KEY_IMAGES))
                                channel.setImages(parseImages(channelObj.getJSONArray(KEY_IMAGES)));
                            if (channelObj.has(KEY_PROGRAMS))
                                programs.addAll(parsePrograms(channelObj.getJSONArray(KEY_PROGRAMS)));

                            channelProgForUI.setChannel(channel);
                            channelProgForUI.setPrograms(programs);
                            // A channel is appended only after all its fields are read, so a
                            // JSONException above leaves no half-built entry in the list.
                            channelPrograms.add(channelProgForUI);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "parsing json error, which is not with a legal json object format");
                Log.e(TAG, "json string: " + data.toString());
            }

        }
    }

    /**
     * Builds one Program per object in the array, setting only the fields that are present. The
     * catch takes any Exception, including a non-numeric duration or a failure in getDateFromISO,
     * and returns the programs added before it.
     */
    private List<Program> parsePrograms(JSONArray arrayObj) {
        List<Program> parsedPrograms = new ArrayList<>();

        if (arrayObj != null) {
            try {
                for (int i = 0; i < arrayObj.length(); i++) {
                    JSONObject programObj = arrayObj.getJSONObject(i);
                    Program program = new Program();
                    if (programObj != null) {

                        if (programObj.has(KEY_LANG))
                            program.setLanguage(programObj.getString(KEY_LANG));
                        if (programObj.has(KEY_URI))
                            program.setChannelMediaUri(programObj.getString(KEY_URI));
                        if (programObj.has(KEY_CALL_SIGN))
                            program.setChannelCallSign(programObj.getString(KEY_CALL_SIGN));
                        if (programObj.has(KEY_DESCRIPTION))
                            program.setDescription(programObj.getString(KEY_DESCRIPTION));
                        if (programObj.has(KEY_DURATION))
                            program.setDuration(programObj.getInt(KEY_DURATION));
                        if (programObj.has(KEY_SUBCATEGORY))
                            program.setSubcategory(new aero.panasonic.inflight.services.extv.Category(programObj.getString(KEY_SUBCATEGORY)));
                        if (programObj.has(KEY_TITLE))
                            program.setTitle(programObj.getString(KEY_TITLE));
                        if (programObj.has(KEY_CATEGORY))
                            program.setCategory(new aero.panasonic.inflight.services.extv.Category(programObj.getString(KEY_CATEGORY)));
                        if (programObj.has(KEY_START_TIME)) {
                            // The start-time string is converted by getDateFromISO; if that
                            // throws, this program and all later ones are dropped.
                            program.setAiringTime(getDateFromISO(programObj.getString(KEY_START_TIME)));
                        }


                        parsedPrograms.add(program);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "parsing json error, which is not with a legal json object format");
                Log.e(TAG, "json string: " + arrayObj.toString());
            }
        }
        return parsedPrograms;
    }

    /**
     * Each image starts from type DEFAULT, a size of 0 by 0 and an empty URL, and only keys
     * present in the object override these defaults.
     */
    private static List<Images> parseImages(JSONArray array) {
        List<Images> parsedImages = new ArrayList<>();

        if (array != null) {
            try {

                for (int i = 0; i <array.length(); i++) {
                    Images.Type type = Images.Type.DEFAULT;
                    String urlImage = "";
                    int height = 0;
                    int width = 0;

                    JSONObject imageObj = array.getJSONObject(i);
                    if (imageObj != null) {
                        if ( imageObj.has(KEY_TYPE)) {
                            String typeValue = imageObj.getString(KEY_TYPE);
                            // Once upper-cased, the type must name an Images.Type constant, so
                            // "abc" becomes "ABC". Any other value throws
                            // IllegalArgumentException, which the catch below takes, ending the
                            // list at this image.
                            type = Images.Type.valueOf(typeValue.toUpperCase());
                        }

                        if (imageObj.has(KEY_HEIGHT)) {
                            height = imageObj.getInt(KEY_HEIGHT);
                        }

                        if (imageObj.has(KEY_WIDTH)) {
                            width = imageObj.getInt(KEY_WIDTH);
                        }

                        if ( imageObj.has(KEY_URL)) {
                            urlImage = imageObj.getString(KEY_URL);
                        }

                        Images images = new Images(type, height, width, urlImage);
                        parsedImages.add(images);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "parsing json error, which is not with a legal json object format");
                Log.e(TAG, "json string: " + array.toString());
            }
        }
        return parsedImages;
    }

    /**
     * Missing keys leave the pid and language as empty strings; a failing entry ends the list
     * there and keeps the earlier soundtracks.
     */
    private static List<Soundtrack> parseSoundtracks(JSONArray audios) {
        List<Soundtrack> parsedSoundtracks = new ArrayList<>();

        if (audios != null) {
            try {

                for (int i = 0; i < audios.length(); i++) {
                    String soundtrackPid = "";
                    String lang = "";
                    JSONObject soundtrackObj = audios.getJSONObject(i);

                    if (soundtrackObj != null) {
                        if (soundtrackObj.has(KEY_PID)) {
                            soundtrackPid = soundtrackObj.getString(KEY_PID);
                        }

                        if (soundtrackObj.has(KEY_PID)) {
                            soundtrackPid = soundtrackObj.getString(KEY_PID);
                        }

                        if (soundtrackObj.has(KEY_LANGUAGE_ISO)) {
                            lang = soundtrackObj.getString(KEY_LANGUAGE_ISO);
                        }

                        Soundtrack soundtrack = new Soundtrack(soundtrackPid, lang);
                        parsedSoundtracks.add(soundtrack);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "parsing json error, which is not with a legal json object format");
                Log.e(TAG, "json string: " + audios.toString());
            }
        }
        return parsedSoundtracks;
    }

    /**
     * The KEY_ADDRESS value goes into audioTime and the KEY_PORT value into audioFile, which
     * become the two AudioStream arguments in that order. A null object or a JSONException yields
     * an AudioStream of two empty strings, so callers never get null.
     */
    private static AudioStream parseAudioStream(JSONObject audioObj) {
        String audioTime = "";
        String audioFile = "";

        if (audioObj != null) {
            try {
                if (audioObj.has(KEY_ADDRESS)) {
                    audioTime = audioObj.getString(KEY_ADDRESS);
                }

                if (audioObj.has(KEY_PORT)) {
                    audioFile = audioObj.getString(KEY_PORT);
                }
                return new AudioStream(audioTime, audioFile);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "parsing json error, which is not with a legal json object format");
                Log.e(TAG, "json string: " + audioObj.toString());
            }
        }

        return new AudioStream("", "");

    }

    @Override
    public void post() {
        // The runnable reads listener and the shared channelPrograms list when it runs, so it
        // delivers whatever the list holds at that moment.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onProgramsReceived(channelPrograms);
            }
        });
    }

    @Override
    public void post(Runnable runnable) {
        super.post(runnable);
    }

    @Override
    public void onStop() {
        // Drops the reference to the caller's listener; this is the field that post() reads.
        listener = null;
    }
}
