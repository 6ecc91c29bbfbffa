/*
 * Supplies TimeFormatter objects from a context provider: get() and provideInstance build a new
 * formatter on each call, and newTimeFormatter does the same from a context given directly.
 */
package aero.panasonic.companion.view.formatting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeFormatter_Factory implements Factory<TimeFormatter> {
  private final Provider<Context> contextProvider;

  public TimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeFormatter get() {
    return provideInstance(contextProvider);
  }

  public static TimeFormatter provideInstance(Provider<Context> contextProvider) {
    // No caching here, so two calls give two formatters.
    return new TimeFormatter(contextProvider.get());
  }

  public static TimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new TimeFormatter_Factory(contextProvider);
  }

  public static TimeFormatter newTimeFormatter(Context context) {
    return new TimeFormatter(context);
  }
}
