package com.weltatix.mobile.ui.payment.viewmodel;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.booking.PageDataBooking;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The new-card page's checks that stop a payment before any request: the card's CVC and expiry. */
@RunWith(RobolectricTestRunner.class)
public class NewCreditCardViewModelTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The CVC has four digits on an Amex card (its type taken from the number) and three on the others. */
    @Test
    public void cvcLengthFollowsTheCardType() {
        NewCreditCardViewModel model = new NewCreditCardViewModel(new PageDataBooking(), false, false, "");
        model.getCardFormatter().parseCardType("378282246310005");
        model.setCvcError("123");
        assertEquals(Boolean.TRUE, model.isCvcError().getValue());
        model.setCvcError("1234");
        assertEquals(Boolean.FALSE, model.isCvcError().getValue());

        model.getCardFormatter().parseCardType("5400610000000001");
        model.setCvcError("1234");
        assertEquals(Boolean.TRUE, model.isCvcError().getValue());
        assertNotNull(model.getEtCvcErrorText().getValue());
        model.setCvcError("123");
        assertEquals(Boolean.FALSE, model.isCvcError().getValue());
        assertNull(model.getEtCvcErrorText().getValue());
    }

    /** An expiry left empty gives the page's expiry message; one picked clears it. */
    @Test
    public void expiryMustBeGiven() {
        NewCreditCardViewModel model = new NewCreditCardViewModel(new PageDataBooking(), false, false, "");
        model.setExpiryDateError("");
        assertNotNull(model.getEtExpiryDateErrorText().getValue());
        model.setExpiryDateError("12/29");
        assertNull(model.getEtExpiryDateErrorText().getValue());
    }
}
