/*
 * Dagger factory that builds BookmarkHelper from a UserDataStore and a Jackson ObjectMapper; each
 * get() resolves both providers and constructs a new helper.
 */
package aero.panasonic.companion.model.playback;

import aero.panasonic.companion.userdata.UserDataStore;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkHelper_Factory implements Factory<BookmarkHelper> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * The providers stay unresolved until get() or provideInstance runs.
   */
  public BookmarkHelper_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<ObjectMapper> mapperProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BookmarkHelper get() {
    return provideInstance(userDataStoreProvider, mapperProvider);
  }

  public static BookmarkHelper provideInstance(Provider<UserDataStore> userDataStoreProvider, Provider<ObjectMapper> mapperProvider) {
    // UserDataStore goes first, then the mapper, in constructor order.
    return new BookmarkHelper(userDataStoreProvider.get(), mapperProvider.get());
  }

  public static BookmarkHelper_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<ObjectMapper> mapperProvider) {
    return new BookmarkHelper_Factory(userDataStoreProvider, mapperProvider);
  }

  /**
   * Direct construction from resolved values, outside the provider graph.
   */
  public static BookmarkHelper newBookmarkHelper(UserDataStore userDataStore, ObjectMapper mapper) {
    return new BookmarkHelper(userDataStore, mapper);
  }
}
