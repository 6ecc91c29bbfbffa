// Stand-in of the stories service that the app's stories SDK (com.fentavio.storyly.StorylyView) loads its story groups
// from: POST /storyly/sdk/stories with the app's token, locale, labels and user data. The groups come from the data
// file start.json (storyGroups): those without labels for everyone, the others for the requests carrying one of them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

final class StoriesHandler implements Area {

    @Override
    public Reply handle(Call call) {
        return call.method.equals("POST") && call.rest.equals("sdk/stories") ? stories(call) : null;
    }

    /** {"groups":[{"id","title","pinned","stories":[{"id","title","action_url"}]}]} in the request's locale. */
    private static Reply stories(Call call) {
        String token = call.str("token");
        if (token == null || token.isBlank()) {
            return call.fail(401, Call.FAILED, "No token");
        }
        String lang = call.data.language(call.str("locale"));
        Set<String> labels = new HashSet<>();
        for (JsonElement l : Json.array(call.body, "labels")) {
            labels.add(l.getAsString().toLowerCase(Locale.ROOT));
        }
        JsonArray groups = new JsonArray();
        for (JsonElement e : call.data.file("start.json").getAsJsonObject().getAsJsonArray("storyGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray wanted = Json.array(g, "labels");
            boolean shown = wanted.isEmpty();
            for (JsonElement l : wanted) {
                shown |= labels.contains(l.getAsString());
            }
            if (!shown) {
                continue;
            }
            JsonArray stories = new JsonArray();
            for (JsonElement s : Json.array(g, "stories")) {
                JsonObject story = s.getAsJsonObject();
                stories.add(Json.obj("id", Json.str(story, "id"), "title", text(story, lang),
                        "action_url", Json.str(story, "action")));
            }
            groups.add(Json.obj("id", Json.str(g, "id"), "title", text(g, lang), "pinned", g.get("pinned").getAsBoolean(),
                    "stories", stories));
        }
        return Reply.ok(Json.obj("groups", groups));
    }

    private static String text(JsonObject o, String lang) {
        JsonObject title = o.getAsJsonObject("title");
        String t = Json.str(title, lang);
        return t != null ? t : Json.str(title, "en");
    }
}
