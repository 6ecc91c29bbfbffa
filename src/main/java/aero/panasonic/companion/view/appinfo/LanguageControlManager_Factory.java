/*
 * Builds LanguageControlManager objects from a Context. get and provideInstance read the context
 * provider and construct a new manager on every call. newLanguageControlManager skips the provider
 * and takes a Context directly.
 */
package aero.panasonic.companion.view.appinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageControlManager_Factory implements Factory<LanguageControlManager> {
  private final Provider<Context> contextProvider;

  public LanguageControlManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageControlManager get() {
    return provideInstance(contextProvider);
  }

  /**
   * Static form of get. A caller with only a Context provider can build a manager without a
   * factory instance.
   */
  public static LanguageControlManager provideInstance(Provider<Context> contextProvider) {
    return new LanguageControlManager(contextProvider.get());
  }

  public static LanguageControlManager_Factory create(Provider<Context> contextProvider) {
    return new LanguageControlManager_Factory(contextProvider);
  }

  public static LanguageControlManager newLanguageControlManager(Context context) {
    return new LanguageControlManager(context);
  }
}
