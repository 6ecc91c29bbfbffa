/*
 * Attribute for a similar-media request. It holds MediaAttr's shared filters plus a limit on the
 * number of similar items returned. The overridden blacklist and category accessors delegate to
 * MediaAttr unchanged.
 */
package aero.panasonic.inflight.services.recommendation.v1.requestattributes;

import java.util.List;

import org.json.JSONObject;

public class MediaSimilarRequestAttribute extends MediaAttr {
    /**
     * Starts at -1, not 0, and keeps that value until setSimilarMediaResponseLimit is called.
     */
    private int similarResponseLimit = -1;

    @Override
    public List<String> getBlackListedMediaUris() {
        return super.getBlackListedMediaUris();
    }

    @Override
    public void setBlackListedMediaUris(List<String> blackListedMediaUris) {
        super.setBlackListedMediaUris(blackListedMediaUris);
    }

    @Override
    public List<String> getCategories() {
        return super.getCategories();
    }

    @Override
    public void setCategories(List<String> categories) {
        super.setCategories(categories);
    }

    public int getSimilarMediaResponseLimit() {
        return similarResponseLimit;
    }

    /**
     * Limits the number of items in a response.
     *
     * @param similarResponseLimit an int specifying the max number of items.
     */
    public void setSimilarMediaResponseLimit(int similarResponseLimit) {
        // Stores the value as given, with no range check, so zero and negative values are kept.
        this.similarResponseLimit = similarResponseLimit;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }
}
