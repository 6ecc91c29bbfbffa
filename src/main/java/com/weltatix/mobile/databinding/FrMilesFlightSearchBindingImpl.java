/*
 * Concrete binding for fr_miles_flight_search. A static table maps view ids to slots in a 35-entry
 * array, mapBindings fills that array by walking the root view, and the private constructor casts
 * each slot into the parent's typed fields. Slot 1 hosts an included item_international_brand_list
 * layout, whose binding lands in slot 3 and is kept as a contained child. setVariable stores
 * nothing and no fields are observed, so the invalidateAll, hasPendingBindings and executeBindings
 * cycle tracks a single dirty flag and otherwise forwards work to the included binding.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMilesFlightSearchBindingImpl extends FrMilesFlightSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-five slots: 0 is the root, 1 the include container, 2 has an entry in neither
        // table, 3 is the included binding, and 4 to 34 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Within the view at slot 1, the child tagged item_international_brand_list is bound with
        // R.layout.item_international_brand_list, and its binding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_international_brand_list"},
            new int[] {3},
            new int[] {R.layout.item_international_brand_list});
        // Each id maps to the slot the constructor reads. For example,
        // R.id.frFlightSearch_btnContinue maps to 34, so bindings[34] is cast to TButton and
        // becomes frFlightSearchBtnContinue. Changing a number here without changing the matching
        // cast sends the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frFlightSearch_llNoFlight, 4);
        sViewsWithIds.put(R.id.frFlightSearch_tvNoFlight_description, 5);
        sViewsWithIds.put(R.id.frFlightSearch_rvHistogram, 6);
        sViewsWithIds.put(R.id.frFlightSearch_rlSortAndFilter, 7);
        sViewsWithIds.put(R.id.frFlightSearch_llSortFilter, 8);
        sViewsWithIds.put(R.id.frFlightSearch_tvSortAndFilter, 9);
        sViewsWithIds.put(R.id.frFlightSearch_tvFilterCount, 10);
        sViewsWithIds.put(R.id.frFlightSearch_rlFreeCancellation, 11);
        sViewsWithIds.put(R.id.frFlightSearch_icFreeCancellation, 12);
        sViewsWithIds.put(R.id.frFlightSearch_freeCancellationDesc, 13);
        sViewsWithIds.put(R.id.frFlightSearch_freeCancellationInfoIcon, 14);
        sViewsWithIds.put(R.id.frFlightSearch_viLine2, 15);
        sViewsWithIds.put(R.id.frFlightSearch_originalPackageInfo, 16);
        sViewsWithIds.put(R.id.frChangeFlightTwo_originalPackageInfoText, 17);
        sViewsWithIds.put(R.id.frChangeFlightTwo_ivInfo, 18);
        sViewsWithIds.put(R.id.frChangeFlightTwo_tvOriginalPackageInfo, 19);
        sViewsWithIds.put(R.id.frChangeFlightTwo_llShowCurrentTicket, 20);
        sViewsWithIds.put(R.id.frChangeFlightTwo_tvShowCurrentTicketBrand, 21);
        sViewsWithIds.put(R.id.frChangeFlightTwo_imArrowShowPackage, 22);
        sViewsWithIds.put(R.id.scroolLayout_FlightList, 23);
        sViewsWithIds.put(R.id.frFlightSearch_rvFlight, 24);
        sViewsWithIds.put(R.id.frFlightSearch_btnShowMore, 25);
        sViewsWithIds.put(R.id.frFlightSearch_llMiles, 26);
        sViewsWithIds.put(R.id.frFlightSearch_tvCardType, 27);
        sViewsWithIds.put(R.id.frFlightSearch_tvTotalMiles, 28);
        sViewsWithIds.put(R.id.frFlightSearch_llBottom, 29);
        sViewsWithIds.put(R.id.frFlightSearch_clTotal, 30);
        sViewsWithIds.put(R.id.frFlightSearch_tvTitle, 31);
        sViewsWithIds.put(R.id.frFlightSearch_tvTotal, 32);
        sViewsWithIds.put(R.id.frFlightSearch_pbTotal, 33);
        sViewsWithIds.put(R.id.frFlightSearch_btnContinue, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included layout. It must be set, because invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all call into it.
     */
    @NonNull
    private final com.weltatix.mobile.databinding.ItemInternationalBrandListBinding mboundView3;
    /**
     * Binding for the view in slot 2; it is null when mapBindings left that slot empty.
     */
    @Nullable
    private final com.weltatix.mobile.databinding.ItemInternationalCurrentBrandListBinding mboundView2;

    /**
     * Walks root once with mapBindings to build the 35-slot array, then passes the array to the
     * private constructor.
     */
    public FrMilesFlightSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FrMilesFlightSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TButton) bindings[34]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[27]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[32]
            , (com.weltatix.mobile.widget.TTextView) bindings[28]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            );
        // Clears the tag that mapBindings used to locate the include container; the root's tag is
        // cleared the same way below.
        this.includeItemInternationalBrandList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The null check keeps construction from failing when slot 2 is empty; otherwise that view
        // is bound as an ItemInternationalCurrentBrandListBinding.
        this.mboundView2 = bindings[2] != null ? com.weltatix.mobile.databinding.ItemInternationalCurrentBrandListBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView3 = (com.weltatix.mobile.databinding.ItemInternationalBrandListBinding) bindings[3];
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView3);
        // Stores this binding in the root view's tag so it can later be found from the view.
        setRootTag(root);
        // Must run after mboundView3 is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag updates are synchronized because invalidation and execution can happen on different
        // threads; 0x1 is the only flag this binding sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView3.invalidateAll();
        // Schedules executeBindings to run later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag before running means an invalidation that arrives during execution
            // sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // No values are pushed into this layout's own views; the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
