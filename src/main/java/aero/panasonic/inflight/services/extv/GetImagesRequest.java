/*
 * Collects image bitmaps for an image request and hands them to the image listener. A bundle with
 * a non-null bitmap under "data_response" is stored in the map under its "KEY_URL" string, and
 * then the whole map is posted. The listener is therefore called once per image, each time with
 * every image gathered so far. A null bitmap becomes a server-error code instead. A JSON reply
 * goes through parsingJson, which passes an "error" object's code to handleError before posting
 * the map. onStop clears the listener.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class GetImagesRequest extends RequestBase {

    private final static String TAG = "setLanguage";

    private ProgramGuideV1.ImageListener imageListener;
    /* images to be returned in a Map image url, image bitmap */
    private Map<String, Bitmap> images;

    public GetImagesRequest(EPGController controller, ProgramGuideV1.ImageListener imageListener) {
        super(controller, RequestType.REQUEST_EPG_GET_IMAGES, imageListener);

        this.imageListener = imageListener;
        // Starts empty and is never cleared, so each post delivers every image received so far,
        // and a URL seen twice replaces its earlier bitmap. Example: bitmaps for URLs A then B
        // post {A} and then {A, B}.
        this.images        = new HashMap<>();
    }

    @Override
    public void onEPGDataReceived(Bundle data) {

        if (data.containsKey("data_response")) {
            Bitmap image = (Bitmap) data.getParcelable("data_response");
            if (image != null) {
                String url   = data.getString("KEY_URL");
                images.put(url, image);
                post();
            } else {
                handleError(ProgramGuideV1.Error.ERROR_SERVER_ERROR.getErrorCode());
            }
        }
    }

    @Override
    public void parsingJson(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("error")) {
                JSONObject errorObj = jsonObj.getJSONObject("error");
                if (errorObj != null && errorObj.has("code")) {
                    // handleError runs only when the error object has a "code". post() still
                    // follows, so the listener also gets the current map.
                    handleError(errorObj.getInt("code"));
                }

            } else if (jsonObj.has("data")) {
                jsonObj.getJSONObject("data");
            }

            post();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: ".concat(String.valueOf(jsonStr)));
            handleError(ProgramGuideV1.Error.ERROR_SERVER_ERROR.getErrorCode());
        }
    }


    @Override
    public void post() {
        post(new Runnable() {
            @Override
            public void run() {
                imageListener.onImageReceived(images);
            }
        });
    }

    @Override
    public void post(Runnable runnable) {
        super.post(runnable);
    }

    @Override
    public void onStop() {
        imageListener = null;
    }
}
