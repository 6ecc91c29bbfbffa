package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.ServiceType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide registry of the internal listeners of each service type; the data service drops a
 * type's listeners when it is destroyed.
 */
public class ServiceListenerManager {

    private static ServiceListenerManager instance;

    private final Map<ServiceType, List<Object>> listeners =
            new EnumMap<ServiceType, List<Object>>(ServiceType.class);

    private ServiceListenerManager() {
    }

    public static synchronized ServiceListenerManager getInstance() {
        if (instance == null) {
            instance = new ServiceListenerManager();
        }
        return instance;
    }

    /**
     * Removes every listener registered for the service type.
     */
    public synchronized void removeListeners(ServiceType type) {
        List<Object> removed = listeners.remove(type);
        if (removed != null) {
            removed.clear();
        }
    }
}
