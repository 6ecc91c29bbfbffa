/*
 * Dagger factory for a TargetScreenIntentInflator with no dependencies. create always returns the
 * one shared factory held in INSTANCE, but get and the static builders still construct a new
 * inflator on each call.
 */
package aero.panasonic.companion.view.widget.navdrawer;

import dagger.internal.Factory;

public final class TargetScreenIntentInflator_Factory implements Factory<TargetScreenIntentInflator> {
  private static final TargetScreenIntentInflator_Factory INSTANCE = new TargetScreenIntentInflator_Factory();

  @Override
  public TargetScreenIntentInflator get() {
    return provideInstance();
  }

  public static TargetScreenIntentInflator provideInstance() {
    return new TargetScreenIntentInflator();
  }

  public static TargetScreenIntentInflator_Factory create() {
    return INSTANCE;
  }

  public static TargetScreenIntentInflator newTargetScreenIntentInflator() {
    return new TargetScreenIntentInflator();
  }
}
