/*
 * Implements DestinationDao by loading destinations once, on first use, and keeping them in an
 * unmodifiable list. The list comes from the bundled JSON asset, or from three hard-coded
 * destinations when the asset is missing or unreadable. getDestination scans that cached list for
 * a matching id. readAssets reads the whole stream into memory, decodes it as UTF-8 and maps each
 * JSON object to a Destination with its Attraction children.
 */
package aero.panasonic.companion.model.destination;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Destinations without a server: read from the asset "destinations.json" when the app ships one
 * (an array of {id, name, description, imageUrl, attractions: [{name, description, imageUrl}]}),
 * otherwise a small built-in sample list.
 */
public class FakeDestinationDao implements DestinationDao {
    private static final String TAG = "FakeDestinationDao";
    private static final String ASSET = "destinations.json";

    private final Context context;
    /**
     * Null until the first getDestinations call, then fixed for the object's lifetime; the asset
     * is never read a second time.
     */
    private List<Destination> destinations;

    public FakeDestinationDao(Context context) {
        // Keeps the application context when there is one, so the DAO does not hold on to an
        // activity. It falls back to the given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public synchronized List<Destination> getDestinations() {
        if (destinations == null) {
            List<Destination> fromAssets = readAssets();
            destinations = Collections.unmodifiableList(fromAssets != null ? fromAssets : sample());
        }
        return destinations;
    }

    @Override
    public Destination getDestination(String id) {
        // The first match wins if ids repeat. Stored entries with a null id are skipped, and a
        // null argument never matches, because equals is called on the stored id.
        for (Destination destination : getDestinations()) {
            if (destination.getId() != null && destination.getId().equals(id)) {
                return destination;
            }
        }
        return null;
    }

    private List<Destination> readAssets() {
        // try-with-resources closes the asset stream on every path. A missing asset throws
        // IOException and ends in the null return below.
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            List<Destination> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject node = array.getJSONObject(i);
                List<Destination.Attraction> attractions = new ArrayList<>();
                // A missing attractions field gives a destination with no attractions instead of
                // an error.
                JSONArray attractionNodes = node.optJSONArray("attractions");
                if (attractionNodes != null) {
                    for (int j = 0; j < attractionNodes.length(); j++) {
                        JSONObject a = attractionNodes.getJSONObject(j);
                        // A missing name or description becomes an empty string, while a missing
                        // imageUrl becomes null.
                        attractions.add(new Destination.Attraction(a.optString("name"),
                                a.optString("description"), a.optString("imageUrl", null)));
                    }
                }
                // A missing id falls back to the element's index, so a second entry without an id
                // gets "1".
                result.add(new Destination(node.optString("id", String.valueOf(i)), node.optString("name"),
                        node.optString("description"), node.optString("imageUrl", null), attractions));
            }
            return result;
        } catch (IOException e) {
            // Any read failure, including a missing asset, returns null without logging, so
            // getDestinations falls back to sample().
            return null;
        } catch (JSONException e) {
            // Malformed JSON, or an array element that is not an object, is logged and also leads
            // to the sample list. Any partly built result is discarded.
            Log.w(TAG, "Invalid " + ASSET, e);
            return null;
        }
    }

    private static List<Destination> sample() {
        return Arrays.asList(
                new Destination("lon", "London", "Royal palaces, world-class museums and riverside walks.", null,
                        Arrays.asList(
                                new Destination.Attraction("British Museum", "Two million years of human history, free to visit.", null),
                                new Destination.Attraction("Tower of London", "Historic castle and home of the Crown Jewels.", null))),
                new Destination("par", "Paris", "Cafés, boulevards and some of the greatest art collections.", null,
                        Arrays.asList(
                                new Destination.Attraction("Louvre", "The world's most visited museum.", null),
                                new Destination.Attraction("Eiffel Tower", "Iconic iron tower with views over the city.", null))),
                new Destination("nyc", "New York", "The city that never sleeps.", null,
                        Arrays.asList(
                                new Destination.Attraction("Central Park", "843 acres of green in the middle of Manhattan.", null),
                                new Destination.Attraction("Statue of Liberty", "A symbol of freedom in New York Harbor.", null))));
    }
}
