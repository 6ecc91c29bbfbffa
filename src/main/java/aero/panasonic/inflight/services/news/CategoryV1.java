package aero.panasonic.inflight.services.news;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is used to organize news articles into a hierarchical content tree.
 * 
 */
public final class CategoryV1 {
    //
    // Constructor
    //

    private CategoryV1() {
    }

    /**
     * This method creates a {@link CategoryV1 object} from the given JSON object.
     * 
     * @return A new CategoryV1 object created from a given set of JSON items.
     */
    public static CategoryV1 fromJson(JSONObject jsonObject) {
        // Name, parent ID, feed type and ID come from optString, so a missing key yields an empty
        // string; an empty parentId is how a category without a parent shows up.
        CategoryV1 category = new CategoryV1();

        // Parse properties
        category.name = jsonObject.optString("name");
        category.parentId = jsonObject.optString("parent_id");

        List<String> subCategoryIds = new ArrayList<String>();
        // A "subcategory_ids" key that is absent or is not an array yields no sub-category IDs,
        // since optJSONArray gives null then. Non-string elements are stored in their string form.
        final JSONArray subCategoryArray = jsonObject.optJSONArray("subcategory_ids");
        for (int index = 0; subCategoryArray != null && index < subCategoryArray.length(); index++) {
            subCategoryIds.add(subCategoryArray.optString(index));
        }
        category.subCategoryIds = subCategoryIds;

        category.feedType = jsonObject.optString("feed_type");
        category.id = jsonObject.optString("id");

        List<ArticleAbstractV1> articleAbstracts = new ArrayList<ArticleAbstractV1>();
        // An "articles" key that is absent or is not an array yields no articles. Every element
        // must be a JSON object, because optJSONObject gives null for any other element, and
        // ArticleAbstractV1.fromJson reads fields from what it is given.
        final JSONArray items = jsonObject.optJSONArray("articles");
        for (int index = 0; items != null && index < items.length(); index++) {
            articleAbstracts.add(ArticleAbstractV1.fromJson(items.optJSONObject(index)));
        }
        // Both lists keep the order of the JSON arrays and are empty, not null, when the arrays
        // are empty.
        category.articleAbstracts = articleAbstracts;

        return category;
    }

    //
    // Parameters
    //

    private List<ArticleAbstractV1> articleAbstracts;

    /**
     * The feed type of this {@link CategoryV1 object}.
     */
    private String feedType;

    /**
     * This gives a unique identifier for this category.
     */
    private String id;

    /**
     * This is a human-readable name for this category.
     */
    private String name;

    /**
     * The ID of the parent category.
     */
    private String parentId;

    /**
     * The IDs of the sub-categories of this category.
     */
    private List<String> subCategoryIds;

    //
    // Methods
    //

    /**
     * Returns a list of {@link ArticleAbstractV1 objects} found within this
     * {@link CategoryV1 object}.
     * 
     * @return A collection of {@link ArticleAbstractV1 objects} which
     *         are now part of this {@link CategoryV1 object}.
     */
    public final List<ArticleAbstractV1> getArticleAbstracts() {
        return articleAbstracts;
    }

    /**
     * Returns the feed type of this {@link CategoryV1 object}.
     * 
     * @return The feed type of this category.
     */
    public final String getFeedType() {
        return feedType;
    }

    /**
     * This provides a unique id for requesting the category content.
     * 
     * @return A unique identifier for the current category.
     */
    public final String getId() {
        return id;
    }

    /**
     * Returns a name for this category. The name is meant to be used for display.
     * 
     * @return The category's name.
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns the parent ID for this category.
     * 
     * @return The parent ID for this category. The value is an empty string if the JSON
     *         object had no parent ID.
     */
    public final String getParentId() {
        return parentId;
    }

    /**
     * Returns the sub-category IDs for this category.
     * 
     * @return An list of IDs to all the sub-categories found inside this category.
     */
    public final List<String> getSubCategoryIds() {
        return subCategoryIds;
    }
}
