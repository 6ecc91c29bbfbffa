package aero.panasonic.companion.configuration.pacm;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.DefaultScreenNameManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.ConfigDefaults;
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition;
import aero.panasonic.companion.configuration.OnExitModulesHandler;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.ImageMapProvider;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.ListTailNumberValidator;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration;
import aero.panasonic.companion.view.appinfo.BrowserLaunchInfoItem;
import aero.panasonic.companion.view.appinfo.InfoItem;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.search.ContentType;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.search.SearchFilter;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;
import aero.panasonic.companion.view.weather.WeatherPresenter;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ModuleConfiguration {

    // The app id that represents this app
    public final String appId;

    public final boolean showPlayButtonOnMediaListItems;

    public final boolean showIconsForMediaSections;

    public final boolean supportsServicesCheck;

    public final boolean supportsGroundMode;

    public final boolean supportsAudioPlaylist;

    public final boolean showAudioPlaylistButtonOnMediaDetail;

    public final boolean showAudioPlaylistButtonOnMediaCategory;

    public final boolean showMediaRating;

    public final AppConfiguration.PairingMode pairingMode;

    public final boolean supportsQrCodePairing;

    public final boolean syncFavoritesOnPair;

    public final AppConfiguration.PlaybackMode playbackMode;

    public final AppConfiguration.PlaybackMode tvStationPlaybackMode;

    public final List<String> crewPasscodes;

    public final int maxFavoriteSyncItems;

    public final boolean canInitiateFavoritesSyncing;

    /**
     * Map a service number to an image resource.
     * */
    public final Map<Integer, Integer> weatherImageMap;

    /**
     * Number of days to request in a WeatherForecastSummary
     */
    public final int weatherForecastNumDays;

    public final ScreenNameManager screenNameManager;

    public final String pairingHelpUrl;

    /**
     * Flight Tracker operation mode.
     */
    public final AppConfiguration.FlightTrackerMode flightTrackerMode;

    /**
     * List of filter options that will be available when inflating a parental control configuration dialog.
     */
    public final List<FilterOption> parentalControlFilterOptions;

    /**
     * A map of zone names that will be temporarily used when displaying advertising.
     */
    public final Map<MappedZoneNameNameProvider.Zone, String> advertisingZoneNameMap;

    /**
     * Enabled Analytics Reporting
     */
    public final boolean analyticsEnabled;

    /**
     * Required TypeFace Definitions for {@link aero.panasonic.companion.model.media.Category.CategoryType}
     */

    public final Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions;

    /**
     * Required Image Map Provider for {@link ImageMapProvider}
     */
    public final ImageMapProvider imageMapProvider;


    public final List<FavoritesConfiguration.FavoritesCategory> favoriteCategories;

    /**
     * Widget definitions for the home screen
     */
    public final Collection<FeaturedScreenWidgetSource> featuredScreenWidgetSources;

    /**
     * Holds ConfigDefaults.DEFAULT_NAVIGATION_MENU_DEFINITION unless one of the builder's
     * navigation menu methods was called.
     */
    public final Builder.NavigationMenuDefinition navMenuDefinition;

    /**
     * Widget definitions for the kids zone screen
     */
    public final Collection<FeaturedScreenWidgetSource> kidsZoneScreenWidgetSources;

    /**
     * App configuration to define if language select is displayed on launch.
     */
    public final boolean selectLanguageOnLaunch;

    /**
     * App configuration for callback when user initiates exit from within the Shell activity.
     */

    public final OnExitModulesHandler onExitModulesHandler;

    /**
     * Flight Tracker style.
     */
    public final AppConfiguration.FlightTrackerStyle flightTrackerStyle;

    /**
     * Whether to use large title in Kids Zone.
     */
    public final boolean useLargeKidsTitle;

    /**
     * Whether to show subtitle option in Movie & TV Show details screen.
     */
    public final boolean shouldDisplaySubtitleOption;

    /**
     * Whether to enable Pay Per View feature.
     */
    public final boolean payPerViewEnabled;

    public final String ppvThemeId;

    public final boolean isDynamicMenu;

    /**
     * Base configuration to inflate the App Info section.
     */
    public final AppInfoConfiguration appInfoConfiguration;

    /**
     * Default seat class.
     */
    public final String defaultSeatClass;

    public final TailNumberValidator tailNumberValidator;

    public final boolean requireDrmProvisioning;

    /**
     * Indicates whether advertising images should be fetched into a WebView, versus using a cached image.
     */
    public final boolean loadAdsInWebview;

    public final List<SearchFilter> searchCategories;

    public final WeatherPresenter.TempUnit defaultWeatherTempUnit;

    public final InfoItem loginPrivacyPolicyInfoItem;

    /**
     * Zero unless setRemoteControlSwipeThreshold was called.
     */
    public final int remoteControlSwipeThreshold;

    /**
     * Null unless setRemoteControlLongpressTimeInterval was called. The array is stored as given,
     * not copied.
     */
    public final long[] remoteControlLongpressTimeInterval;

    public final boolean requestDefaultFlightParams;

    public final boolean disableDynamicMenuColorFilter;

    public final boolean disableShoppingBag;
    public final boolean disableConnectivityStatus;
    public final boolean enableConnectingGateTime;

    public final Set<String> supportedLanguages;

    public final Set<String> supportedCurrencies;

    public final boolean supportsUserAccounts;

    public final boolean hideLoyaltyNumber;

    public final boolean favoriteTVEpisodeInline;

    /**
     * Null unless disableFavouriteButtonMiniPlayer was called, unlike the other lists here, which
     * default to empty.
     */
    public final List<Class<?>> disableFavoriteMedias;

    public final boolean showTrailer;

    /**
     * Whether or not pagination is disabled.
     */
    public final boolean disablePagination;

    /**
     * Contains the aero.panasonic.companion.model.media.CategoryImageResProvider that will be used for loading custom category images
     */
    public final CategoryImageResProvider categoryImageResProvider;
    /**
     * Whether or not to use local category images
     */
    public final boolean useLocalCategoryImages;

    /**
     * Mode of operation for the LiveTv module.
     */
    public final AppConfiguration.LiveTvMode liveTvMode;

    /**
     * Define the type of pairing help text
     */
    public final AppConfiguration.PairingHelpType pairingHelpType;

    /**
     * Unlike the fields above, the fields from here down are not final. They can be reassigned
     * after build(), so readers may see values other than what the builder set.
     */
    public boolean defaultToFirstImage;

    public boolean supportsScrollingEntertainmentCategories;

    /**
     * This indicates the availability of ReadingLight within an end user aircraft.
     * <p>
     * true == available
     * false == not available
     */
    public boolean enableReadingLight;

    /**
     * This indicates the availability of AttendantCall within an end user aircraft.
     * <p>
     * true == available
     * false == not available
     */
    public boolean enableAttendantCall;

    public boolean enableRemoveFavorites;

    public Map<ContentType, Integer> genericSearchLabels;

    public AppConfiguration.SyncOption syncOption;

    public boolean enableSequenceReordering;

    /**
     * Copies references only. Lists, maps, sets and the long array are shared with the builder and
     * with whatever the caller passed in, so mutating them afterwards changes this configuration.
     * Calling build() twice on one builder gives configurations that share the same default
     * collections.
     */
    public ModuleConfiguration(Builder builder) {
        appId = builder.appId;
        showPlayButtonOnMediaListItems = builder.showPlayButtonOnMediaListItems;
        showIconsForMediaSections = builder.showIconsForMediaSections;
        supportsServicesCheck = builder.supportsServicesCheck;
        supportsGroundMode = builder.supportsGroundMode;
        supportsAudioPlaylist = builder.supportsAudioPlaylist;
        showAudioPlaylistButtonOnMediaDetail = builder.showAudioPlaylistButtonOnMediaDetail;
        showAudioPlaylistButtonOnMediaCategory = builder.showAudioPlaylistButtonOnMediaCategory;
        showMediaRating = builder.showMediaRating;
        pairingMode = builder.pairingMode;
        supportsQrCodePairing = builder.supportsQrCodePairing;
        syncFavoritesOnPair = builder.syncFavoritesOnPair;
        playbackMode = builder.playbackMode;
        tvStationPlaybackMode = builder.tvStationPlaybackMode;
        crewPasscodes = builder.crewPasscodes;
        maxFavoriteSyncItems = builder.maxFavoriteSyncItems;
        canInitiateFavoritesSyncing = builder.canInitiateFavoritesSyncing;
        weatherImageMap = builder.weatherImageMap;
        weatherForecastNumDays = builder.weatherForecastNumDays;
        screenNameManager = builder.screenNameManager;
        pairingHelpUrl = builder.pairingHelpUrl;
        flightTrackerMode = builder.flightTrackerMode;
        parentalControlFilterOptions = builder.parentalControlFilterOptions;
        advertisingZoneNameMap = builder.advertisingZoneNameMap;
        analyticsEnabled = builder.analyticsEnabled;
        typefaceFamilyDefinitions = builder.typefaceFamilyDefinitions;
        imageMapProvider = builder.imageMapProvider;
        favoriteCategories = builder.favoriteCategories;
        featuredScreenWidgetSources = builder.featuredScreenWidgetSources;
        navMenuDefinition = builder.navigationMenuDefinition;
        kidsZoneScreenWidgetSources = builder.kidsZoneScreenWidgetSources;
        selectLanguageOnLaunch = builder.selectLanguageOnLaunch;
        onExitModulesHandler = builder.onExitModulesHandler;
        flightTrackerStyle = builder.flightTrackerStyle;
        useLargeKidsTitle = builder.useLargeKidsTitle;
        shouldDisplaySubtitleOption = builder.shouldDisplaySubtitleOption;
        payPerViewEnabled = builder.payPerViewEnabled;
        ppvThemeId = builder.ppvThemeId;
        isDynamicMenu = builder.isDynamicMenu;
        appInfoConfiguration = builder.appInfoConfiguration;
        defaultSeatClass = builder.defaultSeatClass;
        tailNumberValidator = builder.tailNumberValidator;
        requireDrmProvisioning = builder.requireDrmProvisioning;
        loadAdsInWebview = builder.loadAdsInWebview;
        searchCategories = builder.searchCategories;
        defaultWeatherTempUnit = builder.defaultWeatherTempUnit;
        loginPrivacyPolicyInfoItem = builder.loginPrivacyPolicyInfoItem;
        remoteControlSwipeThreshold = builder.remoteControlSwipeThreshold;
        remoteControlLongpressTimeInterval = builder.remoteControlLongpressTimeInterval;
        requestDefaultFlightParams = builder.requestDefaultFlightParams;
        disableDynamicMenuColorFilter = builder.disableDynamicMenuColorFilter;
        disableShoppingBag = builder.disableShoppingBag;
        disableConnectivityStatus = builder.disableConnectivityStatus;
        enableConnectingGateTime = builder.enableConnectingGateTime;
        supportedCurrencies = builder.supportedCurrencies;
        supportedLanguages = builder.supportedLanguages;
        favoriteTVEpisodeInline = builder.favoriteTVEpisodeInline;
        supportsUserAccounts = builder.supportsUserAccounts;
        hideLoyaltyNumber = builder.hideLoyaltyNumber;
        disableFavoriteMedias = builder.disableFavoriteMedias;
        showTrailer = builder.showTrailer;
        disablePagination = builder.disablePagination;
        categoryImageResProvider = builder.categoryImageResProvider;
        useLocalCategoryImages = builder.useLocalCategoryImages;
        liveTvMode = builder.liveTvMode;
        pairingHelpType = builder.pairingHelpType;
        defaultToFirstImage = builder.defaultToFirstImage;
        supportsScrollingEntertainmentCategories = builder.supportsScrollingEntertainmentCategories;
        enableReadingLight = builder.enableReadingLight;
        enableAttendantCall = builder.enableAttendantCall;
        enableRemoveFavorites = builder.enableRemoveFavorites;
        genericSearchLabels = builder.genericSearchLabels;
        syncOption = builder.syncOption;
        enableSequenceReordering = builder.enableSequenceReordering;
    }

    public static class Builder {

        // The app id that represents this app
        private String appId = null;

        private boolean showPlayButtonOnMediaListItems;

        private boolean showIconsForMediaSections;

        private boolean supportsServicesCheck;

        private boolean supportsGroundMode;

        private boolean supportsAudioPlaylist;

        private boolean showAudioPlaylistButtonOnMediaDetail;

        private boolean showAudioPlaylistButtonOnMediaCategory;

        private boolean showMediaRating;

        private AppConfiguration.PairingMode pairingMode = AppConfiguration.PairingMode.LOCAL_INITIATED;

        private boolean supportsQrCodePairing;

        private boolean syncFavoritesOnPair;

        private AppConfiguration.PlaybackMode playbackMode = AppConfiguration.PlaybackMode.LOCAL_ONLY;

        private AppConfiguration.PlaybackMode tvStationPlaybackMode = AppConfiguration.PlaybackMode.LOCAL_ONLY;

        /**
         * A new empty list per builder. Two configurations built from the same builder share this
         * instance.
         */
        private List<String> crewPasscodes = new ArrayList<>();

        /**
         * At most 50 favorites unless overridden.
         */
        private int maxFavoriteSyncItems = 50;

        private boolean canInitiateFavoritesSyncing;

        /**
         * Map a service number to an image resource
         *
         */
        private Map<Integer, Integer> weatherImageMap = new HashMap<>();

        /**
         * Number of days to request in a WeatherForecastSummary
         */
        private int weatherForecastNumDays = 6;

        /**
         * A new DefaultScreenNameManager is made for each builder, so separate builders never
         * share one.
         */
        private ScreenNameManager screenNameManager = new DefaultScreenNameManager();

        /**
         * Help page Url for pairing
         *
         * Defaults to null.
         */
        private String pairingHelpUrl;

        /**
         * Flight Tracker operation mode.
         */
        private AppConfiguration.FlightTrackerMode flightTrackerMode = AppConfiguration.FlightTrackerMode.CURRENT_ONLY;

        /**
         * List of filter options that will be available when inflating a parental control configuration dialog.
         */
        private List<FilterOption> parentalControlFilterOptions = new ArrayList<>();

        /**
         * A map of zone names that will be temporarily used when displaying advertising.
         */
        private Map<MappedZoneNameNameProvider.Zone, String> advertisingZoneNameMap = ConfigDefaults.DEFAULT_ZONE_NAME_MAP;

        /**
         * Whether or not analytics will be enabled
         */
        private boolean analyticsEnabled = true;

        /**
         * TypeFace Definitions for {@link aero.panasonic.companion.model.media.Category.CategoryType}
         */
        private Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions = ConfigDefaults.DEFAULT_TYPEFACE_FAMILY_DEFINITIONS;

        /**
         * Image Map Provider for {@link ImageMapProvider}
         */
        private ImageMapProvider imageMapProvider = ConfigDefaults.DEFAULT_IMAGE_MAP_PROVIDER;

        /**
         * Favorite Categories
         */
        private List<FavoritesConfiguration.FavoritesCategory> favoriteCategories = new ArrayList<>();

        private Collection<FeaturedScreenWidgetSource> featuredScreenWidgetSources = new ArrayList<>();

        /**
         * The same default instance is shared by every builder that keeps it, so any change to its
         * menu items is seen by all of them.
         */
        private NavigationMenuDefinition navigationMenuDefinition = ConfigDefaults.DEFAULT_NAVIGATION_MENU_DEFINITION;

        /**
         * Widget definitions for the kids zone screen
         */
        private Collection<FeaturedScreenWidgetSource> kidsZoneScreenWidgetSources = new ArrayList<>();

        /**
         * Flag to indicate whether language selection should be launched on startup.
         */
        private boolean selectLanguageOnLaunch;

        /**
         * Callback for when User has initiated exit from Shell.
         */
        private OnExitModulesHandler onExitModulesHandler;

        /**
         * Flight Tracker style.
         */
        private AppConfiguration.FlightTrackerStyle flightTrackerStyle = AppConfiguration.FlightTrackerStyle.FLIGHT_TRACKER_WHITE_BG;

        /**
         * Whether to use large title in Kids Zone.
         */
        private boolean useLargeKidsTitle = true;

        /**
         * Whether to show subtitle option in Media menu screen.
         */
        private boolean shouldDisplaySubtitleOption = true;

        /**
         * Whether to enable Pay Per View feature.
         */
        private boolean payPerViewEnabled;

        private String ppvThemeId;

        private boolean isDynamicMenu;

        /**
         * Base configuration used to inflate the App Info module.
         */
        private AppInfoConfiguration appInfoConfiguration = ConfigDefaults.DEFAULT_APP_INFO_CONFIG;

        /**
         * Default seat class.
         */
        private String defaultSeatClass = "economy";

        /**
         * A new ListTailNumberValidator is made for each builder unless tailNumberValidator(...)
         * replaces it.
         */
        private TailNumberValidator tailNumberValidator = new ListTailNumberValidator();

        /**
         * Whether DRM provisioning is required.
         */
        private boolean requireDrmProvisioning;

        /**
         * Indicates whether advertising images should be fetched into a WebView, versus using a cached image.
         */
        private boolean loadAdsInWebview = false;

        private List<SearchFilter> searchCategories = new ArrayList<>();

        private WeatherPresenter.TempUnit defaultWeatherTempUnit = WeatherPresenter.TempUnit.CELSIUS;

        /**
         * The default item opens the privacy policy link, with both title and URL taken from
         * string resources.
         */
        private InfoItem loginPrivacyPolicyInfoItem = new BrowserLaunchInfoItem(new ResourceStringSource(R.string.pacm_privacy_policy), new ResourceStringSource(R.string.pacm_url_privacy_policy));

        /**
         * Stays zero unless set.
         */
        private int remoteControlSwipeThreshold;

        /**
         * No default; stays null unless set.
         */
        private long[] remoteControlLongpressTimeInterval;

        private boolean requestDefaultFlightParams;

        private boolean disableDynamicMenuColorFilter = false;

        private boolean disableShoppingBag;

        private boolean disableConnectivityStatus;

        private boolean enableConnectingGateTime;

        /**
         * Supported language codes.
         */
        private Set<String> supportedLanguages = ConfigDefaults.SUPPORTED_LANGUAGE_CODES;

        /**
         * Shared default from ConfigDefaults. Like the other ConfigDefaults values here, the same
         * instance goes to every configuration that does not override it.
         */
        private Set<String> supportedCurrencies = ConfigDefaults.SUPPORTED_CURRENCIES;

        private boolean favoriteTVEpisodeInline = false;

        private boolean supportsUserAccounts = false;

        private boolean hideLoyaltyNumber = false;

        /**
         * No default, unlike the neighbouring collections; stays null unless
         * disableFavouriteButtonMiniPlayer is called.
         */
        private List<Class<?>> disableFavoriteMedias;

        private boolean showTrailer = true;

        private boolean disablePagination = false;

        /**
         * Until categoryImageResProvider(...) is called, every lookup through this default throws
         * UnsupportedOperationException.
         */
        private CategoryImageResProvider categoryImageResProvider = category -> {
            throw new UnsupportedOperationException("App is not configured to supply category images");
        };

        private boolean useLocalCategoryImages;

        private AppConfiguration.LiveTvMode liveTvMode = AppConfiguration.LiveTvMode.EPG;

        private AppConfiguration.PairingHelpType pairingHelpType = AppConfiguration.PairingHelpType.POP_UP;

        private boolean defaultToFirstImage;

        private boolean supportsScrollingEntertainmentCategories;

        /**
         * This indicates the availability of ReadingLight within an end user aircraft.
         * <p>
         * true == available
         * false == not available
         */
        private boolean enableReadingLight = false;

        /**
         * This indicates the availability of AttendantCall within an end user aircraft.
         * <p>
         * true == available
         * false == not available
         */
        private boolean enableAttendantCall = false;

        private boolean enableRemoveFavorites = false;

        private boolean enableSequenceReordering = false;

        private Map<ContentType, Integer> genericSearchLabels = new HashMap<>();

        private AppConfiguration.SyncOption syncOption = AppConfiguration.SyncOption.BOTH_FAVOURITES_AND_PLAYLIST;

        /**
         * Stays null unless set; build() does not check it.
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setShowPlayButtonOnMediaListItems(boolean showPlayButtonOnMediaListItems) {
            this.showPlayButtonOnMediaListItems = showPlayButtonOnMediaListItems;
            return this;
        }

        public Builder setShowIconsForMediaSections(boolean showIconsForMediaSections) {
            this.showIconsForMediaSections = showIconsForMediaSections;
            return this;
        }

        public Builder setSupportsServicesCheck(boolean supportsServicesCheck) {
            this.supportsServicesCheck = supportsServicesCheck;
            return this;
        }

        public Builder setSupportsGroundMode(boolean supportsGroundMode) {
            this.supportsGroundMode = supportsGroundMode;
            return this;
        }

        public Builder setSupportsAudioPlaylist(boolean supportsAudioPlaylist) {
            this.supportsAudioPlaylist = supportsAudioPlaylist;
            return this;
        }

        public Builder setShowAudioPlaylistButtonOnMediaDetail(boolean showAudioPlaylistButtonOnMediaDetail) {
            this.showAudioPlaylistButtonOnMediaDetail = showAudioPlaylistButtonOnMediaDetail;
            return this;
        }

        public Builder setShowAudioPlaylistButtonOnMediaCategory(boolean showAudioPlaylistButtonOnMediaCategory) {
            this.showAudioPlaylistButtonOnMediaCategory = showAudioPlaylistButtonOnMediaCategory;
            return this;
        }

        public Builder setShowMediaRating(boolean showMediaRating) {
            this.showMediaRating = showMediaRating;
            return this;
        }

        public Builder setPairingMode(AppConfiguration.PairingMode pairingMode) {
            this.pairingMode = pairingMode;
            return this;
        }

        public Builder setSupportsQrCodePairing(boolean supportsQrCodePairing) {
            this.supportsQrCodePairing = supportsQrCodePairing;
            return this;
        }

        public Builder setSyncFavoritesOnPair(boolean syncFavoritesOnPair) {
            this.syncFavoritesOnPair = syncFavoritesOnPair;
            return this;
        }

        public Builder setPlaybackMode(AppConfiguration.PlaybackMode playbackMode) {
            this.playbackMode = playbackMode;
            return this;
        }

        public Builder setTvStationPlaybackMode(AppConfiguration.PlaybackMode tvStationPlaybackMode) {
            this.tvStationPlaybackMode = tvStationPlaybackMode;
            return this;
        }

        /**
         * Replaces the default empty list outright. A null argument is stored as is.
         */
        public Builder setCrewPasscodes(List<String> crewPasscodes) {
            this.crewPasscodes = crewPasscodes;
            return this;
        }

        public Builder setMaxFavoriteSyncItems(int maxFavoriteSyncItems) {
            this.maxFavoriteSyncItems = maxFavoriteSyncItems;
            return this;
        }

        public Builder setCanInitiateFavoritesSyncing(boolean canInitiateFavoritesSyncing) {
            this.canInitiateFavoritesSyncing = canInitiateFavoritesSyncing;
            return this;
        }

        public Builder setWeatherImageMap(Map<Integer, Integer> weatherImageMap) {
            this.weatherImageMap = weatherImageMap;
            return this;
        }

        public Builder setWeatherForecastNumDays(int weatherForecastNumDays) {
            this.weatherForecastNumDays = weatherForecastNumDays;
            return this;
        }

        public Builder setScreenNameManager(ScreenNameManager screenNameManager) {
            this.screenNameManager = screenNameManager;
            return this;
        }
      
        /**
         * @param pairingHelpUrl -- help url for pairing
         */
        public Builder setPairingHelpUrl(String pairingHelpUrl) {
            this.pairingHelpUrl = pairingHelpUrl;
            return this;
        }
      
        public Builder setFlightTrackerMode(AppConfiguration.FlightTrackerMode flightTrackerMode) {
            this.flightTrackerMode = flightTrackerMode;
            return this;
        }

        /**
         * @param parentalControlFilterOptions filter options that will be available when inflating a parental control configuration dialog.
         */
        public Builder setParentalControlFilterOptions(List<FilterOption> parentalControlFilterOptions) {
            this.parentalControlFilterOptions = parentalControlFilterOptions;
            return this;
        }

        /**
         * @param advertisingZoneNameMap Mapping of names to {@link MappedZoneNameNameProvider.Zone} values that
         *                               will be displayed when presenting advertising.
         */
        public Builder setAdvertisingZoneNameMap(Map<MappedZoneNameNameProvider.Zone, String> advertisingZoneNameMap) {
            this.advertisingZoneNameMap = advertisingZoneNameMap;
            return this;
        }

        /**
         * @param analyticsEnabled: Toggle to enable or disable sending analytics events (to send set it to true)
         *                          Default is true;
         */
        public Builder setAnalyticsEnabled(boolean analyticsEnabled){
            this.analyticsEnabled = analyticsEnabled;
            return  this;
        }


        public Builder typefaceFamilyDefinitions(Set<TypefaceFamilyDefinition> typefaceFamilyDefinitions) {
            this.typefaceFamilyDefinitions = typefaceFamilyDefinitions;
            return this;
        }

        public Builder setImageMapProvider(ImageMapProvider imageMapProvider) {
            this.imageMapProvider = imageMapProvider;
            return this;
        }

        /**
         * Does no validation. Unset fields keep their defaults, and a null passed to any setter is
         * carried into the configuration, even for fields whose default is non-null.
         */
        public ModuleConfiguration build() {
            return new ModuleConfiguration(this);
        }

        public Builder favoriteCategories(List<FavoritesConfiguration.FavoritesCategory> favoriteCategories) {
            this.favoriteCategories = favoriteCategories;
            return this;
        }

        /**
         * Set the widget source definitions for the featured screen
         */
        public Builder featuredScreenDefinition(Collection<FeaturedScreenWidgetSource> featuredScreenWidgetSources) {
            this.featuredScreenWidgetSources = featuredScreenWidgetSources;
            return this;
        }

        /**
         * Wraps the given set in a NavigationMenuDefinitionBuilder that keeps its defaults: exit
         * button shown, seatback pairing and nav logo off, giving
         * MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING. The items are copied into a new set, so later
         * changes to the argument are not seen. Search labels are mapped during this call, not at
         * build().
         */
        @Deprecated
        public Builder navigationMenuItemDefinitions(Set<MenuItem.Definition> navigationMenuItemDefinitions) {
            NavigationMenuDefinitionBuilder navigationMenuDefinitionBuilder = new NavigationMenuDefinitionBuilder();
            // A null argument throws NullPointerException. A definition equal to one already added
            // is dropped.
            for (MenuItem.Definition definition : navigationMenuItemDefinitions) {
                navigationMenuDefinitionBuilder.addMenuItemDefinition(definition);
            }
            // Replaces any menu definition set earlier. Whichever of this method or
            // navigationMenuDefinition(...) runs last wins.
            this.navigationMenuDefinition = new NavigationMenuDefinition(navigationMenuDefinitionBuilder);

            return this;
        }

        /**
         * Builder method that defines the navigation menu.  It supports a menu:
         * - with or without pairing
         * - with or without exit button
         * - with or without the nav logo
         */
        public Builder navigationMenuDefinition(NavigationMenuDefinition navigationMenuDefinition) {
            // Replaces any definition set earlier, including one made by
            // navigationMenuItemDefinitions. Search labels were already mapped when the passed
            // definition was constructed.
            this.navigationMenuDefinition = navigationMenuDefinition;
            return this;
        }

        /**
         * Builder method to set the screen intent definitions specific to the Kids Zone module
         */
        public Builder kidsZoneScreenIntentDefinition(Collection<FeaturedScreenWidgetSource> kidsZoneScreenWidgetSources) {
            this.kidsZoneScreenWidgetSources = kidsZoneScreenWidgetSources;
            return this;
        }

        /**
         * Builder configuration to define if language select is displayed on launch.
         */
        public Builder selectLanguageOnLaunch(boolean selectLanguageOnLaunch) {
            this.selectLanguageOnLaunch = selectLanguageOnLaunch;
            return this;
        }

        /**
         * Builder method to set a callback/listener for when the User has initiated exit from Shell activity.
         */
        public Builder setOnExitModulesHandler(OnExitModulesHandler onExitModulesHandler) {
            this.onExitModulesHandler = onExitModulesHandler;
            return this;
        }

        /**
         * Builder method to set the Flight tracker style
         */
        public Builder flightTrackerStyle(AppConfiguration.FlightTrackerStyle flightTrackerStyle) {
            this.flightTrackerStyle = flightTrackerStyle;
            return this;
        }

        /**
         * Builder method to use large title in Kids Zone.
         */
        public Builder useLargeKidsTitle(boolean useLargeKidsTitle) {
            this.useLargeKidsTitle = useLargeKidsTitle;
            return this;
        }

        /**
         * Builder method to show or hide subtitle option in Media menu screen.
         */
        public Builder displaySubtitleOption(boolean shouldDisplaySubtitleOption) {
            this.shouldDisplaySubtitleOption = shouldDisplaySubtitleOption;
            return this;
        }

        /**
         * Builder method to enable/disable Pay Per View feature.
         */
        public Builder payPerViewEnabled(boolean payPerViewEnabled) {
            this.payPerViewEnabled = payPerViewEnabled;
            return this;
        }

        /**
         * The Pay Per View theme associated with this module.
         */
        public Builder ppvThemeId(String ppvThemeId) {
            this.ppvThemeId = ppvThemeId;
            return this;
        }

        public Builder setIsDynamicMenu(boolean isDynamicMenu) {
            this.isDynamicMenu = isDynamicMenu;
            return this;
        }

        /**
         * Builder method to configure App Info section.
         */
        public Builder appInfoConfiguration(AppInfoConfiguration appInfoConfiguration) {
            this.appInfoConfiguration = appInfoConfiguration;
            return this;
        }

        /**
         * Builder method to override the default seat class.
         */
        public Builder defaultSeatClass(String defaultSeatClass) {
            this.defaultSeatClass = defaultSeatClass;
            return this;
        }

        public Builder tailNumberValidator(TailNumberValidator tailNumberValidator) {
            this.tailNumberValidator = tailNumberValidator;
            return this;
        }

        public Builder requireDrmProvisioning(boolean requireDrmProvisioning) {
            this.requireDrmProvisioning = requireDrmProvisioning;
            return this;
        }

        /**
         * Builder method to configure whether advertising images should be fetched into a WebView, versus using a cached image.
         * <p>
         * Defaults to false.
         */
        public Builder loadAdsInWebview(boolean loadAdsInWebview) {
            this.loadAdsInWebview = loadAdsInWebview;
            return this;
        }

        public Builder searchCategories(List<SearchFilter> searchCategories) {
            this.searchCategories = searchCategories;
            return this;
        }

        public Builder defaultWeatherTempUnit(WeatherPresenter.TempUnit defaultWeatherTempUnit) {
            this.defaultWeatherTempUnit = defaultWeatherTempUnit;
            return this;
        }

        public Builder loginPrivacyPolicyInfoItem(InfoItem loginPrivacyPolicyInfoItem) {
            this.loginPrivacyPolicyInfoItem = loginPrivacyPolicyInfoItem;
            return this;
        }

        public Builder requestDefaultFlightParams(boolean requestDefaultFlightParams) {
            this.requestDefaultFlightParams = requestDefaultFlightParams;
            return this;
        }

        public Builder disableDynamicMenuColorFilter(boolean disableDynamicMenuColorFilter) {
            this.disableDynamicMenuColorFilter = disableDynamicMenuColorFilter;
            return this;
        }

        public Builder disableShoppingBag(boolean disableShoppingBag) {
            this.disableShoppingBag = disableShoppingBag;
            return this;
        }

        public Builder disableConnectivityStatus(boolean disableConnectivityStatus) {
            this.disableConnectivityStatus = disableConnectivityStatus;
            return this;
        }

        public Builder enableConnectingGateTime(boolean enableConnectingGateTime) {
            this.enableConnectingGateTime = enableConnectingGateTime;
            return this;
        }

        public Builder supportedLanguages(Set<String> supportedLanguages) {
            this.supportedLanguages = supportedLanguages;
            return this;
        }

        public Builder supportsUserAccounts(boolean supportsUserAccounts) {
            this.supportsUserAccounts = supportsUserAccounts;
            return this;
        }

        public Builder hideLoyaltyNumber(boolean hideLoyaltyNumber) {
            this.hideLoyaltyNumber = hideLoyaltyNumber;
            return this;
        }

        public Builder setSupportedCurrencies(Set<String> supportedCurrencies) {
            this.supportedCurrencies = supportedCurrencies;
            return this;
        }

        /**
         * @param remoteControlSwipeThreshold: Threshold measurement for remote swipe gesture.
         */
        public Builder setRemoteControlSwipeThreshold(int remoteControlSwipeThreshold) {
            this.remoteControlSwipeThreshold = remoteControlSwipeThreshold;
            return this;
        }

        /**
         * @param remoteControlLongpressTimeInterval: long press and repeat time intervals.
         */
        public Builder setRemoteControlLongpressTimeInterval(long[] remoteControlLongpressTimeInterval) {
            this.remoteControlLongpressTimeInterval = remoteControlLongpressTimeInterval;
            return this;
        }

        /**
         * @param favoriteTVEpisodeInline: enable or disable tv episode category inline
         */
        public Builder favoriteTVEpisodeInline(boolean favoriteTVEpisodeInline) {
            this.favoriteTVEpisodeInline = favoriteTVEpisodeInline;
            return this;
        }

        /**
         * Disable the Favorite Button on MiniPlayer for the given media classes.
         */
        public Builder disableFavouriteButtonMiniPlayer(List<Class<?>> disableFavoriteMedias) {
            this.disableFavoriteMedias = disableFavoriteMedias;
            return this;
        }

        /**
         *
         * Decides whether to enable or disable the shows trailer option
         * @param showTrailer: trailer enable/ disable
         */
        public Builder setShowTrailer(boolean showTrailer) {
            this.showTrailer = showTrailer;
            return this;
        }

        /**
         * Builder method to configure whether pagination is disabled.
         * <p>
         * Defaults to false.
         */
        public Builder disablePagination(boolean disablePagination) {
            this.disablePagination = disablePagination;
            return this;
        }

        /**
         * Builder method to configure the category custom image provider
         */
        public Builder categoryImageResProvider(CategoryImageResProvider categoryImageResProvider) {
            this.categoryImageResProvider = categoryImageResProvider;
            return this;
        }

        /**
         * Builder method to configure the use of local category images
         * Defaults to false
         */
        public Builder useLocalCategoryImages(boolean useLocalCategoryImages) {
            this.useLocalCategoryImages = useLocalCategoryImages;
            return this;
        }

        /**
         * Builder method to configure the mode of operation for Live TV
         */
        public Builder liveTvMode(AppConfiguration.LiveTvMode liveTvMode){
            this.liveTvMode = liveTvMode;
            return this;
        }

        /**
         * Builder method to configure types of pairing help text
         */
        public Builder pairingHelpType(AppConfiguration.PairingHelpType pairingHelpType){
            this.pairingHelpType = pairingHelpType;
            return this;
        }

        /**
         * Builder method to configure whether the first image of a category acts as the default image.
         *
         * Defaults to false.
         */
        public Builder defaultToFirstImage(boolean defaultToFirstImage){
            this.defaultToFirstImage = defaultToFirstImage;
            return this;
        }

        public Builder supportsScrollingEntertainmentCategories(boolean supportsScrollingEntertainmentCategories){
            this.supportsScrollingEntertainmentCategories = supportsScrollingEntertainmentCategories;
            return this;
        }

        public Builder enableReadingLight(boolean enableReadingLight){
            this.enableReadingLight = enableReadingLight;
            return this;
        }

        public Builder enableAttendantCall(boolean enableAttendantCall){
            this.enableAttendantCall = enableAttendantCall;
            return this;
        }

        public Builder enableRemoveFavorites(boolean enableRemoveFavorites){
            this.enableRemoveFavorites = enableRemoveFavorites;
            return this;
        }

        /**
         * Replaces the default empty map outright; entries are not merged with it.
         */
        public Builder setGenericSearchLabels(Map<ContentType, Integer> genericSearchLabels){
            this.genericSearchLabels = genericSearchLabels;
            return this;
        }

        public Builder setSyncOption(AppConfiguration.SyncOption syncOption){
            this.syncOption = syncOption;
            return this;
        }

        public Builder enableSequenceReordering(boolean enableSequenceReordering){
            this.enableSequenceReordering = enableSequenceReordering;
            return this;
        }

        /**
         * Called only from the NavigationMenuDefinition constructor. Visits items in the set's
         * iteration order; for sets from NavigationMenuDefinitionBuilder that is insertion order.
         */
        private static void setSearchCategorylabels(Set<MenuItem.Definition> menuItems) {
            // Search menu labels mapping
            for (MenuItem.Definition definition : menuItems) {

                // Skips items whose target is not a MediaScreenIntentDefinition, so they never
                // supply a search label.
                if (definition.getTargetScreenIntentDefinition() instanceof MediaScreenIntentDefinition) {
                    MediaScreenIntentDefinition screenIntentDefinition = (MediaScreenIntentDefinition) definition.getTargetScreenIntentDefinition();
                    CategoryIdentifier categoryIdentifier = screenIntentDefinition.categoryIdentifier;
                    String title = screenIntentDefinition.title;
                    // A media item with a null title throws NullPointerException here, even if its
                    // category is not one of the five mapped roots. This aborts construction of
                    // the whole menu definition.
                    Objects.requireNonNull(title);

                    // Compares by equality with a newly built root identifier. Only the roots
                    // "movies", "tv", "music", "radio" and "games" are mapped; any other
                    // identifier, including non-root ones, is ignored. If two items share a root,
                    // both updates are made, in iteration order.
                    if (Objects.equals(categoryIdentifier, new CategoryIdentifier.RootCategoryIdentifier("movies"))) {
                        // Mapping movie item
                        SearchActivity.Companion.updateMap(R.string.pacm_search_movies_label, title);
                    } else if (Objects.equals(categoryIdentifier, new CategoryIdentifier.RootCategoryIdentifier("tv"))) {
                        // Mapping TV item
                        SearchActivity.Companion.updateMap(R.string.pacm_search_tv_label, title);
                    } else if (Objects.equals(categoryIdentifier, new CategoryIdentifier.RootCategoryIdentifier("music"))) {
                        // Mapping audio item
                        SearchActivity.Companion.updateMap(R.string.pacm_search_audio_label, title);
                    } else if (Objects.equals(categoryIdentifier, new CategoryIdentifier.RootCategoryIdentifier("radio"))) {
                        // Mapping radio item
                        SearchActivity.Companion.updateMap(R.string.pacm_search_radio_label, title);
                    } else if (Objects.equals(categoryIdentifier, new CategoryIdentifier.RootCategoryIdentifier("games"))) {
                        // Mapping Games item
                        SearchActivity.Companion.updateMap(R.string.pacm_search_games_label, title);
                    }
                }
            }
        }

        /**
         * Contains the navigation menu definition.  This includes the menu item definitions, menu style,
         * etc.
         * <p/>
         * Note that menu style should not be set by app developers: use {@link NavigationMenuDefinitionBuilder}
         * instead to "drive" the style of the menu by specifying what features are on/off.
         */
        public static class NavigationMenuDefinition {

            public final Set<MenuItem.Definition> menuItemDefinitions;

            public final NavDrawerModuleInflator.Style navMenuStyle;

            /**
             * Keeps the builder's menu item set by reference instead of copying it. Items added
             * through the builder later also show up in this definition, but search labels are
             * mapped only once, here.
             */
            public NavigationMenuDefinition(NavigationMenuDefinitionBuilder builder) {
                this.menuItemDefinitions = builder.menuItemDefinitions;

                // This reaches outside the object. Every construction pushes menu titles into the
                // search label map, so building a definition changes search labels even if that
                // definition is later discarded.
                Builder.setSearchCategorylabels(menuItemDefinitions);

                // derive the nav menu style
                if (builder.showExitButton && builder.showSeatbackPairing) {
                    // Reached only when both the exit button and seatback pairing are on. The last
                    // two branches below each cover the case where exactly one of them is on.
                    navMenuStyle = NavDrawerModuleInflator.Style.MENU_MODULES_YES_EXIT_BUTTON_YES_PAIRING;
                } else if ((builder.showExitButton == false) && (builder.showSeatbackPairing == false)) {
                    // The nav logo is checked only when both the exit button and seatback pairing
                    // are off. If either is on, showNavLogo does not affect the style. Example:
                    // exit off, pairing off, logo on gives MENU_2.
                    if (builder.showNavLogo) {
                        navMenuStyle = NavDrawerModuleInflator.Style.MENU_2;
                    } else {
                        navMenuStyle = NavDrawerModuleInflator.Style.MENU_MODULES_NO_EXIT_BUTTON_NO_PAIRING;
                    }
                } else if (builder.showExitButton) {
                    // Exit button on, seatback pairing off. This is the style a fresh
                    // NavigationMenuDefinitionBuilder produces.
                    navMenuStyle = NavDrawerModuleInflator.Style.MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING;
                } else {
                    // Exit button off, seatback pairing on.
                    navMenuStyle = NavDrawerModuleInflator.Style.MENU_MODULES_NO_EXIT_BUTTON_YES_PAIRING;
                }
            }
        }


        /**
         * Builds the menu item definitions and properties for the navigation menu
         */
        public static class NavigationMenuDefinitionBuilder {

            /**
             * The LinkedHashSet keeps insertion order, which fixes the order search labels are
             * mapped in. It drops a definition equal to one already added.
             */
            private Set<MenuItem.Definition> menuItemDefinitions = new LinkedHashSet<>();

            /**
             * The exit button defaults to shown. Seatback pairing and nav logo start off, so an
             * untouched builder yields MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING.
             */
            private boolean showExitButton = true;

            private boolean showSeatbackPairing;

            private boolean showNavLogo;

            /**
             * Returns the live set, not a copy. Adding to it changes the set of every definition
             * already built from this builder, without remapping search labels.
             */
            public Set<MenuItem.Definition> getMenuItemDefinitions() {
                return menuItemDefinitions;
            }

            /**
             * Adding a definition equal to one already present changes nothing.
             */
            public void addMenuItemDefinition(MenuItem.Definition menuItem) {
                this.menuItemDefinitions.add(menuItem);
            }

            public NavigationMenuDefinitionBuilder showExitButton(boolean showExitButton) {
                this.showExitButton = showExitButton;
                return this;
            }

            public NavigationMenuDefinitionBuilder showSeatbackPairing(boolean showSeatbackPairing) {
                this.showSeatbackPairing = showSeatbackPairing;
                return this;
            }

            public NavigationMenuDefinitionBuilder showNavLogo(boolean showNavLogo) {
                this.showNavLogo = showNavLogo;
                return this;
            }

            /**
             * Each call makes a new definition over the same shared set and runs the search label
             * mapping again.
             */
            public NavigationMenuDefinition build() {
                return new NavigationMenuDefinition(this);
            }
        }
    }
}
