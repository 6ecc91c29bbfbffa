/*
 * Dagger Factory for GetAudioFavoriteItems, which takes no dependencies, so one shared factory
 * instance serves every create() call while get() still builds a new object each time.
 */
package aero.panasonic.companion.model.playlist;

import dagger.internal.Factory;

public final class GetAudioFavoriteItems_Factory implements Factory<GetAudioFavoriteItems> {
	private static final GetAudioFavoriteItems_Factory INSTANCE = new GetAudioFavoriteItems_Factory();

	@Override
	public GetAudioFavoriteItems get() {
		return provideInstance();
	}

	public static GetAudioFavoriteItems provideInstance() {
		return new GetAudioFavoriteItems();
	}

	public static GetAudioFavoriteItems_Factory create() {
		return INSTANCE;
	}

	public static GetAudioFavoriteItems newGetAudioFavoriteItems() {
		return new GetAudioFavoriteItems();
	}
}
