/*
 * Translates between typed event constants and the dotted event name strings the server uses, and
 * sorts an incoming name into an EventType. Four static EnumMaps, filled once at class load, hold
 * the names for system, flight data, seat and survey events. Shopping, connection, guide and crew
 * names come from those enums' own methods instead of the maps. The list methods take integer
 * ordinals from callers, turn each into an enum constant and map it to its name. The ByName
 * methods search a map in reverse, and the no-argument accessors return the same literals that
 * getEventType compares against.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.crew.services.creworder.v1.CrewEvents;
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info;
import aero.panasonic.inflight.services.ifeservice.internal.EPGEvent;
import aero.panasonic.inflight.services.ifeservice.internal.ExConnectEvent;
import aero.panasonic.inflight.services.ifeservice.internal.ShoppingEventType;
import aero.panasonic.inflight.services.seatpairing.SeatEvents;
import aero.panasonic.inflight.services.surveys.SurveyEvents;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

final class EventNameMapper {
  /**
   * These maps are static and the static initializer below fills them when the class loads, so
   * static lookups see them filled without any EventNameMapper being constructed.
   */
  private static EnumMap<SystemV1Events, String> systemEventNames = new EnumMap<SystemV1Events, 
    String>(SystemV1Events.class);

  private static EnumMap<FlightDataV1Info, String> flightDataNames = new EnumMap<FlightDataV1Info,
  String>(FlightDataV1Info.class);

  private static EnumMap<SeatEvents, String> seatEventNames
      = new EnumMap<SeatEvents, String>(SeatEvents.class);

  private static EnumMap<SurveyEvents, String> surveyEventNames
      = new EnumMap<SurveyEvents, String>(SurveyEvents.class);

  static {
    // Runs once when the class loads. Each name sits under only one key per map, which the
    // reverse lookups rely on.
    systemEventNames.put(SystemV1Events.PA, "core.flightdata.td_id_x2_pa_state");
    systemEventNames.put(SystemV1Events.DECOMPRESSION, "core.flightdata.td_id_decompression");
    systemEventNames.put(SystemV1Events.LOCAL_NETWORK_AVAILABILITY, "local.network.available");
    systemEventNames.put(SystemV1Events.NO_OP, "core.event_server.nop");
    systemEventNames.put(SystemV1Events.WEIGHT_ON_WHEELS, "core.flightdata.td_id_weight_on_wheels");
    systemEventNames.put(SystemV1Events.ZONAL_PA,
        "core.flightdata.zonal_passenger_announcement");
    flightDataNames.put(FlightDataV1Info.TAIL_NUMBER,
        "core.flightdata.tail_number");
    flightDataNames.put(FlightDataV1Info.ALTITUDE,
        "core.flightdata.altitude_feet");
    flightDataNames.put(FlightDataV1Info.DEPARTURE_IATA,
        "core.flightdata.departure_iata");
    flightDataNames.put(FlightDataV1Info.DEPARTURE_ICAO,
        "core.flightdata.departure_icao");
    flightDataNames.put(FlightDataV1Info.DESTINATION_IATA,
        "core.flightdata.destination_iata");
    flightDataNames.put(FlightDataV1Info.DESTINATION_ICAO,
        "core.flightdata.destination_icao");
    flightDataNames.put(FlightDataV1Info.DISTANCE_FROM_DEPARTURE,
        "core.flightdata.distance_from_departure_nautical_miles");
    flightDataNames.put(FlightDataV1Info.DISTANCE_TO_DESTINATION,
        "core.flightdata.distance_to_destination_nautical_miles");
    flightDataNames.put(FlightDataV1Info.FLIGHT_NUMBER,
        "core.flightdata.flight_number");
    flightDataNames.put(FlightDataV1Info.GROUND_SPEED,
        "core.flightdata.ground_speed_knots");
    flightDataNames.put(FlightDataV1Info.DEPARTURE_COORDINATES,
        "core.flightdata.departure_coordinates");
    flightDataNames.put(FlightDataV1Info.CURRENT_COORDINATES,
        "core.flightdata.current_coordinates");
    flightDataNames.put(FlightDataV1Info.DESTINATION_COORDINATES,
        "core.flightdata.destination_coordinates");
    flightDataNames.put(FlightDataV1Info.OUTSIDE_AIR_TEMP,
        "core.flightdata.outside_air_temp_celsius");
    flightDataNames.put(FlightDataV1Info.TIME_TO_DESTINATION,
        "core.flightdata.time_to_destination_minutes");
    flightDataNames.put(FlightDataV1Info.TRUE_HEADING,
        "core.flightdata.true_heading_degree");
    flightDataNames.put(FlightDataV1Info.WIND_DIRECTION,
        "core.flightdata.wind_direction_degree");
    flightDataNames.put(FlightDataV1Info.WIND_SPEED, 
        "core.flightdata.wind_speed_knots");
    flightDataNames.put(FlightDataV1Info.HEAD_WIND_SPEED, 
        "core.flightdata.head_wind_speed_knots");
    flightDataNames.put(FlightDataV1Info.DESTINATION_UTC_OFFSET,
        "core.flightdata.destination_utc_offset_minutes");
    flightDataNames.put(FlightDataV1Info.DEPARTURE_UTC_OFFSET,
        "core.flightdata.departure_utc_offset_minutes");
    flightDataNames.put(FlightDataV1Info.ESTIMATED_ARRIVAL_TIME,
        "core.flightdata.estimated_arrival_time_utc");
    flightDataNames.put(FlightDataV1Info.TIME_AT_TAKEOFF,
        "core.flightdata.takeoff_time_utc");
    flightDataNames.put(FlightDataV1Info.TIME_AT_ORIGIN,
        "core.flightdata.time_at_origin");
    flightDataNames.put(FlightDataV1Info.TIME_AT_DESTINATION,
        "core.flightdata.time_at_destination");
    flightDataNames.put(FlightDataV1Info.MACH,
        "core.flightdata.flight_speed_mach");
    flightDataNames.put(FlightDataV1Info.FLIGHT_PHASE,
        "core.flightdata.flight_phase");
    flightDataNames.put(FlightDataV1Info.OPEN_FLIGHT,
        "core.route_control.open_flight_complete");
    flightDataNames.put(FlightDataV1Info.CLOSE_FLIGHT,
        "core.route_control.close_flight_complete");
    flightDataNames.put(FlightDataV1Info.DISTANCE_COVERED_PERCENTAGE,
        "core.flightdata.distance_covered_percentage");
    flightDataNames.put(FlightDataV1Info.CURRENT_UTC_DATE,
        "core.flightdata.current_utc_date");
    flightDataNames.put(FlightDataV1Info.AIRCRAFT_TYPE,
        "core.flightdata.aircraft_type");

    seatEventNames.put(SeatEvents.S_SEAT_EVENTS_NOTIFY, "core.remote_comm.message");
    surveyEventNames.put(SurveyEvents.SHOW, "core.surveys.show");
  }
  
  /**
   * The constructor does nothing; every method is static and works only on the class-level maps
   * and literals.
   */
  public EventNameMapper() {
  }

  /**
   * Checks run in a fixed order and the first match wins. The map checks use exact, case-sensitive
   * equality through containsValue, while the literal checks ignore case: "CORE.MAPS.MAP_UPDATE"
   * gives BROADCAST_MAPS, but an upper-case form of a mapped name such as
   * "core.flightdata.altitude_feet" falls through. The name must not be null, because it reaches
   * eventName.equalsIgnoreCase at the BROADCAST_MAPS check.
   */
  public static EventType getEventType(final String eventName) {
    if (systemEventNames.containsValue(eventName)) {
      return EventType.SYSTEM;
    } else if (flightDataNames.containsValue(eventName)
        || "core.flightdata.current_utc_time".equalsIgnoreCase(eventName)) {
      // The current UTC time name has no map entry, so it is matched here by literal;
      // getFlightDataNames emits it next to the current UTC date name.
      return EventType.FLIGHT_DATA;
    } else if (seatEventNames.containsValue(eventName)) {
      return EventType.SEAT_PAIRING;
    } else if (eventName.equalsIgnoreCase("core.maps.map_update")) {
      return EventType.BROADCAST_MAPS;
    } else if (eventName.equalsIgnoreCase("core.service_control.service_change")) {
      return  EventType.SYSTEM_SERVICE;
    } else if (eventName.equalsIgnoreCase("core.logging.set")) {
      return  EventType.PAC_INTERNAL;
    } else if (eventName.equalsIgnoreCase("cmi.shopping.inventory.item_adjustment")) {
      return EventType.INVT_ADJST;
    } else if (eventName.equalsIgnoreCase("cmi.service_discovery.service_state_change")) {
      return EventType.SERVICE_DISCOVERY;
    } else if (eventName.equalsIgnoreCase("core.lms.package_load_status")) {
      return EventType.CMNT_ACTIVATION;
    } else if (eventName.equalsIgnoreCase("core.flightdata.td_id_ltn_last_update_time")) {
      return EventType.LTN_UPDATE;
    } else if (eventName.equalsIgnoreCase("core.extv_metadata.stations_changed")) {
      return  EventType.STN_LISTING_CHANGED;
    } else if (eventName.equalsIgnoreCase("core.connecting_gate.data_update")
        || eventName.equalsIgnoreCase("core.connecting_gate.data_clear")) {
      return  EventType.CG_UPDATE;
    } else if (ShoppingEventType.getServerEventSet().contains(eventName)) {
      return EventType.SHOPPING_AVAILABILITY;
    } else if (ExConnectEvent.getServerEventSet().contains(eventName)) {
      return EventType.EX_CONNECT;
    } else if (surveyEventNames.containsValue(eventName)) {
      return EventType.SURVEYS;
    } else if (CrewEvents.getServerEventSet().contains(eventName)) {
      return EventType.CREW_ORDER;
    }
    // Null means no category matched, so callers must handle it.
    return null;
  }

  /**
   * An event with no map entry gives "" rather than null. EnumMap.containsKey returns false for a
   * null key, so a null event also gives "".
   */
  public static String getSystemEventName(SystemV1Events event) {
    if (systemEventNames.containsKey(event)) {
      return systemEventNames.get(event);
    } else {
      return "";
    }
  }
  
  /**
   * Each id is used as an ordinal into SystemV1Events.values(). An id equal to or above
   * values().length is skipped, so the result can be shorter than the input. An in-range id with
   * no map entry adds "". Duplicate ids add the name again, and order follows the input. A
   * negative id throws ArrayIndexOutOfBoundsException, and a null element fails on unboxing.
   */
  public static List<String> getSystemEventNames(final List<Integer> eventList) {
    List<String> eventNames = new ArrayList<String>();
    for (Integer eventId : eventList) {
      if (eventId < SystemV1Events.values().length) {
        SystemV1Events systemEvent = SystemV1Events.values()[eventId];
        eventNames.add(systemEventNames.containsKey(systemEvent) 
            ? systemEventNames.get(systemEvent) : "");
      }
    }

    return eventNames;
  }

  /**
   * Uses the same ordinal rules as getSystemEventNames. The CURRENT_UTC_DATE id adds two entries,
   * so the result can be longer than the input: that one id yields
   * ["core.flightdata.current_utc_date", "core.flightdata.current_utc_time"].
   */
  public static List<String> getFlightDataNames(final List<Integer> eventList) {
    List<String> eventNames = new ArrayList<String>();
    for (Integer eventId : eventList) {
      if (eventId < FlightDataV1Info.values().length) {
        FlightDataV1Info flightDataInfo = FlightDataV1Info.values()[eventId];
        eventNames.add(flightDataNames.containsKey(flightDataInfo) 
            ? flightDataNames.get(flightDataInfo) : "");
        // The current UTC date also brings in the current UTC time event.
        if (FlightDataV1Info.values()[eventId] == FlightDataV1Info.CURRENT_UTC_DATE) {
          eventNames.add("core.flightdata.current_utc_time");
        }
      }
    }
    return eventNames;
  }

  /**
   * The three methods below delegate to each constant's getServerEvent. A null argument throws
   * NullPointerException.
   */
  public static String getShoppingEventName(ShoppingEventType event) {
    return event.getServerEvent();
  }

  public static String getExConnectEventName(ExConnectEvent event) {
    return event.getServerEvent();
  }

  public static String getEpgEventName(EPGEvent event) {
    return event.getServerEvent();
  }

  /**
   * The name is whatever toString returns for the constant. This is the same form getEventType
   * checks through CrewEvents.getServerEventSet.
   */
  public static String getCrewEventName(final CrewEvents crewEvents)  {
    return crewEvents.toString();
  }

  /**
   * Adds one name per element in input order and keeps duplicates.
   */
  public static List<String> getCrewEventNames(final List<CrewEvents> crewEvents)  {
    List<String> crewEventNames = new ArrayList<String>();
    for (CrewEvents crewEvent : crewEvents) {
      crewEventNames.add(crewEvent.toString());
    }
    return crewEventNames;
  }

  /**
   * Walks keys in ordinal order and compares exactly, with case, unlike the literal checks in
   * getEventType. Each name sits under only one key, so at most one key can match. An unknown or
   * null name returns null.
   */
  public static SystemV1Events getSystemEventByName(final String name) {
    for (SystemV1Events systemEvent : systemEventNames.keySet()) {
      if (systemEventNames.get(systemEvent).equals(name)) {
        return systemEvent;
      } 
    }
    return null;
  }

  /**
   * Works like getSystemEventName: an unmapped or null event gives "".
   */
  public static String getSurveyEventName(SurveyEvents event) {
    if (surveyEventNames.containsKey(event)) {
      return surveyEventNames.get(event);
    } else {
      return "";
    }
  }
  
  /**
   * Uses the same ordinal rules as getSystemEventNames, indexing SurveyEvents.values(). With one
   * mapped constant, every other in-range id yields "".
   */
  public static List<String> getSurveyEventNames(final List<Integer> eventList) {
    List<String> eventNames = new ArrayList<String>();
    for (Integer eventId : eventList) {
      if (eventId < SurveyEvents.values().length) {
        SurveyEvents surveyEvent = SurveyEvents.values()[eventId];
        eventNames.add(surveyEventNames.containsKey(surveyEvent) 
            ? surveyEventNames.get(surveyEvent) : "");
      }
    }
    return eventNames;
  }

  /**
   * An exact match is tried first. For "core.flightdata.current_utc_time", in any case, the first
   * key whose value does not match already returns CURRENT_UTC_DATE, so the time name resolves to
   * the date constant. Any other unknown name returns null.
   */
  public static FlightDataV1Info getFlightDataInfoByName(final String name) {
    for (FlightDataV1Info flightData : flightDataNames.keySet()) {
      if (flightDataNames.get(flightData).equals(name)) {
        return flightData;
      } else if (name.equalsIgnoreCase("core.flightdata.current_utc_time")) {
        // The UTC time event maps onto the UTC date entry.
        return FlightDataV1Info.CURRENT_UTC_DATE;
      }
    }
    return null;
  }

  /**
   * An unmapped in-range id falls back to "core.remote_comm.message" rather than "". That is also
   * the only map entry, so every in-range id yields that same name.
   */
  public static List<String> getSeatEventNames(final List<Integer> eventList) {
    List<String> eventNames = new ArrayList<String>();
    for (Integer eventId : eventList) {
      if (eventId < SeatEvents.values().length) {
        SeatEvents seatEvent = SeatEvents.values()[eventId];
        eventNames.add(seatEventNames.containsKey(seatEvent) 
            ? seatEventNames.get(seatEvent) : "core.remote_comm.message");
      }
    }
    return eventNames;
  }

  /**
   * Never returns null: an unmatched name, including null, falls back to S_SEAT_EVENTS_NOTIFY.
   */
  public static SeatEvents getSeatEventByName(final String name) {
    for (SeatEvents seatEvent : seatEventNames.keySet()) {
      if (seatEventNames.get(seatEvent).equals(name)) {
        return seatEvent;
      }
    }
    return SeatEvents.S_SEAT_EVENTS_NOTIFY;
  }

  /**
   * The accessors from here on return the literals that getEventType compares against, so a name
   * taken from one is sorted there. For example, mapUpdate() gives BROADCAST_MAPS and
   * serviceChange() gives SYSTEM_SERVICE.
   */
  public static String serviceDiscoveryStateChange() {
    return "cmi.service_discovery.service_state_change";
  }

  public static String loggingSet() {
    return "core.logging.set";
  }

  public static String itemAdjustment() {
    return "cmi.shopping.inventory.item_adjustment";
  }

  public static String serviceChange() {
    return "core.service_control.service_change";
  }

  public static String stationsChanged() {
    return "core.extv_metadata.stations_changed";
  }

  /**
   * Both connecting gate names, clear here and update below, are sorted as CG_UPDATE.
   */
  public static String connectingGateDataClear() {
    return "core.connecting_gate.data_clear";
  }

  public static String mapUpdate() {
    return "core.maps.map_update";
  }

  public static String ltnLastUpdateTime() {
    return "core.flightdata.td_id_ltn_last_update_time";
  }

  public static String packageLoadStatus() {
    return "core.lms.package_load_status";
  }
  
  public static String connectingGateDataUpdate() {
    return "core.connecting_gate.data_update";
  }
}
