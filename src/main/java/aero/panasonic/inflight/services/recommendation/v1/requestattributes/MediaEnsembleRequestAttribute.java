/*
 * Attribute for the ensemble request. It adds recommended and popular response limits, plus
 * history, playlist and preference strings, to the shared filters in MediaAttr.
 * MediaEnsembleRequest reads the categories, seat, blacklist, both limits, max rating and response
 * fields from it. The overridden getters and setters just delegate to MediaAttr.
 */
package aero.panasonic.inflight.services.recommendation.v1.requestattributes;

import java.util.List;

import org.json.JSONObject;

public class MediaEnsembleRequestAttribute extends MediaAttr {

    private String addToHistory;
    private String addToPlaylist;
    private String removeFromPlaylist;
    private String overridePrefs;
    /**
     * Both limits default to 0, having no initialiser. MediaEnsembleRequest passes them to the
     * parcelable unchecked, unlike maxRating, which is sent only when 0 or more.
     */
    private int recommendedResponseLimit;
    private int popularResponseLimit;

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
     * Sets the value that getRecommendedMediaResponseLimit returns and that is sent as the
     * recommended limit.
     */
    public void setRecommendedLimit(int limit) {
        this.recommendedResponseLimit = limit;
    }


    public int getPopularMediaResponseLimit() {
        return popularResponseLimit;
    }

    /**
     * Sets the value that getPopularMediaResponseLimit returns and that is sent as the popular
     * limit.
     */
    public void setPopularLimit(int limit) {
        this.popularResponseLimit = limit;
    }

    /**
     * This override and the five below it call MediaAttr unchanged and store nothing of their own.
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

    public JSONObject toJson() {
        return new JSONObject();
    }
}
