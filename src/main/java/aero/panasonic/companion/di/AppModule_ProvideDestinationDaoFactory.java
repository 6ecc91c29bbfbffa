/*
 * Dagger factory for DestinationDao. Each get() takes a Context from its provider, passes it to
 * AppModule.provideDestinationDao and returns the result, throwing NullPointerException if the
 * module returns null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.destination.DestinationDao;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDestinationDaoFactory implements Factory<DestinationDao> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDestinationDaoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DestinationDao get() {
    return provideInstance(module, contextProvider);
  }

  public static DestinationDao provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is resolved before the module call, so if the Context provider throws, the DAO
    // is never built.
    return proxyProvideDestinationDao(module, contextProvider.get());
  }

  public static AppModule_ProvideDestinationDaoFactory create(AppModule module, Provider<Context> contextProvider) {
    // Returns a new factory on each call. The factory keeps the module and the provider and builds
    // nothing until get().
    return new AppModule_ProvideDestinationDaoFactory(module, contextProvider);
  }

  public static DestinationDao proxyProvideDestinationDao(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDestinationDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
