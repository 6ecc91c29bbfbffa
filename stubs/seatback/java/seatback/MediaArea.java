// Stand-in of the seat-back system: the media catalogue (the SDK's Metadata requests): categories, the media of a
// category, media by URI, the children of an album or series, text search; poster images. All from the data file's
// categories, movies, albums, tracks, series and TV episodes.
package seatback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class MediaArea implements Seatback.Area {

    private static final String[] KINDS = {"movies", "albums", "tracks", "series", "tv"};

    @Override
    public Seatback.Reply handle(Seatback.Call call) {
        State s = call.state();
        switch (call.request()) {
            case "category":
                return Seatback.Reply.json(categories(s, call.param("rootCategory")));
            case "category-media":
                return data(page(call, media(s, category(s, call.param("categoryId")))));
            case "group-category-media":
                return groups(s, call);
            case "media-metadata": {
                JsonObject item = find(s, call.param("mediaUri"));
                return item == null ? new Seatback.Reply(404, "{}") : data(item);
            }
            case "media-metadata-list":
                return data(list(s, split(call.param("mediaUriList"))));
            case "media-aggregate":
                return data(page(call, children(s, call.param("mediaUri"))));
            case "media-search":
                return data(page(call, search(s, call.param("searchText"))));
            default:
                return null;
        }
    }

    static Seatback.Reply data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Seatback.Reply.json(o);
    }

    /** The category named rootCategory (a root) and every category below it; without a name, the main menu's. */
    private static JsonArray categories(State s, String rootCategory) {
        JsonArray out = new JsonArray();
        JsonObject root = null;
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parent_id").getAsString().equals("-1")
                    && c.get("name").getAsString().equals(rootCategory == null ? "ped_mainmenu" : rootCategory)) {
                root = c;
            }
        }
        if (root != null) {
            addTree(s, root, out);
        }
        return out;
    }

    private static void addTree(State s, JsonObject c, JsonArray out) {
        JsonObject copy = c.deepCopy();
        copy.remove("name");
        out.add(copy);
        for (JsonElement id : c.getAsJsonArray("subcategory_ids")) {
            JsonObject sub = category(s, id.getAsString());
            if (sub != null) {
                addTree(s, sub, out);
            }
        }
    }

    private static JsonObject category(State s, String id) {
        for (JsonElement e : s.list("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray media(State s, JsonObject category) {
        JsonArray out = new JsonArray();
        if (category != null) {
            for (JsonElement uri : category.getAsJsonArray("media_uris")) {
                JsonObject item = find(s, uri.getAsString());
                if (item != null) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** {"data": [{"category_id", "items"}], "failed_categories": [...]} for the categories asked for. */
    private static Seatback.Reply groups(State s, Seatback.Call call) {
        JsonArray data = new JsonArray();
        JsonArray failed = new JsonArray();
        for (String id : split(call.param("categoryId"))) {
            JsonObject c = category(s, id);
            if (c == null) {
                JsonObject f = new JsonObject();
                f.addProperty("category_id", id);
                failed.add(f);
                continue;
            }
            JsonObject g = new JsonObject();
            g.addProperty("category_id", id);
            g.add("items", media(s, c));
            data.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("failed_categories", failed);
        return Seatback.Reply.json(o);
    }

    static JsonObject find(State s, String uri) {
        if (uri == null) {
            return null;
        }
        for (String kind : KINDS) {
            for (JsonElement e : s.list(kind)) {
                if (e.getAsJsonObject().get("media_uri").getAsString().equals(uri)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray list(State s, List<String> uris) {
        JsonArray out = new JsonArray();
        for (String uri : uris) {
            JsonObject item = find(s, uri);
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonArray children(State s, String parent) {
        JsonArray out = new JsonArray();
        for (String kind : KINDS) {
            for (JsonElement e : s.list(kind)) {
                JsonElement p = e.getAsJsonObject().get("parent_media_uri");
                if (p != null && p.getAsString().equals(parent)) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** Items whose title, artist, director, cast or genre holds the text (ignoring case). */
    private static JsonArray search(State s, String text) {
        JsonArray out = new JsonArray();
        if (text == null || text.isBlank()) {
            return out;
        }
        String t = text.trim().toLowerCase(Locale.ROOT);
        for (String kind : KINDS) {
            for (JsonElement e : s.list(kind)) {
                for (String field : new String[] {"title", "artist", "director", "cast", "genre"}) {
                    JsonElement v = e.getAsJsonObject().get(field);
                    if (v != null && v.toString().toLowerCase(Locale.ROOT).contains(t)) {
                        out.add(e);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** The page startOffset..startOffset+pageSize of the items (a page size of 0: all from the offset). */
    private static JsonArray page(Seatback.Call call, JsonArray items) {
        int offset = parse(call.param("startOffset"));
        int size = parse(call.param("pageSize"));
        JsonArray out = new JsonArray();
        for (int i = offset; i < items.size() && (size <= 0 || i < offset + size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static int parse(String n) {
        try {
            return n == null ? 0 : Integer.parseInt(n);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<>() : Arrays.asList(list.split(","));
    }
}
