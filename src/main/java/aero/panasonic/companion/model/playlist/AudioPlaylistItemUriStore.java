package aero.panasonic.companion.model.playlist;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Persists the playlist order as a URI set and each URI's parent URI as a map.
 */
public interface AudioPlaylistItemUriStore {

    Set<String> getAudioPlaylistUris();

    void setAudioPlaylistUris(Set<String> value);

    Map<String, String> getAudioPlaylistUrisMap();

    void setAudioPlaylistUrisMap(Map<String, String> value);

    void removeUri(String uri);

    void removeAllUri(List<PlaylistItem> value);
}
