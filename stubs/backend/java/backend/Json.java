// Stand-in of the airline backend (the app's RequestInterface): small JSON helpers for the handlers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class Json {

    /** Dates travel as text in the app's Gson format (ServiceProvider: "dd-MM-yyyy HH:mm"). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from key/value pairs; null values are left out, as the app's Gson would. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            JsonElement value = tree(keysAndValues[i + 1]);
            if (!value.isJsonNull()) {
                o.add((String) keysAndValues[i], value);
            }
        }
        return o;
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof LocalDateTime) {
            return GSON.toJsonTree(DATE.format((LocalDateTime) value));
        }
        return GSON.toJsonTree(value);
    }

    static String date(LocalDateTime time) {
        return DATE.format(time);
    }

    static JsonObject parseObject(String text) {
        if (text == null || text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The fields of a form body (name=value&...), as text. */
    static JsonObject form(String text) {
        JsonObject o = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    /** The fields of a multipart form body by their names: a text part's value, a file part's file name. */
    static JsonObject multipart(String text, String type) {
        JsonObject o = new JsonObject();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end > 0 && name.find()) {
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"")
                        .matcher(part.substring(0, end));
                String value = part.substring(end + 4);
                o.addProperty(name.group(1), file.find() ? file.group(1)
                        : value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return o;
    }

    /** The field as text, or null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
