/*
 * Binds the views of the flight search layout to typed fields and holds one included list-row
 * layout as a child binding. Static tables give each view id or include a fixed slot in a 50-entry
 * array. mapBindings fills that array from the inflated tree, and the private constructor casts
 * each slot into the base class. The layout declares no variables and observes no fields, so its
 * own dirty flag only records that a rebind is due. Invalidation, pending checks, lifecycle owner
 * and execution are also passed on to the included brand-list binding.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrBookingInternationalFlightSearchBindingImpl extends FrBookingInternationalFlightSearchBinding  {

    /**
     * Describes which container slot holds which include, so mapBindings can create the included
     * binding while walking the tree.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 50 slots as the array mapBindings builds in the public constructor,
        // which must cover the highest slot used here, 49.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // The view in slot 1 contains an include of item_international_brand_list whose binding is
        // placed in slot 3, later read as brandListBinding.
        sIncludes.setIncludes(1, 
            new String[] {"item_international_brand_list"},
            new int[] {3},
            new int[] {com.weltatix.mobile.R.layout.item_international_brand_list});
        // Views that carry an id but no binding expression each get a fixed slot, 4 through 49.
        // Slots 0 to 3 are filled another way: the root, the include's container, an optional view
        // at slot 2 and the include binding itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_llNoFlight, 4);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvNoFlight_description, 5);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_lnrHeader, 6);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_rvHistogram, 7);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frDashboard_llDate, 8);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frMulticityFlightSearch_tvDay, 9);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frMulticityFlightSearch_tvMonth, 10);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frMulticityFlightSearch_tvDayText, 11);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_llStopInfo, 12);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_rlSortAndFilter, 13);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_rlSortAndFilterLayout, 14);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_imHistogram, 15);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_llSortFilter, 16);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvSortAndFilter, 17);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvFilterCount, 18);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_rlFreeCancellation, 19);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_icFreeCancellation, 20);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_freeCancellationDesc, 21);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_freeCancellationInfoIcon, 22);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_viLine, 23);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frMulticityFlightSearchOnd_llDate, 24);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frMulticityFlightSearchOnd_tvDay, 25);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frMulticityFlightSearchOnd_tvMonth, 26);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frMulticityFlightSearchOnd_tvDayText, 27);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_originalPackageInfo, 28);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_originalPackageInfoText, 29);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_ivInfo, 30);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_tvOriginalPackageInfo, 31);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_llShowCurrentTicket, 32);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_tvShowCurrentTicketBrand, 33);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frChangeFlightTwo_imArrowShowPackage, 34);
        sViewsWithIds.put(com.weltatix.mobile.R.id.scroolLayout_FlightList, 35);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_rvFlight, 36);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_btnShowMore, 37);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_clPassengerTypeFareMessageContainer, 38);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_passengerTypeFareMessageImage, 39);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_passengerTypeFareMessageText, 40);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_llMiles, 41);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvCardType, 42);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvTotalMiles, 43);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_llBottom, 44);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_clTotal, 45);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvTitle, 46);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_tvTotal, 47);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_pbTotal, 48);
        sViewsWithIds.put(com.weltatix.mobile.R.id.frFlightSearch_btnContinue, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // item_international_current_brand_list, item_international_brand_list
    private final com.weltatix.mobile.databinding.ItemInternationalCurrentBrandListBinding currentBrandListBinding;
    /**
     * Child binding for the included brand list, registered with setContainedBinding so its
     * rebinding and lifecycle follow this binding.
     */
    private final com.weltatix.mobile.databinding.ItemInternationalBrandListBinding brandListBinding;

    /**
     * Builds the slot array from an already inflated root. mapBindings places each view or
     * included binding at the index set by sIncludes and sViewsWithIds, and a slot with no match
     * stays null.
     */
    public FrBookingInternationalFlightSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * The index read for each argument must agree with the static tables above. A local field
     * count of 0 means no observable is tracked, which is why onFieldChange has nothing to handle.
     */
    private FrBookingInternationalFlightSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weltatix.mobile.widget.TButton) bindings[49]
            , (com.weltatix.mobile.widget.TTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[39]
            , (com.weltatix.mobile.widget.TTextView) bindings[40]
            , (android.widget.ProgressBar) bindings[48]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[42]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[46]
            , (com.weltatix.mobile.widget.TTextView) bindings[47]
            , (com.weltatix.mobile.widget.TTextView) bindings[43]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            );
        // Slot 3 holds the binding created for the include declared at slot 1, not a view, so it
        // is cast to the binding type.
        this.brandListBinding = (com.weltatix.mobile.databinding.ItemInternationalBrandListBinding) bindings[3];
        // Registering it as contained links it to this binding, which lets executeBindingsOn run
        // it during this binding's own execution.
        setContainedBinding(this.brandListBinding);
        // Clears the tag the binding layer set on the include's container, leaving the view's tag
        // free for app use once mapping is done.
        this.includeItemInternationalBrandList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root sits at slot 0; its mapping tag is cleared the same way.
        this.rootLayout.setTag(null);
        // Slot 2 may be empty. When a view is there it is bound through the current-brand
        // binding's static bind; otherwise the field stays null, so any caller must check it
        // before use.
        Object temp_brandListBinding = bindings[2];
        this.currentBrandListBinding = (temp_brandListBinding != null) ? com.weltatix.mobile.databinding.ItemInternationalCurrentBrandListBinding.bind((android.view.View) temp_brandListBinding) : null;
        // Stores this binding on the root view so the data binding utilities can find it from the
        // view later.
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll reaches into brandListBinding
        // and would fail on a null child.
        invalidateAll();
    }

    /**
     * Sets the own flags to the single bit 0x1 rather than OR-ing, because a full rebind covers
     * everything. The child is invalidated too so the include is redone. requestRebind schedules
     * executeBindings instead of running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        brandListBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's flags are nonzero or the child still has work. The lock keeps the
     * flag read consistent with writes made under the same lock elsewhere.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner down so the included binding observes the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandListBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With no tracked fields, no change can dirty this binding, so every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions of its own, so a rebind only clears the flags under the lock and then
     * runs the child's pending bindings. Clearing first means an invalidation during the child's
     * run sets a fresh bit rather than being lost.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(brandListBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
