/*
 * Runs a free-text search. The text, media type, exact-match flag and language are set through the
 * setters below onto a SearchFilter. onMetadataSuccess turns either body shape into MediaItem
 * objects in the filter's language, logs the count and hands delivery to post. The listener
 * receives the advanced or plain callback its type supports. Parse failures become
 * ERROR_BAD_RESPONSE.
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
 * This class handles sending and parsing text search requests.
 */
public final class RequestMediaSearchByText extends Request<SearchFilter, Metadata.OnMediaItemListReceivedListener> {

    private static final String TAG = RequestMediaSearchByText.class.getSimpleName();

    public RequestMediaSearchByText( MetadataController controller, Metadata.OnMediaItemListReceivedListener l ) {
        super( controller, RequestType.REQUEST_MEDIA_SEARCH, new SearchFilter(), l );
    }

    @Override
    public final void onMetadataSuccess( Bundle response ) {
        super.onMetadataSuccess(response);
        // The Runnable passes this request to the listener, and inside the Runnable this would be
        // the Runnable.
        final Request<SearchFilter, Metadata.OnMediaItemListReceivedListener> request = this;
        try {
            // The service answers with an array of media items, or with an object that holds the
            // items under "data" and the paging under "pagination".
            String responseString = getResponseString(response);
            final JSONObject json;
            final JSONArray items;
            Object parsed = new org.json.JSONTokener( responseString ).nextValue();
            if( parsed instanceof JSONArray ) {
                json = new JSONObject();
                // A bare array gets an empty wrapper, so MediaResponse and MediaItemsResponse
                // still receive a JSONObject, one that holds no paging.
                items = (JSONArray) parsed;
            } else if( parsed instanceof JSONObject ) {
                json = (JSONObject) parsed;
                // An object lacking "data" yields an empty result, while a "data" that is not an
                // array throws into the catch.
                items = json.has( DATA ) ? json.getJSONArray( DATA ) : new JSONArray();
            } else {
                // Neither an array nor an object: reported as ERROR_BAD_RESPONSE.
                throw new JSONException( "unexpected response" );
            }
            final List<MediaItem> mediaItems = MetadataJsonParser.parseMediaItems( items, getFilter().getLanguage() );
            Log.d( TAG, mediaItems.size() + " media items" );
            post( new Runnable() {
                public void run() {
                    Metadata.OnMediaItemListReceivedListener listener = request.getClientListener();
                    // The first matching interface wins, so a listener that implements both
                    // advanced interfaces gets only the MediaResponse, and a null listener gets
                    // nothing.
                    if( listener instanceof Metadata.OnAdvancedMediaResponseListReceivedListener ) {
                        ((Metadata.OnAdvancedMediaResponseListReceivedListener) listener)
                                .onAdvancedMediaResponseListReceived( new MediaResponse( json, mediaItems ), request );
                    } else if( listener instanceof Metadata.OnAdvancedMediaItemListReceivedListener ) {
                        ((Metadata.OnAdvancedMediaItemListReceivedListener) listener)
                                .onAdvancedMediaItemListReceived( new MediaItemsResponse( json, mediaItems ), request );
                    } else if( listener != null ) {
                        listener.onMediaItemListReceived( mediaItems, request );
                    }
                }
            });
        } catch( JSONException e ) {
            onMetadataError( Metadata.Error.ERROR_BAD_RESPONSE );
        }
    }

    public final void setSearchText( String searchText ) {
        getFilter().setSearchText( searchText );
    }

    /**
     * Takes the MediaType enum of the metadata package, which limits the search to movies, TV
     * episodes or albums.
     */
    public final void setMediaType( aero.panasonic.inflight.services.metadata.MediaType mediaType ) {
        getFilter().setMediaType( mediaType );
    }

    /**
     * True asks the filter for an exact match of the search text, and false for a looser one.
     */
    public final void setMatch( boolean exactMatch ) {
        getFilter().setExactMatch( exactMatch );
    }

    public final void setLang( String lang ) {
        getFilter().setLang( lang );
    }
}
