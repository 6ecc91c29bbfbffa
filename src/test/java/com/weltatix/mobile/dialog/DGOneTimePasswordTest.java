/*
 * Opens a one-time password dialog over the launched app, posts a resend response on the bus, and
 * inspects the newest dialog shown. The first test checks that the new sequence, phone and masked
 * email reach that dialog. The second builds the dialog through its longer constructor, types a
 * code and taps the positive button. It then checks that the close-wallet event carries the resent
 * sequence.
 */
package com.weltatix.mobile.dialog;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse;
import com.weltatix.mobile.ui.wallet.CloseWalletOneTimeEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A one-time password sent again (outside sign-in): the new dialog holds the new code's sequence and its phone. */
@RunWith(RobolectricTestRunner.class)
public class DGOneTimePasswordTest {

    /** Each test starts a new THYApp in the same JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void resentPasswordDialogTakesTheNewSequencePhoneAndEmail() throws Exception {
        try (AppHost host = new AppHost()) {
            Activity main = host.launch();
            new DGOneTimePassword(main, "1111", "", "905321112233").show();
            BusProvider.post(THYApp.getInstance().getGson().fromJson(
                    "{resultInfo:{oneTimePasswordSeq:'2222',phoneNumber:'905554445566',email:'abc@mail.com'}}",
                    GetOneTimeAwardPasswordResponse.class));
            DGOneTimePassword resent = (DGOneTimePassword) ShadowDialog.getLatestDialog();
            assertEquals("2222", resent.getOtpSeq());
            assertEquals("905554445566", resent.getPhone());
            assertEquals("abc*****@mail.com", resent.getEmail());
        }
    }

    @Test
    public void resentCloseWalletPasswordStillClosesTheWallet() throws Exception {
        try (AppHost host = new AppHost()) {
            Activity main = host.launch();
            new DGOneTimePassword(main, "1111", "", "905321112233", "", "", false, false, true, false, null).show();
            BusProvider.post(THYApp.getInstance().getGson().fromJson(
                    "{resultInfo:{oneTimePasswordSeq:'2222',phoneNumber:'905554445566',email:'abc@mail.com'}}",
                    GetOneTimeAwardPasswordResponse.class));
            DGOneTimePassword resent = (DGOneTimePassword) ShadowDialog.getLatestDialog();
            ((EditText) resent.findViewById(R.id.dgOneTimePassword_edtCode)).setText("123456");
            Closes closes = new Closes();
            // The subscriber is registered only after the resend is posted, so it records just
            // what the tap sends.
            BusProvider.register(closes);
            // Two seconds of main-looper time pass before the tap, letting work the dialog posted
            // with a delay come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            resent.btnPositive.performClick();
            // One event is expected, carrying the resent 2222 rather than the first dialog's 1111.
            assertEquals("[2222]", closes.otpSeqs.toString());
        }
    }

    /** The wallet screen's part: the one-time password it is given to close the wallet with. */
    public static class Closes {
        final List<String> otpSeqs = new ArrayList<>();

        @Subscribe
        public void onClose(CloseWalletOneTimeEvent event) {
            otpSeqs.add(event.getOtpSeq());
        }
    }
}
