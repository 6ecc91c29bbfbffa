/*
 * Dagger factory that builds PlaybackManager from a Jackson ObjectMapper, a MediaDao and a
 * PersistentEntityManager. get() forwards to provideInstance, which resolves each provider once
 * and passes the values by position, giving a new PlaybackManager per call. create() wraps
 * providers for the component, and newPlaybackManager takes the values directly.
 */
package aero.panasonic.companion.model.playback;

import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.userdata.PersistentEntityManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackManager_Factory implements Factory<PlaybackManager> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<PersistentEntityManager> persistentEntityManagerProvider;

  /**
   * Only stores the providers; resolution waits for get().
   */
  public PlaybackManager_Factory(Provider<ObjectMapper> objectMapperProvider, Provider<MediaDao> mediaDaoProvider, Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.persistentEntityManagerProvider = persistentEntityManagerProvider;
  }

  @Override
  public PlaybackManager get() {
    return provideInstance(objectMapperProvider, mediaDaoProvider, persistentEntityManagerProvider);
  }

  public static PlaybackManager provideInstance(Provider<ObjectMapper> objectMapperProvider, Provider<MediaDao> mediaDaoProvider, Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    // Argument order must follow the constructor: mapper, then media DAO, then entity manager.
    return new PlaybackManager(objectMapperProvider.get(), mediaDaoProvider.get(), persistentEntityManagerProvider.get());
  }

  public static PlaybackManager_Factory create(Provider<ObjectMapper> objectMapperProvider, Provider<MediaDao> mediaDaoProvider, Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    return new PlaybackManager_Factory(objectMapperProvider, mediaDaoProvider, persistentEntityManagerProvider);
  }

  /**
   * Builds from resolved values and bypasses the providers.
   */
  public static PlaybackManager newPlaybackManager(ObjectMapper objectMapper, MediaDao mediaDao, PersistentEntityManager persistentEntityManager) {
    return new PlaybackManager(objectMapper, mediaDao, persistentEntityManager);
  }
}
