/*
 * A playlist row view that a presenter drives through the PlaylistItemView interface. After
 * inflation it looks up its child views and tints the overflow and reorder-handle icons; the
 * presenter then pushes the image, title, subtitle and play state into it and registers click
 * listeners. setState switches the text styles and shows, starts, pauses or hides the audio or
 * video animation according to state and mode. Each overflow click builds a new popup menu whose
 * two entries call back into the overflow listener. Every setter uses fields filled in
 * onFinishInflate, so that method must run before any of them.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout;
import aero.panasonic.companion.view.widget.AudioAnimationView;
import aero.panasonic.companion.view.widget.IconPopupMenu;
import aero.panasonic.companion.view.widget.RemoteImageView;
import aero.panasonic.companion.view.widget.VideoAnimationView;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dynatrace.android.callback.Callback;

import java.util.List;

/**
 * This is a view used to display a playlist item.
 */

public class PlaylistItemView1 extends FrameLayout implements PlaylistItemPresenter.PlaylistItemView {

    /**
     * Menu item IDs for the overflow popup; onMenuItemClick tells the two entries apart only by
     * these values, so they must stay distinct.
     */
    private static final int POPUP_PLAY_NOW = 1;
    private static final int POPUP_REMOVE = 2;

    private AspectRatioFrameLayout imageFrame;
    private RemoteImageView image;
    private TextView title;
    private TextView subtitle;
    private View overflow;
    private AudioAnimationView audioAnimation;
    private VideoAnimationView videoAnimation;

