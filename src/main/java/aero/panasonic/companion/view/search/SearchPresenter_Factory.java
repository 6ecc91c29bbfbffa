/*
 * Builds SearchPresenter objects from five Providers: search results, a background RxJava
 * Scheduler, favorite add and remove actions, and the app configuration. get() delegates to the
 * static provideInstance, which resolves each provider and calls the SearchPresenter constructor,
 * so every get() yields a new presenter. newSearchPresenter skips providers and takes values the
 * caller already holds.
 */
package aero.panasonic.companion.view.search;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.search.GetSearchResults;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * As a Dagger Factory, it keeps no cached presenter, so any reuse of one presenter must come from
 * a scope that wraps this factory.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final Provider<GetSearchResults> getSearchResultsProvider;

    private final Provider<Scheduler> backgroundSchedulerProvider;

    private final Provider<AddFavorite> addFavoriteProvider;

    private final Provider<RemoveFavorite> removeFavoriteProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    public SearchPresenter_Factory(Provider<GetSearchResults> getSearchResultsProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<AppConfiguration> appConfigurationProvider) {
        this.getSearchResultsProvider = getSearchResultsProvider;
        this.backgroundSchedulerProvider = backgroundSchedulerProvider;
        this.addFavoriteProvider = addFavoriteProvider;
        this.removeFavoriteProvider = removeFavoriteProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    /**
     * Each call fetches all five dependencies again and constructs a new SearchPresenter.
     */
    @Override
    public SearchPresenter get() {
        return provideInstance(getSearchResultsProvider, backgroundSchedulerProvider, addFavoriteProvider, removeFavoriteProvider, appConfigurationProvider);
    }

    /**
     * Calls get() on the providers in argument order; if a provider throws, construction stops
     * before any presenter exists.
     */
    public static SearchPresenter provideInstance(Provider<GetSearchResults> getSearchResultsProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<AppConfiguration> appConfigurationProvider) {
        return new SearchPresenter(getSearchResultsProvider.get(), backgroundSchedulerProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), appConfigurationProvider.get());
    }

    public static SearchPresenter_Factory create(Provider<GetSearchResults> getSearchResultsProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<AppConfiguration> appConfigurationProvider) {
        return new SearchPresenter_Factory(getSearchResultsProvider, backgroundSchedulerProvider, addFavoriteProvider, removeFavoriteProvider, appConfigurationProvider);
    }

    /**
     * Calls the constructor directly with ready values, and a null argument is passed through
     * unchecked.
     */
    public static SearchPresenter newSearchPresenter(GetSearchResults getSearchResults, Scheduler backgroundScheduler, AddFavorite addFavorite, RemoveFavorite removeFavorite, AppConfiguration appConfiguration) {
        return new SearchPresenter(getSearchResults, backgroundScheduler, addFavorite, removeFavorite, appConfiguration);
    }
}
