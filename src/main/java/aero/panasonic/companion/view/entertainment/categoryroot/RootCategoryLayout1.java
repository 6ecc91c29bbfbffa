/*
 * Row view for the root entertainment category list. It reuses EntertainmentCategoryLayout for its
 * content and adds the RootCategoryView hooks for the title and the more button. Every constructor
 * dependency is forwarded unchanged to the parent class.
 */
package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.EntertainmentCategoryLayout;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.Executor;

/**
 * The lint suppression covers the lack of the standard (Context, AttributeSet) constructor. This
 * view must therefore be created in code, or by an inflater that supplies the extra dependencies.
 */
@SuppressLint("ViewConstructor")
public class RootCategoryLayout1 extends EntertainmentCategoryLayout implements RootCategoryView
{
    public RootCategoryLayout1(
            Context context,
            AttributeSet attrs,
            AppConfiguration appConfiguration,
            FavoritesConfiguration favoritesConfiguration,
            PlaybackManager playbackManager,
            Executor backgroundExecutor,
            UiExecutor uiExecutor,
            MediaLauncherFactory launcherFactory,
            NetworkDao networkDao,
            AddFavorite addFavorite,
            RemoveFavorite removeFavorite,
            IsFavorite isFavorite
    ) {
        super(context, attrs, appConfiguration, favoritesConfiguration, playbackManager, backgroundExecutor, uiExecutor, launcherFactory, networkDao, addFavorite, removeFavorite, isFavorite);
    }


    @Override
    public void setCategory(GenericCategory category) {
        // Only the title is taken from the category here, and it is shown through the parent's
        // displayTitle.
        displayTitle(category.getTitle());
    }

    @Override
    public void setMoreClickListener(RootCategoryPresenter.MoreClickListener clickListener) {
        // The view with id more is looked up on every call, so the layout must contain it. The
        // listener receives this view's context, not the context of the clicked child.
        findViewById(R.id.more).setOnClickListener(v -> clickListener.onClick(getContext()));
    }
}
