/*
 * Supplies MediaCategoriesDelegateFactory objects by pairing each of its eight constructor
 * arguments with a javax.inject Provider. The static create method wraps the providers in an
 * instance of this class. That instance's get method then passes them to provideInstance, which
 * resolves every provider and calls the constructor. newMediaCategoriesDelegateFactory skips the
 * providers entirely and takes the eight values directly. No state is shared beyond the final
 * provider fields set once in the constructor.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Creates new instances of {@link MediaCategoriesDelegateFactory}.
 */
public final class MediaCategoriesDelegateFactory_Factory implements Factory<MediaCategoriesDelegateFactory> {
  /**
   * Each provider field is only read, never reassigned, and its value is fetched lazily inside
   * provideInstance rather than when this object is built.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building this object resolves no
   * dependency and cannot fail because one is unavailable.
   */
  public MediaCategoriesDelegateFactory_Factory(Provider<Executor> executorProvider,
      Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider,
      Provider<Picasso> picassoProvider, Provider<AppConfiguration> appConfigurationProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider) {

    this.executorProvider = executorProvider;

    this.uiExecutorProvider = uiExecutorProvider;

    this.mediaDaoProvider = mediaDaoProvider;

    this.picassoProvider = picassoProvider;

    this.appConfigurationProvider = appConfigurationProvider;

    this.advertisingManagerProvider = advertisingManagerProvider;

    this.networkDaoProvider = networkDaoProvider;

    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
  }

  @Override
  public MediaCategoriesDelegateFactory get() {

    // Every call constructs a new MediaCategoriesDelegateFactory and asks each of the eight
    // providers once more. Whether the dependencies themselves are shared depends on what those
    // providers return.
    return provideInstance(executorProvider, uiExecutorProvider, mediaDaoProvider, picassoProvider,
        appConfigurationProvider, advertisingManagerProvider, networkDaoProvider,
        parentalControlsManagerProvider);
  }

  public static MediaCategoriesDelegateFactory provideInstance(
      Provider<Executor> executorProvider, Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<Picasso> picassoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider) {

    // Java evaluates the arguments left to right, so the providers are asked in constructor
    // parameter order. If, say, the MediaDao provider throws, the Picasso and later providers are
    // never asked and no object is created.
    return new MediaCategoriesDelegateFactory(executorProvider.get(), uiExecutorProvider.get(),
        mediaDaoProvider.get(), picassoProvider.get(), appConfigurationProvider.get(),
        advertisingManagerProvider.get(), networkDaoProvider.get(),
        parentalControlsManagerProvider.get());
  }

  /**
   * Gives a reusable factory without resolving anything, so the same providers can serve many
   * later get calls.
   */
  public static MediaCategoriesDelegateFactory_Factory create(
      Provider<Executor> executorProvider, Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<Picasso> picassoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider) {

    return new MediaCategoriesDelegateFactory_Factory(executorProvider, uiExecutorProvider,
        mediaDaoProvider, picassoProvider, appConfigurationProvider, advertisingManagerProvider,
        networkDaoProvider, parentalControlsManagerProvider);
  }

  /**
   * Takes already-resolved values in the same order as the constructor, for callers that hold the
   * instances and need no provider lookup.
   */
  public static MediaCategoriesDelegateFactory newMediaCategoriesDelegateFactory(
      Executor executor, UiExecutor uiExecutor, MediaDao mediaDao, Picasso picasso,
      AppConfiguration appConfiguration, AdvertisingManager advertisingManager,
      NetworkDao networkDao, ParentalControlsManager parentalControlsManager) {

    return new MediaCategoriesDelegateFactory(executor, uiExecutor, mediaDao, picasso,
        appConfiguration, advertisingManager, networkDao, parentalControlsManager);
  }
}
