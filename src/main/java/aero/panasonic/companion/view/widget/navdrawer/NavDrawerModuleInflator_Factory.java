/*
 * Dagger factory that builds a NavDrawerModuleInflator from four providers. Their values go to the
 * constructor in this order: user info, scroll offset, pairing availability, pairing module
 * factory. get and provideInstance create a new inflator on every call. create wraps providers
 * into a factory, and newNavDrawerModuleInflator takes values that are already resolved.
 */
package aero.panasonic.companion.view.widget.navdrawer;

import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.userdata.UserInfoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavDrawerModuleInflator_Factory implements Factory<NavDrawerModuleInflator> {
  private final Provider<UserInfoManager> userInfoManagerProvider;

  private final Provider<ScrollOffset> scrollOffsetProvider;

  private final Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider;

  private final Provider<PairingModuleFactory> pairingModuleFactoryProvider;

  public NavDrawerModuleInflator_Factory(Provider<UserInfoManager> userInfoManagerProvider, Provider<ScrollOffset> scrollOffsetProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<PairingModuleFactory> pairingModuleFactoryProvider) {
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.scrollOffsetProvider = scrollOffsetProvider;
    this.pairingAvailabilityProviderProvider = pairingAvailabilityProviderProvider;
    this.pairingModuleFactoryProvider = pairingModuleFactoryProvider;
  }

  @Override
  public NavDrawerModuleInflator get() {
    // Each call asks every provider for a value again. Whether the inflators share dependency
    // objects depends on how those providers are scoped.
    return provideInstance(userInfoManagerProvider, scrollOffsetProvider, pairingAvailabilityProviderProvider, pairingModuleFactoryProvider);
  }

  public static NavDrawerModuleInflator provideInstance(Provider<UserInfoManager> userInfoManagerProvider, Provider<ScrollOffset> scrollOffsetProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<PairingModuleFactory> pairingModuleFactoryProvider) {
    // The providers are queried left to right, following Java's argument evaluation order.
    return new NavDrawerModuleInflator(userInfoManagerProvider.get(), scrollOffsetProvider.get(), pairingAvailabilityProviderProvider.get(), pairingModuleFactoryProvider.get());
  }

  public static NavDrawerModuleInflator_Factory create(Provider<UserInfoManager> userInfoManagerProvider, Provider<ScrollOffset> scrollOffsetProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<PairingModuleFactory> pairingModuleFactoryProvider) {
    // Stores the providers without calling them; nothing is resolved until get.
    return new NavDrawerModuleInflator_Factory(userInfoManagerProvider, scrollOffsetProvider, pairingAvailabilityProviderProvider, pairingModuleFactoryProvider);
  }

  public static NavDrawerModuleInflator newNavDrawerModuleInflator(UserInfoManager userInfoManager, ScrollOffset scrollOffset, PairingAvailabilityProvider pairingAvailabilityProvider, PairingModuleFactory pairingModuleFactory) {
    // Skips providers entirely, for callers that already hold the four dependencies.
    return new NavDrawerModuleInflator(userInfoManager, scrollOffset, pairingAvailabilityProvider, pairingModuleFactory);
  }
}
