package aero.panasonic.inflight.services.news;

/**
 * Runnable to be called to send an article response to the listener.
 */
final class ArticleReceivedRunnable implements Runnable {

    private NewsV1.ArticleRequestListener listener;
    private ArticleV1 article;

    /**
     * Instantiates a new Article received runnable.
     *
     * @param listener the listener
     * @param article  the article to send to the listener
     */
    public ArticleReceivedRunnable(NewsV1.ArticleRequestListener listener, ArticleV1 article) {

        this.listener = listener;
        this.article = article;

    }

    @Override
    public final void run() {

        // Safe from a null listener only because handleResponse checks it before building this
        // runnable.
        listener.onArticleReceived(article);

    }

}
