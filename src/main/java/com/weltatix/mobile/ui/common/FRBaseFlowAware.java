/*
 * Carries the flow a screen belongs to, meaning its starter module, and the set of selected
 * ancillaries, both encoded as one string key in the fragment arguments. setBaseArguments builds
 * the key through FlowInfoManager and stores it, and readBundleData parses it back into the two
 * fields. readBundleData must run before the checks, which otherwise see null and answer false.
 * Flow checks compare the starter module and has-selected checks look up the ancillary set. The
 * remove methods shrink that set in memory without rewriting the stored key.
 */
package com.weltatix.mobile.ui.common;

import android.os.Bundle;

import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfo;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;

import java.util.HashSet;

public abstract class FRBaseFlowAware extends FRSDKBaseFragment {

    private static final String BUNDLE_TAG_FLOW_INFO = "bundleTagFlowInfo";

    private FlowStarterModule flowStarterModule;
    private HashSet<AncillaryType> selectedAncillaries;

    /**
     * Adds the key to any existing arguments instead of replacing them. Android only allows
     * setArguments before the fragment's state is saved, so call this while creating the fragment.
     */
    public static <T extends FRBaseFlowAware> void setBaseArguments(T fragment, FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryTypes) {
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(flowStarterModule, ancillaryTypes);
        Bundle bnd = fragment.getArguments();
        if (bnd == null) {
            bnd = new Bundle();
        }
        bnd.putString(BUNDLE_TAG_FLOW_INFO, flowInfoKey);
        fragment.setArguments(bnd);
    }

    /**
     * A null set, as before readBundleData or when no key was given, counts as not selected.
     */
    private boolean hasKeyForAncillary(AncillaryType ancillaryType) {
        return selectedAncillaries != null && selectedAncillaries.contains(ancillaryType);
    }

    public void removeAncillaryIfExist(AncillaryType ancillaryType) {
        if (hasKeyForAncillary(ancillaryType)) {
            selectedAncillaries.remove(ancillaryType);
        }
    }

    /**
     * Tolerates a null set and a null array. Each listed type is removed if present, so duplicate
     * or absent types do no harm.
     */
    public void removeAncillariesIfExist(AncillaryType... ancillaryType) {
        if (selectedAncillaries == null || ancillaryType == null)
            return;

        for (AncillaryType ancillary : ancillaryType) {
            if (selectedAncillaries.contains(ancillary)) {
                selectedAncillaries.remove(ancillary);
            }
        }

    }

    /**
     * Has no null check; its callers reach it only after a has-selected check has confirmed the
     * set exists.
     */
    private void removeAncillary(AncillaryType ancillaryType) {
        selectedAncillaries.remove(ancillaryType);
    }

    /**
     * Removes nine types; RESERVATION_OPTION, BUP and any other type stay in the set.
     */
    public void removeBaseAncillariesForPreTicket() {
        if (hasSelectedBaggage()) {
            removeAncillary(AncillaryType.BAGGAGE);
        }
        if (hasSelectedInsurance()) {
            removeAncillary(AncillaryType.INSURANCE);
        }
        if (hasSelectedSeat()) {
            removeAncillary(AncillaryType.SEAT);
        }
        if (hasSelectedPaidMeal()) {
            removeAncillary(AncillaryType.PAID_MEAL);
        }
        if (hasSelectedSpeq()) {
            removeAncillary(AncillaryType.SPEQ);
        }
        if (hasSelectedPackageOffer()) {
            removeAncillary(AncillaryType.PACKAGE_OFFER);
        }
        if (hasSelectedCip()) {
            removeAncillary(AncillaryType.LOUNGE);
        }
        if (hasSelectedSeatPackageOffer()) {
            removeAncillary(AncillaryType.SEAT_PACKAGE_OFFER);
        }
        if (hasSelectedPetcAvih()) {
            removeAncillary(AncillaryType.PETC_AVIH);
        }
    }

    public void removeInsuranceAncillaryForPreTicket() {
        if (hasSelectedInsurance()) {
            removeAncillary(AncillaryType.INSURANCE);
        }
    }

    public boolean hasSelectedSeat() {
        return hasKeyForAncillary(AncillaryType.SEAT);
    }

    public boolean hasSelectedSeatPackageOffer() {
        return hasKeyForAncillary(AncillaryType.SEAT_PACKAGE_OFFER);
    }

