/*
 * Reads typed values out of Jackson JsonNode trees without failing on absent data. nodeForKeyPath
 * walks a dot path down to one node, and the converters turn Java null, JSON null or a missing
 * node into a fixed default: null, "", 0, false or an empty list. The localized readers first pick
 * one entry from an object keyed by language, using getLanguageCode, and then hand it to the plain
 * converters. The class has no state, so calls can come in any order.
 */
package aero.panasonic.companion.model.media.parsing;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe readers for metadata JSON. Key paths are dot separated; a numeric part indexes an
 * array ("attributes.contenttype.0"). Localized values are objects keyed by the three-letter
 * language code ("eng", "fra"), with English as the fallback.
 */
public final class NodeUtils {

    /**
     * Second key tried by localizedNode, after the device's own language code.
     */
    private static final String DEFAULT_LANGUAGE = "eng";

    private NodeUtils() {
    }

    /**
     * Takes the locale from the context's configuration, or the JVM default when there is no
     * context or no resources, and returns its lowercase three-letter code, so a French locale
     * gives "fra". If getISO3Language throws MissingResourceException, the two-letter code is
     * returned instead; that code cannot match a three-letter key, so localizedNode falls back to
     * "eng".
     */
    public static String getLanguageCode(Context context) {
        Locale locale = context != null && context.getResources() != null
                ? context.getResources().getConfiguration().locale : Locale.getDefault();
        if (locale == null) {
            locale = Locale.getDefault();
        }
        try {
            return locale.getISO3Language().toLowerCase(Locale.US);
        } catch (java.util.MissingResourceException e) {
            return locale.getLanguage();
        }
    }

    /**
     * Splits on a literal dot; the regex escape matters because a bare "." would match every
     * character. For "attributes.contenttype.0" it reads field "attributes", then field
     * "contenttype", then element 0 of that array. It returns null as soon as a step lands on null
     * or JSON null. The last step can still return a NullNode, which callers reject through
     * isMissing.
     */
    public static JsonNode nodeForKeyPath(JsonNode node, String keyPath) {
        if (node == null || keyPath == null) {
            return null;
        }
        JsonNode current = node;
        for (String key : keyPath.split("\\.")) {
            if (current == null || current.isNull()) {
                return null;
            }
            // A digit key indexes only into an array; on an object "0" is looked up as a field
            // name. An index past the end makes get return null, which ends the walk.
            if (current.isArray() && isIndex(key)) {
                current = current.get(Integer.parseInt(key));
            } else {
                current = current.get(key);
            }
        }
        return current;
    }

