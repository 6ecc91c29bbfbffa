/*
 * Builds a SeatbackPairStateManager through AppModule.providesSeatbackPairStateManager, feeding it
 * the media player control broadcaster and the user info manager fetched from their providers at
 * the moment of each request. The factory holds only the module and the two providers and keeps no
 * built instance, so each get() asks both providers again and calls the module method anew.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.userdata.UserInfoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSeatbackPairStateManagerFactory implements Factory<SeatbackPairStateManager> {
  private final AppModule module;

  private final Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider;

  private final Provider<UserInfoManager> userInfoManagerProvider;

  /**
   * The module and providers are stored as given, and none is checked or read here, so a null
   * argument only fails on the first get().
   */
  public AppModule_ProvidesSeatbackPairStateManagerFactory(AppModule module, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    this.module = module;
    this.mediaPlayerControlIntentBroadcasterProvider = mediaPlayerControlIntentBroadcasterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  @Override
  public SeatbackPairStateManager get() {
    return provideInstance(module, mediaPlayerControlIntentBroadcasterProvider, userInfoManagerProvider);
  }

  public static SeatbackPairStateManager provideInstance(AppModule module, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    // The broadcaster is fetched before the user info manager, matching the order of the module
    // method's parameters.
    return proxyProvidesSeatbackPairStateManager(module, mediaPlayerControlIntentBroadcasterProvider.get(), userInfoManagerProvider.get());
  }

  public static AppModule_ProvidesSeatbackPairStateManagerFactory create(AppModule module, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    return new AppModule_ProvidesSeatbackPairStateManagerFactory(module, mediaPlayerControlIntentBroadcasterProvider, userInfoManagerProvider);
  }

  public static SeatbackPairStateManager proxyProvidesSeatbackPairStateManager(AppModule instance, MediaPlayerControlIntentBroadcaster mediaPlayerControlIntentBroadcaster, UserInfoManager userInfoManager) {
    // A null return throws NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesSeatbackPairStateManager(mediaPlayerControlIntentBroadcaster, userInfoManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
