package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Service;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Message;
import android.os.Process;
import android.os.RemoteCallbackList;
import java.util.HashMap;

/**
 * Hosts one callback list per kind of client notification. Each list keeps a client-id map
 * alongside the binder registry it inherits from RemoteCallbackList.
 */
public class IfeDataService extends Service {
	private static ClientCallbackList clientCallbacks;
	/**
	 * Every list's onCallbackDied posts to this handler without a null check, so it must be
	 * assigned before any client can die.
	 */
	public static ResponseHandler handler;
	private static final String TAG = IfeDataService.class.getSimpleName();

	/**
	 * Thread named "ResponseController" at default priority. Its run only delegates to
	 * HandlerThread, which prepares and loops the Looper.
	 */
	public final class ResponseHandlerThread extends HandlerThread {
		public ResponseHandlerThread() {
			super("ResponseController", Process.THREAD_PRIORITY_DEFAULT);
		}

		@Override
		public final void run() {
			super.run();
		}
	}

	/**
	 * Analytics callbacks, indexed by client id.
	 */
	public static final class AnalyticsCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IAnalyticsCallback> analyticsCallbacks
				= new HashMap<Integer, IAnalyticsCallback>();

		private AnalyticsCallbackList() {}

		/**
		 * The byte argument is ignored. This constructor is the only public way to build the list.
		 */
		public AnalyticsCallbackList(byte b) {
			this();
		}

