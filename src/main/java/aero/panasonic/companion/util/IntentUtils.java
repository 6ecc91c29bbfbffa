/*
 * Compares two intents by their filter fields and by the values in their extras bundles. Null
 * intents are handled before any comparison starts.
 */
package aero.panasonic.companion.util;

import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

/**
 * Compares intents by what they open: action, data, component, categories and extras.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static boolean isTheSame(Intent first, Intent second) {
        if (first == null || second == null) {
            // Two nulls count as the same; a null and a non-null intent never do.
            return first == second;
        }
        // filterEquals ignores extras, so the bundles are compared separately afterwards.
        return first.filterEquals(second) && extrasEqual(first.getExtras(), second.getExtras());
    }

    private static boolean extrasEqual(Bundle first, Bundle second) {
        if (first == null || second == null) {
            // A missing bundle equals an empty one: null and an empty Bundle give true, while null
            // and a bundle holding one key give false.
            return (first == null || first.isEmpty()) && (second == null || second.isEmpty());
        }
        // Differing key sets end the comparison early, before any values are looked at.
        if (!first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            // Values are compared with Objects.equals, so two null values under the same key count
            // as equal.
            if (!Objects.equals(first.get(key), second.get(key))) {
                return false;
            }
        }
        return true;
    }
}
