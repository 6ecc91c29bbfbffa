/*
 * Supplies a Picasso instance from AppModule.providePicasso, feeding it the Application and the
 * OkHttpClient resolved from the two providers it holds. The providers are only queried when get()
 * or provideInstance runs. proxyProvidePicasso makes the module call and turns a null result into
 * a NullPointerException.
 */
package aero.panasonic.companion.di;

import android.app.Application;

import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePicassoFactory(AppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, applicationProvider, okHttpClientProvider);
  }

  public static Picasso provideInstance(AppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // The Application is resolved before the OkHttpClient because Java evaluates arguments left to
    // right. If resolving the client throws, the Application has already been fetched but
    // providePicasso is never called.
    return proxyProvidePicasso(module, applicationProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePicassoFactory(module, applicationProvider, okHttpClientProvider);
  }

  public static Picasso proxyProvidePicasso(AppModule instance, Application application, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.providePicasso(application, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
