/*
 * Chooses one image URL from an image set for a requested width and height. Both overloads end in
 * the list version. It returns null for a null or empty set, and the first URL when configuration
 * asks for it or when either size is not positive. Otherwise it scores each image with usable
 * dimensions by aspect ratio, then coverage, then area.
 */
package aero.panasonic.companion.model.media;

import aero.panasonic.companion.configuration.AppConfiguration;

import java.util.List;

/**
 * Picks the image of an image set that best fits a target size: the one with the closest aspect
 * ratio and, among those, the smallest one that still covers the target.
 */
public class ImageHelper {

    private final AppConfiguration appConfiguration;

    public ImageHelper(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public String getTargetImage(int width, int height, ImageSource imageSource) {
        if (imageSource == null) {
            return null;
        }
        return getTargetImage(width, height, imageSource.getImages());
    }

    public String getTargetImage(int width, int height, List<Image> images) {
        if (images == null || images.isEmpty()) {
            return null;
        }
        if (appConfiguration.defaultToFirstImage() || width <= 0 || height <= 0) {
            return images.get(0).getUrl();
        }
        // Example: a 300x200 target has ratio 1.5. Among 600x400, 450x300 and 150x100, all at 1.5,
        // the two that cover the target tie, and the smaller area wins, giving 450x300.
        double targetRatio = (double) width / height;
        Image best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        boolean bestCovers = false;
        long bestArea = 0;
        for (Image image : images) {
            int[] dimen = image.getDimen();
            // Skips images without a URL or without two dimensions, and images with zero height,
            // which would divide by zero below.
            if (image.getUrl() == null || dimen == null || dimen.length < 2 || dimen[1] == 0) {
                continue;
            }
            double ratioDiff = Math.abs((double) dimen[0] / dimen[1] - targetRatio);
            boolean covers = dimen[0] >= width && dimen[1] >= height;
            long area = (long) dimen[0] * dimen[1];
            boolean better;
            // Ratio differences within 0.01 count as a tie; a clearly closer ratio wins whatever
            // its size.
            if (best == null || ratioDiff < bestRatioDiff - 0.01) {
                better = true;
            } else if (Math.abs(ratioDiff - bestRatioDiff) <= 0.01) {
                if (covers != bestCovers) {
                    better = covers;
                } else {
                    // Among covering images the smallest area wins; among images that fall short
                    // the largest area wins.
                    better = covers ? area < bestArea : area > bestArea;
                }
            } else {
                better = false;
            }
            if (better) {
                best = image;
                bestRatioDiff = ratioDiff;
                bestCovers = covers;
                bestArea = area;
            }
        }
        // If no image had usable dimensions, falls back to the first URL, which may be null.
        return best != null ? best.getUrl() : images.get(0).getUrl();
    }
}
