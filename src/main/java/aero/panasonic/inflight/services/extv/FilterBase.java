package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGFilterParcelable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Base of the program guide request filters: each turns itself into the parcelable the data
 * service receives.
 */
abstract class FilterBase {

    public abstract EPGFilterParcelable toParcelable();

    /**
     * Formats a date the way the program guide sends them (ISO 8601 in UTC, as read by
     * RequestBase.getDateFromISO); null gives "".
     */
    protected static String convertDateToString(Date date) {
        if (date == null) {
            return "";
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
