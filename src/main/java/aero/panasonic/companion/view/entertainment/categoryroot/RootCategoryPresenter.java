/*
 * Binds one GenericCategory to a RootCategoryView. It sets the category and attaches a more-click
 * listener that turns the category id and title into a media screen intent and starts it. It then
 * loads the category's media on the io scheduler, maps each item to a MediaItemViewModel and
 * delivers the list on the main thread. On any error the view gets an empty list instead, so
 * displayMedia runs once per subscription either way. The subscription goes into the caller's
 * CompositeDisposable, which is also passed on to the view.
 */
package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.view.entertainment.ItemViewModel;
import aero.panasonic.companion.view.entertainment.MediaItemViewModel;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a root category row: its title, its media (read from the metadata off the UI thread) and
 * the "more" link that opens the category's own media screen.
 */
public class RootCategoryPresenter {

    /**
     * Receives the context at click time, so the presenter holds no context and starts the
     * activity from the one given.
     */
    public interface MoreClickListener {
        void onClick(Context context);
    }

    private final MediaDao mediaDao;
    private final AppConfiguration appConfiguration;
    private final TargetScreenIntentInflator targetScreenIntentInflator;

    public RootCategoryPresenter(MediaDao mediaDao, AppConfiguration appConfiguration,
                                 TargetScreenIntentInflator targetScreenIntentInflator) {
        this.mediaDao = mediaDao;
        this.appConfiguration = appConfiguration;
        this.targetScreenIntentInflator = targetScreenIntentInflator;
    }

    public void present(final GenericCategory category, final RootCategoryView view, final CompositeDisposable disposable) {
        view.setCategory(category);
        // The listener captures category, so the intent definition is built only when the link is
        // clicked, from the id and title as they are at that moment.
        view.setMoreClickListener(new MoreClickListener() {
            @Override
            public void onClick(Context context) {
                MediaScreenIntentDefinition definition = new MediaScreenIntentDefinition.Builder()
                        .categoryIdentifier(new CategoryIdentifier.UriCategoryIdentifier(category.getId()))
                        .title(category.getTitle())
                        .build();
                context.startActivity(targetScreenIntentInflator.inflate(definition, context));
            }
        });
        // fromCallable delays the DAO read until subscribe, and subscribeOn runs it on the io
        // scheduler. Any exception, including a null list from the DAO failing inside
        // toViewModels, reaches the error handler, which shows an empty list rather than leaving
        // the row unbound.
        disposable.add(Observable.fromCallable(() -> toViewModels(mediaDao.getMediaForCategoryId(category.getId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> view.displayMedia(items, category.getId(), disposable),
                        error -> view.displayMedia(new ArrayList<>(), category.getId(), disposable)));
    }

    /**
     * Keeps the input order, with one view model per media item, each built with false. An empty
     * list gives an empty result; a null list throws, and the caller turns that into an empty
     * display.
     */
    private static List<ItemViewModel> toViewModels(List<Media> media) {
        List<ItemViewModel> items = new ArrayList<>();
        for (Media m : media) {
            items.add(new MediaItemViewModel(m, false));
        }
        return items;
    }
}