    public boolean hasReservation() {
        return hasKeyForAncillary(AncillaryType.RESERVATION_OPTION);
    }

    public boolean hasSelectedPaidMeal() {
        return hasKeyForAncillary(AncillaryType.PAID_MEAL);
    }

    public boolean hasSelectedBaggage() {
        return hasKeyForAncillary(AncillaryType.BAGGAGE);
    }

    public boolean hasSelectedSpeq() {
        return hasKeyForAncillary(AncillaryType.SPEQ);
    }

    public boolean hasSelectedCip() {
        return hasKeyForAncillary(AncillaryType.LOUNGE);
    }

    public boolean hasSelectedInsurance() {
        return hasKeyForAncillary(AncillaryType.INSURANCE);
    }

    public boolean hasSelectedBup() {
        return hasKeyForAncillary(AncillaryType.BUP);
    }

    public boolean hasSelectedPackageOffer() {
        return hasKeyForAncillary(AncillaryType.PACKAGE_OFFER);
    }

    public boolean hasSelectedPetcAvih() {
        return hasKeyForAncillary(AncillaryType.PETC_AVIH);
    }

    /**
     * Makes the same test as isBookingFlow.
     */
    public boolean isTicketingFlow() {
        return flowStarterModule == FlowStarterModule.BOOKING;
    }

    public boolean hasSelectedAnyAncillaryItem() {
        return !CollectionUtil.isNullOrEmpty(selectedAncillaries);
    }

    /**
     * Only a set holding nothing but RESERVATION_OPTION counts as empty. For example,
     * {RESERVATION_OPTION} gives false, while {RESERVATION_OPTION, SEAT} gives true.
     */
    public boolean hasSelectedAnyAncillaryItemWithOutReservation() {
        if (CollectionUtil.isNullOrEmpty(selectedAncillaries))
            return false;

        if (selectedAncillaries.size() == 1 && selectedAncillaries.contains(AncillaryType.RESERVATION_OPTION))
            return false;

        return true;
    }

    /**
     * True for the MENU, BANNER or MANAGE_FLIGHT starter modules.
     */
    public boolean isExtraFlow() {
        return isMenuFlow() || isBannerFlow() || isManageFlightFlow();
    }

    public boolean isMenuFlow() {
        return flowStarterModule == FlowStarterModule.MENU;
    }

    public boolean isBannerFlow() {
        return flowStarterModule == FlowStarterModule.BANNER;
    }

    public boolean isReissueSeatFlow() {
        return isReissueFlow() && hasSelectedSeat();
    }

    public boolean isReissueFlow() {
        return flowStarterModule == FlowStarterModule.REISSUE;
    }

    public boolean isCheckInFlow() {
        return flowStarterModule == FlowStarterModule.CHECK_IN;
    }

    public boolean isManageFlightFlow() {
        return flowStarterModule == FlowStarterModule.MANAGE_FLIGHT;
    }

    public boolean isPayAndFlyFlow() {
        return flowStarterModule == FlowStarterModule.PAY_AND_FLY;
    }

    public boolean isAwardTicketFlow() {
        return flowStarterModule == FlowStarterModule.AWARD_TICKET;
    }

    public boolean isOutboundFlow() {
        return flowStarterModule == FlowStarterModule.OUTBOUND;
    }

    public boolean isMilesAndSmilesFlow() {
        return flowStarterModule == FlowStarterModule.MILES_AND_SMILES;
    }

    /**
     * Decided by the ancillary set, not by the starter module.
     */
    public boolean isBupFlow() {
        return hasSelectedBup();
    }

    public boolean isBookingFlow() {
        return flowStarterModule == FlowStarterModule.BOOKING;
    }

    /**
     * Leaves both fields unchanged when there are no arguments or the key is empty.
     */
    public void readBundleData() {
        if (getArguments() == null)
            return;

        String key = getArguments().getString(BUNDLE_TAG_FLOW_INFO);
        if (StringsUtil.isEmpty(key))
            return;

        FlowInfo flowInfo = FlowInfoManager.parseFlowInfo(key);
        flowStarterModule = flowInfo.getStarterModule();
        selectedAncillaries = flowInfo.getSelectedAncillaries();
    }

    public FlowStarterModule getFlowStarterModule() {
        return flowStarterModule;
    }

    /**
     * Returns the live set, so a caller's changes to it show up in every check above.
     */
    public HashSet<AncillaryType> getSelectedAncillaries() {
        return selectedAncillaries;
    }
}
