/*
 * Dagger factory that builds DynamicMenuItemDefinitionProviderV1 from seven dependencies: a
 * Context, a MetadataProvider, a background Executor, a UiExecutor, the AppConfiguration, an
 * InflightParsingHelper and a Jackson ObjectMapper. get() delegates to provideInstance, which
 * calls get() on every provider and passes the results to the constructor, so each call yields a
 * new object. create() wraps the providers for the component graph, while
 * newDynamicMenuItemDefinitionProviderV1 takes values that are already resolved.
 */
package aero.panasonic.companion.model.navigation;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DynamicMenuItemDefinitionProviderV1_Factory implements Factory<DynamicMenuItemDefinitionProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<MetadataProvider> metadataProviderProvider;

  /**
   * Typed as a plain java.util.concurrent.Executor; the component's bindings decide which executor
   * fills it, and the UI side has its own UiExecutor slot.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<InflightParsingHelper> inflightParsingHelperProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Only stores the providers; no dependency is fetched until get() runs.
   */
  public DynamicMenuItemDefinitionProviderV1_Factory(Provider<Context> contextProvider, Provider<MetadataProvider> metadataProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider, Provider<ObjectMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.metadataProviderProvider = metadataProviderProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.inflightParsingHelperProvider = inflightParsingHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DynamicMenuItemDefinitionProviderV1 get() {
    return provideInstance(contextProvider, metadataProviderProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, inflightParsingHelperProvider, mapperProvider);
  }

  public static DynamicMenuItemDefinitionProviderV1 provideInstance(Provider<Context> contextProvider, Provider<MetadataProvider> metadataProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider, Provider<ObjectMapper> mapperProvider) {
    // Arguments are passed by position, so this order must match the constructor's parameter list.
    // Each provider is asked exactly once per call.
    return new DynamicMenuItemDefinitionProviderV1(contextProvider.get(), metadataProviderProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), appConfigurationProvider.get(), inflightParsingHelperProvider.get(), mapperProvider.get());
  }

  /**
   * Returns a new factory on every call, each bound to the providers given.
   */
  public static DynamicMenuItemDefinitionProviderV1_Factory create(Provider<Context> contextProvider, Provider<MetadataProvider> metadataProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider, Provider<ObjectMapper> mapperProvider) {
    return new DynamicMenuItemDefinitionProviderV1_Factory(contextProvider, metadataProviderProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, inflightParsingHelperProvider, mapperProvider);
  }

  /**
   * Skips the providers; the caller supplies resolved values in constructor order.
   */
  public static DynamicMenuItemDefinitionProviderV1 newDynamicMenuItemDefinitionProviderV1(Context context, MetadataProvider metadataProvider, Executor backgroundExecutor, UiExecutor uiExecutor, AppConfiguration appConfiguration, InflightParsingHelper inflightParsingHelper, ObjectMapper mapper) {
    return new DynamicMenuItemDefinitionProviderV1(context, metadataProvider, backgroundExecutor, uiExecutor, appConfiguration, inflightParsingHelper, mapper);
  }
}
