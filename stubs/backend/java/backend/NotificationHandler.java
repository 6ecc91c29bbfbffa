// Stand-in of the airline backend: the "pushnotification/" area of the app's RequestInterface (the notification inbox
// and the notification groups a device has switched on).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class NotificationHandler implements Area {

    /** createdAt of a notification: sorts as text in time order, as the app sorts it. */
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final PushHandler push;
    /** Installation id to its groups switched on or off ("GENERAL", "FLIGHT", "PROMOTION"). */
    private final Map<String, Map<String, Boolean>> groups = new ConcurrentHashMap<>();

    NotificationHandler(PushHandler push) {
        this.push = push;
    }

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "GET notificationList":
                return call.parts().length == 2 ? list(call, Boolean.parseBoolean(call.parts()[1])) : null;
            case "GET permissionList":
                return permissions(call, call.header("installationId"));
            case "POST changePermission":
                return change(call);
            default:
                return null;
        }
    }

    /**
     * NotificationListResponse: the campaign messages of the data file (in the request's language, dated hoursAgo
     * before now) and the messages the push service sent to the device's installation (header installationId).
     */
    private Reply list(Call call, boolean async) {
        String lang = call.lang();
        LocalDateTime now = LocalDateTime.now();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.file("explore.json").getAsJsonObject().getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            list.add(Json.obj(
                    "id", Json.str(n, "id"),
                    "title", text(n, "title", lang),
                    "message", text(n, "message", lang),
                    "label", Json.str(n, "label"),
                    "campaignId", Json.str(n, "campaignId"),
                    "actionType", Json.str(n, "actionType"),
                    "createdAt", CREATED.format(now.minusHours(n.get("hoursAgo").getAsInt()))));
        }
        for (PushHandler.Message m : push.messagesTo(call.header("installationId"))) {
            list.add(Json.obj(
                    "id", m.id(),
                    "title", m.title(),
                    "message", m.body(),
                    "label", m.data().get("label"),
                    "campaignId", m.data().get("campaignId"),
                    "actionType", m.data().get("actionType"),
                    "param1", m.data().get("param1"),
                    "param2", m.data().get("param2"),
                    "createdAt", CREATED.format(m.sent())));
        }
        JsonObject r = call.ok(async);
        r.add("resultInfo", Json.obj("success", true, "notificationList", list));
        return Reply.ok(r);
    }

    /** NotificationResponse: each group of the data file, switched on or off as the installation last chose. */
    private Reply permissions(Call call, String installation) {
        Map<String, Boolean> chosen = installation == null ? Map.of() : groups.getOrDefault(installation, Map.of());
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.file("explore.json").getAsJsonObject().getAsJsonArray("notificationGroups")) {
            JsonObject g = e.getAsJsonObject();
            String group = Json.str(g, "group");
            list.add(Json.obj("group", group, "isActive", chosen.getOrDefault(group, g.get("active").getAsBoolean())));
        }
        JsonObject r = call.ok();
        r.add("resultInfo", Json.obj("success", true, "permissionList", list));
        return Reply.ok(r);
    }

    /**
     * NotificationResponse of ChangeNotificationPreferenceRequest: switches the group on or off (activateIt) for the
     * installation the push service knows, and answers the groups as they now are (showPermissionList).
     */
    private Reply change(Call call) {
        String installation = call.str("installationId");
        String group = call.str("group");
        if (!push.isInstallation(installation)) {
            return call.fail(200, BaggageHandler.FAILED_WITH_POPUP, BaggageHandler.text(
                    call.data.file("explore.json").getAsJsonObject().getAsJsonObject("messages"), call.lang(), "DeviceNotRegistered"));
        }
        boolean known = false;
        for (JsonElement e : call.data.file("explore.json").getAsJsonObject().getAsJsonArray("notificationGroups")) {
            known |= Json.str(e.getAsJsonObject(), "group").equals(group);
        }
        if (!known) {
            return call.fail(200, Call.FAILED, "Unknown notification group " + group);
        }
        groups.computeIfAbsent(installation, i -> new ConcurrentHashMap<>())
                .put(group, call.body.get("activateIt").getAsBoolean());
        return permissions(call, installation);
    }

    private static String text(JsonObject o, String field, String lang) {
        JsonObject texts = o.getAsJsonObject(field);
        String t = Json.str(texts, lang);
        return t != null ? t : Json.str(texts, "en");
    }
}
