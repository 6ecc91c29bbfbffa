/*
 * Names two airport filters. Each one carries either a set of allowed port codes or a set of
 * disabled port codes from Constants, never both. parse turns a name string into the matching
 * constant.
 */
package com.weltatix.mobile.util;

import android.text.TextUtils;

import java.util.Set;

public enum AirportFilterType {

    AWARD_TICKET(null, Constants.awardTicketDisablePorts),
    MISSING_MILE(Constants.missingMilesAvailablePorts, null);

    private Set<String> availablePorts;
    private Set<String> disablePorts;

    AirportFilterType(Set<String> availablePorts, Set<String> disablePorts) {
        this.availablePorts = availablePorts;
        this.disablePorts = disablePorts;
    }

    public static AirportFilterType parse(String portsName){
        for (AirportFilterType t : AirportFilterType.values()){
            // TextUtils.equals accepts null, so a null or unknown name falls through to a null
            // result.
            if(TextUtils.equals(portsName, t.name())){
                return t;
            }
        }
        return null;
    }

    public Set<String> getAvailablePorts() {
        return availablePorts;
    }

    public Set<String> getDisablePorts() {
        return disablePorts;
    }
}
