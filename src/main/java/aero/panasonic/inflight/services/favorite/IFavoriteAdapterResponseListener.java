package aero.panasonic.inflight.services.favorite;

/**
 * The listener {@link FavoriteAdapterManager} keeps for the replies of its favorite adapter.
 * (Written from its caller FavoriteAdapterManager, which calls no member of it.)
 */
public interface IFavoriteAdapterResponseListener {
}
