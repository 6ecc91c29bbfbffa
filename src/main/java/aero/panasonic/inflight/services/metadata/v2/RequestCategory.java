/*
 * Fetches categories and rebuilds them into trees. The response arrives as a flat JSON array;
 * parseCategories splits it into top-level categories and a map of the rest keyed by id, and
 * attachSubCategories hangs each mapped category under the parents that list its id.
 * onMetadataSuccess runs this parse and posts the list to the client listener, or reports
 * ERROR_BAD_RESPONSE when the JSON cannot be read. Metadata.getCategories sets the format to flat
 * before returning the request.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This class handle sending and parsing getCategories requests
 *
 */
public final class RequestCategory extends Request<MetadataFormatFilter, Metadata.OnCategoryListReceivedListener> {
	
	private static final String TAG = RequestCategory.class.getSimpleName();

    /**
     * Constructor for request
     * @param controller {@link MetadataController} Metadata controller for request.
     * @param l {@link Metadata.OnCategoryListReceivedListener} Callback listener
     */
    public RequestCategory( MetadataController controller, Metadata.OnCategoryListReceivedListener l ) {
        super( controller, RequestType.REQUEST_CATEGORY, new MetadataFormatFilter(), l);
    }

    /**
     * Parse Categories from JSON response
     * @param jsonCategories JSON response data
     * @param lang Language
     * @return List of Category objects
     * @throws JSONException
     */
    private List<Category> parseCategories( JSONArray jsonCategories, String lang ) throws JSONException {
        // Categories that are not top level, keyed by id, waiting to be attached to a parent.
        HashMap<String, Category> categoryMap = new HashMap<String, Category>();
        List<Category> ret = new ArrayList<Category>();

        for( int i = 0; i < jsonCategories.length(); i++ ) {
            JSONObject item = jsonCategories.getJSONObject( i );
            Category category = new Category( item, lang );
            // With an attributes object, a category is top level when its parent id is -1 or when
            // it carries category_root_type, whatever its parent.
            if (item.has( "attributes" )) {
                Object attrObj = item.get( "attributes" );
                // An attributes value that is not an object puts the category in neither
                // collection, so it is left out.
                if( attrObj instanceof JSONObject ) {
                    JSONObject attr = (JSONObject)attrObj;
                    if( !category.getParentId().equals( "-1" ) && !attr.has( "category_root_type" )) {
                        categoryMap.put( category.getId(), category );
                    } else {
                        ret.add( category );
                    }
                }
            } else {
                // Without attributes only the parent id decides, and -1 means top level.
                if (category.getParentId().equals( "-1" )) {
                    ret.add( category );
                } else {
                    categoryMap.put( category.getId(), category );
                }
            }
        }

        // Mapped categories that no top-level tree reaches are not in the result.
        for( Category category : ret ) {
            attachSubCategories( category, categoryMap );
        }

        return ret;
    }

    /**
     * Attach sub categories to parent category.  If the category has sub categories, recursively call attachSubCategories
     * @param category  Parent category
     * @param catMap HashMap of all categories parsed.
     */
    private void attachSubCategories( Category category, HashMap<String, Category> catMap ) {
        List<String> subIds = category.getSubCategoryIds();
        // Example: root A lists [B, X] and B lists [C]. B is found, first gets C, and is then
        // added to A; X is not in the map and is skipped, giving the chain A, B, C.
        if( subIds != null && !subIds.isEmpty() ) {
            for( String catId : subIds ) {
                Category subCategory = catMap.get( catId );
                if( subCategory != null ) {
                    attachSubCategories( subCategory, catMap );
                    category.addSubCategory( subCategory );
                }
            }
        }
    }

    @Override
    public final void onMetadataSuccess( Bundle response ) {
        super.onMetadataSuccess(response);
        List<Category> ret;
        Request<MetadataFormatFilter, Metadata.OnCategoryListReceivedListener> request = this;
        try {
            // A reply that is not a JSON array, or that holds an entry that is not an object,
            // throws JSONException and is reported as a bad response.
            JSONArray jsonRet = new JSONArray( getResponseString(response) );
            String lang = getFilter().getLanguage();

            Log.d( TAG, "lang=" + String.valueOf(lang) );

            ret = parseCategories( jsonRet, lang );
            // The list is built on the reporting thread; only the listener call moves to the
            // caller's thread.
            post( new Runnable() {
                public void run() {
                    if (request.getClientListener() != null) {
                        request.getClientListener().onCategoryListReceived(ret, request);
                    }
                }
            });
        } catch( JSONException e ) {
            onMetadataError( Metadata.Error.ERROR_BAD_RESPONSE );
        }
    }

    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    public final void setSeatClass( String seatClass ) {
        getFilter().setSeatClass(seatClass);
    }

    public final void setFormat( String format )
    {
        getFilter().setFormat( format );
    }
}
