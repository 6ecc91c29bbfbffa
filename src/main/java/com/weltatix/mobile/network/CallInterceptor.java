/*
 * Rewrites each request it intercepts: it forces a network fetch, appends app, device, user and
 * location headers read from the application singleton, adds the sensor header for listed
 * endpoints, and resolves the final URL before passing the request on. Two lists of URL fragments
 * decide which requests skip the conversation id and which carry sensor data, and the app data
 * singleton can replace the sensor list at runtime. Headers are added with addHeader, which
 * appends, so a header already on the incoming request stays alongside the new one.
 */
package com.weltatix.mobile.network;

import android.os.Build;
import android.text.TextUtils;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.logger.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class CallInterceptor implements Interceptor {

    /**
     * List of urls don't get conv id
     */
    public static final ArrayList<String> noConvIdMap = new ArrayList<>();

    /**
     * List of urls get akamai sensor data
     */
    public static final ArrayList<String> akamaiMap = new ArrayList<>();

    static {
        // Conversation-id exclusion matches these entries as substrings anywhere in the URL, while
        // sensor entries must equal the whole URL text after "services/". The sensor list here is
        // used only when the app data list is null or empty.
        noConvIdMap.add("widget/getCheckinInfo");

        akamaiMap.add("booking/getAvailability");
        akamaiMap.add("milesandsmiles/operation/createMember");
        akamaiMap.add("booking/retrieveReservationDetails");
        akamaiMap.add("checkin/searchPassenger");
        akamaiMap.add("milesandsmiles/retroClaim/doRetro");

        akamaiMap.add("milesandsmiles/membercredential/authenticate");
        akamaiMap.add("milesandsmiles/flightAwardOperations/getOneTimeAwardPassword");
        akamaiMap.add("milesandsmiles/resetpin/resetWithEmail");
        akamaiMap.add("milesandsmiles/membercredential/updateMemberPin");
        akamaiMap.add("milesandsmiles/membercredential/validateResetPassword");
    }

    /**
     * Writes the request body into an okio Buffer and returns its bytes. Returns null when the
     * request has no body or writing throws IOException.
     */
    private static byte[] getBody(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() == null)
                return null;
            copy.body().writeTo(buffer);
            return buffer.readByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Order matters: headers first, then the sensor step, then URL resolution, then proceed on the
     * rebuilt request.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Force the request to go to the network instead of the cache
        Request.Builder newRequestBuilder = chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK);

        setApiHeaders(newRequestBuilder);

        // Only for matching URLs, this calls the sensor poll, which can hold this request's thread
        // for up to about 30 seconds.
        addAkamaiSensorData(newRequestBuilder);

        // The base URL setting decides the server, after the headers that compare the given addresses.
        newRequestBuilder.url(ServiceProvider.resolveUrl(chain.request().url().toString()));

        return chain.proceed(newRequestBuilder.build());
    }

    private void addAkamaiSensorData(Request.Builder newRequestBuilder) {
        // The header is added only when the URL matches and StringsUtil reports the polled value
        // as not empty.
        if (shouldSendAkamaiSensorData(newRequestBuilder)) {
            String sensorData = CYFMonitorExt.getSensorData();
            if (StringsUtil.isNotEmpty(sensorData)) {
                newRequestBuilder.addHeader("X-acf-sensor-data", sensorData);
            }
        }
    }

    /**
     * City and country are sent together, and only when both the stored city object and its nested
     * city are present. The country code comes from the outer object.
     */
    private void addCityInfoToHeader(Request.Builder requestBuilder) {
        if (THYApp.getInstance().getCity() != null && THYApp.getInstance().getCity().getCity() != null) {
            requestBuilder.addHeader("city", THYApp.getInstance().getCity().getCity().getCityCode());
            requestBuilder.addHeader("country", THYApp.getInstance().getCity().getCountryCode());
        }
    }

    /**
     * Synchronized on this interceptor instance. The same warning is logged when the id is empty
     * and when the URL is on the exclusion list, so the log alone does not show which case
     * applied.
     */
    private synchronized void addConversationIdToHeader(Request.Builder requestBuilder) {

        String convId = THYApp.getInstance().getConversationId();

        if (!TextUtils.isEmpty(convId) && shouldSendConvId(requestBuilder)) {
            requestBuilder.addHeader("conversationId", convId);

        } else
            L.w("OkHttp Header ConversationId: NULL");
    }

    /**
     * As in the token, device id, installation and campaign helpers, an empty or null value adds
     * no header and only logs a warning.
     */
    private void addCurrencyCodeToHeader(Request.Builder requestBuilder) {

        if (!TextUtils.isEmpty(THYApp.getInstance().getHeaderCurrencyCode()))
            requestBuilder.addHeader("currency", THYApp.getInstance().getHeaderCurrencyCode());
        else
            L.w("OkHttp Header Currency: NULL");
    }

    /**
     * device_os_version joins the prefix and release with no space, so release 13 gives
     * "Android13". The other headers in this chain are added unconditionally.
     */
    private void addDefaultHeaders(Request.Builder requestBuilder) {
        requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("platform", "Android")
                .addHeader("version", "1.41.3")
                .addHeader("device_brand", android.os.Build.MANUFACTURER + "")
                .addHeader("device_model", android.os.Build.MODEL + "")
                .addHeader("device_os_version", "Android" + android.os.Build.VERSION.RELEASE);

        // application is added only when the incoming request has none, so a caller that set its
        // own value keeps it without a duplicate.
        if (requestBuilder.getHeaders$okhttp().get("application") == null) {
            requestBuilder.addHeader("application", "SMARTMOBILE");
        }
        requestBuilder.addHeader("build_mode", "release");
    }

    private void addDeviceIdToHeader(Request.Builder requestBuilder) {

        if (!TextUtils.isEmpty(THYApp.getInstance().getThyDeviceId()))
            requestBuilder.addHeader("deviceId", THYApp.getInstance().getThyDeviceId());
        else
            L.w("OkHttp Header deviceId: NULL");
    }

    private void addInstallationToHeader(Request.Builder requestBuilder) {

        if (!TextUtils.isEmpty(THYApp.getInstance().getInstallationId()))
            requestBuilder.addHeader("installationId", THYApp.getInstance().getInstallationId());
        else
            L.w("OkHttp Header installationId: NULL");
    }

    /**
     * lang is always sent: the stored header language, or else the device locale's language code,
     * for example "en".
     */
    private void addLanguageToHeader(Request.Builder requestBuilder) {

        if (!TextUtils.isEmpty(THYApp.getInstance().getHeaderLanguage()))
            requestBuilder.addHeader("lang", THYApp.getInstance().getHeaderLanguage());
        else
            requestBuilder.addHeader("lang", Locale.getDefault().getLanguage());
    }

    /**
     * Unlike most helpers here, an empty push label is skipped without logging a warning.
     */
    private void addNotificationLabelToHeader(Request.Builder requestBuilder) {

        if (!TextUtils.isEmpty(THYApp.getInstance().getPushLabel()))
            requestBuilder.addHeader("pushLabel", THYApp.getInstance().getPushLabel());
    }

    /**
     * Always sent, whatever values the app holds; a latitude of 41.0 becomes the text "41.0".
     */
    private void addLatAndLngToHeader(Request.Builder requestBuilder) {

        requestBuilder.addHeader("lat", Double.toString(THYApp.getInstance().getLat()));
        requestBuilder.addHeader("lng", Double.toString(THYApp.getInstance().getLng()));
    }

    private void addCampaignIdToHeader(Request.Builder requestBuilder) {

        if (!TextUtils.isEmpty(THYApp.getInstance().getCampaignId()))
            requestBuilder.addHeader("campaignId", THYApp.getInstance().getCampaignId());
        else
            L.w("OkHttp Header campaignId: NULL");
    }

    private void addEnvironmentModeToHeader(Request.Builder requestBuilder) {
    }

    /**
     * Appends each map entry as a header. A null or empty map leaves the builder unchanged.
     */
    private void addSecurityHeaders(Request.Builder newRequestBuilder, Map<String, String> securityHeaders) {

        if (CollectionUtil.isNullOrEmpty(securityHeaders)) return;

        for (Map.Entry<String, String> header : securityHeaders.entrySet()) {
            newRequestBuilder.addHeader(header.getKey(), header.getValue());
        }
    }

    private void addTokenToHeader(Request.Builder requestBuilder) {

        if (!TextUtils.isEmpty(THYApp.getInstance().getHeaderToken()))
            requestBuilder.addHeader("token", THYApp.getInstance().getHeaderToken());
        else
            L.w("OkHttp Header Token: NULL");
    }

    private void addGooglePlaySupportToHeader(Request.Builder requestBuilder) {
        // The header value is the toString text of the stored support flag.
        if (!TextUtils.isEmpty(THYApp.getInstance().getIsGooglePlaySupport().toString())) {
            requestBuilder.addHeader("isGooglePlaySupport", THYApp.getInstance().getIsGooglePlaySupport().toString());
        } else {
            L.w("isGooglePlaySupport Header Token: NULL");
        }
    }

    /**
     * process is sent only when a process type is set, using that type's process string.
     */
    private void addProcessToHeader(Request.Builder requestBuilder) {
        if (THYApp.getInstance().getProcessType() != null)
            requestBuilder.addHeader("process", THYApp.getInstance().getProcessType().getProcess());
    }

    private void addSdkVersionToHeader(Request.Builder requestBuilder) {
        // Compares the full URL text for equality, so the header goes only on that exact address.
        // A query string or different host means no match.
        if (requestBuilder.getUrl$okhttp() != null && requestBuilder.getUrl$okhttp().toString().equals("https://config-service.example/updateStatus"))
            requestBuilder.addHeader("current_sdk", DeviceUtil.getOsVersion());
    }

    private void addUserAgent(Request.Builder newRequestBuilder) {

        String applicationName = "prod".equals("prod") ? "MobileStore" : "Mobile" + "p".toUpperCase(new Locale("en-Us")) + "rod".toLowerCase();
        String systemVersion = Build.VERSION.RELEASE;
        String deviceModel = Build.MODEL;

        // With release 13 and model "M1", the header reads "MobileStore/1.41.3 (Android 13; M1)".
        newRequestBuilder.addHeader("user-agent", applicationName + "/" + "1.41.3" + " (Android " + systemVersion + "; " + deviceModel + ")");
    }

    private void addAutomationModeToHeader(Request.Builder requestBuilder) {
    }

    /**
     * Starts true and becomes false if any excluded fragment occurs anywhere in the URL. For
     * example, any URL containing "widget/getCheckinInfo" gets no conversation id. A null URL
     * keeps true.
     */
    private boolean shouldSendConvId(Request.Builder newRequestBuilder) {
        boolean isValid = true;

        for (String noConvIdMapContains : noConvIdMap) {
            if (newRequestBuilder.getUrl$okhttp() != null && newRequestBuilder.getUrl$okhttp().toString().contains(noConvIdMapContains))
                isValid = false;
        }
        return isValid;
    }

    /**
     * Uses the app data URL list when it has entries, otherwise the built-in list. The URL is
     * split on "services/", and the second piece must equal an entry exactly:
     * ".../services/booking/getAvailability" matches. A URL without "services/" gives one piece
     * and never matches.
     */
    private boolean shouldSendAkamaiSensorData(Request.Builder newRequestBuilder) {
        boolean isValid = false;

        List<String> list = akamaiMap;

        if (!CollectionUtil.isNullOrEmpty(THYAppData.getInstance().getAkamiUrls())) {
            list = THYAppData.getInstance().getAkamiUrls();
        }

        for (String containStr: list) {

            if (newRequestBuilder.getUrl$okhttp() != null
                    && newRequestBuilder.getUrl$okhttp().toString().split("services/").length > 1 &&
                    newRequestBuilder.getUrl$okhttp().toString().split("services/")[1].equals(containStr)) {
                isValid =true;
            }
        }

        return isValid;
    }

    private void addAkamaiAccessToHeader(Request.Builder newRequestBuilder) {
        // Sent on every request, whatever the URL.
        newRequestBuilder.addHeader("akamai_access", "allowed");
    }

    /**
     * Each helper appends on its own, so this order mainly sets the order of headers in the
     * request. Any helper that reads the URL sees the caller's URL, because resolution happens
     * later in intercept.
     */
    private void setApiHeaders(Request.Builder newRequestBuilder) {
        addDefaultHeaders(newRequestBuilder);

        // Set user agent header
        addUserAgent(newRequestBuilder);

        addInstallationToHeader(newRequestBuilder);
        // Set device id header if available
        addDeviceIdToHeader(newRequestBuilder);
        // Set city info header if available
        addCityInfoToHeader(newRequestBuilder);
        // Set token header if available
        addTokenToHeader(newRequestBuilder);
        // Set language header if available
        addLanguageToHeader(newRequestBuilder);
        // Set campaign id header if available
        addCampaignIdToHeader(newRequestBuilder);
        // Set notification label id header if available
        addNotificationLabelToHeader(newRequestBuilder);
        // Set currency code header if available
        addCurrencyCodeToHeader(newRequestBuilder);
        // Set convId header if available
        addConversationIdToHeader(newRequestBuilder);
        // Set google play support code header if available
        addGooglePlaySupportToHeader(newRequestBuilder);
        addAutomationModeToHeader(newRequestBuilder);
        addEnvironmentModeToHeader(newRequestBuilder);
        // Set lat and lng header
        addLatAndLngToHeader(newRequestBuilder);
        // Set process header if available
        addProcessToHeader(newRequestBuilder);
        //Set sdk version for update call
        addSdkVersionToHeader(newRequestBuilder);

        // Added last and unconditionally, after all the value-dependent helpers.
        addAkamaiAccessToHeader(newRequestBuilder);
    }


}
