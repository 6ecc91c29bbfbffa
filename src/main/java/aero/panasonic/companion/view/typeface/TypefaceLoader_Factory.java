/*
 * Supplies TypefaceLoader objects to Dagger from a TypefaceManager provider and a provider of the
 * set of typeface families.
 */
package aero.panasonic.companion.view.typeface;

import io.mercury.android.typefaced.TypefaceManager;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class TypefaceLoader_Factory implements Factory<TypefaceLoader> {
  private final Provider<TypefaceManager> typefaceManagerProvider;

  private final Provider<Set<TypefaceFamily>> typefaceFamiliesProvider;

  public TypefaceLoader_Factory(Provider<TypefaceManager> typefaceManagerProvider, Provider<Set<TypefaceFamily>> typefaceFamiliesProvider) {
    this.typefaceManagerProvider = typefaceManagerProvider;
    this.typefaceFamiliesProvider = typefaceFamiliesProvider;
  }

  /**
   * Each call builds a new TypefaceLoader whose loaded flag starts false, so load()'s run-once
   * guard holds per loader, not across loaders from this factory. The families are shared only if
   * the set provider returns the same objects.
   */
  @Override
  public TypefaceLoader get() {
    return provideInstance(typefaceManagerProvider, typefaceFamiliesProvider);
  }

  public static TypefaceLoader provideInstance(Provider<TypefaceManager> typefaceManagerProvider, Provider<Set<TypefaceFamily>> typefaceFamiliesProvider) {
    return new TypefaceLoader(typefaceManagerProvider.get(), typefaceFamiliesProvider.get());
  }

  public static TypefaceLoader_Factory create(Provider<TypefaceManager> typefaceManagerProvider, Provider<Set<TypefaceFamily>> typefaceFamiliesProvider) {
    return new TypefaceLoader_Factory(typefaceManagerProvider, typefaceFamiliesProvider);
  }

  /**
   * Builds from plain values, bypassing both providers.
   */
  public static TypefaceLoader newTypefaceLoader(TypefaceManager typefaceManager, Set<TypefaceFamily> typefaceFamilies) {
    return new TypefaceLoader(typefaceManager, typefaceFamilies);
  }
}
