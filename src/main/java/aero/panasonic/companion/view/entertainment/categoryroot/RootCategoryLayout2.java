/*
 * Row view for the root category list, made of a title, a more button and a horizontally scrolling
 * media strip. It is inflated from XML, and onFinishInflate caches the three children that the
 * RootCategoryView methods write to. displayMedia hands the item models straight to
 * ScrollingMediaLayout. The nested Adapter binds ItemViewModel entries to fixed-width
 * MediaItemView1 cards, drawing each card with one shared MediaItemPresenter1, a default subtitle
 * formatter and a default click delegate.
 */
package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.ItemViewModel;
import aero.panasonic.companion.view.entertainment.MediaClickDelegate;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaItemView1;
import aero.panasonic.companion.view.entertainment.MediaLauncher;
import aero.panasonic.companion.view.entertainment.MediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;
import aero.panasonic.companion.view.widget.ScrollingMediaLayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;

public class RootCategoryLayout2 extends LinearLayout implements RootCategoryView
{
    private TextView title;
    private TextView more;
    private ScrollingMediaLayout scrollingMediaLayout;

    public RootCategoryLayout2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate()
    {
        // Children are found only once inflation completes, so setCategory, setMoreClickListener
        // and displayMedia must not be called before this point.
        super.onFinishInflate();

        title = findViewById(R.id.title);
        more = findViewById(R.id.more);
        scrollingMediaLayout = findViewById(R.id.recycler);
    }

    @Override
    public void setCategory(GenericCategory category)
    {
        title.setText(category.getTitle());
    }

    @Override
    public void setMoreClickListener(RootCategoryPresenter.MoreClickListener clickListener)
    {
        more.setOnClickListener(v -> clickListener.onClick(getContext()));
    }

    @Override
    public void displayMedia(List<ItemViewModel> items, String categoryId, CompositeDisposable disposable)
    {
        // The category id is passed along with the items, and the disposable is handed on
        // unchanged.
        scrollingMediaLayout.setMedia(items, categoryId, disposable);
    }

    /**
     * Adapter for fixed-width media cards that holds its list by reference and reports zero items
     * until setItems is called.
     */
    public static class Adapter extends RecyclerView.Adapter
    {
        private final MediaSubtitleFormatter subtitleFormatter;
        private final MediaItemPresenter1 presenter;
        private final CompositeDisposable disposable;
        private final MediaClickDelegate mediaClickDelegate;
        private final int itemWidth;

        private List<ItemViewModel> items;
        private String categoryId;

        public Adapter(int itemWidth, AppConfiguration appConfiguration, FavoritesConfiguration favoritesConfiguration, PlaybackManager playbackManager, Executor backgroundExecutor, UiExecutor uiExecutor, MediaLauncher launcher, AddFavorite addFavorite, RemoveFavorite removeFavorite, IsFavorite isFavorite, CompositeDisposable disposable)
        {
            this.disposable = disposable;
            // One presenter, one formatter and one click delegate are built here and reused for
            // every card. Clicks go through the given launcher with the NORMAL detail type.
            this.presenter = new MediaItemPresenter1(appConfiguration, favoritesConfiguration, playbackManager, backgroundExecutor, uiExecutor, addFavorite, removeFavorite, isFavorite);
            this.subtitleFormatter = new DefaultMediaSubtitleFormatter();
            this.mediaClickDelegate = new DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL, launcher);
            this.itemWidth = itemWidth;
        }

        public void setItems(List<ItemViewModel> items, String categoryId)
        {
            this.items = items;
            // Items and category id are replaced together, so every rebind sees the id that
            // matches the current list.
            this.categoryId = categoryId;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // The cast requires pacm_media_item_1 to have a MediaItemView1 root.
            MediaItemView1 view = (MediaItemView1) LayoutInflater.from(parent.getContext()).inflate(R.layout.pacm_media_item_1, parent, false);

            ImageView overflow = view.findViewById(R.id.overflow);
            // The tinted overflow icon is built once for each new holder, not on every bind.
            Drawable drawable = VectorDrawableUtils.createVectorDrawable(parent.getContext(), R.drawable.pacm_ic_overflow, R.color.pacm_black_54);
            overflow.setImageDrawable(drawable);

            // The width is forced to itemWidth in pixels, overriding the XML width.
            // setPaddingRelative sets all four sides, so any padding from the XML is replaced by a
            // top padding of 10 pixels and zero elsewhere.
            view.getLayoutParams().width = itemWidth;
            view.setPaddingRelative(0, 10, 0, 0);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // Every card binds with the same categoryId and disposable, so all cards in one strip
            // share them.
            presenter.present((MediaItemView1)holder.itemView, items.get(position), categoryId, subtitleFormatter, mediaClickDelegate, disposable);
        }

        @Override
        public int getItemCount()
        {
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Plain holder; all binding works directly on itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
