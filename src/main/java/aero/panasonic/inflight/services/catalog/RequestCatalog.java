/*
 * Requests the list of catalogs for a catalog type and hands the resulting rows to
 * onCatalogReceived. onResponse reads the JSON string from the bundle, sends an error object to
 * handleError, requires a non-negative total, and then posts the data array. Every other failure
 * becomes ERROR_BAD_RESPONSE. The getFilter, executeAsync, executeAsyc and cancel overrides only
 * delegate to RequestBase.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCatalog extends RequestBase<FilterCatalog, CatalogDataV1.CatalogResponseListener>
{
    private static final String TAG = RequestCatalog.class.getSimpleName();

    public RequestCatalog(CatalogDataV1.CatalogType type,  CatalogDataController controller, CatalogDataV1.CatalogResponseListener listener)
    {
        // REQUEST_CATALOGS combined with the given type selects the RequestType; the filter starts
        // as a new FilterCatalog.
        super(RequestBase.getRequestType(type, CatalogRequestType.REQUEST_CATALOGS), controller, new FilterCatalog(), listener);
    }

    @Override
    public void onResponse(Bundle response)
    {
        Log.v(TAG, "onResponse() " + response);

        String dataResponse = response.getString(BUNDLE_DATA_RESPONSE);
        if (dataResponse != null && !dataResponse.equals(""))
        {
            try
            {
                JSONObject data = new JSONObject(dataResponse);
                JSONObject errorObj;

                // An error key ends handling: a value that is not a JSON object is a bad response,
                // and an object's code goes to handleError, which reports only 400 and 500.
                if (data.has(BUNDLE_ERROR))
                {
                    errorObj = data.optJSONObject(BUNDLE_ERROR);
                    if (errorObj == null)
                    {
                        onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                        return;
                    }
                    handleError(errorObj.optInt(ERROR_CODE), errorObj.optString(ERROR_TEXT));
                    return;
                }

                // A missing total defaults to -1 and is rejected; a total of 0 passes and delivers
                // the rows, which may be empty.
                int total = data.optInt(BUNDLE_TOTAL, -1);
                if (total < 0)
                {
                    onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                    return;
                }

                // optJSONArray gives null when data is absent or not an array, and that null is
                // passed to the listener as is.
                final JSONArray rows = data.optJSONArray(BUNDLE_DATA);
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        CatalogDataV1.CatalogResponseListener listener = getListener();
                        if (listener != null)
                            listener.onCatalogReceived(rows);
                    }
                });
            }
            catch (JSONException e)
            {
                // A parse failure is logged and reported as ERROR_BAD_RESPONSE.
                Log.exception(e);
                Log.e(TAG, "Exception parsing JSON Response");
                onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
            }
        }
        else
        {
            // A missing or empty response string is logged and reported as a bad response.
            Log.e(TAG, "on error() " + response);

            onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
        }
    }

    @Override
    public FilterCatalog getFilter()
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


}
