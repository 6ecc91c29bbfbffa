/*
 * Route categories, each with a readable label and a priority. FlightDimensionsUtil keeps the
 * highest priority across segments, so Beyond (3) outranks both International variants, which tie
 * at 2.
 */
package com.weltatix.mobile.util.analytics.common;

public enum  AnalyticsRouteType {
    Domestic("Domestic", 1),
    International_OutBound("International-Outbound",2),
    International_InBound("International-Inbound",2),
    Beyond("Beyond",3),
    International("International",4);

    public String routeType;
    public int priority;
    AnalyticsRouteType(String routeType, int priority) {
        this.routeType = routeType;
        this.priority = priority;
    }
    public int getPriority() {
        return priority;
    }

    public String getRouteType() {
        return routeType;
    }
}
