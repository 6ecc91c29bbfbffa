/*
 * Sets the LayoutInflater.Factory field of a CustomLayoutInflatorActivity. The value comes from
 * one provider lookup per injection.
 */
package aero.panasonic.companion.view;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomLayoutInflatorActivity_MembersInjector implements MembersInjector<CustomLayoutInflatorActivity> {
  private final Provider<LayoutInflater.Factory> factoryProvider;

  public CustomLayoutInflatorActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CustomLayoutInflatorActivity> create(Provider<LayoutInflater.Factory> factoryProvider) {
    return new CustomLayoutInflatorActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CustomLayoutInflatorActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so that subclass injectors can set this superclass field.
   * LifeCycleHookActivity_MembersInjector calls it for this reason.
   */
  public static void injectFactory(CustomLayoutInflatorActivity instance, LayoutInflater.Factory factory) {
    instance.factory = factory;
  }
}