    /**
     * Empty keys and keys with any non-digit character count as field names.
     */
    private static boolean isIndex(String key) {
        if (key.isEmpty()) {
            return false;
        }
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Covers all three forms of absence: Java null, JSON null, and the MissingNode that Jackson's
     * path() returns.
     */
    private static boolean isMissing(JsonNode node) {
        return node == null || node.isNull() || node.isMissingNode();
    }

    /**
     * Scalars come back as text, so the number 12 gives "12"; container nodes give Jackson's
     * asText result rather than null.
     */
    public static String nodeToString(JsonNode node) {
        if (isMissing(node)) {
            return null;
        }
        return node.asText();
    }

    public static String nodeToString(JsonNode node, String keyPath) {
        return nodeToString(nodeForKeyPath(node, keyPath));
    }

    public static String nodeToNonNullString(JsonNode node) {
        String value = nodeToString(node);
        return value != null ? value : "";
    }

    /**
     * Numbers are truncated, so 3.9 gives 3; text is parsed with a default of 0, so "42" gives 42
     * and "abc" gives 0.
     */
    public static int nodeToInt(JsonNode node) {
        if (isMissing(node)) {
            return 0;
        }
        if (node.isNumber()) {
            return node.asInt();
        }
        return node.asInt(0);
    }

    public static long nodeToLong(JsonNode node) {
        if (isMissing(node)) {
            return 0L;
        }
        return node.asLong(0L);
    }

    public static double nodeToDouble(JsonNode node) {
        if (isMissing(node)) {
            return 0.0d;
        }
        return node.asDouble(0.0d);
    }

    public static boolean nodeToBoolean(JsonNode node) {
        return nodeToBoolean(node, false);
    }

    /**
     * Checks run in this order: a JSON boolean, then any number (true unless 0), then the words
     * "1/true/yes" or "0/false/no", ignoring case. The number 2 gives true, but the text "2" falls
     * through to defaultValue.
     */
    private static boolean nodeToBoolean(JsonNode node, boolean defaultValue) {
        if (isMissing(node)) {
            return defaultValue;
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        if (node.isNumber()) {
            return node.asInt() != 0;
        }
        String text = node.asText();
        if ("1".equals(text) || "true".equalsIgnoreCase(text) || "yes".equalsIgnoreCase(text)) {
            return true;
        }
        if ("0".equals(text) || "false".equalsIgnoreCase(text) || "no".equalsIgnoreCase(text)) {
            return false;
        }
        return defaultValue;
    }

    public static boolean nodeToBoolean(JsonNode node, String keyPath) {
        return nodeToBoolean(nodeForKeyPath(node, keyPath), false);
    }

    public static boolean nodeToBoolean(JsonNode node, String keyPath, boolean defaultValue) {
        return nodeToBoolean(nodeForKeyPath(node, keyPath), defaultValue);
    }

    /**
     * In an array, elements that are null or JSON null are skipped. Any non-array value becomes a
     * one-element list of its text, so "drama" gives ["drama"].
     */
    public static List<String> nodeToStringList(JsonNode node) {
        List<String> list = new ArrayList<>();
        if (isMissing(node)) {
            return list;
        }
        if (node.isArray()) {
            for (int i = 0; i < node.size(); i++) {
                String value = nodeToString(node.get(i));
                if (value != null) {
                    list.add(value);
                }
            }
        } else {
            list.add(node.asText());
        }
        return list;
    }

    public static List<String> nodeToStringList(JsonNode node, String keyPath) {
        return nodeToStringList(nodeForKeyPath(node, keyPath));
    }

    /**
     * A non-object is returned unchanged. An object is tried by the device language, then "eng",
     * then its first field. For {"fra":"Bonjour","eng":"Hello"} on a German device, "deu" is
     * absent, so "Hello" is chosen.
     */
    private static JsonNode localizedNode(JsonNode node, Context context) {
        if (isMissing(node)) {
            return null;
        }
        if (!node.isObject()) {
            return node;
        }
        JsonNode value = node.get(getLanguageCode(context));
        if (isMissing(value)) {
            value = node.get(DEFAULT_LANGUAGE);
        }
        if (isMissing(value) && node.size() > 0) {
            value = node.elements().next();
        }
        // An array value gives its first element; an empty array gives null.
        if (value != null && value.isArray()) {
            value = value.size() > 0 ? value.get(0) : null;
        }
        return value;
    }

    public static String nodeToLocalizedString(JsonNode node, Context context) {
        return nodeToString(localizedNode(node, context));
    }

    public static String nodeToLocalizedNonNullString(JsonNode node, Context context) {
        String value = nodeToLocalizedString(node, context);
        return value != null ? value : "";
    }

    public static double nodeToLocalizedDouble(JsonNode node, Context context) {
        return nodeToDouble(localizedNode(node, context));
    }

    /**
     * True when the language entries of the media carry only ISO codes ("language_iso") and no
     * player codes ("language_code"), so local playback has to select tracks by ISO code.
     */
    public static boolean useIsoForLocalPlayback(JsonNode node) {
        // Media with no language arrays, or with empty ones, gives false.
        if (isMissing(node)) {
            return false;
        }
        boolean sawIso = false;
        // Keys that are missing or not arrays are skipped.
        for (String key : new String[]{"subtitles", "soundtrack", "soundtracks"}) {
            JsonNode entries = node.get(key);
            if (entries == null || !entries.isArray()) {
                continue;
            }
            for (int i = 0; i < entries.size(); i++) {
                String code = nodeToString(entries.get(i), "language_code");
                String iso = nodeToString(entries.get(i), "language_iso");
                // One non-empty language_code anywhere ends the scan with false, even if ISO codes
                // were already seen.
                if (code != null && !code.isEmpty()) {
                    return false;
                }
                if (iso != null && !iso.isEmpty()) {
                    sawIso = true;
                }
            }
        }
        return sawIso;
    }
}
