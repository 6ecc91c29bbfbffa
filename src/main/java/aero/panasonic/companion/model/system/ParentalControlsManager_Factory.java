/*
 * Dagger factory for ParentalControlsManager. get() reads the Context provider through
 * provideInstance and constructs a new manager on every call, caching none.
 */
package aero.panasonic.companion.model.system;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalControlsManager_Factory implements Factory<ParentalControlsManager> {
  /**
   * The only dependency, and nothing is read from it until an instance is built.
   */
  private final Provider<Context> contextProvider;

  public ParentalControlsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParentalControlsManager get() {
    return provideInstance(contextProvider);
  }

  public static ParentalControlsManager provideInstance(Provider<Context> contextProvider) {
    return new ParentalControlsManager(contextProvider.get());
  }

  public static ParentalControlsManager_Factory create(Provider<Context> contextProvider) {
    return new ParentalControlsManager_Factory(contextProvider);
  }

  /**
   * Takes a Context directly, skipping the provider.
   */
  public static ParentalControlsManager newParentalControlsManager(Context context) {
    return new ParentalControlsManager(context);
  }
}
