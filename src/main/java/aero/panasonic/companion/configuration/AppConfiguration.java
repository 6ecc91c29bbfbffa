/*
 * Collects the app's feature switches, modes, resource ids and pluggable providers into one object
 * created through the nested Builder. Callers chain Builder setters, each of which stores one
 * value and returns the builder, and then call build(). build() passes the builder to the private
 * constructor, which copies every builder field into the matching AppConfiguration field; any
 * option never set keeps the builder's initial value. The static from() method takes the same
 * path: it feeds a ModuleConfiguration's fields into a Builder and adds featured and kids zone
 * screen definitions made from its widget sources. After construction most fields are final, but a
 * few can still change through setters or public fields, and all collections, arrays and providers
 * are held by reference rather than copied.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.DefaultScreenNameManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource;
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import aero.panasonic.companion.model.advertising.DefaultAdLanguageProvider;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.ImageMapProvider;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.ListTailNumberValidator;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.util.AssetsProvider;
import aero.panasonic.companion.util.DefaultAssetsProvider;
import aero.panasonic.companion.util.DefaultEmptyIconProvider;
import aero.panasonic.companion.util.EmptyIconProvider;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration;
import aero.panasonic.companion.view.appinfo.BrowserLaunchInfoItem;
import aero.panasonic.companion.view.appinfo.InfoItem;
import aero.panasonic.companion.view.appinfo.LanguageItem;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.search.ContentType;
import aero.panasonic.companion.view.search.SearchFilter;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;
import aero.panasonic.companion.view.weather.WeatherPresenter;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The only constructor is private, so instances come only from Builder.build() or from(). Jackson
 * annotations on the fields and getters decide which values appear in JSON and under which keys.
 */
public class AppConfiguration {
  /**
   * Chooses between the two live TV presentations. The builder starts at EPG, from() copies the
   * module value, and the choice is read back through liveTvMode().
   */
  public enum LiveTvMode {
    EPG,
    CHANNEL_LIST
  }
  /**
   * The builder starts at FLIGHT_TRACKER_WHITE_BG, and from() replaces it with the module
   * configuration's style.
   */
  public enum FlightTrackerStyle {
    FLIGHT_TRACKER_MAP_BG, FLIGHT_TRACKER_WHITE_BG
  }
  /**
   * Used for two independent settings, general playback and TV station playback. The builder
   * starts both at LOCAL_ONLY, so changing one setting never affects the other.
   */
  public enum PlaybackMode {
    REMOTE_ONLY, REMOTE_AND_LOCAL, LOCAL_ONLY
  }

  /**
   * The builder default is LOCAL_INITIATED. Whether the user may change it is a separate flag,
   * canEditPairingMode, which from() never sets, so it stays false for module-built
   * configurations.
   */
  public enum PairingMode {
    LOCAL_INITIATED, REMOTE_INITIATED
  }

  /**
   * The builder default is CURRENT_ONLY, and from() copies the module's flightTrackerMode.
   */
  public enum FlightTrackerMode {
    CURRENT_AND_FUTURE, CURRENT_ONLY
  }

  /**
   * The builder default is POP_UP. The help address itself is kept separately in pairingHelpUrl
   * and has its own default.
   */
  public enum PairingHelpType {
    POP_UP, ACTIVITY
  }

  /**
   * The builder default is HTML_FILE. from() never calls termsAndPolicyFormat(), so every
   * module-built configuration reports HTML_FILE.
   */
  public enum TermsAndPolicyFormat {
    HTML_FILE, BROWSER_URL, WEB_VIEW_URL
  }

  /**
   * The builder default is ENGLISH_LANGUAGE. from() never calls languageMode(), so module-built
   * configurations keep that default.
   */
  public enum LanguageMode {
    NATIVE_LANGUAGE, ENGLISH_LANGUAGE
  }

  /**
   * The builder default is BOTH_FAVOURITES_AND_PLAYLIST. from() overwrites it with whatever
   * moduleConfig.syncOption holds, and getSyncOption() reads it back.
   */
  public enum SyncOption {
    PLAYLIST_ONLY,
    FAVOURITES_ONLY,
    BOTH_FAVOURITES_AND_PLAYLIST;
  }

  /**
   * Mutable staging object for AppConfiguration. Each setter overwrites a single field without
   * validating or copying its argument, and a later call for the same option replaces an earlier
   * one. The builder stays usable after build(), and every configuration built from it receives
   * the same list, map, set, array and provider instances it held at that moment.
   */
  public static final class Builder {
    /**
     * Used by pairingHelpUrl until pairingHelpUrl(String) replaces it.
     */
    private static final String PAIRING_HELP_URL_DEFAULT = "http://inflight.example";

