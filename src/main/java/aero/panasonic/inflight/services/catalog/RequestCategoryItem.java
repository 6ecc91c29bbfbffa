/*
 * Requests the items of a category, selected by the FilterCategoryItem's category id, item ids and
 * language, and posts the data rows to onCategoryItemReceived. It checks in order for an error
 * object, a non-negative total and then the data. Every bad case other than a reported error code
 * becomes ERROR_BAD_RESPONSE.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCategoryItem extends RequestBase<FilterCategoryItem, CatalogDataV1.CategoryItemResponseListener>
{
    private static final String TAG = RequestCategoryItem.class.getSimpleName();

    public RequestCategoryItem(CatalogDataV1.CatalogType type, CatalogDataController controller, CatalogDataV1.CategoryItemResponseListener listener)
    {
        // REQUEST_CATEGORY_ITEMS combined with the type selects the RequestType; the new filter
        // has an empty category id, an empty item list and a null language.
        super(RequestBase.getRequestType(type, CatalogRequestType.REQUEST_CATEGORY_ITEMS), controller, new FilterCategoryItem(), listener);
    }

    @Override
    public void onResponse(Bundle response)
    {
        String dataResponse = response.getString(BUNDLE_DATA_RESPONSE);
        // Empty or missing response strings are not parsed and end in a bad-response error.
        if (dataResponse != null && !dataResponse.equals(""))
        {
            try
            {
                JSONObject data = new JSONObject(dataResponse);
                JSONObject errorObj;

                // Error replies stop here; for example, code 400 becomes ERROR_BAD_REQUEST, while
                // a code such as 404 gets no callback.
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

                // A total of 0 is accepted; only an absent total (defaulting to -1) or a negative
                // number is rejected.
                int total = data.optInt(BUNDLE_TOTAL, -1);
                if (total < 0)
                {
                    onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                    return;
                }

                // Null when data is missing or not an array; the listener receives it unchanged.
                final JSONArray rows = data.optJSONArray(BUNDLE_DATA);

                // Posted so the listener runs on the thread whose looper executeAsync chose.
                post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        CatalogDataV1.CategoryItemResponseListener listener = getListener();
                        if (listener != null)
                            listener.onCategoryItemReceived(rows);
                    }
                });
            }
            catch (JSONException e)
            {
                // Unparseable JSON is logged and ends in ERROR_BAD_RESPONSE.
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
    public FilterCategoryItem getFilter()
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
