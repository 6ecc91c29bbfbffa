package aero.panasonic.inflight.services.favorite;

/**
 * Told by {@link FavoriteAdapterManager} when a favorite adapter registers or unregisters.
 * (Written from its caller FavoriteAdapterManager.)
 */
public interface IFavoriteAdapterRegisterListener {
    void onAdapterRegistered(IFavoriteAdapter adapter);

    void onAdapterUnregistered(IFavoriteAdapter adapter);
}
