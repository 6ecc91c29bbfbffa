/*
 * Dagger factory for QueueLauncher. It keeps one Provider per constructor argument and queries all
 * four each time an instance is built, passing the results straight to the constructor.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueueLauncher_Factory implements Factory<QueueLauncher> {
  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider;

  private final Provider<VideoQueueLauncher> videoQueueLauncherProvider;

  private final Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider;

  public QueueLauncher_Factory(
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider,
      Provider<VideoQueueLauncher> videoQueueLauncherProvider,
      Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider) {
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.audioQueueLauncherFactoryProvider = audioQueueLauncherFactoryProvider;
    this.videoQueueLauncherProvider = videoQueueLauncherProvider;
    this.mediaPlayerControlListenerProvider = mediaPlayerControlListenerProvider;
  }

  @Override
  public QueueLauncher get() {
    // Does not cache: each get() returns a new QueueLauncher.
    return provideInstance(
        foregroundExecutorProvider,
        audioQueueLauncherFactoryProvider,
        videoQueueLauncherProvider,
        mediaPlayerControlListenerProvider);
  }

  public static QueueLauncher provideInstance(
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider,
      Provider<VideoQueueLauncher> videoQueueLauncherProvider,
      Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider) {
    // Each new QueueLauncher starts its own single-thread task executor and an empty task group,
    // so two instances do not cancel or order each other's tasks.
    return new QueueLauncher(
        foregroundExecutorProvider.get(),
        audioQueueLauncherFactoryProvider.get(),
        videoQueueLauncherProvider.get(),
        mediaPlayerControlListenerProvider.get());
  }

  /**
   * Only stores the Providers; none of them is queried until get() is called.
   */
  public static QueueLauncher_Factory create(
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider,
      Provider<VideoQueueLauncher> videoQueueLauncherProvider,
      Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider) {
    return new QueueLauncher_Factory(
        foregroundExecutorProvider,
        audioQueueLauncherFactoryProvider,
        videoQueueLauncherProvider,
        mediaPlayerControlListenerProvider);
  }

  /**
   * The video launcher is accepted as Object and cast to VideoQueueLauncher, so passing any other
   * type fails with ClassCastException at this call.
   */
  public static QueueLauncher newQueueLauncher(
      UiExecutor foregroundExecutor,
      AudioQueueLauncherFactory audioQueueLauncherFactory,
      Object videoLaunchManager,
      MediaPlayerControlListener mediaPlayerControlListener) {
    return new QueueLauncher(
        foregroundExecutor,
        audioQueueLauncherFactory,
        (VideoQueueLauncher) videoLaunchManager,
        mediaPlayerControlListener);
  }
}
