/*
 * Holds the filters shared by the media recommendation request attributes: paired seat,
 * categories, blacklisted media URIs, a maximum rating and the response fields. The subclasses add
 * their own limits and extra fields and implement toJson. MediaEnsembleRequest reads these values
 * through the getters when it builds its parcelable. The lists start empty, maxRating starts at -1
 * and responseFields starts as null.
 */
package aero.panasonic.inflight.services.recommendation.v1.requestattributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public abstract class MediaAttr {
    public String pairedSeatNumber = "";
    /**
     * -1 means no rating cap. MediaEnsembleRequest sends only values of 0 or more.
     */
    private int maxRating = -1;
    /**
     * Null until set. MediaEnsembleRequest sends it only when it is non-null and non-empty.
     */
    private Set<String> responseFields;
    /**
     * The setters store the caller's list reference and the getters return it, so changes to that
     * list show up in the request.
     */
    public List<String> blackListedMediaUris = new ArrayList<>();
    public List<String> categories = new ArrayList<>();

    public String getPairedSeatNumber() {
        return pairedSeatNumber;
    }

    public void setPairedSeatNumber(String pairedSeatNumber) {
        this.pairedSeatNumber = pairedSeatNumber;
    }

    public List<String> getBlackListedMediaUris() {
        return blackListedMediaUris;
    }

    public void setBlackListedMediaUris(List<String> blackListedMediaUris) {
        this.blackListedMediaUris = blackListedMediaUris;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public int getMaxRating() {
        return maxRating;
    }

    public void setMaxRating(int maxRating) {
        this.maxRating = maxRating;
    }

    public Set<String> getResponseFields() {
        return responseFields;
    }

    public void setResponseFields(Set<String> responseFields) {
        this.responseFields = responseFields;
    }

    public abstract JSONObject toJson();

}
