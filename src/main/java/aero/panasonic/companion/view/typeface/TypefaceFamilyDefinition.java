/*
 * Holds a configured typeface family, its name plus its font definitions, with value equality so
 * that equal configurations compare and hash alike.
 */
package aero.panasonic.companion.view.typeface;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A typeface family as configured: its name and the font files of its styles.
 */
public class TypefaceFamilyDefinition {

    public String name;
    public Set<TypefaceDefinition> typefaceDefinitions = new HashSet<>();

    public TypefaceFamilyDefinition() {
    }

    public TypefaceFamilyDefinition(String name, Set<TypefaceDefinition> typefaceDefinitions) {
        this.name = name;
        this.typefaceDefinitions = typefaceDefinitions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypefaceFamilyDefinition)) {
            return false;
        }
        TypefaceFamilyDefinition that = (TypefaceFamilyDefinition) o;
        // Set equality ignores order, so two definitions listing the same font files and styles in
        // any order are equal; Objects.equals lets either field be null.
        return Objects.equals(name, that.name) && Objects.equals(typefaceDefinitions, that.typefaceDefinitions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, typefaceDefinitions);
    }
}
