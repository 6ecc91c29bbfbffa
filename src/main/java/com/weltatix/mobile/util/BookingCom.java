/*
 * Builds a hotel search link by filling placeholders in a fixed URL template with a tracking
 * label, the check-in and check-out dates and an IATA code. Missing dates and a missing code get
 * defaults before String.replace swaps each placeholder.
 */
package com.weltatix.mobile.util;

import java.util.Calendar;
import java.util.Date;

public class BookingCom {
    private static final String BOOK_HOTEL_URL = "https://sp.booking.com/searchresults.html?" + "aid=1320040" + "&do_availability_check=on" + "&&${LABEL}" +
            "&checkout_year_month=${CHECKOUT_YEAR_MONTH}" + "&checkout_monthday=${CHECKOUT_MONTH_DAY}" + "&checkin_year_month=${CHECKIN_YEAR_MONTH}" + "&checkin_monthday=${CHECKIN_MONTH_DAY};" + "iata_orr=1;iata=${IATA}";

    public static String generateBookingComUrl(Label label, Date checkInDate, Date checkOutDate, String iata) {
        if (checkInDate == null) {
            checkInDate = new Date();
        }

        if (checkOutDate == null) {
            // The default check-out is two days after now, not after the check-in date, even when
            // a check-in date was passed.
            Calendar nowCal = DateUtil.getCalendarFromDate(new Date());
            nowCal.add(Calendar.DAY_OF_MONTH, 2);
            checkOutDate = nowCal.getTime();
        }

        // Each date is split into a yyyy-MM part and a two-digit day, so day 5 becomes 05.
        String startYearMonth = DateUtil.getFormatedDate(checkInDate, "yyyy-MM");
        String startDay = DateUtil.getFormatedDate(checkInDate, "dd");
        String endYearMonth = DateUtil.getFormatedDate(checkOutDate, "yyyy-MM");
        String endDay = DateUtil.getFormatedDate(checkOutDate, "dd");

        if (iata == null) {
            iata = "IST";
        }

        String url = BOOK_HOTEL_URL;
        // String.replace swaps every literal occurrence. label must be non-null, since getLabel is
        // called on it.
        url = url.replace("${LABEL}", label.getLabel());
        url = url.replace("${CHECKOUT_YEAR_MONTH}", endYearMonth);
        url = url.replace("${CHECKOUT_MONTH_DAY}", endDay);
        url = url.replace("${CHECKIN_YEAR_MONTH}", startYearMonth);
        url = url.replace("${CHECKIN_MONTH_DAY}", startDay);
        url = url.replace("${IATA}", iata);
        return url;
    }

    public enum Label {
        /**
         * Each constant holds a complete label query fragment, which is inserted where ${LABEL}
         * stands.
         */
        ManageBooking("label=pagemanagebooking-link-1320040-click_brand=weltatix_device=mobileappandroid"), ThankYouPage("label=pageconf-link-1320040-click_brand=weltatix_device=mobileappandroid"), OnlineCheckIn("label=pageonlinecheckin-link-1320040-click_brand=weltatix_device=mobileappandroid"), CityGuide("label=pagedest-link-1320040-click_brand=weltatix_device=mobileappandroid"), MenuServices("label=ban-link-1320040-click_brand=weltatix_device=mobileappandroid");

        private String label;

        Label(String label) {
            this.label = label;

        }

        public String getLabel() {
            return label;
        }
    }

}
