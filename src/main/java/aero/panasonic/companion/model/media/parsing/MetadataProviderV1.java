/*
 * Turns the replies of a metadata service into Jackson JsonNode trees for the app's media model.
 * Each public method asks MetadataTypeManager for the current service, which can block until a
 * network check and service start finish. It then queries that service with the seat class from
 * SeatClassManager and reparses the org.json reply through its string form with the shared
 * ObjectMapper. A missing service or a null reply becomes an IOException, so callers handle both
 * cases as one failure. Some methods also filter or unwrap the reply here, by parent_id, by id, by
 * first element or by a "data" key.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;
import aero.panasonic.inflight.services.metadata.MetadataV1;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetadataProviderV1 implements MetadataProvider {
    /**
     * Source of the service for every call; the service is not kept in this class, so each request
     * runs the manager's network check again.
     */
    private final MetadataTypeManager metadataTypeManager;
    private final ObjectMapper mapper;
    private final SeatClassManager seatClassManager;
    private final AppConfiguration appConfiguration;

    public MetadataProviderV1(ObjectMapper mapper, SeatClassManager seatClassManager, MetadataTypeManager metadataTypeManager,
                              AppConfiguration appConfiguration) {
        this.metadataTypeManager = metadataTypeManager;
        this.mapper = mapper;
        this.seatClassManager = seatClassManager;
        this.appConfiguration = appConfiguration;
    }

    @Override
    public JsonNode getCategoriesByParentCategoryId(String parentId) throws IOException, MetadataV1.MetadataException {
        // Returns null when neither network check succeeds or the service fails to start, which
        // this turns into an IOException.
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        // The service returns every category for the seat class, and the filtering by parent
        // happens below.
        JSONArray categories = metadataService.getCategories(getSeatClass());
        if (categories == null) throw new IOException("Invalid response!");
        // Serializing to a string and reading it back converts the org.json array into a Jackson
        // tree.
        JsonNode categoriesNode = mapper.readTree(categories.toString());
        ArrayNode result = mapper.createArrayNode();
        for (int i = 0; i < categoriesNode.size(); i++) {
            JsonNode category = categoriesNode.get(i);
            // Calling equals on the argument means a null parentId throws NullPointerException.
            if (parentId.equals(NodeUtils.nodeToString(category,"parent_id"))) {
                result.add(category);
            }
        }
        // If no category matches, the result is an empty array rather than an exception, unlike
        // getCategoryFromCategoryId.
        return result;
    }

    @Override
    public JsonNode getCategoryMediaByCategoryId(String categoryId) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        JSONArray categoryMedia = metadataService.getCategoryMediaByCategoryId(categoryId, getSeatClass());
        if (categoryMedia == null) {
            throw new IOException("Invalid response!");
        }
        return mapper.readTree(categoryMedia.toString());
    }

    @Override
    public JsonNode getCategoryMediaByCategoryIds(String categoryId, CategoryMediaRequestAttrs attrs) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        // The advanced API takes a list of ids, so the single id is wrapped in a one-element list.
        List<String> categoryIds = new ArrayList<>();
        categoryIds.add(categoryId);
        if (metadataService == null) throw new IOException("Invalid response!");
        // This API returns a wrapper object instead of a bare array, so the reply is unwrapped
        // below.
        JSONObject categoryMedia = metadataService.getAdvancedMetadata().getCategoryMediaByCategoryIds(categoryIds, getSeatClass(), attrs);
        if (categoryMedia == null) {
            throw new IOException("Invalid response!");
        }
        try {
            // The expected shape is {"data":[{"items":[...]}]}, and only the first entry's items
            // are returned. A missing "data" or "items" key raises a JSONException, which is
            // rethrown as an IOException.
            JSONArray categories = categoryMedia.getJSONArray("data");
            if (categories.length() <= 0) {
                throw new IOException("Invalid response!");
            }
            JSONObject category = (JSONObject) categories.get(0);
            return mapper.readTree(category.get("items").toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IOException("Invalid response!");
        }
    }

    @Override
    public JsonNode getMediaMetadataByMediaUri(String mediaUri) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        JSONObject mediaMetadata = metadataService.getMediaMetadataByMediaUri(mediaUri, getSeatClass());
        if (mediaMetadata == null) {
            throw new IOException("Invalid response!");
        }
        return mapper.readTree(mediaMetadata.toString());
    }

    @Override
    public JsonNode getChildMediaByAggregateMediaUri(String aggregateMediaUri) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        JSONArray childMediaArray = metadataService.getChildMediaByAggregateMediaUri(aggregateMediaUri, getSeatClass());
        if (childMediaArray == null) {
            throw new IOException("Invalid response!");
        }
        return mapper.readTree(childMediaArray.toString());
    }

    @Override
    public JsonNode searchMediaByText(String search) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        // The whole result object is returned as is, without unwrapping.
        JSONObject results = metadataService.searchMediaByText(search, getSeatClass(), null, null, false);
        if (results == null) {
            throw new IOException("Invalid response!");
        }
        return mapper.readTree(results.toString());
    }

    @Override
    public JsonNode getCategoryFromCategoryId(String categoryId) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        JSONArray categoriesArray = metadataService.getCategories(getSeatClass());
        if (categoriesArray == null) throw new IOException("Invalid response!");
        JsonNode categoriesNode = mapper.readTree(categoriesArray.toString());
        // Linear scan over all categories, where the first category whose id matches is returned.
        for (int i = 0; i < categoriesNode.size(); i++) {
            JsonNode category = categoriesNode.get(i);
            if (categoryId.equals(NodeUtils.nodeToString(category, "id"))) {
                return category;
            }
        }
        // An unknown id is reported as an IOException, not as a null return.
        throw new IOException("Invalid response!");
    }

    @Override
    public JsonNode getCategoriesFromRootCategory(String rootCategory) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        JSONArray categories = metadataService.getCategoriesWithRootCategory(getSeatClass(), rootCategory);
        if (categories == null) throw new IOException("Invalid response!");
        return mapper.readTree(categories.toString());
    }

    @Override
    public JsonNode getMediaFromRootCategory(String rootCategory) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response!");
        JSONArray rootCategories = metadataService.getCategoriesWithRootCategory(getSeatClass(), rootCategory);
        if (rootCategories == null) throw new IOException("Invalid response!");
        JsonNode rootCategoriesNode = mapper.readTree(rootCategories.toString());
        // get(0) on an empty ArrayNode returns null, so an empty reply ends in the IOException
        // below.
        JsonNode mediaArray = rootCategoriesNode.get(0);
        if (mediaArray == null) throw new IOException("Invalid response!");
        // Only the first root category's media_uris are returned, and Jackson returns null if that
        // field is absent.
        return mediaArray.get("media_uris");
    }

    @Override
    public JsonNode getRootCategory(String rootCategory) throws IOException, MetadataV1.MetadataException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response1!");
        JSONArray rootCategoriesArray = metadataService.getCategoriesWithRootCategory(getSeatClass(), rootCategory);
        // An empty array is rejected here, whereas getCategoriesFromRootCategory returns it
        // unchanged.
        if (rootCategoriesArray == null || rootCategoriesArray.length() <= 0) throw new IOException("Invalid respons2e!");
        return mapper.readTree(rootCategoriesArray.toString());
    }

    @Override
    public JsonNode getMediaMetadataByMediaUris(List<String> mediaUris) throws IOException, MetadataV1.MetadataException, JSONException {
        MetadataV1 metadataService = metadataTypeManager.getMetadata();
        if (metadataService == null) throw new IOException("Invalid response");
        JSONObject mediaResultJSON = metadataService.getMediaMetadataByMediaUris(mediaUris, getSeatClass());
        if (mediaResultJSON == null)
            throw new IOException("Invalid response");
        // Unwraps "data" when the reply has it, otherwise returns the whole object. getJSONArray
        // throws JSONException if "data" is not an array.
        if (mediaResultJSON.has("data")) {
            return mapper.readTree(mediaResultJSON.getJSONArray("data").toString());
        }
        return mapper.readTree(mediaResultJSON.toString());
    }

    /**
     * Read on every request, so a seat class change applies to the next call.
     */
    private String getSeatClass() {
        return seatClassManager.seatClass();
    }
}
