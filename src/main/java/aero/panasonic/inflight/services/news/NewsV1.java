package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;

import java.util.List;

/**
 * Live Text News service: the providers, each provider's categories with their article
 * abstracts, and single articles. Requests are fulfilled by {@link NewsController}; results come
 * back on the looper of the calling thread (the main looper when it has none).
 */
public class NewsV1 {

    /**
     * The SDK Version for the Live Text News Service.
     */
    public static final String SDK_VERSION = BuildConfig.VERSION_NAME;

    /**
     * Errors reported to {@link Listener#onLiveTextNewsError(Error)}.
     */
    public enum Error {
        LIVE_TEXT_NEWS_ERROR_SERVICE_NOT_FOUND,
        LIVE_TEXT_NEWS_ERROR_CONNECTION_ERROR,
        LIVE_TEXT_NEWS_ERROR_BAD_REQUEST,
        LIVE_TEXT_NEWS_ERROR_BAD_RESPONSE,
        LIVE_TEXT_NEWS_ERROR_INTERNAL_ERROR,
        LIVE_TEXT_NEWS_ERROR_UNKNOWN
    }

    /**
     * Base of every request listener.
     */
    public interface Listener {
        void onLiveTextNewsError(Error error);
    }

    public interface ProviderRequestListener extends Listener {
        void onProviderReceived(List<ProviderV1> providers);
    }

    public interface CategoriesRequestListener extends Listener {
        void onCategoriesReceived(List<CategoryV1> categories);
    }

    public interface ArticleRequestListener extends Listener {
        void onArticleReceived(ArticleV1 article);
    }

    /**
     * Called when the news content changed on the server, so cached lists should be fetched again.
     */
    public interface LiveTextNewsUpdateListener {
        void onLiveTextNewsUpdated();
    }

    private NewsController controller;

    private NewsV1(Context context) {
        controller = new NewsController(context);
    }

    /**
     * Live Text News service must be initialized before use.
     *
     * @param context             context used to create the service
     * @param initServiceListener notified once the service is ready
     * @param inFlight            used for the compatibility check, a new one when null
     */
    public static void initService(Context context, IInFlightCallback initServiceListener, InFlight inFlight) {
        String serviceName = InFlightServices.LIVE_TEXT_NEWS_V1_SERVICE.getServiceName();
        InFlight supportingLibrary = inFlight != null ? inFlight : new InFlight();
        if (!supportingLibrary.checkCompatibility(context, serviceName, SDK_VERSION, initServiceListener)) {
            return;
        }
        NewsV1 newsService = new NewsV1(context.getApplicationContext());
        if (initServiceListener != null) {
            initServiceListener.onInitServiceComplete(newsService, serviceName);
        }
    }

    /**
     * Requests the list of news providers.
     */
    public void getProvider(ProviderRequestListener listener) {
        ProviderRequest request = new ProviderRequest(controller, listener);
        request.executeAsync();
    }

    /**
     * Requests the categories, with their article abstracts, of one provider.
     */
    public void getCategoryByProviderId(String providerId, CategoriesRequestListener listener) {
        CategoriesRequest request = new CategoriesRequest(controller, listener);
        request.providerId = providerId;
        request.executeAsync();
    }

    /**
     * Requests one article.
     */
    public void getArticleById(String articleId, ArticleRequestListener listener) {
        ArticleRequest request = new ArticleRequest(controller, listener);
        request.articleId = articleId;
        request.executeAsync();
    }

    /**
     * Sets the listener told when the news content is updated.
     */
    public void setLiveTextNewsUpdateListener(LiveTextNewsUpdateListener listener) {
        controller.setListener(listener);
    }
}
