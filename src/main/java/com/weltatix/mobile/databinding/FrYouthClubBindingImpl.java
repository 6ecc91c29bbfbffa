/*
 * Builds the concrete binding for the fr_youth_club layout. It collects the root and nine
 * id-bearing views into an array and passes them in the parent's parameter order. The layout binds
 * no variables, so the dirty flag only tracks whether a rebind is pending, and executeBindings
 * only resets it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrYouthClubBindingImpl extends FrYouthClubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are array slots; slot 0 holds the root, so the nine views fill 1 to 9 and
        // mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.frYouthClubTop_ttSkip, 1);
        sViewsWithIds.put(R.id.frYouthClub_viewPager, 2);
        sViewsWithIds.put(R.id.frYouthClub_llNavigation, 3);
        sViewsWithIds.put(R.id.frYouthClub_llBack, 4);
        sViewsWithIds.put(R.id.frYouthClub_ivBack, 5);
        sViewsWithIds.put(R.id.frYouthClub_llIndicator, 6);
        sViewsWithIds.put(R.id.frYouthClub_indicator, 7);
        sViewsWithIds.put(R.id.frYouthClub_llNext, 8);
        sViewsWithIds.put(R.id.frYouthClub_ttNext, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrYouthClubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree under root and stores each view whose id appears in
        // sViewsWithIds at its slot, e.g. frYouthClub_viewPager at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FrYouthClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor: bindings[7] becomes the indicator,
        // bindings[3] the navigation container and bindings[2] the pager. No observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag from the root layout, and setRootTag then records this binding on root
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is the only flag used; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that invalidateAll and executeBindings also take, so a
            // concurrent update is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no views change because the layout binds nothing.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
