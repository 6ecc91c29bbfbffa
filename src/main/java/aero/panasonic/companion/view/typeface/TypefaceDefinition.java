package aero.panasonic.companion.view.typeface;

import java.util.Objects;

/**
 * One font file of a typeface family (an asset under "fonts/") and the style it provides, one of
 * the io.mercury.android.typefaced.TypefaceFamily STYLE_ constants.
 */
public class TypefaceDefinition {

    public String fileName;
    public int style;

    public TypefaceDefinition() {
    }

    public TypefaceDefinition(String fileName, int style) {
        this.fileName = fileName;
        this.style = style;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypefaceDefinition)) {
            return false;
        }
        TypefaceDefinition that = (TypefaceDefinition) o;
        return style == that.style && Objects.equals(fileName, that.fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileName, style);
    }
}
