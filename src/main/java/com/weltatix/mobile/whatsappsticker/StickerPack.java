/*
 * Holds one pack's metadata in final fields plus a sticker list that is replaced as a whole. Both
 * the provider and the loader build it field by field, then attach the stickers with setStickers.
 */
package com.weltatix.mobile.whatsappsticker;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack as listed in the assets' contents.json; its identifier is also the name of the
 * asset folder holding its images.
 */
public class StickerPack {
    private final String identifier;
    private final String name;
    private final String publisher;
    private final String trayImageFile;
    private final String imageDataVersion;
    private final boolean avoidCache;
    /**
     * Starts as an empty list, so getStickers does not return null before setStickers is called.
     */
    private List<Sticker> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name, String publisher, String trayImageFile,
                       String imageDataVersion, boolean avoidCache) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.imageDataVersion = imageDataVersion;
        this.avoidCache = avoidCache;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTrayImageFile() {
        return trayImageFile;
    }

    public String getImageDataVersion() {
        return imageDataVersion;
    }

    public boolean isAvoidCache() {
        return avoidCache;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getStickers.
     */
    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }
}
