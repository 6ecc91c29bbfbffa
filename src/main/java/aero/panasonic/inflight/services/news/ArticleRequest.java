/*
 * Describes a request for one live text news article and turns the service's JSON reply into an
 * ArticleV1 for the listener. toParcelable packs the request type and articleId for the service.
 * handleResponse parses the reply and posts either an ArticleReceivedRunnable or, when the JSON
 * cannot be parsed, an ErrorRunnable onto the handler set up in executeAsync, so the listener runs
 * on that looper.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a single live text news article.
 */
final class ArticleRequest extends RequestBase<NewsV1.ArticleRequestListener> {

    /**
     * Read only by toParcelable, so the value it holds at that call is the one sent to the
     * service.
     */
    public String articleId;

    /**
     * Instantiates a new Article request.
     *
     * @param controller the news controller
     * @param listener   the listener
     */
    public ArticleRequest(NewsController controller, NewsV1.ArticleRequestListener listener) {

        super(controller, RequestType.REQUEST_LTN_ARTICLE, listener);

    }

    @Override
    public final void handleResponse(Bundle response) {

        NewsV1.ArticleRequestListener articleRequestListener = listener;

        // Without a listener the reply is neither parsed nor answered, not even with an error.
        if (articleRequestListener != null) {

            try {

                String json = response.getString("KEY_RESPONSE_JSON_STRING");
                ArticleV1 article = ArticleV1.fromJson(new JSONObject(json));

                ArticleReceivedRunnable runnable = new ArticleReceivedRunnable(articleRequestListener, article);

                // The handler exists only after executeAsync has run; before that the parsed
                // article is dropped without any callback.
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
        parcelable.setArticleId(articleId);

        return parcelable;

    }

}
