/*
 * Sets the two fields of a PlaybackLocationDialogFragment from two Dagger providers. injectMembers
 * reads each provider once and calls the two static setters, which write the fields directly and
 * can also be used on their own.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackLocationDialogFragment_MembersInjector implements MembersInjector<PlaybackLocationDialogFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  /**
   * Only stores the providers; get() is deferred to injectMembers.
   */
  public PlaybackLocationDialogFragment_MembersInjector(Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
  }

  public static MembersInjector<PlaybackLocationDialogFragment> create(Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider) {
    return new PlaybackLocationDialogFragment_MembersInjector(appConfigurationProvider, mediaPlayerProviderFactoryProvider);
  }

  @Override
  public void injectMembers(PlaybackLocationDialogFragment instance) {
    // The configuration is set before the media player provider factory; each provider is read
    // once per injection.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
  }

  public static void injectAppConfiguration(PlaybackLocationDialogFragment instance, AppConfiguration appConfiguration) {
    // A direct field write, so the field must be reachable from this package and cannot be
    // private.
    instance.appConfiguration = appConfiguration;
  }

  public static void injectMediaPlayerProviderFactory(PlaybackLocationDialogFragment instance, MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    // Same direct write, for the media player provider factory field.
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }
}
