/*
 * A category compared by name alone, null names included, so two Category objects with the same
 * name are equal and hash alike; the no-argument constructor gives the name "".
 */
package aero.panasonic.inflight.services.extv;

/**
 * A program guide category (or subcategory), identified by its name.
 */
public class Category {

    private String name;

    public Category() {
        this("");
    }

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Category)) {
            return false;
        }
        String other = ((Category) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        // Returns null when the category was built with a null name.
        return name;
    }
}
