/*
 * Holds one process-wide favorite adapter and tells a registration listener when an adapter is
 * registered or unregistered. getInstance creates the single manager lazily under the class lock.
 * registerAdapter stores the adapter and informs the listener. finalize informs the listener about
 * any adapter still held, then clears the fields and the static instance.
 */
package aero.panasonic.inflight.services.favorite;

import aero.panasonic.inflight.services.utils.Log;

public class FavoriteAdapterManager
{
  private static final String TAG = "FavoriteAdapterManager";
  private static FavoriteAdapterManager instance;
  private IFavoriteAdapter adapter;
  private IFavoriteAdapterRegisterListener registerListener;
  private IFavoriteAdapterResponseListener responseListener;
  
  private FavoriteAdapterManager() {}
  
  public static synchronized FavoriteAdapterManager getInstance()
  {
    if (instance == null) {
      instance = new FavoriteAdapterManager();
    }
    return instance;
  }
  
  public IFavoriteAdapter getAdapter()
  {
    return this.adapter;
  }
  
  public IFavoriteAdapterResponseListener getFavoriteAdapterResponseListener()
  {
    return this.responseListener;
  }
  
  /**
   * Replaces any earlier adapter. The listener is called only if it was set before this call, and
   * a listener set later is not told about this adapter.
   */
  public void registerAdapter(IFavoriteAdapter paramIFavoriteAdapter)
  {
    Log.d(TAG, "registerAdapter");
    this.adapter = paramIFavoriteAdapter;
    if (this.registerListener != null) {
      this.registerListener.onAdapterRegistered(paramIFavoriteAdapter);
    }
  }
  
  public void setFavoriteAdapterRegisteredListener(IFavoriteAdapterRegisterListener paramIFavoriteAdapterRegisterListener)
  {
    this.registerListener = paramIFavoriteAdapterRegisterListener;
  }
  
  public void setFavoriteAdapterResponseListener(IFavoriteAdapterResponseListener paramIFavoriteAdapterResponseListener)
  {
    this.responseListener = paramIFavoriteAdapterResponseListener;
  }
  
  /**
   * Only sends the notification; the stored adapter field is left as it is, and nothing is sent
   * when no adapter was ever registered or no listener is set.
   */
  public void unregisterAdapter(IFavoriteAdapter paramIFavoriteAdapter)
  {
    if ((this.adapter != null) && (this.registerListener != null)) {
      this.registerListener.onAdapterUnregistered(paramIFavoriteAdapter);
    }
  }
  
  @Override
  public void finalize()
    throws Throwable
  {
    super.finalize();
    if ((this.registerListener != null) && (this.adapter != null)) {
      this.registerListener.onAdapterUnregistered(this.adapter);
    }
    this.adapter = null;
    this.registerListener = null;
    // Clearing the static reference lets the next getInstance build a new manager.
    instance = null;
  }
}
