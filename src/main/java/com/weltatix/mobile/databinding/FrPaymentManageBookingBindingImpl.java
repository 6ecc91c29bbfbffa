/*
 * Holds typed references to every view of the payment manage-booking screen and binds them once
 * from an inflated root view. Two static tables tell the library's mapBindings which of 112 slots
 * each view fills: one for the included bottom price bar, one for views found by resource id. The
 * private constructor hands the filled slot array, cast slot by slot, to the superclass. It also
 * wraps three slots in their own binding classes. The only observed child is the included bottom
 * bar binding, so invalidation, pending checks, lifecycle and rebinding here mostly forward to it.
 * A dirty-flag long is guarded by synchronized on this.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

/**
 * Binds no layout variables and no expressions; its runtime state is the root view reference and
 * the dirty flags.
 */
public class FrPaymentManageBookingBindingImpl extends FrPaymentManageBookingBinding  {

    /**
     * Describes the single include in the layout, so mapBindings can inflate-bind it into its own
     * binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indexes for views that carry no binding tag; mapBindings
     * looks each id up while walking the tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 112 is the slot count and must equal the size passed to mapBindings in the public
        // constructor. The highest slot used is 111, so slots run 0 to 111.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(112);
        // Index 0 is the slot of the view that holds the include, the root RelativeLayout. The
        // included layout's binding lands in slot 6, which is why 6 is missing from the id table.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_price_and_continue"},
            new int[] {6},
            new int[] {R.layout.layout_bottom_price_and_continue});
        // Covers slots 3, 4, 5 and 7 through 111; slots 0, 1 and 2 are found by tag and slot 6
        // comes from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold plain views here; the private constructor turns each into a
        // LayoutEmdReassociateWarningBinding.
        sViewsWithIds.put(R.id.frManageBooking_llVolReissueEmdFailInfo, 3);
        sViewsWithIds.put(R.id.frManageBooking_llReissueEmdFailInfo, 4);
        // Slot 5 is wrapped later as an ItemFrreissueContactInformationBinding rather than passed
        // as a view.
        sViewsWithIds.put(R.id.frManageBooking_viewEditContact, 5);
        sViewsWithIds.put(R.id.frManageBooking_nsRoot, 7);
        sViewsWithIds.put(R.id.frManageBooking_tvThankYouTitle, 8);
        sViewsWithIds.put(R.id.frManageBooking_tvPaymentTitle, 9);
        sViewsWithIds.put(R.id.frManageBooking_tvPnr, 10);
        sViewsWithIds.put(R.id.frManageBooking_tvDescriptionTitle, 11);
        sViewsWithIds.put(R.id.frManageBooking_clReissueEmdFailInfo, 12);
        sViewsWithIds.put(R.id.frManageBooking_ivReissueEmdFailInfo, 13);
        sViewsWithIds.put(R.id.frManageBooking_tvReissueEmdFailInfo, 14);
        sViewsWithIds.put(R.id.frManageBooking_ivReissueEmdFailInfoArrow, 15);
        sViewsWithIds.put(R.id.frManageBooking_ivReissueEmdFailDivider, 16);
        sViewsWithIds.put(R.id.frManageBooking_clFlightSavedToDevice, 17);
        sViewsWithIds.put(R.id.frManageBooking_ivFlightSavedToDevice, 18);
        sViewsWithIds.put(R.id.frManageBooking_tvFlightSavedToDeviceTitle, 19);
        sViewsWithIds.put(R.id.frManageBooking_clFlightNotSavedToDevice, 20);
        sViewsWithIds.put(R.id.frManageBooking_ivFlightNotSavedToDevice, 21);
        sViewsWithIds.put(R.id.frManageBooking_tvFlightNotSavedToDeviceTitle, 22);
        sViewsWithIds.put(R.id.frManageBooking_tvFlightNotSavedToDeviceContent, 23);
        sViewsWithIds.put(R.id.frManageBooking_btnPay, 24);
        sViewsWithIds.put(R.id.frManageBooking_clRelocateSuccess, 25);
        sViewsWithIds.put(R.id.frManageBooking_ivRelocateSuccess, 26);
        sViewsWithIds.put(R.id.frManageBooking_clPnrUpdateFail, 27);
        sViewsWithIds.put(R.id.frManageBooking_ivPnrUpdateFail, 28);
        sViewsWithIds.put(R.id.frManageBooking_tvPnrUpdateFail, 29);
        sViewsWithIds.put(R.id.frManageBooking_rvCheckin, 30);
        sViewsWithIds.put(R.id.frManageBooking_rvPaymentItems, 31);
        sViewsWithIds.put(R.id.frManageBooking_stopOverRightRoot, 32);
        sViewsWithIds.put(R.id.frManageBooking_tvStopOverRightTitle, 33);
        sViewsWithIds.put(R.id.frManageBooking_tvStopOverRightDesc, 34);
        sViewsWithIds.put(R.id.frManageBooking_ivStopover, 35);
        sViewsWithIds.put(R.id.frManageBooking_stopOverLine, 36);
        sViewsWithIds.put(R.id.frManageBooking_stopOverivArrow, 37);
        sViewsWithIds.put(R.id.frManageBooking_ivStopoverLogo, 38);
        sViewsWithIds.put(R.id.frManageBooking_tvStopOverTvMakeReservation, 39);
        sViewsWithIds.put(R.id.frManageBooking_clAddTCKNWarning, 40);
        sViewsWithIds.put(R.id.frManageBooking_ivAddTCKNWarning, 41);
        sViewsWithIds.put(R.id.frManageBooking_tvAddTCKNWarning, 42);
        sViewsWithIds.put(R.id.frManageBooking_llAddTCKNWarning, 43);
        sViewsWithIds.put(R.id.frManageBooking_tvAddTCKNButton, 44);
        sViewsWithIds.put(R.id.frManageBooking_othelloRoot, 45);
        sViewsWithIds.put(R.id.frManageBooking_ivOthelloExclamation, 46);
        sViewsWithIds.put(R.id.frManageBooking_tvOthelloInfoMessage, 47);
        sViewsWithIds.put(R.id.frManageBooking_ivOthelloView, 48);
        sViewsWithIds.put(R.id.frManageBooking_tvOthelloView, 49);
        sViewsWithIds.put(R.id.frManageBooking_lvFlights, 50);
        sViewsWithIds.put(R.id.frManageBooking_llEftTime, 51);
        sViewsWithIds.put(R.id.frManageBooking_tvLocalTime, 52);
        sViewsWithIds.put(R.id.frManageBooking_llEftDetail, 53);
        sViewsWithIds.put(R.id.frManageBooking_tvEftCode, 54);
        sViewsWithIds.put(R.id.frManageBooking_tvTicketPrice, 55);
        sViewsWithIds.put(R.id.frManageBooking_tvReceiverName, 56);
        sViewsWithIds.put(R.id.frManageBooking_tvReceiverNameDesc, 57);
        sViewsWithIds.put(R.id.frManageBooking_tvAccountName, 58);
        sViewsWithIds.put(R.id.frManageBooking_tvAccountDesc, 59);
        sViewsWithIds.put(R.id.frManageBooking_llAvailableMiles, 60);
        sViewsWithIds.put(R.id.frManageBooking_tvAvailableMiles, 61);
        sViewsWithIds.put(R.id.frManageBooking_llPaymentItemHolder, 62);
        // The id name contains a non-ASCII letter, so a rename must keep R and the layout XML
        // spelled identically or this line stops compiling.
        sViewsWithIds.put(R.id.frManageBooking_llPaymentItemMıleHolder, 63);
        sViewsWithIds.put(R.id.frManageBooking_llMilesEarned, 64);
        sViewsWithIds.put(R.id.frManageBooking_tvMilesEarned, 65);
        sViewsWithIds.put(R.id.frManageBooking_clPassenger, 66);
        sViewsWithIds.put(R.id.frManageBooking_clPassengerImage, 67);
        sViewsWithIds.put(R.id.frManageBooking_tvPassengerTitle, 68);
        sViewsWithIds.put(R.id.frManageBooking_clPassengerCount, 69);
        sViewsWithIds.put(R.id.frManageBooking_tvPassengerCount, 70);
        sViewsWithIds.put(R.id.frManageBooking_imPassenger, 71);
        sViewsWithIds.put(R.id.frManageBooking_viPassengerLine, 72);
        sViewsWithIds.put(R.id.frManageBooking_tvPassengerList, 73);
        sViewsWithIds.put(R.id.frManageBooking_imArrow, 74);
        sViewsWithIds.put(R.id.frManageBooking_elTravelerPassenger, 75);
        sViewsWithIds.put(R.id.frManageBooking_rvPassengers, 76);
        sViewsWithIds.put(R.id.frManageBooking_llAirportMap, 77);
        sViewsWithIds.put(R.id.frManageBooking_tvAirportMap, 78);
        sViewsWithIds.put(R.id.frManageBooking_llBupSuccess, 79);
        sViewsWithIds.put(R.id.frManageBooking_llInsuranceLoading, 80);
        sViewsWithIds.put(R.id.frManageBooking_llBill, 81);
        sViewsWithIds.put(R.id.frManageBooking_tvBill, 82);
        sViewsWithIds.put(R.id.frManageBooking_llBaggageTracking, 83);
        sViewsWithIds.put(R.id.frManageBooking_tvBaggageTracking, 84);
        sViewsWithIds.put(R.id.frManageBooking_llAttention, 85);
        sViewsWithIds.put(R.id.frManageBooking_llPassengerNameChange, 86);
        sViewsWithIds.put(R.id.frManageBooking_llAttentionRomania, 87);
        sViewsWithIds.put(R.id.frManageBooking_tvAttentionRomania, 88);
        sViewsWithIds.put(R.id.frManageBooking_tvAdditionalServiceTitleText, 89);
        sViewsWithIds.put(R.id.frManageBooking_tvAdditionalServiceDetailText, 90);
        sViewsWithIds.put(R.id.frManageBooking_rvAdditionalServices, 91);
        sViewsWithIds.put(R.id.frManageBooking_cvMsCardBanner, 92);
        sViewsWithIds.put(R.id.frManageBooking_cvBaeVisaBanner, 93);
        sViewsWithIds.put(R.id.frManageBooking_cvAncillaryBanner, 94);
        sViewsWithIds.put(R.id.frManageBooking_cvBupBanner, 95);
        sViewsWithIds.put(R.id.frManageBooking_cvCovid19InsuranceBanner, 96);
        sViewsWithIds.put(R.id.frManageBooking_cvHotelBanner, 97);
        sViewsWithIds.put(R.id.frManageBooking_cvInsuranceBanner, 98);
        sViewsWithIds.put(R.id.frManageBooking_cvRentACarBanner, 99);
        sViewsWithIds.put(R.id.frManageBooking_cvCarbonOffsetBanner, 100);
        sViewsWithIds.put(R.id.frManageBooking_rlOhalAlert, 101);
        sViewsWithIds.put(R.id.frManageBooking_ivAlert, 102);
        sViewsWithIds.put(R.id.frManageBooking_tvOhalAlert, 103);
        sViewsWithIds.put(R.id.frManageBooking_tvOk, 104);
        sViewsWithIds.put(R.id.frManageBooking_clWkscNoIndicatorAlert, 105);
        sViewsWithIds.put(R.id.frManageBooking_ivWkscNoIndicatorAlert, 106);
        sViewsWithIds.put(R.id.frManageBooking_tvWkscNoIndicatorAlert, 107);
        sViewsWithIds.put(R.id.frManageBooking_btnWkscNoIndicatorAlert, 108);
        sViewsWithIds.put(R.id.frManageBooking_llWarningBar, 109);
        sViewsWithIds.put(R.id.frManageBooking_tvWarningBar, 110);
        // The only id here without the frManageBooking_ prefix. It takes the last slot, 111, which
        // fixes the 112 count above.
        sViewsWithIds.put(R.id.rv_restrictions_popups_manage, 111);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Entry point used with an already inflated root. mapBindings walks the tree once and returns
     * the slot array that the private constructor unpacks.
     */
    public FrPaymentManageBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 112, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] must hold the view type cast below. If the layout changes a view's class,
     * the cast throws ClassCastException while the screen is being bound.
     */
    private FrPaymentManageBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields; local field 0 is the bottom bar binding,
        // matching onFieldChange. Argument order must follow the superclass constructor's
        // parameter order exactly, so slots are not in numeric order. For example, bindings[24]
        // (btnPay) comes first and bindings[111] last. Slots 3, 4 and 5 are null-checked, so a
        // missing view yields a null binding instead of a failing bind call.
        super(bindingComponent, root, 1
            , (com.weltatix.mobile.widget.TButton) bindings[24]
            , (com.weltatix.mobile.widget.TButton) bindings[108]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[105]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[94]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[93]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[95]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[100]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[96]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[97]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[98]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[92]
            , (com.weltatix.mobile.widget.BannerCardView) bindings[99]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[2]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[75]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[102]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[106]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[63]
            , bindings[4] != null ? com.weltatix.mobile.databinding.LayoutEmdReassociateWarningBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[1]
            , bindings[3] != null ? com.weltatix.mobile.databinding.LayoutEmdReassociateWarningBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[109]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[101]
            , (androidx.recyclerview.widget.RecyclerView) bindings[91]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.view.View) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[59]
            , (com.weltatix.mobile.widget.TTextView) bindings[58]
            , (com.weltatix.mobile.widget.TTextView) bindings[44]
            , (com.weltatix.mobile.widget.TTextView) bindings[42]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[89]
            , (com.weltatix.mobile.widget.TTextView) bindings[78]
            , (com.weltatix.mobile.widget.TTextView) bindings[88]
            , (com.weltatix.mobile.widget.TTextView) bindings[61]
            , (com.weltatix.mobile.widget.TTextView) bindings[84]
            , (com.weltatix.mobile.widget.TTextView) bindings[82]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[54]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[52]
            , (com.weltatix.mobile.widget.TTextView) bindings[65]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[103]
            , (com.weltatix.mobile.widget.TButton) bindings[104]
            , (com.weltatix.mobile.widget.TTextView) bindings[47]
            , (com.weltatix.mobile.widget.TTextView) bindings[49]
            , (com.weltatix.mobile.widget.TTextView) bindings[70]
            , (com.weltatix.mobile.widget.TTextView) bindings[73]
            , (com.weltatix.mobile.widget.TTextView) bindings[68]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[56]
            , (com.weltatix.mobile.widget.TTextView) bindings[57]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[34]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[39]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[55]
            , (com.weltatix.mobile.widget.TTextView) bindings[110]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[107]
            , (android.view.View) bindings[72]
            , bindings[5] != null ? com.weltatix.mobile.databinding.ItemFrreissueContactInformationBinding.bind((View) bindings[5]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[111]
            );
        // Marks the bottom bar binding as contained in this one, so it is treated as a child
        // binding rather than a separate root.
        setContainedBinding(this.frManageBookingClBottom);
        // Slots 1 and 2 were located by their binding tags; clearing the tags afterwards leaves
        // the views with a null tag once mapping is done.
        this.frManageBookingElReissueEmdFailInfoDesc.setTag(null);
        this.frManageBookingLlRoot.setTag(null);
        // Slot 0 is the root view itself; the field is kept so the root reference lives on this
        // binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how the data binding library finds the
        // binding again from that view.
        setRootTag(root);
        // Schedules the first binding pass; until it runs, the flags replace the all-ones start
        // value with 0x2.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and, through the child's own invalidateAll, of the
     * bottom bar too.
     */
    @Override
    public void invalidateAll() {
        // Flags are read and written from other methods and possibly other threads, so every
        // access is synchronized on this.
        synchronized(this) {
                // Sets only bit 1 (0x2), the invalidate-all bit; bit 0 (child changed) is cleared.
                // For example, after a child change the flags are 0x1, and after this call they
                // become 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated directly because its own flags are separate from this binding's
        // long.
        frManageBookingClBottom.invalidateAll();
        // Asks the library to schedule executeBindings; without it the invalidation would wait for
        // some other trigger.
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or the bottom bar still has work; false only when
     * both are idle.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the child is asked outside the lock so its own
        // synchronization is not nested inside this one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frManageBookingClBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored: the id and value are ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner on to the bottom bar so the included layout observes the same lifecycle as
     * this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frManageBookingClBottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the library when an observed local field changes. Only local field 0, the bottom
     * bar, is registered; any other id returns false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has one case because the superclass was told there is 1 local field.
        switch (localFieldId) {
            case 0 :
                return onChangeFrManageBookingClBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for field id 0. Any other field id returns false, so the library does not
     * request a rebind for it. For example, fieldId 0 makes flags go from 0 to 0x1 and returns
     * true.
     */
    private boolean onChangeFrManageBookingClBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrManageBookingClBottom, int fieldId) {
        if (fieldId == 0) {
            // Uses the same lock as the other flag accesses, so a concurrent executeBindings
            // cannot lose this bit between read and write.
            synchronized(this) {
                    // ORs the bit in rather than assigning, so an already pending 0x2 from
                    // invalidateAll is kept; 0x2 | 0x1 gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the library's rebind pass. Apart from clearing flags, its only work is to run the
     * bottom bar's pending bindings.
     */
    @Override
    public void executeBindings() {
        // Clears all bits before doing any work. A change that arrives during executeBindingsOn
        // sets a bit again and is picked up on a later pass rather than lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Binds the child through the library helper, which runs the child's pending bindings; the
        // views of this layout themselves have no expressions to apply.
        executeBindingsOn(frManageBookingClBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frManageBooking_clBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
