/*
 * A checked exception with a message, plus a static Throw that logs the message and throws a plain
 * Exception.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

public class MediaPlayerV1Exception extends Exception {

    private static String TAG = MediaPlayerV1Exception.class.getSimpleName();

    public MediaPlayerV1Exception(String msg){
        super(msg);
    }

    public static void Throw(String msg) throws Exception{
        Log.e(TAG, msg);
        throw new Exception(msg);
    }
}
