package aero.panasonic.companion.model.seatback.messages.incoming;

/**
 * A message the seat-back sends to the companion: its type names the request and the payload holds
 * the request's own message (for example an {@link AddFavoritesMessage}).
 */
public class MediaControlMessage {

    private final String type;
    private final Object payload;

    public MediaControlMessage(String type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }
}
