package aero.panasonic.inflight.services.ifeservice;

/**
 * The family an IFE core event belongs to, which decides the callbacks it is dispatched to.
 */
public enum EventType {
    UNKNOWN, FLIGHT_DATA, CG_UPDATE, EX_CONNECT, SYSTEM_SERVICE, PAC_INTERNAL,
    SYSTEM, SEAT_PAIRING, BROADCAST_MAPS, CREW_ORDER, EPG, SHOPPING_AVAILABILITY, INVT_ADJST,
    CMNT_ACTIVATION, LTN_UPDATE, SERVICE_DISCOVERY, STN_LISTING_CHANGED, SURVEYS;
}
