/*
 * Sends code 400 twice. For a blocking call, confirming the popup starts the login screen. For a
 * call flagged async, the stored login is cleared, no popup opens and the error is reported
 * instead.
 */
package com.weltatix.mobile.application;

import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.ui.login.ACLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ServiceActivity.onResponse, code 400: a blocking call asks the user to sign in again; an async call signs out. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityReloginTest extends ServiceActivityCase {

    @Test
    public void reloginAsksToSignInOrSignsOutAnAsyncCaller() {
        reply("{statusCode:400,statusDesc:'session over'}");
        assertTrue(posted.isEmpty());
        confirm();
        assertEquals(ACLogin.class.getName(), nextStarted().getComponent().getClassName());

        // A login is set first, so the null read below shows that the async reply cleared it.
        THYApp.getInstance().setLoginInfo(new THYMemberDetailInfo());
        reply("{statusCode:400,statusDesc:'session over',async:true}");
        assertNull(THYApp.getInstance().getLoginInfo());
        assertNull(popup());
        assertError(400, "session over");
    }
}
