/*
 * Runs the full-screen live TV player: it injects its dependencies, builds a
 * LiveTVMediaPlayerPresenter and hands it a LiveTVMediaPlayerSkin, and loads the channel whose
 * media URI came in the intent. Video playback goes through a MediaPlayerV1 fragment found by tag
 * or created via initService once the media frame has been measured. Later channel switches arrive
 * through onChannelChanged from the presenter, which also supplies the toolbar title and the
 * program guide listener. Showing or hiding the skin's system UI slides the toolbar and flight
 * tracker container in or out. Flight tracker popups dim the content and hold the controls open. A
 * failed network ping on resume closes the screen.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerPresenter.ProgramGuideClickListener;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerSkin.SystemUICallback;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegate;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate;
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

public class LiveTVMediaPlayerActivity extends BaseActivity implements LiveTVMediaPlayerPresenter.ActivityCallback,
    ToolbarDelegate, FlightTrackerDelegate.PopupVisibilityChangedListener {
  private static final Logger LOG = LoggerFactory.getLogger(LiveTVMediaPlayerActivity.class);
  /**
   * Shared default so the program guide menu item can be tapped safely before the presenter sets a
   * listener and after destroy resets it.
   */
  private static final ProgramGuideClickListener NULL_PG_LISTENER =
      NullObject.create(ProgramGuideClickListener.class);
  /**
   * Key under which newIntent stores the media URI that loadVideo reads back.
   */
  private static final String EXTRA_ID = "extra:id";
  /**
   * Fragment tag of the media player service; reused to find an existing player in
   * onCreateInternal and to create one in loadVideo.
   */
  private static final String MEDIA_PLAYER_FRAGMENT_ID = "AMPService";
  private View toolbarAndFlightTrackerContainer;
  private Toolbar toolbar;
  private View contentDim;
  private LiveTVMediaPlayerSkin controlsView;
  private ProgramGuideClickListener programGuideClickListener = NULL_PG_LISTENER;
  private LiveTVMediaPlayerPresenter presenter;
  private FlightTrackerDelegate flightTrackerDelegate;
  public AnnouncementDelegateFactory announcementDelegateFactory;
  public ConnectivityDelegateFactory connectivityDelegateFactory;
  public FlightTrackerDelegateFactory flightTrackerDelegateFactory;
  public LiveTVChannelProvider liveTVChannelProvider;
  public Executor backgroundExecutor;
  public UiExecutor uiExecutor;
  public AppConfiguration appConfiguration;
  public NetworkDao networkDao;
  public InFlight inFlight;
  private MediaPlayerV1 mediaPlayer;

  public static Intent newIntent(Context context, String mediaId) {
    Intent intent = new Intent(context, LiveTVMediaPlayerActivity.class);
    intent.putExtra(EXTRA_ID, mediaId);
    return intent;
  }

  @Override public void onCreateInternal(Bundle bundle) {
    super.onCreateInternal(bundle);
    ContainerManager.getInstance().getComponent().inject(this);
    // Injection on the line above must run first, because the presenter is built from the injected
    // executors, provider and configuration.
    presenter = new LiveTVMediaPlayerPresenter(backgroundExecutor, uiExecutor,
        LocalBroadcastManager.getInstance(this), liveTVChannelProvider, appConfiguration);
    setDelegates(announcementDelegateFactory.create(this),
        connectivityDelegateFactory.create(this));

    // When the force-portrait flag is set, this requests sensor landscape unless the current
    // orientation already equals that constant.
    if (getResources().getBoolean(R.bool.pacm_config_force_portrait) && getResources().getConfiguration().orientation != SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
      setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    setContentView(R.layout.pacm_activity_live_tv_media_player);
    toolbarAndFlightTrackerContainer = findViewById(R.id.top);
    ViewGroup toolbarFrame = (ViewGroup) findViewById(R.id.toolbar_frame);
    // Calls this class's own ToolbarDelegate onCreate, which inflates the toolbar into the frame
    // and also stores it in the toolbar field.
    toolbar = onCreate(LayoutInflater.from(this), toolbarFrame);
    setSupportActionBar(toolbar);
    contentDim = findViewById(R.id.content_dim);
    FlightTrackerView flightTrackerView =
        (FlightTrackerView) findViewById(R.id.flight_tracker);

    flightTrackerDelegate = flightTrackerDelegateFactory.create(
        flightTrackerView);
    flightTrackerDelegate.registerOnPopupVisibilityChangedListener(this);
    flightTrackerDelegate.setBackgroundColor(R.color.pacm_black_68);
    flightTrackerDelegate.setTextStyle(R.style.pacm_flight_tracker_text_av);
    flightTrackerDelegate.setIndicatorImage(KidsZoneActivity.useKidsDisplay(
        LiveTVMediaPlayerActivity.this) ? R.drawable.pacm_ic_rocket
        : R.drawable.pacm_flight_tracker_plane);
    flightTrackerDelegate.setTimeLayout(R.layout.pacm_flight_tracker_ttd_av);

    // A player fragment kept by the fragment manager is reused; if none exists it stays null and
    // loadVideo starts the service.
    mediaPlayer = (MediaPlayerV1) getFragmentManager().findFragmentByTag(MEDIA_PLAYER_FRAGMENT_ID);
    controlsView = new LiveTVMediaPlayerSkin(this, new SystemUICallback() {
      @Override public void onSystemUIChanged(boolean uiVisible) {
        if (uiVisible) {
          Animation anim = AnimationUtils.loadAnimation(LiveTVMediaPlayerActivity.this, R.anim.pacm_media_player_slide_in);
          anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
              // The tracker is shown at the start of the slide-in, so it moves in with the
              // container.
              flightTrackerDelegate.showFlightTracker();
            }
            @Override public void onAnimationEnd(Animation animation) { /* no-op */ }
            @Override public void onAnimationRepeat(Animation animation) { /* no-op */ }
          });
          toolbarAndFlightTrackerContainer.startAnimation(anim);
        } else {
          Animation anim = AnimationUtils.loadAnimation(LiveTVMediaPlayerActivity.this, R.anim.pacm_media_player_slide_out);
          anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { /* no-op */ }
            @Override public void onAnimationEnd(Animation animation) {
              // The tracker is hidden only at the end of the slide-out, so it stays visible while
              // the container leaves.
              flightTrackerDelegate.hideFlightTracker();
            }
            @Override public void onAnimationRepeat(Animation animation) { /* no-op */ }
          });

          toolbarAndFlightTrackerContainer.startAnimation(anim);
        }
      }
    });
    controlsView.setFitsSystemWindows(true);
    ((RelativeLayout) findViewById(R.id.controlsFrame)).addView(controlsView);

    // Controls are centred horizontally only when the force-portrait flag is off.
    if(!getResources().getBoolean(R.bool.pacm_config_force_portrait)) {
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) controlsView.getLayoutParams();
      params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
      controlsView.setLayoutParams(params);
    }

    // The presenter needs its view attached before loadVideo calls present on it.
    presenter.attach(controlsView);
    loadVideo(getIntent());
  }

  @Override public void onDestroyInternal() {
    super.onDestroyInternal();
    presenter.detach();
    // Dropping the presenter's listener means a late menu tap cannot reach a detached presenter.
    programGuideClickListener = NULL_PG_LISTENER;
  }

  @Override public void onStartInternal() {
    super.onStartInternal();
    presenter.onStart();
  }

  @Override public void onStopInternal() {
    super.onStopInternal();
    presenter.onStop();
  }

  @Override public void onResumeInternal() {
    super.onResumeInternal();
    controlsView.updateSystemUI();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(VectorDrawableUtils.createVectorDrawable(this,
        R.drawable.pacm_ic_menu_up, R.color.pacm_white_50));
    toolbar.setNavigationContentDescription("Exit");
    presenter.onResume();
    // A failed ping is treated like the back button and leaves the player.
    networkDao.ping(pingSuccess -> {
      if (!pingSuccess) {
        onBackPressed();
      }
    });
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The program guide action exists only in EPG mode, so a programGuide selection can only
    // happen in that mode.
    if (appConfiguration.liveTvMode() == AppConfiguration.LiveTvMode.EPG) {
      getMenuInflater().inflate(R.menu.pacm_actionbar_live_tv, menu);
      MenuItem programGuide = menu.findItem(R.id.programGuide);
      updateProgramGuideIcon(programGuide);
    }
    return super.onCreateOptionsMenu(menu);
  }

  private void updateProgramGuideIcon(MenuItem item) {
    item.setIcon(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_clock,
        R.color.pacm_white_50));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    } else if (id == R.id.programGuide) {
      // Calls whatever listener the presenter last set, or the default one if none has been set.
      programGuideClickListener.onProgramGuideClicked();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Reads the URI from the intent, so a configuration change reloads the same channel from the
   * launch intent, not the last channel switched to.
   */
  private void loadVideo(Intent intent) {
    final String mediaUri = intent.getStringExtra(EXTRA_ID);
    presenter.present(mediaUri);
    presenter.setActivityCallback(this);

    final View mediaFrame = findViewById(R.id.mediaFrame);

    // Posting and then waiting for a pre-draw pass delays player setup until the frame has been
    // laid out, so the measured sizes used for the viewport are real rather than zero.
    mediaFrame.post(new Runnable() {
      @Override public void run() {
        mediaFrame.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // Removed right away so the player is set up once per loadVideo call, not on every
            // later frame.
            mediaFrame.getViewTreeObserver().removeOnPreDrawListener(this);
            if (mediaPlayer == null) {
              MediaPlayerV1.initService(LiveTVMediaPlayerActivity.this, MEDIA_PLAYER_FRAGMENT_ID, new IInFlightCallback() {
                @Override
                public void onInitServiceComplete(Object o, String s) {
                  mediaPlayer = (MediaPlayerV1) o;
                  try {
                    // A newly created player gets a viewport the size of the whole window's decor
                    // view.
                    Rect viewport = new Rect(0, 0, getWindow().getDecorView().getMeasuredWidth(),
                        getWindow().getDecorView().getMeasuredHeight());
                    View mediaPlayerSkin = findViewById(R.id.dummySkin);
                    // The dummySkin view is passed as the player's skin; visible controls come
                    // from LiveTVMediaPlayerSkin.
                    mediaPlayer.initialize(MediaPlayerType.TV, viewport, mediaPlayerSkin, mediaFrame);
                    mediaPlayer.loadMedia(new ArrayList<String>(Collections.singletonList(mediaUri)), true);
                  } catch (Exception e) {
                    LOG.error(e.getMessage());
                  }
                }

                @Override
                public void onInitServiceFailed(String serviceId, InFlight.Error error) {
                  LOG.error("Media player service init failed: {} {}", serviceId, error);
                }
              }, inFlight);
            } else {
              // A reused player is resized to the media frame itself, which can differ from the
              // decor view size used at creation.
              Rect viewport = new Rect(0, 0, mediaFrame.getMeasuredWidth(), mediaFrame.getMeasuredHeight());
              mediaPlayer.setViewPort(viewport);
              try {
                mediaPlayer.loadMedia(new ArrayList<String>(Collections.singletonList(mediaUri)), true);
              } catch (Exception e) {
                LOG.error(e.getMessage());
              }
            }
            // Returning false cancels this one draw pass; the listener is already removed, so
            // later frames draw normally.
            return false;
          }
        });
      }
    });
  }

  @Override
  public void onChannelChanged(String mediaUri) {
    // Channel changes before the player exists are dropped; the initial load in loadVideo does not
    // depend on this path.
    if (mediaPlayer != null) {
      try {
        mediaPlayer.loadMedia(new ArrayList<String>(Collections.singletonList(mediaUri)), true);
        // The presenter is told about the new channel only after loadMedia returns without
        // throwing, so the UI matches what is playing.
        presenter.present(mediaUri);
      } catch (Exception e) {
        LOG.error(e.getMessage());
      }
    }
  }

  @Override
  public void setToolbarTitle(String title) {
    this.setTitle(title);
  }

  @Override public void setProgramGuideClickListener(ProgramGuideClickListener listener) {
    programGuideClickListener = listener;
  }

  @Override public Toolbar onCreate(LayoutInflater inflater, ViewGroup parent) {
    inflater.inflate(R.layout.pacm_media_player_toolbar, parent);
    toolbar = (Toolbar) parent.findViewById(R.id.toolbar);
    NavToolbarDelegate.fixToolbarTitleTypeface(toolbar, R.layout.pacm_common_toolbar_title_av);
    return toolbar;
  }

  @Override public Toolbar getToolbar() {
    return toolbar;
  }

  @Override public void onPopupVisibilityChanged(PopupWindow popupWindow) {
    // While a flight tracker popup is open the content is dimmed and the controls kept visible;
    // closing it restarts the hide timeout.
    if (popupWindow.isShowing()) {
      contentDim.setVisibility(View.VISIBLE);
      controlsView.showControlsOnPopUp();
    } else {
      contentDim.setVisibility(View.GONE);
      controlsView.startHideControlsTimeout();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The requested orientation follows the same force-portrait flag used in onCreateInternal.
    if (!getResources().getBoolean(R.bool.pacm_config_force_portrait)) {
      setRequestedOrientation(SCREEN_ORIENTATION_FULL_SENSOR);
    } else {
      setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
    // Player setup runs again so the viewport matches the new measured size; an existing player is
    // resized and reloaded rather than recreated.
    loadVideo(getIntent());
    controlsView.showSystemUI();
  }
}
