/*
 * Builds an ad-logger HTTP request from an AdLoggerRequestParcelable: a POST whose body is a
 * form-encoded string of the parcelable's non-empty fields, sent with a form-urlencoded
 * content-type header. The request path comes from decrypt, which reads the static cipherKey set
 * in the static block before any instance exists. getBody builds its bytes through getPayload, and
 * getRequestPath builds its string through decrypt; neither changes the held request.
 */
package aero.panasonic.inflight.services.advertisementlogger.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import android.graphics.Color;

import util.text.cipher.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class LogAdRequest extends AdLoggerBaseRequest {

    // key used to decode the embedded strings
    private static long cipherKey;

    private static final String TAG;

    static {
        // cipherKey must be assigned here, before any call to decrypt, because decrypt reads it
        // for every character it processes.
        initCipherKey();
        TAG = LogAdRequest.class.getSimpleName();
    }

    private AdLoggerRequestParcelable request;

    public LogAdRequest(AdLoggerRequestParcelable request) {
        this.request = request;
    }

    @Override
    public String getRequestPath() {
        StringBuilder sb = new StringBuilder();
        // The path is decoded again on each call; Color.blue(0) yields 0, so the seed passed to
        // decrypt is zero.
        sb.append(decrypt("", Color.blue(0)).intern());
        Log.v(TAG, "The Request URL is: " + sb);
        return sb.toString();
    }

    private String getPayload(){
        StringBuilder params = new StringBuilder();

        // A null request yields an empty payload, so getBody then returns an empty byte array.
        if(request!=null){

            if(request.getAdId()!=null && !request.getAdId().isEmpty()) {
                params.append("").append("=").append(request.getAdId());
            }

            if(request.getZonePath()!=null && !request.getZonePath().isEmpty()) {
                params.append("&").append("zone_path").append("=").append(request.getZonePath());
            }

            if(request.getDestinationType()!=null && !request.getDestinationType().isEmpty()) {
                params.append("&").append("type").append("=").append(request.getDestinationType());
            }

            if(request.getLanguage()!=null && !request.getLanguage().isEmpty()) {
                params.append("&").append("language_id").append("=").append(request.getLanguage());
            }

            // Only -1 leaves the event type out; any other value, including 0, is appended, e.g. 2
            // adds "&event_type=2".
            if(request.getEventType() != -1) {
                params.append("&").append("event_type").append("=").append(request.getEventType());
            }

            if(request.getElapsedDuration() != -1) {
                params.append("&").append("duration_watched").append("=").append(request.getElapsedDuration());
            }
        }
        return params.toString();
    }
    @Override
    public byte[] getBody() {
        try {
            Log.v(TAG, "Post Params "+getPayload().toString());
            // Returns null only when UTF-8 is reported unsupported, which the catch handles by
            // logging.
            return getPayload().toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.exception(e);
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    private static String decrypt(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock is needed because the loop keeps its position in StringDecoder's shared static
        // index and offset fields, which any other caller decoding at the same time would
        // overwrite.
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.decode(cipherKey, chars, seed);
            StringDecoder.index = 4;
            while (StringDecoder.index < decoded.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                int pos = StringDecoder.index;
                // Each character from index 4 on is XORed with one of the first four characters
                // (pos % 4) and with its distance from index 4 times cipherKey, truncated to a
                // char; e.g. at index 6 the mask uses decoded[2] and 2 * cipherKey.
                decoded[pos] = (char) (int) (decoded[pos] ^ decoded[pos % 4] ^ StringDecoder.offset * cipherKey);
                StringDecoder.index++;
            }
            // the first four characters are the decoding prefix
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    public static void initCipherKey() {
        cipherKey = -6505280656866426274L;
    }
}
