/*
 * Requests the categories of a catalog, selected by the FilterCategory's catalog id and language,
 * and delivers the data rows to onCategoryReceived. An error object goes to handleError. A missing
 * or negative total, an empty response or a JSON failure becomes ERROR_BAD_RESPONSE, and results
 * are posted to the handler thread.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCategory extends RequestBase<FilterCategory, CatalogDataV1.CategoryResponseListener>
{
    private static final String TAG = RequestCategory.class.getSimpleName();

    public RequestCategory(CatalogDataV1.CatalogType type, CatalogDataController controller, CatalogDataV1.CategoryResponseListener listener)
    {
        // REQUEST_CATALOG_CATEGORIES combined with the type selects the RequestType; the filter
        // starts with an empty catalog id and language.
        super(RequestBase.getRequestType(type, CatalogRequestType.REQUEST_CATALOG_CATEGORIES), controller, new FilterCategory(), listener);
    }

    @Override
    public void onResponse(Bundle response)
    {
        final String dataResponse = response.getString(BUNDLE_DATA_RESPONSE);
        // Null or empty response strings skip parsing and report a bad response.
        if (dataResponse != null && !dataResponse.equals(""))
        {
            try
            {
                JSONObject data = new JSONObject(dataResponse);
                JSONObject errorObj;

                if (data.has(BUNDLE_ERROR))
                {
                    // An error value that is not a JSON object, such as a plain string, counts as
                    // a bad response; an object's code goes to handleError, which calls back only
                    // for 400 and 500.
                    errorObj = data.optJSONObject(BUNDLE_ERROR);
                    if (errorObj == null)
                    {
                        onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                        return;
                    }
                    handleError(errorObj.optInt(ERROR_CODE), errorObj.optString(ERROR_TEXT));
                    return;
                }

                // -1 is the default when total is absent, so a reply without total is rejected
                // even if it carries data.
                int total = data.optInt(BUNDLE_TOTAL, -1);
                if (total < 0)
                {
                    onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                    return;
                }

                final JSONArray rows = data.optJSONArray(BUNDLE_DATA);
                // rows is final so the runnable can use it, and the listener is fetched only when
                // the runnable runs on the handler thread.
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        CatalogDataV1.CategoryResponseListener listener = getListener();
                        if (listener != null)
                            listener.onCategoryReceived(rows);
                    }
                });
            }
            catch (JSONException e)
            {
                // JSON parse errors are logged and reported as ERROR_BAD_RESPONSE.
                Log.exception(e);
                Log.e(TAG, "Exception parsing JSON Response");
                onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
            }
        }
        else
        {
            onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
        }
    }

    @Override
    public FilterCategory getFilter()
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
