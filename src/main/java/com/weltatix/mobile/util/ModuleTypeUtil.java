/*
 * Maps a module type to the flow name reported for it. Booking, reissue and check-in keep their
 * own name, and several other modules report as BOOKING.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.application.page.ModuleType;

public class ModuleTypeUtil {

    public static String getModuleTypeByFlow(ModuleType moduleType) {
        if (moduleType == ModuleType.BOOKING || moduleType == ModuleType.REISSUE || moduleType == ModuleType.CHECK_IN) {
            return moduleType.name();
        } else if (moduleType == ModuleType.MILES || moduleType == ModuleType.EXTRA_BAGGAGE
                || moduleType == ModuleType.SEAT || moduleType == ModuleType.PAID_MEAL || moduleType == ModuleType.SPEQ
                || moduleType == ModuleType.LOUNGE || moduleType == ModuleType.PETC_AVIH || moduleType == ModuleType.HOME) {
            // These flows are reported as booking
            return ModuleType.BOOKING.name();
        } else {
            // Any other type, including null, yields null.
            return null;
        }
    }
}
