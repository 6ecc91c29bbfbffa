/*
 * Supplies GetFavoriteItems, which takes no dependencies, so one stateless factory instance is
 * shared while each get() still returns a new GetFavoriteItems.
 */
package aero.panasonic.companion.domain.favorites;

import dagger.internal.Factory;

public final class GetFavoriteItems_Factory implements Factory<GetFavoriteItems> {
  private static final GetFavoriteItems_Factory INSTANCE = new GetFavoriteItems_Factory();

  @Override
  public GetFavoriteItems get() {
    return provideInstance();
  }

  public static GetFavoriteItems provideInstance() {
    return new GetFavoriteItems();
  }

  public static GetFavoriteItems_Factory create() {
    // Returns the shared factory rather than a new one, since it holds no state.
    return INSTANCE;
  }

  public static GetFavoriteItems newGetFavoriteItems() {
    return new GetFavoriteItems();
  }
}