    /**
     * Set only through configureAsModules(). from() always passes true, while a plain Builder
     * leaves it false.
     */
    private boolean isConfiguredAsModules;
    private String appId;
    /**
     * The default size tables come from ConfigDefaults and are passed in this argument order:
     * video poster, video synopsis, audio poster, audio synopsis, category poster, TV poster and
     * TV synopsis. Passing a provider to imageMapProvider() discards all of them at once.
     */
    private ImageMapProvider imageMapProvider = new ImageMapProvider(ConfigDefaults.VIDEO_POSTER_SIZES,
        ConfigDefaults.VIDEO_SYNOPSIS_SIZES, ConfigDefaults.AUDIO_POSTER_SIZES,
        ConfigDefaults.AUDIO_SYNOPSIS_SIZES, ConfigDefaults.CATEGORY_POSTER_SIZES,
        ConfigDefaults.TV_POSTER_SIZES, ConfigDefaults.TV_SYNOPSIS_SIZES);
    /**
     * Both collections start empty rather than null. Their getters therefore return non-null
     * values unless a setter is explicitly given null.
     */
    private List<FavoritesConfiguration.FavoritesCategory> favoriteCategories = new ArrayList<>();
    private Set<MenuItem.Definition> navigationMenuItemDefinitions = new HashSet<>();
    private boolean supportsUserAccounts;
    private boolean supportsInlinePlayback;
    private boolean supportsSectionsIcons;
    private boolean supportsServicesCheck;
    private boolean supportsClassificationsCell;
    private boolean supportsScrollingEntertainmentCategories;
    private boolean supportsGroundMode;
    private boolean supportsAudioPlaylist;
    private boolean supportsVideoPlaylist;
    /**
     * These four flags start at true, but the matching AppConfiguration getters AND them with
     * supportsAudioPlaylist or supportsVideoPlaylist, which start false. A playlist button shows
     * only once its support flag is also turned on.
     */
    private boolean showAudioPlaylistButtonOnMediaCategory = true;
    private boolean showAudioPlaylistButtonOnMediaDetail = true;
    private boolean showVideoPlaylistButtonOnMediaCategory = true;
    private boolean showVideoPlaylistButtonOnMediaDetail = true;
    private boolean hideRating;
    private boolean hideLoyaltyNumber;
    private boolean supportsQrCodePairing;
    /**
     * Starts at true, unlike most boolean options here, which default to false.
     */
    private boolean syncFavoritesOnPair = true;
    /**
     * General and TV station playback both start at LOCAL_ONLY and are set independently of each
     * other.
     */
    private PlaybackMode playbackMode = PlaybackMode.LOCAL_ONLY;
    private PlaybackMode tvStationPlaybackMode = PlaybackMode.LOCAL_ONLY;
    /**
     * Has no default, so getCrewPasscodes() returns null unless crewPasscodes() was called. from()
     * passes the module's list unchanged.
     */
    private List<String> crewPasscodes;
    private SplashActivity.View splashView = SplashActivity.View.EMPTY;
    private LoginActivity.View loginView = LoginActivity.View.EMPTY;
    private PairingMode pairingMode = PairingMode.LOCAL_INITIATED;
    /**
     * Drawable resource ids for the favorite icon in its normal and large sizes. Both defaults are
     * heart drawables from the app's R class.
     */
    private int favoritesIconResId = R.drawable.pacm_ic_favorite_heart;
    private int favoritesIconLargeResId = R.drawable.pacm_ic_favorite_heart_144;
    /**
     * Starts at 50 and is stored exactly as given, with no range check. Zero or negative values
     * pass through to getMaxFavoriteSyncItems() unchanged.
     */
    private int maxFavoriteSyncItems = 50;
    private boolean canInitiateFavoritesSyncing = false;
    private boolean canInitiatePlaylistSyncing = false;
    /**
     * Starts as the ConfigDefaults map object itself. Because neither the builder nor the
     * constructor copies it, every configuration left on the default refers to that one map
     * instance.
     */
    private Map<Integer, Integer> weatherImageMap = ConfigDefaults.DEFAULT_WEATHER_IMAGE_MAP;
    /**
     * Starts at 6. from() fills it from the module's weatherForecastNumDays rather than from a
     * field named forecastLength.
     */
    private int forecastLength = 6;
    private ScreenNameManager screenNameManager = new DefaultScreenNameManager();
    private String pairingHelpUrl = PAIRING_HELP_URL_DEFAULT;
    private boolean canEditPairingMode;
    private FlightTrackerMode flightTrackerMode = FlightTrackerMode.CURRENT_ONLY;
    private Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions = ConfigDefaults.DEFAULT_TYPEFACE_FAMILY_DEFINITIONS;
    private boolean isAnalyticsOn = true;
    private boolean isSeatback;
    /**
     * The splash, login and featured views all default to their EMPTY values; the featured one is
     * obtained through FeaturedView's companion object.
     */
    private FeaturedActivity.FeaturedView featuredView = FeaturedActivity.FeaturedView.Companion.getEMPTY();
    /**
     * Neither screen definition has a default, so both stay null for a plain Builder. from()
     * always sets both of them.
     */
    private FeaturedScreenDefinition featuredScreenDefinition;
    private FeaturedScreenDefinition kidsZoneScreenDefinition;
    private List<FilterOption> filterOptions = new ArrayList<>();
    /**
     * The only public builder field. It can be assigned directly as well as through
     * navDrawerStyle(), and it starts at MENU_1.
     */
    public NavDrawerModuleInflator.Style navDrawerStyle = NavDrawerModuleInflator.Style.MENU_1;
    private AssetsProvider assetsProvider = new DefaultAssetsProvider();
    private Map<MappedZoneNameNameProvider.Zone, String> zoneNameMap = ConfigDefaults.DEFAULT_ZONE_NAME_MAP;
    private boolean requireLoginFields = false;
    private boolean hideFlightNumber = false;
    private boolean ignoreWebviewPreStyle;
    private boolean defaultToFirstImage;
    private boolean showMediaBadge = true;
    private boolean isDynamicMenu;
    private LiveTvMode liveTvMode = LiveTvMode.EPG;
    private boolean selectLanguageOnLaunch;
    /**
     * Stays null unless setOnExitModulesHandler() is called, and getOnExitModulesHandler() passes
     * that null on to callers.
     */
    private OnExitModulesHandler onExitModulesHandler;
    private FlightTrackerStyle flightTrackerStyle = FlightTrackerStyle.FLIGHT_TRACKER_WHITE_BG;
    private boolean useLargeKidsTitle = true;
    private boolean favoriteTVEpisodeInline;
    private TermsAndPolicyFormat termsAndPolicyFormat = TermsAndPolicyFormat.HTML_FILE;
    /**
     * The default provider throws UnsupportedOperationException on every call. getCategoryImageRes
     * therefore fails until a real provider is supplied through categoryImageResProvider(), as
     * from() does with the module's provider.
     */
    private CategoryImageResProvider categoryImageResProvider = new CategoryImageResProvider() {
      @Override public int getCategoryImageRes(GenericCategory category) {
        throw new UnsupportedOperationException("App is not configured to supply category images");
      }
    };
    private EmptyIconProvider emptyIconProvider = new DefaultEmptyIconProvider();
    private boolean useLocalCategoryImages;
    private boolean shouldDisplaySubtitleOption = true;
    /**
     * Kept under the builder name settingsConfig. It becomes the appInfoConfiguration field, which
     * can still be replaced after build().
     */
    private AppInfoConfiguration settingsConfig = ConfigDefaults.DEFAULT_APP_INFO_CONFIG;
    private boolean payPerViewEnabled;
    private String ppvThemeId;
    /**
     * Plain string default, used unless defaultSeatClass() or from() supplies another value.
     */
    private String defaultSeatClass = "economy";
    private TailNumberValidator tailNumberValidator = new ListTailNumberValidator();
    /**
     * This set, supportedCurrencies and supportedLanguageList all start as ConfigDefaults objects
     * and are shared by reference with every configuration that keeps them.
     */
    private Set<String> supportedLanguages = ConfigDefaults.SUPPORTED_LANGUAGE_CODES;
    private boolean requireDrmProvisioning;
    private boolean requestDefaultFlightParams;
    private boolean disableDynamicMenuColorFilter;
    private PairingHelpType pairingHelpType = PairingHelpType.POP_UP;
    /**
     * from() never calls advertisingLanguageProvider(), so module-built configurations always use
     * this DefaultAdLanguageProvider.
     */
    private AdvertisingLanguageProvider adLanguageProvider = new DefaultAdLanguageProvider();
    private boolean loadAdsInWebview = false;
    private List<SearchFilter> searchCategories = new ArrayList<>();
    private WeatherPresenter.TempUnit defaultWeatherTempUnit = WeatherPresenter.TempUnit.CELSIUS;
    private boolean disableShoppingBag;
    private boolean disableConnectivityStatus;
    private boolean enableConnectingGateTime;
    /**
     * The default privacy policy entry opens a browser. Both its title and its URL come from
     * string resources, so they are resolved through the app's resources rather than written into
     * this class.
     */
    private InfoItem loginPrivacyPolicyInfoItem = new BrowserLaunchInfoItem(
        new ResourceStringSource(R.string.pacm_privacy_policy),
        new ResourceStringSource(R.string.pacm_url_privacy_policy)
    );

    /**
     * The swipe threshold starts at 0 and the long-press interval array starts at null. Each is
     * set only through its set... method, which from() calls with the module's values.
     */
    private int remoteControlSwipeThreshold;
    private long[] remoteControlLongpressTimeInterval;
    private Set<String> supportedCurrencies = ConfigDefaults.SUPPORTED_CURRENCIES;
    private List<LanguageItem> supportedLanguageList = ConfigDefaults.SUPPORTED_LANGUAGE;
    private LanguageMode languageMode = LanguageMode.ENGLISH_LANGUAGE;
    /**
     * Stays null until disableFavouriteButtonMiniPlayer() is given a list of classes. The value is
     * read back through the getter of the same name.
     */
    private List<Class<?>> disableFavoriteMedias;
    private boolean showTrailer = true;
    private boolean disablePagination = false;
    private boolean enableReadingLight = false;
    private boolean enableAttendantCall = false;
    private boolean enableRemoveFavorites = false;
    private boolean enableSequenceReordering = false;
    /**
     * Starts as an empty HashMap. Passing null to setGenericSearchLabels makes
     * getGenericSearchLabels() return null.
     */
    private Map<ContentType, Integer> genericSearchLabels = new HashMap<>();
    private SyncOption syncOption = SyncOption.BOTH_FAVOURITES_AND_PLAYLIST;

    /**
     * Every field already has its initial value when this runs, so a builder built immediately
     * yields a configuration holding only defaults.
     */
    public Builder() {
    }

    /**
     * This and the setters below follow one pattern: assign the argument and return this. Nulls
     * and out-of-range numbers are accepted as given.
     */
    public Builder isSeatback(boolean val) {
      isSeatback = val;
      return this;
    }

    /**
     * Replaces the whole default provider, including every default size table.
     */
    public Builder imageMapProvider(ImageMapProvider val) {
      imageMapProvider = val;
      return this;
    }

