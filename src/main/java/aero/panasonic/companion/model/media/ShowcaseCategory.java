package aero.panasonic.companion.model.media;

import aero.panasonic.companion.analytics.AnalyticsVisitor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The showcase (featured) category of a root type. Its zone names, each with the index of the
 * header slot the banner of that zone goes to, come from the om_zone_path attributes.
 */
public class ShowcaseCategory extends GenericCategory {

    private final Map<String, Integer> zoneNamesToIndexMap = new LinkedHashMap<>();

    public ShowcaseCategory(String id, String title, String parentId, List<String> childMediaUris,
                            List<String> subcategoryIds, List<String> zoneNames, List<Integer> zoneIndexes,
                            boolean hideGroundMode, boolean hideAirMode, String rootType) {
        setId(id);
        setTitle(title);
        setParentId(parentId);
        setChildMediaUris(childMediaUris);
        setSubcategoryIds(subcategoryIds);
        setHideGroundMode(hideGroundMode);
        setHideAirMode(hideAirMode);
        setRootType(rootType);
        // Names and indexes pair up by position; a name without an index is left out.
        for (int i = 0; i < zoneNames.size() && i < zoneIndexes.size(); i++) {
            zoneNamesToIndexMap.put(zoneNames.get(i), zoneIndexes.get(i));
        }
        if (!zoneNames.isEmpty()) {
            setZoneName(zoneNames.get(0));
        }
    }

    public Map<String, Integer> getZoneNamesToIndexMap() {
        return Collections.unmodifiableMap(zoneNamesToIndexMap);
    }

    @Override
    public String accept(AnalyticsVisitor visitor) {
        return visitor.visit(this);
    }
}
