/*
 * Supplies a MessageDao from AppModule.provideMessageDao, passing it a Context resolved from its
 * provider on each get(). The static create, provideInstance and proxyProvideMessageDao mirror the
 * instance path for callers that hold no factory.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.message.MessageDao;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMessageDaoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageDao get() {
    return provideInstance(module, contextProvider);
  }

  public static MessageDao provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched per call, not at construction, so building this factory never touches
    // the Context provider.
    return proxyProvideMessageDao(module, contextProvider.get());
  }

  public static AppModule_ProvideMessageDaoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideMessageDaoFactory(module, contextProvider);
  }

  public static MessageDao proxyProvideMessageDao(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMessageDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
