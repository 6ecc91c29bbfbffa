/*
 * Picks one installed browser package that offers a Custom Tabs service and remembers it in a
 * static field for later calls. It asks the package manager which activities handle a sample web
 * view intent, then keeps those whose package also resolves the Custom Tabs connection service. It
 * chooses among those by the rules below. A null result leaves the field null, so each later call
 * repeats the whole scan until some package qualifies.
 */
package com.weltatix.mobile.util.payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser package that serves Custom Tabs.
 */
public final class CustomTabsHelper {

    private static final String STABLE_PACKAGE = "com.android.chrome";

    private static String packageNameToUse;

    private CustomTabsHelper() {
    }

    /**
     * The package to bind the Custom Tabs service to: the default browser when it supports Custom
     * Tabs, else Chrome when it does, else the only supporting browser; null when none supports
     * them or the choice is not clear.
     */
    public static String getPackageNameToUse(Context context) {
        // Once a package is found it is returned without rescanning, even if browsers are
        // installed or removed later in the process.
        if (packageNameToUse != null) {
            return packageNameToUse;
        }

        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // The default handler only matters to break a tie when more than one package qualifies.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }

        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            packageNameToUse = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            // With a single supporting package that package is used directly, whether or not it is
            // the default handler.
            packageNameToUse = packagesSupportingCustomTabs.get(0);
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            packageNameToUse = defaultViewHandlerPackageName;
        } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
            // With several candidates and neither the default handler nor STABLE_PACKAGE among
            // them, no branch runs. The field then keeps its earlier value, which on this path is
            // null.
            packageNameToUse = STABLE_PACKAGE;
        }
        return packageNameToUse;
    }
}
