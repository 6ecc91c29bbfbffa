/*
 * Fills the injectable fields of a FavoritesListFragment through Dagger's MembersInjector
 * interface. The constructor or create only stores eight providers, and nothing is obtained from
 * them until injectMembers runs. That method calls get() on each provider once and hands the
 * result to a setter. The analytics manager goes through BaseFragment_MembersInjector's setter
 * first, and then the fragment's own fields are set by the static inject methods of this class.
 * Those static setters are public, so other code can set a single field without building the whole
 * injector.
 */
package aero.panasonic.companion.view.favorites.v2;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesListFragment_MembersInjector implements MembersInjector<FavoritesListFragment> {
  /**
   * One provider per injected dependency. The providers are kept instead of their values, so every
   * injectMembers call asks for each dependency again. Whether that yields a shared object or a
   * new one depends on how the provider is bound.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FavoritesListPresenter> presenterProvider;

  private final Provider<MediaItemPresenter1> itemPresenterProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<FilterManager> filterManagerProvider;

  public FavoritesListFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<FavoritesListPresenter> presenterProvider, Provider<MediaItemPresenter1> itemPresenterProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<StringResolver> stringResolverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<FilterManager> filterManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.itemPresenterProvider = itemPresenterProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.languageControlManagerProvider = languageControlManagerProvider;
    this.filterManagerProvider = filterManagerProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface so callers need not
   * depend on this class.
   */
  public static MembersInjector<FavoritesListFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<FavoritesListPresenter> presenterProvider, Provider<MediaItemPresenter1> itemPresenterProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<StringResolver> stringResolverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<FilterManager> filterManagerProvider) {
    return new FavoritesListFragment_MembersInjector(analyticsManagerProvider, presenterProvider, itemPresenterProvider, mediaLauncherFactoryProvider, stringResolverProvider, appConfigurationProvider, languageControlManagerProvider, filterManagerProvider);
  }

  @Override
  public void injectMembers(FavoritesListFragment instance) {
    // The inherited analytics field is filled first, through the base fragment injector's setter,
    // before any field set by this class's own setters.
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Each get() here runs at injection time. A provider that throws stops injectMembers at that
    // point and leaves every field below it unset.
    injectPresenter(instance, presenterProvider.get());
    injectItemPresenter(instance, itemPresenterProvider.get());
    injectMediaLauncherFactory(instance, mediaLauncherFactoryProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectLanguageControlManager(instance, languageControlManagerProvider.get());
    injectFilterManager(instance, filterManagerProvider.get());
  }

  /**
   * Writes the field directly, so FavoritesListFragment must expose presenter to this package. The
   * value is stored as given, with no null check, and replaces any earlier value.
   */
  public static void injectPresenter(FavoritesListFragment instance, FavoritesListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectItemPresenter(FavoritesListFragment instance, MediaItemPresenter1 itemPresenter) {
    instance.itemPresenter = itemPresenter;
  }

  public static void injectMediaLauncherFactory(FavoritesListFragment instance, MediaLauncherFactory mediaLauncherFactory) {
    instance.mediaLauncherFactory = mediaLauncherFactory;
  }

  public static void injectStringResolver(FavoritesListFragment instance, StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  public static void injectAppConfiguration(FavoritesListFragment instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectLanguageControlManager(FavoritesListFragment instance, LanguageControlManager languageControlManager) {
    instance.languageControlManager = languageControlManager;
  }

  public static void injectFilterManager(FavoritesListFragment instance, FilterManager filterManager) {
    instance.filterManager = filterManager;
  }
}