    /**
     * The list passed in becomes the configuration's own list, and favoriteTVSeason() later scans
     * it for TV_SEASON.
     */
    public Builder favoriteCategories(List<FavoritesConfiguration.FavoritesCategory> val) {
      favoriteCategories = val;
      return this;
    }

    public Builder navigationMenuItemDefinitions(Set<MenuItem.Definition> val) {
      navigationMenuItemDefinitions = val;
      return this;
    }

    public Builder supportsUserAccounts(boolean val) {
      supportsUserAccounts = val;
      return this;
    }

    public Builder supportsInlinePlayback(boolean val) {
      supportsInlinePlayback = val;
      return this;
    }

    public Builder supportsSectionsIcons(boolean val) {
      supportsSectionsIcons = val;
      return this;
    }

    public Builder supportsServicesCheck(boolean val) {
      supportsServicesCheck = val;
      return this;
    }

    public Builder supportsClassificationsCell(boolean val) {
      supportsClassificationsCell = val;
      return this;
    }

    public Builder supportsScrollingEntertainmentCategories(boolean val) {
      supportsScrollingEntertainmentCategories = val;
      return this;
    }

    public Builder supportsGroundMode(boolean val) {
      supportsGroundMode = val;
      return this;
    }

    public Builder supportsAudioPlaylist(boolean val) {
      supportsAudioPlaylist = val;
      return this;
    }

    public Builder showAudioPlaylistButtonOnMediaCategory(boolean val) {
      showAudioPlaylistButtonOnMediaCategory = val;
      return this;
    }

    public Builder showAudioPlaylistButtonOnMediaDetail(boolean val) {
      showAudioPlaylistButtonOnMediaDetail = val;
      return this;
    }

    public Builder hideRating(boolean val) {
      hideRating = val;
      return this;
    }

    public Builder hideLoyaltyNumber(boolean val) {
      hideLoyaltyNumber = val;
      return this;
    }

    public Builder supportsVideoPlaylist(boolean val) {
      supportsVideoPlaylist = val;
      return this;
    }

    public Builder showVideoPlaylistButtonOnMediaCategory(boolean val) {
      showVideoPlaylistButtonOnMediaCategory = val;
      return this;
    }

    public Builder showVideoPlaylistButtonOnMediaDetail(boolean val) {
      showVideoPlaylistButtonOnMediaDetail = val;
      return this;
    }

    public Builder supportsQrCodePairing(boolean val) {
      supportsQrCodePairing = val;
      return this;
    }

    public Builder syncFavoritesOnPair(boolean val) {
      syncFavoritesOnPair = val;
      return this;
    }

    public Builder playbackMode(PlaybackMode val) {
      playbackMode = val;
      return this;
    }

    public Builder tvStationPlaybackMode(PlaybackMode val) {
      tvStationPlaybackMode = val;
      return this;
    }

    public Builder crewPasscodes(List<String> val) {
      crewPasscodes = val;
      return this;
    }

    public Builder splashView(SplashActivity.View val) {
      splashView = val;
      return this;
    }

    public Builder featuredView(FeaturedActivity.FeaturedView val) {
      featuredView = val;
      return this;
    }

    public Builder loginView(LoginActivity.View val) {
      loginView = val;
      return this;
    }

    public Builder pairingMode(PairingMode val) {
      pairingMode = val;
      return this;
    }

    /**
     * Writes favoritesIconResId, which is read by getFavoritesIconResId(). from() leaves both icon
     * ids at their heart defaults.
     */
    public Builder favoriteIconResId(int val) {
      favoritesIconResId = val;
      return this;
    }

    public Builder favoriteIconLargeResId(int val) {
      favoritesIconLargeResId = val;
      return this;
    }

    public Builder maxFavoriteSyncItems(int val) {
      maxFavoriteSyncItems = val;
      return this;
    }

    public Builder canInitiateFavoritesSyncing(boolean val) {
      canInitiateFavoritesSyncing = val;
      return this;
    }

    /**
     * Sets the value that the configuration exposes as canInitiateVideoPlaylistSyncing(). from()
     * never calls this setter, so module-built configurations report false.
     */
    public Builder canInitiatePlaylistSyncing(boolean val) {
      canInitiatePlaylistSyncing = val;
      return this;
    }

    public Builder weatherImageMap(Map<Integer, Integer> val) {
      weatherImageMap = val;
      return this;
    }

    public Builder forecastLength(int val) {
      forecastLength = val;
      return this;
    }

    public Builder screenNameManager(ScreenNameManager val) {
      screenNameManager = val;
      return this;
    }

    public Builder pairingHelpUrl(String val) {
      pairingHelpUrl = val;
      return this;
    }

    public Builder canEditPairingMode(boolean val) {
      canEditPairingMode = val;
      return this;
    }

    public Builder flightTrackerMode(FlightTrackerMode val) {
      flightTrackerMode = val;
      return this;
    }

    public Builder typefaceFamilyDefinitions(Set<TypefaceFamilyDefinition> val) {
      typefaceFamilyDefinitions = val;
      return this;
    }

    public Builder filterOptions(List<FilterOption> val) {
      filterOptions = val;
      return this;
    }

    public Builder assetsProvider(AssetsProvider val) {
      assetsProvider = val;
      return this;
    }

    public Builder zoneNameMap(Map<MappedZoneNameNameProvider.Zone, String> val) {
      zoneNameMap = val;
      return this;
    }

    /**
     * Analytics starts enabled; from() overwrites it with the module's analyticsEnabled.
     */
    public Builder isAnalyticsOn (boolean val) {
      isAnalyticsOn = val;
      return this;
    }

    /**
     * Writes the same public field that callers can also assign directly.
     */
    public Builder navDrawerStyle (NavDrawerModuleInflator.Style val) {
      this.navDrawerStyle = val;
      return this;
    }

    public Builder requireLoginFields (boolean val) {
      this.requireLoginFields = val;
      return this;
    }

    public Builder hideFlightNumber (boolean val) {
      this.hideFlightNumber = val;
      return this;
    }

    public Builder ignoreWebviewPreStyle (boolean val) {
      this.ignoreWebviewPreStyle = val;
      return this;
    }

    /**
     * Passes this builder to the private constructor and keeps the builder reusable. Calling more
     * setters and then build() again creates a separate configuration, but any collection or
     * provider left unchanged is still shared with the first one.
     */
    public AppConfiguration build() {
      return new AppConfiguration(this);
    }

    public Builder appId(String val) {
      appId = val;
      return this;
    }

    public Builder featuredScreenDefinition(FeaturedScreenDefinition val) {
      featuredScreenDefinition = val;
      return this;
    }

    public Builder kidsZoneScreenDefinition(FeaturedScreenDefinition val) {
      kidsZoneScreenDefinition = val;
      return this;
    }

    public Builder defaultToFirstImage(boolean val) {
      defaultToFirstImage = val;
      return this;
    }

    public Builder showMediaBadge(boolean val) {
      showMediaBadge = val;
      return this;
    }

    /**
     * The only way to set isConfiguredAsModules, which the configuration writes to JSON under the
     * key isConfiguredAsModules.
     */
    public Builder configureAsModules(boolean val) {
      isConfiguredAsModules = val;
      return this;
    }

    public Builder isDynamicMenu(boolean val) {
      isDynamicMenu = val;
      return this;
    }

    public Builder liveTvMode(LiveTvMode val) {
      liveTvMode = val;
      return this;
    }

    public Builder selectLanguageOnLaunch(boolean val) {
      selectLanguageOnLaunch = val;
      return this;
    }

    /**
     * Stores the handler as given; null is allowed and is returned later by
     * getOnExitModulesHandler().
     */
    public Builder setOnExitModulesHandler(OnExitModulesHandler onExitModulesHandler) {
      this.onExitModulesHandler = onExitModulesHandler;
      return this;
    }

    public Builder flightTrackerStyle(FlightTrackerStyle val) {
      flightTrackerStyle = val;
      return this;
    }

    public Builder favoriteTVEpisodeInline(boolean favoriteTVEpisodeInline) {
      this.favoriteTVEpisodeInline = favoriteTVEpisodeInline;
      return this;
    }

