/*
 * Describes a request for the categories of one news provider and turns the service's JSON array
 * reply into a list of CategoryV1 for the listener. toParcelable packs the request type and
 * providerId. handleResponse builds the list and posts it in a CategoriesReceivedRunnable. When
 * the text is not a JSON array, it posts an ErrorRunnable with BAD_RESPONSE instead, on the
 * handler made by executeAsync.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Request for the live text news categories of a provider.
 */
final class CategoriesRequest extends RequestBase<NewsV1.CategoriesRequestListener> {

    /**
     * Read only by toParcelable, so it must hold the provider id before the parcel is built.
     */
    public String providerId;

    /**
     * Instantiates a new Categories request.
     *
     * @param controller the news controller
     * @param listener   the listener
     */
    public CategoriesRequest(NewsController controller, NewsV1.CategoriesRequestListener listener) {

        super(controller, RequestType.REQUEST_LTN_CATEGORIES, listener);

    }

    @Override
    public final void handleResponse(Bundle response) {

        NewsV1.CategoriesRequestListener categoriesRequestListener = listener;

        if (categoriesRequestListener != null) {

            try {

                String json = response.getString("KEY_RESPONSE_JSON_STRING");
                JSONArray jsonArray = new JSONArray(json);
                List categories = new ArrayList();

                // optJSONObject gives null for an element that is not an object, so in an array
                // like [{...}, 5] CategoryV1.fromJson receives null for index 1. An empty array
                // yields an empty list that is still delivered.
                for (int i = 0; i < jsonArray.length(); i++) {
                    categories.add(CategoryV1.fromJson(jsonArray.optJSONObject(i)));
                }

                CategoriesReceivedRunnable runnable = new CategoriesReceivedRunnable(categoriesRequestListener, categories);

                if (handler != null) {
                    handler.post(runnable);
                }

            }

            catch (JSONException jsonException) {

                jsonException.printStackTrace();

                NewsV1.Error error = NewsV1.Error.LIVE_TEXT_NEWS_ERROR_BAD_RESPONSE;
                ErrorRunnable runnable = new ErrorRunnable(this, error);

                if (handler != null) {
                    handler.post(runnable);
                }

            }

        }

    }

    @Override
    public final LtnRequestParcelable toParcelable() {

        LtnRequestParcelable parcelable = new LtnRequestParcelable();

        parcelable.setRequestType(requestType);
        parcelable.setProviderId(providerId);

        return parcelable;

    }

}
