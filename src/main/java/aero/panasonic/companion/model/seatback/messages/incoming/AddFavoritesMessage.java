package aero.panasonic.companion.model.seatback.messages.incoming;

import java.util.ArrayList;
import java.util.List;

/**
 * A request from the seat-back to add media to the favorites.
 */
public class AddFavoritesMessage {

    public static class Item {
        public String mediaUri;
    }

    public List<Item> items = new ArrayList<>();
}
