/*
 * Supplies StringResolver objects to Dagger, each built around the Resources a provider returns.
 */
package aero.panasonic.companion.view.stringresolver;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResolver_Factory implements Factory<StringResolver> {
  private final Provider<Resources> resourcesProvider;

  public StringResolver_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Delegates to provideInstance, so every get() reads resourcesProvider again and builds a new
   * StringResolver; this factory never returns the same object twice.
   */
  @Override
  public StringResolver get() {
    return provideInstance(resourcesProvider);
  }

  public static StringResolver provideInstance(Provider<Resources> resourcesProvider) {
    return new StringResolver(resourcesProvider.get());
  }

  public static StringResolver_Factory create(Provider<Resources> resourcesProvider) {
    return new StringResolver_Factory(resourcesProvider);
  }

  /**
   * Skips the provider and builds from the given Resources directly.
   */
  public static StringResolver newStringResolver(Resources resources) {
    return new StringResolver(resources);
  }
}
