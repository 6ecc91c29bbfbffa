/*
 * Plays video full screen on top of the in-flight MediaPlayerV1 fragment. The launching intent
 * carries a serializable VideoLoadSpecs, and a visitor turns it into a player load and into a
 * MediaPlayerViewModel; that model drives the title, the audio-track button and the
 * MediaPlayerPresenter. Creation wires the toolbar, flight tracker, skin view and presenter, then
 * holds the media load until the media frame has been measured, starting the player service first
 * when no fragment with the player tag has survived. DAO and metadata lookups run on the io
 * scheduler and report back on the main thread through one CompositeDisposable, which
 * onDestroyInternal disposes. Pausing writes a bookmark file for each media URI, which the next
 * load of that URI resumes from; playlist playback keeps the remaining URIs so the presenter's
 * callbacks can refresh metadata or close the screen.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.MediaPlayerScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MultipleLanguageMedia;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.InflightBookmark;
import aero.panasonic.companion.model.playback.Playback;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.util.VolumeUtil;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegate;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate;
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1CustomAttrib;
import aero.panasonic.seatback.MediaRemoteControlBus;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//CHECKSTYLE:OFF Fix This
@SuppressWarnings({"checkstyle:FileLength",
    "checkstyle:ClassFanOutComplexity",
    "checkstyle:ClassDataAbstractionCoupling"})
public class MediaPlayerActivity extends BaseActivity implements ToolbarDelegate,
    FlightTrackerDelegate.PopupVisibilityChangedListener,
    ServicesProvider.OnServicesChangeListener {
  //CHECKSTYLE:ON

  static final Logger LOG = LoggerFactory.getLogger(MediaPlayerActivity.class);
  // Bundle key for the presenter's saved state; onSaveInstanceState writes it and onCreateInternal
  // reads it back on recreation.
  public static final String EXTRA_PRESENTER_BUNDLE = "extra:presenter_bundle";
  // Intent extra holding the serialized VideoLoadSpecs; the load path, the metadata refresh and
  // the playlist index delegate all read it back from the activity's own intent.
  private static final String EXTRA_VIDEO_LOAD_SPECS = "extra:videoLoadSpecs";
  // Fragment tag of the player service; onCreateInternal looks up a fragment with this tag so that
  // a recreated activity reuses the existing player instead of initialising another one.
  private static final String MEDIA_PLAYER_FRAGMENT_ID = "AMPService";
  // These public dependencies are filled by the component's inject call at the start of
  // onCreateInternal and must not be used before it.
  public ServicesProvider servicesProvider;
  public PlaybackManager playbackManager;
  public VideoPlaylistManager videoPlaylistManager;
  public MediaDao mediaDao;
  public Handler handler;
  public ConnectivityDelegateFactory connectivityDelegateFactory;
  public AnnouncementDelegateFactory announcementDelegateFactory;
  public AppConfiguration appConfiguration;
  public InFlight inFlight;
  public BookmarkHelper bookmarkHelper;
  public AudioManager androidAudioManager;
  public UiExecutor foregroundExecutor;
  public Executor backgroundExecutor;
  public AudioSelectorDelegateFactory audioSelectorDelegateFactory;
  public VolumeControlHandler volumeControlHandler;
  public MediaRemoteControlBus mediaRemoteControlBus;
  public FlightTrackerDelegateFactory flightTrackerDelegateFactory;
  public MediaPlayerControlListener mediaPlayerControlListener;

  // Latest view model built by displayMetaData, read by the audio selector, by onPauseInternal for
  // bookmarking and by the end-of-playback check; null until the first metadata load succeeds.
  private final AtomicReference<MediaPlayerViewModel> viewModelReference = new AtomicReference<>();
  // Collects every Rx subscription made in this class so that onDestroyInternal can cancel them
  // together.
  private final CompositeDisposable disposable = new CompositeDisposable();
  private AudioSelectorDelegate audioSelectorDelegate;
  private FlightTrackerDelegate flightTrackerDelegate;
  private RelativeLayout controlsFrame;
  private MediaPlayerSkin1 controlsView;
  MediaPlayerPresenter controlsPresenter;
  private Toolbar toolbar;
  private View toolbarAndFlightTrackerContainer;
  // Last title shown, reapplied in onResumeInternal; it stays empty until a title arrives from
  // metadata or from a video-news lookup.
  private String mediaTitle = "";
  // Player fragment, either recovered by tag in onCreateInternal or assigned in the service
  // initialisation callback; null until one of these happens.
  MediaPlayerV1 mediaPlayer;
  // Created and registered in onCreateInternal; the same instance must be unregistered in
  // onDestroyInternal.
  private ContentObserver volumeObserver;
  private View contentDim;
  // Lets the presenter show and hide the toolbar and keeps the flight tracker in step with it.
  private final MediaPlayerPresenter.ActionBarVisibilityDelegate actionBarVisibilityDelegate =
      new MediaPlayerPresenter.ActionBarVisibilityDelegate() {

        // Makes the toolbar visible before the slide-in starts so that it animates into view; the
        // flight tracker is asked to show when the animation starts, or at once when no animation
        // is requested.
        @Override
        public void show(boolean animate) {
          toolbar.setVisibility(View.VISIBLE);
          if (animate) {
            Animation slideIn = AnimationUtils
                .loadAnimation(MediaPlayerActivity.this, R.anim.pacm_media_player_slide_in);
            slideIn.setAnimationListener(new Animation.AnimationListener() {
              @Override
              public void onAnimationStart(Animation animation) {
                flightTrackerDelegate.shouldShowFlightTracker();
              }

              @Override
              public void onAnimationEnd(Animation animation) {

              }

              @Override
              public void onAnimationRepeat(Animation animation) {

              }
            });
            toolbarAndFlightTrackerContainer.startAnimation(slideIn);
          } else {
            flightTrackerDelegate.shouldShowFlightTracker();
          }
        }

        // Unlike show, hide leaves the toolbar visible until the slide-out animation ends, then
        // hides it and the flight tracker; without animation both are hidden at once.
        @Override
        public void hide(boolean animate) {
          if (animate) {
            Animation slideIn = AnimationUtils
                .loadAnimation(MediaPlayerActivity.this, R.anim.pacm_media_player_slide_out);
            slideIn.setAnimationListener(new Animation.AnimationListener() {
              @Override
              public void onAnimationStart(Animation animation) {

              }

              @Override
              public void onAnimationEnd(Animation animation) {
                toolbar.setVisibility(View.GONE);
                flightTrackerDelegate.hideFlightTracker();
              }

              @Override
              public void onAnimationRepeat(Animation animation) {

              }
            });
            toolbarAndFlightTrackerContainer.startAnimation(slideIn);
          } else {
            toolbar.setVisibility(View.GONE);
            flightTrackerDelegate.hideFlightTracker();
          }
        }
      };


  // Closes the screen when playback ends, unless a playlist still has items. With no playlist it
  // always finishes; with a playlist it finishes only when the current view model's URI equals the
  // last entry of mediaUris. Example: with [C, D] the screen stays open after C and closes after
  // D.
  private final MediaPlayerPresenter.OnPlaybackEndedDelegate playbackEndedDelegate =
      new MediaPlayerPresenter.OnPlaybackEndedDelegate() {
        @Override
        public void playbackEnded() {
          if (null == mediaUris
              || mediaUris.get(mediaUris.size() - 1).equals(viewModelReference.get().mediaUri)) {
            finish();
          }
        }
      };

  // URIs from the starting playlist item to the end of the playlist. They are filled only for a
  // playlist load; null means single-item playback to both delegates.
  ArrayList<String> mediaUris;

  // Refreshes metadata when the player moves to another playlist item. The index counts within
  // mediaUris, so with [C, D] index 1 means D. A missing playlist or an index at or past the end
  // is ignored.
  private final MediaPlayerPresenter.OnPlaylistIndexChangeDelegate playlistIndexChangeDelegate =
      new MediaPlayerPresenter.OnPlaylistIndexChangeDelegate() {
        @Override
        public void playlistIndexChanged(int index) {
          if (null == mediaUris || index >= mediaUris.size()) {
            return;
          }

          // The cast holds because mediaUris is only filled for a MediaLoadSpecs with isPlaylist
          // set. Category, live flag and track codes are copied, and isPlaylist is cleared so that
          // the new spec describes a single item.
          MediaLoadSpecs mediaLoadSpecs =
              (MediaLoadSpecs) getIntent().getSerializableExtra(EXTRA_VIDEO_LOAD_SPECS);
          final MediaLoadSpecs mediaLoadSpecs1 =
              new MediaLoadSpecs(mediaUris.get(index),
                  mediaLoadSpecs.getCategoryId(), false, mediaLoadSpecs.isLiveTv,
                  mediaLoadSpecs.soundtrackCode, mediaLoadSpecs.subtitleCode);
          // Only title, tracks and the presenter's view model change here; the player already
          // holds the whole list.
          displayMetaData(mediaLoadSpecs1);
        }
      };


  // Order matters: injection comes first because every injected field is used below, the content
  // view must be set before any findViewById, and the presenter needs the skin, toolbar delegate
  // and restored state before the skin, remote bus and volume observer are hooked to it. The video
  // load starts last.
  @Override
  public void onCreateInternal(Bundle savedInstanceState) {
    super.onCreateInternal(savedInstanceState);

    ContainerManager.getInstance().getComponent().inject(this);

    // Observer callbacks run on the injected handler; each change reads the volume as a percentage
    // from the audio manager and passes it to the presenter, and the observer ignores its own
    // notifications.
    volumeObserver = new ContentObserver(handler) {
      @Override
      public boolean deliverSelfNotifications() {
        return false;
      }

      @Override
      public void onChange(boolean selfChange) {
        final int volume = VolumeUtil.getVolumePercent(androidAudioManager);
        controlsPresenter.onVolumeChanged(volume);
      }
    };
    audioSelectorDelegate = audioSelectorDelegateFactory.create(this);

    // Announcement and connectivity delegates come from their factories and are handed to the base
    // activity.
    setDelegates(announcementDelegateFactory.create(this),
        connectivityDelegateFactory.create(this));
    setContentView(R.layout.pacm_activity_media_player);
    // Removed again in onDestroyInternal; onServicesChange may finish this screen while it is
    // registered.
    servicesProvider.addListener(this);
    toolbarAndFlightTrackerContainer = findViewById(R.id.top);

    final ViewGroup root = findViewById(R.id.toolbar_frame);
    // Inflates the toolbar into the frame through this class's onCreate(LayoutInflater,
    // ViewGroup), which also stores it in the toolbar field.
    toolbar = onCreate(LayoutInflater.from(this), root);
    setSupportActionBar(toolbar);
    controlsFrame = findViewById(R.id.controlsFrame);
    final FlightTrackerView frameLayout = (FlightTrackerView) findViewById(R.id.flight_tracker);
    flightTrackerDelegate = flightTrackerDelegateFactory.create(frameLayout);
    flightTrackerDelegate.registerOnPopupVisibilityChangedListener(this);
    flightTrackerDelegate.setBackgroundColor(R.color.pacm_black_68);
    flightTrackerDelegate.setTextStyle(R.style.pacm_flight_tracker_text_av);
    // The kids display uses a rocket image in place of the plane indicator.
    int imagePlane = KidsZoneActivity.useKidsDisplay(this) ? R.drawable.pacm_ic_rocket
        : R.drawable.pacm_flight_tracker_plane;
    flightTrackerDelegate.setIndicatorImage(imagePlane);
    flightTrackerDelegate.setTimeLayout(R.layout.pacm_flight_tracker_ttd_av);
    contentDim = findViewById(R.id.content_dim);
    // A non-null result means the player fragment survived recreation, which sends loadVideo down
    // its reuse branch instead of the service initialisation branch.
    mediaPlayer = (MediaPlayerV1) getFragmentManager().findFragmentByTag(MEDIA_PLAYER_FRAGMENT_ID);

    // The close handler finishes the activity, as the home button and the end-of-playback delegate
    // do.
    controlsView = new MediaPlayerSkin1(this, handler, new MediaPlayerSkin1.CloseHandler() {
      @Override
      public void close() {
        MediaPlayerActivity.this.finish();
      }
    }, audioSelectorDelegate);

    // Saved presenter state only exists on recreation; a fresh start passes null to the presenter.
    final Bundle initialPresenterState;
    if (null != savedInstanceState) {
      initialPresenterState = savedInstanceState.getBundle(EXTRA_PRESENTER_BUNDLE);
    } else {
      initialPresenterState = null;
    }

    controlsPresenter = new MediaPlayerPresenter(controlsView, actionBarVisibilityDelegate,
        playbackEndedDelegate, initialPresenterState,
        LocalBroadcastManager.getInstance(this), playbackManager,
        playlistIndexChangeDelegate, mediaPlayerControlListener, volumeControlHandler,
        androidAudioManager, appConfiguration);
    controlsView.attachPresenter(controlsPresenter);
    controlsView.attachToolbar(toolbar);
    controlsFrame.addView(controlsView);
    // When portrait is not forced, the skin is centred horizontally inside the controls frame.
    if (!getResources().getBoolean(R.bool.pacm_config_force_portrait)) {
      final RelativeLayout.LayoutParams params =
          (RelativeLayout.LayoutParams) controlsView.getLayoutParams();
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      controlsView.setLayoutParams(params);
    }
    // From here on the presenter receives remote control events from the bus, until
    // onDestroyInternal unregisters it.
    mediaRemoteControlBus.registerListener(controlsPresenter);

    final Context appContext = getApplicationContext();
    // Watches every system setting, descendants included, so any settings change, not only a
    // volume change, triggers a fresh volume read.
    appContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
        volumeObserver);
    //To hide StatusBar
    requestFullScreen();
    // Starts the presenter's countdown for auto-hiding the controls.
    controlsPresenter.startHideControlsTimeout();
    loadVideo(getIntent());
  }

  // Branches on the type of the launch spec: a media spec loads directly, a video-news spec first
  // resolves its category to a media item in the background, and the live-TV visit does nothing.
  // The spec is read from the activity's own intent.
  private void loadVideo(final Intent intent) {
    final VideoLoadSpecs videoLoadSpecs =
        (VideoLoadSpecs) getIntent().getSerializableExtra(EXTRA_VIDEO_LOAD_SPECS);
    videoLoadSpecs.accept(new VideoLoadSpecs.Visitor<Void>() {
      @Override
      public Void visit(VideoNewsLoadSpecs videoNewsLoadSpecs) {
        // On success the news item's title is shown at once and the item loads through the
        // single-item path. A DAO failure or an empty category shows the selection-unavailable
        // error on the skin.
        disposable.add(getVideoNewsMedia(videoNewsLoadSpecs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(media -> {
              setTitle(media.getTitle());
              mediaTitle = media.getTitle();
              loadVideo(media.getMediaUri(), media.getCategoryId(), false, false, null, null);
            }, e -> {
              LOG.warn("Error loading video news", e);
              controlsView.displayError(
                  getString(R.string.pacm_error_selection_unavailable),
                  getString(R.string.pacm_alert_msg_selection_not_available), 0);
            })
        );
        return null;
      }

      @Override
      public Void visit(MediaLoadSpecs mediaLoadSpecs) {
        loadVideo(mediaLoadSpecs.mediaUri, mediaLoadSpecs.categoryId,
            mediaLoadSpecs.isLiveTv, mediaLoadSpecs.isPlaylist,
            mediaLoadSpecs.soundtrackCode, mediaLoadSpecs.subtitleCode);
        return null;
      }

      @Override
      public Void visit(LiveTvLoadSpecs liveTvLoadSpecs) {
        //NO-OP
        return null;
      }
    });
  }

  // Resolves the category, fetches its media list and emits only the first item; an empty list
  // becomes an IllegalStateException so that the subscriber's error branch runs.
  private Observable<Media> getVideoNewsMedia(final VideoNewsLoadSpecs videoNewsLoadSpecs) {
    return getCategory(videoNewsLoadSpecs)
        .flatMap(new Function<GenericCategory, ObservableSource<List<Media>>>() {
          @Override
          public ObservableSource<List<Media>> apply(
              final GenericCategory category)
              throws Exception {
            return Observable.fromCallable(new Callable<List<Media>>() {
              @Override
              public List<Media> call() throws Exception {
                return mediaDao.getMediaForCategoryId(category.getId());
              }
            });
          }
        })
        .flatMap(new Function<List<Media>, ObservableSource<Media>>() {
          @Override
          public ObservableSource<Media> apply(List<Media> medias)
              throws Exception {
            if (medias.isEmpty()) {
              return Observable
                  .error(new IllegalStateException("No media for Video News category"));
            } else {
              return Observable.just(medias.get(0));
            }
          }
        });
  }

  // A non-null rootCategory takes precedence over videoNewsCategoryId for finding the category.
  private Observable<GenericCategory> getCategory(
      final VideoNewsLoadSpecs videoNewsLoadSpecs) {
    return Observable.fromCallable(new Callable<GenericCategory>() {
      @Override
      public GenericCategory call() throws Exception {
        if (videoNewsLoadSpecs.rootCategory != null) {
          return mediaDao.getRootCategory(videoNewsLoadSpecs.rootCategory);
        } else {
          return mediaDao.getCategoryFromCategoryId(videoNewsLoadSpecs.videoNewsCategoryId);
        }
      }
    });
  }

  // Opens the subtitle and soundtrack chooser for the current view model, passing the lists
  // together with the player's current subtitle and soundtrack; a choice is applied to the player
  // by its code. It does nothing before the first metadata load. The cast holds because this is
  // only reached from the audio button, which is shown only when tracks exist, and getViewModel
  // only fills tracks for a MultipleLanguageMedia.
  private void displayAudioSelector() {
    final MediaPlayerViewModel viewModel = viewModelReference.get();
    if (viewModel != null) {
      audioSelectorDelegate.showAudioSelector(viewModel.mediaUri, viewModel.subtitles,
          viewModel.soundtracks,
          mediaPlayer.getSubtitle(), mediaPlayer.getSoundTrack(),
          new AudioSelectorDelegate.SubtitleSelectionListener() {
            @Override
            public void onSelected(final Subtitle subtitle) {
              LOG.debug("SELECTOR: set subtitle={}", subtitle.getCode());
              mediaPlayer.setSubtitle(subtitle.getCode());
            }
          },

          new AudioSelectorDelegate.SoundtrackSelectionListener() {
            @Override
            public void onSelected(final Soundtrack soundtrack) {
              LOG.debug("SELECTOR: set soundtrack={}", soundtrack.getCode());
              mediaPlayer.setSoundTrack(soundtrack.getCode());
            }
          }, ((MultipleLanguageMedia) viewModel.media).useIsoForLocalPlayback());
    }
  }

  // Holds the load until the media frame has been laid out, because the player viewport is sized
  // from measured dimensions that are zero before layout. Posting to the frame and then adding a
  // pre-draw listener runs the body just before the next draw.
  private void loadVideo(final String mediaUri, final String categoryId,
                         final boolean isLiveTv, final boolean isVideoPlaylist,
                         final String soundtrackCode, final String subtitleCode) {


    final FrameLayout layout = findViewById(R.id.mediaFrame);
    layout.post(new Runnable() {
      @Override
      public void run() {
        layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // Removed first so that the body runs only once, although later draws would otherwise
            // call it again.
            layout.getViewTreeObserver().removeOnPreDrawListener(this);
            if (mediaPlayer == null) {
              // With no player fragment yet, initialisation is asynchronous and the load runs in
              // the completion callback; the empty failure callback below leaves the screen open
              // with nothing playing.
              MediaPlayerV1.initService(MediaPlayerActivity.this, MEDIA_PLAYER_FRAGMENT_ID,
                  new IInFlightCallback() {
                    @Override
                    public void onInitServiceComplete(final Object service, String name) {
                      if (service != null) {
                        mediaPlayer = (MediaPlayerV1) service;
                        try {
                          // The viewport covers the whole decor view here, not only the media
                          // frame.
                          final Rect rp = new Rect(0, 0,
                              getWindow().getDecorView().getMeasuredWidth(),
                              getWindow().getDecorView().getMeasuredHeight());

                          final View dummySkin = findViewById(R.id.dummySkin);

                          // The player type is fixed at initialisation: TV for live streams, VOD
                          // otherwise.
                          mediaPlayer.initialize(isLiveTv ? MediaPlayerType.TV :
                              MediaPlayerType.VOD, rp, dummySkin, layout);

                          if (isVideoPlaylist) {
                            // Keeps the playlist from the starting item onward and drops earlier
                            // items; for playlist [A, B, C, D] starting at C, mediaUris becomes
                            // [C, D]. They load as one autoplaying list under the same category
                            // id, without bookmarks or track codes.
                            int videoPlayerIndex =
                                videoPlaylistManager.getIndex(mediaUri);
                            mediaUris = new ArrayList<>();
                            for (int i = videoPlayerIndex; i
                                < videoPlaylistManager.getPlaylistItems().size();
                                 ++i) {
                              final Media playlistMedia =
                                  videoPlaylistManager.getPlaylistItems().get(i)
                                      .getMedia();
                              mediaUris.add(playlistMedia.getMediaUri());
                            }
                            final MediaPlayerV1CustomAttrib attrib =
                                new MediaPlayerV1CustomAttrib();
                            attrib.mAutoPlay = true;
                            List<MediaItemBase> medias = new ArrayList<>();
                            for (String uri : mediaUris) {
                              MediaItemBase rawMedia = new MediaItemBase(uri, categoryId);
                              medias.add(rawMedia);
                            }
                            mediaPlayer.loadMedia(medias, attrib);
                          } else {
                            loadMediaWithBookmark(mediaUri, categoryId, soundtrackCode,
                                subtitleCode);
                          }
                          // Builds the metadata for the launch spec after the load call; later
                          // playlist items are refreshed through playlistIndexChangeDelegate.
                          displayMetaData(
                              (VideoLoadSpecs) getIntent().getSerializableExtra(
                                  EXTRA_VIDEO_LOAD_SPECS));



                        } catch (Exception e) {
                          // Any exception from initialise, the playlist build or the load is only
                          // logged; the activity stays open.
                          LOG.error(e.getMessage());
                        }
                      }
                    }

                    @Override
                    public void onInitServiceFailed(String svcName,
                                                    aero.panasonic.inflight.services.InFlight.Error
                                                        error) {
                    }
                  }, inFlight);
            } else {
              // Reused fragment: the viewport is resized to the measured media frame, and the
              // controls are reapplied in their current state without animation before the item
              // loads.
              Rect rp = new Rect(0, 0,
                  layout.getMeasuredWidth(), layout.getMeasuredHeight());
              mediaPlayer.setViewPort(rp);
              if (
                  controlsPresenter.isControlsShowing()) {
                controlsPresenter.showControls(false);
              } else {
                controlsPresenter.hideControls(false);
              }
              loadMediaWithBookmark(mediaUri, categoryId, soundtrackCode, subtitleCode);
              displayMetaData(
                  (VideoLoadSpecs) getIntent().getSerializableExtra(
                      EXTRA_VIDEO_LOAD_SPECS));
            }
            // Returning false cancels the current drawing pass, as the ViewTreeObserver contract
            // defines.
            return false;
          }
        });
      }
    });
    // Requests a draw so that the pre-draw listener fires even when nothing else would trigger
    // one.
    layout.invalidate();
  }

  // Loads one item with autoplay. Track codes come from the caller first: if either is given, the
  // missing one becomes "", so a subtitle code with a null soundtrack sends "" as the soundtrack.
  // Codes stored with a bookmark are used only when both passed codes are null; otherwise the
  // track attributes stay unset. An existing bookmark file also sets the resume point.
  final void loadMediaWithBookmark(String mediaUri, String categoryId, String soundtrackCode,
        String subtitleCode) {
    MediaPlayerV1CustomAttrib attrib = new MediaPlayerV1CustomAttrib();
    attrib.mAutoPlay = true;

    if (subtitleCode != null || soundtrackCode != null) {
      attrib.mSoundTrack = soundtrackCode != null ? soundtrackCode : "";
      attrib.mSubtitle = subtitleCode != null ? subtitleCode : "";
    }

    if (getBookmark(mediaUri) != null) {
      InflightBookmark bookmarkData = bookmarkHelper.getBookmarkData(mediaUri);

      if (subtitleCode == null && soundtrackCode == null && bookmarkData != null) {
        attrib.mSoundTrack = bookmarkData.getSoundtrack();
        attrib.mSubtitle = bookmarkData.getSubtitle();
      }
      attrib.mBookmark = getBookmark(mediaUri);

    }

    try {
      mediaPlayer.loadMedia(new ArrayList<MediaItemBase>(Collections.singletonList(
          new MediaItemBase(mediaUri, categoryId))), attrib);
    } catch (Exception e) {
      // A load failure is only logged, leaving the screen open.
      LOG.error(e.getMessage());
    }
  }

  // Each media URI has one bookmark file under the app files directory, named bookmark_ followed
  // by the URI; onPauseInternal writes and deletes the same path. Returns null when the file does
  // not exist.
  private MediaPlayerV1.Bookmark getBookmark(String mediaUri) {
    String bookmarkStorePath = getFilesDir() + "/bookmark_" + mediaUri;
    File bookmarkStore = new File(bookmarkStorePath);
    if (bookmarkStore.exists()) {
      return new MediaPlayerV1.Bookmark(bookmarkStorePath);
    }
    return null;
  }

  // Builds a view model for the spec, then on the main thread stores it, subscribes to its title,
  // shows the audio button when tracks exist and the configuration allows it, and attaches player
  // and model to the presenter. A video-news model uses its category id as the URI; video-news and
  // live-TV models get empty track lists, no progress saving and null media.
  final void displayMetaData(VideoLoadSpecs videoLoadSpecs) {
    final Observable<MediaPlayerViewModel> metadata =
        videoLoadSpecs.accept(new VideoLoadSpecs.Visitor<Observable<MediaPlayerViewModel>>() {
          @Override
          public Observable<MediaPlayerViewModel> visit(final VideoNewsLoadSpecs videoNewsLoadSpecs) {
            return Observable
                .just(new MediaPlayerViewModel(videoNewsLoadSpecs.videoNewsCategoryId,
                    videoNewsLoadSpecs.getTitle(mediaDao), new ArrayList<Subtitle>(),
                    new ArrayList<Soundtrack>(), false, null, null, null));
          }

          @Override
          public Observable<MediaPlayerViewModel> visit(final MediaLoadSpecs mediaLoadSpecs) {
            return getViewModel(mediaLoadSpecs);
          }

          @Override
          public Observable<MediaPlayerViewModel> visit(final LiveTvLoadSpecs liveTvLoadSpecs) {
            return Observable
                .just(new MediaPlayerViewModel(liveTvLoadSpecs.mediaUri,
                    liveTvLoadSpecs.getTitle(mediaDao), new ArrayList<>(), new ArrayList<>(),
                    false, null, null, null));
          }
        });

    disposable.add(
        metadata.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<MediaPlayerViewModel>() {
              @Override
              public void accept(final MediaPlayerViewModel viewModel)
                  throws Exception {

                // Replaces any earlier model, so after a playlist step the bookmark path and the
                // end-of-playback check use the new item's URI.
                viewModelReference.set(viewModel);

                // The title subscription is skipped once the activity is finishing; a title error
                // is swallowed by the empty consumer and leaves the previous title.
                if (!isFinishing()) {
                  disposable.add(viewModel.title
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(final String videoTitle) {
                          setTitle(videoTitle);
                          mediaTitle = videoTitle;
                        }
                      }, Functions.emptyConsumer()));
                }

                // The audio button appears when either the subtitle list or the soundtrack list is
                // non-empty.
                if (!(viewModel.subtitles.isEmpty() && viewModel.soundtracks.isEmpty())) {
                  if (appConfiguration.shouldDisplaySubtitleOption()) {
                    controlsView.showAudioControls(new MediaPlayerPresenter.ClickListener() {
                      @Override
                      public void onClick() {
                        displayAudioSelector();
                      }
                    });
                  }

                }

                controlsPresenter.attachPlayer(mediaPlayer, viewModel);
              }
            }, e -> {
              // A metadata failure shows the same selection-unavailable error as a failed
              // video-news lookup.
              LOG.warn("Error loading media metadata", e);
              controlsView.displayError(
                  getString(R.string.pacm_error_selection_unavailable),
                  getString(R.string.pacm_alert_msg_selection_not_available), 0);
            }));
  }

  //CHECKSTYLE:OFF Fix This
  private Observable<MediaPlayerViewModel> getViewModel(final MediaLoadSpecs mediaLoadSpecs) {
    // The media detail is fetched inside a callable so that it runs on the subscriber's io thread.
    // Tracks come only from a MultipleLanguageMedia, and progress is saved only for a Movie or
    // TVEpisode. The title stays a lazy observable from the spec, which fetches the detail again
    // when subscribed.
    return Observable.fromCallable(new Callable<Media>() {
      @Override
      public Media call() throws Exception {
        return mediaDao.getMediaDetail(mediaLoadSpecs.mediaUri);
      }
    }).map(new Function<Media, MediaPlayerViewModel>() {
      @Override
      public MediaPlayerViewModel apply(final Media media) {

        final List<Subtitle> subtitles;
        final List<Soundtrack> soundtracks;

        if (media instanceof MultipleLanguageMedia) {
          final MultipleLanguageMedia mlmedia = (MultipleLanguageMedia) media;
          subtitles = mlmedia.getSubtitles();
          soundtracks = mlmedia.getSoundtracks();
        } else {
          subtitles = new ArrayList<Subtitle>();
          soundtracks = new ArrayList<Soundtrack>();
        }

        boolean shouldSavePlaybackProgress =
            (media instanceof Movie || media instanceof TVEpisode);

        return new MediaPlayerViewModel(mediaLoadSpecs.mediaUri,
            mediaLoadSpecs.getTitle(mediaDao), subtitles, soundtracks, shouldSavePlaybackProgress,
            media.getMediaType(), media.getContentType(), media);
      }
    });
  }
  //CHECKSTYLE:ON

  @Override
  public void onStartInternal() {
    super.onStartInternal();
    // Runs after the base class start, so the presenter starts with the activity already started.
    controlsPresenter.onStart();
  }

  @Override
  public void onStopInternal() {
    super.onStopInternal();
    // The flight tracker stops before the presenter.
    flightTrackerDelegate.onStop();
    controlsPresenter.onStop();
  }

  // Saves resume state on pause for media that saves progress and is not an advertisement. A
  // position and a duration both above zero record the latest playback fraction, write the
  // bookmark file and store the current subtitle and soundtrack, with null stored as "". Otherwise
  // the bookmark file is deleted so that the next load starts from the beginning. A player
  // exception is logged and pausing continues.
  @Override
  public void onPauseInternal() {
    super.onPauseInternal();
    try {
      if (mediaPlayer != null) {
        double currentTime = mediaPlayer.getCurrentTime();
        double duration = mediaPlayer.getDuration();
        final MediaPlayerViewModel viewModel = viewModelReference.get();
        if (viewModel != null) {
          boolean bookmarkable = viewModel.shouldSavePlaybackProgress
              && viewModel.media != null && !mediaPlayer.isAdvertisement();
          if (bookmarkable) {
            String bookmarkStorePath = getFilesDir() + "/bookmark_" + viewModel.mediaUri;

            // Example: a movie paused at 0 seconds loses its bookmark, while one paused at 1200 of
            // 3600 seconds keeps a bookmark and records 1200/3600.
            if (currentTime > 0 && duration > 0) {
              savePlaybackEnd(viewModel.media);
              mediaPlayer.createBookmark().saveBookmark(bookmarkStorePath);
              bookmarkHelper.saveBookmarkData(viewModel.mediaUri, mediaPlayer.getSubtitle() !=
                  null ? mediaPlayer.getSubtitle() : "", mediaPlayer.getSoundTrack() !=
                  null ? mediaPlayer.getSoundTrack() : "");
            } else {
              File bookmarkStore = new File(bookmarkStorePath);
              bookmarkStore.delete();
            }
          }
        }
      }
    } catch (Exception e) {
      LOG.error("Error creating bookmark", e);
    }

  }

  // Reapplies the system UI, the cancel icon as up navigation with an "Exit" description, and the
  // last known title; metadata is not reloaded here.
  @Override
  public void onResumeInternal() {
    super.onResumeInternal();
    controlsView.updateSystemUI();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(VectorDrawableUtils.createVectorDrawable(this,
        R.drawable.pacm_ic_cancel, R.color.pacm_white));
    toolbar.setNavigationContentDescription("Exit");
    setTitle(mediaTitle);
  }

  @Override
  public void onDestroyInternal() {
    // Teardown runs roughly in reverse of onCreateInternal, and the subscriptions are disposed
    // before the base class is destroyed so that no pending Rx callback reaches the views
    // afterwards.
    flightTrackerDelegate.onDestroy();
    servicesProvider.removeListener(this);
    controlsPresenter.onDestroy();
    mediaRemoteControlBus.unregisterListener(controlsPresenter);
    Context appContext = getApplicationContext();
    appContext.getContentResolver().unregisterContentObserver(volumeObserver);
    disposable.dispose();
    super.onDestroyInternal();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // Home acts as the exit button and closes the screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores the presenter state under the key that onCreateInternal reads back.
    outState.putBundle(EXTRA_PRESENTER_BUNDLE, controlsPresenter.getSaveInstanceBundle());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    FrameLayout layout = findViewById(R.id.mediaFrame);
    final Rect rp =
        new Rect(0, 0, layout.getHeight(), layout.getWidth());
    if (mediaPlayer != null) {
      mediaPlayer.setViewPort(rp);
    }
    if (controlsPresenter.isControlsShowing()) {
      controlsPresenter.showControls(false);
    } else {
      controlsPresenter.hideControls(false);
    }
  }

  // Records progress as a fraction, not a percentage number: 1800 of 3600 seconds gives 0.5. It is
  // only called from onPauseInternal after the duration is checked to be positive.
  private void savePlaybackEnd(Media media) {
    //CHECKSTYLE:OFF Fix This
    double currentTime = mediaPlayer.getCurrentTime();
    double duration = mediaPlayer.getDuration();
    Playback playback = new Playback();
    playback.setMedia(media);
    playback.setPercentage(currentTime / duration);
    playbackManager.setLatestPlayback(playback);
  }
  //CHECKSTYLE:ON

  public interface VideoLoadSpecs extends Serializable {
    /**
     * The title is a stream so that a spec can either return a fixed title or look one up through
     * the DAO.
     */
    Observable<String> getTitle(MediaDao mediaDao);

    String getCategoryId();

    /**
     * VideoNewsLoadSpecs and MediaLoadSpecs call the matching visit overload from accept, so
     * callers can branch on the spec type without casts.
     */
    interface Visitor<T> {
      T visit(VideoNewsLoadSpecs videoNewsLoadSpecs);

      T visit(MediaLoadSpecs mediaLoadSpecs);

      T visit(LiveTvLoadSpecs liveTvLoadSpecs);
    }

    <T> T accept(final Visitor<T> visitor);
  }

  // Launches the first item of a news category. The title is fixed at creation, and a non-null
  // rootCategory is used in place of the category id to find the category.
  public static class VideoNewsLoadSpecs implements VideoLoadSpecs {
    public final String videoNewsCategoryId;
    public final String title;
    public final String rootCategory;

    public VideoNewsLoadSpecs(final String videoNewsCategoryId, final String title,
                              String rootCategory) {
      this.videoNewsCategoryId = videoNewsCategoryId;
      this.title = title;
      this.rootCategory = rootCategory;
    }

    @Override
    public Observable<String> getTitle(final MediaDao mediaDao) {
      return Observable.just(title);
    }

    @Override
    public <T> T accept(final Visitor<T> visitor) {
      return visitor.visit(this);
    }

    @Override
    public String getCategoryId() {
      return videoNewsCategoryId;
    }
  }

  // Launches a single item or the start of a playlist, with optional preselected track codes; when
  // both codes are null, the codes stored with a bookmark are used instead.
  public static class MediaLoadSpecs implements VideoLoadSpecs {
    public final String mediaUri;
    public final String categoryId;
    public final boolean isLiveTv;
    public final boolean isPlaylist;
    public final String soundtrackCode;
    public final String subtitleCode;

    public MediaLoadSpecs(final String mediaUri,
                          final String categoryId,
                          final boolean isLiveTv,
                          final boolean isPlaylist,
                          final String soundtrackCode,
                          final String subtitleCode) {
      this.mediaUri = mediaUri;
      this.categoryId = categoryId;
      this.isLiveTv = isLiveTv;
      this.isPlaylist = isPlaylist;
      this.soundtrackCode = soundtrackCode;
      this.subtitleCode = subtitleCode;
    }

    @Override
    public Observable<String> getTitle(final MediaDao mediaDao) {
      // Nothing is fetched until subscription; displayMetaData subscribes to it on the io
      // scheduler.
      return Observable.fromCallable(new Callable<Media>() {
        @Override
        public Media call() throws Exception {
          return mediaDao.getMediaDetail(mediaUri);
        }
      }).map(new Function<Media, String>() {
        @Override
        public String apply(final Media media) {
          return media.getTitle();
        }
      });
    }

    @Override
    public <T> T accept(final Visitor<T> visitor) {
      return visitor.visit(this);
    }

    @Override
    public String getCategoryId() {
      return categoryId;
    }
  }

  // Launches a live channel with the channel's own title.
  public static class LiveTvLoadSpecs implements VideoLoadSpecs {
    private final String mediaUri;
    private final String categoryId;
    private final String title;

    public LiveTvLoadSpecs(String mediaUri, String categoryId, String title) {
      this.mediaUri = mediaUri;
      this.categoryId = categoryId;
      this.title = title;
    }

    @Override
    public Observable<String> getTitle(MediaDao mediaDao) {
      return Observable.just(title);
    }

    @Override
    public String getCategoryId() {
      return categoryId;
    }

    @Override
    public <T> T accept(Visitor<T> visitor) {
      // Returns null without calling the visitor, so neither the live-TV visit in loadVideo nor
      // the one in displayMetaData runs for this spec.
      return null;
    }
  }

  // Immutable snapshot of one item for the presenter and the audio selector; mediaType,
  // contentType and media are null for video news and live TV.
  public static class MediaPlayerViewModel {

    public final String mediaUri;
    public final Observable<String> title;
    public final List<Subtitle> subtitles;
    public final List<Soundtrack> soundtracks;
    public final boolean shouldSavePlaybackProgress;
    public final String mediaType;
    public final String contentType;
    public final Media media;

    public MediaPlayerViewModel(final String mediaUri,
                                final Observable<String> title,
                                final List<Subtitle> subtitles,
                                final List<Soundtrack> soundtracks,
                                final boolean shouldSavePlaybackProgress,
                                final String mediaType,
                                final String contentType,
                                final Media media) {
      this.mediaUri = mediaUri;
      this.title = title;
      this.subtitles = subtitles;
      this.soundtracks = soundtracks;
      this.shouldSavePlaybackProgress = shouldSavePlaybackProgress;
      this.mediaType = mediaType;
      this.contentType = contentType;
      this.media = media;
    }
  }

  // Called from onCreateInternal: inflates the toolbar layout into root, stores the toolbar field
  // and applies the title typeface before the toolbar is returned.
  @Override
  public Toolbar onCreate(LayoutInflater inflater, ViewGroup root) {
    inflater.inflate(R.layout.pacm_media_player_toolbar, root);
    toolbar = root.findViewById(R.id.toolbar);
    NavToolbarDelegate.fixToolbarTitleTypeface(toolbar, R.layout.pacm_common_toolbar_title_av);
    return toolbar;
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void onPopupVisibilityChanged(PopupWindow popup) {
    // An open flight-tracker popup dims the content and keeps the controls shown; closing it
    // restores full screen, removes the dim and restarts the auto-hide countdown.
    if (popup.isShowing()) {
      contentDim.setVisibility(View.VISIBLE);
      controlsPresenter.showControlsOnPopUp();
    } else {
      requestFullScreen();
      contentDim.setVisibility(View.GONE);
      controlsPresenter.startHideControlsTimeout();
    }
  }

  // Sets the full-screen window flag, which hides the status bar; it is applied again whenever the
  // flight-tracker popup closes.
  private void requestFullScreen() {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  // Runs only when services checks are supported: the screen closes when the services map does not
  // report svcPedVOD as enabled.
  @Override
  public void onServicesChange(final Map<String, Boolean> services) {
    if (appConfiguration.supportsServicesCheck()) {
      boolean isPedService = ServicesProvider.Companion.isServiceEnabled("svcPedVOD", services);
      if (!isPedService) {
        finish();
      }
    }
  }

  @Override
  public boolean overrideLandScapeOrientationLock() {
    // always allow rotate to landscape
    return true;
  }

  @Override
  public boolean overrideOrientationLock() {
    // always allow rotation
    return true;
  }

  // Passes this activity to the analytics visitor and returns the visitor's result.
  @Override
  public String accept(final AnalyticsVisitor analyticsVisitor) {
    return analyticsVisitor.visit(this);
  }

  // Builds a video-news launch from the category id, title and root category of a configured
  // screen definition.
  public static Intent createVideoNewsIntent(final Context context,
                                             final MediaPlayerScreenIntentDefinition intentDefinition) {
    return newIntent(context, new VideoNewsLoadSpecs(intentDefinition.mediaCategoryId,
        intentDefinition.title, intentDefinition.rootCategory));
  }

  // Media overload without preselected track codes.
  public static Intent newIntent(final Context context,
                                 final Media media,
                                 final String categoryId,
                                 final boolean isPlaylist
  ) {
    return newIntent(context, media, categoryId, isPlaylist, null, null);
  }

  // Launches by URI alone, always as non-live media.
  public static Intent newIntent(final Context context, final String mediaUri,
                                 final String categoryId, final boolean isPlaylist) {
    return newIntent(context, new MediaLoadSpecs(mediaUri, categoryId, false, isPlaylist, null,
        null));
  }

  public static Intent newIntent(final Context context,
                                 final Media media,
                                 final String categoryId,
                                 final boolean isPlaylist, final String soundtrackCode,
                                 final String subtitleCode) {
    // Picks the spec from the media class: seasons, episodes and movies become a MediaLoadSpecs,
    // and live channels a LiveTvLoadSpecs with the channel title; any other media throws
    // IllegalArgumentException. Track codes reach only the MediaLoadSpecs branch.
    if (media instanceof TVSeason || media instanceof TVEpisode || media instanceof Movie) {
      return newIntent(context, new MediaLoadSpecs(media.getMediaUri(), categoryId, false,
          isPlaylist, soundtrackCode, subtitleCode));
    } else if (media instanceof LiveTVChannel) {
      final LiveTVChannel liveTVChannel = (LiveTVChannel) media;
      return newIntent(context,
          new LiveTvLoadSpecs(liveTVChannel.getMediaUri(), categoryId, liveTVChannel.getTitle()));
    } else {
      throw new IllegalArgumentException("Cannot create an intent for " + media);
    }
  }

  // Every launch goes through here; the spec is stored as a Serializable extra, so every spec
  // class and its fields must stay serializable.
  public static Intent newIntent(final Context context, final VideoLoadSpecs videoLoadSpecs) {
    final Intent intent = new Intent(context, MediaPlayerActivity.class);
    intent.putExtra(EXTRA_VIDEO_LOAD_SPECS, videoLoadSpecs);
    return intent;
  }
}
