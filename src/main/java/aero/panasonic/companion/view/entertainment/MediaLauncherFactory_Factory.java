/*
 * Dagger factory that builds MediaLauncherFactory instances from nine javax.inject Providers. The
 * constructor and static create only store the providers. get delegates to provideInstance, which
 * calls get once on each provider in constructor-argument order and passes the results to the
 * MediaLauncherFactory constructor. newMediaLauncherFactory builds from values the caller already
 * holds, skipping the providers. Nothing is cached, so each get call builds a new
 * MediaLauncherFactory.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.seatback.QueueLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaLauncherFactory_Factory implements Factory<MediaLauncherFactory> {
  /**
   * Each provider field matches one MediaLauncherFactory constructor argument, in the same order.
   * Values are fetched lazily, only when get or provideInstance runs.
   */
  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<QueueLauncher> queueLauncherProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider;

  private final Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<BookmarkHelper> bookmarkHelperProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider;

  /**
   * Only stores the providers; no provider is resolved until get is called, so building this
   * factory has no side effects on the dependencies.
   */
  public MediaLauncherFactory_Factory(Provider<PairingManager> pairingManagerProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<NetworkDao> networkDaoProvider, Provider<BookmarkHelper> bookmarkHelperProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.queueLauncherProvider = queueLauncherProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaPlayerControlListenerProvider = mediaPlayerControlListenerProvider;
    this.audioSelectorDelegateFactoryProvider = audioSelectorDelegateFactoryProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.bookmarkHelperProvider = bookmarkHelperProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.pairingAvailabilityProviderProvider = pairingAvailabilityProviderProvider;
  }

  /**
   * Forwards the stored providers to the static provideInstance, so the instance path and the
   * static path construct the object the same way.
   */
  @Override
  public MediaLauncherFactory get() {
    return provideInstance(pairingManagerProvider, queueLauncherProvider, appConfigurationProvider, mediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider, networkDaoProvider, bookmarkHelperProvider, widevineProvisionUtilProvider, pairingAvailabilityProviderProvider);
  }

  /**
   * Resolves each provider exactly once per call, left to right, so building one
   * MediaLauncherFactory makes nine get calls. If a provider throws, the exception propagates and
   * no object is returned. Providers resolved before it may already have created their values.
   */
  public static MediaLauncherFactory provideInstance(Provider<PairingManager> pairingManagerProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<NetworkDao> networkDaoProvider, Provider<BookmarkHelper> bookmarkHelperProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider) {
    return new MediaLauncherFactory(pairingManagerProvider.get(), queueLauncherProvider.get(), appConfigurationProvider.get(), mediaPlayerControlListenerProvider.get(), audioSelectorDelegateFactoryProvider.get(), networkDaoProvider.get(), bookmarkHelperProvider.get(), widevineProvisionUtilProvider.get(), pairingAvailabilityProviderProvider.get());
  }

  /**
   * Static way to wrap the nine providers; it does the same as calling the constructor and
   * resolves nothing.
   */
  public static MediaLauncherFactory_Factory create(Provider<PairingManager> pairingManagerProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<NetworkDao> networkDaoProvider, Provider<BookmarkHelper> bookmarkHelperProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider) {
    return new MediaLauncherFactory_Factory(pairingManagerProvider, queueLauncherProvider, appConfigurationProvider, mediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider, networkDaoProvider, bookmarkHelperProvider, widevineProvisionUtilProvider, pairingAvailabilityProviderProvider);
  }

  /**
   * Builds directly from values that are already resolved, with no Providers involved. Arguments
   * must follow the MediaLauncherFactory constructor order, where the player control listener and
   * audio selector factory sit between the configuration and the network DAO.
   */
  public static MediaLauncherFactory newMediaLauncherFactory(PairingManager pairingManager, QueueLauncher queueLauncher, AppConfiguration appConfiguration, MediaPlayerControlListener mediaPlayerControlListener, AudioSelectorDelegateFactory audioSelectorDelegateFactory, NetworkDao networkDao, BookmarkHelper bookmarkHelper, WidevineProvisionUtil widevineProvisionUtil, PairingAvailabilityProvider pairingAvailabilityProvider) {
    return new MediaLauncherFactory(pairingManager, queueLauncher, appConfiguration, mediaPlayerControlListener, audioSelectorDelegateFactory, networkDao, bookmarkHelper, widevineProvisionUtil, pairingAvailabilityProvider);
  }
}
