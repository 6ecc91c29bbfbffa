/*
 * Builds the playlist screen in audio or video mode and creates the intents that open it.
 * onCreateInternal injects its factories and reads the top-level flag, zone path and mode from the
 * launching intent. It then sets up the chrome, toolbar, announcement and connectivity delegates,
 * adding a parental-indicator delegate only for top-level screens. Last, it picks one
 * PlaylistDelegate for the mode, which shares the toolbar delegate and receives the activity's
 * create, menu and destroy calls. The static intent methods write the extras that onCreateInternal
 * reads, so keys and value types on both sides must stay in step.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition;
import aero.panasonic.companion.configuration.VideoPlaylistScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegate;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

public class PlaylistActivity extends BaseActivity
{
  /**
   * createIntent writes these keys and onCreateInternal reads them; if one side is renamed without
   * the other, the read falls back to its default.
   */
  public static final String EXTRA_PLAYLIST_MODE = "extra:playlist_mode";
  public static final String EXTRA_ZONE_PATH = "extra:zone_path";

  /**
   * These are the values stored under EXTRA_PLAYLIST_MODE. The switch in onCreateInternal matches
   * only these two, so any other int gives the screen no mode-specific delegate.
   */
  public static final int PLAYLIST_MODE_AUDIO = 0;
  public static final int PLAYLIST_MODE_VIDEO = 1;

  /**
   * When true, the back arrow is hidden and the parental-indicator delegate is added; a missing
   * extra reads as false.
   */
  public static final String EXTRA_IS_TOP_LEVEL = "extra:top_level";

  @Inject public ChromeDelegateFactory chromeDelegateFactory;
  @Inject public ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory;
  @Inject public AnnouncementDelegateFactory announcementDelegateFactory;
  @Inject public ConnectivityDelegateFactory connectivityDelegateFactory;

  @Inject public AudioPlaylistDelegateFactory audioPlaylistDelegateFactory;
  @Inject public VideoPlaylistDelegateFactory videoPlaylistDelegateFactory;

  @Inject public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

  @Inject public ZoneNameProvider zoneNameProvider;
  @Inject public NavToolbarDelegateFactory navToolbarDelegateFactory;

  private ToolbarDelegate toolbarDelegate;
  /**
   * This starts as the NullObject.create result and is replaced only for a known mode, so the
   * lifecycle and menu callbacks always have an object to call.
   */
  private PlaylistDelegate playlistDelegate = NullObject.create(PlaylistDelegate.class);

  @Override public void onCreateInternal(Bundle savedInstanceState)
  {
    super.onCreateInternal(savedInstanceState);

    // Every @Inject field is null until this line, so injection must come before any factory below
    // is used.
    ContainerManager.getInstance().getComponent().inject(this);

    boolean isTopLevel = getIntent().getBooleanExtra(EXTRA_IS_TOP_LEVEL, false);

    /*
     * Create screen's delegates.
     */
    AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);

    ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
    chromeDelegate.setContentLayoutId(R.layout.pacm_activity_playlist);
    chromeDelegate.setEnableBackNavigationArrow(!isTopLevel);
    // The same toolbar delegate goes to the chrome here and to the playlist delegate below, so
    // both act on one toolbar.
    toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate);
    chromeDelegate.setToolbarDelegate(toolbarDelegate);
    String zonePath = getIntent().getStringExtra(EXTRA_ZONE_PATH);
    // createVideoPlaylistIntent always stores a null zone path, so video screens reach this branch
    // and take the zone name from zoneNameProvider; audio screens fall back only when their
    // definition's zonePath is null.
    if (zonePath == null)
    {
      zonePath = zoneNameProvider.getZoneName(this);
    }
    chromeDelegate.setAdvertisingZoneName(zonePath);


    ConnectivityDelegate connectivityDelegate = connectivityDelegateFactory.create(this);

    // The two delegate sets differ only in the parental-indicator entry, which exists only for
    // top-level screens.
    if (isTopLevel)
    {
      setDelegates(chromeDelegate, announcementDelegate, parentalIndicatorDelegateFactory.create(
          this), connectivityDelegate);
    }
    else
    {
      setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate);
    }

    /*
     * Create information-specific delegates.
     */
    int playlistMode = getIntent().getIntExtra(EXTRA_PLAYLIST_MODE, -1);
    // A missing mode extra reads as -1 and falls to the empty default, like any other unknown
    // value, so playlistDelegate keeps its initial object.
    switch (playlistMode)
    {
      case PLAYLIST_MODE_AUDIO:
        playlistDelegate = audioPlaylistDelegateFactory.create(this, toolbarDelegate);
        break;
      case PLAYLIST_MODE_VIDEO:
        playlistDelegate = videoPlaylistDelegateFactory.create(this, toolbarDelegate);
        break;
      default:
    }

    playlistDelegate.onCreate();
  }

  @Override public void onResumeInternal()
  {
    super.onResumeInternal();
  }

  @Override public void onPauseInternal()
  {
    super.onPauseInternal();
  }

  @Override public void onDestroyInternal()
  {
    super.onDestroyInternal();

    // The playlist delegate is torn down after the base class's own destroy work.
    playlistDelegate.onDestroy();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu)
  {
    // The base menu is inflated first, so the delegate can change its items before super decides
    // the return value.
    getMenuInflater().inflate(R.menu.pacm_playlist, menu);
    playlistDelegate.onCreateOptionsMenu(menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    // The delegate returns nothing, so the result is always super's answer, whether or not the
    // delegate handled the item.
    playlistDelegate.onOptionsItemSelected(item);
    return super.onOptionsItemSelected(item);
  }

  public static Intent createVideoPlaylistIntent(Context context,
      VideoPlaylistScreenIntentDefinition intentDefinition)
  {
    // Video intents carry only the mode and top-level flag; the title, zone path and analytics
    // name are all written as null.
    return createIntent(context, PLAYLIST_MODE_VIDEO, intentDefinition.isTopLevel, null, null, null);
  }

  public static Intent createAudioPlaylistIntent(Context context,
      AudioPlaylistScreenIntentDefinition intentDefinition)
  {
    return createIntent(context, PLAYLIST_MODE_AUDIO, intentDefinition.isTopLevel, intentDefinition.title, intentDefinition.zonePath, intentDefinition.analyticsName);
  }

  private static Intent createIntent(Context context, int mode, boolean isTopLevel, String title, String path, String analyticsName)
  {
    Intent intent = new Intent(context, PlaylistActivity.class);
    intent.putExtra(EXTRA_PLAYLIST_MODE, mode);
    intent.putExtra(EXTRA_IS_TOP_LEVEL, isTopLevel);
    intent.putExtra(EXTRA_ZONE_PATH, path);
    // These two keys are literals rather than constants, and this class never reads them; any
    // reader must use exactly these strings.
    intent.putExtra("extra:title", title);
    intent.putExtra("extra:analytics_name", analyticsName);
    return intent;
  }

  /**
   * The activity forwards to this delegate in a fixed order: onCreate once at the end of
   * onCreateInternal, the menu calls as they arrive, and onDestroy after the base destroy.
   */
  public interface PlaylistDelegate
  {
    void onCreate();

    void onCreateOptionsMenu(Menu menu);

    void onOptionsItemSelected(MenuItem item);

    void onDestroy();
  }
}
