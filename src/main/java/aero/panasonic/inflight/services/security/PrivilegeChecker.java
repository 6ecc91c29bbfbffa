/*
 * Decides access for an app id from the service version that ServiceUtil reports. A version above
 * zero grants access to IfeService or to the service named IfeIcoreService; zero or a negative
 * version denies it.
 */
package aero.panasonic.inflight.services.security;

import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

public class PrivilegeChecker {

    private ServiceUtil serviceUtil;

    public PrivilegeChecker(final Context context) {
        serviceUtil = new ServiceUtil(context);
    }

    public boolean checkIfeServiceAccessibility(final String appId) {
        return serviceUtil.getServiceVersion(appId, IfeService.class) > 0;
    }

    public boolean checkIfeIcoreServiceAccessibility(final String appId) {
        return serviceUtil.getServiceVersion(appId, "IfeIcoreService") > 0;
    }

    public boolean checkPermission(String packageId, String permissionId) {
        // No check is made; every permission is granted
        return true;
    }
}
