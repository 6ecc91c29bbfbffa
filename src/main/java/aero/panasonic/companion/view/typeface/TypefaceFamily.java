package aero.panasonic.companion.view.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import java.util.Set;

/**
 * A typeface family whose fonts are read from the app's assets ("fonts/&lt;file&gt;") on
 * {@link #load()}. A font file that cannot be read leaves its style out.
 */
public class TypefaceFamily {

    private static final String FONT_DIR = "fonts/";

    private final Context context;
    private final String name;
    private final Set<TypefaceDefinition> typefaceDefinitions;
    private final SparseArray<Typeface> typefaces = new SparseArray<>();

    public TypefaceFamily(Context context, String name, Set<TypefaceDefinition> typefaceDefinitions) {
        this.context = context;
        this.name = name;
        this.typefaceDefinitions = typefaceDefinitions;
    }

    public String getName() {
        return name;
    }

    public void load() {
        for (TypefaceDefinition definition : typefaceDefinitions) {
            try {
                typefaces.put(definition.style,
                        Typeface.createFromAsset(context.getAssets(), FONT_DIR + definition.fileName));
            } catch (RuntimeException e) {
                // The font file is missing or broken: the style is not available.
            }
        }
    }

    /**
     * The typeface of the style, or null when the family has no font for it.
     */
    public Typeface getTypeface(int style) {
        return typefaces.get(style);
    }
}
