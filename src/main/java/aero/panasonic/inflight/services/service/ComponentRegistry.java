/*
 * Process-wide table mapping each ServiceType to the RequestQueueManager serving it, reached
 * through getInstance. Request classes use it to report finished jobs. Unregistering removes the
 * entry and calls deleteInstance on the removed manager. The map is a plain HashMap with no
 * locking of its own.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import java.util.HashMap;
import java.util.Map;

class ComponentRegistry {
	private static final String TAG = "getFileName";

	private Map<ServiceType, Object> components;
	private static ComponentRegistry instance = null;
	private static volatile Object lock = new Object();

	public ComponentRegistry() {
		components = new HashMap<>();
	}

	/**
	 * Creates the single instance lazily under a lock, so concurrent first calls share one
	 * registry.
	 */
	public static ComponentRegistry getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new ComponentRegistry();
			}
		}
		return instance;
	}


	public final Object getComponent(ServiceType serviceType) {
		return components.get(serviceType);
	}

	public final void registerComponent(ServiceType serviceType, RequestQueueManager comp) {
		Log.v(TAG, "registerComponent() " + serviceType.name());
		components.put(serviceType, comp);
	}

	public final void unregisterComponent(ServiceType serviceType) {
		RequestQueueManager comp = (RequestQueueManager) components.remove(serviceType);
		if (comp != null)
			comp.deleteInstance();
	}

}
