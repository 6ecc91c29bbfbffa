/*
 * Dagger factory for MediaPlayerControlIntentBroadcaster. get() passes the context and
 * ObjectMapper providers to provideInstance, which reads both and constructs a new broadcaster on
 * every call, holding no instance of its own.
 */
package aero.panasonic.companion.model.seatback.messages.outgoing;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerControlIntentBroadcaster_Factory implements Factory<MediaPlayerControlIntentBroadcaster> {
  /**
   * Stored unresolved: the Context is fetched only when an instance is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public MediaPlayerControlIntentBroadcaster_Factory(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public MediaPlayerControlIntentBroadcaster get() {
    return provideInstance(contextProvider, objectMapperProvider);
  }

  public static MediaPlayerControlIntentBroadcaster provideInstance(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    // Argument order matches the broadcaster's constructor: the context first, then the mapper
    // that serializes every message.
    return new MediaPlayerControlIntentBroadcaster(contextProvider.get(), objectMapperProvider.get());
  }

  public static MediaPlayerControlIntentBroadcaster_Factory create(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new MediaPlayerControlIntentBroadcaster_Factory(contextProvider, objectMapperProvider);
  }

  /**
   * For callers with ready values: no provider is consulted.
   */
  public static MediaPlayerControlIntentBroadcaster newMediaPlayerControlIntentBroadcaster(Context context, ObjectMapper objectMapper) {
    return new MediaPlayerControlIntentBroadcaster(context, objectMapper);
  }
}
