package aero.panasonic.companion.model.media;

/**
 * Supplies the drawable shown for a category when the app uses its own category images instead of
 * the metadata's.
 */
public interface CategoryImageResProvider {
    int getCategoryImageRes(GenericCategory category);
}
