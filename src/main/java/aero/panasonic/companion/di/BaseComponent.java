/*
 * Declares the contract of the app's dependency graph. The no-argument getters hand out shared
 * collaborators for image loading, navigation, configuration, language, connectivity, pairing and
 * media-player control. The single-argument inject methods take an object that already exists (an
 * activity, fragment, view, service or module hook) and supply its dependencies. An implementing
 * class must define every method listed. A caller picks an inject overload by passing itself, so
 * each concrete class that needs its members filled has its own entry here.
 */
package aero.panasonic.companion.di;

import aero.panasonic.ModuleInitializer;
import aero.panasonic.ModuleLifeCycle;
import aero.panasonic.NavigationHelper;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.NoticeActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.WebActivity;
import aero.panasonic.companion.view.appinfo.AppInfoActivity;
import aero.panasonic.companion.view.appinfo.ClassificationActivity;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment;
import aero.panasonic.companion.view.appinfo.LanguageChangeActivity;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.appinfo.LanguagePresenter;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;
import aero.panasonic.companion.view.concierge.ConciergeActivity;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightsActivity;
import aero.panasonic.companion.view.destinations.AttractionsActivity;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity;
import aero.panasonic.companion.view.destinations.DestinationsActivity;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity;
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment;
import aero.panasonic.companion.view.favorites.FavoritesActivity;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.flights.AddFlightActivity;
import aero.panasonic.companion.view.flights.AddFlightByNumberFragment;
import aero.panasonic.companion.view.maps.MapsActivity;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.news.ArticleViewActivity;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.pairing.PairingDialogFragment;
import aero.panasonic.companion.view.pairing.PairingHelpActivity;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.CollapsedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.search.SearchCategoryListActivity;
import aero.panasonic.companion.view.shopping.ShoppingActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity;
import aero.panasonic.companion.view.weather.WeatherActivity;
import aero.panasonic.companion.view.widget.TabContainer;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.navdrawer.PedPairingPresenter;

import com.squareup.picasso.Picasso;

/**
 * Base Component interface exposing shared dependencies and injecting
 * activities, fragments and views such as {@link BaseActivity}
 * and {@link aero.panasonic.companion.view.BaseFragment}
 */
public interface BaseComponent {
    /**
     * Getters with no parameters let code that is not itself an injection target pull a
     * collaborator straight from the graph. No scope annotation appears in this interface, so
     * whether repeated calls return the same object is up to the implementing component.
     */
    Picasso getPicasso();

    ConnectingFlightProvider getConnectingFlightProvider();

    ImageHelper getImageHelper();


    MediaPlayerController getMediaPlayerController();

    LanguageControlManager getLanguageControlManager();

    NavigationHelper getNavigationHelper();

    CollapsedMiniPlayerPresenter getCollapsedMiniPlayerPresenter();

    AppConfiguration getAppConfiguration();

    LanguagePresenter getLanguagePresenter();

    IFEConnectivityHelper getConnectivityHelper();

    PedPairingPresenter getPedPairingPresenter();

    /**
     * Java chooses among these overloads by the argument's compile-time type. A reference declared
     * as BaseActivity therefore picks this method, even when its runtime class has an overload of
     * its own further down.
     */
    void inject(BaseActivity baseActivity);

    /**
     * The same rule holds for fragments. To reach a specific overload such as the one for
     * PairingKeypadFragment, the fragment must be passed with that declared type; through a
     * BaseFragment reference the call lands here.
     */
    void inject(BaseFragment baseFragment);

    void inject(CustomLayoutInflatorActivity activity);

    void inject(NoticeActivity noticeActivity);

    void inject(SplashActivity splashActivity);

    /**
     * Targets are not limited to view classes: ModuleInitializer and ModuleLifeCycle come from the
     * aero.panasonic root package, so code outside the view layer also receives its dependencies
     * through this interface.
     */
    void inject(ModuleInitializer moduleInitializer);

