// Stand-in of the airline backend: the "onboarding/" area of the app's RequestInterface (the first-start pages).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class OnboardingHandler implements Area {

    @Override
    public Reply handle(Call call) {
        return call.endpoint().equals("POST getOnboardingPageList") ? pages(call) : null;
    }

    /**
     * GetOnboardingTemplatesResponse: the data file's onboarding pages the app has not seen yet (seenPageKeyList), in
     * the request's language.
     */
    private static Reply pages(Call call) {
        String lang = call.lang();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : Json.array(call.body, "seenPageKeyList")) {
            seen.add(e.getAsString());
        }
        JsonArray pages = new JsonArray();
        for (JsonElement e : call.data.settings.getAsJsonArray("onboarding")) {
            JsonObject page = e.getAsJsonObject();
            if (seen.contains(Json.str(page, "pageKey"))) {
                continue;
            }
            JsonArray buttons = new JsonArray();
            for (JsonElement b : page.getAsJsonArray("buttons")) {
                JsonObject button = b.getAsJsonObject();
                buttons.add(Json.obj(
                        "buttonLabel", text(button.getAsJsonObject("label"), lang),
                        "buttonActionType", Json.str(button, "action")));
            }
            pages.add(Json.obj(
                    "templateId", page.get("templateId").getAsInt(),
                    "messageTitle", text(page.getAsJsonObject("title"), lang),
                    "messageBody", text(page.getAsJsonObject("body"), lang),
                    "onboardingButtonList", buttons,
                    "isBackPage", true,
                    "pageKey", Json.str(page, "pageKey")));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj(
                "statusCode", String.valueOf(Call.SUCCESS),
                "onboardingPageList", pages,
                "success", true));
        return Reply.ok(r);
    }

    private static String text(JsonObject texts, String lang) {
        String t = Json.str(texts, lang);
        return t != null ? t : Json.str(texts, "en");
    }
}
