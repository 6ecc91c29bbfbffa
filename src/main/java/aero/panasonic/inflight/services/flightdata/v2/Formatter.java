/*
 * Converts raw flight data strings into numbers, clock times, dates and coordinates. Most public
 * static methods check for null and hand the string to one of a few private parsers, several of
 * them sharing a parser, and those parsers give null for empty, unparsable or disallowed negative
 * input instead of throwing. The date methods instead throw ParseException, and all of them read
 * their input as UTC with strict field checking. The three instance methods build a Coordinate
 * from latitude and longitude strings.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.utils.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class Formatter {

  /**
   * Either field is null when its string is shorter than eight characters or fails to parse.
   */
  public static class Coordinate {
    public Double Latitude;
    public Double Longitude;
  }

  public Formatter() {
  }

  /**
   * Reads characters 2-4 as whole degrees and characters 5-7 as a value divided by 600; characters
   * 0-1 matter only when the first is "8", which negates. Example: "00045300" gives 45 + 300/600 =
   * 45.5, and "80045300" gives -45.5. Short input gives null; non-numeric input gives null after
   * logging.
   */
  private static Double getDistanceToOrigin(String data) {
    if (data.length() < 8) {
      return null;
    }

    String toOriginDeg = data.substring(2, 5);
    String toOriginMin = data.substring(5, 8);
    try {
      Double value =
          Double.parseDouble(toOriginDeg) + (Double.parseDouble(toOriginMin) / 600);
      if (data.startsWith("8")) {
        return -1 * value; // a leading "8" marks a negative value
      }
      return value;
    } catch (Exception exception) {
      Log.exception(exception);
    }
    return null;
  }

  private static Integer getFlightId(String data) {
    if (data.isEmpty()) {
      return null;
    }

    try {
      // Integer.valueOf accepts a sign, so "-12" comes back as -12.
      return Integer.valueOf(data);
    } catch (Exception exception) {
      Log.exception(exception);
    }
    return null;
  }

  private static Integer getFlightdataMach(String data) {
    if (data.isEmpty()) {
      return null;
    }

    try {
      // A leading "8" stands for a minus sign: "8123" becomes -123, while a lone "8" becomes "-"
      // and fails to parse, giving null.
      if (data.startsWith("8")) {
        data = "-" + data.substring(1);
      }
      return Integer.valueOf(data);
    } catch (Exception exception) {
      Log.exception(exception);
    }
    return null;
  }

  private static Integer getGroundSpeed(String data) {
    if (data.isEmpty()) {
      return null;
    }

    try {
      // Explicit minus signs are refused; only the leading "8" form can produce a negative result.
      if (data.startsWith("-")) {
        return null;
      }

      if (data.startsWith("8")) {
        data = "-" + data.substring(1);
      }
      // Values with more than five digits are ignored.
      if (Math.abs(Math.round(Float.parseFloat(data))) > 99999) {
        return null;
      }

      // Rounds after multiplying by 60: "12.5" gives 750 and "8002" gives -120.
      return Math.round(Float.parseFloat(data) * 60);
    } catch (Exception exception) {
      return null;
    }
  }

  /**
   * Accepts only whole numbers of zero or more; "-3" or "4.5" give null without logging, and the
   * outside-air and time-at-destination parsers below follow the same rule.
   */
  private static Integer getDistanceCoveredPercentage(String data) {
    if (data.isEmpty()) {
      return null;
    }

    try {
      Integer percentage = Integer.valueOf(data);
      if (percentage >= 0) {
        return percentage;
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  private static Integer getOutsideAirTemp(String data) {
    if (data.isEmpty()) {
      return null;
    }

    try {
      Integer outsideAirTemp = Integer.parseInt(data);
      if (outsideAirTemp >= 0) {
        return outsideAirTemp;
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * Divides by 1000 before the sign check: "2500" gives 2.5 and "-2500" gives null.
   */
  private static Double getHeadWindSpeed(String data) {
    if (data.isEmpty()) {
      return null;
    }

    try {
      Double headWindSpeed = Double.parseDouble(data) / 1000;
      if (headWindSpeed >= 0) {
        return headWindSpeed;
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * Strict parsing rejects out-of-range fields, so "0930" becomes "09:30" but "0975" gives null;
   * both formats use UTC so the time is not shifted by the device's zone.
   */
  private static String getFlightState(String data) {
    if (data == null || data.isEmpty()) {
      return null;
    }

    try {
      SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      sdf.setLenient(false);
      Date date = sdf.parse(data);

      sdf = new SimpleDateFormat("HH:mm");
      sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
      return sdf.format(date);
    } catch (ParseException ignored) {
    }
    return null;
  }

  private static Integer getFlightdataTimeAtDestination(String data) {
    if (data.isEmpty()) {
      return null;
    }

    try {
      Integer timeAtDestination = Integer.parseInt(data);
      if (timeAtDestination >= 0) {
        return timeAtDestination;
      }
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * A Coordinate is returned whenever both strings are non-null, even if one or both of its fields
   * end up null.
   */
  private static Coordinate makeCoordinate(String latitudeValue, String longitudeValue) {
    if (latitudeValue != null && longitudeValue != null) {
      try {
        Coordinate coordinate = new Coordinate();
        coordinate.Latitude = getDistanceToOrigin(latitudeValue);
        coordinate.Longitude = getDistanceToOrigin(longitudeValue);
        return coordinate;
      } catch (Exception exception) {
        Log.exception(exception);
      }
    }
    return null;
  }

  /**
   * The pattern starts with two literal zeros, then day, month, two-digit year, hour and minute;
   * input not in that shape throws ParseException.
   */
  public static Date parseDateTime(String dateTime) throws ParseException {
    Log.d("Formatter", "toDateTimeFromIICore s=" + String.valueOf(dateTime));
    SimpleDateFormat sdf = new SimpleDateFormat("00ddMMyyHHmm");
    sdf.setLenient(false);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    return sdf.parse(dateTime);
  }

  /**
   * Uses the ground-speed parser, so the result is the input times 60; getTimeAtTakeOff gives the
   * same result.
   */
  public static Integer getOriginIcao(String data) {
    if (data != null) {
      return getGroundSpeed(data);
    }
    return null;
  }

  public static Integer getTimeAtTakeOff(String data) {
    if (data != null) {
      return getGroundSpeed(data);
    }
    return null;
  }

  /**
   * This method and the three after it return a non-negative integer or null.
   */
  public static Integer getTimeAtOrigin(String data) {
    if (data != null) {
      return getDistanceCoveredPercentage(data);
    }
    return null;
  }

  public static Integer getFlightSpeed(String data) {
    if (data != null) {
      return getDistanceCoveredPercentage(data);
    }
    return null;
  }

  public static Integer getTimeAtDestination(String data) {
    if (data != null) {
      return getDistanceCoveredPercentage(data);
    }
    return null;
  }

  public static Integer getDistanceFromDeparture(String data) {
    if (data != null) {
      return getDistanceCoveredPercentage(data);
    }
    return null;
  }

  /**
   * Turns "HHmm" into "HH:mm"; formatHourMinute and formatTime give the same result.
   */
  public static String formatDepartureTime(String data) {
    if (data != null) {
      return getFlightState(data);
    }
    return null;
  }

  public static String formatHourMinute(String data) {
    if (data != null) {
      return getFlightState(data);
    }
    return null;
  }

  /**
   * A leading "8" is read as a minus sign; getOriginIata uses the same parser.
   */
  public static Integer getEstimatedArrivalTime(String data) {
    if (data != null) {
      return getFlightdataMach(data);
    }
    return null;
  }

  /**
   * Returns the input unchanged, null included; getDepartureUtcOffset does the same.
   */
  public static String getDestinationUtcOffset(String data) {
    return data;
  }

  public static String getDepartureUtcOffset(String data) {
    return data;
  }

  public static Integer getOriginIata(String data) {
    if (data != null) {
      return getFlightdataMach(data);
    }
    return null;
  }

  /**
   * Any signed integer is accepted here, unlike the percentage parser.
   */
  public static Integer getWindDirection(String data) {
    if (data != null) {
      return getFlightId(data);
    }
    return null;
  }

  public static Integer getCoveredPercentage(String data) {
    if (data != null) {
      return getDistanceCoveredPercentage(data);
    }
    return null;
  }

  public static Integer getTimeAtTakeoff(String data) {
    if (data != null) {
      return getDistanceCoveredPercentage(data);
    }
    return null;
  }

  public static Integer getFlightdataTimeAtOrigin(String data) {
    if (data != null) {
      return getOutsideAirTemp(data);
    }
    return null;
  }

  public static String formatTime(String data) {
    if (data != null) {
      return getFlightState(data);
    }
    return null;
  }

  /**
   * Divides by 1000 and gives null for negative results.
   */
  public static Double getCurrentCoordinates(String data) {
    if (data != null) {
      return getHeadWindSpeed(data);
    }
    return null;
  }

  public static Integer getTimeToDestination(String data) {
    if (data != null) {
      return getFlightdataTimeAtDestination(data);
    }
    return null;
  }

  /**
   * Needs a Formatter instance although it reads no instance state; toCoordinatePair and
   * toCoordinateFromStrings give the same result.
   */
  public final Coordinate toCoordinate(String latitudeValue, String longitudeValue) {
    return makeCoordinate(latitudeValue, longitudeValue);
  }

  public final Coordinate toCoordinatePair(String latitudeValue, String longitudeValue) {
    return makeCoordinate(latitudeValue, longitudeValue);
  }

  public final Coordinate toCoordinateFromStrings(String latitudeValue, String longitudeValue) {
    return makeCoordinate(latitudeValue, longitudeValue);
  }

  /**
   * Appends "0800" as hour and minute, so the caller passes only the "00ddMMyy" part and the
   * result is 08:00 UTC on that day.
   */
  public static Date parseDateWithTime(String data) throws ParseException {
    Log.d("Formatter", "toDate2FromIICore s=" + String.valueOf(data));
    if (data != null) {
      data = data + "0800";
    }
    SimpleDateFormat sdf = new SimpleDateFormat("00ddMMyyHHmm");
    sdf.setLenient(false);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    return sdf.parse(data);
  }

  /**
   * The 'Z' is matched as literal text, not as a zone, and input with seconds fails; UTC comes
   * from setTimeZone.
   */
  public static Date parseIsoDateTime(String data) throws ParseException {
    SimpleDateFormat sdf;
    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    sdf.setLenient(false);
    return sdf.parse(data);
  }

  /**
   * Expects hyphens between all five fields, year first.
   */
  public static Date parseDateFromFs(String data) throws ParseException {
    Log.d("Formatter", "toDate2FromFS s=" + String.valueOf(data));
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    sdf.setLenient(false);
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    return sdf.parse(data);
  }

  /**
   * Returns its argument unchanged; keepValue, identityValue and passValue do the same.
   */
  public static String copyValue(String v) {
    return v;
  }

  public static String keepValue(String v) {
    return v;
  }

  public static String identityValue(String v) {
    return v;
  }

  public static String passValue(String v) {
    return v;
  }

}