    public PlaylistItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child views are looked up once here. Until this runs every field is null and any
        // setter call would throw a NullPointerException.
        imageFrame = (AspectRatioFrameLayout) findViewById(R.id.imageFrame);
        image = (RemoteImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        subtitle = (TextView) findViewById(R.id.subtitle);
        overflow = findViewById(R.id.overflow);
        audioAnimation = (AudioAnimationView) findViewById(R.id.audioAnimation);
        videoAnimation = (VideoAnimationView) findViewById(R.id.videoAnimation);

        ImageView imageViewOverflow = (ImageView)findViewById(R.id.imgOverflow);
        ImageView imageViewHandle = (ImageView) findViewById(R.id.handle);

        // The icons are built in code from vector resources with a tint color: the overflow icon
        // uses black_54 and the drag handle uses the lighter black_26.
        imageViewOverflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_overflow, R.color.pacm_black_54));
        imageViewHandle.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_reorder, R.color.pacm_black_26));
    }

    /**
     * Set the image from the {@link Media} object.
     *
     * @param media the media to be displayed
     */
    @Override
    public void setImage(Media media) {
        // The frame's aspect ratio type is derived from the same media that is then passed to the
        // image request, so the frame shape and the loaded image both follow the item.
        imageFrame.setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media));
        image.setImageRequest(media, true);
    }

    /**
     * Set the title.
     *
     * @param newTitle the title text to set
     */
    @Override
    public void setTitle(String newTitle) {
        // The content description is set to the same text as the title, so accessibility services
        // read exactly what is shown.
        title.setContentDescription(newTitle);
        title.setText(newTitle);
    }

    /**
     * Set the subtitle.
     *
     * @param subtitle the subtitle text to set
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle.setText(subtitle);
    }

    /**
     * Set the subtitle with rating info.
     *
     * @param subtitle the subtitle string
     * @param length   the value passed on to {@link MediaDetailActivity#getRating}
     * @param rating   the rating text
     * @param filters  a list of {@link FilterOption} passed on to the rating
     */
    @Override
    public void setSubtitle(String subtitle, int length, String rating, List<FilterOption> filters) {
        // The plain subtitle is wrapped in a SpannableStringBuilder so that modifyRating can
        // attach a span to its leading characters in place.
        SpannableStringBuilder spannable = new SpannableStringBuilder(subtitle);
        spannable = modifyRating(spannable, length, rating, filters);
        this.subtitle.setText(spannable);
    }

    /**
     * Covers the first rating.length() + 3 characters with the span from getRating, which assumes
     * the subtitle starts with the rating followed by two spaces and a bar. For rating "PG",
     * ratingText is "PG  |" (length 5), so characters 0 to 4 get the span. A null rating leaves
     * the text unchanged. If the subtitle is shorter than that range, setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableStringBuilder modifyRating(SpannableStringBuilder text, int length, String rating, List<FilterOption> filters) {
        if (rating != null) {
            String ratingText = rating + "  |";
            text.setSpan(MediaDetailActivity.getRating(length, rating, getContext(), filters), 0, ratingText.length(), 0);
        }

        return text;
    }

    /**
     * Set the state.
     *
     * @param state the {@link PlaylistItemPresenter.State} state
     * @param mode  the {@link PlaylistItemPresenter.Mode} playlist mode
     */
    @Override
    public void setState(PlaylistItemPresenter.State state, PlaylistItemPresenter.Mode mode) {
        // PLAYING and PAUSED both use the highlighted text style and keep the animation for the
        // mode visible. PLAYING starts it; PAUSED stops the audio animation but pauses the video
        // one. Any other state restores the inactive styles and hides the animation. Only the view
        // that matches the mode is touched, and a mode that is neither AUDIO nor VIDEO changes
        // only the text styles.
        if (state == PlaylistItemPresenter.State.PLAYING) {
            setCurrentTextStyle();
            if (mode == PlaylistItemPresenter.Mode.AUDIO) {
                audioAnimation.setVisibility(VISIBLE);
                audioAnimation.start();
            } else if (mode == PlaylistItemPresenter.Mode.VIDEO) {
                videoAnimation.setVisibility(VISIBLE);
                videoAnimation.start();
            }
        } else if (state == PlaylistItemPresenter.State.PAUSED) {
            setCurrentTextStyle();
            if (mode == PlaylistItemPresenter.Mode.AUDIO) {
                audioAnimation.setVisibility(VISIBLE);
                audioAnimation.stop();
            } else if (mode == PlaylistItemPresenter.Mode.VIDEO) {
                videoAnimation.setVisibility(VISIBLE);
                videoAnimation.pause();
            }
        } else {
            setInactiveTextStyle();
            if (mode == PlaylistItemPresenter.Mode.AUDIO) {
                audioAnimation.setVisibility(GONE);
            } else if (mode == PlaylistItemPresenter.Mode.VIDEO) {
                videoAnimation.setVisibility(GONE);
            }
        }
    }

    private void setCurrentTextStyle() {
        TextViewCompat.setTextAppearance(title, R.style.pacm_playlist_playing_title);
        TextViewCompat.setTextAppearance(subtitle, R.style.pacm_playlist_playing_copy);
    }

    /**
     * setTextAppearance applies only the attributes that a style defines. The inactive and playing
     * styles must therefore cover the same attributes, or a row switching between states keeps
     * leftovers from the other style.
     */
    private void setInactiveTextStyle() {
        TextViewCompat.setTextAppearance(title, R.style.pacm_search_title);
        TextViewCompat.setTextAppearance(subtitle, R.style.pacm_search_copy);
    }

    /**
     * Set the listener for the item click.
     *
     * @param itemClickListener the {@link PlaylistItemPresenter.ItemClickListener} listener to be called back on when the media item is clicked
     */
    @Override
    public void setItemClickListener(final PlaylistItemPresenter.ItemClickListener itemClickListener) {
        // The whole row is the click target. The try/finally makes sure Callback.onClick_exit runs
        // even if the listener throws.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    itemClickListener.onItemClicked();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /**
     * Set the listener for when the overflow is clicked.
     *
     * @param overflowClickListener the {@link PlaylistItemPresenter.OverflowClickListener} listener to be called back on when the overflow is clicked
     */
    @Override
    public void setOverflowClickListener(final PlaylistItemPresenter.OverflowClickListener overflowClickListener) {
        overflow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    // A new popup is created on every click. It is themed through a
                    // ContextThemeWrapper and anchored to the overflow view, so no menu state
                    // carries over between clicks.
                    PopupMenu popupMenu = new IconPopupMenu(new ContextThemeWrapper(v.getContext(), R.style.pacm_PopupMenuStyle), overflow);

                    popupMenu.getMenu().add(Menu.NONE, POPUP_PLAY_NOW, Menu.NONE, R.string.pacm_play_now)
                            .setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playnow, R.color.pacm_black_54));

                    // Unlike the play-now icon, which takes a color resource, the remove icon
                    // takes its tint from a theme built from the PlaylistRemove style.
                    popupMenu.getMenu().add(Menu.NONE, POPUP_REMOVE, Menu.NONE, R.string.pacm_remove_from_playlist)
                            .setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_remove, new ContextThemeWrapper(getContext(), R.style.pacm_PlaylistRemove).getTheme()));

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Item IDs other than the two constants fall through without a
                            // callback. Every branch returns false, reporting the click as not
                            // consumed.
                            if (item.getItemId() == POPUP_PLAY_NOW) {
                                overflowClickListener.onPlayNowClicked();
                            } else if (item.getItemId() == POPUP_REMOVE) {
                                overflowClickListener.onRemoveClicked();
                            }
                            return false;
                        }
                    });

                    // show() is called only after both entries and the listener are in place, so
                    // the menu is complete when it appears.
                    popupMenu.show();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

    }

}
