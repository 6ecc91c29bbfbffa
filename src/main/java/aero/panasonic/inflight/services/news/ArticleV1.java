package aero.panasonic.inflight.services.news;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class describes an article's content and exposes a set of properties which this provides.
 * 
 */
public final class ArticleV1 {
    //
    // Constructor
    //

    private ArticleV1() {
    }

    /**
     * This method creates an {@link aero.panasonic.inflight.services.news.ArticleV1 object}
     * from the given JSON object.
     * 
     * @return A new {@link aero.panasonic.inflight.services.news.ArticleV1 object} created from a
     *         given set of JSON items.
     */
    public static ArticleV1 fromJson(JSONObject jsonObject) throws JSONException {
        // The text fields default to an empty string when their keys are missing. The declared
        // JSONException comes from getJSONObject below, which throws when an "images" element is
        // not a JSON object.
        ArticleV1 article = new ArticleV1();

        // Parse properties
        article.headline = jsonObject.optString("headline");
        article.synopsis = jsonObject.optString("synopsis");
        article.body = jsonObject.optString("body");
        article.id = jsonObject.optString("id");
        article.byline = jsonObject.optString("byline");
        article.timestamp = jsonObject.optString("timestamp");

        // Parse the list of lead images
        JSONArray imageArray = jsonObject.optJSONArray("images");
        // optJSONArray gives null when the key is absent or is not an array; that leaves an
        // empty list, as does an empty array, not null.
        List<Image> images = new ArrayList<Image>();
        for (int index = 0; imageArray != null && index < imageArray.length(); index++) {
            // Images keep the order of the JSON array.
            images.add(Image.fromJson(imageArray.getJSONObject(index)));
        }
        article.images = images;

        jsonObject.optString("feed_type");
        jsonObject.optString("source_url");

        return article;
    }

    //
    // Properties
    //

    private String body;

    private String byline;

    private String headline;

    private String id;

    private List<Image> images;

    private String synopsis;

    private String timestamp;

    //
    // Methods
    //

    /**
     * Returns the article's body.
     * 
     * @return The article's body.
     */
    public final String getBody() {
        return body;
    }

    /**
     * This provides an attribution to one or multiple authors for writing and/or publishing the given
     * article.
     * 
     * @return The article's byline.
     */
    public final String getByline() {
        return byline;
    }

    /**
     * This gives a human-readable title for this news article.
     * 
     * @return The articles' title.
     */
    public final String getHeadline() {
        return headline;
    }

    /**
     * This gives a unique identifier for this news article.
     * 
     * @return This articles' ID.
     */
    public final String getId() {
        return id;
    }

    /**
     * Returns the list of images which are related to the given article.
     * 
     * @return A list of lead images and a caption for each of those images.
     */
    public final List<Image> getImages() {
        // This is the same list instance that fromJson built, so a change made through it is seen
        // by every later caller.
        return images;
    }

    /**
     * This gives a summary of the given article's contents.
     * 
     * @return The article's synopsis.
     */
    public final String getSynopsis() {
        return synopsis;
    }

    /**
     * This returns the timestamp of the news article.
     * 
     * @return The articles' timestamp.
     */
    public final String getTimestamp() {
        return timestamp;
    }

    /**
     * This holds an image and a caption for it.
     * The images in this class are used as lead images for news articles.
     * 
     */
    public static class Image {
        /**
         * This creates an {@link aero.panasonic.inflight.services.news.ArticleV1.Image object}
         * from the given JSON object.
         * 
         * @return A new {@link aero.panasonic.inflight.services.news.ArticleV1.Image object}.
         */
        public static Image fromJson(JSONObject jsonObject) {
            Image image = new Image();
            // A missing caption or url becomes an empty string.
            image.caption = jsonObject.optString("caption");
            image.url = jsonObject.optString("url");
            return image;
        }

        //
        // Properties
        //

        private String caption;

        private String url;

        //
        // Methods
        //

        /**
         * This gives a human-readable caption for lead images in the given
         * {@link aero.panasonic.inflight.services.news.ArticleV1.Image object}.
         * 
         * @return An image's caption.
         */
        public String getCaption() {
            return caption;
        }

        /**
         * This gives the URL of the image.
         * 
         * @return The URL of the {@link aero.panasonic.inflight.services.news.ArticleV1.Image object}.
         */
        public String getUrl() {
            return url;
        }

    }

}
