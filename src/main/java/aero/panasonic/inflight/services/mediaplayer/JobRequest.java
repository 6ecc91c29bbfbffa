package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.HostNameManager;

import android.net.Uri;

/**
 * One media manager request waiting in the RequestQueue: its type (1 load, 2 stop, 3 realloc,
 * 4 lookup, 5 ad lookup), its parameters and the media manager URL made from them. Requests of
 * one player are merged in the queue: the type and instance lists are joined and the URL is made
 * again (buildRequestUri).
 */
class JobRequest {
    /** The job the response goes to. */
    public Integer requester;
    public int requestType;
    public String requestUri;
    /** Comma separated player types of the media URIs. */
    public String reqUriTypeList;
    /** Comma separated registered player instances. */
    public String consumerIdList;
    /** Sound track language. */
    public String language;
    private final String mediaUris;
    private final String ppvToken;
    private final String categoryIds;

    public JobRequest(int jobId, int requestType, String mediaUris, String mediaTypes,
                      String registeredInstances, String ppvToken, String categoryIds, String soundtrackLang) {
        this.requester = jobId;
        this.requestType = requestType;
        this.mediaUris = mediaUris;
        this.reqUriTypeList = mediaTypes;
        this.consumerIdList = registeredInstances;
        this.ppvToken = ppvToken;
        this.categoryIds = categoryIds;
        this.language = soundtrackLang;
        this.requestUri = buildRequestUri(requestType, soundtrackLang, mediaTypes, registeredInstances);
    }

    /** The media manager URL of a request of this type with these lists. */
    public final String buildRequestUri(int type, String language, String typeList, String consumerIdList) {
        Uri.Builder builder = new Uri.Builder().scheme("https")
                .encodedAuthority(HostNameManager.getAirServerHostName())
                .encodedPath("/inflight/services/mm/v3/")
                .appendQueryParameter("fn", functionOf(type));
        append(builder, "media_uris", mediaUris);
        append(builder, "media_types", typeList);
        append(builder, "registered_instances", consumerIdList);
        append(builder, "ppv_token", ppvToken);
        append(builder, "cids", categoryIds);
        append(builder, "soundtrack_lang", language);
        return builder.build().toString();
    }

    private static void append(Uri.Builder builder, String key, String value) {
        if (value != null && !value.isEmpty()) {
            builder.appendQueryParameter(key, value);
        }
    }

    private static String functionOf(int type) {
        switch (type) {
            case 1:
                return "start";
            case 2:
                return "stop";
            case 3:
                return "realloc";
            default:
                return "lookup";
        }
    }

    /** The URL to send. */
    public final String getMessage() {
        return requestUri;
    }

    @Override
    public String toString() {
        return "JobRequest(" + requester + ", " + requestType + ", " + requestUri + ")";
    }
}
