/*
 * Runs a catalog search for a catalog type, using criteria set on the FilterCatalogSearch from
 * getFilter, and passes the result rows to onCatalogSearchResponseReceived. Unlike the other
 * requests, onResponse checks for no error object or total. It needs only a response string that
 * parses as JSON; a null string or a parse failure is reported as ERROR_UNKNOWN.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCatalogSearch extends RequestBase<FilterCatalogSearch, CatalogDataV1.CatalogSearchResponseListener> {

    /**
     * Its own reference to the listener, the same object RequestBase stores.
     */
    private final CatalogDataV1.CatalogSearchResponseListener searchListener;

    public RequestCatalogSearch(CatalogDataV1.CatalogType type, CatalogDataController controller, CatalogDataV1.CatalogSearchResponseListener searchListener)
    {
        super(RequestBase.getRequestType(type, CatalogRequestType.REQUEST_CATALOG_SEARCH), controller, new FilterCatalogSearch(), searchListener);
        this.searchListener = searchListener;
    }

    @Override
    public FilterCatalogSearch getFilter()
    {
        return super.getFilter();
    }

    @Override
    public void executeAsync()
    {
        super.executeAsync();
    }

    @Override
    @Deprecated
    public void executeAsyc()
    {
        super.executeAsyc();
    }

    @Override
    public void cancel()
    {
        super.cancel();
    }

    @Override
    public void onResponse(final Bundle response)
    {
        try
        {
            Log.v("RequestCatalogSearch", "Response received is: " + response);
            String responseString = getResponseString(response);
            Log.v("RequestCatalogSearch", "Response received is: " + responseString);
            // Only null is caught here; an empty string makes the JSONObject constructor throw
            // JSONException, which also ends in ERROR_UNKNOWN.
            if (responseString == null)
            {
                onError(CatalogDataV1.Error.ERROR_UNKNOWN);
                return;
            }
            JSONObject jsonRoot = new JSONObject(responseString);
            // A missing or non-array data entry gives null rows, which are still delivered.
            final JSONArray rows = jsonRoot.optJSONArray(BUNDLE_DATA);
            Log.v("RequestCatalogSearch", "Response received is: " + rows);

            // The instanceof test fails only for a null listener, so a null listener gets nothing
            // posted.
            if (searchListener instanceof CatalogDataV1.CatalogSearchResponseListener)
            {
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(searchListener != null){
                            searchListener.onCatalogSearchResponseReceived(rows);
                        }
                    }
                });
            }
        }
        catch(JSONException e)
        {
            onError(CatalogDataV1.Error.ERROR_UNKNOWN);
        }
    }

    /**
     * Public hook that reads the raw JSON under BUNDLE_DATA_RESPONSE; onResponse reads the reply
     * through it.
     */
    public String getResponseString(final Bundle response)
    {
        return response.getString(BUNDLE_DATA_RESPONSE);
    }
}
