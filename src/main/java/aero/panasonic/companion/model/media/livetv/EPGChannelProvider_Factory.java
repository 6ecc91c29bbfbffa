/*
 * Builds EPGChannelProvider objects for Dagger around their single ProgramGuideProvider
 * dependency. Each get() goes through provideInstance(), which asks the held provider for a guide
 * provider and wraps it in a fresh EPGChannelProvider. create() wraps a provider, and
 * newEPGChannelProvider() takes an existing guide provider directly.
 */
package aero.panasonic.companion.model.media.livetv;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EPGChannelProvider_Factory implements Factory<EPGChannelProvider> {
  private final Provider<ProgramGuideProvider> programGuideProviderProvider;

  public EPGChannelProvider_Factory(Provider<ProgramGuideProvider> programGuideProviderProvider) {
    this.programGuideProviderProvider = programGuideProviderProvider;
  }

  @Override
  public EPGChannelProvider get() {
    return provideInstance(programGuideProviderProvider);
  }

  public static EPGChannelProvider provideInstance(Provider<ProgramGuideProvider> programGuideProviderProvider) {
    return new EPGChannelProvider(programGuideProviderProvider.get());
  }

  public static EPGChannelProvider_Factory create(Provider<ProgramGuideProvider> programGuideProviderProvider) {
    return new EPGChannelProvider_Factory(programGuideProviderProvider);
  }

  public static EPGChannelProvider newEPGChannelProvider(ProgramGuideProvider programGuideProvider) {
    return new EPGChannelProvider(programGuideProvider);
  }
}
