/*
 * A LinearLayout that fulfils the category row view contract: the presenter calls it to show a
 * title, a loading indicator, a list of items and a more link. Each method looks up its child by
 * id at call time and does nothing if the child is absent, so a layout may leave out the title,
 * loading or more view. Its ten collaborators are kept in protected fields that subclasses can
 * read.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.categoryroot.RootCategoryPresenter;
import aero.panasonic.companion.view.widget.ScrollingMediaLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * A category row: title, "more" link and a horizontally scrolling list of its media. The children
 * come from the layout (R.id.title, R.id.more, R.id.recycler); the collaborators are passed in by
 * the module's layout factory.
 */
@SuppressLint("ViewConstructor")
public class EntertainmentCategoryLayout extends LinearLayout implements EntertainmentCategoryPresenter.EntertainmentCategoryView {

    protected final AppConfiguration appConfiguration;
    protected final FavoritesConfiguration favoritesConfiguration;
    protected final PlaybackManager playbackManager;
    protected final Executor backgroundExecutor;
    protected final UiExecutor uiExecutor;
    protected final MediaLauncherFactory mediaLauncherFactory;
    protected final NetworkDao networkDao;
    protected final AddFavorite addFavorite;
    protected final RemoveFavorite removeFavorite;
    protected final IsFavorite isFavorite;

    /**
     * Takes its collaborators as constructor arguments, which lacks the standard view constructors
     * and so raises the ViewConstructor lint warning that is suppressed above. The display methods
     * have no effect until children with the expected ids have been added.
     */
    public EntertainmentCategoryLayout(Context context, AttributeSet attrs, AppConfiguration appConfiguration,
                                       FavoritesConfiguration favoritesConfiguration, PlaybackManager playbackManager,
                                       Executor backgroundExecutor, UiExecutor uiExecutor,
                                       MediaLauncherFactory mediaLauncherFactory, NetworkDao networkDao,
                                       AddFavorite addFavorite, RemoveFavorite removeFavorite, IsFavorite isFavorite) {
        // attrs is forwarded so that XML attributes on the root element still apply.
        super(context, attrs);
        this.appConfiguration = appConfiguration;
        this.favoritesConfiguration = favoritesConfiguration;
        this.playbackManager = playbackManager;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.mediaLauncherFactory = mediaLauncherFactory;
        this.networkDao = networkDao;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.isFavorite = isFavorite;
    }

    @Override
    public void displayTitle(String title) {
        // findViewById searches this view's descendants on every call and caches nothing, so a
        // child replaced later is still found.
        TextView titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void showLoading() {
        View loading = findViewById(R.id.loading);
        if (loading != null) {
            loading.setVisibility(VISIBLE);
        }
    }

    @Override
    public void displayMedia(List<ItemViewModel> items, String categoryId, CompositeDisposable disposable) {
        // Hides the loading view before showing items, so showLoading followed by displayMedia
        // leaves only the list visible.
        View loading = findViewById(R.id.loading);
        if (loading != null) {
            loading.setVisibility(GONE);
        }
        ScrollingMediaLayout media = findViewById(R.id.recycler);
        if (media != null) {
            // The disposable is passed through unchanged; what gets added to it is decided by
            // ScrollingMediaLayout.
            media.setMedia(items, categoryId, disposable);
        }
    }

    @Override
    public void setMoreClickListener(RootCategoryPresenter.MoreClickListener clickListener) {
        View more = findViewById(R.id.more);
        if (more != null) {
            more.setVisibility(VISIBLE);
            // The handler receives this view's Context, which the presenter's more listener uses
            // to start the next activity.
            more.setOnClickListener(v -> clickListener.onClick(getContext()));
        }
    }

    @Override
    public void hideMoreLink() {
        View more = findViewById(R.id.more);
        if (more != null) {
            more.setVisibility(GONE);
            // Clearing the listener as well as hiding the link stops a reused row from still
            // running an earlier category's handler.
            more.setOnClickListener(null);
        }
    }
}
