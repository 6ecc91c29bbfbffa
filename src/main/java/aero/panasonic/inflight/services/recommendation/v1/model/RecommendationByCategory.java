/*
 * Pairs a category id with the recommendation lists that one JSON object holds for it. The
 * constructor checks the keys "similar", "recommended", "trending" and "popular" in that fixed
 * order. For each key that is present, it adds a RecommendationType, which pulls its own array out
 * of the same object. The list keeps this order whatever the JSON's order is. For example,
 * {"popular":[…],"similar":[…]} gives [similar, popular].
 */
package aero.panasonic.inflight.services.recommendation.v1.model;

import aero.panasonic.inflight.services.recommendation.v1.Recommendation;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecommendationByCategory {

    private String categoryId;

    /**
     * Built empty in the constructor and holds one entry for each key found. It is empty when the
     * object is null or has none of the four keys.
     */
    private List<RecommendationType> recommendationTypes;

    public RecommendationByCategory(String categoryId, JSONObject object) {
        // categoryId and the empty list are assigned before any parsing. If an exception is caught
        // and logged later, the id and any types already added remain.
        try {
            this.categoryId = categoryId;
            this.recommendationTypes = new ArrayList<RecommendationType>();
            // For a null object, only the id is set and the list stays empty.
            if (object != null) {
                if (object.has("similar")) {
                    // The whole object is passed. RecommendationType reads only the key that
                    // matches the type it is given.
                    RecommendationType recommendationType_similar =
                            new RecommendationType(Recommendation.MediaRecommendationType.TYPE_SIMILAR_MEDIA, object);
                    recommendationTypes.add(recommendationType_similar);
                }
                if (object.has("recommended")) {
                    RecommendationType recommendationType_recommended =
                            new RecommendationType(Recommendation.MediaRecommendationType.TYPE_RECOMMENDED_MEDIA, object);
                    recommendationTypes.add(recommendationType_recommended);
                }
                // RecommendationType catches its own JSONException, so a bad "trending" array
                // still adds an entry, holding an empty or partial item list.
                if (object.has("trending")) {
                    RecommendationType recommendationType_trending =
                            new RecommendationType(Recommendation.MediaRecommendationType.TYPE_TRENDING_MEDIA, object);
                    recommendationTypes.add(recommendationType_trending);
                }

                if (object.has("popular")) {
                    RecommendationType recommendationType_popular =
                            new RecommendationType(Recommendation.MediaRecommendationType.TYPE_POPULAR_MEDIA, object);
                    recommendationTypes.add(recommendationType_popular);
                }
            }
        } catch (Exception ex) {
            Log.exception(ex);
        }

    }


    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<RecommendationType> getRecommendationType() {
        return recommendationTypes;
    }

    public void setRecommendationType(List<RecommendationType> recommendationTypes) {
        this.recommendationTypes = recommendationTypes;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public String toString() {
        return new StringBuilder(RecommendationByCategory.class.getSimpleName())
                .append(" : ")
                .append(", CategoryId: ")
                .append(this.categoryId)
                .append(", RecommendationType: ")
                .append(this.recommendationTypes)
                .toString();
    }

}
