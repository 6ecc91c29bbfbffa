/*
 * Builds and hands out the companion app's shared objects. Most methods construct one object, read
 * one from the AppConfiguration, or return one of the instances passed in. No method calls another
 * method of this class. Anything an object needs arrives as a parameter, so whatever invokes these
 * methods must supply, for example, the OkHttpClient to providePicasso and the background Executor
 * to providesBackgroundScheduler. Several methods choose an implementation from configuration
 * flags such as seatback mode, analytics, playback mode, live TV mode, flight tracker mode and
 * dynamic menus. The largest builder is the layout inflater factory, which maps XML view class
 * names to views built with injected collaborators.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.AnalyticsManagerV1;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.configuration.FeaturedScreenDefinition;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import aero.panasonic.companion.model.advertising.MappedZoneNameNameProvider;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.concierge.CrewServiceProvider;
import aero.panasonic.companion.model.concierge.CrewServiceProviderV1;
import aero.panasonic.companion.model.destination.DestinationDao;
import aero.panasonic.companion.model.destination.FakeDestinationDao;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.favorites.FavoritesStoreSharedPreferences;
import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;
import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1;
import aero.panasonic.companion.model.flight.AirportInfoProvider;
import aero.panasonic.companion.model.flight.AirportInfoProviderV1;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider;
import aero.panasonic.companion.model.flight.FakeFlightDao;
import aero.panasonic.companion.model.flight.FlightDao;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageMetaProvider;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.AudiobookFactory;
import aero.panasonic.companion.model.media.parsing.GameFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MediaBundleFactory;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1;
import aero.panasonic.companion.model.media.parsing.MovieFactory;
import aero.panasonic.companion.model.media.parsing.MusicAlbumFactory;
import aero.panasonic.companion.model.media.parsing.MusicSongFactory;
import aero.panasonic.companion.model.media.parsing.RadioCategoryFactory;
import aero.panasonic.companion.model.media.parsing.TVEpisodeFactory;
import aero.panasonic.companion.model.media.parsing.TVSeasonFactory;
import aero.panasonic.companion.model.message.FakeMessageDao;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.network.TailNumberNetworkDao;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.messages.incoming.MediaControlMessage;
import aero.panasonic.companion.model.seatback.messages.incoming.MediaControlMessageDeserializer;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1;
import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.userdata.ObservableSharedPrefsUserDataStore;
import aero.panasonic.companion.userdata.ObservableUserDataStore;
import aero.panasonic.companion.userdata.SharedPreferenceUserDataStore;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.advertising.BannerAdView;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.config.FeaturedModule;
import aero.panasonic.companion.view.config.SearchConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.EntertainmentCategoryLayout;
import aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaItemView1;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.categoryroot.RootCategoryLayout1;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;
import aero.panasonic.companion.view.entertainment.detail.MusicItemView1;
import aero.panasonic.companion.view.entertainment.detail.TVEpisodeItemView1;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistItemView1;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistViewGroup;
import aero.panasonic.companion.view.favorites.FavoritesActivity;
import aero.panasonic.companion.view.featured.FeaturedWeatherModule1;
import aero.panasonic.companion.view.featured.KidsZoneHeaderView1;
import aero.panasonic.companion.view.formatting.TimeFormatter;
import aero.panasonic.companion.view.layoutinflator.CompositeLayoutInflatorFactory;
import aero.panasonic.companion.view.layoutinflator.CustomTypefaceViewInflatorFactory;
import aero.panasonic.companion.view.pairing.UnpairDialogView;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerViewGroup;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController;
import aero.panasonic.companion.view.shopping.CatalogFeaturedItemView1;
import aero.panasonic.companion.view.shopping.CatalogItemView1;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceFamily;
import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition;
import aero.panasonic.companion.view.widget.BasicEntryField;
import aero.panasonic.companion.view.widget.ClearableAutoCompleteEditText;
import aero.panasonic.companion.view.widget.ExpandedTextViewLayout;
import aero.panasonic.companion.view.widget.LabeledEntryField;
import aero.panasonic.companion.view.widget.RemoteImageView;
import aero.panasonic.companion.view.widget.ScrollingMediaLayout;
import aero.panasonic.companion.view.widget.VideoAnimationView;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.navdrawer.MenuItemView;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import aero.panasonic.companion.view.widget.navdrawer.PedPairingView;
import aero.panasonic.companion.view.widget.navdrawer.ScrollOffset;
import aero.panasonic.companion.view.widget.navdrawer.SeatbackPairingView;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.companion.view.widget.sync.SyncAnimationView;
import aero.panasonic.companion.view.widget.sync.SyncingLayout;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.QueueLauncher;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.room.Room;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import io.mercury.android.typefaced.TypefaceManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class AppModule {

    /**
     * The Application serves both as the Context and the Application handed out, so every Context
     * from provideContext lives as long as the process.
     */
    private final Application application;
    /**
     * Only providesAppConfiguration, providesTermsAndPolicyFormat and
     * providesCategoryImageResProvider read this field; the other methods take an AppConfiguration
     * parameter of the same name that shadows it.
     */
    private final AppConfiguration appConfiguration;

    /**
     * Stores both values as given, with no null checks; a null application would only fail later,
     * when a provider dereferences it.
     */
    public AppModule(Application application,
                     AppConfiguration appConfiguration) {

        this.application = application;
        this.appConfiguration = appConfiguration;
    }

    /**
     * Returns the Application itself, so views and helpers built with this Context hold the
     * application context and not an Activity.
     */
    public Context provideContext() {
        return application;
    }

    public Application provideApplication() {
        return application;
    }

    /**
     * Resources are looked up on each call rather than cached, so they reflect the application's
     * current resource configuration.
     */
    public Resources provideResources() {
        return application.getResources();
    }

    /**
     * Returns the instance held by WidevineProvisionUtil.getInstance rather than constructing one,
     * so every caller shares whatever that method returns.
     */
    public WidevineProvisionUtil provideWidevineProvisionUtil() {
        return WidevineProvisionUtil.getInstance();
    }

    public AppConfiguration providesAppConfiguration() {

        return appConfiguration;
    }

    /**
     * Builds a new mapper on each call. The SimpleModule routes MediaControlMessage through its
     * custom deserializer, and every other type uses Jackson's default binding.
     */
    public ObjectMapper provideObjectMapper() {
        SimpleModule simpleModule = new SimpleModule();
        simpleModule.addDeserializer(MediaControlMessage.class, new MediaControlMessageDeserializer());

        ObjectMapper objectMapper = new ObjectMapper();
        // With this off, JSON carrying fields the target class lacks is read without an exception;
        // those fields are dropped.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // With this off, serializing an object that exposes no properties writes {} instead of
        // throwing.
        objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // Registering the module is what makes the MediaControlMessage deserializer take effect
        // for readValue calls on this mapper.
        objectMapper.registerModule(simpleModule);
        return objectMapper;
    }

    /**
     * The application parameter shadows the field of the same name. Whichever client is passed in,
     * with its cache and settings, is used for every image download Picasso makes.
     */
    public Picasso providePicasso(Application application, OkHttpClient okHttpClient) {

        Picasso.Builder builder = new Picasso.Builder(application);

        // Wrapping the client in OkHttp3Downloader makes image requests go through OkHttp and its
        // disk cache, instead of Picasso's own default downloader.
        builder.downloader(new OkHttp3Downloader(okHttpClient));

        return builder.build();

    }

    public TypefaceManager provideTypefaceManager() {
        return new TypefaceManager();
    }

    /**
     * Passes its seven dependencies straight through in the order the FlightTrackerDelegateFactory
     * constructor expects; reordering parameters of the same type would compile but mis-wire them.
     */
    public FlightTrackerDelegateFactory provideFlightTrackerDelegateFactory(TimeFormatter timeFormatter,
                                                                            SatelliteConnectivityProvider satelliteConnectivityProvider,
                                                                            AppConfiguration appConfiguration,
                                                                            AnalyticsManager analyticsManager,
                                                                            FlightInfoProvider flightInfoProvider,
                                                                            NetworkDao networkDao,
                                                                            IFEConnectivityHelper ifeConnectivityHelper) {

        return new FlightTrackerDelegateFactory(timeFormatter, satelliteConnectivityProvider, appConfiguration,
                analyticsManager, flightInfoProvider, networkDao, ifeConnectivityHelper);
    }

    public DefaultMediaSubtitleFormatter provideMediaSubtitleFormatter() {
        return new DefaultMediaSubtitleFormatter();
    }

    /**
     * mediaLauncherFactory.create(context) runs once, when this provider is called, so the
     * delegate keeps that launcher for its whole life and always uses the NORMAL detail presenter
     * type.
     */
    public DefaultMediaClickDelegate provideDefaultMediaClickDelegate(MediaLauncherFactory mediaLauncherFactory,
                                                                      Context context) {
        return new DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL, mediaLauncherFactory.create(context));
    }

    /**
     * Provides an Ok HTTP client with a disk cache in the app's cache directory.
     *
     * @return Ok HTTP client
     */
    @SuppressLint({"TrustAllX509TrustManager", "TrulyRandom"})
    public OkHttpClient provideOkHttpClient(Context context) {
        // A new builder, and so a new client with its own connection pool and cache handle, is
        // created on each call.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The cache lives under the app cache directory plus "/http_cache/"; for a cache dir
        // ending in /cache that gives /cache/http_cache/. The size limit is 8,000,000 bytes,
        // roughly 7.6 MiB, beyond which OkHttp evicts entries.
        clientBuilder.cache(new Cache(new File(context.getCacheDir().getPath() + "/http_cache/"),
                8000000));

        return clientBuilder.build();
    }

    /**
     * Each call makes a new pool of exactly 10 threads. Tasks submitted while all 10 are busy wait
     * in the pool's unbounded queue rather than being rejected.
     */
    public Executor providesBackgroundExecutor() {
        return Executors.newFixedThreadPool(10);
    }

    /**
     * Wraps the main-looper Handler so that work handed to this executor runs on the UI thread.
     */
    public UiExecutor providesForegroundExecutor(Handler mainLooperHandler) {
        return new UiExecutor(mainLooperHandler);
    }

    /**
     * Always returns a FakeFlightDao, whatever the configuration says.
     */
    public FlightDao provideFlightDao() {
        return new FakeFlightDao();
    }

    /**
     * The image map comes from configuration, so ImageMetaProvider sees whatever
     * AppConfiguration.getImageMapProvider returns at construction time.
     */
    public ImageMetaProvider provideImageMetadataProvider(AppConfiguration appConfiguration) {
        return new ImageMetaProvider(appConfiguration.getImageMapProvider());
    }

    /**
     * Always returns FakeMessageDao, built with the given context.
     */
    public MessageDao provideMessageDao(Context context) {
        return new FakeMessageDao(context);
    }

    /**
     * Always returns FakeDestinationDao, built with the given context.
     */
    public DestinationDao provideDestinationDao(Context context) {
        return new FakeDestinationDao(context);
    }

    /**
     * Builds one TypefaceFamily for each configured definition; with no definitions the set is
     * empty. Being a HashSet, it keeps no order between families.
     */
    public Set<TypefaceFamily> provideTypefaceFamilies(
            AppConfiguration appConfiguration,
            Context context) {
        Set<TypefaceFamily> typefaceFamilies = new HashSet<>();
        for (TypefaceFamilyDefinition def : appConfiguration.getTypefaceFamilyDefinitions()) {
            typefaceFamilies.add(new TypefaceFamily(context, def.name, def.typefaceDefinitions));
        }
        return typefaceFamilies;
    }

    /**
     * AirportInfoProviderV1 gets the InFlight instance and the shared ObjectMapper, so its JSON
     * handling follows the lenient mapper settings above.
     */
    public AirportInfoProvider provideAirportInfoProvider(Context context, InFlight inFlight,
                                                          ObjectMapper objectMapper) {
        return new AirportInfoProviderV1(context, inFlight, objectMapper);
    }

    /**
     * Image lookups for weather use the map AppConfiguration returns at construction time.
     */
    public WeatherImageProvider providesWeatherImageProvider(AppConfiguration appConfiguration) {
        return new WeatherImageProvider(appConfiguration.getWeatherImageMap());
    }

    /**
     * Binding to Looper.getMainLooper explicitly makes this Handler post to the UI thread even
     * when the provider runs on a background thread.
     */
    public Handler providesMainLooperHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * The final parameters are captured by the anonymous factory below, so each view it creates
     * receives these same instances.
     */
    public LayoutInflater.Factory provideLayoutInflatorFactory(
            final TypefaceManager typefaceManager,
            final Picasso picasso,
            final FavoritesManager favoritesManager,
            final FavoritesConfiguration favoritesConfiguration,
            final QueueLauncher queueLauncher,
            final AppConfiguration appConfiguration,
            final MediaLauncherFactory mediaLauncherFactory,
            final VideoPlaylistManager videoPlaylistManager,
            final PlaybackManager playbackManager,
            final Executor backgroundExecutor,
            final UiExecutor uiExecutor,
            final TargetScreenIntentInflator targetScreenIntentInflator,
            final WeatherImageProvider weatherImageProvider,
            final ImageHelper imageHelper,
            final CategoryImageResProvider categoryImageResProvider,
            final NetworkDao networkDao,
            final MediaItemPresenter1 mediaItemPresenter1,
            final StringResolver stringResolver,
            final AddFavorite addFavorite,
            final RemoveFavorite removeFavorite,
            final IsFavorite isFavorite) {

        // The typeface factory is added first and the custom-view factory second.
        CompositeLayoutInflatorFactory compositeLayoutInflatorFactory = new CompositeLayoutInflatorFactory();
        compositeLayoutInflatorFactory.addFactory(new CustomTypefaceViewInflatorFactory(
                typefaceManager));
        // Matches the tag name against fully qualified class names, so XML must use the full class
        // name for the branch to fire. Nested classes match only by their binary name with '$',
        // for example FlightTrackerView$FlightTrackerProgress, because Class.getName returns that
        // form.
        compositeLayoutInflatorFactory.addFactory(new LayoutInflater.Factory() {
            @Override
            public View onCreateView(String name, Context context,
                                     AttributeSet attrs) {
                // TextUtils.equals treats two nulls as equal and one null as unequal, so a null
                // tag name matches no branch here.
                if (TextUtils.equals(name, FlightTrackerView.FlightTrackerProgress.class.getName())) {
                    return new FlightTrackerView.FlightTrackerProgress(context, attrs);
                } else if (TextUtils.equals(name, RemoteImageView.class.getName())) {
                    // RemoteImageView is built with the same Picasso instance given to this
                    // provider, so remote images share its downloader and cache.
                    return new RemoteImageView(context, attrs, picasso, imageHelper);
                } else if (TextUtils.equals(name, LabeledEntryField.class.getName())) {
                    return new LabeledEntryField(context, attrs);
                } else if (TextUtils.equals(name, BasicEntryField.class.getName())) {
                    return new BasicEntryField(context, attrs);
                } else if (TextUtils.equals(name, MediaItemView1.class.getName())) {
                    // Media tiles get the favorites manager and configuration, so favorite toggles
                    // in a list use the same store as the rest of the app.
                    return new MediaItemView1(context, attrs, favoritesManager,
                            favoritesConfiguration, appConfiguration, mediaLauncherFactory,
                            videoPlaylistManager, categoryImageResProvider);
                } else if (TextUtils.equals(name, MediaItemFeaturedView1.class.getName())) {
                    return new MediaItemFeaturedView1(context, attrs, favoritesManager, queueLauncher,
                            appConfiguration);
                } else if (TextUtils.equals(name, ExpandedTextViewLayout.class.getName())) {
                    return new ExpandedTextViewLayout(context, attrs);
                } else if (TextUtils.equals(name, EntertainmentCategoryLayout.class.getName())) {
                    // EntertainmentCategoryLayout and RootCategoryLayout1 receive networkDao; the
                    // favorites and scrolling layouts further down are built without it.
                    return new EntertainmentCategoryLayout(context, attrs, appConfiguration,
                            favoritesConfiguration, playbackManager,
                            backgroundExecutor, uiExecutor, mediaLauncherFactory, networkDao,
                            addFavorite, removeFavorite, isFavorite);
                } else if (TextUtils.equals(name, RootCategoryLayout1.class.getName())) {
                    return new RootCategoryLayout1(context, attrs, appConfiguration,
                            favoritesConfiguration, playbackManager, backgroundExecutor,
                            uiExecutor, mediaLauncherFactory, networkDao, addFavorite, removeFavorite,
                            isFavorite);
                } else if (TextUtils.equals(name, FavoritesActivity.FavoritesLayout.class.getName())) {
                    // The nested layout is matched by its binary name,
                    // FavoritesActivity$FavoritesLayout, as explained above.
                    return new FavoritesActivity.FavoritesLayout(context, attrs, appConfiguration,
                            favoritesConfiguration, playbackManager, backgroundExecutor,
                            uiExecutor, mediaLauncherFactory, addFavorite, removeFavorite, isFavorite);
                } else if (TextUtils.equals(name, PedPairingView.class.getName())) {
                    // These two pairing views are built from the context alone; attrs is not
                    // passed to them.
                    return new PedPairingView(context);
                } else if (TextUtils.equals(name, SeatbackPairingView.class.getName())) {
                    return new SeatbackPairingView(context);
                } else if (TextUtils.equals(name, SyncingLayout.class.getName())) {
                    return new SyncingLayout(context, attrs);
                } else if (TextUtils.equals(name, SyncAnimationView.class.getName())) {
                    return new SyncAnimationView(context, attrs);
                } else if (TextUtils.equals(name, FeaturedWeatherModule1.WeatherView.class.getName())) {
                    // The weather view takes the WeatherImageProvider passed in, so its images
                    // follow the configured weather image map.
                    return new FeaturedWeatherModule1.WeatherView(context, attrs, weatherImageProvider);
                } else if (TextUtils.equals(name, ClearableAutoCompleteEditText.class.getName())) {
                    return new ClearableAutoCompleteEditText(context, attrs);
                } else if (TextUtils.equals(name, KidsZoneHeaderView1.class.getName())) {
                    // KidsZoneHeaderView1 gets the TargetScreenIntentInflator so it can build
                    // intents for the screens it links to.
                    return new KidsZoneHeaderView1(context, attrs, targetScreenIntentInflator);
                } else if (TextUtils.equals(name, UnpairDialogView.class.getName())) {
                    return new UnpairDialogView(context, attrs);
                } else if (TextUtils.equals(name, VideoAnimationView.class.getName())) {
                    return new VideoAnimationView(context, attrs);
                } else if (TextUtils.equals(name, PlaylistItemView1.class.getName())) {
                    return new PlaylistItemView1(context, attrs);
                } else if (TextUtils.equals(name, PlaylistViewGroup.class.getName())) {
                    return new PlaylistViewGroup(context, attrs);
                } else if (TextUtils.equals(name, MusicItemView1.class.getName())) {
                    return new MusicItemView1(context, attrs);
                } else if (TextUtils.equals(name, TVEpisodeItemView1.class.getName())) {
                    return new TVEpisodeItemView1(context, attrs);
                } else if (TextUtils.equals(name, ExpandedMiniPlayerViewGroup.class.getName())) {
                    // The expanded mini player receives the app configuration, so its behaviour
                    // can depend on configuration values such as the playback mode.
                    return new ExpandedMiniPlayerViewGroup(context, attrs, appConfiguration);
                } else if (TextUtils.equals(name, CatalogItemView1.class.getName())) {
                    return new CatalogItemView1(context, attrs);
                } else if (TextUtils.equals(name, CatalogFeaturedItemView1.class.getName())) {
                    return new CatalogFeaturedItemView1(context, attrs);
                } else if (TextUtils.equals(name, BannerAdView.class.getName())) {
                    // BannerAdView shares the Picasso instance with RemoteImageView, so ad images
                    // use the same downloader.
                    return new BannerAdView(context, attrs, picasso, appConfiguration);
                } else if (TextUtils.equals(name, ScrollingMediaLayout.class.getName())) {
                    // Same collaborators as the favorites layout, minus networkDao.
                    return new ScrollingMediaLayout(context, attrs, appConfiguration,
                            favoritesConfiguration, playbackManager, backgroundExecutor,
                            uiExecutor, mediaLauncherFactory, addFavorite, removeFavorite, isFavorite);
                } else if (TextUtils.equals(name, MenuItemView.class.getName())) {
                    // MenuItemView resolves its labels through the injected StringResolver.
                    return new MenuItemView(context, attrs, stringResolver, appConfiguration);
                }
                // Returning null tells the inflater that this factory does not handle the name,
                // leaving it to other factories or to default creation.
                return null;
            }
        });
        return compositeLayoutInflatorFactory;

    }

    /**
     * Backed by SharedPreferences through the given context. This same store is also returned as
     * the AudioPlaylistItemUriStore further down.
     */
    public UserDataStore providesUserDataStore(Context context) {
        return new SharedPreferenceUserDataStore(context);
    }

    /**
     * A new InFlight object is created on each call.
     */
    public InFlight providesInFlight(AppConfiguration appConfiguration, Context context) {
        InFlight inFlight = new InFlight();
        // The app id is set only when configured; with a null id the InFlight instance is returned
        // without setAppId ever being called.
        if (appConfiguration.getAppId() != null) {
            inFlight.setAppId(context, appConfiguration.getAppId());
        }
        return inFlight;
    }

    /**
     * The splash, featured and login views are supplied by configuration, so swapping a screen
     * means changing AppConfiguration, not this class.
     */
    public SplashActivity.View provideSplashView(AppConfiguration appConfiguration) {
        return appConfiguration.getSplashView();
    }

    public FeaturedActivity.FeaturedView provideHomeView(AppConfiguration appConfiguration) {
        return appConfiguration.getFeaturedView();
    }

    public LoginActivity.View provideLoginView(AppConfiguration appConfiguration) {
        return appConfiguration.getLoginView();
    }

    /**
     * Going through getApplicationContext means the WifiManager is never tied to an Activity
     * context, even if a caller passes one.
     */
    public WifiManager providesWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Unlike the WifiManager lookup, this uses the context as given; with the Context from
     * provideContext that is the Application anyway.
     */
    public AudioManager providesAndroidAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public ScreenNameManager providesScreenNameManager(AppConfiguration appConfiguration) {
        return appConfiguration.getScreenNameManager();
    }

    /**
     * Favorites and search configuration each wrap a category list from AppConfiguration, read
     * once when the provider runs.
     */
    public FavoritesConfiguration providesFavoriteConfiguration(AppConfiguration appConfiguration) {
        return new FavoritesConfiguration(appConfiguration.getFavoriteCategories());
    }

    public SearchConfiguration providesSearchConfiguration(AppConfiguration appConfiguration) {
        return new SearchConfiguration(appConfiguration.getSearchCategories());
    }

    /**
     * Both managers are built by the caller before this choice. Seatback builds get the
     * SeatbackPairStateManager, and any other build gets the PairingManager.
     */
    public PairStateManager providesPairStateManager(AppConfiguration appConfiguration,
                                                     PairingManager pairingManager,
                                                     SeatbackPairStateManager seatbackPairStateManager) {
        if (appConfiguration.isSeatback()) {
            return seatbackPairStateManager;
        } else {
            return pairingManager;
        }
    }

    /**
     * The seatback manager sends through the intent broadcaster and reads user info from
     * UserInfoManager.
     */
    public SeatbackPairStateManager providesSeatbackPairStateManager(MediaPlayerControlIntentBroadcaster
                                                                             mediaPlayerControlIntentBroadcaster,
                                                                     UserInfoManager userInfoManager) {
        return new SeatbackPairStateManager(mediaPlayerControlIntentBroadcaster, userInfoManager);
    }

    /**
     * The flag is read once, when this runs; with analytics off, callers get the result of
     * NullObject.create for the interface instead of an AnalyticsManagerV1.
     */
    public AnalyticsManager providesAnalyticsManager(AppConfiguration appConfiguration,
                                                     Context context, InFlight inFlight,
                                                     ScreenNameManager screenNameManager) {
        if (appConfiguration.isAnalyticsOn()) {
            return new AnalyticsManagerV1(context, inFlight, screenNameManager);
        } else {
            return NullObject.create(AnalyticsManager.class);
        }
    }

    /**
     * Only seatback builds broadcast player control messages, using the shared ObjectMapper to
     * serialize them. Other builds get NullObject.create for the listener interface.
     */
    public MediaPlayerControlListener providesMediaPlayerControlListener(AppConfiguration appConfiguration,
                                                                         Context context,
                                                                         ObjectMapper objectMapper) {
        if (appConfiguration.isSeatback()) {
            return new MediaPlayerControlIntentBroadcaster(context, objectMapper);
        } else {
            return NullObject.create(MediaPlayerControlListener.class);
        }
    }

    public List<FilterOption> providesFilterOptions(AppConfiguration appConfiguration) {
        return appConfiguration.getFilterOptions();
    }

    /**
     * The drawer module type follows the configured nav drawer style, and the inflator decides
     * which module matches that style.
     */
    public NavDrawerDelegate.NavigationDrawerModule<?> providesNavDrawerModule(
            NavDrawerModuleInflator navDrawerModuleInflator,
            AppConfiguration appConfiguration) {
        return navDrawerModuleInflator.inflate(appConfiguration.getNavDrawerStyle());
    }

    /**
     * Neither method below caches anything: each call to getTemplateProvider or getModules reads
     * the featured screen definition from configuration again.
     */
    public FeaturedConfiguration<Integer> providesHomeConfiguration(
            FeaturedModuleInflator featuredModuleInflator,
            AppConfiguration appConfig) {
        return new FeaturedConfiguration<Integer>() {
            @Override
            public TemplateProvider<Integer> getTemplateProvider() {
                FeaturedScreenDefinition.ScreenStyle screenStyle = appConfig
                        .getFeaturedScreenDefinition()
                        .screenStyle;
                final int layoutId;
                // STYLE_1 maps to template 1 and STYLE_2 to template 2. Any other enum constant
                // throws IllegalArgumentException, and a null screenStyle throws
                // NullPointerException from the switch itself.
                switch (screenStyle) {
                    case STYLE_1:
                        layoutId = R.layout.pacm_featured_template_recyclerview_1;
                        break;
                    case STYLE_2:
                        layoutId = R.layout.pacm_featured_template_recyclerview_2;
                        break;
                    default:
                        throw new IllegalArgumentException("Didn't expect " + screenStyle);
                }
                // layoutId is final, so the returned provider always hands back the layout chosen
                // when getTemplateProvider ran, even if configuration changes later.
                return new TemplateProvider<Integer>() {
                    @Override
                    public Integer getTemplate() {
                        return layoutId;
                    }
                };
            }

            @Override
            public Observable<? extends Collection<FeaturedModule<?, ?>>> getModules() {
                // Returns the inflator's Observable directly, so the module sources are inflated
                // when it is subscribed to, as the inflator arranges.
                return featuredModuleInflator.inflate(appConfig
                        .getFeaturedScreenDefinition()
                        .featuredModuleSources);
            }
        };
    }

    /**
     * Same structure as the home configuration, but it reads getKidsZoneScreenDefinition, so the
     * kids zone can use a different style and module list from the featured screen.
     */
    public FeaturedConfiguration<Integer> providesKidsZoneConfiguration(
            FeaturedModuleInflator featuredModuleInflator,
            AppConfiguration appConfig) {
        return new FeaturedConfiguration<Integer>() {
            @Override
            public TemplateProvider<Integer> getTemplateProvider() {
                FeaturedScreenDefinition.ScreenStyle screenStyle = appConfig
                        .getKidsZoneScreenDefinition()
                        .screenStyle;
                final int layoutId;
                switch (screenStyle) {
                    case STYLE_1:
                        layoutId = R.layout.pacm_featured_template_recyclerview_1;
                        break;
                    case STYLE_2:
                        layoutId = R.layout.pacm_featured_template_recyclerview_2;
                        break;
                    default:
                        // As on the home screen, an unhandled style fails here instead of falling
                        // back to a default template.
                        throw new IllegalArgumentException("Didn't expect " + screenStyle);
                }
                return new TemplateProvider<Integer>() {
                    @Override
                    public Integer getTemplate() {
                        return layoutId;
                    }
                };
            }

            @Override
            public Observable<? extends Collection<FeaturedModule<?, ?>>> getModules() {
                return featuredModuleInflator.inflate(appConfig
                        .getKidsZoneScreenDefinition()
                        .featuredModuleSources);
            }
        };
    }

    /**
     * Zone names are looked up in the map from configuration, read once when the provider is
     * built.
     */
    public ZoneNameProvider providesZoneNameProvider(AppConfiguration appConfiguration) {
        return new MappedZoneNameNameProvider(appConfiguration.getZoneNameMap());
    }

    public AppConfiguration.PlaybackMode providesPlaybackMode(AppConfiguration appConfiguration) {
        return appConfiguration.getPlaybackMode();
    }

    /**
     * Example: LOCAL_ONLY returns the local controller and REMOTE_ONLY the remote one. Any other
     * mode, including null, falls through to NullObject.create for MediaPlayerController, because
     * == comparison never throws on null.
     */
    public MediaPlayerController providesMediaPlayerController(AppConfiguration appConfiguration,
                                                               LocalMediaPlayerController localMediaPlayerController,
                                                               RemoteMediaPlayerController remoteMediaPlayerController) {
        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            return localMediaPlayerController;
        } else if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY) {
            return remoteMediaPlayerController;
        } else {
            return NullObject.create(MediaPlayerController.class);
        }
    }

    public MenuItemDefinitionProvider providesDynamicMenuProvider(AppConfiguration appConfiguration,
                                                                  DynamicMenuItemDefinitionProviderV1 dynamicMenuProvider,
                                                                  AppConfigMenuItemDefinitionProviderV1 appConfigMenuProvider) {

        // The condition is negated: when dynamic menus are off, the menu comes from
        // AppConfiguration, and only when they are on is the dynamic provider used.
        if (!appConfiguration.isDynamicMenu()) {
            return appConfigMenuProvider;
        } else {
            return dynamicMenuProvider;
        }
    }

    public LiveTVChannelProvider providesChannelProvider(EPGChannelProvider epgChannelProvider,
                                                         ExtvMetadataChannelProvider extvMetadataChannelProvider,
                                                         AppConfiguration appConfiguration) {

        // Only CHANNEL_LIST selects the EXTV metadata provider; every other mode, including null,
        // gets the EPG provider.
        if (appConfiguration.liveTvMode() == AppConfiguration.LiveTvMode.CHANNEL_LIST) {
            return extvMetadataChannelProvider;
        } else {
            return epgChannelProvider;
        }
    }

    /**
     * Reads the field, not a parameter, so it always reflects the configuration passed to the
     * constructor.
     */
    public AppConfiguration.TermsAndPolicyFormat providesTermsAndPolicyFormat() {
        return appConfiguration.termsAndPolicyFormat();
    }

    public CategoryImageResProvider providesCategoryImageResProvider() {
        return appConfiguration.categoryImageResProvider();
    }

    /**
     * A new ScrollOffset is returned on each call, so sharing one offset between views depends on
     * the caller reusing the instance.
     */
    public ScrollOffset providesScrollOffset() {
        return new ScrollOffset();
    }

    /**
     * Favorites persisted to SharedPreferences as JSON through the shared ObjectMapper, with
     * FilterManager passed in. This store exists alongside the Room database below; the two are
     * not linked here.
     */
    public FavoritesStore provideFavoritesStore(ObjectMapper objectMapper,
                                                FilterManager filterManager,
                                                Context context) {
        return new FavoritesStoreSharedPreferences(objectMapper, filterManager, context);
    }

    public FlightInfoProvider providesFlightInfoProvider(AppConfiguration appConfiguration,
                                                         CurrentAndFutureFlightInfoProvider currentAndFutureFlightInfoProvider,
                                                         CurrentOnlyFlightInfoProvider currentOnlyFlightInfoProvider) {
        // Only CURRENT_AND_FUTURE selects the current-and-future provider; any other mode, or
        // null, uses the current-only provider.
        if (appConfiguration.getFlightTrackerMode() == AppConfiguration.FlightTrackerMode.CURRENT_AND_FUTURE) {
            return currentAndFutureFlightInfoProvider;
        } else {
            return currentOnlyFlightInfoProvider;
        }
    }

    /**
     * Tail number rules come entirely from configuration.
     */
    public TailNumberValidator providesTailNumberValidator(AppConfiguration appConfiguration) {
        return appConfiguration.tailNumberValidator();
    }

    /**
     * "favorites" is the database file name. Each call builds a new RoomDatabase over that same
     * file, and Room refuses queries on the main thread unless allowMainThreadQueries is set,
     * which it is not here.
     */
    public FavoritesDatabase providesFavoritesDatabase(Context context) {
        // Room database for storing favorites
        return Room.databaseBuilder(context, FavoritesDatabase.class, "favorites").build();
    }

    /**
     * The DAO is bound to the database instance passed in, so its lifetime follows that database.
     */
    public FavoritesDao providesFavoritesDao(FavoritesDatabase favoritesDatabase) {
        return favoritesDatabase.favoritesDao();
    }

    public AdvertisingLanguageProvider providesAdLanguageProvider(AppConfiguration appConfiguration) {
        return appConfiguration.adLanguageProvider();
    }

    /**
     * Nine factories share one context and parsing helper. The ArrayList keeps the order in which
     * they are added, and the wildcard return type stops callers from adding factories through
     * this reference.
     */
    public List<? extends AbstractMediaFactory> provideMediaFactories(Context context, InflightParsingHelper parsingHelper) {
        List<AbstractMediaFactory> abstractMediaFactories = new ArrayList<>();
        abstractMediaFactories.add(new MovieFactory(context, parsingHelper));
        abstractMediaFactories.add(new TVSeasonFactory(context, parsingHelper));
        abstractMediaFactories.add(new AudiobookFactory(context, parsingHelper));
        abstractMediaFactories.add(new MusicAlbumFactory(context, parsingHelper));
        abstractMediaFactories.add(new RadioCategoryFactory(context, parsingHelper));
        abstractMediaFactories.add(new TVEpisodeFactory(context, parsingHelper));
        abstractMediaFactories.add(new MusicSongFactory(context, parsingHelper));
        abstractMediaFactories.add(new GameFactory(context, parsingHelper));
        abstractMediaFactories.add(new MediaBundleFactory(context, parsingHelper));
        return abstractMediaFactories;
    }

    /**
     * From here down, each method returns the concrete V1 or implementation instance it is given
     * under its interface type; changing an implementation means changing only the parameter type.
     */
    public PairedPlaybackManager providesPairedPlaybackManager(PairedPlaybackManagerV1 pairedPlaybackManagerV1) {
        return pairedPlaybackManagerV1;
    }

    /**
     * Rx work scheduled here runs on the threads of the Executor passed in; with the 10-thread
     * pool above, it competes with direct executor tasks for those threads.
     */
    public Scheduler providesBackgroundScheduler(Executor backgroundExecutor) {
        return Schedulers.from(backgroundExecutor);
    }

    public ShoppingBagManager providesShoppingBagManager(ShoppingBagManagerV1 shoppingBagManagerV1) {
        return shoppingBagManagerV1;
    }

    /**
     * Compiles only because UserDataStore is itself an AudioPlaylistItemUriStore, so playlist URIs
     * live in the same user data store.
     */
    public AudioPlaylistItemUriStore provideAudioPlaylistItemStore(UserDataStore userDataStore) {
        return userDataStore;
    }

    public PayPerViewProvider providesPayPerViewProvider(PayPerViewProviderV1 payPerViewProviderV1) {
        return payPerViewProviderV1;
    }

    /**
     * The observable store is whichever ObservableSharedPrefsUserDataStore the caller passes in,
     * separate from the instance made by providesUserDataStore.
     */
    public ObservableUserDataStore providesObservableUserDataStore(ObservableSharedPrefsUserDataStore observableSharedPrefsUserDataStore) {
        return observableSharedPrefsUserDataStore;
    }

    public CatalogProvider providesCatalogProvider(CatalogProviderV1 catalogProviderV1) {
        return catalogProviderV1;
    }

    public CityNameProvider providesCityNameProvider(CityNameProviderV1 cityNameProviderV1) {
        return cityNameProviderV1;
    }

    public CrewServiceProvider providesCrewServiceProvider(CrewServiceProviderV1 crewServiceProviderV1) {
        return crewServiceProviderV1;
    }

    public ExtvMetadataProvider providesExtvMetadataProvider(ExtvMetadataProviderV1 extvMetadataProviderV1) {
        return extvMetadataProviderV1;
    }

    public AirlineRoutesProvider providesAirlineRoutesProvider(AirlineRoutesProviderV1 airlineRoutesProviderV1) {
        return airlineRoutesProviderV1;
    }

    /**
     * Media lookups go through MediaDaoImpl.
     */
    public MediaDao providesMediaDao(MediaDaoImpl mediaDaoImpl) {
        return mediaDaoImpl;
    }

    public MetadataProvider providesMetadataProvider(MetadataProviderV1 metadataProviderV1) {
        return metadataProviderV1;
    }

    /**
     * Pairing availability is answered by the InFlight-based provider.
     */
    public PairingAvailabilityProvider providesPairingAvailabilityProvider(InFlightPairingAvailabilityProvider inFlightPairingAvailabilityProvider) {
        return inFlightPairingAvailabilityProvider;
    }

    /**
     * Network data comes from TailNumberNetworkDao, which is also what the flight tracker and
     * category layouts receive as NetworkDao.
     */
    public NetworkDao providesNetworkDao(TailNumberNetworkDao tailNumberNetworkDao) {
        return tailNumberNetworkDao;
    }

    /**
     * The method name says ExConnect, but it returns the SatelliteConnectivityProviderV1 it is
     * given, typed as SatelliteConnectivityProvider.
     */
    public SatelliteConnectivityProvider providesExConnectProvider(SatelliteConnectivityProviderV1
                                                                           satelliteConnectivityProviderV1) {
        return satelliteConnectivityProviderV1;
    }

}
