/*
 * Stand-in for Akamai Bot Manager's CCADialogActivity (the BMP SDK is not served): the screen of
 * a crypto challenge. There is no challenge to compute here, so it closes at once.
 */
package com.cyberfend.cyfsecurity;

import android.app.Activity;
import android.os.Bundle;

public class CCADialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
