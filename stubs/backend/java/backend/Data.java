// Stand-in of the airline backend: the data file (stubs/backend/data/*.json) it answers from.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Data {

    record Country(String code, Map<String, String> name, String phoneCode, int phoneLength, String phonePlaceholder) {
    }

    record City(String code, Map<String, String> name, String country, List<String> tags) {
    }

    record Airport(String code, Map<String, String> name, String city, double lat, double lng, boolean hub) {
    }

    /** One timetable line: a flight number flown on the given weekdays (1 = Monday), fare in the base currency. */
    record Flight(String flight, String from, String to, String departs, int minutes, List<Integer> days, double fare) {
    }

    final List<Country> countries;
    final List<City> cities;
    final List<Airport> airports;
    final List<Flight> timetable;
    /** The members the backend starts with (member.json): the form State keeps them in. */
    final JsonArray members;
    final Map<String, Map<String, String>> labels;
    final JsonObject settings;
    /** The bookings the backend starts with (bookings.json): the form State keeps them in. */
    final JsonArray bookings;
    private final Path dir;
    private final Map<String, JsonElement> files = new java.util.concurrent.ConcurrentHashMap<>();

    private Data(Path dir) throws IOException {
        this.dir = dir;
        countries = read(dir, "countries.json", new TypeToken<List<Country>>() { }.getType());
        cities = read(dir, "cities.json", new TypeToken<List<City>>() { }.getType());
        airports = read(dir, "airports.json", new TypeToken<List<Airport>>() { }.getType());
        timetable = read(dir, "timetable.json", new TypeToken<List<Flight>>() { }.getType());
        members = read(dir, "member.json", JsonArray.class);
        labels = read(dir, "labels.json", new TypeToken<Map<String, Map<String, String>>>() { }.getType());
        settings = read(dir, "settings.json", JsonObject.class);
        bookings = read(dir, "bookings.json", JsonArray.class);
    }

    /** An area's own data file (stubs/backend/data/NAME), read once; each caller gets its own copy. */
    JsonElement file(String name) {
        return files.computeIfAbsent(name, n -> {
            try {
                return read(dir, n, JsonElement.class);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }).deepCopy();
    }

    static Data load(Path dir) throws IOException {
        return new Data(dir);
    }

    private static <T> T read(Path dir, String file, Type type) throws IOException {
        String text = Files.readString(dir.resolve(file), StandardCharsets.UTF_8);
        return Json.GSON.fromJson(text, type);
    }

    /** The text for the language, else the English one. */
    static String text(Map<String, String> texts, String lang) {
        if (texts == null) {
            return null;
        }
        String t = texts.get(lang);
        return t != null ? t : texts.get("en");
    }

    /** The language code of the request if the data knows it, else "en". */
    String language(String requested) {
        String lang = requested == null ? "" : requested.trim().toLowerCase();
        return settings.getAsJsonObject("languages").has(lang) ? lang : "en";
    }

    String label(String lang, String key) {
        Map<String, String> map = labels.getOrDefault(lang, labels.get("en"));
        String value = map.get("Mobile-" + key);
        return value != null ? value : key;
    }

    Country country(String code) {
        for (Country c : countries) {
            if (c.code().equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    City city(String code) {
        for (City c : cities) {
            if (c.code().equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    Airport airport(String code) {
        for (Airport a : airports) {
            if (a.code().equalsIgnoreCase(code)) {
                return a;
            }
        }
        return null;
    }

    Flight flight(String number) {
        for (Flight f : timetable) {
            if (f.flight().equalsIgnoreCase(number)) {
                return f;
            }
        }
        return null;
    }

    Country countryOf(Airport a) {
        return country(city(a.city()).country());
    }

    List<Airport> airportsIn(String countryCode) {
        List<Airport> list = new ArrayList<>();
        for (Airport a : airports) {
            if (countryOf(a).code().equalsIgnoreCase(countryCode)) {
                list.add(a);
            }
        }
        return list;
    }

    Airport defaultAirport() {
        return airport(Json.str(settings, "defaultAirport"));
    }

    /** The airport of the data file nearest to the point (great-circle distance). */
    Airport nearest(double lat, double lng) {
        Airport best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Airport a : airports) {
            double d = distanceKm(lat, lng, a.lat(), a.lng());
            if (d < bestDistance) {
                bestDistance = d;
                best = a;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
