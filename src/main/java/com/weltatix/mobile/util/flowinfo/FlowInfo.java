/*
 * Pairs the module that started a flow with the set of ancillary types chosen in it;
 * FlowInfoManager builds it when reading back an encoded flow string.
 */
package com.weltatix.mobile.util.flowinfo;

import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;

import java.util.HashSet;

public class FlowInfo {
    private FlowStarterModule starterModule;
    private HashSet<AncillaryType> selectedAncillaries;

    public FlowInfo(FlowStarterModule starterModule) {
        this.starterModule = starterModule;
        // Starts with an empty set, so this constructor never leaves getSelectedAncillaries
        // returning null.
        this.selectedAncillaries = new HashSet<>();
    }

    public FlowInfo(FlowStarterModule starterModule, HashSet<AncillaryType> selectedAncillaries) {
        this.starterModule = starterModule;
        // Stores the caller's set by reference, so later changes to that set show up here.
        this.selectedAncillaries = selectedAncillaries;
    }

    public FlowStarterModule getStarterModule() {
        return starterModule;
    }

    public HashSet<AncillaryType> getSelectedAncillaries() {
        return selectedAncillaries;
    }
}
