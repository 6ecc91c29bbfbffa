package aero.panasonic.inflight.services.favorite;

/**
 * An adapter that favorites are synchronised through; one at a time is held by {@link FavoriteAdapterManager}.
 * (Written from its caller FavoriteAdapterManager, which calls no member of it.)
 */
public interface IFavoriteAdapter {
}
