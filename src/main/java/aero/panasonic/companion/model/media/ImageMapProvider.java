/*
 * Holds seven size tables, each mapping a size key to a width and height pair, and hands out the
 * poster or synopsis table for an ImageType. VIDEO is also the default branch. CATEGORY has no
 * synopsis table of its own, so both lookups give it the category poster table.
 */
package aero.panasonic.companion.model.media;

import java.util.Map;

/**
 * The pixel sizes behind the "size_N" keys of the metadata images, per image type: poster
 * (images) and synopsis (thumbnail) tables for video, audio and TV, one table for categories.
 */
public class ImageMapProvider {

    private final Map<String, int[]> videoPosterSizes;
    private final Map<String, int[]> videoSynopsisSizes;
    private final Map<String, int[]> audioPosterSizes;
    private final Map<String, int[]> audioSynopsisSizes;
    private final Map<String, int[]> categoryPosterSizes;
    private final Map<String, int[]> tvPosterSizes;
    private final Map<String, int[]> tvSynopsisSizes;

    /**
     * Keeps references to the given maps, so later changes to those maps show through here.
     */
    public ImageMapProvider(Map<String, int[]> videoPosterSizes, Map<String, int[]> videoSynopsisSizes,
                            Map<String, int[]> audioPosterSizes, Map<String, int[]> audioSynopsisSizes,
                            Map<String, int[]> categoryPosterSizes, Map<String, int[]> tvPosterSizes,
                            Map<String, int[]> tvSynopsisSizes) {
        this.videoPosterSizes = videoPosterSizes;
        this.videoSynopsisSizes = videoSynopsisSizes;
        this.audioPosterSizes = audioPosterSizes;
        this.audioSynopsisSizes = audioSynopsisSizes;
        this.categoryPosterSizes = categoryPosterSizes;
        this.tvPosterSizes = tvPosterSizes;
        this.tvSynopsisSizes = tvSynopsisSizes;
    }

    /**
     * Switching on a null type throws NullPointerException before any branch runs.
     */
    public Map<String, int[]> getPosterSizes(ImageType type) {
        switch (type) {
            case AUDIO:
                return audioPosterSizes;
            case TV:
                return tvPosterSizes;
            case CATEGORY:
                return categoryPosterSizes;
            case VIDEO:
            default:
                return videoPosterSizes;
        }
    }

    public Map<String, int[]> getSynopsisSizes(ImageType type) {
        switch (type) {
            case AUDIO:
                return audioSynopsisSizes;
            case TV:
                return tvSynopsisSizes;
            case CATEGORY:
                // Category images use one table for both kinds, so a category's synopsis URLs are
                // sized by the poster table.
                return categoryPosterSizes;
            case VIDEO:
            default:
                return videoSynopsisSizes;
        }
    }
}
