/*
 * Wraps a list of media items for one category. categoryId is never assigned here, so
 * getCategoryId returns null. The total item count is reported as a fixed 0.
 */
package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

public class CategoryMediaItemsResponse {

    private List<MediaItem> mediaItems;
    private String categoryId;

    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getTotalItemCount() {
        // Returns 0 whatever the size of mediaItems.
        return 0;
    }

    public String toString() {
        return "MediaItems: " + mediaItems + ", Category id: " + categoryId + ", total items: 0";
    }

    public CategoryMediaItemsResponse(List<MediaItem> mediaItems) {
        try {
            this.mediaItems = mediaItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
