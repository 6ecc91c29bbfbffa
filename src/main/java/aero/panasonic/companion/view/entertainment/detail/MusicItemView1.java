/*
 * A list row that shows one music track for MusicItemPresenter: its number, title and duration, a
 * play icon or an animated audio indicator, and a button that adds the track to the playlist or
 * removes it. Child views are looked up once in onFinishInflate, so every setter needs inflation
 * to have finished first. The presenter then sets the content through setText and setDuration. It
 * switches icons and text styles through setPlaybackState and handles the playlist button and its
 * toast through the remaining MusicItemView methods.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;
import aero.panasonic.companion.view.widget.AudioAnimationView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

public class MusicItemView1 extends LinearLayout implements MusicItemPresenter.MusicItemView {
    private AudioAnimationView audioAnimation;
    private ImageView playIcon;
    private ImageView addToPlaylist;
    private TextView songNumber;
    private TextView songTitle;
    private TextView songDuration;

    /**
     * Two-argument constructor for inflation from XML; the child view fields stay null until
     * onFinishInflate runs.
     */
    public MusicItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once the XML children exist, caches them in the fields and tints the play icon, so the
     * STOPPED look needs no further setup.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        playIcon = findViewById(R.id.playIcon);
        playIcon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playnow, R.color.pacm_black_54));
        audioAnimation = findViewById(R.id.audioAnimation);
        songNumber = findViewById(R.id.songNumber);
        songTitle = findViewById(R.id.songTitle);
        songDuration = findViewById(R.id.songDuration);
        addToPlaylist = findViewById(R.id.addToFavoritePlaylist);
    }

    @Override
    public void setText(int index, String title) {
        // The index is zero-based, so index 0 gives "1. " followed by U+200E, the Unicode
        // left-to-right mark, which gives the number and dot a left-to-right direction next to
        // right-to-left titles.
        final String trackNumber = index + 1 + ". \u200E";
        songNumber.setText(trackNumber);
        songTitle.setText(title);
    }

    @Override
    public void setDuration(String duration) {
        songDuration.setText(duration);
    }

    /**
     * PLAYING and PAUSED differ only in starting or stopping the animation; both hide the play
     * icon and apply the playing text styles, while STOPPED restores the icon and the normal
     * styles. Each branch resets all three text appearances, so a row shown again in another state
     * keeps no earlier styling.
     */
    @Override
    public void setPlaybackState(MusicItemPresenter.PlaybackState playbackState) {
        switch (playbackState) {
            case PLAYING:
                playIcon.setVisibility(GONE);
                audioAnimation.setVisibility(VISIBLE);
                audioAnimation.start();
                TextViewCompat.setTextAppearance(songNumber, R.style.pacm_entertainment_playing_track);
                TextViewCompat.setTextAppearance(songTitle, R.style.pacm_entertainment_playing_title);
                TextViewCompat.setTextAppearance(songDuration, R.style.pacm_entertainment_playing_track);
                break;
            case PAUSED:
                playIcon.setVisibility(GONE);
                audioAnimation.setVisibility(VISIBLE);
                audioAnimation.stop();
                TextViewCompat.setTextAppearance(songNumber, R.style.pacm_entertainment_playing_track);
                TextViewCompat.setTextAppearance(songTitle, R.style.pacm_entertainment_playing_title);
                TextViewCompat.setTextAppearance(songDuration, R.style.pacm_entertainment_playing_track);
                break;
            case STOPPED:
                playIcon.setVisibility(VISIBLE);
                audioAnimation.setVisibility(GONE);
                // The animation is stopped as well as hidden, so it does not keep running while
                // GONE.
                audioAnimation.stop();
                TextViewCompat.setTextAppearance(songNumber, R.style.pacm_entertainment_paragraph);
                TextViewCompat.setTextAppearance(songTitle, R.style.pacm_entertainment_card_title);
                TextViewCompat.setTextAppearance(songDuration, R.style.pacm_entertainment_copy);
                break;
        }
    }

    /**
     * The flag means the item is already in the playlist: true shows the remove icon, which is
     * themed through pacm_PlaylistRemove, with a remove description; false shows the add icon
     * tinted pacm_black_54. The button is made visible whatever the flag, and each call replaces
     * the click listener, so only the latest clickListener fires.
     */
    @Override
    public void showPlaylistButton(boolean show, MusicItemPresenter.AddPlaylistClickListener clickListener) {
        addToPlaylist.setVisibility(VISIBLE);
        addToPlaylist.setContentDescription(getContext().getString(show ? R.string.pacm_remove_from_playlist : R.string.pacm_add_to_playlist));
        Drawable icon;
        if (show) {
            icon = VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_remove, new ContextThemeWrapper(getContext(), R.style.pacm_PlaylistRemove).getTheme());
        } else {
            icon = VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_add, R.color.pacm_black_54);
        }
        addToPlaylist.setImageDrawable(icon);
        addToPlaylist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClicked();
            }
        });
    }

    /**
     * Hides the button and drops its listener. It also gives the duration end padding of
     * pacm_media_detail_padding1 so the text keeps a gap at the row's end.
     */
    @Override
    public void hidePlaylistButton() {
        addToPlaylist.setVisibility(GONE);
        addToPlaylist.setOnClickListener(null);
        songDuration.setPaddingRelative(0, 0, getResources().getDimensionPixelSize(R.dimen.pacm_media_detail_padding1), 0);
    }

    /**
     * The title is passed as the format argument of the chosen string resource, and the flag picks
     * the added or removed wording for the short toast.
     */
    @Override
    public void showPlaylistUpdateMessage(boolean added, String title) {
        String message;
        message = getResources().getString(added ? R.string.pacm_added_to_playlist : R.string.pacm_removed_from_playlist, title);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeItemFromPlayer(Media media, RemoveItemFromPlayer removeItemFromPlayer) {
    }
}
