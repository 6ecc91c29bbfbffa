package com.weltatix.mobile.dialog;

import android.app.Activity;

import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A one-time password sent again (outside sign-in): the new dialog holds the new code's sequence and its phone. */
@RunWith(RobolectricTestRunner.class)
public class DGOneTimePasswordTest {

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
}
