/*
 * Concrete binding for fr_pick_infant_passenger that locates the layout's views once and hands
 * them to the abstract parent. The static table gives each view id a fixed slot. mapBindings walks
 * the root's tree and fills a 14-slot array, with slot 0 holding the root. The private constructor
 * then casts those slots into the parent's fields. Binding state is a single dirty bit:
 * construction sets it, executeBindings clears it, and no view properties are written, because the
 * layout declares no expressions.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrPickInfantPassengerBindingImpl extends FrPickInfantPassengerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings; slots 1 to 13 are the id'd views, and slot 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPickPassenger_rlSignInMSLogo, 1);
        sViewsWithIds.put(R.id.frPickPassenger_imSignInMSLogo, 2);
        sViewsWithIds.put(R.id.frPickPassenger_vpFlights, 3);
        sViewsWithIds.put(R.id.frPickPassenger_cpiFlights, 4);
        sViewsWithIds.put(R.id.frPickPassenger_tvKVKK, 5);
        sViewsWithIds.put(R.id.frPickPassenger_aelvPassenger, 6);
        sViewsWithIds.put(R.id.frPickPassenger_llTaxLayout, 7);
        sViewsWithIds.put(R.id.frPickPassenger_llBottom, 8);
        sViewsWithIds.put(R.id.frPickPassenger_clTotal, 9);
        sViewsWithIds.put(R.id.frPickPassenger_tvTotalTitle, 10);
        sViewsWithIds.put(R.id.frPickPassenger_tvTotal, 11);
        sViewsWithIds.put(R.id.frPickPassenger_imTaxArrow, 12);
        // Slot 13 is the highest index, which is why the array size passed below is 14; a new
        // entry needs both a free slot here and a larger count.
        sViewsWithIds.put(R.id.frPickPassenger_btnContinue, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FrPickInfantPassengerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of 14 view references from the tree under root, then continues in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrPickInfantPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is registered, and onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.AnimatedExpandableListView) bindings[6]
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicator) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weltatix.mobile.widget.CVTaxLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Slot 0 is the layout's root, a RelativeLayout, kept privately because the parent exposes
        // no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once its views have been resolved.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it rather
        // than building another.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are stored, yet every id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, any change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is clearing the dirty flag, so hasPendingBindings turns false and no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
