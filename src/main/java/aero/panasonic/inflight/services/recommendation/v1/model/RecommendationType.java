/*
 * Parses one kind of recommendation list (similar, recommended, popular or trending) from a JSON
 * object into MediaRecommendation items. The constructor switches on the given type and calls the
 * parse method for it. That method records the type, reads the array under the matching key and
 * wraps each element in a MediaRecommendation. The four parse methods differ only in key and type,
 * and parsePopular also logs the array. RecommendationByCategory creates one of these for each key
 * it finds.
 */
package aero.panasonic.inflight.services.recommendation.v1.model;

import aero.panasonic.inflight.services.recommendation.v1.Recommendation;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationType {

    private static final String TAG = RecommendationType.class.getSimpleName();
    /**
     * Assigned inside a parse method, not directly by the constructor. It stays null when the
     * object passed in is null.
     */
    private Recommendation.MediaRecommendationType type;
    /**
     * Initialised here, so getMediaRecommendations returns a list, not null, even when nothing is
     * parsed.
     */
    private List<MediaRecommendation> mediaRecommendations = new ArrayList<MediaRecommendation>();


    public RecommendationType(Recommendation.MediaRecommendationType type, JSONObject object) {
        if (object != null) {
            try {
                // The type must be non-null. Switching on a null enum throws NullPointerException,
                // and only JSONException is caught here.
                switch (type) {
                    case TYPE_SIMILAR_MEDIA:
                        parseSimilar(object);
                        break;
                    case TYPE_RECOMMENDED_MEDIA:
                        parseRecommended(object);
                        break;
                    case TYPE_POPULAR_MEDIA:
                        parsePopular(object);
                        break;
                    case TYPE_TRENDING_MEDIA:
                        parseTrending(object);
                        break;
                }

            } catch (JSONException ex) {
                // Each parse method sets the type before reading the array. A missing key or a bad
                // element therefore leaves the type set, with any items added before the failure
                // kept.
                Log.exception(ex);
            }
        }
    }

    /**
     * The value is fetched with getString and parsed again as an array, so it can be stored either
     * as a JSON array or as a string of array text. A missing "popular" key throws JSONException,
     * which the constructor catches.
     */
    private void parsePopular(JSONObject object) throws JSONException {
        type = Recommendation.MediaRecommendationType.TYPE_POPULAR_MEDIA;
        JSONArray jsonArray = new JSONArray(object.getString("popular"));
        Log.v(TAG, "setPopularMediaRecommendation: " + jsonArray);
        // An empty array skips the loop and leaves the list empty.
        if (jsonArray.length() > 0) {
            for (int j = 0; j < jsonArray.length(); j++) {
                // getJSONObject throws when an element is not an object, which ends the loop at
                // that index. Earlier elements stay in the list.
                MediaRecommendation mediaRecommendation =
                        new MediaRecommendation(jsonArray.getJSONObject(j));
                mediaRecommendations.add(mediaRecommendation);
            }
        }
    }

    /**
     * Works the same way as parsePopular but reads the "trending" key and does not log.
     */
    private void parseTrending(JSONObject object) throws JSONException {
        type = Recommendation.MediaRecommendationType.TYPE_TRENDING_MEDIA;
        JSONArray jsonArray = new JSONArray(object.getString("trending"));
        if (jsonArray.length() > 0) {
            for (int j = 0; j < jsonArray.length(); j++) {
                MediaRecommendation mediaRecommendation =
                        new MediaRecommendation(jsonArray.getJSONObject(j));
                mediaRecommendations.add(mediaRecommendation);
            }
        }
    }

    /**
     * Works the same way as parsePopular but reads the "recommended" key and does not log.
     */
    private void parseRecommended(JSONObject object) throws JSONException {
        type = Recommendation.MediaRecommendationType.TYPE_RECOMMENDED_MEDIA;
        JSONArray jsonArray = new JSONArray(object.getString("recommended"));
        if (jsonArray.length() > 0) {
            for (int j = 0; j < jsonArray.length(); j++) {
                MediaRecommendation mediaRecommendation =
                        new MediaRecommendation(jsonArray.getJSONObject(j));
                mediaRecommendations.add(mediaRecommendation);
            }
        }
    }

    /**
     * Works the same way as parsePopular but reads the "similar" key and does not log.
     */
    private void parseSimilar(JSONObject object) throws JSONException {
        type = Recommendation.MediaRecommendationType.TYPE_SIMILAR_MEDIA;
        JSONArray jsonArray = new JSONArray(object.getString("similar"));
        if (jsonArray.length() > 0) {
            for (int j = 0; j < jsonArray.length(); j++) {
                MediaRecommendation mediaRecommendation =
                        new MediaRecommendation(jsonArray.getJSONObject(j));

                mediaRecommendations.add(mediaRecommendation);
            }
        }
    }


    /**
     * Returns null when the constructor received a null object and setRecommendationType was not
     * called.
     */
    public Recommendation.MediaRecommendationType getRecommendationType(){
        return type;
    }

    public void setRecommendationType(Recommendation.MediaRecommendationType type) {
        this.type = type;
    }

    public List<MediaRecommendation> getMediaRecommendations(){
        return mediaRecommendations;
    }

    /**
     * Replaces the list reference itself; the new list is stored and later changes to it are seen
     * here.
     */
    public void setMediaRecommendation(List<MediaRecommendation> mediaRecommendation) {
        this.mediaRecommendations = mediaRecommendation;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public String toString() {
        return new StringBuilder(RecommendationType.class.getSimpleName())
                .append(" : ")
                .append(", type: ")
                .append(this.type.name())
                .append(", MediaRecommendation : ")
                .append(this.mediaRecommendations)
                .toString();
    }

}
