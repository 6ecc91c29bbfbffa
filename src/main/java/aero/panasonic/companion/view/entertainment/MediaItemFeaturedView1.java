/*
 * Renders one featured media tile: title, subtitle, summary, image, corner badge, favorite marker,
 * progress bar and an overflow menu. A presenter drives it through the
 * MediaViewPresenter.MediaView methods. onFinishInflate must run first, because it injects
 * languageControlManager and looks up every child view that the setters touch. Clicks on the tile
 * go to a MediaClickDelegate. The overflow menu either replaces the seatback queue with this media
 * and plays it, or hands off to the favorites callback. The favorite marker either mirrors the
 * flag it is given or is worked out from the favorites list for series-style media.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.util.RTLUtils;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout;
import aero.panasonic.companion.view.widget.IconPopupMenu;
import aero.panasonic.companion.view.widget.RemoteImageView;
import aero.panasonic.seatback.ErrorListener;
import aero.panasonic.seatback.QueueLauncher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dynatrace.android.callback.Callback;
import com.google.common.collect.Lists;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MediaItemFeaturedView1 extends FrameLayout implements MediaViewPresenter.MediaView {
    /**
     * Menu item ids for the overflow popup. The click handler uses them to tell "play now" from
     * the add/remove favorites entry, so they must stay distinct.
     */
    private static final int FAVORITE_POPUP_PLAY_NOW = 1;
    private static final int FAVORITE_POPUP_ADD_REMOVE = 2;

    private View frame;
    private TextView title;
    private TextView subtitle;
    private TextView summary;
    private AspectRatioFrameLayout imageFrame;
    private RemoteImageView image;
    private ImageView overflow;
    private ImageView favoriteBadge;
    private TextView badge;
    private ProgressBar progress;

    private FavoritesManager favoritesManager;
    private QueueLauncher queueLauncher;
    private AppConfiguration appConfiguration;

    /**
     * Public because MediaItemFeaturedView1_MembersInjector assigns it directly. It is null until
     * onFinishInflate has run the injection.
     */
    public LanguageControlManager languageControlManager;

    public MediaItemFeaturedView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets favoritesManager, queueLauncher and appConfiguration. setSummary,
     * setOverflowClickListener and setFavoriteBadge read those fields, so a view built with the
     * two-argument constructor leaves them null.
     */
    public MediaItemFeaturedView1(Context context, AttributeSet attrs, FavoritesManager favoritesManager, QueueLauncher queueLauncher,
                                  AppConfiguration appConfiguration) {
        super(context, attrs);
        init(favoritesManager, queueLauncher, appConfiguration);
    }

    private void init(FavoritesManager favoritesManager, QueueLauncher queueLauncher, AppConfiguration appConfiguration) {
        this.favoritesManager = favoritesManager;
        this.queueLauncher = queueLauncher;
        this.appConfiguration = appConfiguration;
    }

    /**
     * Child lookups happen here rather than in a constructor because the children exist only once
     * the layout has been inflated.
     */
    @Override public void onFinishInflate() {
        super.onFinishInflate();

        // Fills the injected members, currently languageControlManager, from the shared component
        // before any setter can need them.
        ContainerManager.getInstance().getComponent().inject(this);

        frame = findViewById(R.id.frame);
        title = (TextView) findViewById(R.id.title);
        subtitle = (TextView) findViewById(R.id.subtitle);
        summary = (TextView) findViewById(R.id.summary);
        imageFrame = (AspectRatioFrameLayout) findViewById(R.id.imageFrame);
        image = (RemoteImageView) findViewById(R.id.image);
        overflow = (ImageView) findViewById(R.id.overflow);
        favoriteBadge = (ImageView) findViewById(R.id.favoriteBadge);
        badge = (TextView) findViewById(R.id.badge);
        progress = (ProgressBar) findViewById(R.id.progress);

        // Tints the vector icons in code: the overflow icon with a fixed colour, the favorite
        // corner with attributes from the pacm_FavoriteCorner theme.
        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_overflow, R.color.pacm_black_54));

        favoriteBadge.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(),
                                                                             R.drawable.pacm_ic_favorite_corner,
                                                                             new ContextThemeWrapper(getContext(),
                                                                                                     R.style.pacm_FavoriteCorner).getTheme()));
    }

    /**
     * The title also becomes the content description of the whole clickable frame, so
     * accessibility services announce the tile by its title.
     */
    @Override public void setTitle(String title) {
        this.title.setText(title);
        frame.setContentDescription(title);
        this.title.setContentDescription(title);
    }

    @Override public void setSubtitle(CharSequence text, CharSequence contentDescription) {
        subtitle.setVisibility(VISIBLE);
        subtitle.setText(text);
        subtitle.setContentDescription(contentDescription);
    }

    /**
     * With the subtitle gone, the title may wrap up to the configured line count, filling the
     * freed space.
     */
    @Override public void hideSubtitle() {
        title.setSingleLine(false);
        title.setMaxLines(getResources().getInteger(R.integer.pacm_media_item_title_lines));
        subtitle.setVisibility(GONE);
    }

    /**
     * In module configuration the language comes from FeaturedActivity.intentLang, otherwise from
     * languageControlManager. Direction and gravity are changed only when that language is
     * right-to-left; this method never sets them for other languages.
     */
    @Override public void setSummary(String text) {
        String deviceLanguage = appConfiguration.isConfiguredAsModules() ? FeaturedActivity.intentLang
                : languageControlManager.getLanguageCode();
        if (RTLUtils.isRTL(deviceLanguage)) {
            summary.setTextDirection(TEXT_DIRECTION_ANY_RTL);
            summary.setGravity(Gravity.RIGHT);
        }

        summary.setText(text);
    }

    @Override public void setImage(AspectRatioFrameLayout.AspectRatioType type, Media media, boolean overrideAccountAgeLimitations) {
        imageFrame.setAspectRatioType(type);
        image.setImageRequest(media);
    }

    @Override public void setImage(AspectRatioFrameLayout.AspectRatioType type, GenericCategory genericCategory) {
        imageFrame.setAspectRatioType(type);
        image.setImageRequest(genericCategory);
    }

    @Override public void hideOverflow() {
        overflow.setVisibility(INVISIBLE);
    }

    /**
     * The tile click is wrapped in Callback enter/exit calls. The finally block makes sure exit
     * runs even if the delegate throws.
     */
    @Override public void setClickListener(final MediaClickDelegate clickDelegate, final Media media, final String categoryId) {
        frame.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    clickDelegate.onClick(v.getContext(), media, categoryId, v);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    @Override public void setClickListener(final MediaClickDelegate clickDelegate, final GenericCategory genericCategory) {
        frame.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    clickDelegate.onClick(v.getContext(), genericCategory, v);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /**
     * The menu is built fresh on every click. Its items therefore reflect the isFavorite value
     * captured when this listener was set, not any later change.
     */
    @Override public void setOverflowClickListener(final Media media, final String categoryId, final boolean isFavorite,
                                                   final Function0<Unit> favoritesClickListener) {
        overflow.setVisibility(VISIBLE);
        overflow.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    PopupMenu menu = new IconPopupMenu(new ContextThemeWrapper(getContext(), R.style.pacm_PopupMenuStyle), overflow);

                    // "Play now" is offered only when inline playback is supported and the media
                    // is not a TVSeason. For a season, only the favorites item appears.
                    if (appConfiguration.supportsInlinePlayback() && !(media instanceof TVSeason)) {
                        menu.getMenu().add(0, FAVORITE_POPUP_PLAY_NOW, 0, getContext().getString(R.string.pacm_play_now))
                                .setIcon(VectorDrawableUtils
                                                 .createVectorDrawable(getContext(), R.drawable.pacm_ic_playnow,
                                                                       R.color.pacm_black_26));
                    }
                    // One item id serves both add and remove. The label alone, chosen from
                    // isFavorite, tells the user which action the callback will perform.
                    MenuItem favoriteMenuItem =
                            isFavorite ? menu.getMenu().add(0, FAVORITE_POPUP_ADD_REMOVE, 0, getContext().getString(R.string.pacm_remove_from_favorites))
                                       : menu.getMenu().add(0, FAVORITE_POPUP_ADD_REMOVE, 0, getContext().getString(R.string.pacm_add_to_favorites));
                    favoriteMenuItem.setIcon(VectorDrawableUtils
                                                     .createVectorDrawable(getContext(), R.drawable.pacm_ic_favorite_heart,
                                                                           R.color.pacm_black_26));
                    menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override public boolean onMenuItemClick(MenuItem item) {
                            // Replaces the queue with a one-element list holding this media's URI,
                            // then plays index 0 with the category id. Because the list has a
                            // single entry, index 0 is always this media. A launch failure
                            // reported to the ErrorListener shows a short toast. Any other item id
                            // falls through to the favorites callback.
                            if (item.getItemId() == FAVORITE_POPUP_PLAY_NOW) {
                                queueLauncher.replaceQueue(Lists.newArrayList(media.getMediaUri()), new ErrorListener() {
                                    @Override
                                    public void onError() {
                                        Toast.makeText(getContext(), R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                queueLauncher.play(0, categoryId);
                            } else {
                                favoritesClickListener.invoke();
                            }
                            return false;
                        }
                    });
                    menu.show();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /**
     * When shouldSaveChildEpisodes applies, the favorite argument is ignored. The marker instead
     * shows if any favorited TVEpisode has this media's URI as its parent URI or as its own URI.
     * For example, for media with URI S and a favorited episode whose parent URI is S, the loop
     * stops at that episode and the badge is shown. The marker uses INVISIBLE rather than GONE, so
     * the tile layout does not shift.
     */
    @Override public void setFavoriteBadge(boolean favorite, Media media) {
        if (FavoritesManager.shouldSaveChildEpisodes(media, appConfiguration)) {
            boolean childOfFavoritedEpisode = false;
            for (Media favoriteMedia : favoritesManager.getFavorites()) {
                if (favoriteMedia instanceof TVEpisode) {
                    TVEpisode episodeFavorite = (TVEpisode) favoriteMedia;
                    if (episodeFavorite.getParentMediaUri() != null && episodeFavorite.getParentMediaUri().equals(media.getMediaUri())) {
                        childOfFavoritedEpisode = true;
                        break;
                    } else if (episodeFavorite.getMediaUri().equals(media.getMediaUri())) {
                        childOfFavoritedEpisode = true;
                        break;
                    }
                }
            }
            favoriteBadge.setVisibility(childOfFavoritedEpisode ? VISIBLE : INVISIBLE);
        } else {
            favoriteBadge.setVisibility(favorite ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * An empty or null badge text hides the badge, which uses GONE and so gives up its space.
     */
    @Override public void setBadge(Media media) {
        if (TextUtils.isEmpty(media.getBadge())) {
            badge.setVisibility(GONE);
        } else {
            badge.setVisibility(VISIBLE);
            badge.setText(media.getBadge());
        }
    }

    @Override public void showWatchedBadge() {
        badge.setVisibility(VISIBLE);
        badge.setText(R.string.pacm_watched);
    }

    /**
     * The maximum is fixed at 100, so the value is a percentage: 40 fills 40% of the bar. The text
     * badge is hidden, so the two never show together.
     */
    @Override public void setProgress(int progress) {
        badge.setVisibility(GONE);
        this.progress.setVisibility(VISIBLE);
        this.progress.setMax(100);
        this.progress.setProgress(progress);
    }

    @Override public void hideProgress() {
        this.progress.setVisibility(GONE);
    }

    @Override public void showAddedToFavoritesToast(String title) {
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_added_to_favorites, title), Toast.LENGTH_SHORT).show();
    }

    @Override public void showRemovedFromFavoritesToast(String title) {
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_removed_from_favorites, title), Toast.LENGTH_SHORT).show();
    }

    @Override public void showFavoriteErrorToast() {
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_favorites_error), Toast.LENGTH_SHORT).show();
    }
}
