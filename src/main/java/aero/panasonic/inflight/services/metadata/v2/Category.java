/*
 * Builds one node of a category tree from a service JSON object. Known fields are read first:
 * title and descriptions go through MetadataJsonParser.readValue with the requested language, and
 * id lists, attributes and media URIs go through the same helper class. Nested sub_categories are
 * parsed recursively with this node passed as their parent. Images come from the "images" node, or
 * else from the poster_url and synopsis_url maps. The constructor tracks every top-level key name
 * in a pool and removes each one it consumes. What remains is stored as raw strings in
 * otherFields. The original JSON is kept for lookups by field name.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.image.v2.ImageInfo;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Category {

    /**
     * Log tag, also passed to the parser helpers.
     */
    private static final String TAG = "Category";
    private String id;
    private String title;
    private String description;
    private String shortDescription;
    /**
     * Overwritten in the constructor by optString, which gives "" when parent_id is missing.
     */
    private String parentId = "";
    private List<Category> subcategories;
    private List<String> subCategoryIds;
    private HashMap<String, String> attributes;
    private List<ImageInfo> posterImages;
    private List<ImageInfo> synopsisImages;
    private List<String> mediaUris;

    /**
     * Null for categories built with the two-argument constructor.
     */
    private Category parentCategory;

    /**
     * The whole response object is kept so getFieldbyName can read any key, including ones parsed
     * into fields.
     */
    private final JSONObject json;

    public static final String FIELD_ID = "id";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_MEDIA_URIS = "media_uris";
    public static final String FIELD_ATTRIBUTES = "attributes";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_SHORT_DESCRIPTION = "short_description";
    public static final String FIELD_SUB_CATEGORIES = "sub_categories";
    public static final String FIELD_POSTER_IMAGE = "poster_url";
    public static final String FIELD_SYNOPSIS_IMAGE = "synopsis_url";

    /**
     * Top-level keys the constructor did not consume, each mapped to its string value.
     */
    private HashMap<String, String> otherFields;

    /**
     * Constructs a Category from the given JSON object and parent Category.
     *
     * @param json category JSON object as per service response
     * @param lang Desired language
     * @param parent Parent Category
     */
    public Category(final JSONObject json, final String lang, Category parent) {

        this.json = json;
        // Get 'other' fields
        JSONArray nameArry = json.names();

        // The pool starts with every top-level key; each recognised field is removed after
        // reading, and whatever is left becomes otherFields.
        ArrayList<String> fieldPool = new ArrayList<String>();
        for (int i = 0; i < nameArry.length(); i++) {
            try {
                fieldPool.add(nameArry.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.id = json.optString(FIELD_ID);
        // List.remove(Object) is a no-op when the key is absent, so missing fields need no check.
        fieldPool.remove(FIELD_ID);

        // Title is read only when it is a JSON object; it is resolved through readValue with lang.
        // Any other form leaves title null, and the key is still removed from the pool.
        JSONObject tmpJson = json.optJSONObject(FIELD_TITLE);
        if (tmpJson != null) {
            Log.d(TAG, "lang = " + lang + "  tmpJson=" + tmpJson);
            this.title = MetadataJsonParser.readValue(tmpJson, lang);
        }
        fieldPool.remove(FIELD_TITLE);

        tmpJson = json.optJSONObject(FIELD_SHORT_DESCRIPTION);
        if (tmpJson != null) {
            this.shortDescription = MetadataJsonParser.readValue(tmpJson, lang);
        }
        fieldPool.remove(FIELD_SHORT_DESCRIPTION);

        tmpJson = json.optJSONObject(FIELD_DESCRIPTION);
        if (tmpJson != null) {
            this.description = MetadataJsonParser.readValue(tmpJson, lang);
            // Unlike title and short_description, description is removed from the pool only when
            // it is an object, so a plain-string description ends up in otherFields.
            fieldPool.remove(FIELD_DESCRIPTION);
        }

        this.parentId = json.optString("parent_id");
        fieldPool.remove("parent_id");

        this.subCategoryIds = MetadataJsonParser.toStringList(json.optJSONArray("subcategory_ids"));
        fieldPool.remove("subcategory_ids");

        tmpJson = json.optJSONObject(FIELD_ATTRIBUTES);
        this.attributes = MetadataJsonParser.parseStringMap(tmpJson, TAG);
        fieldPool.remove(FIELD_ATTRIBUTES);

        this.mediaUris = MetadataJsonParser.toStringList(json.optJSONArray(FIELD_MEDIA_URIS));
        fieldPool.remove(FIELD_MEDIA_URIS);

        // Passing this as parent links each child back to this node. It happens while this
        // constructor is still running, before parentCategory and otherFields are set.
        this.subcategories =
                MetadataJsonParser.parseCategories(json.optJSONArray(FIELD_SUB_CATEGORIES), this, TAG, lang);
        fieldPool.remove(FIELD_SUB_CATEGORIES);

        // Parse images; type 2 is poster, type 1 is synopsis
        parseImages(json);
        // Fallback only when parseImages found no type-2 entry. For example, if "images" holds
        // just "2_1", posters come from that node, and synopsis images are taken from the
        // synopsis_url map. After these two blocks both lists are non-null.
        if (posterImages == null) {
            posterImages = new ArrayList<ImageInfo>();
            addImages(json, FIELD_POSTER_IMAGE, 2);
        }
        if (synopsisImages == null) {
            synopsisImages = new ArrayList<ImageInfo>();
            addImages(json, FIELD_SYNOPSIS_IMAGE, 1);
        }
        // Both legacy image keys leave the pool whether or not their fallback ran.
        fieldPool.remove(FIELD_POSTER_IMAGE);
        fieldPool.remove(FIELD_SYNOPSIS_IMAGE);

        this.parentCategory = parent;
        otherFields = new HashMap<String, String>();
        for (String key : fieldPool) {
            try {
                // A key whose value cannot be read as a string is printed and skipped, so it is
                // missing from otherFields.
                otherFields.put(key, json.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constructs a Category from the given JSON object.
     *
     * @param json JSON response
     * @param lang Desired language
     */
    public Category(final JSONObject json, final String lang) {
        // Top-level category with no parent.
        this(json, lang, null);
    }

    /**
     * Each map value becomes an ImageInfo carrying only the URI and sourceType; the map keys are
     * discarded and the order follows HashMap iteration. A sourceType other than 1 or 2 adds
     * nothing.
     */
    private void addImages(JSONObject json, String field, int sourceType) {
        HashMap<String, String> images = MetadataJsonParser.parseStringMap(json.optJSONObject(field), TAG);
        for (String key : images.keySet()) {
            String uri = images.get(key);
            ImageInfo img = new ImageInfo(uri, null, null, sourceType);
            if (sourceType == 2) {
                posterImages.add(img);
            } else if (sourceType == 1) {
                synopsisImages.add(img);
            }
        }
    }

    /**
     * image keys are in the following format:
     * key = sourceType_sizeSelector, example: "2_1", where 2 represents
     * poster and 1 - has_small_size.
     * @param json service response.
     */
    private void parseImages(JSONObject json) {
        JSONObject imagesNode = json.optJSONObject("images");
        if (imagesNode == null) {
            return;
        }
        JSONArray keyArray = imagesNode.names();
        if (keyArray == null) {
            return;
        }
        // imagesNode.length() equals the number of names in keyArray, so the index stays within
        // range.
        for (int i = 0; i < imagesNode.length(); i++) {
            String key = null;
            try {
                key = keyArray.getString(i);
                if (key == null) {
                    continue;
                }
            } catch (JSONException ignored) {
                Log.d(TAG, "wrong formate in JSON key " + ignored.getMessage());
                continue;
            }
            try {
                // A key such as "2_1" gives type 2 and selector 1 and goes to the poster list. A
                // key without "_" or with non-numeric parts throws, and the empty catch skips that
                // entry. Types other than 1 and 2 are parsed but dropped.
                String[] keys = key.split("_");
                int type = Integer.parseInt(keys[0]);
                int selector = Integer.parseInt(keys[1]);
                JSONObject imgNode = imagesNode.getJSONObject(key);
                ImageInfo img = new ImageInfo(imgNode);
                img.setType(type);
                img.setSizeSelector(selector);
                if (type == 2) {
                    // Lists are created only when an entry of their type appears; the constructor
                    // relies on a null list to decide whether to use the fallback keys.
                    if (posterImages == null) {
                        posterImages = new ArrayList<ImageInfo>();
                    }
                    posterImages.add(img);
                } else if (type == 1) {
                    if (synopsisImages == null) {
                        synopsisImages = new ArrayList<ImageInfo>();
                    }
                    synopsisImages.add(img);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final String getId() {
        return id;
    }

    public final List<String> getMediaUris() {
        return mediaUris;
    }

    public final String getTitle() {
        return title;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final List<String> getSubCategoryIds() {
        return this.subCategoryIds;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final Map<String, String> getAttributes() {
        return attributes;
    }

    public final List<ImageInfo> getPosterImages() {
        return posterImages;
    }

    public final List<ImageInfo> getSynopsisImages() {
        return this.synopsisImages;
    }

    public final boolean hasSubcategory() {
        // True only for a non-null, non-empty list.
        if (subcategories != null && subcategories.size() > 0) {
            return true;
        }
        return false;
    }

    public final List<Category> getSubcategories() {
        return this.subcategories;
    }

    public final Category getParentCategory() {
        return parentCategory;
    }

    /**
     * Returns a String instance representing value of the field with given name.
     * @param name field name
     * @return a String instance representing value of the field with given name
     */
    public final String getFieldbyName(final String name) {
        // Reads the stored raw JSON rather than parsed fields, and optString gives "" for a
        // missing key. An object value such as title comes back as its JSON text instead of the
        // localized string.
        return json.optString(name);
    }

    /**
     * Adds sub-category.
     * @param category sub-category to add
     */
    public final void addSubCategory(final Category category) {
        // Creates the list on first add when no subcategory list exists yet.
        if (subcategories == null) {
            subcategories = new ArrayList<Category>();
        }
        subcategories.add(category);
    }
}