    public Builder emptyIconProvider(EmptyIconProvider val) {
      this.emptyIconProvider = val;
      return this;
    }

    public Builder termsAndPolicyFormat(TermsAndPolicyFormat val) {
      termsAndPolicyFormat = val;
      return this;
    }

    /**
     * Replaces the default provider, which would otherwise throw on every lookup.
     */
    public Builder categoryImageResProvider(CategoryImageResProvider val) {
      categoryImageResProvider = val;
      return this;
    }

    public Builder useLocalCategoryImages(boolean val) {
      useLocalCategoryImages = val;
      return this;
    }

    public Builder useLargeKidsTitle(boolean val) {
      useLargeKidsTitle = val;
      return this;
    }

    /**
     * Writes shouldDisplaySubtitleOption, which starts at true.
     */
    public Builder displaySubtitleOption(boolean val) {
      shouldDisplaySubtitleOption = val;
      return this;
    }

    /**
     * Supplies the object that becomes the configuration's appInfoConfiguration field.
     */
    public Builder settingsConfig(AppInfoConfiguration val) {
      settingsConfig = val;
      return this;
    }

    public Builder payPerViewEnabled(boolean val) {
      payPerViewEnabled = val;
      return this;
    }

    public Builder ppvThemeId(String ppvThemeId) {
      this.ppvThemeId = ppvThemeId;
      return this;
    }

    public Builder defaultSeatClass(String val) {
      defaultSeatClass = val;
      return this;
    }

    public Builder supportedLanguages(Set<String> val) {
      supportedLanguages = val;
      return this;
    }

    public Builder tailNumberValidator(TailNumberValidator val) {
      tailNumberValidator = val;
      return this;
    }

    public Builder requireDrmProvisioning(boolean val) {
      requireDrmProvisioning = val;
      return this;
    }

    public Builder requestDefaultFlightParams(boolean val) {
      requestDefaultFlightParams = val;
      return this;
    }

    public Builder disableDynamicMenuColorFilter(boolean val) {
      disableDynamicMenuColorFilter = val;
      return this;
    }

    public Builder disableShoppingBag(boolean val) {
      disableShoppingBag = val;
      return this;
    }

    public Builder disableConnectivityStatus(boolean val) {
      disableConnectivityStatus = val;
      return this;
    }

    public Builder enableConnectingGateTime(boolean val) {
      enableConnectingGateTime = val;
      return this;
    }

    public Builder pairingHelpType(PairingHelpType val) {
      pairingHelpType = val;
      return this;
    }

    /**
     * Writes adLanguageProvider, which is read through adLanguageProvider() on the configuration.
     */
    public Builder advertisingLanguageProvider (AdvertisingLanguageProvider val){
      adLanguageProvider = val;
      return this;
    }

    public Builder loadAdsInWebview (boolean loadAdsInWebview) {
      this.loadAdsInWebview = loadAdsInWebview;
      return this;
    }

    public Builder searchCategories(List<SearchFilter> val) {
      searchCategories = val;
      return this;
    }

    public Builder defaultWeatherTempUnit(WeatherPresenter.TempUnit val) {
      defaultWeatherTempUnit = val;
      return this;
    }

    public Builder loginPrivacyPolicyInfoItem(InfoItem val) {
      loginPrivacyPolicyInfoItem = val;
      return this;
    }

    public Builder setRemoteControlSwipeThreshold(int remoteControlSwipeThreshold) {
      this.remoteControlSwipeThreshold = remoteControlSwipeThreshold;
      return this;
    }

    /**
     * The array reference is stored directly. Later writes to its elements by the caller show up
     * in the configuration, and the getter hands back that same array.
     */
    public Builder setRemoteControlLongpressTimeInterval(long[] remoteControlLongpressTimeInterval) {
      this.remoteControlLongpressTimeInterval = remoteControlLongpressTimeInterval;
      return this;
    }

    public Builder supportedCurrencies(Set<String> val) {
      supportedCurrencies = val;
      return this;
    }

    public Builder supportedLanguageList(List<LanguageItem> val) {
      supportedLanguageList = val;
      return this;
    }

    public Builder languageMode(LanguageMode val) {
      languageMode = val;
      return this;
    }

    /**
     * Writes disableFavoriteMedias, which is read through the configuration's method of the same
     * name.
     */
    public Builder disableFavouriteButtonMiniPlayer(List<Class<?>> val)
    {
      disableFavoriteMedias = val;
      return this;
    }

    public Builder setShowTrailer(boolean showTrailer) {
      this.showTrailer = showTrailer;
      return this;
    }

    public Builder disablePagination(boolean disablePagination) {
      this.disablePagination = disablePagination;
      return this;
    }


    public Builder enableReadingLight(boolean enableReadingLight)
    {
      this.enableReadingLight = enableReadingLight;
      return this;
    }

    public Builder enableAttendantCall(boolean enableAttendantCall) {
      this.enableAttendantCall = enableAttendantCall;
      return this;
    }

    public Builder enableRemoveFavorites(boolean enableRemoveFavorites) {
      this.enableRemoveFavorites = enableRemoveFavorites;
      return this;
    }

    /**
     * The map is stored by reference, so entries the caller adds later are visible to every
     * configuration built from it.
     */
    public Builder setGenericSearchLabels(Map<ContentType,Integer> genericSearchLabels) {

      this.genericSearchLabels = genericSearchLabels;
      return this;
    }
    public Builder setSyncOption(SyncOption syncOption) {
      this.syncOption = syncOption;
      return this;
    }

    public Builder enableSequenceReordering(boolean enableSequenceReordering) {
      this.enableSequenceReordering = enableSequenceReordering;
      return this;
    }
  }

  /**
   * Each field mirrors a builder field and is assigned in the constructor. The final ones can
   * never be reassigned after build().
   */
  private final boolean isConfiguredAsModules;
  private final String appId;
  private final Set<MenuItem.Definition> navigationMenuItemDefinitions;
  private final List<FavoritesConfiguration.FavoritesCategory> favoriteCategories;
  private final boolean supportsUserAccounts;
  private final boolean supportsInlinePlayback;
  private final boolean supportsSectionsIcons;
  private final boolean supportsServicesCheck;
  private final boolean supportsClassificationsCell;
  private final boolean supportsScrollingEntertainmentCategories;
  private final boolean supportsGroundMode;
  private final boolean supportsAudioPlaylist;
  private final boolean showAudioPlaylistButtonOnMediaCategory;
  private final boolean showAudioPlaylistButtonOnMediaDetail;
  private final boolean hideRating;
  private final boolean hideLoyaltyNumber;
  private final boolean supportsVideoPlaylist;
  private final boolean showVideoPlaylistButtonOnMediaCategory;
  private final boolean showVideoPlaylistButtonOnMediaDetail;
  private final boolean supportsQrCodePairing;
  private final boolean syncFavoritesOnPair;
  private final PlaybackMode playbackMode;
  private final PlaybackMode tvStationPlaybackMode;
  private final List<String> crewPasscodes;
  @JsonIgnore private final SplashActivity.View splashView;
  @JsonIgnore private final FeaturedActivity.FeaturedView featuredView;
  @JsonIgnore private final LoginActivity.View loginView;

