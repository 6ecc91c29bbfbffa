/*
 * Renders one TV episode row that a presenter drives through the TVEpisodeItemView interface. The
 * presenter pushes title, duration, summary, watch progress and playback state, and each is
 * applied to child views looked up once in onFinishInflate. One image button serves as either the
 * playlist toggle or the favorite toggle, depending on which show method ran last. Its click is
 * forwarded to the presenter's listener between Callback enter and exit hooks, and playlist or
 * favorite outcomes are reported as short toasts.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.TextUtils;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.widget.VideoAnimationView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.dynatrace.android.callback.Callback;

public class TVEpisodeItemView1 extends LinearLayout implements TVEpisodeItemPresenter.TVEpisodeItemView {
	private ImageView playIcon;
	private VideoAnimationView videoAnimation;
	private TextView episodeTitle;
	private TextView episodeDuration;
	private ProgressBar episodeProgress;
	private TextView episodeSummary;
	private ImageView addToFavoritePlaylist;
	private TextView episodeWatchStatus;

	public TVEpisodeItemView1(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		// Children are resolved only here, so any setter called before inflation finishes would
		// dereference a null field.
		super.onFinishInflate();
		playIcon = findViewById(R.id.playIcon);
		videoAnimation = findViewById(R.id.videoAnimation);
		episodeTitle = findViewById(R.id.episodeTitle);
		episodeDuration = findViewById(R.id.episodeDuration);
		episodeProgress = findViewById(R.id.episodeProgress);
		episodeSummary = findViewById(R.id.episodeSummary);
		addToFavoritePlaylist = findViewById(R.id.addToFavoritePlaylist);
		episodeWatchStatus = findViewById(R.id.episodeWatchStatus);
	}

	@Override
	public void setTitle(final String title) {
		episodeTitle.setText(title);
	}

	@Override
	public void setDuration(final String duration) {
		episodeDuration.setText(duration);
		// The visible text stays as given, while TalkBack reads the spoken form built by
		// TextUtils.minuteConversionTalkback.
		episodeDuration.setContentDescription(TextUtils.minuteConversionTalkback(duration, getContext()));
	}

	@Override
	public void setPlaybackState(final TVEpisodeItemPresenter.PlaybackState state) {
		// PLAYING and PAUSED look identical: the play icon is hidden and the playing styles are
		// applied, and only start versus pause on the animation differs. STOPPED brings the icon
		// back and pauses the animation as it hides it. A state with no case leaves the row
		// unchanged.
		switch (state) {
			case PLAYING:
				playIcon.setVisibility(GONE);
				videoAnimation.setVisibility(VISIBLE);
				videoAnimation.start();
				TextViewCompat.setTextAppearance(episodeTitle, R.style.pacm_entertainment_playing_title);
				TextViewCompat.setTextAppearance(episodeDuration, R.style.pacm_entertainment_playing_track);
				break;
			case PAUSED:
				playIcon.setVisibility(GONE);
				videoAnimation.setVisibility(VISIBLE);
				videoAnimation.pause();
				TextViewCompat.setTextAppearance(episodeTitle, R.style.pacm_entertainment_playing_title);
				TextViewCompat.setTextAppearance(episodeDuration, R.style.pacm_entertainment_playing_track);
				break;
			case STOPPED:
				playIcon.setVisibility(VISIBLE);
				videoAnimation.setVisibility(GONE);
				videoAnimation.pause();
				TextViewCompat.setTextAppearance(episodeTitle, R.style.pacm_entertainment_card_title);
				TextViewCompat.setTextAppearance(episodeDuration, R.style.pacm_entertainment_copy);
				break;
		}
	}

	@Override
	public void showPlaylistButton(final boolean inPlaylist, final TVEpisodeItemPresenter.ClickListener clickListener) {
		addToFavoritePlaylist.setVisibility(VISIBLE);
		addToFavoritePlaylist.setContentDescription(getContext().getString(inPlaylist ? R.string.pacm_remove_from_playlist : R.string.pacm_add_to_playlist));
		// In playlist, the remove icon is tinted through a theme wrapper built from
		// pacm_PlaylistRemove. Otherwise, the add icon is tinted with pacm_black_54.
		addToFavoritePlaylist.setImageDrawable(inPlaylist ? VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_remove, new ContextThemeWrapper(getContext(), R.style.pacm_PlaylistRemove).getTheme()) : VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_add, R.color.pacm_black_54));
		// Each call replaces the previous listener on the shared button. The finally block runs
		// the exit hook even if onClicked throws.
		addToFavoritePlaylist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				Callback.onClick_enter(v);
				try {
					clickListener.onClicked();
				} finally {
					Callback.onClick_exit();
				}
			}
		});
	}

	@Override
	public void hideFavoritePlaylistButton() {
		addToFavoritePlaylist.setVisibility(GONE);
		// Dropping the listener means a hidden button no longer holds the presenter's click
		// callback.
		addToFavoritePlaylist.setOnClickListener(null);
	}

	@Override
	public void setIndex(final int index) {

	}

	@Override
	public void showProgress(final int progress) {
		episodeProgress.setVisibility(VISIBLE);
		// Because the maximum is fixed at 100, progress is a percentage. Only exactly 100 counts
		// as watched, so 99 still shows the continue-watching text.
		episodeProgress.setMax(100);
		episodeProgress.setProgress(progress);
		setWatchedStatus(progress);
	}

	@SuppressLint("StringFormatInvalid")
	private void setWatchedStatus(final int progress) {
		if (progress == 100) {
			episodeWatchStatus.setText(getResources().getString(R.string.pacm_watched));
		} else {
			episodeWatchStatus.setText(getResources().getString(R.string.pacm_continue_watching));
		}
	}

	@Override
	public void hideProgress() {
		episodeProgress.setVisibility(GONE);
	}

	@Override
	public void setSummary(final String summary) {
		episodeSummary.setText(summary);
	}

	@SuppressLint("StringFormatInvalid")
	@Override
	public void showPlaylistUpdateMessage(final boolean addedToPlaylist, final String playlistName) {
		// The playlist name is substituted into whichever of the added or removed strings is
		// chosen.
		final String playlistMessage = getResources().getString(addedToPlaylist ? R.string.pacm_added_to_playlist : R.string.pacm_removed_from_playlist, playlistName);
		Toast.makeText(getContext(), playlistMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showFavoriteButton(final boolean isFavorite, final TVEpisodeItemPresenter.ClickListener clickListener) {
		addToFavoritePlaylist.setContentDescription(getContext().getString(isFavorite ? R.string.pacm_remove_favorite : R.string.pacm_add_favorite));
		// The same heart icon is used in both states; it is tinted pacm_primary when the item is a
		// favorite and pacm_black_54 otherwise.
		addToFavoritePlaylist.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_favorite_heart, isFavorite ? R.color.pacm_primary : R.color.pacm_black_54));
		addToFavoritePlaylist.setVisibility(VISIBLE);
		addToFavoritePlaylist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				Callback.onClick_enter(v);
				try {
					clickListener.onClicked();
				} finally {
					Callback.onClick_exit();
				}
			}
		});
	}

	@SuppressLint("StringFormatInvalid")
	@Override
	public void showFavoriteUpdateMessage(final Boolean isFavorite, final String name) {
		final String error = getResources().getString(R.string.pacm_favorites_error);
		// A null isFavorite means the update failed, so the generic error text is shown and the
		// name is not used.
		final String message = isFavorite != null ?
				getResources().getString(isFavorite ? R.string.pacm_added_to_favorites : R.string.pacm_removed_from_favorites, name) :
				error;
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
