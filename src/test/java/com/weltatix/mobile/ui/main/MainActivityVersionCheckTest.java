package com.weltatix.mobile.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.responses.VersionControlResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The force-update decision of the started app (MainActivity on a VersionControlResponse): up to date shows nothing;
 * "can update" offers the update once and lets the user continue; "must update" ends the app after opening the store.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityVersionCheckTest {

    @Test
    public void versionStatusDecidesBetweenNothingAnOptionalUpdateAndAForcedOne() throws Exception {
        try (AppHost host = new AppHost()) {
            Activity main = host.launch();
            assertEquals(MainActivity.class, main.getClass());

            assertNull(versionCheck("{updateStatus:0,updateUrl:'https://store.example/app'}"));

            press(versionCheck("{updateStatus:1,updateUrl:'https://store.example/app'}").btnNegative);
            assertNull(versionCheck("{updateStatus:1,updateUrl:'https://store.example/app'}"));
            assertFalse(main.isFinishing());

            press(versionCheck("{updateStatus:2,updateUrl:'https://store.example/app'}").btnPositive);
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.example/app", store.getDataString());
            assertTrue(main.isFinishing());
        }
    }

    /** Posts the version check reply as the app's bus does and returns the popup it brought up, if any. */
    private static DGWarning versionCheck(String json) {
        ShadowDialog.reset();
        BusProvider.post(THYApp.getInstance().getGson().fromJson(json, VersionControlResponse.class));
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? (DGWarning) d : null;
    }

    /** Presses a popup button a while after it appeared (DGBase ignores quick repeated clicks). */
    private static void press(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
    }
}
