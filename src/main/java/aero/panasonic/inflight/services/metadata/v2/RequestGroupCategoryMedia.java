/*
 * Fetches the media items of several categories in one request, with the ids set through
 * setCategoryIds. The result is one AdvancedCategoryMediaResponse that also keeps the raw JSON and
 * the failed categories. Parsing happens in onMetadataSuccess, and delivery is handed to post,
 * which skips the call when there is no client listener.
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
 * This class handles sending and parsing requests for the media items of several categories.
 */
public final class RequestGroupCategoryMedia extends Request<CategoryListFilter, Metadata.OnCategoryMediaItemListReceivedListener> {

    private static final String TAG = RequestGroupCategoryMedia.class.getSimpleName();

    public RequestGroupCategoryMedia( MetadataController controller, Metadata.OnCategoryMediaItemListReceivedListener l ) {
        super( controller, RequestType.REQUEST_GROUP_CATEGORY_MEDIA, new CategoryListFilter(), l );
    }

    @Override
    public final void onMetadataSuccess( Bundle response ) {
        super.onMetadataSuccess(response);
        // Captured so the Runnable passes this request, not itself, to the listener.
        final Request<CategoryListFilter, Metadata.OnCategoryMediaItemListReceivedListener> request = this;
        try {
            // An object with one entry per category under "data" (each holding its "items") and
            // the ids of the categories that failed under "failed_categories".
            final JSONObject json = new JSONObject( getResponseString(response) );
            // Either key may be missing: an absent "data" or "failed_categories" becomes an empty
            // array, so a bare {} gives an empty result instead of an error. A present value that
            // is not an array throws and ends in ERROR_BAD_RESPONSE.
            JSONArray categories = json.has( DATA ) ? json.getJSONArray( DATA ) : new JSONArray();
            JSONArray failed = json.has( "failed_categories" ) ? json.getJSONArray( "failed_categories" ) : new JSONArray();
            final AdvancedCategoryMediaResponse result = new AdvancedCategoryMediaResponse( json,
                    MetadataJsonParser.parseCategoryMediaItems( categories, getFilter().getLanguage() ),
                    MetadataJsonParser.parseFailedCategories( failed ) );
            post( new Runnable() {
                public void run() {
                    if( request.getClientListener() != null ) {
                        request.getClientListener().onCategoryMediaItemListReceived( result, request );
                    }
                }
            });
        } catch( JSONException e ) {
            // A body that is not a JSON object also lands here, so the listener gets no result.
            onMetadataError( Metadata.Error.ERROR_BAD_RESPONSE );
        }
    }

    public final void setCategoryIds( List<String> categoryIds ) {
        getFilter().setCategoryIds( categoryIds );
    }
}
