/*
 * Attribute for a plain media recommendation request. It holds MediaAttr's shared filters plus one
 * recommended-item limit and strings for history, playlist and preference overrides. The string
 * fields start as null and the limit starts at 0, since none of them has an initialiser. The
 * overridden getters and setters delegate to MediaAttr unchanged.
 */
package aero.panasonic.inflight.services.recommendation.v1.requestattributes;

import java.util.List;

import org.json.JSONObject;

public class MediaRecommendationRequestAttribute extends MediaAttr {
    private String addToHistory;
    private String addToPlaylist;
    private String removeFromPlaylist;
    private String overridePrefs;
    /**
     * Defaults to 0. The similar attribute's limit, by contrast, starts at -1.
     */
    private int recommendedResponseLimit;


    /**
     * This override and the other overrides below call MediaAttr without changing its behaviour.
     */
    @Override
    public String getPairedSeatNumber() {
        return super.getPairedSeatNumber();
    }

    @Override
    public void setPairedSeatNumber(String pairedSeatNumber) {
        super.setPairedSeatNumber(pairedSeatNumber);
    }

    public String getAddToHistory() {
        return addToHistory;
    }

    public void setAddToHistory(String addToHistory) {
        this.addToHistory = addToHistory;
    }

    public String getAddToPlaylist() {
        return addToPlaylist;
    }

    public void setAddToPlaylist(String addToPlaylist) {
        this.addToPlaylist = addToPlaylist;
    }

    public String getRemoveFromPlaylist() {
        return removeFromPlaylist;
    }

    public void setRemoveFromPlaylist(String removeFromPlaylist) {
        this.removeFromPlaylist = removeFromPlaylist;
    }

    public String getOverridePrefs() {
        return overridePrefs;
    }

    public void setOverridePrefs(String overridePrefs) {
        this.overridePrefs = overridePrefs;
    }


    public int getRecommendedMediaResponseLimit() {
        return recommendedResponseLimit;
    }

    /**
     * Stores any int as given, including zero or negatives, with no range check.
     */
    public void setRecommendedMediaResponseLimit(int limit) {
        this.recommendedResponseLimit = limit;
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

    public JSONObject toJson() {
        return new JSONObject();
    }
}
