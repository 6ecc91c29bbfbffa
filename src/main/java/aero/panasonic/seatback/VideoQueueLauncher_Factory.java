/*
 * Dagger factory for VideoQueueLauncher. get() and provideInstance() build a new launcher on every
 * call from whatever context the provider returns at that moment. create() only wraps the
 * provider. newVideoQueueLauncher() builds one directly from a context.
 */
package aero.panasonic.seatback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoQueueLauncher_Factory implements Factory<VideoQueueLauncher> {
  private final Provider<Context> contextProvider;

  public VideoQueueLauncher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoQueueLauncher get() {
    return provideInstance(contextProvider);
  }

  public static VideoQueueLauncher provideInstance(Provider<Context> contextProvider) {
    return new VideoQueueLauncher(contextProvider.get());
  }

  public static VideoQueueLauncher_Factory create(Provider<Context> contextProvider) {
    return new VideoQueueLauncher_Factory(contextProvider);
  }

  public static VideoQueueLauncher newVideoQueueLauncher(Context context) {
    return new VideoQueueLauncher(context);
  }
}
