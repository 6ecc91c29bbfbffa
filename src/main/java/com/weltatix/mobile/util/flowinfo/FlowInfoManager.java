/*
 * Encodes a starter module and a set of ancillary types into a single string key and parses such a
 * key back into a FlowInfo. The format is the module name, a semicolon, then the ancillary names
 * joined by commas, for example "X;A,B". Both directions depend on enum names, because parsing
 * uses valueOf.
 */
package com.weltatix.mobile.util.flowinfo;

import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.StringsUtil;

import java.util.HashSet;

public final class FlowInfoManager {
    private static final String INFO_SEPARATOR = ";";
    private static final String ANCILLARY_SEPARATOR = ",";

    private FlowInfoManager() {
    }

    /**
     * The semicolon is always appended, so a module X with an empty or null set gives "X;". With
     * {A, B} the result is "X;A,B", in whatever order the HashSet iterates. A null module throws
     * NullPointerException.
     */
    public static String createFlowInfoKeyForValues(FlowStarterModule starterModule, HashSet<AncillaryType> selectedAncillaries) {
        StringBuilder flowInfoBuilder = new StringBuilder();
        flowInfoBuilder.append(starterModule.name())
                .append(INFO_SEPARATOR);

        if (CollectionUtil.isNullOrEmpty(selectedAncillaries)) {
            return flowInfoBuilder.toString();
        }

        return flowInfoBuilder.append(createStringForAncillaries(selectedAncillaries))
                .toString();
    }

    /**
     * Appending the enum relies on its toString matching name(), because parseFlowInfo reads the
     * names back with valueOf.
     */
    private static String createStringForAncillaries(HashSet<AncillaryType> selectedAncillaries) {
        StringBuilder builder = new StringBuilder();
        for (AncillaryType ancillaryType : selectedAncillaries) {
            builder.append(ancillaryType)
                    .append(ANCILLARY_SEPARATOR);
        }

        // Removes the trailing comma: "A,B," has length 4, so lastIndex is 3 and the result is
        // "A,B". An empty set would give lastIndex -1 and throw, which the caller's empty check
        // prevents.
        String currentBuilderString = builder.toString();
        int currentBuilderLength = currentBuilderString.length();
        int lastIndex = currentBuilderLength - 1;
        builder.replace(lastIndex, currentBuilderLength, "");

        return builder.toString();
    }

    /**
     * String.split drops trailing empty strings, so "X;" yields ["X"] and a FlowInfo with an empty
     * set, while "X;A,B" yields ["X", "A,B"]. An unknown name makes valueOf throw
     * IllegalArgumentException, and a null string throws NullPointerException.
     */
    public static FlowInfo parseFlowInfo(String flowInfoString) {
        String[] flowInfoParts = flowInfoString.split(INFO_SEPARATOR);
        FlowStarterModule startStarterModule = getStartStarterModule(flowInfoParts[0]);

        if (flowInfoParts.length > 1) {
            HashSet<AncillaryType> selectedFlowInfos = getSelectedAncillaries(flowInfoParts[1]);
            return new FlowInfo(startStarterModule, selectedFlowInfos);
        }

        return new FlowInfo(startStarterModule);
    }

    private static HashSet<AncillaryType> getSelectedAncillaries(String selectedInfoString) {
        HashSet<AncillaryType> selectedAncillaries = new HashSet<>();
        // Covers an empty middle part, as in "X;;A", where split puts "" at index 1 and the set
        // stays empty.
        if (StringsUtil.isEmpty(selectedInfoString)) {
            return selectedAncillaries;
        }

        String[] ancillaryNames = selectedInfoString.split(ANCILLARY_SEPARATOR);
        for (String ancillaryName : ancillaryNames) {
            AncillaryType ancillaryByName = getAncillaryByName(ancillaryName);
            selectedAncillaries.add(ancillaryByName);
        }

        return selectedAncillaries;
    }

    private static AncillaryType getAncillaryByName(String ancillaryName) {
        return AncillaryType.valueOf(ancillaryName);
    }

    private static FlowStarterModule getStartStarterModule(String infoPart) {
        return FlowStarterModule.valueOf(infoPart);
    }
}
