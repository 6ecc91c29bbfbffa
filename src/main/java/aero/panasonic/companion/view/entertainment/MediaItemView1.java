/*
 * A FrameLayout tile that shows one media item or category and serves as the view side of
 * MediaViewPresenter.MediaView, so a presenter pushes text, images, badges and listeners into it
 * through the interface methods. Collaborators come from the long constructor through init, and
 * child views are looked up in onFinishInflate; both must happen before any setter runs. The media
 * setImage writes a validity flag onto the media, and the frame click listener reads that flag
 * later to choose between opening the item and showing an error toast. The overflow button builds
 * a new popup menu on each click, with play, favorites and playlist entries chosen by
 * configuration.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.BaseMedia;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.util.MediaTypeUtils;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout;
import aero.panasonic.companion.view.widget.IconPopupMenu;
import aero.panasonic.companion.view.widget.RemoteImageView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MediaItemView1 extends FrameLayout implements MediaViewPresenter.MediaView {

    /**
     * Item ids for the overflow popup; onMenuItemClick branches on them, so each one must stay
     * distinct.
     */
    private static final int FAVORITE_POPUP_PLAY_NOW = 1;
    private static final int FAVORITE_POPUP_ADD_REMOVE = 2;
    private static final int FAVORITE_POPUP_PLAYLIST = 3;

    private View frame;
    private TextView title;
    private TextView subtitle;
    private RemoteImageView image;
    private AspectRatioFrameLayout imageFrame;
    ImageView overflow;
    private TextView badge;
    private ImageView favoriteBadge;
    private ProgressBar progress;
    AppConfiguration appConfiguration;
    FavoritesConfiguration favoritesConfiguration;
    MediaLauncher mediaLauncher;

    /**
     * Layer paints for invalid items: this one only removes colour, while noSaturationHalfAlpha
     * also fades. init gives both the same colour filter.
     */
    private final Paint noSaturation = new Paint();
    private final Paint noSaturationHalfAlpha = new Paint();
    private FavoritesManager favoritesManager;
    VideoPlaylistManager videoPlaylistManager;
    private CategoryImageResProvider categoryImageResProvider;

    /**
     * init is not called here, so appConfiguration, favoritesManager, the playlist manager and
     * mediaLauncher stay unset. The setters that read them need the other constructor.
     */
    public MediaItemView1(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MediaItemView1(Context context, AttributeSet attributeSet, FavoritesManager favoritesManager,
                          FavoritesConfiguration favoritesConfiguration, AppConfiguration appConfiguration,
                          MediaLauncherFactory mediaLauncherFactory,
                          VideoPlaylistManager videoPlaylistManager, CategoryImageResProvider categoryImageResProvider) {
        super(context, attributeSet);
        init(favoritesManager, appConfiguration, favoritesConfiguration, mediaLauncherFactory, videoPlaylistManager,
                categoryImageResProvider);
    }

    private void init(FavoritesManager favoritesManager, AppConfiguration appConfiguration,
                      FavoritesConfiguration favoritesConfiguration, MediaLauncherFactory mediaLauncherFactory,
                      VideoPlaylistManager videoPlaylistManager, CategoryImageResProvider categoryImageResProvider) {
        this.favoritesManager = favoritesManager;
        this.favoritesConfiguration = favoritesConfiguration;
        this.appConfiguration = appConfiguration;
        this.videoPlaylistManager = videoPlaylistManager;
        this.categoryImageResProvider = categoryImageResProvider;
        // The launcher gets this view's context, and the overflow menu later casts getContext() to
        // Activity and AppCompatActivity, so the view must be inflated with such a context.
        mediaLauncher = mediaLauncherFactory.create(getContext());

        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every pixel into its grey value.
        cm.setSaturation(0);
        noSaturation.setColorFilter(new ColorMatrixColorFilter(cm));

        noSaturationHalfAlpha.setColorFilter(new ColorMatrixColorFilter(cm));
        // 137 out of 255 is about 54% opacity.
        noSaturationHalfAlpha.setAlpha(137); // Half alpha for disabled elements
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The layout must hold views with these ids and types; a wrong type fails the cast here.
        frame = findViewById(R.id.frame);
        title = (TextView) findViewById(R.id.title);
        subtitle = (TextView) findViewById(R.id.subtitle);
        imageFrame = (AspectRatioFrameLayout) findViewById(R.id.imageFrame);
        image = (RemoteImageView) findViewById(R.id.image);
        overflow = (ImageView) findViewById(R.id.overflow);
        favoriteBadge = (ImageView) findViewById(R.id.favoriteBadge);
        badge = (TextView) findViewById(R.id.badge);
        progress = (ProgressBar) findViewById(R.id.progress);

        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_overflow, R.color.pacm_black_54));
        // The corner icon is tinted through the pacm_FavoriteCorner theme, not a single colour
        // resource.
        favoriteBadge.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_favorite_corner, new ContextThemeWrapper(getContext(), R.style.pacm_FavoriteCorner).getTheme()));
    }

    @Override
    public void setTitle(String titleStr) {
        title.setText(titleStr);
        title.setContentDescription(titleStr);
        // The whole tile gets the title as its content description, so accessibility services
        // announce the tile by its title.
        frame.setContentDescription(titleStr);
    }

    @Override
    public void setSubtitle(CharSequence subtitleStr, CharSequence contentDescriptionStr) {
        // With a subtitle shown, the title is held to one line. hideSubtitle undoes this and
        // restores the line count from resources.
        title.setSingleLine(true);
        subtitle.setVisibility(View.VISIBLE);
        subtitle.setText(subtitleStr);
        subtitle.setContentDescription(contentDescriptionStr);
    }

    @Override
    public void hideSubtitle() {
        title.setSingleLine(false);
        title.setMaxLines(getResources().getInteger(R.integer.pacm_media_item_title_lines));
        subtitle.setVisibility(GONE);
    }

    @Override
    public void setImage(AspectRatioFrameLayout.AspectRatioType aspectRatioType, GenericCategory category) {
        // Local mode takes a drawable resource from the provider and fits it centred. If the
        // provider throws IllegalArgumentException, the exception is swallowed and the image keeps
        // whatever it showed before.
        if (appConfiguration.useLocalCategoryImages()) {
            try {
                image.setImageResource(categoryImageResProvider.getCategoryImageRes(category));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } catch (IllegalArgumentException ignore) {
            }
        } else {
            image.setImageRequest(category);
        }
    }

    @Override
    public void setImage(AspectRatioFrameLayout.AspectRatioType aspectRatioType, Media media, boolean imageValid) {
        imageFrame.setAspectRatioType(aspectRatioType);

        image.setImageRequest(media);
        // The image flag is also written onto the media, which must be a BaseMedia; click handling
        // later reads it back through isValid(). Invalid items get a transparent background; valid
        // ones get the placeholder colour behind the image.
        if (!imageValid) {
            image.setBackgroundColor(Color.TRANSPARENT);
            ((BaseMedia) media).setValid(false);
        } else {
            image.setBackgroundColor(getResources().getColor(R.color.pacm_placeholder_color));
            ((BaseMedia) media).setValid(true);
        }

        // Grey out the element if image is not valid
        for (View view: new View[]{ title, image }) {
            // A hardware layer draws the view offscreen and composites it through the layer
            // paint's filter and alpha. Title and image are greyed and faded. Resetting to
            // LAYER_TYPE_NONE matters when the same tile is bound again with a valid image.
            if (imageValid) {
                view.setLayerType(LAYER_TYPE_NONE, null);
            } else {
                view.setLayerType(LAYER_TYPE_HARDWARE, noSaturationHalfAlpha);
            }
        }

        // Badges are greyed but keep full opacity, because they use the paint without reduced
        // alpha.
        for (View view: new View[]{ favoriteBadge, badge }) {
            if (imageValid) {
                view.setLayerType(LAYER_TYPE_NONE, null);
            } else {
                view.setLayerType(LAYER_TYPE_HARDWARE, noSaturation);
            }
        }
    }

    @Override
    public void hideOverflow() {
        // INVISIBLE keeps the button's space, so the layout does not shift.
        // setOverflowClickListener makes it visible again.
        overflow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setClickListener(final MediaClickDelegate clickDelegate, final Media media, final String categoryId) {
        frame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validity is checked at click time, so the last setImage call for this media
                // decides the outcome.
                if (media.isValid()) {
                    clickDelegate.onClick(view.getContext(), media, categoryId, view);
                } else {
                    Toast.makeText(getContext(), R.string.pacm_error_loading_detail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void setClickListener(final MediaClickDelegate clickDelegate, GenericCategory category) {
        frame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickDelegate.onClick(view.getContext(), category, view);
            }
        });
    }

    @Override
    public void setOverflowClickListener(final Media media, final String categoryId, final boolean isFavorite, final Function0<Unit> favoritesClickListener) {
        // Binding a listener undoes any earlier hideOverflow on this tile.
        overflow.setVisibility(View.VISIBLE);
        overflow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is rebuilt on every click. Playlist state is read fresh each time, but
                // isFavorite is the value captured when the listener was bound.
                PopupMenu popupMenu = new IconPopupMenu(
                        new ContextThemeWrapper(getContext(), R.style.pacm_PopupMenuStyle), overflow);
                MenuItem item;
                // Play now appears only when inline playback is supported, the item is not a
                // TVSeason, and its image was valid.
                if (appConfiguration.supportsInlinePlayback() && !(media instanceof TVSeason)
                        && media.isValid()) {
                    item = popupMenu.getMenu().add(0, FAVORITE_POPUP_PLAY_NOW, 0,
                            getContext().getString(R.string.pacm_play_now));
                    item.setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playnow, R.color.pacm_black_26));
                }

                // Read once when the menu opens; the same value picks the playlist label and the
                // action, so the two always agree.
                final boolean isInPlaylist = videoPlaylistManager.contains(media);
                boolean showFavoriteOption = false;
                // The favorites entry is offered only when the media is not stored through its
                // child episodes and at least one configured favorites category matches its class.
                // The loop stops at the first match, and an empty category list means no entry.
                if (!FavoritesManager.shouldSaveChildEpisodes(media, appConfiguration)) {
                    for (FavoritesConfiguration.FavoritesCategory favoritesCategory : favoritesConfiguration.getFavoriteCategories()) {
                        if (favoritesCategory.matchesMediaClass(media)) {
                            showFavoriteOption = true;
                            break;
                        }
                    }
                }

                if (showFavoriteOption) {
                    if (isFavorite) {
                        item = popupMenu.getMenu().add(0, FAVORITE_POPUP_ADD_REMOVE, 0,
                                getContext().getString(R.string.pacm_remove_from_favorites));
                    } else {
                        item = popupMenu.getMenu().add(0, FAVORITE_POPUP_ADD_REMOVE, 0,
                                getContext().getString(R.string.pacm_add_to_favorites));
                    }
                    // Both the add label and the remove label use the configured favorites icon,
                    // tinted the same way.
                    item.setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), appConfiguration.getFavoritesIconResId(), R.color.pacm_black_26));
                }

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == FAVORITE_POPUP_PLAY_NOW) {
                            // This cast fails unless the view's context is an Activity. The device
                            // chooser and success callbacks do nothing here; only launch errors
                            // and the two required-connection dialogs give feedback.
                            mediaLauncher.launchMedia(media, categoryId,
                                    (Activity) getContext(), new MediaLauncher.LaunchMediaCallback() {
                                        @Override
                                        public void showSeatbackPairingRequiredDialog() {
                                            // The launcher is told whether the item counts as
                                            // audio, according to isAudio.
                                            mediaLauncher.showSeatbackPairingRequiredDialog(getContext(),
                                                    isAudio(media));
                                        }

                                        @Override
                                        public void showConnectionToPlaneRequiredDialog() {
                                            mediaLauncher.showConnectionToPlaneRequiredDialog((AppCompatActivity) getContext());
                                        }

                                        @Override
                                        public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback callback) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void launchError() {
                                            Toast.makeText(getContext(), R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        } else if (item.getItemId() == FAVORITE_POPUP_ADD_REMOVE) {
                            // Toggling favorites is handed to the caller's callback; this view
                            // does not call favoritesManager itself.
                            favoritesClickListener.invoke();
                        } else if (item.getItemId() == FAVORITE_POPUP_PLAYLIST) {
                            // Removal toasts right away. Adding toasts only when the playlist
                            // manager calls onAdded, so a failed add shows nothing.
                            if (isInPlaylist) {
                                videoPlaylistManager.removeFromPlaylist(media);
                                String message = getResources().getString(R.string.pacm_removed_from_playlist, media.getTitle());
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            } else {
                                videoPlaylistManager.addToPlaylist(media, new VideoPlaylistManager.PlaylistAddCallback() {
                                    @Override
                                    public void onAdded() {
                                        String message = getResources().getString(R.string.pacm_added_to_playlist, media.getTitle());
                                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                        return false;
                    }

                });
                // The playlist entry is added after the listener is set but before show, so it
                // still appears. Since every entry has order 0 and they are added in sequence, the
                // menu reads play now, favorites, then playlist. Only single videos qualify, and
                // only when playlists are supported.
                if (appConfiguration.supportsVideoPlaylist() && MediaTypeUtils.isSingleVideo(media)) {
                    int labelRes = isInPlaylist ? R.string.pacm_remove_from_playlist : R.string.pacm_add_to_playlist;
                    item = popupMenu.getMenu().add(0, FAVORITE_POPUP_PLAYLIST, 0, labelRes);
                    item.setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_queue, R.color.pacm_black_26));
                }
                popupMenu.show();
            }
        });
    }

    final boolean isAudio(Media media) {
        // A RadioCategory counts as audio, along with albums and songs.
        return media instanceof MusicAlbum || media instanceof MusicSong || media instanceof RadioCategory;
    }

    @Override
    public void setSummary(String summary) {

    }

    @Override
    public void setBadge(Media media) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the text badge.
        if (TextUtils.isEmpty(media.getBadge())) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(media.getBadge());
        }
    }

    @Override
    public void showWatchedBadge() {
        // Shares the badge TextView with setBadge; whichever call runs last sets the text.
        badge.setVisibility(View.VISIBLE);
        badge.setText(R.string.pacm_watched);
    }

    @Override
    public void setProgress(int progressPercentage) {
        // The progress bar and the text badge use the same spot, so the badge is hidden. Because
        // the maximum is 100, a value of 40 fills 40% of the bar.
        badge.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        progress.setMax(100);
        progress.setProgress(progressPercentage);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setFavoriteBadge(boolean showBadge, Media media) {
        // When the media saves child episodes, showBadge is ignored and the favorites list is
        // scanned instead. For example, a series whose URI equals a favourited episode's parent
        // URI gets the badge even though the series itself was never favourited.
        boolean containsEposiode = false;
        if (FavoritesManager.shouldSaveChildEpisodes(media, appConfiguration)) {
            for (Media m : favoritesManager.getFavorites()) {
                if (m instanceof TVEpisode) {
                    TVEpisode episode = (TVEpisode) m;
                    // && binds tighter than ||, so the test reads as (parent present and equal) or
                    // episode URI equal to the media URI. An episode with no parent can still
                    // match through its own URI.
                    if (episode.getParentMediaUri() != null && episode.getParentMediaUri().equals(media.getMediaUri()) ||
                        episode.getMediaUri().equals(media.getMediaUri())) {
                        containsEposiode = true;
                        break;
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the corner's space reserved whether the badge shows
            // or not.
            favoriteBadge.setVisibility(containsEposiode ? VISIBLE : INVISIBLE);
        } else {
            favoriteBadge.setVisibility(showBadge ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void showAddedToFavoritesToast(String mediaTitle) {
        // The media title is formatted into the localized message; the two toasts below follow the
        // same pattern.
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_added_to_favorites, mediaTitle), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRemovedFromFavoritesToast(String mediaTitle) {
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_removed_from_favorites, mediaTitle), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavoriteErrorToast() {
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_favorites_error), Toast.LENGTH_SHORT).show();
    }
}
