/*
 * Supplies a UserDataStore by taking an Android Context from its provider and passing it to
 * AppModule.providesUserDataStore, failing on a null result. Each get() calls the module again,
 * with no instance kept here.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.userdata.UserDataStore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserDataStoreFactory implements Factory<UserDataStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesUserDataStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStore get() {
    return provideInstance(module, contextProvider);
  }

  public static UserDataStore provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched at request time, so the store is built around whichever Context the
    // provider returns then.
    return proxyProvidesUserDataStore(module, contextProvider.get());
  }

  public static AppModule_ProvidesUserDataStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesUserDataStoreFactory(module, contextProvider);
  }

  public static UserDataStore proxyProvidesUserDataStore(AppModule instance, Context context) {
    // A null store throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUserDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
