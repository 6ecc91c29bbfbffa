/*
 * Reports a CustomTabsClient once connected, and the later disconnection.
 */
package com.weltatix.mobile.util.payment;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}
