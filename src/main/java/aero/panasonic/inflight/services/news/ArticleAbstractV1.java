package aero.panasonic.inflight.services.news;

import org.json.JSONObject;

/**
 * This class contains a smaller subset of properties of an {@link aero.panasonic.inflight.services.news.ArticleV1}
 * object. These include its headline, lead image URL, synopsis and timestamp.
 * This also includes the article's ID.
 */
public final class ArticleAbstractV1 {
    //
    // Constructor
    //

    private ArticleAbstractV1() {
    }

    /**
     * Every field is read with optString, so a missing key gives an empty string rather than null,
     * and a non-string value is stored as its string form. No key is required, but jsonObject must
     * not be null.
     */
    public static ArticleAbstractV1 fromJson(JSONObject jsonObject) {
        ArticleAbstractV1 abstractItem = new ArticleAbstractV1();

        abstractItem.id = jsonObject.optString("id");
        abstractItem.headline = jsonObject.optString("headline");
        abstractItem.imageUrl = jsonObject.optString("image_url");
        abstractItem.synopsis = jsonObject.optString("synopsis");
        // The timestamp is kept as the raw JSON string and is not parsed.
        abstractItem.timestamp = jsonObject.optString("timestamp");
        abstractItem.url = jsonObject.optString("url");
        abstractItem.sourceUrl = jsonObject.optString("source_url");

        return abstractItem;
    }

    //
    // Properties
    //

    /**
     * The ID of {@link aero.panasonic.inflight.services.news.ArticleV1 objects}.
     */
    private String id;

    /**
     * The headline of news articles.
     */
    private String headline;

    /**
     * The URL to the lead image of news articles.
     */
    private String imageUrl;

    /**
     * The synopsis of {@link aero.panasonic.inflight.services.news.ArticleV1 objects}.
     */
    private String synopsis;

    /**
     * The timestamp of news articles.
     */
    private String timestamp;

    /**
     * Read from the "url" key; empty when the key is absent.
     */
    private String url;

    /**
     * Read from the "source_url" key; empty when the key is absent.
     */
    private String sourceUrl;

    //
    // Methods
    //

    /**
     * Returns the ID of {@link aero.panasonic.inflight.services.news.ArticleV1 objects}.
     * 
     * @return The ID of {@link aero.panasonic.inflight.services.news.ArticleV1 objects}.
     */
    public final String getId() {
        // Getters return the stored strings, which are never null once fromJson has run.
        return id;
    }

    /**
     * Returns the headline of news articles.
     * 
     * @return The headline of news articles.
     */
    public final String getHeadline() {
        return headline;
    }

    /**
     * Returns the URL to the lead image.
     * 
     * @return The lead image URL.
     */
    public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the synopsis of {@link aero.panasonic.inflight.services.news.ArticleV1 objects}.
     * 
     * @return The synopsis of {@link aero.panasonic.inflight.services.news.ArticleV1 objects}.
     */
    public final String getSynopsis() {
        return synopsis;
    }

    /**
     * Returns the timestamp of the article.
     * 
     * @return The timestamp.
     */
    public final String getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the article's URL.
     * 
     * @return The URL.
     */
    public final String getUrl() {
        return url;
    }

    /**
     * Returns the article's source URL.
     * 
     * @return The source URL.
     */
    public final String getSourceUrl() {
        return sourceUrl;
    }
}
