/*
 * Splash activity that hands off straight to the main screen. It installs the androidx splash
 * screen, marks the app as being in its initial state, then starts either the crash-recovery
 * variant of the main screen or the normal one, and finishes itself. It also has an Otto handler
 * that passes an airport-list response to the base class.
 */
package com.weltatix.mobile.ui;

import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.ui.main.MainActivity;

public class ACSplash extends BaseActivity {
    @Override
    public int getCustomLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The androidx splash screen must be installed before super.onCreate, which applies the
        // activity theme, or the splash does not take effect.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        // The initial-state flag is set on the app singleton before any routing, so whichever main
        // screen starts next sees it.
        THYApp.getInstance().setInitialStateValue(true);

        // A missing extra defaults to false, and a null intent takes the else branch. Either way
        // the normal main screen opens.
        if (getIntent() != null && getIntent().getBooleanExtra("BUNDLE_TAG_CRASH_KEY", false)) {
            startActivity(MainActivity.newCrashIntent(this));
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            finish();
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * Otto calls this for each posted GetAllAirportResponse, chosen by the parameter type.
     */
    @Subscribe
    public void onResponse(GetAllAirportResponse response) {
        setAirports(response);
    }
}
