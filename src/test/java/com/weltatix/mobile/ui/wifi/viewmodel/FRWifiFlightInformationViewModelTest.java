/*
 * Checks the Wi-Fi flight information view model through its input callbacks and LiveData outputs.
 * Seats are fed one prefix at a time, as the text field does, so the padding and refusals each
 * keystroke triggers are exercised. The tests cover flight number padding and prefix checking, and
 * whether Connect needs a flight number on board or off board.
 */
package com.weltatix.mobile.ui.wifi.viewmodel;

import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules of the Wi-Fi flight information form: seat and flight number as typed, and what Connect accepts. */
@RunWith(RobolectricTestRunner.class)
public class FRWifiFlightInformationViewModelTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** Types the seat one character after another, as the field hands each text to the view model. */
    private static void typeSeat(FRWifiFlightInformationViewModel model, String seat) {
        // Sends each growing prefix; for "7A" that is "7", then "7A".
        for (int i = 1; i <= seat.length(); i++) {
            model.onSeatNumberChanged(seat.substring(0, i));
        }
    }

    @Test
    public void seatOfOneDigitIsPaddedAndKept() {
        FRWifiFlightInformationViewModel model = new FRWifiFlightInformationViewModel();
        // A one-digit row is padded to two digits: "7A" ends as "07A" in both the shown text and
        // the stored seat.
        typeSeat(model, "7A");
        assertEquals("07A", model.getSeatNumberText().getValue());
        assertEquals("07A", model.getSeatNumber());
    }

    @Test
    public void seatStartingWithALetterOrEndingWithADigitIsRefused() {
        FRWifiFlightInformationViewModel model = new FRWifiFlightInformationViewModel();
        // A seat cannot start with a letter: the text is emptied and the error flag set.
        model.onSeatNumberChanged("A");
        assertEquals("", model.getSeatNumberText().getValue());
        assertTrue(model.isSeatNumberError().getValue());

        FRWifiFlightInformationViewModel other = new FRWifiFlightInformationViewModel();
        // A third digit is refused, so "123" leaves "12" shown.
        typeSeat(other, "123");
        assertEquals("12", other.getSeatNumberText().getValue());
        assertNotEquals("123", other.getSeatNumber());
    }

    @Test
    public void flightNumberIsPaddedToFourDigitsAndNeedsTheAirlinePrefix() {
        FRWifiFlightInformationViewModel model = new FRWifiFlightInformationViewModel();
        // The number after the two-letter prefix is zero-padded to four digits: TK12 becomes
        // TK0012.
        model.onFlightNumberCheck("TK12");
        assertEquals("TK0012", model.getFlightNumberText().getValue());
        model.onFlightNumberCheck("12");
        assertTrue(model.isFlightNumberError().getValue());
    }

    @Test
    public void connectNeedsSurnameAndSeatAndOffBoardAFlightNumber() {
        FRWifiFlightInformationViewModel model = new FRWifiFlightInformationViewModel();
        model.onSurnameChanged("YILMAZ", "Yilmaz");
        typeSeat(model, "12A");
        // Off board, a missing flight number sets the error and leaves the flight info request
        // unset (null).
        model.connectButtonClick(false);
        assertTrue(model.isFlightNumberError().getValue());
        assertEquals(null, model.isFlightInfoService().getValue());
        // on board the flight number is the aircraft's: surname and seat are enough
        model.connectButtonClick(true);
        assertTrue(model.isFlightInfoService().getValue());
    }
}
