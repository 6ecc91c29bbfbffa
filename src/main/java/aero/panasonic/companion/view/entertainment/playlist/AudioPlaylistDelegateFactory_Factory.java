/*
 * Supplies AudioPlaylistDelegateFactory objects to Dagger. It keeps one javax.inject Provider for
 * each of the nine constructor dependencies. Each get() call resolves every provider and passes
 * the results to the AudioPlaylistDelegateFactory constructor in a fixed order. create() wraps a
 * set of providers in this factory, and provideInstance() does the resolving.
 * newAudioPlaylistDelegateFactory() skips providers and takes objects that are already built. The
 * only state is the nine final provider fields, set once in the constructor and never changed.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so get() is the single entry point through which the
 * dependency graph obtains a delegate factory.
 */
public final class AudioPlaylistDelegateFactory_Factory
    implements Factory<AudioPlaylistDelegateFactory> {
  /**
   * Each field holds a Provider rather than a resolved value, so no dependency is created until
   * get() runs.
   */
  private final Provider<AudioPlaylistPresenter> presenterProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider;

  private final Provider<InFlightPairingAvailabilityProvider> pairingAvailabilityProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory has no side effects
   * and cannot fail on a dependency.
   */
  public AudioPlaylistDelegateFactory_Factory(
      Provider<AudioPlaylistPresenter> presenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider,
      Provider<InFlightPairingAvailabilityProvider> pairingAvailabilityProvider) {
    this.presenterProvider = presenterProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.removeItemFromPlayerProvider = removeItemFromPlayerProvider;
    this.pairingAvailabilityProvider = pairingAvailabilityProvider;
  }

  /**
   * Every call builds a new AudioPlaylistDelegateFactory. Whether the nine dependencies inside it
   * are new or shared between calls is decided by how each Provider is scoped, not here.
   */
  @Override
  public AudioPlaylistDelegateFactory get() {
    return provideInstance(
        presenterProvider,
        appConfigurationProvider,
        audioPlaylistManagerProvider,
        mediaLauncherFactoryProvider,
        mediaPlayerProviderFactoryProvider,
        audioManagerProvider,
        networkDaoProvider,
        removeItemFromPlayerProvider,
        pairingAvailabilityProvider);
  }

  /**
   * Static so that other Dagger code can build an instance from providers without holding a
   * factory object.
   */
  public static AudioPlaylistDelegateFactory provideInstance(
      Provider<AudioPlaylistPresenter> presenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider,
      Provider<InFlightPairingAvailabilityProvider> pairingAvailabilityProvider) {
    // Java evaluates arguments left to right, so the providers are called in this order, presenter
    // first and pairing availability last; if one throws, the later ones are never called and no
    // object is built. The order must match the constructor's parameter list.
    return new AudioPlaylistDelegateFactory(
        presenterProvider.get(),
        appConfigurationProvider.get(),
        audioPlaylistManagerProvider.get(),
        mediaLauncherFactoryProvider.get(),
        mediaPlayerProviderFactoryProvider.get(),
        audioManagerProvider.get(),
        networkDaoProvider.get(),
        removeItemFromPlayerProvider.get(),
        pairingAvailabilityProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static AudioPlaylistDelegateFactory_Factory create(
      Provider<AudioPlaylistPresenter> presenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<RemoveItemFromPlayer> removeItemFromPlayerProvider,
      Provider<InFlightPairingAvailabilityProvider> pairingAvailabilityProvider) {
    return new AudioPlaylistDelegateFactory_Factory(
        presenterProvider,
        appConfigurationProvider,
        audioPlaylistManagerProvider,
        mediaLauncherFactoryProvider,
        mediaPlayerProviderFactoryProvider,
        audioManagerProvider,
        networkDaoProvider,
        removeItemFromPlayerProvider,
        pairingAvailabilityProvider);
  }

  /**
   * Builds the delegate factory directly from ready instances with no Provider lookup, for callers
   * that already hold every dependency.
   */
  public static AudioPlaylistDelegateFactory newAudioPlaylistDelegateFactory(
      AudioPlaylistPresenter presenter,
      AppConfiguration appConfiguration,
      AudioPlaylistManager audioPlaylistManager,
      MediaLauncherFactory mediaLauncherFactory,
      MediaPlayerProviderFactory mediaPlayerProviderFactory,
      AudioManager audioManager,
      NetworkDao networkDao,
      RemoveItemFromPlayer removeItemFromPlayer,
      InFlightPairingAvailabilityProvider pairingAvailabilityProvider) {
    // The same argument order as in provideInstance, so both paths build an equivalent object from
    // equivalent inputs.
    return new AudioPlaylistDelegateFactory(
        presenter,
        appConfiguration,
        audioPlaylistManager,
        mediaLauncherFactory,
        mediaPlayerProviderFactory,
        audioManager,
        networkDao,
        removeItemFromPlayer,
        pairingAvailabilityProvider);
  }
}
