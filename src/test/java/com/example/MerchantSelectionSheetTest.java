/*
 * Checks that the merchant sheet, shown over a host activity and recreated together with it, still
 * lists its merchants and tells the new host when it is dismissed. Host records each callback as a
 * string in told. The test builds a one-merchant response, shows the sheet under the tag
 * "merchants", recreates the activity, finds the sheet again by that tag and dismisses it. Each
 * step idles the main looper so that fragment transactions have completed before the next read.
 */
package com.example;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.MerchantSTKInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.STKMerchantsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The round-up merchants' sheet over the activity that opened it, as the system recreates both on a rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MerchantSelectionSheetTest {

    /** The activity that opens the sheet and hears what is picked. */
    public static class Host extends FragmentActivity implements MerchantSelectionSheet.MerchantSelectListener {
        /**
         * Callbacks in the order they arrive: a merchant's name for a pick, or "dismissed" with
         * the flag when the sheet closes.
         */
        final List<String> told = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme already applies to views created during
            // creation.
            setTheme(com.weltatix.mobile.R.style.FullScreenTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onMerchantSelected(MerchantSTKInfo selected) {
            told.add(selected.getName());
        }

        @Override
        public void onSheetDismissed(boolean merchantSelected) {
            told.add("dismissed " + merchantSelected);
        }
    }

    @Test
    public void sheetRecreatedOnRotationListsTheMerchantsAndTellsItsActivity() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        MerchantSTKInfo merchant = new MerchantSTKInfo();
        merchant.setName("Children's Fund");
        STKMerchantsResponse response = new STKMerchantsResponse();
        // A mutable ArrayList copy of the one-merchant list.
        response.merchantInfoList = new ArrayList<>(List.of(merchant));
        MerchantSelectionSheet.newInstance(controller.get(), response)
                .show(controller.get().getSupportFragmentManager(), "merchants");
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys and rebuilds the activity, so the sheet comes back from the fragment manager
        // without newInstance being called again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the new Host, and the sheet is looked up by its tag in that
        // host's fragment manager.
        MerchantSelectionSheet sheet = (MerchantSelectionSheet) controller.get().getSupportFragmentManager()
                .findFragmentByTag("merchants");
        RecyclerView list = sheet.requireView().findViewById(R.id.stk_list);
        // One row, for the one merchant.
        assertEquals(1, list.getAdapter().getItemCount());
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The new host hears the dismissal with false, since no merchant was picked.
        assertEquals("[dismissed false]", controller.get().told.toString());
    }
}
