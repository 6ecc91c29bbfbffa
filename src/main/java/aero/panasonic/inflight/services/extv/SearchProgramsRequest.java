/*
 * Turns a program-search reply into a list of Program objects for the search listener.
 * onEPGDataReceived takes the JSON string under "data_response" and passes it to parsingJson. That
 * method reads "data" and its program array through parsePrograms into the shared programs field,
 * then posts the list. parsePrograms follows the same per-field program parsing as
 * GetProgramsRequest, but appends straight into the field and uses this class's own URI and
 * call-sign keys. onStop clears the listener.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchProgramsRequest extends RequestBase {

    private final static String TAG = "setMediaUri";
    /**
     * These hide the KEY_URI and KEY_CALL_SIGN that GetProgramsRequest inherits, so program
     * lookups in this class use the keys "channel_uri" and "channel_call_sign".
     */
    private static String KEY_URI = "CHANNEL_URI".toLowerCase();
    private static String KEY_CALL_SIGN = "CHANNEL_CALL_SIGN".toLowerCase();

    /* programs to be return in a list of programs*/
    private List<Program> programs;
    private ProgramGuideV1.SearchListener listener;

    public SearchProgramsRequest(EPGController controller, ProgramGuideV1.SearchListener listener) {
        super(controller, RequestType.REQUEST_EPG_SEARCH_PROGRAMS, listener);
        this.listener = listener;
        // Filled only by parsePrograms and never cleared, so the posted list holds every program
        // this request has parsed.
        programs = new ArrayList<>();
    }

    @Override
    public void onEPGDataReceived(Bundle data) {

        if (data.containsKey("data_response")) {
            String jsonStr = data.getString("data_response");
            if (jsonStr != null) {
                parsingJson(jsonStr);
            }
        }
    }

    /**
     * post() runs whenever the top-level JSON parses, so a response without "data" or without
     * programs delivers an empty list. A JSONException posts an unknown error instead.
     */
    @Override
    public void parsingJson(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // the expected result is with a data
            if (jsonObj.has("data")) {
                JSONObject dataObj = jsonObj.getJSONObject("data");
                if (dataObj != null) {
                    // A non-array value under the programs key throws JSONException and leads to
                    // the error path below.
                    if (dataObj.has(KEY_PROGRAMS))
                        parsePrograms(dataObj.getJSONArray(KEY_PROGRAMS));
                }
            }
            post();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: ".concat(String.valueOf(jsonStr)));
            // Unlike the success path, this passes UNKNOWN_ERROR to the base class's post overload
            // instead of posting the programs list.
            post(ProgramGuideV1.Error.UNKNOWN_ERROR);
        }
    }

    /**
     * Appends to the programs field rather than returning a list. The catch takes any Exception,
     * such as a failing getDateFromISO, so the loop stops at that program and the earlier ones
     * stay.
     */
    private void parsePrograms(JSONArray dataObj) {

        if (dataObj != null) {
            try {
                for (int i = 0; i < dataObj.length(); i++) {
                    JSONObject programObj = dataObj.getJSONObject(i);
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
                            program.setAiringTime(getDateFromISO(programObj.getString(KEY_START_TIME)));
                        }

                        programs.add(program);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "parsing json error, which is not with a legal json object format");
                Log.e(TAG, "json string: " + dataObj.toString());
            }
        }
    }


    @Override
    public void post() {
        // The runnable reads listener and programs when it runs, not when it is posted.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSearchResultsReceived(programs);
            }
        });
    }

    @Override
    public void post(Runnable runnable) {
        super.post(runnable);
    }

    @Override
    public void onStop() {
        listener = null;
    }
}
