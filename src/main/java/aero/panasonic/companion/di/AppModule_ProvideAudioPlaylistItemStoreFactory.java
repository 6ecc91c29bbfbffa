/*
 * Dagger factory that asks AppModule for an AudioPlaylistItemUriStore, passing it the
 * UserDataStore taken from its provider. Each get() calls the module method again and throws
 * NullPointerException if the result is null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.userdata.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAudioPlaylistItemStoreFactory implements Factory<AudioPlaylistItemUriStore> {
  private final AppModule module;

  private final Provider<UserDataStore> userDataStoreProvider;

  public AppModule_ProvideAudioPlaylistItemStoreFactory(AppModule module, Provider<UserDataStore> userDataStoreProvider) {
    this.module = module;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public AudioPlaylistItemUriStore get() {
    // The provider is read on every call, so the module receives whatever UserDataStore that
    // provider yields at that moment.
    return provideInstance(module, userDataStoreProvider);
  }

  public static AudioPlaylistItemUriStore provideInstance(AppModule module, Provider<UserDataStore> userDataStoreProvider) {
    return proxyProvideAudioPlaylistItemStore(module, userDataStoreProvider.get());
  }

  public static AppModule_ProvideAudioPlaylistItemStoreFactory create(AppModule module, Provider<UserDataStore> userDataStoreProvider) {
    return new AppModule_ProvideAudioPlaylistItemStoreFactory(module, userDataStoreProvider);
  }

  public static AudioPlaylistItemUriStore proxyProvideAudioPlaylistItemStore(AppModule instance, UserDataStore userDataStore) {
    // The factory keeps no cached store, so whether repeated calls return the same store depends
    // on the module method and its providers.
    return Preconditions.checkNotNull(instance.provideAudioPlaylistItemStore(userDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
