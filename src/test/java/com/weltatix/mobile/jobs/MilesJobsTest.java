package com.weltatix.mobile.jobs;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.miles.view.FRMiles;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The miles account from sign-in (issue 17, jobs 48–58): the data file's member TK123456789 (PIN 246810) signs in
 * through the sign-in screen that the left menu opens, and each job's screens are reached from there.
 */
@RunWith(RobolectricTestRunner.class)
public class MilesJobsTest {

    private static final String LOGIN = "com.weltatix.mobile.ui.login.ACLogin";
    private static final String MILES = "com.weltatix.mobile.ui.miles.ACMiles";
    private static final String PROFILE = "com.weltatix.mobile.ui.profile.ACProfile";
    /** Requests of the home screen (start and booking areas) that the home screen makes once a member is signed in. */
    private static final List<String> HOME = List.of("POST /v2/services/common/home",
            "POST /v2/services/booking/getMemberFlights");

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The app started by a new user, past the first-start pages, on the home screen. */
    private static AppHost started() throws Exception {
        AppHost host = new AppHost();
        host.setStepSettle(1500);
        host.launchToHome();
        return host;
    }

    /** Signs in on the screen the left menu's sign-in entry opens, with membership number and PIN. */
    private static void signIn(AppHost host, String digits, String pin) throws Exception {
        host.open(LOGIN, Collections.emptyMap());
        host.type("@id/frSignin_etMSNumber", digits);
        host.type("@id/frSignin_etPassword", pin);
        host.tap("Signin");
    }

    private static void assertAnswered(AppHost host) {
        List<String> left = new ArrayList<>(host.backend().unanswered());
        left.removeAll(HOME);
        assertEquals(left.toString(), 0, left.size());
    }

    @Test
    public void job48SignInShowsTheMemberAndSignOutForgetsThem() throws Exception {
        try (AppHost host = started()) {
            signIn(host, "123456789", "135790");
            assertTrue(host.describe(), host.describe().contains("dialog text: The membership number or password is wrong."));
            host.tap("Ok");
            host.type("@id/frSignin_etPassword", "246810");
            host.tap("Signin");
            host.tap("Cancel"); // no fingerprint sign-in
            String home = host.describe();
            assertEquals(home, MainActivity.class, host.current().getClass());
            assertTrue(home, home.contains("Ada Yilmaz"));
            assertEquals("TK123456789", THYApp.getInstance().getLoginInfo().getMsNumber());

            host.open(PROFILE, Collections.emptyMap());
            assertTrue(host.describe(), host.describe().contains("text: Ms Ada Yilmaz"));
            host.tap("Logout");
            assertEquals(MainActivity.class, host.current().getClass());
            assertNull(THYApp.getInstance().getLoginInfo());
            assertAnswered(host);
        }
    }

    @Test
    public void job51DashboardShowsBalanceTierAndExpiringMiles() throws Exception {
        try (AppHost host = started()) {
            signIn(host, "123456789", "246810");
            host.tap("Cancel");
            host.open(MILES, Collections.emptyMap());
            String miles = host.describe();
            assertTrue(miles, miles.contains("fragment: " + FRMiles.class.getName()));
            assertTrue(miles, miles.contains("text: 12.500"));
            assertTrue(miles, miles.contains("text: 8.200 CLASSIC"));
            assertTrue(miles, miles.contains("text: Miles expiring on 1.200"));
            assertAnswered(host);
        }
    }
}
