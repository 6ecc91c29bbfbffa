package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import com.android.volley.VolleyLog;

import android.content.Context;

import java.util.List;

/**
 * Singleton facade; every playlist and sync call is forwarded unchanged to the controller built
 * when the instance is created.
 */
public class PlaylistManager extends Sync {

  private static PlaylistManager instance = null;
  private IPlaylistManagerController controller = PlaylistController.create();

  /**
   * Initialize Playlist Service
   *
   * @param context  Activity context (usually <i>Activity.this</i>)
   * @param callback
   * @param aIF
   */
  public static void initService(Context context, IInFlightCallback callback,
      InFlight aIF) {

    String aServiceName = InFlightServices.PLAYLIST_V2_SERVICE.getServiceName();

    // A null InFlight is allowed; a fresh one is then used just for the compatibility check.
    InFlight aInFlight = (aIF == null) ? new InFlight() : aIF;
    boolean isCompatible = aInFlight.checkCompatibility(context, aServiceName, "04.27.00.0", callback);
    // When incompatible, no manager is created and onInitServiceComplete is not called from this
    // method.
    if (!isCompatible) {
      return;
    }

    PlaylistManager playlistManager = PlaylistManager.getInstance(context);

    // On seatback the favorites list is requested once at start-up; the returned playlist is
    // discarded.
    if (ServiceUtil.isOnSeatback()) {
      playlistManager.getFavoritesList();
    }

    if (callback != null) {
      Log.v(VolleyLog.TAG,"Call initServiceComplete");
      callback.onInitServiceComplete(playlistManager, aServiceName);
    }
  }

  /**
   * PlaylistManager is a singleton so only one is created for the entire application. The returned object is never
   * null.
   * 
   * @param context
   *          Activity context.
   * @return the instance of PlaylistManager
   */
  public static PlaylistManager getInstance(Context context) {
    // The context argument is not used; the first call creates the instance and later calls return
    // that same object.
    if (instance == null) {
      Log.v(VolleyLog.TAG,"Initializing PlaylistManager");
      instance = new PlaylistManager();
    }
    return instance;
  }

  /*
   * PRIVATE CONSTRUCTOR
   */
  private PlaylistManager() {
  }

  /**
   * Creates a {@link Playlist} with <b>playlistName</b>
   *
   * @param playlistName
   * @return new Playlist
   * @throws Exception if the playlist cannot be created.
   */
  public Playlist createPlaylist(String playlistName) throws Exception {
    return controller.createPlaylist(playlistName);
  }

  /**
   * Get specific Playlist with <b>playlistName</b>
   *
   * @param playlistName
   * @return {@link Playlist} with name <i>playlistName</i>
   */
  public Playlist getPlaylistByName(String playlistName) {
    return controller.getPlaylistByName(playlistName);
  }

  /**
   * @return a {@link List} of {@link Playlist}
   */
  public List<Playlist> getPlaylists() {
    return controller.getPlaylists();
  }

  /**
   * Remove specific {@link Playlist}
   *
   * @param playlistName
   */
  public void removePlaylist(String playlistName) {
    controller.removePlaylist(playlistName);
  }

  /**
   * Get the Favorites List.
   *
   * @return the {@link Playlist} Favorites Item List
   */
  public Playlist getFavoritesList() {
    return controller.getFavoritesList();
  }

  /* ################ Sync methods ################ */

  @Override
  public List<PlaylistConflictItem> getConflicts() {
    return controller.getConflicts();
  }

  @Override
  public void setSyncListener(SyncListener listener) {
    controller.setSyncListener(listener);
  }

  @Override
  public void setConflictStrategy(ConflictStrategy conflictStrategy) {
    controller.setConflictStrategy(conflictStrategy);
  }

  @Override
  public void synchronize() {
    controller.synchronize();
  }

  public class ConflictKeys {
    public final static String PLAYLIST = "playlist";
  }

  @Override
  public void finalize() throws Throwable {
    super.finalize();
    // Clearing the static reference means the next getInstance call builds a new manager with a
    // new controller.
    instance = null;
  }
}
