package aero.panasonic.inflight.services.user.v2.preferences;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Service facade for user preferences; each call is forwarded to a PreferencesController made for
 * the given context.
 */
public class Preferences extends Sync {

  private static final String TAG = Preferences.class.getSimpleName();

  /**
   * Plain string constants; nothing in this class checks keys passed to setField against them.
   */
  public class Key {
    public final static String INTERACTIVE_THEME = "interactive_theme";
    public final static String INTERACTIVE_BRIGHTNESS = "interactive_brightness";
    public final static String INTERACTIVE_LANGUAGE = "interactive_language";
    public final static String PARENTAL_CONTROL_RATING = "parental_control_rating";
    public final static String SUBTITLE_LANGUAGE = "subtitle_language";
    public final static String SOUNDTRACK_LANGUAGE = "soundtrack_language";
    public final static String FOOD_ALLERGIES = "food_allergies";
    public final static String MEAL_PREFERENCES = "meal_preferences";
    public final static String DRINK_PREFERENCES = "drink_preferences";
    public final static String MELATONIN_USE = "melatonin_use";
    public final static String CAFFEINE_USE = "caffeine_use";
    public final static String CHRONOTYPE = "chronotype";
    public final static String SLEEP_PATTERN = "sleep_pattern";
    public final static String TEMPERATURE_DEGREE = "temperature_degree";
    public final static String CREW_NOTES = "crew_notes";
    public final static String GENRE = "genre";
    public final static String GENRE_MOVIE = "movie";
    public final static String GENRE_TVSERIES = "tvseries";
    public final static String GENRE_ALBUM = "album";
    public final static String SLEEP_PATTERN_SLEEP = "sleep";
    public final static String SLEEP_PATTERN_WAKE = "wake";
  }

  /**
   * Default conflicting key that PreferencesConflictItem uses when a conflict arrives without
   * conflict_key.
   */
  public class ConflictKeys {
    public final static String PREFERENCES = "preferences";
  }

  private IPreferencesController controller;

  /**
   *
   * Initialize the Preferences Services.
   *
   * @param context
   * @param callback
   * @param aIF
   */
  public static void initService(Context context, IInFlightCallback callback, InFlight aIF) {


    String aServiceName = InFlightServices.PREFERENCES_V2_SERVICE.getServiceName();

    // A null InFlight is allowed; a fresh one is then used just for the compatibility check.
    InFlight aInFlight = (aIF == null) ? new InFlight() : aIF;
    boolean isCompatible = aInFlight.checkCompatibility(context, aServiceName, "04.27.00.0", callback);
    // When incompatible, no Preferences object is created and onInitServiceComplete is not called
    // from here.
    if (!isCompatible) {
      return;
    }

    // Not a singleton, unlike PlaylistManager: each successful initService builds a new
    // Preferences and a new controller.
    Preferences aService = new Preferences(context);
    if (callback != null) {
      Log.v(TAG,"Call initServiceComplete");
      callback.onInitServiceComplete(aService, aServiceName);
    }
  }

  /**
   * Private, so instances come only from initService after the compatibility check has passed.
   */
  private Preferences(Context context) {
    controller = new PreferencesController(context);
  }

  /**
   * Get the movie genre list.
   *
   * @return a <code>List</code> of <code>String</code>
   */
  public List<String> getMovieGenreReferenceList() {

    return controller.getMovieGenreReferenceList();
  }

  /**
   * Get the TV series genre list.
   *
   * @return a <code>List</code> of <code>String</code>
   */
  public List<String> getTvseriesGenreReferenceList() {

    return controller.getTvSeriesGenreReferenceList();
  }

  /**
   * Get the album genre list for the contents.
   *
   * @return a <code>List</code> of <code>String</code>
   */
  public List<String> getAlbumGenreReferenceList() {

    return controller.getAlbumGenreReferenceList();
  }

  /**
   * Get the user's {@link PreferenceItem}
   *
   * @return a {@link PreferenceItem}
   */
  public PreferenceItem getPreferences() {

    return controller.getPreferences();
  }

  /**
   * Sets the specified attribute to the user's Preferences item.
   * @param key the name of the attribute to be set on the {@link PreferenceItem}
   * @param value the value for the attribute to be set.
   * @throws IllegalArgumentException if key is null
   */
  public void setField(String key, Object value) {

    // Only the key is checked; a null value is passed through to the controller as is.
    if (key == null) {
      throw new IllegalArgumentException("Key name cannot be null");
    }
    controller.setField(key, value);
  }

  /**
   * Set the option with key <code>theme</code> to the user's {@link PreferenceItem}.
   *
   * @param theme The theme key to save in the user's preferences.
   */
  public void setInteractiveTheme(String theme) {
    controller.setInteractiveTheme(theme);
  }

  /**
   * Set the option with key <code>interactiveBrightness</code> to the user's {@link PreferenceItem}.
   *
   * @param brightness The interactive brightness key value to save in the user's preferences. It's
   * a percentual value.
   * @throws IllegalArgumentException if brightness is null or out of range (1-100)
   */
  public void setInteractiveBrightness(Integer brightness) throws IllegalArgumentException {
    // Accepts 1 to 100 inclusive: 1 and 100 pass, while null, 0, negatives and 101 throw before
    // the controller is touched.
    if (brightness == null || brightness > 100 || brightness <= 0) {
      throw new IllegalArgumentException("Invalid brightness value");
    }
    controller.setInteractiveBrightness(brightness);
  }

  /**
   * Set the option with key <code>language</code> to the user's {@link PreferenceItem}.
   *
   * @param language The name of the language to save in the user's preferences.
   */
  public void setLanguage(String language) {
    controller.setLanguage(language);
  }

  /**
   * Set the option with key <code>parentalControlRating</code> to the user's
   * {@link PreferenceItem}.
   *
   * @param parentalControlRating The parental control rating to save in the user's preferences.
   */
  public void setParentalControlRating(String parentalControlRating) {
    controller.setParentalControlRating(parentalControlRating);
  }

  /**
   * Set the map of genres for the user's {@link PreferenceItem}. The map contains the key to the
   * list for which it has an array of values.
   *
   * @param genreMap The genre map to save in the user's preferences.
   */
  public void setGenres(Map<String, List<String>> genreMap) {
    controller.setGenres(genreMap);
  }

  /**
   * Set the subtitle language for the user's {@link PreferenceItem}.
   *
   * @param subtitleLanguage The name of the language to set as subtitle option in the user's
   * preferences.
   */
  public void setSubtitleLanguage(String subtitleLanguage) {
    controller.setSubtitleLanguage(subtitleLanguage);
  }

  /**
   * Set the soundtrack language for the user's {@link PreferenceItem}.
   *
   * @param language The name of the language to set as soundtrack option in the user's preferences.
   */
  public void setSoundtrackLanguage(String language) {
    controller.setSoundtrackLanguage(language);
  }

  /* ################ Sync methods ################ */

  @Override
  public void setSyncListener(SyncListener listener) {
    controller.setSyncListener(listener);
  }

  @Override
  public void setConflictStrategy(ConflictStrategy conflictStrategy) {
    controller.setConflictStrategy(conflictStrategy);
  }

  @Override
  public void synchronize() {
    controller.synchronize();
  }
}
