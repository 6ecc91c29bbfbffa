// Stand-in of the seat-back system: live text news, weather, the flight map and the live TV channels (the SDK's NewsV1,
// WeatherV1, BroadcastMapV1 and ExtvMetadataV1 requests), from the data file's news, weather, flight and channels: news
// items are as old as the data file says, forecasts start today, and the map is drawn from where the aircraft is now.
package seatback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

final class ExtrasArea implements Seatback.Area {

    private static final int MAP_WIDTH = 640;
    private static final int MAP_HEIGHT = 360;

    @Override
    public Seatback.Reply handle(Seatback.Call call) throws IOException {
        State s = call.state();
        JsonObject news = s.data.getAsJsonObject("news");
        switch (call.request()) {
            case "ltn-provider":
                return Seatback.Reply.json(news.getAsJsonArray("providers"));
            case "ltn-categories":
                return Seatback.Reply.json(categories(news));
            case "ltn-article": {
                JsonObject a = article(news, call.param("articleId"));
                return a == null ? new Seatback.Reply(404, "{}") : Seatback.Reply.json(full(a));
            }
            case "ltn-current-weather":
                return Seatback.Reply.json(current(s, call.param("icaoCode")));
            case "ltn-forecast-weather":
                return Seatback.Reply.json(forecast(s, call.param("icaoCode")));
            case "extv-metadata-commissioning-status": {
                // live TV is commissioned on an aircraft whose data file has channels
                JsonObject o = new JsonObject();
                o.addProperty("commissioning_status", s.list("channels").isEmpty() ? "NotCommissioned" : "Successful");
                return Seatback.Reply.json(o);
            }
            case "extv-metadata-available-stations": {
                JsonObject o = new JsonObject();
                JsonArray stations = new JsonArray();
                for (JsonElement c : s.list("channels")) {
                    JsonObject st = c.getAsJsonObject().deepCopy();
                    st.addProperty("is_dynamic", false);
                    st.add("menu_title", c.getAsJsonObject().getAsJsonObject("titles").get("eng"));
                    stations.add(st);
                }
                o.add("stations", stations);
                return Seatback.Reply.json(o);
            }
            case "flight-map-available-resolution":
                return Seatback.Reply.json(resolutions(call));
            case "flight-map-image":
                return Seatback.Reply.png(map(s));
            default:
                return null;
        }
    }

    private static JsonArray categories(JsonObject news) {
        JsonArray out = new JsonArray();
        for (JsonElement e : news.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            o.addProperty("parent_id", "");
            o.add("subcategory_ids", new JsonArray());
            o.addProperty("feed_type", "text");
            JsonArray items = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("articles")) {
                JsonObject a = article(news, id.getAsString());
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.add("headline", a.get("headline"));
                item.add("synopsis", a.get("synopsis"));
                item.addProperty("timestamp", timestamp(a));
                items.add(item);
            }
            o.add("articles", items);
            out.add(o);
        }
        return out;
    }

    private static JsonObject article(JsonObject news, String id) {
        for (JsonElement e : news.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject full(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "headline", "synopsis", "body", "byline"}) {
            o.add(key, a.get(key));
        }
        o.addProperty("timestamp", timestamp(a));
        o.add("images", new JsonArray());
        return o;
    }

    private static String timestamp(JsonObject a) {
        return DateTimeFormatter.ISO_INSTANT.format(Instant.now().minusSeconds(3600L * a.get("hoursAgo").getAsInt())
                .truncatedTo(java.time.temporal.ChronoUnit.MINUTES));
    }

    /** The current weather of the city with the ICAO code, or of every city of the data file without one. */
    private static JsonArray current(State s, String icao) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("weather")) {
            JsonObject c = e.getAsJsonObject();
            if (icao != null && !icao.isEmpty() && !c.get("icao").getAsString().equalsIgnoreCase(icao)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("icao_code", c.get("icao"));
            o.add("name", c.get("name"));
            o.add("region_id", c.get("region_id"));
            o.add("region_name", c.get("region_name"));
            o.add("current_temp", c.get("temp"));
            o.add("condition", c.get("condition"));
            o.add("condition_code", c.get("condition_code"));
            o.addProperty("timestamp", DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES)));
            out.add(o);
        }
        return out;
    }

    /** The city's forecast, one day a line from today. */
    private static JsonArray forecast(State s, String icao) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("weather")) {
            JsonObject c = e.getAsJsonObject();
            if (icao == null || !c.get("icao").getAsString().equalsIgnoreCase(icao)) {
                continue;
            }
            LocalDate day = LocalDate.now(ZoneOffset.UTC);
            for (JsonElement f : c.getAsJsonArray("forecast")) {
                JsonArray line = f.getAsJsonArray();
                JsonObject o = new JsonObject();
                o.add("high_temp", line.get(0));
                o.add("low_temp", line.get(1));
                o.add("condition", line.get(2));
                o.add("condition_code", line.get(3));
                if (out.isEmpty()) {
                    o.add("current_temp", c.get("temp"));
                }
                o.addProperty("timestamp", day.toString());
                out.add(o);
                day = day.plusDays(1);
            }
        }
        return out;
    }

    /** {"images": [{"width", "height", "src"}]}: the one map size this server draws, at its address. */
    private static JsonObject resolutions(Seatback.Call call) {
        JsonObject image = new JsonObject();
        image.addProperty("width", MAP_WIDTH);
        image.addProperty("height", MAP_HEIGHT);
        image.addProperty("src", "https://" + call.host() + "/inflight/broadcastmap/v1/flight-map-image");
        JsonArray images = new JsonArray();
        images.add(image);
        JsonObject o = new JsonObject();
        o.add("images", images);
        return o;
    }

    /** The flight map: the route from departure to destination and the aircraft where it is now. */
    private static byte[] map(State s) throws IOException {
        JsonObject f = s.data.getAsJsonObject("flight");
        JsonObject from = f.getAsJsonObject("from");
        JsonObject to = f.getAsJsonObject("to");
        JsonObject here = FlightArea.flightData(s).getAsJsonObject("current_coordinates");
        BufferedImage img = new BufferedImage(MAP_WIDTH, MAP_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x0B2545));
        g.fillRect(0, 0, MAP_WIDTH, MAP_HEIGHT);
        g.setColor(new Color(0x8DA9C4));
        g.drawLine(x(from.get("lon").getAsDouble()), y(from.get("lat").getAsDouble()),
                x(to.get("lon").getAsDouble()), y(to.get("lat").getAsDouble()));
        g.setColor(new Color(0xEEF4ED));
        g.fillOval(x(here.get("longitude").getAsDouble()) - 4, y(here.get("latitude").getAsDouble()) - 4, 8, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static int x(double lon) {
        return (int) Math.round((lon + 180) / 360 * MAP_WIDTH);
    }

    private static int y(double lat) {
        return (int) Math.round((90 - lat) / 180 * MAP_HEIGHT);
    }
}
