/*
 * Holds in-memory runtime data in one lazily created instance: a response cache keyed by
 * ServiceMethod, web and Akami URL lists supplied by callers, a reference today calendar and a
 * newest-first list of event log items. Callers fill the cache with putServiceCache, read it with
 * getServiceCache, and can drop one entry or swap in an empty map. loadFromStaticContent reads a
 * response stored in preferences and parses it with Gson into the class given by an
 * InitializedServiceData.
 */
package com.weltatix.mobile.application;

import android.text.TextUtils;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.responses.BaseResponse;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.util.model.EventLogsItem;
import com.weltatix.mobile.util.Preferences;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class THYAppData {

    private static THYAppData appData;

    /**
     * Holds one response per ServiceMethod; a later put for the same method replaces the earlier
     * response.
     */
    private Map<ServiceMethod, BaseResponse> responseCacheMap = new HashMap<ServiceMethod, BaseResponse>();
    private List<String> akamiUrls;
    private List<THYWebInfo> webUrls;
    /**
     * Captured when the instance is created, in the default time zone, and replaced only through
     * setTodayCalendar.
     */
    private Calendar todayCalendar = Calendar.getInstance(TimeZone.getDefault());
    private final List<EventLogsItem> eventLogsItems = new ArrayList<>();

    private THYAppData() {
    }

    public static THYAppData getInstance() {
        if (appData == null) {
            appData = new THYAppData();
        }
        return appData;
    }

    public BaseResponse getServiceCache(ServiceMethod serviceMethod) {
        // Returns null both for a method that is absent and for a method cached with null.
        if (responseCacheMap.containsKey(serviceMethod)) {
            return responseCacheMap.get(serviceMethod);
        }
        return null;
    }

    public Calendar getTodayCalendar() {
        // Returns a copy so callers can move the date without changing the shared value.
        return (Calendar) todayCalendar.clone();
    }

    public void setTodayCalendar(Calendar todayCalendar) {
        // Stores the caller's own object, so any later change the caller makes to it shows through
        // getTodayCalendar.
        this.todayCalendar = todayCalendar;
    }

    public Calendar getTodayCalendarWithDefaultTimeZone() {
        Calendar calendar = (Calendar) todayCalendar.clone();
        // Changing the zone keeps the same instant but recomputes field values such as the hour of
        // day in the device's zone.
        calendar.setTimeZone(TimeZone.getDefault());
        return calendar;
    }

    public THYWebInfo getWebUrl(String serviceName) {
        // Null until setWebUrls runs. The first entry whose name equals serviceName is returned,
        // and TextUtils.equals treats two nulls as equal.
        if (webUrls == null) {
            return null;
        }
        for (THYWebInfo info : webUrls) {
            if (TextUtils.equals(info.getName(), serviceName)) {
                return info;
            }
        }
        return null;
    }

    public List<THYWebInfo> getWebUrls() {
        return webUrls;
    }

    public List<String> getAkamiUrls() {
        return akamiUrls;
    }

    public List<EventLogsItem> getEventLogsItems() {
        // Returns the live list, so callers see and can change the same items.
        return eventLogsItems;
    }

    public void addEventLogsItem(EventLogsItem item) {
        // Inserting at index 0 keeps the list newest first.
        eventLogsItems.add(0, item);
    }

    public void clearEventLogsItems() {
        eventLogsItems.clear();
    }

    public void setAkamiUrls(List<String> akamiUrls) {
        this.akamiUrls = akamiUrls;
    }

    public void setWebUrls(List<THYWebInfo> webUrls) {
        this.webUrls = webUrls;
    }

    public BaseResponse loadFromStaticContent(final InitializedServiceData serviceMethodConfig){
        // The ParameterizedType has no type arguments and only carries a raw type, so Gson parses
        // the stored JSON as the class from serviceMethodConfig.getType() and returns it as a
        // BaseResponse.
        return THYApp.getInstance().getGson().fromJson(Preferences.getString(serviceMethodConfig.getPreferencesKey()),
                new ParameterizedType() {
                    @Override
                    public Type[] getActualTypeArguments() {
                        return new Type[0];
                    }

                    @Override
                    public Type getOwnerType() {
                        return null;
                    }

                    @Override
                    public Type getRawType() {
                        return serviceMethodConfig.getType();
                    }
                } );
    }

    public void putServiceCache(ServiceMethod serviceMethod, BaseResponse baseResponse) {
        responseCacheMap.put(serviceMethod, baseResponse);
    }

    public void refreshServiceCache() {
        // Replaces the map with a new empty one, which drops every cached response.
        responseCacheMap = new HashMap<>();
    }

    public void refreshServiceCacheByMethodName(ServiceMethod serviceMethod) {
        // Drops only this method's entry, so the next getServiceCache call for it returns null.
        if (responseCacheMap.containsKey(serviceMethod)) {
            responseCacheMap.remove(serviceMethod);
        }
    }


}
