/*
 * Fills the six injected fields of a LifeCycleHookActivity from Dagger providers. The layout
 * inflater factory belongs to the CustomLayoutInflatorActivity superclass, so that field is set
 * through the superclass injector's static method. The other five fields are set through this
 * class's own static methods. Each injectMembers call resolves every provider once, in a fixed
 * order.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCycleHookActivity_MembersInjector implements MembersInjector<LifeCycleHookActivity> {
  private final Provider<LayoutInflater.Factory> factoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Holds the providers without calling them.
   */
  public LifeCycleHookActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
  }

  public static MembersInjector<LifeCycleHookActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider) {
    return new LifeCycleHookActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider);
  }

  @Override
  public void injectMembers(LifeCycleHookActivity instance) {
    // The superclass field is filled first, through CustomLayoutInflatorActivity_MembersInjector,
    // before this class's own fields.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Each of the following lines does one provider lookup and one direct field write. Resolving
    // any provider twice would create a second instance unless that binding reuses one.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectNetworkDao(instance, networkDaoProvider.get());
    injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
  }

  /**
   * The static setters write public or package-visible fields directly, so those fields must stay
   * accessible to this package. Each setter can also be called on its own, for example from a
   * subclass's injector.
   */
  public static void injectAppConfiguration(LifeCycleHookActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectTypefaceLoader(LifeCycleHookActivity instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  public static void injectHandler(LifeCycleHookActivity instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectNetworkDao(LifeCycleHookActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectParentalControlsManager(LifeCycleHookActivity instance, ParentalControlsManager parentalControlsManager) {
    instance.parentalControlsManager = parentalControlsManager;
  }
}
