/*
 * Jackson deserializer that reads a whole JSON object into a tree and takes its type text. It
 * binds the payload to a typed message only for the add_favorites type.
 */
package aero.panasonic.companion.model.seatback.messages.incoming;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Reads {"type": …, "payload": {…}}: an "add_favorites" payload becomes an
 * {@link AddFavoritesMessage}; any other payload is kept as its JSON tree.
 */
public class MediaControlMessageDeserializer extends JsonDeserializer<MediaControlMessage> {

    public static final String TYPE_ADD_FAVORITES = "add_favorites";

    @Override
    public MediaControlMessage deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        ObjectCodec codec = parser.getCodec();
        // Reading the full tree first means the type is known before the payload is handled,
        // whatever the key order in the input.
        JsonNode node = codec.readTree(parser);
        JsonNode typeNode = node.get("type");
        // A missing or JSON-null type becomes null, and any other node becomes its text, so a
        // numeric 5 is read as the text 5.
        String type = typeNode != null && !typeNode.isNull() ? typeNode.asText() : null;
        JsonNode payloadNode = node.get("payload");
        Object payload = payloadNode;
        // A missing or null payload under add_favorites is not bound, so the message then carries
        // null or the null node instead of an AddFavoritesMessage.
        if (TYPE_ADD_FAVORITES.equals(type) && payloadNode != null && !payloadNode.isNull()) {
            payload = codec.treeToValue(payloadNode, AddFavoritesMessage.class);
        }
        return new MediaControlMessage(type, payload);
    }
}
