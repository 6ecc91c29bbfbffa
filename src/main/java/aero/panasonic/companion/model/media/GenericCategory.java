/*
 * Mutable category model filled through setters during metadata parsing and then read through the
 * MediaCategory interface; its media list is set once the category's media are loaded. The four
 * list fields start empty, and the other fields start null or false. Getters and setters hand out
 * and store the list objects themselves, so changes made through a returned list show up in the
 * category.
 */
package aero.panasonic.companion.model.media;

import aero.panasonic.companion.analytics.AnalyticsVisitable;
import aero.panasonic.companion.analytics.AnalyticsVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A media category as parsed from the metadata; the media list is filled in when it is loaded.
 */
public class GenericCategory implements MediaCategory, AnalyticsVisitable {

    private String id;
    private String title;
    private String parentId;
    private List<Image> images = new ArrayList<>();
    private List<String> childMediaUris = new ArrayList<>();
    private List<String> subcategoryIds = new ArrayList<>();
    private String zoneName;
    private String dividerAdZoneName;
    private String contentType;
    /**
     * Both hide flags default to false, so a category shows in both modes unless a setter turns
     * one on.
     */
    private boolean hideGroundMode;
    private boolean hideAirMode;
    private String rootType;
    /**
     * Starts empty, so a category whose media were never set reports no media rather than null;
     * setMedia can still store null here.
     */
    private List<Media> media = new ArrayList<>();

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public List<Image> getImages() {
        return images;
    }

    /**
     * Stores the given list itself, so a null argument makes getImages return null.
     */
    public void setImages(List<Image> images) {
        this.images = images;
    }

    @Override
    public List<String> getChildMediaUris() {
        return childMediaUris;
    }

    public void setChildMediaUris(List<String> childMediaUris) {
        this.childMediaUris = childMediaUris;
    }

    @Override
    public List<String> getSubcategoryIds() {
        return subcategoryIds;
    }

    public void setSubcategoryIds(List<String> subcategoryIds) {
        this.subcategoryIds = subcategoryIds;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    @Override
    public String getDividerAdZoneName() {
        return dividerAdZoneName;
    }

    public void setDividerAdZoneName(String dividerAdZoneName) {
        this.dividerAdZoneName = dividerAdZoneName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public boolean hideGroundMode() {
        return hideGroundMode;
    }

    public void setHideGroundMode(boolean hideGroundMode) {
        this.hideGroundMode = hideGroundMode;
    }

    @Override
    public boolean hideAirMode() {
        return hideAirMode;
    }

    public void setHideAirMode(boolean hideAirMode) {
        this.hideAirMode = hideAirMode;
    }

    public String getRootType() {
        return rootType;
    }

    public void setRootType(String rootType) {
        this.rootType = rootType;
    }

    @Override
    public List<Media> getMedia() {
        return media;
    }

    /**
     * Replaces the list rather than copying into it, so the caller's list becomes the category's
     * own.
     */
    @Override
    public void setMedia(List<Media> media) {
        this.media = media;
    }

    /**
     * Returns whatever string the analytics visitor builds for a category.
     */
    @Override
    public String accept(AnalyticsVisitor visitor) {
        return visitor.visit(this);
    }
}
