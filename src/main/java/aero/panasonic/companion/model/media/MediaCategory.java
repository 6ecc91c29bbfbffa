package aero.panasonic.companion.model.media;

import java.util.List;

/**
 * A category of the media metadata: its id and title, the URIs of its media, the ids of its
 * subcategories and the flags that hide it in air or ground mode.
 */
public interface MediaCategory extends ImageSource {

    String getId();

    String getTitle();

    String getParentId();

    List<String> getChildMediaUris();

    List<String> getSubcategoryIds();

    String getDividerAdZoneName();

    List<Media> getMedia();

    void setMedia(List<Media> media);

    boolean hideAirMode();

    boolean hideGroundMode();
}