  private final PairingMode pairingMode;
  private final int favoritesIconResId;
  private final int favoritesIconLargeResId;
  private final int maxFavoriteSyncItems;
  private final boolean canInitiateFavoritesSyncing;
  /**
   * Filled from the builder's canInitiatePlaylistSyncing, not from a builder field of the same
   * name.
   */
  private final boolean canInitiateVideoPlaylistSyncing;
  private final Map<Integer, Integer> weatherImageMap;
  private final int forecastLength;
  private final ScreenNameManager screenNameManager;
  private final String pairingHelpUrl;
  private final boolean canEditPairingMode;
  private final FlightTrackerMode flightTrackerMode;
  /**
   * These fields are not final, but they are assigned only in the constructor and are exposed only
   * through getters.
   */
  private ImageMapProvider imageMapProvider;
  private Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions;
  private final boolean isAnalyticsOn;
  private final boolean isSeatback;
  private List<FilterOption> filterOptions;
  private FeaturedScreenDefinition featuredScreenDefinition;
  private FeaturedScreenDefinition kidsZoneScreenDefinition;
  private NavDrawerModuleInflator.Style navDrawerStyle;
  private final AssetsProvider assetsProvider;
  private final Map<MappedZoneNameNameProvider.Zone, String> zoneNameMap;
  private final boolean requireLoginFields;
  private final boolean hideFlightNumber;
  private final boolean ignoreWebviewPreStyle;
  private final boolean defaultToFirstImage;
  private final boolean showMediaBadge;
  private final boolean isDynamicMenu;
  private final LiveTvMode liveTvMode;
  private final boolean selectLanguageOnLaunch;
  private final OnExitModulesHandler onExitModulesHandler;
  private final FlightTrackerStyle flightTrackerStyle;
  private final boolean useLargeKidsTitle;
  private final boolean favoriteTVEpisodeInline;
  private final EmptyIconProvider emptyIconProvider;
  private final TermsAndPolicyFormat termsAndPolicyFormat;
  private final CategoryImageResProvider categoryImageResProvider;
  private final boolean useLocalCategoryImages;
  private final boolean shouldDisplaySubtitleOption;
  /**
   * Filled from builder.settingsConfig. It is the one private field with a public setter, so it
   * can be swapped after build().
   */
  private AppInfoConfiguration appInfoConfiguration;
  private final boolean payPerViewEnabled;
  private final String ppvThemeId;
  private final String defaultSeatClass;
  private final Set<String> supportedLanguages;
  private final TailNumberValidator tailNumberValidator;
  private final boolean requireDrmProvisioning;
  private final boolean requestDefaultFlightParams;
  private final boolean disableDynamicMenuColorFilter;
  private final PairingHelpType pairingHelpType;
  private final AdvertisingLanguageProvider adLanguageProvider;
  private final boolean loadAdsInWebview;
  private final List<SearchFilter> searchCategories;
  private final WeatherPresenter.TempUnit defaultWeatherTempUnit;
  private final InfoItem loginPrivacyPolicyInfoItem;
  private final int remoteControlSwipeThreshold;
  private final long[] remoteControlLongpressTimeInterval;
  private final boolean disableShoppingBag;
  private final boolean disableConnectivityStatus;
  private final boolean enableConnectingGateTime;
  private final Set<String> supportedCurrencies;
  private final List<LanguageItem> supportedLanguagesList;
  private final LanguageMode languageMode;
  private final List<Class<?>> disableFavoriteMedias;
  private final boolean showTrailer;
  /**
   * Public and also writable through setDisablePagination(). isPaginationDisabled() reports the
   * current value, including any change made after construction.
   */
  public boolean disablePagination;

  private Map<ContentType, Integer> genericSearchLabels;
  /**
   * These three flags and enableSequenceReordering are public and not final. Writing one directly
   * changes what its is...Enabled() getter returns.
   */
  public boolean enableReadingLight;
  public boolean enableAttendantCall;
  public boolean enableRemoveFavorites;
  private SyncOption syncOption;
  public boolean enableSequenceReordering;

  /**
   * Copies every builder field by plain assignment, with no copying or validation. Lists, maps,
   * sets, arrays and providers are therefore shared with the builder. No assignment reads another
   * configuration field, so the order of the lines does not matter.
   */
  private AppConfiguration(Builder builder) {
    isConfiguredAsModules = builder.isConfiguredAsModules;
    isSeatback = builder.isSeatback;
    appId = builder.appId;
    // The image provider is passed on as the builder held it, either the default size tables or a
    // replacement.
    imageMapProvider = builder.imageMapProvider;
    favoriteCategories = builder.favoriteCategories;
    navigationMenuItemDefinitions = builder.navigationMenuItemDefinitions;
    supportsUserAccounts = builder.supportsUserAccounts;
    supportsInlinePlayback = builder.supportsInlinePlayback;
    supportsSectionsIcons = builder.supportsSectionsIcons;
    supportsServicesCheck = builder.supportsServicesCheck;
    supportsClassificationsCell = builder.supportsClassificationsCell;
    supportsScrollingEntertainmentCategories = builder.supportsScrollingEntertainmentCategories;
    supportsGroundMode = builder.supportsGroundMode;
    supportsAudioPlaylist = builder.supportsAudioPlaylist;
    showAudioPlaylistButtonOnMediaCategory = builder.showAudioPlaylistButtonOnMediaCategory;
    showAudioPlaylistButtonOnMediaDetail = builder.showAudioPlaylistButtonOnMediaDetail;
    hideRating = builder.hideRating;
    hideLoyaltyNumber = builder.hideLoyaltyNumber;
    supportsVideoPlaylist = builder.supportsVideoPlaylist;
    showVideoPlaylistButtonOnMediaCategory = builder.showVideoPlaylistButtonOnMediaCategory;
    showVideoPlaylistButtonOnMediaDetail = builder.showVideoPlaylistButtonOnMediaDetail;
    supportsQrCodePairing = builder.supportsQrCodePairing;
    syncFavoritesOnPair = builder.syncFavoritesOnPair;
    playbackMode = builder.playbackMode;
    tvStationPlaybackMode = builder.tvStationPlaybackMode;
    crewPasscodes = builder.crewPasscodes;
    splashView = builder.splashView;
    featuredView = builder.featuredView;
    loginView = builder.loginView;
    favoritesIconResId = builder.favoritesIconResId;
    favoritesIconLargeResId = builder.favoritesIconLargeResId;
    maxFavoriteSyncItems = builder.maxFavoriteSyncItems;
    pairingMode = builder.pairingMode;
    canInitiateFavoritesSyncing = builder.canInitiateFavoritesSyncing;
    // Maps the builder's canInitiatePlaylistSyncing onto the video-specific field name.
    canInitiateVideoPlaylistSyncing = builder.canInitiatePlaylistSyncing;
    weatherImageMap = builder.weatherImageMap;
    forecastLength = builder.forecastLength;
    screenNameManager = builder.screenNameManager;
    pairingHelpUrl = builder.pairingHelpUrl;
    canEditPairingMode = builder.canEditPairingMode;
    flightTrackerMode = builder.flightTrackerMode;
    typefaceFamilyDefinitions = builder.typefaceFamilyDefinitions;
    isAnalyticsOn = builder.isAnalyticsOn;
    filterOptions = builder.filterOptions;
    navDrawerStyle = builder.navDrawerStyle;
    featuredScreenDefinition = builder.featuredScreenDefinition;
    kidsZoneScreenDefinition = builder.kidsZoneScreenDefinition;
    assetsProvider = builder.assetsProvider;
    zoneNameMap = builder.zoneNameMap;
    requireLoginFields = builder.requireLoginFields;
    hideFlightNumber = builder.hideFlightNumber;
    this.ignoreWebviewPreStyle = builder.ignoreWebviewPreStyle;
    defaultToFirstImage = builder.defaultToFirstImage;
    showMediaBadge = builder.showMediaBadge;
    isDynamicMenu = builder.isDynamicMenu;
    liveTvMode = builder.liveTvMode;
    selectLanguageOnLaunch = builder.selectLanguageOnLaunch;
    onExitModulesHandler = builder.onExitModulesHandler;
    flightTrackerStyle = builder.flightTrackerStyle;
    useLargeKidsTitle = builder.useLargeKidsTitle;
    favoriteTVEpisodeInline = builder.favoriteTVEpisodeInline;
    emptyIconProvider = builder.emptyIconProvider;
    termsAndPolicyFormat = builder.termsAndPolicyFormat;
    categoryImageResProvider = builder.categoryImageResProvider;
    useLocalCategoryImages = builder.useLocalCategoryImages;
    this.shouldDisplaySubtitleOption = builder.shouldDisplaySubtitleOption;
    // The builder's settingsConfig becomes the initial app info configuration, which
    // setAppInfoConfiguration() can replace later.
    this.appInfoConfiguration = builder.settingsConfig;
    this.payPerViewEnabled = builder.payPerViewEnabled;
    this.ppvThemeId = builder.ppvThemeId;
    defaultSeatClass = builder.defaultSeatClass;
    supportedLanguages = builder.supportedLanguages;
    tailNumberValidator = builder.tailNumberValidator;
    requireDrmProvisioning = builder.requireDrmProvisioning;
    requestDefaultFlightParams = builder.requestDefaultFlightParams;
    disableDynamicMenuColorFilter = builder.disableDynamicMenuColorFilter;
    pairingHelpType = builder.pairingHelpType;
    adLanguageProvider = builder.adLanguageProvider;
    loadAdsInWebview = builder.loadAdsInWebview;
    searchCategories = builder.searchCategories;
    defaultWeatherTempUnit = builder.defaultWeatherTempUnit;
    loginPrivacyPolicyInfoItem = builder.loginPrivacyPolicyInfoItem;
    remoteControlSwipeThreshold = builder.remoteControlSwipeThreshold;
    remoteControlLongpressTimeInterval = builder.remoteControlLongpressTimeInterval;
    this.disableShoppingBag = builder.disableShoppingBag;
    this.disableConnectivityStatus = builder.disableConnectivityStatus;
    this.enableConnectingGateTime = builder.enableConnectingGateTime;
    supportedCurrencies = builder.supportedCurrencies;
    supportedLanguagesList = builder.supportedLanguageList;
    languageMode = builder.languageMode;
    disableFavoriteMedias = builder.disableFavoriteMedias;
    showTrailer = builder.showTrailer;
    disablePagination = builder.disablePagination;
    genericSearchLabels = builder.genericSearchLabels;
    enableReadingLight = builder.enableReadingLight;
    enableAttendantCall = builder.enableAttendantCall;
    enableRemoveFavorites = builder.enableRemoveFavorites;
    syncOption = builder.syncOption;
    enableSequenceReordering = builder.enableSequenceReordering;
  }

