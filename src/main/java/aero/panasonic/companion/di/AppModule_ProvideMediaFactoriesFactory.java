/*
 * Supplies the list of AbstractMediaFactory objects that AppModule.provideMediaFactories builds
 * from a Context and an InflightParsingHelper. Both come from providers that are queried only when
 * get() runs. provideInstance resolves them in that order, context first, and
 * proxyProvideMediaFactories makes the module call and rejects a null list.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * The wildcard element type lets the module return a list of any AbstractMediaFactory subtype.
 * Callers can read elements as AbstractMediaFactory but cannot add to the list through this type.
 */
public final class AppModule_ProvideMediaFactoriesFactory implements Factory<List<? extends AbstractMediaFactory>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InflightParsingHelper> parsingHelperProvider;

  public AppModule_ProvideMediaFactoriesFactory(AppModule module, Provider<Context> contextProvider, Provider<InflightParsingHelper> parsingHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parsingHelperProvider = parsingHelperProvider;
  }

  @Override
  public List<? extends AbstractMediaFactory> get() {
    return provideInstance(module, contextProvider, parsingHelperProvider);
  }

  public static List<? extends AbstractMediaFactory> provideInstance(AppModule module, Provider<Context> contextProvider, Provider<InflightParsingHelper> parsingHelperProvider) {
    // contextProvider.get() is evaluated before parsingHelperProvider.get(); if the first throws,
    // the parsing helper is never requested.
    return proxyProvideMediaFactories(module, contextProvider.get(), parsingHelperProvider.get());
  }

  public static AppModule_ProvideMediaFactoriesFactory create(AppModule module, Provider<Context> contextProvider, Provider<InflightParsingHelper> parsingHelperProvider) {
    return new AppModule_ProvideMediaFactoriesFactory(module, contextProvider, parsingHelperProvider);
  }

  public static List<? extends AbstractMediaFactory> proxyProvideMediaFactories(AppModule instance, Context context, InflightParsingHelper parsingHelper) {
    return Preconditions.checkNotNull(instance.provideMediaFactories(context, parsingHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
