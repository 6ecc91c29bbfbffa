/*
 * Holds an immutable destination record and its nested Attraction entries. The constructor copies
 * the attractions list, and getAttractions hands out a read-only view of that copy. As a result,
 * later changes to the caller's list cannot alter the record, and the returned list cannot be used
 * to change it either.
 */
package aero.panasonic.companion.model.destination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A travel destination shown in the destinations guide: a name, a short description, an image and
 * the attractions worth visiting there. Serializable so it can travel in an intent.
 */
public class Destination implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String name;
    private final String description;
    private final String imageUrl;
    private final List<Attraction> attractions;

    public Destination(String id, String name, String description, String imageUrl, List<Attraction> attractions) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        // A null list becomes an empty list, so toString and iteration never meet null. The copy
        // holds the same Attraction objects as the caller's list; only the list itself is new.
        this.attractions = attractions == null ? Collections.<Attraction>emptyList() : new ArrayList<>(attractions);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Attraction> getAttractions() {
        // A new wrapper is made on each call, and any attempt to change it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(attractions);
    }

    @Override
    public String toString() {
        // For example, id "lon", name "London" and two attractions give Destination{lon, London, 2
        // attractions}.
        return "Destination{" + id + ", " + name + ", " + attractions.size() + " attractions}";
    }

    /** One place to see at a destination. */
    public static class Attraction implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String name;
        private final String description;
        private final String imageUrl;

        public Attraction(String name, String description, String imageUrl) {
            this.name = name;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
