package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.view.entertainment.ItemViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * A row of the entertainment root screen: a category's title, its "more" link and its media.
 */
public interface RootCategoryView {

    void setCategory(GenericCategory category);

    void setMoreClickListener(RootCategoryPresenter.MoreClickListener clickListener);

    void displayMedia(List<ItemViewModel> items, String categoryId, CompositeDisposable disposable);
}
