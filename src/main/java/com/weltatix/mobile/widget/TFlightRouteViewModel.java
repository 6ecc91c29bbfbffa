/*
 * Holds the display data for one flight route: the departure and arrival points, the full list of
 * flight legs, a total-duration text, a direct-route text, a port count, a day difference, and
 * flags for direct and technical-stop routes. Nothing here derives one value from another; callers
 * fill each field and the view reads it back. The setters for flights, endpoints, duration and
 * port count return the instance so they can be chained. The setters for the flags, the day
 * difference and the direct text return nothing, so each must be called as a separate statement.
 */
package com.weltatix.mobile.widget;

import java.util.List;

public class TFlightRouteViewModel {
    private List<FlightInfo> allFlights;
    private FlightInfo arrivalInfo;
    private FlightInfo departureInfo;
    private String totalDuration;
    private String directInfo;
    private int portCount;
    private boolean isDirect;
    private int dateDifference;
    private boolean isTechnicalStop;


    public boolean isTechnicalStop() {
        return isTechnicalStop;
    }
    public void setTechnicalStop(boolean technicalStop) {
        isTechnicalStop = technicalStop;
    }

    public int getDateDifference() {
        return dateDifference;
    }
    public void setDateDifference(int dateDifference) {
        this.dateDifference = dateDifference;
    }

    /**
     * Stores into totalDuration, which is read back through getTotalDuration even though the
     * setter and getter names differ.
     */
    public TFlightRouteViewModel setDuration(String totalDuration) {
        this.totalDuration = totalDuration;
        return this;
    }
    public String getTotalDuration() {
        return totalDuration;
    }

    public List<FlightInfo> getAllFlights() {
        return allFlights;
    }
    public TFlightRouteViewModel setAllFlights(List<FlightInfo> allFlights) {
        this.allFlights = allFlights;
        return this;
    }

    public FlightInfo getArrivalInfo() {
        return arrivalInfo;
    }
    public TFlightRouteViewModel setArrivalInfo(FlightInfo arrivalInfo) {
        this.arrivalInfo = arrivalInfo;
        return this;
    }

    public FlightInfo getDepartureInfo() {
        return departureInfo;
    }
    public TFlightRouteViewModel setDepartureInfo(FlightInfo departureInfo) {
        this.departureInfo = departureInfo;
        return this;
    }
    public String getDirectInfo() {
        return directInfo;
    }

    public void setDirectInfo(String directInfo) {
        this.directInfo = directInfo;
    }

    public int getPortCount() {
        return portCount;
    }
    public TFlightRouteViewModel setPortCount(int portCount) {
        this.portCount = portCount;
        return this;
    }

    public boolean isDirect() {
        return isDirect;
    }
    public void setDirect(boolean direct) {
        isDirect = direct;
    }



    /**
     * One stop on the route: a port name and its time text, both fixed at construction, plus a
     * selected flag whose setter returns the stop, e.g. new FlightInfo(name,
     * time).setSelected(true).
     */
    public static class FlightInfo  {
        private String time;
        private String portName;
        private boolean selected;

        public FlightInfo(String portName, String time) {
            this.portName = portName;
            this.time = time;
        }

        public String getPortName() {
            return portName;
        }
        public String getTime() {
            return time;
        }

        public boolean isSelected() {
            return selected;
        }
        public FlightInfo setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }
    }
}
