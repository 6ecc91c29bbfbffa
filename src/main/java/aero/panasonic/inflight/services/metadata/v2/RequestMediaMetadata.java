/*
 * Fetches one media item by the uri in its MediaUriFilter and delivers a single MediaItem, parsed
 * in the filter's language, to the client listener through post. A body that is not a JSON object
 * ends in ERROR_BAD_RESPONSE.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles sending and parsing requests for the metadata of one media item.
 */
public final class RequestMediaMetadata extends Request<MediaUriFilter, Metadata.OnMediaItemReceivedListener> {

    private static final String TAG = RequestMediaMetadata.class.getSimpleName();

    public RequestMediaMetadata( MetadataController controller, Metadata.OnMediaItemReceivedListener l ) {
        super( controller, RequestType.REQUEST_MEDIA_METADATA, new MediaUriFilter(), l );
    }

    @Override
    public final void onMetadataSuccess( Bundle response ) {
        super.onMetadataSuccess(response);
        // The Runnable needs this request for the listener call, and inside the Runnable this
        // would name the Runnable.
        final Request<MediaUriFilter, Metadata.OnMediaItemReceivedListener> request = this;
        try {
            JSONObject json = new JSONObject( getResponseString(response) );
            // The item may come wrapped under "data".
            JSONObject item = json.optJSONObject( DATA ) != null ? json.getJSONObject( DATA ) : json;
            final MediaItem mediaItem = new MediaItem( item, getFilter().getLanguage() );
            post( new Runnable() {
                public void run() {
                    if( request.getClientListener() != null ) {
                        request.getClientListener().onMediaItemReceived( mediaItem, request );
                    }
                }
            });
        } catch( JSONException e ) {
            onMetadataError( Metadata.Error.ERROR_BAD_RESPONSE );
        }
    }
}