  public String getAppId() {
    return appId;
  }

  /**
   * Returns the stored list itself, so a caller that changes it changes this configuration and any
   * other configuration built from the same builder list.
   */
  public List<FavoritesConfiguration.FavoritesCategory> getFavoriteCategories() {
    return favoriteCategories;
  }

  @JsonProperty("isConfiguredAsModules")
  public boolean isConfiguredAsModules() {
    return isConfiguredAsModules;
  }

  @JsonProperty("supportsUserAccounts")
  public boolean supportsUserAccounts() {
    return supportsUserAccounts;
  }

  @JsonProperty("supportsInlinePlayback")
  public boolean supportsInlinePlayback() {
    return supportsInlinePlayback;
  }

  /**
   * Written to JSON under the key supportsSettingsIcons, not under the method's name, so anything
   * reading the JSON must use that key.
   */
  @JsonProperty("supportsSettingsIcons")
  public boolean supportsSectionsIcons() {
    return supportsSectionsIcons;
  }

  @JsonProperty("supportsServicesCheck")
  public boolean supportsServicesCheck() {
    return supportsServicesCheck;
  }

  @JsonProperty("supportsClassificationsCell")
  public boolean supportsClassificationsCell() {
    return supportsClassificationsCell;
  }

  @JsonProperty("supportsScrollingEntertainmentCategories")
  public boolean supportsScrollingEntertainmentCategories() { return supportsScrollingEntertainmentCategories; }

  @JsonProperty("supportsGroundMode")
  public boolean supportsGroundMode() { return supportsGroundMode; }

  @JsonProperty("supportsAudioPlaylist")
  public boolean supportsAudioPlaylist() {
    return supportsAudioPlaylist;
  }

  /**
   * Returns the stored flag only when audio playlists are supported. With builder defaults
   * (support false, flag true) the result is false; after supportsAudioPlaylist(true) it is true
   * unless the flag was set to false.
   */
  @JsonProperty("showAudioPlaylistButtonOnMediaCategory")
  public boolean showAudioPlaylistButtonOnMediaCategory() { return supportsAudioPlaylist && showAudioPlaylistButtonOnMediaCategory; }

  /**
   * Uses the same gating as the category button: supportsAudioPlaylist AND the stored flag.
   */
  @JsonProperty("showAudioPlaylistButtonOnMediaDetail")
  public boolean showAudioPlaylistButtonOnMediaDetail() { return supportsAudioPlaylist && showAudioPlaylistButtonOnMediaDetail; }

  @JsonProperty("supportsVideoPlaylist")
  public boolean supportsVideoPlaylist() {
    return supportsVideoPlaylist;
  }

  /**
   * The video counterpart of the audio gating. from() never sets supportsVideoPlaylist, so for
   * module-built configurations both video button getters return false whatever their flags hold.
   */
  @JsonProperty("showVideoPlaylistButtonOnMediaCategory")
  public boolean showVideoPlaylistButtonOnMediaCategory() { return supportsVideoPlaylist && showVideoPlaylistButtonOnMediaCategory; }

  @JsonProperty("showVideoPlaylistButtonOnMediaDetail")
  public boolean showVideoPlaylistButtonOnMediaDetail() { return supportsVideoPlaylist && showVideoPlaylistButtonOnMediaDetail; }

  @JsonProperty("hideRating")
  public boolean hideRating() {
    return hideRating;
  }

  /**
   * Returns the browser-launching default built from string resources unless
   * loginPrivacyPolicyInfoItem() replaced it.
   */
  public InfoItem loginPrivacyPolicyInfoConfiguration() { return loginPrivacyPolicyInfoItem; }

  public int getRemoteControlSwipeThreshold() {
    return remoteControlSwipeThreshold;
  }

  /**
   * Returns the stored array itself, or null when no interval was ever set.
   */
  public long[] getRemoteControlLongpressTimeInterval() {
    return remoteControlLongpressTimeInterval;
  }

  @JsonProperty("hideLoyaltyNumber")
  public boolean hideLoyaltyNumber() {
    return hideLoyaltyNumber;
  }

  @JsonProperty("supportsQrCodePairing")
  public boolean supportsQrCodePairing() {
    return supportsQrCodePairing;
  }

  @JsonProperty("syncFavoritesOnPair")
  public boolean syncFavoritesOnPair() {
    return syncFavoritesOnPair;
  }

  public PlaybackMode getPlaybackMode() {
    return playbackMode;
  }

  public PlaybackMode getTvStationPlaybackMode() { return tvStationPlaybackMode; }

  /**
   * Returns null when no passcode list was supplied.
   */
  public List<String> getCrewPasscodes() {
    return crewPasscodes;
  }

  public SplashActivity.View getSplashView() {
    return splashView;
  }

  public FeaturedActivity.FeaturedView getFeaturedView() {
    return featuredView;
  }

  public LoginActivity.View getLoginView() {
    return loginView;
  }

  public PairingMode getPairingMode() {
    return pairingMode;
  }

  public int getFavoritesIconResId() {
    return favoritesIconResId;
  }

  public int getFavoritesIconLargeResId() {
    return favoritesIconLargeResId;
  }

  public int getMaxFavoriteSyncItems() {
    return maxFavoriteSyncItems;
  }

  public OnExitModulesHandler getOnExitModulesHandler() {
    return onExitModulesHandler;
  }

  @JsonProperty("canInitiateFavoritesSyncing")
  public boolean canInitiateFavoritesSyncing() {
    return canInitiateFavoritesSyncing;
  }

  /**
   * Written to JSON under canInitiateVideoPlaylistSyncing. The value comes from the builder's
   * canInitiatePlaylistSyncing.
   */
  @JsonProperty("canInitiateVideoPlaylistSyncing")
  public boolean canInitiateVideoPlaylistSyncing() {
    return canInitiateVideoPlaylistSyncing;
  }

  public Map<Integer, Integer> getWeatherImageMap() {
    return weatherImageMap;
  }

  public int getForecastLength() {
    return forecastLength;
  }

