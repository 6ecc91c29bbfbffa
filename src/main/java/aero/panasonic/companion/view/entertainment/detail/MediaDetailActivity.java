/*
 * Fills the detail screen for one media item (movie, TV season or episode, music album, radio
 * category, game or bundle) as the view side of MediaDetailPresenter. onCreateInternal reads the
 * media, category id and type from the Intent, builds the chrome, toolbar and player provider,
 * then attaches the presenter, which calls the setup and show methods back. Audio setups wait for
 * an asynchronous media player before building rows. Rows keep their model in the view tag so
 * refresh methods can re-present them. Every play action goes through MediaLauncher, whose
 * callback can open a device chooser, a dialog or an error toast.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.flight.CurrentFlightInfo;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MediaBundle;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.util.RTLUtils;
import aero.panasonic.companion.util.StyleUtils;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaLauncher;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistPresenter;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity;
import aero.panasonic.companion.view.player.AodMediaPlayerProvider;
import aero.panasonic.companion.view.player.MediaPlayerProvider;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout;
import aero.panasonic.companion.view.widget.CustomFab;
import aero.panasonic.companion.view.widget.ExpandedTextViewLayout;
import aero.panasonic.companion.view.widget.ObservableScrollView;
import aero.panasonic.companion.view.widget.PlayingDrawable;
import aero.panasonic.companion.view.widget.RemoteImageView;
import aero.panasonic.companion.view.widget.VideoAnimationView;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.payperview.PayPerViewV1;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaDetailActivity extends BaseActivity implements MediaDetailPresenter.MediaDetailView {
	private static final Logger LOG = LoggerFactory.getLogger(MediaDetailActivity.class);

	/**
	 * Intent extra keys. newIntent writes all four, and onCreateInternal reads every one of them
	 * except EXTRA_OPEN_MINI_PLAYER.
	 */
	public static final String EXTRA_MEDIA = "extra:media";
	public static final String EXTRA_TYPE = "extra:type";
	private static final String EXTRA_CATEGORY_ID = "extra:categoryId";
	private static final String EXTRA_OPEN_MINI_PLAYER = "extra:open_mini_player";
	/**
	 * Passed as the category id whenever music, radio or games are launched, so the player gets no
	 * category for them.
	 */
	private static final String NULL_CATEGORY_ID_FOR_PLAYER = null;

	@Inject
	public ConnectivityDelegateFactory connectivityDelegateFactory;
	@Inject
	public NavToolbarDelegateFactory navToolbarDelegateFactory;
	@Inject
	public AnnouncementDelegateFactory announcementDelegateFactory;
	@Inject
	public ChromeDelegateFactory chromeDelegateFactory;
	@Inject
	public MusicItemPresenter musicItemPresenter;
	@Inject
	public TVEpisodeItemPresenter tvEpisodeItemPresenter;
	@Inject
	public MiniPlayerDelegateFactory miniPlayerDelegateFactory;
	@Inject
	public IncludedTitlesPresenter includedTitlesPresenter;
	@Inject
	public AppConfiguration configuration;
	@Inject
	public InFlight inFlight;
	@Inject
	public List<FilterOption> filterOptions;
	@Inject
	public MediaPlayerProviderFactory mediaPlayerProviderFactory;
	@Inject
	public MediaDetailPresenterFactory mediaDetailPresenterFactory;
	@Inject
	public MediaLauncherFactory mediaLauncherFactory;

	private ToolbarDelegate toolbarDelegate;
	private MediaDetailPresenter presenter;
	private MediaLauncher mediaLauncher;
	/**
	 * Set on every pause so the next resume asks the presenter to reload, which picks up state
	 * that changed while another screen was on top.
	 */
	private boolean needsRefresh = false;
	private Menu toolbarMenu;
	/**
	 * Rows built by the last music or radio setup, kept so refreshSongItems can re-present them
	 * with a fresh player. Each setup clears the list before refilling it.
	 */
	private final List<MusicItemView1> musicItemViews = new ArrayList<>();
	/**
	 * Episode rows of the current season or episode, kept so refreshTVEpisodes can re-present
	 * them. Each rebuild and each season change clears the list first.
	 */
	private final List<TVEpisodeItemView1> tvItemViews = new ArrayList<>();
	private ProgressBar progressBar;
	/**
	 * Handed to the episode item presenter and the bundles layout so their subscriptions are
	 * collected here. It is cleared in onDestroyInternal.
	 */
	private final CompositeDisposable disposable = new CompositeDisposable();
	private CustomFab mediaPlayButton;
	private VideoAnimationView videoAnimation;
	/**
	 * The first season passed to setupTVDetail. It is the fallback poster and summary when a
	 * season picked in the spinner has no images or no summary of its own.
	 */
	private Media seriesMedia;
	private AodMediaPlayerProvider mediaPlayerProvider;

	/**
	 * Bundle key under which the chosen season's spinner position survives recreation.
	 */
	private final String SELECTED_ITEM_POSITION = "SELECTED_ITEM_POSITION";
	/**
	 * Index of the season chosen in the spinner. It is restored from saved state before the
	 * presenter runs so showSpinner can reselect it, and it is updated on every selection.
	 */
	private int selectedSeasonPosition;

	@Override
	public void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		// Injection must run before any of the injected factories below are used, otherwise they
		// are still null.
		ContainerManager.getInstance().getComponent().inject(this);

		AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);

		ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
		chromeDelegate.setContentLayoutId(R.layout.pacm_entertainment_media_detail);
		chromeDelegate.setEnableBackNavigationArrow(true);
		toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate);
		chromeDelegate.setToolbarDelegate(toolbarDelegate);

		setDelegates(chromeDelegate, announcementDelegate, connectivityDelegateFactory.create(this));

		mediaLauncher = mediaLauncherFactory.create(this);

		final LayoutInflater inflater = LayoutInflater.from(this);

		// Both the media and EXTRA_TYPE are required. A missing media fails at getTitle, and
		// Type.valueOf throws on a null or unknown name. newIntent always writes a Type name,
		// falling back to NORMAL.
		final Media media = (Media)getIntent().getSerializableExtra(EXTRA_MEDIA);
		final String categoryId = getIntent().getStringExtra(EXTRA_CATEGORY_ID);
		final MediaDetailPresenter.Type type = MediaDetailPresenter.Type.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
		setTitle(media.getTitle());
		toolbarDelegate.getToolbar().setContentDescription(media.getContentType());
		// The title starts fully transparent. The scroll listener set up in setupBase fades it in
		// as the user scrolls down.
		toolbarDelegate.getToolbar().setTitleTextColor(Color.TRANSPARENT);

		progressBar = findViewById(R.id.loading);

		mediaPlayButton = findViewById(R.id.mediaPlayButton);
		mediaPlayButton.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_av_play, R.color.pacm_white));

		ViewGroup rootLayout = findViewById(R.id.root);
		// The shared base detail layout is inflated into the root before the player provider is
		// built, because the provider is handed that same root view.
		inflater.inflate(R.layout.pacm_entertainment_media_detail_base, rootLayout);

		mediaPlayerProvider = mediaPlayerProviderFactory.create(this, rootLayout);

		// The season position is restored before present(), because present may lead to
		// showSpinner, which applies selectedSeasonPosition as the initial selection.
		if (savedInstanceState != null) {
			selectedSeasonPosition = savedInstanceState.getInt(SELECTED_ITEM_POSITION, 0);
		}
		presenter = mediaDetailPresenterFactory.create(media, categoryId, type);
		presenter.attach(this);
		presenter.present();
	}

	/**
	 * Teardown: drops cached drawables and row views, detaches both presenters so they stop
	 * calling this view, and disposes the subscriptions collected in disposable.
	 */
	@Override
	public void onDestroyInternal() {
		super.onDestroyInternal();
		drawableCache.clear();
		musicItemViews.clear();
		tvItemViews.clear();
		presenter.detach();
		includedTitlesPresenter.detach();
		disposable.clear();
	}

	@Override
	public void onPauseInternal() {
		super.onPauseInternal();
		needsRefresh = true;
	}

	/**
	 * Refresh runs only after a pause, not on the first resume that follows onCreate, since
	 * present() has already loaded the data then.
	 */
	@Override
	public void onResumeInternal() {
		super.onResumeInternal();
		if (needsRefresh) {
			presenter.refresh();
			needsRefresh = false;
		}
	}

	@Override
	public void showError() {
		Toast.makeText(this, R.string.pacm_error_loading_detail, Toast.LENGTH_LONG)
				.show();
		finish();
	}

	@Override
	public void showAddedToFavoritesMessage(String media) {
		Toast.makeText(this, getString(R.string.pacm_added_to_favorites, media), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showRemovedFromFavoritesMessage(String media) {
		Toast.makeText(this, getString(R.string.pacm_removed_from_favorites, media), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showFavoriteError() {
		Toast.makeText(this, getString(R.string.pacm_favorites_error), Toast.LENGTH_SHORT).show();
	}

	private void showLaunchError() {
		Toast.makeText(this, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show();
	}

	private PlayingDrawable addToCache(PlayingDrawable drawable) {
		drawableCache.add(drawable);
		return drawable;
	}

	private final List<PlayingDrawable> drawableCache = new ArrayList<>();

	@Override
	public void hidePlayButton() {
		View padding = findViewById(R.id.fabPadding);
		mediaPlayButton.hide();
		if (null != padding) {
			padding.setVisibility(View.GONE);
		}
	}

	@Override
	public void showPlayButton() {
		mediaPlayButton.show();
		final View padding = findViewById(R.id.fabPadding);
		padding.setVisibility(View.VISIBLE);
	}

	@Override
	public void setupMusicDetail(final MusicAlbum album, final List<MusicSong> songs, final boolean isPaired, final boolean purchaseRequired) {
		mediaPlayerProvider.provideMediaPlayer(new MediaPlayerProvider.OnMediaPlayerInitializedCallback() {
			@Override
			public void onMediaPlayerInitialized(final MediaPlayerV1 mediaPlayer) {
				if (album != null) {
					setupMusicDetailWithPlayer(album, songs, mediaPlayer, isPaired, purchaseRequired);
				} else {
					LOG.error("MediaDetailPresenter: Object 'album' is null");
					showError();
				}
			}

			@Override
			public void onError(final Exception e) {
				showError();
			}
		});
	}


	/**
	 * Builds the album screen: header text, one row per song, and play listeners that launch
	 * through MediaLauncher with the resolved player.
	 */
	private void setupMusicDetailWithPlayer(final MusicAlbum album, final List<MusicSong> songs, final MediaPlayerV1 mediaPlayer, final boolean isPaired, final boolean purchaseRequired) {

		setupBase(album);
		// Clears cached drawables before this album's rows are built.
		drawableCache.clear();

		TextView subtitle = findViewById(R.id.subtitle);
		subtitle.setVisibility(View.VISIBLE);
		subtitle.setText(album.getArtist());

		TextView copy = findViewById(R.id.copy);
		copy.setVisibility(View.VISIBLE);
		String modifiedPlayHours;
		// The count wording depends on the content subtype. For example, 3 songs in a plain album
		// give "3 " plus the plural song string. Exactly one item, and also zero, picks the
		// singular string, because only counts above one take the plural. Audiobooks use a
		// quantity string with the count as its format argument.
		if(album.getContentSubtype() != null && album.getContentSubtype().equals("quran")) {
			modifiedPlayHours = getString(songs.size() > 1 ? R.string.pacm_chapters : R.string.pacm_chapter);
			copy.setText(appendIfValid(songs.size() + " " + modifiedPlayHours, album.getGenre(), album.getYear()));
		} else if (album.getContentSubtype() != null && album.getContentSubtype().equals("audiobooks")){
			modifiedPlayHours = getResources().getQuantityString(R.plurals.pacm_audiobooks_songs, songs.size(), songs.size());
			copy.setText(appendIfValid(modifiedPlayHours , album.getGenre(), album.getYear()));
		} else {
			modifiedPlayHours = getString(songs.size() > 1 ? R.string.pacm_songs : R.string.pacm_song);
			copy.setText(appendIfValid(songs.size() + " " + modifiedPlayHours, album.getGenre(), album.getYear()));
		}

		final ViewGroup subcell = findViewById(R.id.subcellContent);
		subcell.setVisibility(View.VISIBLE);
		// Rows from an earlier setup are removed so a refresh does not duplicate songs.
		subcell.removeAllViews();

		musicItemViews.clear();

		for (int i = 0; i < songs.size(); i++) {
			final MusicSong song = songs.get(i);
			// The loop index is copied into a final local so each click listener launches its own
			// song position.
			final int index = i;
			MusicItemView1 view = (MusicItemView1) getLayoutInflater().inflate(R.layout.pacm_entertainment_media_detail_musiccell,
					subcell,
					false);
			// The tag lets refreshSongItems tell song rows from radio rows and recover the song.
			view.setTag(song);
			musicItemPresenter.present(view, i, song, mediaPlayer);
			musicItemViews.add(view);
			subcell.addView(view);

			// Paired Callback enter and exit calls wrap every handler in try/finally, so the exit
			// call runs even when launching throws.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Callback.onClick_enter(v);
					try {
						// When purchase is required, the row click only shows a toast naming the
						// song and nothing is launched.
						if (purchaseRequired) {
							showPurchaseRequiredMessage(true, song.getTitle());
						} else {
							// The playlist flag is reset before launching, so the player treats
							// this start as coming from the album rather than from a playlist.
							AudioPlaylistPresenter.isPlayedFromPlayList = false;
							mediaLauncher.launchMusic(album, songs, index, NULL_CATEGORY_ID_FOR_PLAYER, false, mediaPlayer,
									new MediaLauncher.LaunchMediaCallback() {
										@Override
										public void onSuccess() {
											hidePlayButton();
										}

										@Override
										public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
											showDeviceChooserOverlay(deviceChooserCallback);
										}

										@Override
										public void launchError() {
											showLaunchError();
										}

										@Override
										public void showSeatbackPairingRequiredDialog() {
											mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), true);
										}

										@Override
										public void showConnectionToPlaneRequiredDialog() {
											mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
										}
									});
						}
					} finally {
						Callback.onClick_exit();
					}
				}
			});
		}
		// The floating play button starts the album at song 0. Unlike row clicks, it shows the
		// device chooser only when the presenter reported the seat as paired.
		mediaPlayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					AudioPlaylistPresenter.isPlayedFromPlayList = false;
					mediaLauncher.launchMusic(album, songs, 0, NULL_CATEGORY_ID_FOR_PLAYER, false, mediaPlayer,
							new MediaLauncher.LaunchMediaCallback() {
								@Override
								public void onSuccess() {
									hidePlayButton();
								}

								@Override
								public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
									if (isPaired) {
										showDeviceChooserOverlay(deviceChooserCallback);
									}
								}

								@Override
								public void showSeatbackPairingRequiredDialog() {
									mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), true);
								}

								@Override
								public void showConnectionToPlaneRequiredDialog() {
									mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
								}

								@Override
								public void launchError() {
									showLaunchError();
								}
							});
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});
	}

	/**
	 * A bottom sheet with two choices. Each choice calls the matching callback method and then
	 * dismisses the sheet. Dismissing it any other way calls neither method, so nothing is
	 * launched.
	 */
	private void showDeviceChooserOverlay(final MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
		final BottomSheetDialog dialog = new BottomSheetDialog(this);
		final View view = View.inflate(this, R.layout.pacm_bottom_sheet_playback_location, null);
		final View seatbackView = view.findViewById(R.id.seatback);
		final View deviceView = view.findViewById(R.id.device);
		seatbackView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					deviceChooserCallback.launchOnSeatback();

					dialog.dismiss();
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});

		deviceView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					deviceChooserCallback.launchOnDevice();

					dialog.dismiss();
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	public void setupRadioDetail(final RadioCategory category, final boolean isPaired, final boolean purchaseRequired) {
		mediaPlayerProvider.provideMediaPlayer(new MediaPlayerProvider.OnMediaPlayerInitializedCallback() {
			@Override
			public void onMediaPlayerInitialized(final MediaPlayerV1 mediaPlayer) {
				if(category != null) {
					setupRadioDetail(category, mediaPlayer, isPaired, purchaseRequired);
				} else {
					LOG.error("MediaDetailActivity: Object 'category' is null");
					showError();
				}
			}

			@Override
			public void onError(final Exception e) {
				showError();
			}
		});
	}

	/**
	 * Builds a single row for the radio category. It is tagged with the category so
	 * refreshSongItems re-presents it through the radio overload of the item presenter.
	 */
	public void setupRadioDetail(final RadioCategory category, final MediaPlayerV1 mediaPlayer, final boolean isPaired, final boolean purchaseRequired) {
		setupBase(category);
		drawableCache.clear();

		TextView subtitle = findViewById(R.id.subtitle);
		subtitle.setVisibility(View.VISIBLE);
		subtitle.setText(category.getArtist());

		final ViewGroup subcell = findViewById(R.id.subcellContent);
		subcell.setVisibility(View.VISIBLE);
		subcell.removeAllViews();

		musicItemViews.clear();

		final MusicItemView1 view = (MusicItemView1) getLayoutInflater().inflate(R.layout.pacm_entertainment_media_detail_musiccell,
				subcell,
				false);
		view.setTag(category);
		musicItemViews.add(view);
		musicItemPresenter.present(view, category);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					if (purchaseRequired) {
						showPurchaseRequiredMessage(true, category.getTitle());
					} else {
						mediaLauncher.launchRadio(category, NULL_CATEGORY_ID_FOR_PLAYER,
								mediaPlayer,
								new MediaLauncher.LaunchMediaCallback() {
									// A successful launch from the radio row leaves the play
									// button as it is. Only the floating play button's success
									// hides it.
									@Override
									public void onSuccess() {
									}

									@Override
									public void launchDeviceChooser(final MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
										showDeviceChooserOverlay(deviceChooserCallback);
									}

									@Override
									public void launchError() {
										showLaunchError();
									}

									@Override
									public void showSeatbackPairingRequiredDialog() {
										mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), true);
									}

									@Override
									public void showConnectionToPlaneRequiredDialog() {
										mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
									}
								});
					}
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});
		subcell.addView(view);

		mediaPlayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					mediaLauncher.launchRadio(category,
							NULL_CATEGORY_ID_FOR_PLAYER,
							mediaPlayer,
							new MediaLauncher.LaunchMediaCallback() {

								@Override
								public void onSuccess() {
									hidePlayButton();
								}

								@Override
								public void launchDeviceChooser(final MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
									// As with albums, the floating play button offers the device
									// chooser only to a paired seat.
									if (isPaired) {
										showDeviceChooserOverlay(deviceChooserCallback);
									}
								}

								@Override
								public void showSeatbackPairingRequiredDialog() {
									mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), true);
								}

								@Override
								public void showConnectionToPlaneRequiredDialog() {
									mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
								}

								@Override
								public void launchError() {
									showLaunchError();
								}
							});
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});
	}

	@Override
	public void setupTVDetail(TVSeason seriesMedia, final List<TVEpisode> tvEpisodes, final String categoryId, final boolean purchaseRequired, List<TVSeason> seasons) {
		setupBase(seriesMedia);

		// Only the first call stores the series, so later calls keep the same series as the
		// fallback for the spinner.
		if (null == this.seriesMedia) {
			this.seriesMedia = seriesMedia;
		}

		TextView copy = findViewById(R.id.copy);
		copy.setVisibility(View.VISIBLE);
		findViewById(R.id.seasonSpinnerDivider).setVisibility(View.VISIBLE);

		String seasonTxt;
		if (null != seasons && seasons.size() > 0) {
			seasonTxt = getResources().getQuantityString(R.plurals.pacm_tv_seasons, seasons.size(), seasons.size());
			showSpinner(seasons);
		} else {
			seasonTxt = tvEpisodes.size() + " " + getResources().getString(R.string.pacm_episodes);
			setPosterImage(seriesMedia);
		}
		if (configuration.hideRating()) {
			copy.setText(appendIfValid(seasonTxt, seriesMedia.getGenre(), seriesMedia.getYear()));
		} else {
			// For example, rating "PG", "2 seasons", "Drama" and "2010" give "PG  |  2 seasons  |
			// Drama  |  2010", and modifyRating then replaces the leading "PG" with a badge span.
			copy.setText(modifyRating(appendIfValid(seriesMedia.getRatingDescription(), seasonTxt, seriesMedia.getGenre(), seriesMedia.getYear()), seriesMedia.getRatingCode(), seriesMedia.getRatingDescription()));
		}

		final ViewGroup subcell = findViewById(R.id.subcellContent);
		subcell.setVisibility(View.VISIBLE);
		subcell.removeAllViews();

		tvItemViews.clear();
		for (int i = 0; i < tvEpisodes.size(); i++) {
			final TVEpisode tvEpisode = tvEpisodes.get(i);
			TVEpisodeItemView1 view = (TVEpisodeItemView1) getLayoutInflater().inflate(R.layout.pacm_entertainment_media_detail_tvcell,
					subcell,
					false);
			view.setTag(tvEpisode);
			tvItemViews.add(view);
			// Each episode row is presented with its index, and its subscriptions go into the
			// shared disposable.
			tvEpisodeItemPresenter.present(view, i, tvEpisode, disposable);
			subcell.addView(view);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Callback.onClick_enter(v);
					try
					{
						// Purchase-required episodes show the video purchase toast instead of
						// launching.
						if (purchaseRequired) {
							showPurchaseRequiredMessage(false, tvEpisode.getTitle());
						} else {
							LOG.debug("launching tv episode {}", tvEpisode.getTitle());
							mediaLauncher.launchMedia(tvEpisode, categoryId, MediaDetailActivity.this, new MediaLauncher.LaunchMediaCallback() {

								@Override
								public void onSuccess() {
									hidePlayButton();
								}

								@Override
								public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
									showDeviceChooserOverlay(deviceChooserCallback);
								}

								@Override
								public void showSeatbackPairingRequiredDialog() {
									mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), true);
								}

								@Override
								public void showConnectionToPlaneRequiredDialog() {
									mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
								}

								@Override
								public void launchError() {
									showLaunchError();
								}
							});
						}
					}
					finally {
						Callback.onClick_exit();
					}

				}
			});
		}

		// The play button plays the first episode. With an empty list the previous play listener,
		// if any, is left in place.
		if (!tvEpisodes.isEmpty()) {
			final TVEpisode firstEpisode = tvEpisodes.get(0);
			setUpBasePlayButtonClick(firstEpisode, categoryId);
		}
	}
	@Override
	public void setupTVEpisodes(TVSeason seriesMedia, final List<TVEpisode> tvEpisodes, final String categoryId, final boolean purchaseRequired, final List<TVSeason> seasons) {
		setupBase(seriesMedia);
		TextView copy = findViewById(R.id.copy);
		copy.setVisibility(View.VISIBLE);

		final ViewGroup subcell = findViewById(R.id.subcellContent);
		// The spinner's selection handler hid this container, so it is shown again here.
		subcell.setVisibility(View.VISIBLE);
		subcell.removeAllViews();

		tvItemViews.clear();
		for (int i = 0; i < tvEpisodes.size(); i++) {
			final TVEpisode tvEpisode = tvEpisodes.get(i);
			TVEpisodeItemView1 view = (TVEpisodeItemView1) getLayoutInflater().inflate(R.layout.pacm_entertainment_media_detail_tvcell,
					subcell,
					false);
			view.setTag(tvEpisode);
			tvItemViews.add(view);
			tvEpisodeItemPresenter.present(view, i, tvEpisode, disposable);
			subcell.addView(view);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Callback.onClick_enter(v);
					try
					{
						if (purchaseRequired) {
							showPurchaseRequiredMessage(false, (tvEpisode.getTitle()));
						} else {
							LOG.debug("launching tv episode {}", tvEpisode.getTitle());
							mediaLauncher.launchMedia(tvEpisode, categoryId, MediaDetailActivity.this, new MediaLauncher.LaunchMediaCallback() {

								@Override
								public void onSuccess() {
									hidePlayButton();
								}

								@Override
								public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
									showDeviceChooserOverlay(deviceChooserCallback);
								}

								@Override
								public void showSeatbackPairingRequiredDialog() {
									mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), true);
								}

								@Override
								public void showConnectionToPlaneRequiredDialog() {
									mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
								}

								@Override
								public void launchError() {
									showLaunchError();
								}
							});
						}
					}
					finally {
						Callback.onClick_exit();
					}
				}
			});
		}

		if (!tvEpisodes.isEmpty()) {
			final TVEpisode firstEpisode = tvEpisodes.get(0);
			setUpBasePlayButtonClick(firstEpisode, categoryId);
		}
	}

	/**
	 * Chooses the audio or video purchase message and fills in the item title.
	 */
	private void showPurchaseRequiredMessage(boolean isAudio, String title) {
		Toast.makeText(MediaDetailActivity.this, isAudio ? getString(R.string.pacm_purchase_required_audio,
				title) : getString(
						R.string.pacm_purchase_required_video,
						title), Toast.LENGTH_SHORT).show();
	}
	@Override
	public void setupTVEpisodeDetail(final TVEpisode tvEpisode, final String categoryId, final boolean purchaseRequired) {
		setupBase(tvEpisode);
		findViewById(R.id.infoDivider).setVisibility(View.GONE);
		findViewById(R.id.info).setVisibility(View.GONE);
		TextView copy = findViewById(R.id.copy);
		copy.setVisibility(View.VISIBLE);
		findViewById(R.id.seasonSpinnerDivider).setVisibility(View.VISIBLE);
		if (configuration.hideRating()) {
			copy.setText(appendIfValid("1" + " " + getResources().getString(R.string.pacm_episode),
					tvEpisode.getGenre(), tvEpisode.getYear()));
		} else {
			copy.setText(modifyRating(appendIfValid(tvEpisode.getRatingDescription(),
					"1" + " " + getResources().getString(R.string.pacm_episode),
					tvEpisode.getGenre(), tvEpisode.getYear()),
					tvEpisode.getRatingCode(), tvEpisode.getRatingDescription()));
		}

		final ViewGroup subcell = findViewById(R.id.subcellContent);
		subcell.setVisibility(View.VISIBLE);
		subcell.removeAllViews();

		tvItemViews.clear();

		final TVEpisodeItemView1 view = (TVEpisodeItemView1) getLayoutInflater()
				.inflate(R.layout.pacm_entertainment_media_detail_tvcell, subcell, false);
		view.setTag(tvEpisode);
		tvItemViews.add(view);
		tvEpisodeItemPresenter.present(view, 0, tvEpisode, disposable);
		subcell.addView(view);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					if (purchaseRequired) {
						showPurchaseRequiredMessage(false, tvEpisode.getTitle());
					} else {
						mediaLauncher.launchMedia(tvEpisode, categoryId, MediaDetailActivity.this, new MediaLauncher.LaunchMediaCallback() {

							@Override
							public void onSuccess() {
								hidePlayButton();
							}

							@Override
							public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
								showDeviceChooserOverlay(deviceChooserCallback);
							}

							@Override
							public void showSeatbackPairingRequiredDialog() {
								// This path passes false as the second argument to the pairing
								// dialog, whereas the music, radio and series rows pass true.
								mediaLauncher.showSeatbackPairingRequiredDialog(MediaDetailActivity.this, false);
							}

							@Override
							public void showConnectionToPlaneRequiredDialog() {
								mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
							}

							@Override
							public void launchError() {
								showLaunchError();
							}
						});
					}
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});

		setUpBasePlayButtonClick(tvEpisode, categoryId);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SELECTED_ITEM_POSITION, selectedSeasonPosition);
	}

	/**
	 * Fills the season spinner from the season titles and wires selection to reload the poster,
	 * the summary and the episode list for the chosen season.
	 */
	private void showSpinner(final List<TVSeason> seasons) {

		// Seasons are keyed by title, so seasons with the same title collapse to the last one.
		// Spinner entries follow the order of the list.
		final Map<String, TVSeason> seasonMap = new LinkedHashMap<String, TVSeason>();
		for (final TVSeason season : seasons) {
			seasonMap.put(season.getTitle(), season);
		}

		final AppCompatSpinner spinnerSeason = findViewById(R.id.spinnerSeason);
		spinnerSeason.setVisibility(View.VISIBLE);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(MediaDetailActivity.this, R.layout.
				pacm_spinner_dropdown_item,
				new ArrayList<String>(seasonMap.keySet())) {
			private final LayoutInflater inflater = LayoutInflater.from(MediaDetailActivity.this);

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View result = null;
				if (position == spinnerSeason.getSelectedItemPosition()) {
					result = inflater.inflate(R.layout.pacm_spinner_dropdown_selected_item, parent, false);
				} else {
					result = inflater.inflate(R.layout.pacm_spinner_dropdown_item, parent, false);
				}
				TextView textView = result.findViewById(R.id.sectionTitle);
				textView.setText(getItem(position));
				result.setMinimumWidth(spinnerSeason.getWidth());
				return result;
			}
		};

		spinnerSeason.setAdapter(adapter);
		// Applies the saved or default position before the listener is attached.
		spinnerSeason.setSelection(selectedSeasonPosition);
		spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
				Callback.onItemSelected_enter(view, position);
				try {
					selectedSeasonPosition = position;
					final ViewGroup subcell = findViewById(R.id.subcellContent);
					// The old rows are removed and the container hidden while the new season
					// loads. The episode rebuild shows it again.
					subcell.removeAllViews();
					subcell.setVisibility(View.GONE);
					tvItemViews.clear();

					// The season is looked up by its displayed title through the title map, so it
					// may come back null. Poster and summary then fall back to the first series,
					// and null is still passed to loadTVEpisode.
					final TVSeason season = seasonMap.get(String.valueOf(spinnerSeason.getSelectedItem()));
					// reload poster art for the selected season
					if (season != null && season.getImages().size() > 0) {
						setPosterImage(season);
					} else {
						setPosterImage(seriesMedia);
					}
					if (null != season && null != season.getSummary() && !season.getSummary().isEmpty()) {
						showSummary(season.getSummary());
					} else {
						showSummary(seriesMedia.getSummary());
					}
					presenter.loadTVEpisode(season);
				}
				finally {
					Callback.onItemSelected_exit();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	@Override
	public void refreshTVEpisodes() {
		// Re-presents each existing episode row from the episode stored in its tag, keeping the
		// row's original index, without inflating new views.
		for (int i = 0; i < tvItemViews.size(); i++) {
			LOG.debug("tv index={}", i);
			final TVEpisodeItemView1 view = tvItemViews.get(i);
			final TVEpisode tvEpisode = (TVEpisode)view.getTag();
			tvEpisodeItemPresenter.present(view, i, tvEpisode, disposable);
		}
	}

	@Override
	public void refreshSongItems() {
		// A fresh player is requested before song rows are re-presented. Rows whose tag is neither
		// a song nor a radio category are skipped, and a provider error is silently ignored,
		// leaving the rows as they were.
		mediaPlayerProvider.provideMediaPlayer(new MediaPlayerProvider.OnMediaPlayerInitializedCallback() {
			@Override
			public void onMediaPlayerInitialized(final MediaPlayerV1 mediaPlayer) {
				for (int i = 0; i < musicItemViews.size(); i++) {
					final MusicItemView1 view = musicItemViews.get(i);
					final Object tag = view.getTag();
					if (tag instanceof MusicSong) {
						final MusicSong song = (MusicSong) tag;
						musicItemPresenter.present(view, i, song, mediaPlayer);
					} else if (tag instanceof RadioCategory) {
						final RadioCategory category = (RadioCategory) tag;
						musicItemPresenter.present(view, category);
					}
				}
			}

			@Override
			public void onError(final Exception e) {
			}
		});
	}

	@Override
	public void setupGame(Game game) {
		setupBase(game);

		TextView title = findViewById(R.id.title);
		title.setText(game.getTitle());

		TextView subtitle = findViewById(R.id.subtitle);
		subtitle.setVisibility(View.VISIBLE);
		subtitle.setText(game.getGenre());

		findViewById(R.id.timeRemainingDivider).setVisibility(View.VISIBLE);
		TextView timeRemaining = findViewById(R.id.timeRemaining);
		timeRemaining.setVisibility(View.VISIBLE);
		timeRemaining.setText(R.string.pacm_only_available_on_seatback);
		timeRemaining.setCompoundDrawablesRelativeWithIntrinsicBounds(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_av_seatback, R.color.pacm_black), null, null, null);

		findViewById(R.id.infoDivider).setVisibility(View.VISIBLE);
		// toString() turns the joined text into a plain String, dropping any spans.
		CharSequence copyText = appendIfValid(game.getPlayerType(), game.getCategory()).toString();
		TextView copy = findViewById(R.id.copy);
		copy.setVisibility(View.VISIBLE);
		copy.setText(copyText);
		setUpBasePlayButtonClick(game, NULL_CATEGORY_ID_FOR_PLAYER);
	}

	@Override
	public void showGameRating(int score) {
		findViewById(R.id.scoreWrapper).setVisibility(View.VISIBLE);
		findViewById(R.id.criticsTextView).setVisibility(View.GONE);
		View view = findViewById(R.id.criticsScoreWrapper);
		view.setVisibility(View.VISIBLE);
		setScore(score, view);
	}

	@Override
	public void setupBadge(String status) {
		TextView view = findViewById(R.id.badge);
		view.setVisibility(View.VISIBLE);
		view.setText(status);
	}

	@Override
	public void hideBadge() {
		TextView view = findViewById(R.id.badge);
		view.setVisibility(View.GONE);
		view.setText("");
	}

	@Override
	public void showWatchedBadge() {
		TextView view = findViewById(R.id.badge);
		view.setVisibility(View.VISIBLE);
		view.setText(R.string.pacm_watched);
	}

	@Override
	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Runs first in every setup method. It sets the toolbar title, ties the title alpha to scroll
	 * position and labels the play button for accessibility as "Play" followed by the title.
	 */
	public void setupBase(Media media) {
		final Toolbar toolbar = toolbarDelegate.getToolbar();
		final int topBarTitleColor = StyleUtils.getColor(this, R.style.pacm_top_bar_title, android.R.attr.textColor);
		final int scrollTarget = getResources().getDimensionPixelOffset(R.dimen.pacm_media_detail_scroll_target);

		toolbar.setTitle(media.getTitle());
		ObservableScrollView scrollView = findViewById(R.id.scrollView);
		ObservableScrollView.OnScrollChangedListener onScrollChangedListener = new ObservableScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int y) {
				// Scroll is turned into a 0..1 fraction of the target distance. For example, with
				// a 200 px target a scroll of 50 gives 0.25, and anything at or beyond 200 gives
				// 1. Negative overscroll counts as 0.
				final float percent = Math.min(1.0f, Math.max(y, 0) / (float)scrollTarget);
				setToolbarPercentage(toolbar, topBarTitleColor, percent);
			}
		};

		scrollView.setScrollChangedListener(onScrollChangedListener);
		// The current offset is applied straight away, so a rebuilt screen that is already
		// scrolled shows the right title alpha without waiting for the next scroll.
		onScrollChangedListener.onScrollChanged(scrollView.getScrollY());
		mediaPlayButton.setContentDescription(getResources().getString(R.string.pacm_play) + " " + media.getTitle());
	}

	/**
	 * Replaces any earlier play button listener with one that launches the given media. Here the
	 * playlist flag is reset only after a successful launch.
	 */
	private void setUpBasePlayButtonClick(final Media media, final String categoryId) {
		mediaPlayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					mediaLauncher.launchMedia(media, categoryId, MediaDetailActivity.this, new MediaLauncher.LaunchMediaCallback() {

						@Override
						public void onSuccess() {
							AudioPlaylistPresenter.isPlayedFromPlayList = false;
							hidePlayButton();
						}

						@Override
						public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
							showDeviceChooserOverlay(deviceChooserCallback);
						}

						@Override
						public void showSeatbackPairingRequiredDialog() {
							mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), false);
						}

						@Override
						public void showConnectionToPlaneRequiredDialog() {
							mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
						}

						@Override
						public void launchError() {
							showLaunchError();
						}
					});
				}
				finally {
					Callback.onClick_exit();
				}
			}
		});
	}

	/**
	 * Collects the five star icons of a score block, in order, and fills them from the score.
	 */
	private void setScore(final double score, final View parent) {
		setScore(score, new ImageView[]{
				(ImageView)parent.findViewById(R.id.scoreIcon1),
				(ImageView)parent.findViewById(R.id.scoreIcon2),
				(ImageView)parent.findViewById(R.id.scoreIcon3),
				(ImageView)parent.findViewById(R.id.scoreIcon4),
				(ImageView)parent.findViewById(R.id.scoreIcon5)
		}
		);

	}

	/**
	 * Each icon gets the same vector drawable, themed full, half or empty, with the theme wrappers
	 * built once per call.
	 */
	private void setScore(final double score, final ImageView[] scoreIcons) {
		final ContextThemeWrapper fullWrapper = new ContextThemeWrapper(this, R.style.pacm_RatingFullStar);
		final ContextThemeWrapper halfWrapper = new ContextThemeWrapper(this, R.style.pacm_RatingHalfStar);
		final ContextThemeWrapper emptyWrapper = new ContextThemeWrapper(this, R.style.pacm_RatingEmptyStar);

		// round to the nearest half star
		final float roundedScore = ((float)Math.round(score * 2)) / 2;
		final boolean hasHalf = (roundedScore % 1) != 0;

		for (int i = 0; i < scoreIcons.length; i++) {
			if (i < (int)roundedScore) {
				scoreIcons[i].setImageDrawable(VectorDrawableCompat
						.create(getResources(), R.drawable.pacm_ic_rating_sm, fullWrapper.getTheme()));
			} else if (i == (int)roundedScore && hasHalf) {
				scoreIcons[i].setImageDrawable(VectorDrawableCompat
						.create(getResources(), R.drawable.pacm_ic_rating_sm, halfWrapper.getTheme()));
			} else {
				scoreIcons[i].setImageDrawable(VectorDrawableCompat
						.create(getResources(), R.drawable.pacm_ic_rating_sm, emptyWrapper.getTheme()));
			}
		}

	}

	/**
	 * Covers the leading rating text of the copy line with a badge span. A text badge covers just
	 * the rating characters, while an image badge also covers two characters after it. For
	 * example, rating "PG" gives an end of 4, so in "PG  |  ..." the image hides "PG" and its two
	 * spaces. An empty or null rating leaves the text unchanged.
	 */
	private SpannableStringBuilder modifyRating(SpannableStringBuilder ssb, int ratingCode, String rating) {
		if (null != rating && !rating.isEmpty()) {
			int ratingLength = (rating + " |").length();
			ReplacementSpan ratingImpl = getRating(ratingCode, rating, this, filterOptions);
			ssb.setSpan(ratingImpl, 0, (ratingImpl instanceof RatingSpan) ? rating.length() : ratingLength, 0);
		}
		return ssb;
	}

	/**
	 * Draws the rating text as bold, slightly smaller text inside a rounded, stroked outline. The
	 * outline is drawn with a stroke as wide as the inset on each side.
	 */
	public static class RatingSpan extends ReplacementSpan {
		private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final int width;
		private final int radius;
		private final RectF temp = new RectF();
		private final CharSequence replacementText;

		public RatingSpan(CharSequence replacementText, Context context) {
			this.replacementText = replacementText;
			width = context.getResources().getDimensionPixelOffset(R.dimen.pacm_media_detail_rating_width);
			radius = context.getResources().getDimensionPixelOffset(R.dimen.pacm_media_detail_rating_radius);
			edgePaint.setColor(0xe5000000);
			edgePaint.setStrokeWidth(width);
			edgePaint.setStyle(Paint.Style.STROKE);
		}

		@Override
		public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
			// The reported width is the measured replacement text plus one stroke width of padding
			// on each side. The span ignores the text it covers.
			return Math.round(paint.measureText(replacementText, 0, replacementText.length())) + width * 2;
		}

		@Override
		public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
			paint.setColor(0xe5000000);
			paint.setFakeBoldText(true);
			// The supplied paint is set to bold and 90% size before the outline is sized, so the
			// box fits the text as it is drawn. The outline is inset by the stroke width and moved
			// to the span's position.
			paint.setTextSize(paint.getTextSize() * .9f);
			temp.set(width, width, getSize(paint, null, 0, 0, null) - width, bottom - top - width);
			temp.offset(x, top);
			canvas.drawRoundRect(temp, radius, radius, edgePaint);
			canvas.drawText(replacementText, 0, replacementText.length(), x + width, y, paint);
		}
	}

	/**
	 * Image span that keeps the line height of the surrounding text and centres the drawable
	 * vertically against it, instead of sitting on the baseline.
	 */
	public static class CenteredImageSpan extends ImageSpan {
		private WeakReference<Drawable> mDrawableRef;

		public CenteredImageSpan(Drawable b) {
			super(b);
		}

		@Override
		public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
			Drawable d = getCachedDrawable();
			Rect rect = d.getBounds();

			// Copying the paint's metrics into fm keeps the line as tall as the text, whatever the
			// drawable's height.
			if (fm != null) {
				Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
				fm.ascent = pfm.ascent;
				fm.descent = pfm.descent;
				fm.top = pfm.top;
				fm.bottom = pfm.bottom;
			}

			// The width is the drawable's right bound. getRating sets the bounds from 0, so this
			// equals the intrinsic width.
			return rect.right;
		}

		@Override
		public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
			Drawable d = getCachedDrawable();
			canvas.save();
			// The drawable's bottom is first aligned to the line bottom, then shifted by half of
			// the height minus the text's ascent-to-descent span. For example, bottom 100, bounds
			// bottom 40, height 40, ascent -30 and descent 8 give 60 + 1 = 61.
			int transY = bottom - d.getBounds().bottom;
			int h = d.getIntrinsicHeight();
			int ascent = paint.getFontMetricsInt().ascent;
			int descent = paint.getFontMetricsInt().descent;
			transY += (h - descent + ascent) / 2;
			canvas.translate(x, transY);
			d.draw(canvas);
			canvas.restore();
		}

		/**
		 * The drawable is held weakly. If it has been collected, getDrawable is called again and
		 * the reference is renewed.
		 */
		private Drawable getCachedDrawable() {
			Drawable d = null;

			if (mDrawableRef != null) {
				d = mDrawableRef.get();
			}

			if (d == null) {
				d = getDrawable();
				mDrawableRef = new WeakReference<Drawable>(d);
			}

			return d;
		}
	}

	/**
	 * Picks the first non-empty filter option whose code equals ratingCode. If that option has a
	 * vector drawable, the result is an image badge with intrinsic bounds. Otherwise, or when
	 * nothing matches or filterOptions is null, the rating text is drawn in a RatingSpan. The
	 * search stops at the first match even when that option has no drawable.
	 */
	public static ReplacementSpan getRating(int ratingCode, String rating, Context context, List<FilterOption> filterOptions) {
		Drawable drawable = null;
		if (filterOptions != null) {
			for (FilterOption option : filterOptions) {
				if (!option.isEmpty() && option.getCode() == ratingCode) {
					if (option.getVectorDrawableId() != 0) {
						drawable = VectorDrawableUtils.createVectorDrawable(context, option.getVectorDrawableId());
					}
					break;
				}
			}
		}

		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return new CenteredImageSpan(drawable);
		} else {
			return new MediaDetailActivity.RatingSpan(rating, context);
		}
	}

	/**
	 * Joins the non-null, non-empty items with "  |  ", skipping blanks entirely. For example,
	 * ("PG", null, "Drama", "") gives "PG  |  Drama". In right-to-left layouts a right-to-left
	 * mark is put before each separator so it stays placed correctly among mixed-direction text.
	 */
	public static SpannableStringBuilder appendIfValid(CharSequence... items) {
		SpannableStringBuilder result = new SpannableStringBuilder();
		for (CharSequence item : items) {
			if (null != item && 0 != item.length()) {
				if (result.length() > 0) {
					if (RTLUtils.isRtl()) {
						result.append("\u200f");
					}
					result.append("  |  ");
				}
				result.append(item);
			}
		}
		return result;
	}

	private void setToolbarPercentage(final Toolbar toolbar, final int titleColor, final float percent) {
		// Only the alpha changes, keeping the style's title colour. For example, 0.25 gives alpha
		// round(63.75) = 64.
		final int newColor = Color.argb(Math.round(percent * 255), Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor));
		toolbar.setTitleTextColor(newColor);
		toolbar.invalidate();
	}

	@Override
	public void setupMovieDetail(Movie media, final String categoryId, CurrentFlightInfo currentFlightInfo) {
		setupBase(media);

		findViewById(R.id.relatedGroup).setVisibility(View.GONE);
		CharSequence text;
		if (configuration.hideRating()) {
			text = appendIfValid(media.getDuration(), media.getGenre(), media.getYear());
		} else {
			text = modifyRating(appendIfValid(media.getRatingDescription(), media.getDuration(), media.getGenre(), media.getYear()),
					media.getRatingCode(), media.getRatingDescription());
		}
		CharSequence accessiblityText = appendIfValid(media.getRatingDescription(), media.getLongDuration(), media.getGenre(), media.getYear());
		CharSequence[] copy = new CharSequence[]{
				text,
				accessiblityText,

		};
		for (CharSequence sequence : copy) {
			// Both entries are SpannableStringBuilders, since appendIfValid and modifyRating
			// return that type, so the cast holds. The advisory text goes on a new line in each.
			SpannableStringBuilder ssb = (SpannableStringBuilder)sequence;
			if (!TextUtils.isEmpty(media.getAdvisoryText())) {
				ssb.append("\n");
				ssb.append(media.getAdvisoryText());
			}
		}
		TextView textView = findViewById(R.id.copy);
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
		textView.setContentDescription(accessiblityText);
		setUpBasePlayButtonClick(media, categoryId);
	}

	@Override
	public void setMovieTimeRemaining() {
		TextView timeRemaining = findViewById(R.id.timeRemaining);
		timeRemaining.setVisibility(View.VISIBLE);
		timeRemaining.setCompoundDrawablesRelativeWithIntrinsicBounds(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_clock, R.color.pacm_black), null, null, null);
	}

	@Override
	public void setMovieCast(String cast) {
		TextView castTextView = findViewById(R.id.castInfo);
		View castDivider = findViewById(R.id.castInfoDivider);
		castTextView.setVisibility(View.VISIBLE);
		castTextView.setText(Html.fromHtml("<b>" + getResources().getString(R.string.pacm_cast) + "</b>" + "<br>" + cast));
		castDivider.setVisibility(View.VISIBLE);
	}

	@Override
	public void setMovieDirector(String director) {
		TextView directorTextView = findViewById(R.id.directorInfo);
		View directorDivider = findViewById(R.id.directorInfoDivider);
		directorTextView.setVisibility(View.VISIBLE);
		directorTextView.setText(Html.fromHtml("<b>" + getResources().getString(R.string.pacm_director) + "</b>" + "<br>" + director));
		directorDivider.setVisibility(View.VISIBLE);
	}

	@Override
	public void setMovieReview(String review) {
		TextView reviewTextView = findViewById(R.id.review);
		reviewTextView.setVisibility(View.VISIBLE);
		reviewTextView.setText(Html.fromHtml("<b>" + getResources().getString(R.string.pacm_review) + "</b>" + "<br>" + review));
		View matchReviewDivider = findViewById(R.id.reviewDivider);
		matchReviewDivider.setVisibility(View.VISIBLE);
		ExpandedTextViewLayout reviewWrapper = findViewById(R.id.reviewWrapper);
		reviewWrapper.setVisibility(View.VISIBLE);
		reviewWrapper.setCompressedLineCount(5);
	}

	@Override
	public void setMovieLanguages(List<Soundtrack> audios, List<Subtitle> subtitles) {
		TextView languagesTextView = findViewById(R.id.languagesInfo);
		languagesTextView.setVisibility(View.VISIBLE);
		StringBuilder string = new StringBuilder("<b>" + getResources().getString(R.string.pacm_languages) + "</b>" + "<br>");
		if (!audios.isEmpty()) {
			string.append(getResources().getString(R.string.pacm_audio)).append(": ");
			for (int i = 0; i < audios.size(); i++) {
				string.append(audios.get(i).getLanguage());
				if (i + 1 < audios.size()) {
					string.append(", ");
				}
			}
			string.append("<br>");
		}

		if (!subtitles.isEmpty()) {
			string.append(getResources().getString(R.string.pacm_subtitles)).append(": ");
			for (int i = 0; i < subtitles.size(); i++) {
				string.append(subtitles.get(i).getLanguage());
				if (i + 1 < subtitles.size()) {
					string.append(", ");
				}
			}
		}

		languagesTextView.setText(Html.fromHtml(string.toString()));
		View languagesDivider = findViewById(R.id.languagesInfoDivider);
		languagesDivider.setVisibility(View.VISIBLE);
	}

	@Override
	public void setMovieTrailer(final String title, final String trailerUri, final String categoryId) {
		final TextView textView = findViewById(R.id.watchTrailerOption);
		// The trailer option is shown and wired only when the configuration allows trailers.
		// Otherwise the view is left untouched.
		if (configuration.getShowTrailer()) {
			textView.setVisibility(View.VISIBLE);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Callback.onClick_enter(v);
					try
					{
						// The trailer is launched as a throwaway Movie carrying only a title and a
						// URI, with no category id.
						Movie trailer = new Movie();
						trailer.setTitle(title);
						trailer.setMediaUri(trailerUri);
						mediaLauncher.launchMedia(trailer, null, MediaDetailActivity.this, new MediaLauncher.LaunchMediaCallback() {
							@Override
							public void onSuccess() {

							}

							@Override
							public void launchDeviceChooser(final MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
								showDeviceChooserOverlay(deviceChooserCallback);
							}

							@Override
							public void launchError() {
								showLaunchError();
							}

							@Override
							public void showSeatbackPairingRequiredDialog() {
								mediaLauncher.showSeatbackPairingRequiredDialog(v.getContext(), false);
							}

							@Override
							public void showConnectionToPlaneRequiredDialog() {
								mediaLauncher.showConnectionToPlaneRequiredDialog(MediaDetailActivity.this);
							}
						});
					}
					finally {
						Callback.onClick_exit();
					}

				}
			});
		}
	}

	@Override
	public void setMovieProgress(int progress) {
		findViewById(R.id.badge).setVisibility(View.GONE);
		ProgressBar progressBar = findViewById(R.id.progress);
		progressBar.setVisibility(View.VISIBLE);
		// With a max of 100 the progress value reads as a percentage. The badge is hidden so it
		// does not overlap the bar.
		progressBar.setMax(100);
		progressBar.setProgress(progress);
	}

	@Override
	public void setMovieHasWatched() {
		ProgressBar progressBar = findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
		TextView badge = findViewById(R.id.badge);
		badge.setText(R.string.pacm_watched);
		badge.setVisibility(View.VISIBLE);
	}

	/**
	 * Splits the screen width into the configured number of cells, less shadow padding on each
	 * side of each cell. For example, 1080 px, an 8 px shadow and 3 cells give (1080 - 16 × 4) / 3
	 * = 338 px.
	 */
	private int getArtworkWidth() {
		final int paddingTotal = getResources().getDimensionPixelOffset(R.dimen.pacm_entertainment_item_cell_shadow) * 2;
		final int cells = getResources().getInteger(R.integer.pacm_entertainment_item_cell_count);
		return (getScreenWidth() - paddingTotal * (cells + 1)) / cells;
	}

	private int getScreenWidth() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/**
	 * Uses the default of not opening the mini player.
	 */
	public static Intent newIntent(final Context context, final Media media, final String categoryId, final MediaDetailPresenter.Type type) {
		return newIntent(context, media, categoryId, type, false);
	}

	/**
	 * Returns null for any media type not listed, so callers must check before starting the
	 * activity. A null type is stored as NORMAL.
	 */
	public static Intent newIntent(final Context context, final Media media, final String categoryId, final MediaDetailPresenter.Type type, boolean openMiniPlayer) {
		Intent intent = null;
		if (media instanceof Movie || media instanceof TVSeason || media instanceof RadioCategory || media instanceof MusicAlbum
				|| media instanceof TVEpisode || media instanceof MusicSong || media instanceof Game || media instanceof MediaBundle) {
			intent = new Intent(context, MediaDetailActivity.class);
			intent.putExtra(EXTRA_MEDIA, media);
			intent.putExtra(EXTRA_TYPE, type != null ? type.name() : MediaDetailPresenter.Type.NORMAL.name());
			intent.putExtra(EXTRA_OPEN_MINI_PLAYER, openMiniPlayer);
			intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
		}
		return intent;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// The menu is stored before the presenter is told, because the presenter's response
		// (loadMenu, icon visibility) works on toolbarMenu.
		this.toolbarMenu = menu;
		presenter.menuCreated(configuration.showAudioPlaylistButtonOnMediaDetail());
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public void loadMenu() {
		// Inflates the action bar items into the menu stored by onCreateOptionsMenu.
		getMenuInflater().inflate(R.menu.pacm_actionbar, toolbarMenu);
	}

	@Override
	public void setKidZoneTitle(final String title) {
		final TextView kidTitle = findViewById(R.id.titleKids);
		kidTitle.setVisibility(View.VISIBLE);
		kidTitle.setText(title);
	}

	@Override
	public void hideCriticPeopleScore() {
		findViewById(R.id.scoreWrapper).setVisibility(View.GONE);
	}

	@Override
	public void setPosterImage(final Media media) {
		final AspectRatioFrameLayout artworkWrapper = findViewById(R.id.artwork);
		artworkWrapper.setVisibility(View.VISIBLE);
		artworkWrapper.setAspectRatioType(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media));

		artworkWrapper.getLayoutParams().width = getArtworkWidth();
		artworkWrapper.setContentDescription(getResources().getString(R.string.pacm_play) + " " + media.getTitle());
		artworkWrapper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					if (mediaPlayButton.getVisibility() == View.VISIBLE) {
						mediaPlayButton.performClick();
					}
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});

		final RemoteImageView imageView = findViewById(R.id.artworkImage);
		imageView.setImageRequest(media);
	}

	@Override
	public void showFavoritesIcon(boolean show) {
		// The menu may not exist yet when the presenter calls this, so the call is skipped until
		// onCreateOptionsMenu has run.
		if (toolbarMenu != null) {
			toolbarMenu.findItem(R.id.favorite_icon).setVisible(show);
		}
	}

	@Override
	public void showPlaylistIcon(boolean show) {
		if (toolbarMenu != null) {
			final MenuItem menuItem = toolbarMenu.findItem(R.id.playlist_icon);
			Drawable iconImageView = VectorDrawableUtils.createVectorDrawable(this,
					R.drawable.pacm_ic_playlist, R.color.pacm_top_bar_icons);
			menuItem.setIcon(iconImageView);
			menuItem.setVisible(show);
		}
	}

	@Override
	public void showSummary(final String summary) {
		findViewById(R.id.infoDivider).setVisibility(View.VISIBLE);
		final TextView info = findViewById(R.id.info);
		if (null != summary) {
			info.setVisibility(View.VISIBLE);
			info.setText(Html.fromHtml(summary));
		}
	}

	@Override
	public void showCriticScore(double contentScore) {
		View scoreWrapper = findViewById(R.id.scoreWrapper);
		scoreWrapper.setVisibility(View.VISIBLE);
		View criticScore = scoreWrapper.findViewById(R.id.criticsScoreWrapper);
		double score = contentScore;
		if (score > 0) {
			score = score / 2;
			criticScore.setVisibility(View.VISIBLE);
			setScore(score, criticScore);

			String contentDescription = getResources().getString(R.string.pacm_critics_rating) + " " + (int)score;
			if (score - (int)score >= 0.5) {
				contentDescription += getString(R.string.pacm_and_a_half);
			}
			contentDescription += " " + getString(R.string.pacm_stars);
			criticScore.setClickable(true);
			criticScore.setContentDescription(contentDescription);
		}
	}

	@Override
	public void showPeopleScore(double reviewerScore) {
		View scoreWrapper = findViewById(R.id.scoreWrapper);
		scoreWrapper.setVisibility(View.VISIBLE);
		View peopleScore = scoreWrapper.findViewById(R.id.peopleScoreWrapper);
		double score = reviewerScore;
		if (score > 0) {
			score = score / 2;
			peopleScore.setVisibility(View.VISIBLE);
			setScore(score, peopleScore);

			String contentDescription = getResources().getString(R.string.pacm_viewers_rating) + " " + (int)score;
			if (score - (int)score >= 0.5) {
				contentDescription += getString(R.string.pacm_and_a_half);
			}
			contentDescription += " " + getString(R.string.pacm_stars);
			peopleScore.setClickable(true);
			peopleScore.setContentDescription(contentDescription);
		}
	}

	@Override
	public void updateFavoriteIcon(final boolean isFavorite) {
		if (toolbarMenu != null) {
			MenuItem menuItem = toolbarMenu.findItem(R.id.favorite_icon);
			if (isFavorite) {
				menuItem.setContentDescription(getString(R.string.pacm_favorites_added));

				Drawable favoriteVectorDrawable = VectorDrawableUtils.createVectorDrawable(this, configuration.getFavoritesIconResId(), R.color.pacm_top_bar_selected_icon);
				menuItem.setIcon(favoriteVectorDrawable);
			} else {
				menuItem.setContentDescription(getString(R.string.pacm_favorites_not_added));

				Drawable favoriteVectorDrawable = VectorDrawableUtils.createVectorDrawable(this, configuration.getFavoritesIconResId(), R.color.pacm_top_bar_unselected_icons);
				menuItem.setIcon(favoriteVectorDrawable);
			}
		}
	}

	@Override
	public void showPlaylistUpdateMessage(boolean isAdd, String title) {
		Toast.makeText(this, isAdd ? getString(R.string.pacm_added_to_playlist,
				title) : getString(R.string.pacm_removed_from_playlist, title), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void initPPV(final MediaDetailPresenter.InitCallback initCallback) {
		if (getResources().getBoolean(R.bool.pacm_config_force_portrait) && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
			initCallback.onError();
		} else {
			PayPerViewV1.initService(this, (FrameLayout)findViewById(R.id.paymentForm), new IInFlightCallback() {
				@Override
				public void onInitServiceComplete(Object service, String name) {
					if (service instanceof PayPerViewV1) {
						initCallback.onInitialized((PayPerViewV1)service);
					} else {
						initCallback.onError();
					}
				}

				@Override
				public void onInitServiceFailed(String name, InFlight.Error error) {
					initCallback.onError();
				}
			}, inFlight);
		}
	}

	@Override
	public void showBundles(List<MediaBundle> bundles, final String categoryId) {
		final DetailBundlesLayout bundlesLayout = findViewById(R.id.bundlesLayout);
		bundlesLayout.setMedia(bundles, categoryId, disposable);
		bundlesLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideBundles() {
		findViewById(R.id.bundlesLayout).setVisibility(View.GONE);
	}

	@Override
	public void showBundleChildren(final MediaBundle bundle, String categoryId) {
		final IncludedTitlesLayout layout = findViewById(R.id.includedTitles);
		includedTitlesPresenter.attach(layout);
		includedTitlesPresenter.present(bundle, categoryId);
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showBundleChildCount(int childCount) {
		TextView copy = findViewById(R.id.copy);
		copy.setText(getResources().getQuantityString(R.plurals.pacm_items, childCount, childCount));
		copy.setVisibility(View.VISIBLE);
	}

	@Override
	public void showBundlePurchaseButton(double cost, final MediaDetailPresenter.ClickListener clickListener) {
		TextView button = findViewById(R.id.purchaseButton);
		button.setText(getResources().getString(R.string.pacm_purchase_for, cost));
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try {
					clickListener.onClicked();
				}
				finally {
					Callback.onClick_exit();
				}
			}
		});
	}

	@Override
	public void showItemPurchaseButton(double price, boolean isAudio, final MediaDetailPresenter.ClickListener clickListener) {
		TextView button = findViewById(R.id.purchaseButton);
		button.setText(getResources().getString(isAudio ? R.string.pacm_listen_for : R.string.pacm_watch_for, price));
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					clickListener.onClicked();
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});
	}

	@Override
	public void showPurchasedButton() {
		findViewById(R.id.purchaseButton).setVisibility(View.GONE);
		findViewById(R.id.purchasedButton).setVisibility(View.VISIBLE);
	}

	@Override
	public void showPaymentForm(String categoryId) {
		startActivity(PaymentFormActivity.Companion.newIntent(this, categoryId));
	}

	@Override
	public void showParentBundlePurchaseButton(double cost, final MediaDetailPresenter.ClickListener clickListener) {
		TextView button = findViewById(R.id.purchaseButton);
		button.setText(getResources().getString(R.string.pacm_buy_bundle_for, cost));
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try
				{
					clickListener.onClicked();
				}
				finally {
					Callback.onClick_exit();
				}

			}
		});
	}

	@Override
	public void showOnlyAvailableInBundleMessage() {
		findViewById(R.id.onlyAvailableInBundle).setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePurchaseButton() {
		findViewById(R.id.purchaseButton).setVisibility(View.GONE);
	}

	@Override
	public void setNormalTitle(final String title) {
		TextView titleTextView = findViewById(R.id.title);
		titleTextView.setVisibility(View.VISIBLE);
		titleTextView.setText(title);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Callback.onOptionsItemSelected_enter(item);
		try
		{
			if (item.getItemId() == R.id.favorite_icon) {
				presenter.toggleFavorite();
				return true;
			} else if (item.getItemId() == R.id.playlist_icon) {
				AudioPlaylistScreenIntentDefinition definition = new AudioPlaylistScreenIntentDefinition.Builder().isTopLevel(false).build();
				startActivity(PlaylistActivity.createAudioPlaylistIntent(this, definition));
				invalidateOptionsMenu();
				return true;
			}
			return super.onOptionsItemSelected(item);
		}
		finally {
			Callback.onOptionsItemSelected_exit();
		}
	}

	@Override
	public String accept(AnalyticsVisitor analyticsVisitor) {
		return analyticsVisitor.visit(this);
	}
}
