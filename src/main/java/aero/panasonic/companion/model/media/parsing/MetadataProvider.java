/*
 * Defines how raw category and media metadata is fetched as Jackson JsonNode trees. Lookups can be
 * by root id, category id, parent category id, one or several media URIs, aggregate media URI or
 * search text. Every method may throw IOException or MetadataV1.MetadataException.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;
import aero.panasonic.inflight.services.metadata.MetadataV1;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public interface MetadataProvider {

    JsonNode getRootCategory(String rootId) throws IOException, MetadataV1.MetadataException;

    JsonNode getCategoryFromCategoryId(String categoryId) throws IOException, MetadataV1.MetadataException;

    JsonNode getCategoriesFromRootCategory(String rootId) throws IOException, MetadataV1.MetadataException;

    JsonNode getMediaFromRootCategory(String rootId) throws IOException, MetadataV1.MetadataException;

    JsonNode getMediaMetadataByMediaUri(String mediaUri) throws IOException, MetadataV1.MetadataException;

    JsonNode getCategoriesByParentCategoryId(String categoryId) throws IOException, MetadataV1.MetadataException;

    /**
     * The only lookup that may also throw JSONException.
     */
    JsonNode getMediaMetadataByMediaUris(List<String> mediaUris) throws IOException, MetadataV1.MetadataException, JSONException;

    /**
     * The only lookup taking CategoryMediaRequestAttrs alongside the category id;
     * getCategoryMediaByCategoryId has no attributes parameter.
     */
    JsonNode getCategoryMediaByCategoryIds(String categoryId, CategoryMediaRequestAttrs requestAttrs) throws IOException, MetadataV1.MetadataException;

    JsonNode getCategoryMediaByCategoryId(String categoryId) throws IOException, MetadataV1.MetadataException;

    JsonNode getChildMediaByAggregateMediaUri(String aggregateMediaUri) throws IOException, MetadataV1.MetadataException;

    JsonNode searchMediaByText(String searchText) throws IOException, MetadataV1.MetadataException;
}
