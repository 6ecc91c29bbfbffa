/*
 * Fills six fields of an AodNotificationService through Dagger's MembersInjector interface. These
 * are the audio playback state manager, Picasso, a background Executor, a UiExecutor, the media
 * DAO and the image helper. The constructor or create only stores the providers. injectMembers
 * then calls get() on each provider once, in field order, and passes the value to the matching
 * public static setter. No setter from another injector is called, so only these six fields are
 * filled here.
 */
package aero.panasonic.companion.view.music;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.dao.MediaDao;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AodNotificationService_MembersInjector implements MembersInjector<AodNotificationService> {
  private final Provider<AudioPlaybackStateManager> audioStatePlaybackManagerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Typed as a plain Executor, separate from the UiExecutor below; this injector only stores
   * whichever executor the provider returns.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public AodNotificationService_MembersInjector(Provider<AudioPlaybackStateManager> audioStatePlaybackManagerProvider, Provider<Picasso> picassoProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ImageHelper> imageHelperProvider) {
    this.audioStatePlaybackManagerProvider = audioStatePlaybackManagerProvider;
    this.picassoProvider = picassoProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AodNotificationService> create(Provider<AudioPlaybackStateManager> audioStatePlaybackManagerProvider, Provider<Picasso> picassoProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ImageHelper> imageHelperProvider) {
    return new AodNotificationService_MembersInjector(audioStatePlaybackManagerProvider, picassoProvider, backgroundExecutorProvider, uiExecutorProvider, mediaDaoProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(AodNotificationService instance) {
    // A provider that throws stops injection here and leaves the later fields of the service
    // unset.
    injectAudioStatePlaybackManager(instance, audioStatePlaybackManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Each setter writes the field directly, so AodNotificationService must expose it to this
   * package. The value is stored as given and replaces any earlier one.
   */
  public static void injectAudioStatePlaybackManager(AodNotificationService instance, AudioPlaybackStateManager audioStatePlaybackManager) {
    instance.audioStatePlaybackManager = audioStatePlaybackManager;
  }

  public static void injectPicasso(AodNotificationService instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectBackgroundExecutor(AodNotificationService instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  public static void injectUiExecutor(AodNotificationService instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  public static void injectMediaDao(AodNotificationService instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  public static void injectImageHelper(AodNotificationService instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
