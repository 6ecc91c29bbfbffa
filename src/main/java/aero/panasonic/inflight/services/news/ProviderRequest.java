/*
 * Describes a request for the list of live text news providers and turns the service's JSON array
 * reply into ProviderV1 objects for the listener. The parcel carries only the request type, since
 * no id is needed. handleResponse posts a ProviderReceivedRunnable with the list, or an
 * ErrorRunnable with BAD_RESPONSE if the reply cannot be parsed, on the handler that executeAsync
 * creates.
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
 * Request for the live text news providers.
 */
final class ProviderRequest extends RequestBase<NewsV1.ProviderRequestListener> {

    /**
     * Instantiates a new Provider request.
     *
     * @param controller the news controller
     * @param listener   the listener
     */
    public ProviderRequest(NewsController controller, NewsV1.ProviderRequestListener listener) {

        super(controller, RequestType.REQUEST_LTN_PROVIDER, listener);

    }

    @Override
    public final void handleResponse(Bundle response) {

        // The listener field is read once here so the null check and the runnable use the same
        // reference.
        NewsV1.ProviderRequestListener providerRequestListener = listener;

        if (providerRequestListener != null) {

            try {

                String json = response.getString("KEY_RESPONSE_JSON_STRING");
                JSONArray jsonArray = new JSONArray(json);
                List providers = new ArrayList();

                // Each array element maps in order to one ProviderV1; an element that is not an
                // object reaches fromJson as null.
                for (int i = 0; i < jsonArray.length(); i++) {
                    providers.add(ProviderV1.fromJson(jsonArray.optJSONObject(i)));
                }

                ProviderReceivedRunnable runnable = new ProviderReceivedRunnable(providerRequestListener, providers);

                // The handler exists only after executeAsync; before that the parsed list is
                // dropped without a callback.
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

        return parcelable;

    }

}
