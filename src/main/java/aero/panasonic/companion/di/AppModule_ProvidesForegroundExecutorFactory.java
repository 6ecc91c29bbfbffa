/*
 * Supplies a UiExecutor by resolving a Handler from the injected provider and passing it to the
 * module's providesForegroundExecutor method, rejecting a null result. The instance path runs
 * through get, then provideInstance, then the proxy method, so the Handler is fetched on every get
 * call, not at construction.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.concurrent.UiExecutor;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesForegroundExecutorFactory implements Factory<UiExecutor> {
  private final AppModule module;

  /**
   * Resolved lazily inside provideInstance; the constructor only keeps the reference and checks
   * nothing.
   */
  private final Provider<Handler> mainLooperHandlerProvider;

  public AppModule_ProvidesForegroundExecutorFactory(AppModule module, Provider<Handler> mainLooperHandlerProvider) {
    this.module = module;
    this.mainLooperHandlerProvider = mainLooperHandlerProvider;
  }

  @Override
  public UiExecutor get() {
    return provideInstance(module, mainLooperHandlerProvider);
  }

  public static UiExecutor provideInstance(AppModule module, Provider<Handler> mainLooperHandlerProvider) {
    return proxyProvidesForegroundExecutor(module, mainLooperHandlerProvider.get());
  }

  public static AppModule_ProvidesForegroundExecutorFactory create(AppModule module, Provider<Handler> mainLooperHandlerProvider) {
    return new AppModule_ProvidesForegroundExecutorFactory(module, mainLooperHandlerProvider);
  }

  public static UiExecutor proxyProvidesForegroundExecutor(AppModule instance, Handler mainLooperHandler) {
    // A null from the module makes checkNotNull throw NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesForegroundExecutor(mainLooperHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
