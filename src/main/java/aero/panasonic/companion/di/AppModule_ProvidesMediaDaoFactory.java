/*
 * Exposes a MediaDaoImpl under the MediaDao interface by resolving the implementation from its
 * provider and passing it through the module's providesMediaDao method. The static provideInstance
 * and proxy methods let callers build the value without a factory instance, given a module and
 * either a provider or an already resolved implementation.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMediaDaoFactory implements Factory<MediaDao> {
  private final AppModule module;

  private final Provider<MediaDaoImpl> mediaDaoImplProvider;

  public AppModule_ProvidesMediaDaoFactory(AppModule module, Provider<MediaDaoImpl> mediaDaoImplProvider) {
    this.module = module;
    this.mediaDaoImplProvider = mediaDaoImplProvider;
  }

  @Override
  public MediaDao get() {
    return provideInstance(module, mediaDaoImplProvider);
  }

  public static MediaDao provideInstance(AppModule module, Provider<MediaDaoImpl> mediaDaoImplProvider) {
    return proxyProvidesMediaDao(module, mediaDaoImplProvider.get());
  }

  public static AppModule_ProvidesMediaDaoFactory create(AppModule module, Provider<MediaDaoImpl> mediaDaoImplProvider) {
    return new AppModule_ProvidesMediaDaoFactory(module, mediaDaoImplProvider);
  }

  public static MediaDao proxyProvidesMediaDao(AppModule instance, MediaDaoImpl mediaDaoImpl) {
    // Whatever the module returns for the implementation must be non-null, or this line throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesMediaDao(mediaDaoImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
