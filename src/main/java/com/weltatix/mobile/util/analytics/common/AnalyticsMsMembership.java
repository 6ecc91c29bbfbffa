/*
 * Maps MembershipTypeColor codes to membership names for analytics. Null, and any code other than
 * EC, EP, CC or CP, give null, so NONE_MEMBER is never returned by this mapping.
 */
package com.weltatix.mobile.util.analytics.common;

import com.weltatix.mobile.util.enums.MembershipTypeColor;

public enum AnalyticsMsMembership {
    NONE_MEMBER,
    CLASSIC,
    ELITE_PLUS,
    ELITE,
    CLASSIC_PLUS;

    public static String getNameForMemberShipType(MembershipTypeColor membershipType) {
        if (membershipType == null) {
            return null;
        }

        switch (membershipType) {
            case EC:
                return ELITE.name();

            case EP:
                return ELITE_PLUS.name();

            case CC:
                return CLASSIC.name();

            case CP:
                return CLASSIC_PLUS.name();

            default:
                return null;
        }
    }
}
