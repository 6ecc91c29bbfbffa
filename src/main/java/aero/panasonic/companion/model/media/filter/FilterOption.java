package aero.panasonic.companion.model.media.filter;

/**
 * One parental-control level: its display name (for example "PG-13"), the rating code it allows
 * up to, and an optional rating icon (0 for none).
 */
public class FilterOption {

    private final String name;
    private final int code;
    private final int vectorDrawableId;
    private final boolean empty;

    public FilterOption(String name, int code, int vectorDrawableId) {
        this(name, code, vectorDrawableId, false);
    }

    private FilterOption(String name, int code, int vectorDrawableId, boolean empty) {
        this.name = name;
        this.code = code;
        this.vectorDrawableId = vectorDrawableId;
        this.empty = empty;
    }

    /**
     * The option that stands for "no level": it filters nothing.
     */
    public static FilterOption None() {
        return new FilterOption("", 0, 0, true);
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public int getVectorDrawableId() {
        return vectorDrawableId;
    }

    public boolean isEmpty() {
        return empty;
    }
}