  public ScreenNameManager getScreenNameManager() {
    return screenNameManager;
  }

  public String getPairingHelpUrl() {
    return pairingHelpUrl;
  }

  @JsonProperty("canEditPairingMode")
  public boolean canEditPairingMode() {
    return canEditPairingMode;
  }

  public FlightTrackerMode getFlightTrackerMode() {
    return flightTrackerMode;
  }

  public Set<MenuItem.Definition> getNavigationMenuItemDefinitions() {
    return navigationMenuItemDefinitions;
  }

  public ImageMapProvider getImageMapProvider() {
    return imageMapProvider;
  }

  public Set<TypefaceFamilyDefinition> getTypefaceFamilyDefinitions() {
    return typefaceFamilyDefinitions;
  }

  public boolean isAnalyticsOn() {
    return isAnalyticsOn;
  }

  /**
   * Set only by a direct Builder call; from() leaves it false.
   */
  public boolean isSeatback() {
    return isSeatback;
  }

  public List<FilterOption> getFilterOptions() {
    return filterOptions;
  }

  public NavDrawerModuleInflator.Style getNavDrawerStyle() {
    return navDrawerStyle;
  }

  public FeaturedScreenDefinition getFeaturedScreenDefinition() {
    return featuredScreenDefinition;
  }

  public AssetsProvider getAssetsProvider() {
    return assetsProvider;
  }

  public Map<MappedZoneNameNameProvider.Zone, String> getZoneNameMap() {
    return zoneNameMap;
  }

  public FeaturedScreenDefinition getKidsZoneScreenDefinition() {
    return kidsZoneScreenDefinition;
  }

  /**
   * This flag and the next few (hideFlightNumber, ignoreWebviewPreStyle, showMediaBadge) are never
   * set by from(). Module-built configurations keep false, false, false and true respectively.
   */
  public boolean requireLoginFields() {
    return requireLoginFields;
  }

  public boolean hideFlightNumber() {
    return hideFlightNumber;
  }

  public boolean ignoreWebviewPreStyle() {
    return ignoreWebviewPreStyle;
  }

  public boolean defaultToFirstImage() {
    return defaultToFirstImage;
  }

  public boolean showMediaBadge() {
    return showMediaBadge;
  }

  public boolean isDynamicMenu() {
    return isDynamicMenu;
  }

  public LiveTvMode liveTvMode() {
    return liveTvMode;
  }

  public boolean selectLanguageOnLaunch() {
    return selectLanguageOnLaunch;
  }

  public FlightTrackerStyle getFlightTrackerStyle() {
    return flightTrackerStyle;
  }

  public boolean useLargeKidsTitle() { return useLargeKidsTitle; }

  public boolean favoriteTVEpisodeInline() {
    return favoriteTVEpisodeInline;
  }

  public EmptyIconProvider getEmptyIconProvider() {
    return emptyIconProvider;
  }
  /**
   * from() sets the first two flags. It never calls enableConnectingGateTime(), so that flag stays
   * false for module-built configurations.
   */
  public boolean disableShoppingBag() { return disableShoppingBag; }
  public boolean disableConnectivityStatus() { return disableConnectivityStatus; }
  public boolean enableConnectingGateTime() { return enableConnectingGateTime; }

  /**
   * Returns true as soon as any favorite category lists TV_SEASON among its types. It returns
   * false when the category list is null or empty, or when no category has that type. Example:
   * with two categories where only the second includes TV_SEASON, the loop skips the first and
   * returns true on the second.
   */
  public boolean favoriteTVSeason () {
    if (getFavoriteCategories() != null) {
      for (FavoritesConfiguration.FavoritesCategory category : getFavoriteCategories()) {
        // Wraps the category's favorite types so contains() can test for TV_SEASON. Returning
        // inside the loop stops the scan at the first match.
        if (Arrays.asList(category.getFavoriteTypes()).contains(FavoritesConfiguration.Type.TV_SEASON)) {
          return true;
        }
      }
    }
    return false;
  }

  public TermsAndPolicyFormat termsAndPolicyFormat() {
    return termsAndPolicyFormat;
  }

  /**
   * Returns the throwing default unless categoryImageResProvider() supplied a provider; from()
   * always passes the module's provider.
   */
  public CategoryImageResProvider categoryImageResProvider() {
    return categoryImageResProvider;
  }

  public boolean useLocalCategoryImages() {
    return useLocalCategoryImages;
  }

  public boolean shouldDisplaySubtitleOption() {
    return shouldDisplaySubtitleOption;
  }

  /**
   * Returns whatever setAppInfoConfiguration() last stored, or otherwise the builder's
   * settingsConfig, whose default is ConfigDefaults.DEFAULT_APP_INFO_CONFIG.
   */
  public AppInfoConfiguration getAppInfoConfiguration() {
    return appInfoConfiguration;
  }

  public boolean payPerViewEnabled () {
    return payPerViewEnabled;
  }

  public String ppvThemeId () {
    return ppvThemeId;
  }

  public String defaultSeatClass () {
    return defaultSeatClass;
  }

  public Set<String> supportedLanguages () {
    return supportedLanguages;
  }

  public TailNumberValidator tailNumberValidator() {
    return tailNumberValidator;
  }

  public boolean requireDrmProvisioning() {
    return requireDrmProvisioning;
  }

  public boolean requestDefaultFlightParams() {
    return requestDefaultFlightParams;
  }

  public boolean disableDynamicMenuColorFilter() {
    return disableDynamicMenuColorFilter;
  }

  public PairingHelpType pairingHelpType() {
    return pairingHelpType;
  }

  public AdvertisingLanguageProvider adLanguageProvider() { return adLanguageProvider; };

  public boolean loadAdsInWebview() {return loadAdsInWebview; }

  public List<SearchFilter> getSearchCategories() {
    return searchCategories;
  }

  public WeatherPresenter.TempUnit getDefaultWeatherTempUnit() {
    return defaultWeatherTempUnit;
  }

  public Set<String> getSupportedCurrencies() {
    return supportedCurrencies;
  }

  /**
   * Filled from the builder's supportedLanguageList. from() sets supportedLanguages but not this
   * list, so module-built configurations keep ConfigDefaults.SUPPORTED_LANGUAGE.
   */
  public List<LanguageItem> getSupportedLanguagesList() {
    return supportedLanguagesList;
  }

  public LanguageMode languageMode() {
    return languageMode;
  }

  /**
   * Returns null unless disableFavouriteButtonMiniPlayer() received a list.
   */
  public List<Class<?>> disableFavouriteButtonMiniPlayer() {
    return disableFavoriteMedias;
  }

  public boolean getShowTrailer() {
    return showTrailer;
  }

  public boolean isPaginationDisabled() {
    return disablePagination;
  }

  /**
   * Replaces the app info configuration on an already built instance. Code that fetched the
   * previous object keeps that older reference.
   */
  public void setAppInfoConfiguration(AppInfoConfiguration appInfoConfiguration) {
    this.appInfoConfiguration = appInfoConfiguration;
  }

  /**
   * Changes pagination after build(); later calls to isPaginationDisabled() see the new value.
   */
  public void setDisablePagination(boolean disablePagination) {
    this.disablePagination = disablePagination;
  }

  public Map<ContentType,Integer> getGenericSearchLabels() {
    return genericSearchLabels;
  }

  public boolean isReadingLightEnabled() {
    return enableReadingLight;
  }

  public boolean isAttendantCallEnabled() {
    return enableAttendantCall;
  }

  public boolean isRemoveFavoriteEnabled() {
    return enableRemoveFavorites;
  }

  public boolean isSequenceReorderingEnabled() {
    return enableSequenceReordering;
  }

  public SyncOption getSyncOption() {
    return syncOption;
  }

