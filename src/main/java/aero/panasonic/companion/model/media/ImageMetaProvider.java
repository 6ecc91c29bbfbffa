/*
 * Builds Image objects from metadata URL maps by looking up each key's size in the
 * ImageMapProvider table for the image type; poster images come first in the result, then synopsis
 * images.
 */
package aero.panasonic.companion.model.media;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the "size_N" → URL maps of the metadata into {@link Image}s with their pixel sizes.
 */
public class ImageMetaProvider {

    private final ImageMapProvider imageMapProvider;

    public ImageMetaProvider(ImageMapProvider imageMapProvider) {
        this.imageMapProvider = imageMapProvider;
    }

    public List<Image> getImages(ImageType type, Map<String, String> posterUrls, Map<String, String> synopsisUrls) {
        List<Image> images = new ArrayList<>();
        addImages(images, posterUrls, imageMapProvider.getPosterSizes(type));
        addImages(images, synopsisUrls, imageMapProvider.getSynopsisSizes(type));
        return images;
    }

    private static void addImages(List<Image> images, Map<String, String> urls, Map<String, int[]> sizes) {
        if (urls == null) {
            return;
        }
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            // Keys with no entry in the size table are dropped, and so is every key when the table
            // is null, so the result may be empty.
            int[] dimen = sizes != null ? sizes.get(entry.getKey()) : null;
            if (dimen != null) {
                images.add(new Image(entry.getValue(), dimen));
            }
        }
    }
}
