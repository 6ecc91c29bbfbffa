/*
 * Attribute for a trending-media request. It holds MediaAttr's shared filters plus a limit on the
 * number of trending items. The overridden seat, blacklist and category accessors delegate to
 * MediaAttr unchanged.
 */
package aero.panasonic.inflight.services.recommendation.v1.requestattributes;

import java.util.List;

import org.json.JSONObject;

public class MediaTrendingRequestAttribute extends MediaAttr {
    /**
     * Defaults to 0, having no initialiser, unlike the similar attribute's -1.
     */
    private int trendingItemLimit;

    /**
     * This override and the five after it add nothing to MediaAttr's behaviour.
     */
    @Override
    public String getPairedSeatNumber() {
        return super.getPairedSeatNumber();
    }

    @Override
    public void setPairedSeatNumber(String pairedSeatNumber) {
        super.setPairedSeatNumber(pairedSeatNumber);
    }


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

    public int getTrendingMediaItemLimit() {
        return trendingItemLimit;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setTrendingMediaItemLimit(int trendingItemLimit) {
        this.trendingItemLimit = trendingItemLimit;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }
}
