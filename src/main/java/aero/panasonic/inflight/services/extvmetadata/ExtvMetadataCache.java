package aero.panasonic.inflight.services.extvmetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide cache of the available stations, kept from the last available stations answer.
 * It knows, per station and image type, the image sizes the server offers: each size
 * ("WIDTHxHEIGHT") maps to the selector that names that image on the server.
 */
final class ExtvMetadataCache {

    private static ExtvMetadataCache instance;

    private final Map<Integer, ExtvMetadataV1.StationInfo> stations = new HashMap<Integer, ExtvMetadataV1.StationInfo>();

    private ExtvMetadataCache() {
    }

    public static synchronized ExtvMetadataCache getInstance() {
        if (instance == null) {
            instance = new ExtvMetadataCache();
        }
        return instance;
    }

    public synchronized void putStations(List<ExtvMetadataV1.StationInfo> stationInfos) {
        stations.clear();
        for (ExtvMetadataV1.StationInfo info : stationInfos) {
            stations.put(info.getStationId(), info);
        }
    }

    private Map<String, String> selectors(int stationId, ExtvImageType type) {
        ExtvMetadataV1.StationInfo info = stations.get(stationId);
        if (info == null) {
            return null;
        }
        return type == ExtvImageType.POSTER_IMAGE ? info.getPosterSizeSelectorMap() : info.getSynopsisSizeSelectorMap();
    }

    /**
     * Whether the station offers the image in any size.
     */
    public synchronized boolean hasImage(int stationId, ExtvImageType type) {
        Map<String, String> map = selectors(stationId, type);
        return map != null && !map.isEmpty();
    }

    /**
     * The selector of the image in the given size, null when that size is not offered.
     */
    public synchronized String getImage(int stationId, ExtvImageType type, ImageDimension dimension) {
        Map<String, String> map = selectors(stationId, type);
        if (map == null || dimension == null) {
            return null;
        }
        return map.get(dimension.getWidth() + "x" + dimension.getHeight());
    }

    public synchronized void clear() {
        stations.clear();
    }
}
