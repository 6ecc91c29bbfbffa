/*
 * Fills the injected fields of a SplashActivity from eleven Dagger providers. The constructor or
 * create keeps the providers, and injectMembers asks each one for a value and assigns it. It
 * starts with the LayoutInflater.Factory held by CustomLayoutInflatorActivity, then sets
 * SplashActivity's own fields in their declaration order. SplashActivity runs this through its
 * component before super.onCreate, because the inflater factory must already be set when the first
 * view is inflated.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Keeps providers, not objects, so each injection receives whatever the providers return at that
 * moment.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Runs the typeface load off the UI thread in SplashActivity.onCreate.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Brings control back to the UI thread once typefaces are loaded, so the seat class, ping and
   * provisioning steps run there.
   */
  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<AppConfiguration> configurationProvider;

  /**
   * Supplies the hook told about the splash screen's creation and destruction. SplashActivity
   * calls it without a null check, so a null from this provider makes onCreate throw.
   */
  private final Provider<SplashActivity.View> viewProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Stores the providers only; nothing is requested from them here.
   */
  public SplashActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<AppConfiguration> configurationProvider, Provider<SplashActivity.View> viewProvider, Provider<UserDataStore> userDataStoreProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<LaunchActivityHelper> launchActivityHelperProvider, Provider<NetworkDao> networkDaoProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider) {
    this.factoryProvider = factoryProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.configurationProvider = configurationProvider;
    this.viewProvider = viewProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.launchActivityHelperProvider = launchActivityHelperProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
  }

  /**
   * Same as calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SplashActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<AppConfiguration> configurationProvider, Provider<SplashActivity.View> viewProvider, Provider<UserDataStore> userDataStoreProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<LaunchActivityHelper> launchActivityHelperProvider, Provider<NetworkDao> networkDaoProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider) {
    return new SplashActivity_MembersInjector(factoryProvider, backgroundExecutorProvider, foregroundExecutorProvider, configurationProvider, viewProvider, userDataStoreProvider, typefaceLoaderProvider, seatClassManagerProvider, launchActivityHelperProvider, networkDaoProvider, widevineProvisionUtilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The inherited inflater factory goes in first, since SplashActivity's inflation in
    // super.onCreate depends on it being set.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // SplashActivity's own fields follow with one get() each. Each setter only assigns its field,
    // so their order makes no difference inside this class.
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectForegroundExecutor(instance, foregroundExecutorProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectView(instance, viewProvider.get());
    injectUserDataStore(instance, userDataStoreProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectSeatClassManager(instance, seatClassManagerProvider.get());
    injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    injectNetworkDao(instance, networkDaoProvider.get());
    injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
  }

  /**
   * Public static setters write a single field directly, with no null check, replacing any earlier
   * value.
   */
  public static void injectBackgroundExecutor(SplashActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  public static void injectForegroundExecutor(SplashActivity instance, UiExecutor foregroundExecutor) {
    instance.foregroundExecutor = foregroundExecutor;
  }

  public static void injectConfiguration(SplashActivity instance, AppConfiguration configuration) {
    instance.configuration = configuration;
  }

  /**
   * A provider with nothing to hook can return SplashActivity.View.EMPTY, which ignores both calls
   * and avoids the null failure in onCreate.
   */
  public static void injectView(SplashActivity instance, SplashActivity.View view) {
    instance.view = view;
  }

  public static void injectUserDataStore(SplashActivity instance, UserDataStore userDataStore) {
    instance.userDataStore = userDataStore;
  }

  public static void injectTypefaceLoader(SplashActivity instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  public static void injectSeatClassManager(SplashActivity instance, SeatClassManager seatClassManager) {
    instance.seatClassManager = seatClassManager;
  }

  public static void injectLaunchActivityHelper(SplashActivity instance, LaunchActivityHelper launchActivityHelper) {
    instance.launchActivityHelper = launchActivityHelper;
  }

  public static void injectNetworkDao(SplashActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectWidevineProvisionUtil(SplashActivity instance, WidevineProvisionUtil widevineProvisionUtil) {
    instance.widevineProvisionUtil = widevineProvisionUtil;
  }
}
