/*
 * Binds a payment detail model with a card description and the card number switched off to an
 * inflated payment row. It then checks that the description view is visible and the number view is
 * gone.
 */
package com.weltatix.mobile.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.seat.viewmodel.PaymentDetailViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A payment row whose type shows no card number (iDEAL, Sofort...): its description shows, its number does not. */
@RunWith(RobolectricTestRunner.class)
public class ItemPaymentDetailBindingImplTest {

    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void hiddenCardNumberHidesTheNumberAndKeepsTheDescription() {
        Context app = RuntimeEnvironment.getApplication();
        // The theme wrapper gives the inflater the app's theme, so themed attributes in the layout
        // resolve.
        ItemPaymentDetailBinding binding = ItemPaymentDetailBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme)));
        PaymentDetailViewModel model = new PaymentDetailViewModel();
        model.setCardDescription("iDEAL");
        model.setShowCardNumber(false);
        binding.setPaymentDetailModel(model);
        // Bindings are otherwise applied later; executePendingBindings runs them now so the
        // visibilities can be read straight away.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.paymentItemTvCardDescription.getVisibility());
        assertEquals(View.GONE, binding.paymentItemTvCardNumber.getVisibility());
    }
}
