/*
 * Exposes the ShoppingBagManager type by obtaining a ShoppingBagManagerV1 from its provider and
 * passing it to AppModule.providesShoppingBagManager, which returns the object handed out under
 * ShoppingBagManager. Each get() repeats both the lookup and the module call.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesShoppingBagManagerFactory implements Factory<ShoppingBagManager> {
  private final AppModule module;

  private final Provider<ShoppingBagManagerV1> shoppingBagManagerV1Provider;

  public AppModule_ProvidesShoppingBagManagerFactory(AppModule module, Provider<ShoppingBagManagerV1> shoppingBagManagerV1Provider) {
    this.module = module;
    this.shoppingBagManagerV1Provider = shoppingBagManagerV1Provider;
  }

  @Override
  public ShoppingBagManager get() {
    return provideInstance(module, shoppingBagManagerV1Provider);
  }

  public static ShoppingBagManager provideInstance(AppModule module, Provider<ShoppingBagManagerV1> shoppingBagManagerV1Provider) {
    // Whatever the V1 provider yields at this moment is what the module method receives, and this
    // class adds no caching of its own.
    return proxyProvidesShoppingBagManager(module, shoppingBagManagerV1Provider.get());
  }

  public static AppModule_ProvidesShoppingBagManagerFactory create(AppModule module, Provider<ShoppingBagManagerV1> shoppingBagManagerV1Provider) {
    return new AppModule_ProvidesShoppingBagManagerFactory(module, shoppingBagManagerV1Provider);
  }

  public static ShoppingBagManager proxyProvidesShoppingBagManager(AppModule instance, ShoppingBagManagerV1 shoppingBagManagerV1) {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesShoppingBagManager(shoppingBagManagerV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
