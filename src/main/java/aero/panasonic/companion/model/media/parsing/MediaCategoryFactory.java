/*
 * Builds category models from JSON category nodes. Both kinds read the id, localized title, parent
 * id, child media URIs, subcategory ids, ground- and air-mode hide flags and root type. Showcase
 * categories also carry zone-name and zone-index lists split from comma-separated attributes.
 * Generic categories instead carry images, content type and the first entries of the zone path and
 * divider zone path. Attribute paths ending in ".0" refer to the first element of that attribute's
 * array.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Image;
import aero.panasonic.companion.model.media.ImageType;
import aero.panasonic.companion.model.media.ShowcaseCategory;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaCategoryFactory {

    private final Context context;
    private final InflightParsingHelper inflightParsingHelper;

    public MediaCategoryFactory(Context context, InflightParsingHelper inflightParsingHelper) {
        this.context = context;
        this.inflightParsingHelper = inflightParsingHelper;
    }

    public ShowcaseCategory createShowcaseCatagory(JsonNode node) {
        String id = NodeUtils.nodeToString(node.get("id"));
        String title = NodeUtils.nodeToLocalizedString(node.get("title"), context);
        String parentId = NodeUtils.nodeToString(node.get("parent_id"));

        final List<String> childMediaUris = inflightParsingHelper.getMediaUris(node.get("media_uris"));
        List<String> subcategoryIds = NodeUtils.nodeToStringList(node.get("subcategory_ids"));
        boolean hideGroundMode = NodeUtils.nodeToBoolean(node, "attributes.ped_hide_groundmode.0");
        boolean hideAirMode = NodeUtils.nodeToBoolean(node, "attributes.ped_hide_airmode.0");
        String rootType = NodeUtils.nodeToString(node, "attributes.category_root_type.0");

        // Showcase categories get no images; their zone data comes as parallel name and index
        // lists.
        return new ShowcaseCategory(id, title, parentId, childMediaUris, subcategoryIds, getZoneNames(node), getZoneIndexes(node), hideGroundMode, hideAirMode, rootType);
    }

    public GenericCategory createGenericCategory(JsonNode node) {
        String id = NodeUtils.nodeToString(node.get("id"));
        String title = NodeUtils.nodeToLocalizedString(node.get("title"), context);
        String parentId = NodeUtils.nodeToString(node.get("parent_id"));
        final List<String> childMediaUris = inflightParsingHelper.getMediaUris(node.get("media_uris"));
        List<String> subcategoryIds = NodeUtils.nodeToStringList(node.get("subcategory_ids"));
        boolean hideGroundMode = NodeUtils.nodeToBoolean(node, "attributes.ped_hide_groundmode.0");
        boolean hideAirMode = NodeUtils.nodeToBoolean(node, "attributes.ped_hide_airmode.0");
        String rootType = NodeUtils.nodeToString(node, "attributes.category_root_type.0");

        GenericCategory category = new GenericCategory();
        category.setTitle(title);
        category.setId(id);
        category.setParentId(parentId);
        category.setImages(getImages(node));
        category.setChildMediaUris(childMediaUris);
        // Takes the first om_zone_path entry as one unsplit string, whereas showcase categories
        // split it on commas.
        category.setZoneName(getFirstZoneName(node, "om_zone_path"));
        category.setDividerAdZoneName(getFirstZoneName(node, "om_zone_path_divider"));
        category.setSubcategoryIds(subcategoryIds);
        category.setContentType(NodeUtils.nodeToString(node, "attributes.contenttype.0"));
        category.setHideGroundMode(hideGroundMode);
        category.setHideAirMode(hideAirMode);
        category.setRootType(rootType);

        return category;
    }

    public List<Image> getImages(JsonNode node) {
        return inflightParsingHelper.getImages(ImageType.CATEGORY, node);
    }

    /**
     * Returns null for a null node, missing attributes, or an absent or empty zone array.
     */
    private String getFirstZoneName(JsonNode node, String zoneKey) {
        if (node == null)
            return null;
        String zoneName = null;
        JsonNode attributes = node.get("attributes");
        if (attributes != null) {
            JsonNode zonePath = attributes.get(zoneKey);
            if (zonePath != null && zonePath.isArray() && zonePath.size() > 0) {
                zoneName = NodeUtils.nodeToString(zonePath.get(0));
            }
        }
        return zoneName;
    }

    private List<String> getZoneNames(JsonNode node) {
        List<String> zoneNames = new ArrayList<>();
        JsonNode attributes = node.get("attributes");
        if (attributes != null) {
            JsonNode zonePath = attributes.get("om_zone_path");
            if (zonePath != null && zonePath.isArray() && zonePath.size() > 0) {
                // Only the first array entry is used, split on commas without trimming. For
                // example, "top,side" gives ["top", "side"], and spaces after commas stay in the
                // names.
                zoneNames.addAll(Arrays.asList(NodeUtils.nodeToString(zonePath.get(0)).split(",")));
            }
        }
        return zoneNames;
    }

    private List<Integer> getZoneIndexes(JsonNode node) {
        List<Integer> zoneNames = new ArrayList<>();
        JsonNode attributes = node.get("attributes");
        if (attributes != null) {
            JsonNode zonePath = attributes.get("om_zone_path_index");
            if (zonePath != null && zonePath.isArray() && zonePath.size() > 0) {
                // Each comma-separated part must be a plain integer: "0,2" gives [0, 2], but "0,
                // 2" throws NumberFormatException. These indexes are parsed separately from the
                // zone names, so the two lists line up only if the attribute data does.
                List<String> zones = Arrays.asList(NodeUtils.nodeToString(zonePath.get(0)).split(","));
                for (String zone : zones) {
                    zoneNames.add(Integer.parseInt(zone));
                }
            }
        }
        return zoneNames;
    }
}