		/**
		 * Returns the live map, not a copy. Callers that iterate it must hold its lock, as the
		 * methods here do.
		 */
		public static HashMap getCallbacks(AnalyticsCallbackList holder) {
			return holder.analyticsCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			// The cookie is always the Integer client id passed to register in setCallback, so
			// this cast holds.
			final Integer index = (Integer) cookie;
			synchronized (analyticsCallbacks) {
				analyticsCallbacks.remove(index);
			}
			// The map lock is released before unregistering and before messaging the handler, so
			// the handler is never reached while this map is held.
			unregister(callback);
			// tell the handler that this client is gone
			Message msg = new Message();
			// Each list sends its own what code so the handler can tell which kind of client died.
			// arg1 carries that client's id.
			msg.what = 111;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		/**
		 * A non-null cb replaces the client's entry, and null removes it. For example,
		 * setCallback(7, a) then setCallback(7, b) unregisters a, and a later setCallback(7, null)
		 * unregisters b.
		 */
		final public void setCallback(final int item, final IAnalyticsCallback cb) {
			Log.d(TAG, "AnalyticsCallbackList.setCallback()");
			synchronized (analyticsCallbacks) {
				IAnalyticsCallback prev;
				if (cb != null) {
					// The client id is the cookie, so onCallbackDied can find and remove the
					// matching map entry.
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Register analyticsCallback");
					prev = analyticsCallbacks.put(item, cb);
				} else {
					prev = analyticsCallbacks.remove(Integer.valueOf(item));
				}
				// Re-setting the same binder must not unregister it, because that would drop the
				// registration just made above.
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			// Clearing the map and killing the registry happen under the same lock, so a
			// concurrent setCallback cannot slip an entry in between them.
			synchronized (analyticsCallbacks) {
				analyticsCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Service discovery callbacks, indexed by client id.
	 */
	public static final class ServiceDiscoveryCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IServiceDiscoveryCallback> serviceDiscoveryCallbacks
				= new HashMap<Integer, IServiceDiscoveryCallback>();

		private ServiceDiscoveryCallbackList() {}

		public ServiceDiscoveryCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(ServiceDiscoveryCallbackList holder) {
			return holder.serviceDiscoveryCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (serviceDiscoveryCallbacks) {
				serviceDiscoveryCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 101;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IServiceDiscoveryCallback cb) {
			Log.d(TAG, "ServiceDiscoveryCallbackList.setCallback()");
			synchronized (serviceDiscoveryCallbacks) {
				IServiceDiscoveryCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Add ServiceDiscovery callback");
					prev = serviceDiscoveryCallbacks.put(item, cb);
				} else {
					prev = serviceDiscoveryCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (serviceDiscoveryCallbacks) {
				serviceDiscoveryCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * System service info callbacks, indexed by client id.
	 */
	public static final class SystemServiceInfoCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, ISystemServiceInfoCallback> systemServiceInfoCallbacks
				= new HashMap<Integer, ISystemServiceInfoCallback>();

		private SystemServiceInfoCallbackList() {}

		public SystemServiceInfoCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(SystemServiceInfoCallbackList holder) {
			return holder.systemServiceInfoCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (systemServiceInfoCallbacks) {
				systemServiceInfoCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 51;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final ISystemServiceInfoCallback cb) {
			synchronized (systemServiceInfoCallbacks) {
				ISystemServiceInfoCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = systemServiceInfoCallbacks.put(item, cb);
				} else {
					prev = systemServiceInfoCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (systemServiceInfoCallbacks) {
				systemServiceInfoCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Parental control callbacks, indexed by client id.
	 */
	public static final class ParentalControlCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IParentalControlCallback> parentalControlCallbacks
				= new HashMap<Integer, IParentalControlCallback>();

		private ParentalControlCallbackList() {}

		public ParentalControlCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(ParentalControlCallbackList holder) {
			return holder.parentalControlCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (parentalControlCallbacks) {
				parentalControlCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 61;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IParentalControlCallback cb) {
			synchronized (parentalControlCallbacks) {
				IParentalControlCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = parentalControlCallbacks.put(item, cb);
				} else {
					prev = parentalControlCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (parentalControlCallbacks) {
				parentalControlCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Airport info callbacks, indexed by client id.
	 */
	public static final class AirportInfoCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IAirportInfoCallback> airportInfoCallbacks
				= new HashMap<Integer, IAirportInfoCallback>();

		private AirportInfoCallbackList() {}

		public AirportInfoCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(AirportInfoCallbackList holder) {
			return holder.airportInfoCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (airportInfoCallbacks) {
				airportInfoCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 41;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IAirportInfoCallback cb) {
			synchronized (airportInfoCallbacks) {
				IAirportInfoCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = airportInfoCallbacks.put(item, cb);
				} else {
					prev = airportInfoCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (airportInfoCallbacks) {
				ObjectStore.readObject();
				ObjectStore.writeObject();
				airportInfoCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Seat callbacks, indexed by client id.
	 */
	public static final class SeatCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, ISeatCallback> seatCallbacks
				= new HashMap<Integer, ISeatCallback>();

		private SeatCallbackList() {}

		public SeatCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(SeatCallbackList holder) {
			return holder.seatCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (seatCallbacks) {
				seatCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 33;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final ISeatCallback cb) {
			synchronized (seatCallbacks) {
				ISeatCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					Log.v(TAG, "Adding Callback");
					prev = seatCallbacks.put(item, cb);
				} else {
					prev = seatCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (seatCallbacks) {
				seatCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Flight map image callbacks, indexed by client id.
	 */
	public static final class FlightMapImageCallbackList extends RemoteCallbackList {
		private HashMap<Integer, IFlightMapImageCallback> flightMapImageCallbacks
				= new HashMap<Integer, IFlightMapImageCallback>();

		private FlightMapImageCallbackList() {}

		public FlightMapImageCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(FlightMapImageCallbackList holder) {
			return holder.flightMapImageCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (flightMapImageCallbacks) {
				flightMapImageCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 21;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IFlightMapImageCallback cb) {
			synchronized (flightMapImageCallbacks) {
				IFlightMapImageCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					prev = flightMapImageCallbacks.put(item, cb);
				} else {
					prev = flightMapImageCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (flightMapImageCallbacks) {
				flightMapImageCallbacks.clear();
				super.kill();
			}
			// After kill this field is null, so no other method of this list may be called
			// afterwards.
			flightMapImageCallbacks = null;
		}
	}

	/**
	 * Flight data callbacks, indexed by client id.
	 */
	public static final class FlightDataCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IFlightDataCallback> flightDataCallbacks
				= new HashMap<Integer, IFlightDataCallback>();

		private FlightDataCallbackList() {}

		public FlightDataCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(FlightDataCallbackList holder) {
			return holder.flightDataCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (flightDataCallbacks) {
				flightDataCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 11;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IFlightDataCallback cb) {
			synchronized (flightDataCallbacks) {
				IFlightDataCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					prev = flightDataCallbacks.put(item, cb);
				} else {
					prev = flightDataCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (flightDataCallbacks) {
				flightDataCallbacks.clear();
				super.kill();
			}
		}
	}

	/**
	 * Metadata callbacks, indexed by client id.
	 */
	public static final class MetadataCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IMetadataCallback> metadataCallbacks
				= new HashMap<Integer, IMetadataCallback>();

		private MetadataCallbackList() {}

		public MetadataCallbackList(byte b) {
			this();
		}

		public static HashMap getCallbacks(MetadataCallbackList holder) {
			return holder.metadataCallbacks;
		}

		@Override
		final public void onCallbackDied(final IInterface callback, final Object cookie) {
			final Integer index = (Integer) cookie;
			synchronized (metadataCallbacks) {
				metadataCallbacks.remove(index);
			}
			unregister(callback);
			Message msg = new Message();
			msg.what = 1;
			msg.arg1 = index.intValue();
			IfeDataService.handler.sendMessage(msg);
		}

		final public void setCallback(final int item, final IMetadataCallback cb) {
			synchronized (metadataCallbacks) {
				IMetadataCallback prev;
				if (cb != null) {
					register(cb, Integer.valueOf(item));
					prev = metadataCallbacks.put(item, cb);
				} else {
					prev = metadataCallbacks.remove(Integer.valueOf(item));
				}
				if ((prev != null) && (prev != cb)) {
					unregister(prev);
				}
			}
		}

		@Override
		final public void kill() {
			synchronized (metadataCallbacks) {
				metadataCallbacks.clear();
				super.kill();
			}
		}

		/**
		 * Returns null when no metadata callback is stored for the client id.
		 */
		final public IMetadataCallback getCallback(final int item) {
			return metadataCallbacks.get(item);
		}
	}
}