  /**
   * Converts a ModuleConfiguration by copying its fields through Builder setters, then building
   * both screen definitions from its widget source lists. Options the chain never sets, such as
   * isSeatback, supportsVideoPlaylist, languageMode, emptyIconProvider and the icon resource ids,
   * keep their Builder defaults. moduleConfig, its navMenuDefinition and both widget source lists
   * must be non-null, because each is dereferenced directly and a null throws
   * NullPointerException.
   */
  public static AppConfiguration from(ModuleConfiguration moduleConfig) {
    // Some values are changed or renamed on the way in. configureAsModules is fixed to true, and
    // hideRating gets the negation of showMediaRating (true becomes false). Inline playback comes
    // from showPlayButtonOnMediaListItems, section icons from showIconsForMediaSections, filters
    // from parentalControlFilterOptions and zone names from advertisingZoneNameMap. The drawer
    // style and the menu items are both read from navMenuDefinition.
    Builder config = new Builder()
            .configureAsModules(true)
            .appId(moduleConfig.appId)
            .supportsInlinePlayback(moduleConfig.showPlayButtonOnMediaListItems)
            .supportsSectionsIcons(moduleConfig.showIconsForMediaSections)
            .supportsServicesCheck(moduleConfig.supportsServicesCheck)
            .supportsGroundMode(moduleConfig.supportsGroundMode)
            .supportsAudioPlaylist(moduleConfig.supportsAudioPlaylist)
            .showAudioPlaylistButtonOnMediaDetail(moduleConfig.showAudioPlaylistButtonOnMediaDetail)
            .showAudioPlaylistButtonOnMediaCategory(moduleConfig.showAudioPlaylistButtonOnMediaCategory)
            .hideRating(!moduleConfig.showMediaRating)
            .pairingMode(moduleConfig.pairingMode)
            .supportsQrCodePairing(moduleConfig.supportsQrCodePairing)
            .syncFavoritesOnPair(moduleConfig.syncFavoritesOnPair)
            .playbackMode(moduleConfig.playbackMode)
            .tvStationPlaybackMode(moduleConfig.tvStationPlaybackMode)
            .crewPasscodes(moduleConfig.crewPasscodes)
            .maxFavoriteSyncItems(moduleConfig.maxFavoriteSyncItems)
            .canInitiateFavoritesSyncing(moduleConfig.canInitiateFavoritesSyncing)
            .weatherImageMap(moduleConfig.weatherImageMap)
            .forecastLength(moduleConfig.weatherForecastNumDays)
            .screenNameManager(moduleConfig.screenNameManager)
            .pairingHelpUrl(moduleConfig.pairingHelpUrl)
            .flightTrackerMode(moduleConfig.flightTrackerMode)
            .filterOptions(moduleConfig.parentalControlFilterOptions)
            .zoneNameMap(moduleConfig.advertisingZoneNameMap)
            .isAnalyticsOn(moduleConfig.analyticsEnabled)
            .typefaceFamilyDefinitions(moduleConfig.typefaceFamilyDefinitions)
            .imageMapProvider(moduleConfig.imageMapProvider)
            .favoriteCategories(moduleConfig.favoriteCategories)
            .navDrawerStyle(moduleConfig.navMenuDefinition.navMenuStyle)
            .navigationMenuItemDefinitions(moduleConfig.navMenuDefinition.menuItemDefinitions)
            .selectLanguageOnLaunch(moduleConfig.selectLanguageOnLaunch)
            .setOnExitModulesHandler(moduleConfig.onExitModulesHandler)
            .flightTrackerStyle(moduleConfig.flightTrackerStyle)
            .useLargeKidsTitle(moduleConfig.useLargeKidsTitle)
            .displaySubtitleOption(moduleConfig.shouldDisplaySubtitleOption)
            .useLargeKidsTitle(moduleConfig.useLargeKidsTitle)
            .payPerViewEnabled(moduleConfig.payPerViewEnabled)
            .ppvThemeId(moduleConfig.ppvThemeId)
            .isDynamicMenu(moduleConfig.isDynamicMenu)
            .settingsConfig(moduleConfig.appInfoConfiguration)
            .defaultSeatClass(moduleConfig.defaultSeatClass)
            .favoriteTVEpisodeInline(moduleConfig.favoriteTVEpisodeInline)
            .tailNumberValidator(moduleConfig.tailNumberValidator)
            .supportsUserAccounts(moduleConfig.supportsUserAccounts)
            .hideLoyaltyNumber(moduleConfig.hideLoyaltyNumber)
            .requireDrmProvisioning(moduleConfig.requireDrmProvisioning)
            .loadAdsInWebview(moduleConfig.loadAdsInWebview)
            .searchCategories(moduleConfig.searchCategories)
            .defaultWeatherTempUnit(moduleConfig.defaultWeatherTempUnit)
            .loginPrivacyPolicyInfoItem(moduleConfig.loginPrivacyPolicyInfoItem)
            .setRemoteControlSwipeThreshold(moduleConfig.remoteControlSwipeThreshold)
            .setRemoteControlLongpressTimeInterval(moduleConfig.remoteControlLongpressTimeInterval)
            .requestDefaultFlightParams(moduleConfig.requestDefaultFlightParams)
            .disableDynamicMenuColorFilter(moduleConfig.disableDynamicMenuColorFilter)
            .disableShoppingBag(moduleConfig.disableShoppingBag)
            .disableConnectivityStatus(moduleConfig.disableConnectivityStatus)
            .supportedLanguages(moduleConfig.supportedLanguages)
            .supportedCurrencies(moduleConfig.supportedCurrencies)
            .disableFavouriteButtonMiniPlayer(moduleConfig.disableFavoriteMedias)
            .setShowTrailer(moduleConfig.showTrailer)
            .disablePagination(moduleConfig.disablePagination)
            .categoryImageResProvider(moduleConfig.categoryImageResProvider)
            .useLocalCategoryImages(moduleConfig.useLocalCategoryImages)
            .liveTvMode(moduleConfig.liveTvMode)
            .pairingHelpType(moduleConfig.pairingHelpType)
            .defaultToFirstImage(moduleConfig.defaultToFirstImage)
            .supportsScrollingEntertainmentCategories(moduleConfig.supportsScrollingEntertainmentCategories)
            .enableReadingLight(moduleConfig.enableReadingLight)
            .enableAttendantCall(moduleConfig.enableAttendantCall)
            .enableRemoveFavorites(moduleConfig.enableRemoveFavorites)
            .supportsScrollingEntertainmentCategories(moduleConfig.supportsScrollingEntertainmentCategories)
            .setGenericSearchLabels(moduleConfig.genericSearchLabels)
            .setSyncOption(moduleConfig.syncOption)
            .enableSequenceReordering(moduleConfig.enableSequenceReordering);

    // Collects one module source for each featured widget source, keeping the widgets' order.
    ArrayList<FeaturedModuleSource> moduleSources = new ArrayList<>();
    for (FeaturedScreenWidgetSource source : moduleConfig.featuredScreenWidgetSources) {
      moduleSources.add(source.getModuleSource());
    }
    // The featured screen always uses ScreenStyle.STYLE_2 in module mode. An empty widget list
    // still yields a definition, just one with no modules.
    config.featuredScreenDefinition(new FeaturedScreenDefinition(FeaturedScreenDefinition.ScreenStyle.STYLE_2, moduleSources));
    // Collects the kids zone sources, with padding placed between and after the widgets as
    // described below.
    ArrayList<FeaturedModuleSource> kidsModuleSources = new ArrayList<>();
    for (FeaturedScreenWidgetSource source : moduleConfig.kidsZoneScreenWidgetSources) {
      kidsModuleSources.add(source.getModuleSource());
    // A padding source follows each kids zone widget's module source, including the last one.
    // Widgets a, b and c give a, pad, b, pad, c, pad, and no widgets give an empty list.
    kidsModuleSources.add(new FeaturedPaddingModuleSource());  }
    // Like the featured screen, the kids zone screen always uses STYLE_2.
    config.kidsZoneScreenDefinition(new FeaturedScreenDefinition(FeaturedScreenDefinition.ScreenStyle.STYLE_2, kidsModuleSources));

    // Builds only after both screen definitions are set, so a module-built configuration never has
    // null screen definitions.
    return config.build();
  }
}
