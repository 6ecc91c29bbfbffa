/*
 * Runs DateUtil, PriceUtil and TaxUtil under Robolectric with the app's THYApp, whose process
 * state AppHost.endProcess clears after each test. Dates are built in the local time zone, and
 * relative dates such as card expiries come from the current clock, so results do not depend on
 * the run day. Currency display rules are written into Preferences as JSON before
 * getSpannableAmount reads them.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYTax;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Date, price and tax formatting of util: DateUtil, PriceUtil, TaxUtil. */
@RunWith(RobolectricTestRunner.class)
public class DatePriceTaxTest {

    /** Every test starts a new THYApp in this JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    /**
     * Takes a 1-based month and subtracts one because GregorianCalendar counts months from 0; the
     * time is local midnight.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month - 1, dayOfMonth).getTime();
    }

    @Test
    public void datesParseAndFormatInTheAppFormats() {
        // The round trip shows the app form is day-month-year with dashes and a 24-hour clock.
        Date d = DateUtil.getDateTime("31-01-2016 10:00");
        assertEquals("31-01-2016 10:00", DateUtil.dateToString(d));
        // getDateWithoutSpace gives yyyyMMdd, getChangedDateFormat turns day.month.year into a
        // two-digit-year yyMMdd and gives null for empty text.
        assertEquals("20160131", DateUtil.getDateWithoutSpace("31-01-2016 10:00"));
        assertEquals("31-01-2016", DateUtil.getDateWithoutTime(d));
        assertEquals("", DateUtil.getDateWithoutTime((Date) null));
        assertEquals("160131", DateUtil.getChangedDateFormat("31.01.2016"));
        assertNull(DateUtil.getChangedDateFormat(""));
        // stringDateToString rewrites a dotted date with dashes and returns text it cannot parse
        // unchanged.
        assertEquals("31-01-2016", DateUtil.stringDateToString("31.01.2016"));
        assertEquals("garbage", DateUtil.stringDateToString("garbage"));
        // a text that does not parse reads as now
        assertTrue(Math.abs(DateUtil.stringToDate("garbage", DateUtil.DATE_FORMAT).getTime() - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void agesAndDayCountsAreWholeUnits() {
        // Whole years only: one day short of the twentieth birthday counts 19, the day itself 20;
        // getFlightAge does the same from a day-month-year birth date text.
        assertEquals(19, DateUtil.getDiffYears(day(2000, 6, 15), day(2020, 6, 14)));
        assertEquals(20, DateUtil.getDiffYears(day(2000, 6, 15), day(2020, 6, 15)));
        assertEquals(19, DateUtil.getFlightAge("15-06-2000", day(2020, 6, 14)));
        assertEquals(20, DateUtil.getFlightAge("15-06-2000", day(2020, 6, 15)));
        // Month 2 is March here: 23:00 on 1 March to 01:00 on 3 March is 26 hours. getDiffDays and
        // getCompareDates count calendar days (3 − 1 = 2) with their arguments in opposite order,
        // while daysBetween counts whole 24-hour spans, so 26 hours give 1.
        Date lateEvening = new GregorianCalendar(2016, 2, 1, 23, 0).getTime();
        Date earlyMorning = new GregorianCalendar(2016, 2, 3, 1, 0).getTime();
        assertEquals(2, DateUtil.getDiffDays(earlyMorning, lateEvening));
        assertEquals(2, DateUtil.getCompareDates(lateEvening, earlyMorning));
        // A null first date makes getCompareDates return -1.
        assertEquals(-1, DateUtil.getCompareDates(null, earlyMorning));
        assertEquals(1, DateUtil.daysBetween(lateEvening, earlyMorning));  // 26 h
        assertEquals(26, DateUtil.getDateDifferenceInHours(lateEvening, earlyMorning));
    }

    @Test
    public void cardExpiryStaysValidThroughItsMonth() {
        // Expiry texts are made in MM/yy from today: this month passes, last month fails, and last
        // month two years on passes.
        SimpleDateFormat mmyy = new SimpleDateFormat("MM/yy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        assertTrue(DateUtil.isCardNotExpired(mmyy.format(c.getTime())));
        c.add(Calendar.MONTH, -1);
        assertFalse(DateUtil.isCardNotExpired(mmyy.format(c.getTime())));
        c.add(Calendar.YEAR, 2);
        assertTrue(DateUtil.isCardNotExpired(mmyy.format(c.getTime())));

        // The month and year come back as the text parts; input with no slash or with two slashes
        // gives null.
        assertEquals("27", DateUtil.getCardExpireDate("05/27").getYear());
        assertEquals("05", DateUtil.getCardExpireDate("05/27").getMonth());
        assertNull(DateUtil.getCardExpireDate("0527"));
        assertNull(DateUtil.getCardExpireDate("05/27/1"));
    }

    @Test
    public void pricesSumAndPrintAsTheCurrencyDetailsSay() {
        // Plain double addition of 0.1 and 0.2 gives 0.30000000000000004, and the zero delta
        // demands exactly 0.3.
        assertEquals(0.3, PriceUtil.sumDoublePrices(0.1, 0.2), 0.0);
        // getPriceAsString rounds to whole units, 1234.5 to 1235; the 2Digit form keeps two
        // decimals, 1234.567 to 1234.57.
        assertEquals("1235 TRY", PriceUtil.getPriceAsString(1234.5, "TRY"));
        assertEquals("1234.57 TRY", PriceUtil.getPriceAsString2Digit(1234.567, "TRY"));

        // invalid fares (null, zero, no or "-" currency) are skipped; the first valid fare gives the currency
        THYFare sum = PriceUtil.sumPrices(Arrays.asList(null, new THYFare("TRY", null, 10), new THYFare("TRY", null, 0),
                new THYFare("-", null, 3), new THYFare("TRY", null, 5.5)));
        // Traced: null, zero and "-" entries are skipped, leaving 10 + 5.5 = 15.5 TRY.
        assertEquals("TRY", sum.getCurrencyCode());
        assertEquals(15.5, sum.getAmount(), 0.0);
        // Empty currency and null both skip, so no fare is valid and the sum is null.
        assertNull(PriceUtil.sumPrices(Arrays.asList(new THYFare("", null, 4), null)));
        // The first fare minus the second: 150 − 100 = 50.
        assertEquals(50, PriceUtil.getPriceDifference(new THYFare("EUR", null, 150), new THYFare("EUR", null, 100)).getAmount(), 0.0);

        Preferences.setString(Preferences.Keys.INIT_CURRENCY_DETAILS, "["
                + "{\"currencyCode\":\"TRY\",\"currencyPosition\":\"RIGHT\",\"decimalCount\":2,\"decimalSign\":\",\",\"groupingSign\":\".\"},"
                + "{\"currencyCode\":\"JPY\",\"currencyPosition\":\"LEFT\",\"decimalCount\":0,\"decimalSign\":\".\",\"groupingSign\":\",\",\"roundingCurrency\":true}]");
        // TRY sits right with two decimals, a comma for decimals and dots for thousands.
        assertEquals("1.234,50 TRY", PriceUtil.getSpannableAmount(new THYFare("TRY", null, 1234.5)).toString());
        // 1234.567 shows as 1.234,56, so the third decimal is cut, not rounded.
        assertEquals("1.234,56 TRY", PriceUtil.getSpannableAmount(new THYFare("TRY", null, 1234.567)).toString());
        // JPY has roundingCurrency and no decimals: 1099.01 goes up to 1,100, which plain rounding
        // would not give.
        assertEquals("JPY 1,100", PriceUtil.getSpannableAmount(new THYFare("JPY", null, 1099.01)).toString());
        // A null fare still yields a text, one that isPriceEmpty recognises.
        String soldOut = PriceUtil.getSpannableAmount(null).toString();
        assertTrue(PriceUtil.isPriceEmpty(soldOut));
        assertFalse(PriceUtil.hasAmount(new THYFare("TRY", null, 0)));
    }

    @Test
    public void fullMilePaymentFollowsTheTaxCurrencyAndTheAwardFlags() {
        THYTax mileTax = THYApp.getInstance().getGson().fromJson("{\"taxTotal\":{\"currencyCode\":\"MILE\",\"amount\":10}}", THYTax.class);
        THYTax euroTax = THYApp.getInstance().getGson().fromJson("{\"taxTotal\":{\"currencyCode\":\"EUR\",\"amount\":10}}", THYTax.class);
        // With the second argument false the tax currency decides, MILE giving true and EUR false;
        // with it true the third argument decides, false giving true.
        assertTrue(TaxUtil.isPaidWithFullMile(PaymentType.AWARD_WITH_MIL, false, null, mileTax));
        assertFalse(TaxUtil.isPaidWithFullMile(PaymentType.AWARD_WITH_MIL, false, null, euroTax));
        assertTrue(TaxUtil.isPaidWithFullMile(PaymentType.AWARD_WITH_MIL, true, false, euroTax));
        assertFalse(TaxUtil.isPaidWithFullMile(PaymentType.AWARD_WITH_MIL, true, true, euroTax));
        assertNull(TaxUtil.getTaxCurrency(null));
        // The comparison is case-sensitive: lowercase pts matches, PTS does not, and null gives
        // false.
        assertTrue(TaxUtil.isTaxCurrencyEqualsMileCurrency("pts"));
        assertFalse(TaxUtil.isTaxCurrencyEqualsMileCurrency("PTS"));
        assertFalse(TaxUtil.isTaxCurrencyEqualsMileCurrency(null));
    }
}