    void inject(ModuleLifeCycle moduleLifeCycle);

    void inject(NewsActivity newsActivity);

    void inject(DestinationsActivity destinationsActivity);

    void inject(WeatherActivity weatherActivity);

    void inject(AttractionsActivity attractionsActivity);

    void inject(FeaturedActivity featuredActivity);

    void inject(MediaDetailActivity mediaDetailActivity);

    /**
     * Custom widgets such as TabContainer, FlightTrackerView and MediaItemFeaturedView1 are
     * targets too. A view has to call its overload itself before it relies on any injected field.
     */
    void inject(TabContainer tabContainer);

    void inject(MediaActivity mediaActivity);

    void inject(LifeCycleHookActivity lifeCycleHookActivity);

    void inject(WebActivity webActivity);

    void inject(MapsActivity mapsActivity);

    void inject(FavoritesActivity favoritesActivity);

    void inject(FlightTrackerView flightTrackerView);

    void inject(LiveTVMediaPlayerActivity liveTVMediaPlayerActivity);

    void inject(EpgActivity epgActivity);

    void inject(MediaItemFeaturedView1 mediaItemFeaturedView1);

    void inject(SeatbackPairActivity seatbackPairActivity);

    void inject(SearchActivity searchActivity);

    void inject(PairingHelpActivity pairingHelpActivity);

    void inject(SeatSelectionFragment seatSelectionFragment);

    void inject(FavoriteSyncDialogFragment favoriteSyncDialogFragment);

    void inject(ConnectingFlightsActivity connectingFlightsActivity);

    void inject(ArticleViewActivity articleViewActivity);

    void inject(RemoteControlActivity remoteControlActivity);

    /**
     * A service is also an injection target here, so the interface covers activities, fragments,
     * views and services alike.
     */
    void inject(AodNotificationService mediaNotificationManager);

    void inject(AppInfoActivity appInfoActivity);

    void inject(ClassificationActivity classificationActivity);

    void inject(ParentalControlsActivity parentalControlsActivity);

    void inject(LanguageChangeActivity languageChangeActivity);

    void inject(EditMyAccountFragment editMyAccountFragment);

    void inject(PairingDialogFragment pairingDialogFragment);

    void inject(PairingKeypadFragment pairingKeypadFragment);

    void inject(AddFlightActivity addFlightActivity);

    void inject(PlaybackLocationDialogFragment playbackLocationDialogFragment);

    void inject(ConciergeActivity conciergeActivity);

    void inject(AddFlightByNumberFragment addFlightByNumberFragment);

    void inject(MediaPlayerActivity mediaPlayerActivity);

    void inject(ShoppingActivity shoppingActivity);

    void inject(PaymentFormActivity paymentFormActivity);

    void inject(SearchCategoryListActivity searchCategoryListActivity);

    void inject(FavoritesListFragment favoritesListFragment);

    void inject(ShoppingBagActivity shoppingBagActivity);

    /**
     * Two classes share the simple name FavoritesActivity. The one from the favorites package is
     * imported, so the v2 class has to be written with its full package name, and each class gets
     * its own overload.
     */
    void inject(aero.panasonic.companion.view.favorites.v2.FavoritesActivity favoritesActivity);

    void inject(EntertainmentActivity entertainmentActivity);

    void inject(RemoteControlSettingsActivity remoteControlSettingsActivity);

    void inject(DestinationDetailActivity destinationDetailActivity);

    void inject(KidsZoneActivity kidsZoneActivity);

    void inject(ExpandedMiniPlayerActivity expandedMiniPlayerActivity);

    void inject(PlaylistActivity playlistActivity);

    void inject(LoginActivity loginActivity);

    /**
     * A new screen needs an overload like these. Without one, a call to inject with that screen's
     * type fails to compile, unless a supertype overload such as BaseActivity or BaseFragment
     * accepts it.
     */
    void inject(ShoppingDetailActivity shoppingDetailActivity);

}
