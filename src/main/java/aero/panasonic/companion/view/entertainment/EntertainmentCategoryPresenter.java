/*
 * Turns a category row's view model into calls on an EntertainmentCategoryView. present chooses by
 * the model's subtype: media become MediaItemViewModel items, subcategories become
 * CategoryItemViewModel items, and any other subtype, such as the loading model, shows the spinner
 * and hides the more link. When there are more items than maxItems, only the first maxItems are
 * shown, and the more link opens a MediaActivity for the whole category built from this
 * presenter's fixed settings. One CompositeDisposable, given at construction, is passed to every
 * displayMedia call.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.MediaScreenIntentDefinition;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Image;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.view.entertainment.categoryroot.RootCategoryPresenter;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a category row of a media screen: its title and up to maxItems of its media or
 * subcategories; a "more" link opens the whole category when it holds more than that.
 */
public class EntertainmentCategoryPresenter {

    /**
     * present calls displayTitle first, then either showLoading or displayMedia, and then exactly
     * one call that either sets or hides the more link.
     */
    public interface EntertainmentCategoryView {
        void displayTitle(String title);

        void showLoading();

        void displayMedia(List<ItemViewModel> items, String categoryId, CompositeDisposable disposable);

        void setMoreClickListener(RootCategoryPresenter.MoreClickListener clickListener);

        void hideMoreLink();
    }

    /**
     * A row's content; rows are identified by their category id.
     */
    public abstract static class EntertainmentCategoryViewModel {
        /**
         * Also sent as the categoryId to displayMedia and, for the more link, wrapped as a URI
         * category identifier.
         */
        private final String id;
        private final String title;

        EntertainmentCategoryViewModel(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A row whose content is still loading. */
    public static class CategoryLoadingViewModel extends EntertainmentCategoryViewModel {
        public CategoryLoadingViewModel(GenericCategory category) {
            super(category.getId(), category.getTitle());
        }
    }

    /** A row showing a category's subcategories. */
    public static class CategoryWithSubcategoriesViewModel extends EntertainmentCategoryViewModel {
        private final List<GenericCategory> subcategories;
        private final String dividerAdZoneName;
        private final List<Image> images;

        public CategoryWithSubcategoriesViewModel(String id, String title, List<GenericCategory> subcategories,
                                                  String dividerAdZoneName, List<Image> images) {
            super(id, title);
            this.subcategories = subcategories;
            this.dividerAdZoneName = dividerAdZoneName;
            this.images = images;
        }

        public List<GenericCategory> getSubcategories() {
            return subcategories;
        }

        public String getDividerAdZoneName() {
            return dividerAdZoneName;
        }

        public List<Image> getImages() {
            return images;
        }
    }

    /** A row showing a category's media. */
    public static class CategoryWithMediaViewModel extends EntertainmentCategoryViewModel {
        private final List<Media> media;
        private final String dividerAdZoneName;
        private final List<Image> images;

        public CategoryWithMediaViewModel(String id, String title, List<Media> media,
                                          String dividerAdZoneName, List<Image> images) {
            super(id, title);
            this.media = media;
            this.dividerAdZoneName = dividerAdZoneName;
            this.images = images;
        }

        public List<Media> getMedia() {
            return media;
        }

        public String getDividerAdZoneName() {
            return dividerAdZoneName;
        }

        public List<Image> getImages() {
            return images;
        }
    }

    private final boolean showAudioPlaylist;
    private final boolean showVideoPlaylist;
    private final String categoryTitle;
    /**
     * Upper bound on items per row. With maxItems 0, every non-empty row shows nothing and gets a
     * more link. A negative value makes subList throw, even for an empty row, since size 0 is
     * still greater.
     */
    private final int maxItems;
    private final AdvertisingManager advertisingManager;
    private final boolean supportsSectionsIcons;
    /**
     * Shared by every row this presenter binds; this class never disposes it.
     */
    private final CompositeDisposable disposable;

    public EntertainmentCategoryPresenter(boolean showAudioPlaylist, boolean showVideoPlaylist, String categoryTitle,
                                          int maxItems, AdvertisingManager advertisingManager,
                                          boolean supportsSectionsIcons, CompositeDisposable disposable) {
        this.showAudioPlaylist = showAudioPlaylist;
        this.showVideoPlaylist = showVideoPlaylist;
        this.categoryTitle = categoryTitle;
        this.maxItems = maxItems;
        this.advertisingManager = advertisingManager;
        this.supportsSectionsIcons = supportsSectionsIcons;
        this.disposable = disposable;
    }

    public void present(final EntertainmentCategoryViewModel viewModel, final GenericCategory parentCategory,
                        final EntertainmentCategoryView view) {
        // The title is set for loading rows too, from the category's own title.
        view.displayTitle(viewModel.getTitle());
        List<ItemViewModel> items = new ArrayList<>();
        if (viewModel instanceof CategoryWithMediaViewModel) {
            // The model's list order is kept, so the truncation below keeps the first maxItems
            // media.
            for (Media media : ((CategoryWithMediaViewModel) viewModel).getMedia()) {
                items.add(new MediaItemViewModel(media, false));
            }
        } else if (viewModel instanceof CategoryWithSubcategoriesViewModel) {
            // Subcategories become items in the same way, in list order, and are cut to the same
            // limit.
            for (GenericCategory subcategory : ((CategoryWithSubcategoriesViewModel) viewModel).getSubcategories()) {
                items.add(new CategoryItemViewModel(subcategory));
            }
        } else {
            // Reached for CategoryLoadingViewModel and any other subtype. No items are built and
            // displayMedia is not called, so the spinner stays until a later present brings
            // content.
            view.showLoading();
            view.hideMoreLink();
            return;
        }
        // Strictly greater: with maxItems 10, a row of 10 items shows them all and hides the link,
        // while 11 items show the first 10 plus a link.
        if (items.size() > maxItems) {
            // subList is only a view backed by items; copying it gives the view its own list of
            // exactly maxItems entries.
            view.displayMedia(new ArrayList<>(items.subList(0, maxItems)), viewModel.getId(), disposable);
            view.setMoreClickListener(new RootCategoryPresenter.MoreClickListener() {
                @Override
                public void onClick(Context context) {
                    // Built at click time from the captured view model, so the new screen takes
                    // the row's title and this presenter's categoryTitle as its parent title. A
                    // null parentCategory gives a null parentId instead of an exception.
                    MediaScreenIntentDefinition definition = new MediaScreenIntentDefinition.Builder()
                            .categoryIdentifier(new CategoryIdentifier.UriCategoryIdentifier(viewModel.getId()))
                            .title(viewModel.getTitle())
                            .parentId(parentCategory != null ? parentCategory.getId() : null)
                            .parentTitle(categoryTitle)
                            .showAudioPlaylist(showAudioPlaylist)
                            .showVideoPlaylist(showVideoPlaylist)
                            .build();
                    context.startActivity(MediaActivity.createIntent(context, definition));
                }
            });
        } else {
            // Empty item lists also take this branch and give an empty row with no link.
            view.displayMedia(items, viewModel.getId(), disposable);
            view.hideMoreLink();
        }
    }
}
