/*
 * Holds a user's preference values: typed fields for theme, brightness, languages and parental
 * rating, a map from genre category to a list of genre names, and a raw map of every top-level key
 * read from JSON. The JSON constructor fills both the typed fields and the raw map from one
 * object. toJson writes the raw map first and then overlays the genre map and the typed values
 * under the Field names, so keys outside Field survive a read-write round trip. Setters change
 * only the typed fields and genres, never the raw map.
 */
package aero.panasonic.inflight.services.user.v2.preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceItem {

  /**
   * JSON key names for the typed values, read by the JSON constructor and written by toJson.
   */
  public static enum Field {

    INTERACTIVE_THEME("interactive_theme"),
    INTERACTIVE_BRIGHTNESS("interactive_brightness"),
    INTERACTIVE_LANGUAGE("interactive_language"),
    SUBTITLE_LANGUAGE("subtitle_language"),
    SOUNDTRACK_LANGUAGE("soundtrack_language"),
    GENRE("genre"),
    PARENTAL_CONTROL_RATING("parental_control_rating");

    private final String name;

    Field(String s) {
      name = s;
    }

    public final String getName() {
      return name;
    }
  }

  private String interactiveTheme;
  private Integer interactiveBrightness;
  private String language;
  /**
   * Starts as an empty string, unlike the other String fields, which start null.
   */
  private String parentalControlRating = "";
  private String subtitleLanguage;
  private String soundtrackLanguage;
  /**
   * Maps a genre category to its list of genre names; both constructors create it, so it is never
   * null.
   */
  private Map<String, List<String>> genres;
  /**
   * Raw copy of every top-level key and value from the parsed JSON, kept so toJson can re-emit
   * keys that the typed fields do not cover.
   */
  private Map<String, Object> fields;

  public PreferenceItem() {
    fields = new HashMap<String, Object>();
    genres = new HashMap<String, List<String>>();
  }

  public PreferenceItem(JSONObject jsonObject) {
    fields = new HashMap<String, Object>();
    genres = new HashMap<String, List<String>>();
    // A null object gives an empty item with both maps already created, so getGenres and getField
    // never hit a null map.
    if (jsonObject == null) {
      return;
    }
    this.interactiveTheme = jsonObject.optString(Field.INTERACTIVE_THEME.getName());
    // optInt yields 0 when the key is missing or not numeric, so a parsed item always has a
    // non-null brightness, while the no-argument constructor leaves it null.
    this.interactiveBrightness = jsonObject.optInt(Field.INTERACTIVE_BRIGHTNESS
        .getName());
    // optString yields an empty string for a missing key, so parsed String fields are empty rather
    // than null.
    this.language = jsonObject.optString(Field.INTERACTIVE_LANGUAGE.getName());
    this.subtitleLanguage = jsonObject.optString(Field.SUBTITLE_LANGUAGE.getName());
    this.soundtrackLanguage = jsonObject.optString(Field.SOUNDTRACK_LANGUAGE.getName());
    this.parentalControlRating = jsonObject.optString(Field.PARENTAL_CONTROL_RATING.getName());

    if (jsonObject.has(Field.GENRE.getName())) {
      JSONObject jsonGenres = jsonObject.optJSONObject(Field.GENRE.getName());
      // A genre value that is not a JSON object leaves genres empty, though the raw value still
      // reaches fields below.
      if (jsonGenres != null) {
        for (Iterator<String> iterator = jsonGenres.keys(); iterator.hasNext(); ) {
          String key = iterator.next();

          List<String> genreItem = new ArrayList<String>();
          JSONArray values = jsonGenres.optJSONArray(key);
          // A key whose value is not an array gets an empty list; each element is read with
          // optString, e.g. [1, "Drama"] becomes ["1", "Drama"].
          for (int i = 0; values != null && i < values.length(); i++) {
            genreItem.add(values.optString(i));
          }
          synchronized (PreferenceItem.this) {
            this.genres.remove(key);
            this.genres.put(key, genreItem);
          }
        }
      }
    }

    // Copies every top-level key, including those already parsed above; if get fails, null is
    // stored for that key.
    for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
      String key = iterator.next();

      Object value = null;
      try {
        value = jsonObject.get(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      this.fields.put(key, value);
    }
  }

  public final void setInteractiveTheme(String interactiveTheme) {
    this.interactiveTheme = interactiveTheme;
  }

  public final void setInteractiveBrightness(int interactiveBrightness) {
    this.interactiveBrightness = interactiveBrightness;
  }

  public final void setLanguage(String language) {
    this.language = language;
  }

  public final void setParentalControlRating(String parentalControlRating) {
    this.parentalControlRating = parentalControlRating;
  }

  public final void setSubtitleLanguage(String subtitleLanguage) {
    this.subtitleLanguage = subtitleLanguage;
  }

  public final void setSoundtrackLanguage(String language) {
    this.soundtrackLanguage = language;
  }

  /**
   * Copies the entries instead of keeping the caller's map; a null argument throws from putAll
   * after the old entries have already been cleared.
   */
  public final void setGenres(Map<String, List<String>> genres) {
    this.genres.clear();
    this.genres.putAll(genres);
  }

  /**
   * Replaces any list under the key; the list object itself is stored, not copied.
   */
  public final void setGenre(String key, List<String> value) {
    this.genres.remove(key);
    this.genres.put(key, value);
  }

  public String getInteractiveTheme() {

    return this.interactiveTheme;
  }

  public Integer getInteractiveBrightness() {

    return this.interactiveBrightness;
  }

  public String getLanguage() {

    return this.language;
  }

  public String getParentalControlRating() {

    return this.parentalControlRating;
  }

  public String getSubtitleLanguage() {

    return this.subtitleLanguage;
  }

  public String getSoundtrackLanguage() {

    return this.soundtrackLanguage;
  }

  public Map<String, List<String>> getGenres() {

    // Returns the live map, so changes the caller makes to it show up in later toJson output.
    return this.genres;
  }

  public Object getField(String key) {
    return this.fields.get(key);
  }

  /**
   * Builds one JSON array per genre category from that category's list.
   */
  private static JSONObject genresToJson(Map<String, List<String>> genres) {
    JSONObject jsonPreferences = new JSONObject();
    Set<String> keys = genres.keySet();
    for (String key : keys) {
      JSONArray jsonGenreItems = new JSONArray(genres.get(key));
      try {
        jsonPreferences.put(key, jsonGenreItems);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return jsonPreferences;
  }

  public JSONObject toJson() {
    JSONObject preferences = new JSONObject();
    try {
      // fields is written first, so for any key it holds, the typed value written below under the
      // same name replaces its raw value.
      Set<String> keys = fields.keySet();
      for (String key : keys) {
        preferences.put(key, this.fields.get(key));
      }
      preferences.put(Field.GENRE.getName(), genresToJson(this.getGenres()));
      // A typed value that is null removes its key, even when fields held a raw value for it,
      // because JSONObject.put with null removes the mapping.
      preferences.put(Field.INTERACTIVE_THEME.getName(), this.getInteractiveTheme());
      preferences.put(Field.INTERACTIVE_BRIGHTNESS.getName(), this.getInteractiveBrightness());
      preferences.put(Field.INTERACTIVE_LANGUAGE.getName(), this.getLanguage());
      preferences.put(Field.SOUNDTRACK_LANGUAGE.getName(), this.getSoundtrackLanguage());
      preferences.put(Field.SUBTITLE_LANGUAGE.getName(), this.getSubtitleLanguage());
      preferences.put(Field.PARENTAL_CONTROL_RATING.getName(), this.getParentalControlRating());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return preferences;
  }

  @Override
  public String toString() {
    return this.toJson().toString();
  }
}
