/*
 * Holds one recommended media item parsed from a JSON object: its URI, title, mid, score and a
 * nested breakdown object. The constructor reads each key only when it is present, so an absent
 * key leaves its field null. RecommendationType builds one of these for each element of a
 * recommendation array. The setters can overwrite any field afterwards.
 */
package aero.panasonic.inflight.services.recommendation.v1.model;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaRecommendation {

    /**
     * Each stays null when its key is missing from the JSON.
     */
    private String mediaUri, title, mid;
    /**
     * Boxed, so a missing "score" key gives null rather than 0.0.
     */
    private Double score;
    //Hold breakdown json
    private JSONObject breakdown;

    public MediaRecommendation(JSONObject object) {

        // A null object yields an instance whose fields are all null.
        if (object != null) {
            try {

                if (object.has("media_uri"))
                    mediaUri = object.getString("media_uri");

                if (object.has("title"))
                    title = object.getString("title");

                if (object.has("score")) {
                    score = object.getDouble("score");
                }

                if (object.has("mid"))
                    mid = object.getString("mid");

                // The value is read as a string and parsed again, so the key can hold either a
                // nested object or a string of JSON text.
                if (object.has("breakdown"))
                    breakdown =
                            new JSONObject(object.getString("breakdown"));
            } catch (JSONException ex) {
                // A parse error stops at the failing key. Fields read before it keep their values,
                // and later fields stay null. The error is logged, not thrown.
                Log.exception(ex);
            }
        }
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public JSONObject getBreakdown() {
        return breakdown;
    }

    public void setBreakdown(JSONObject breakdown) {
        this.breakdown = breakdown;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public String toString() {
        return new StringBuilder(MediaRecommendation.class.getSimpleName())
                .append(" : ")
                .append(", MediaUri : ")
                .append(this.mediaUri)
                .append(", title : ")
                .append(this.title)
                .append(", score: ")
                .append(this.score)
                .append(", breakdown : ")
                .append(this.breakdown)
                .toString();
    }
}
