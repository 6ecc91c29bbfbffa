/*
 * Builds the concrete binding for the card advantage page. It maps the root and fifteen id-bearing
 * views into an array and hands them to the parent in its parameter order. The view in slot 1 is
 * bound separately as a YouthClubCardMiniBinding. The layout binds no variables, so the dirty flag
 * only marks a pending rebind, and executeBindings clears it.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrYouthClubCardAdvantagePageBindingImpl extends FrYouthClubCardAdvantagePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card sits in slot 1 like an ordinary id-bearing view because sIncludes is null; the
        // constructor later turns that view into a nested binding. Slots run from 1 to 15, and 0
        // is the root.
        sViewsWithIds.put(R.id.frYouthClub_ivCard, 1);
        sViewsWithIds.put(R.id.frYouthClub_clDates, 2);
        sViewsWithIds.put(R.id.frYouthClub_clInfoFirst, 3);
        sViewsWithIds.put(R.id.frYouthClub_tvStartTitle, 4);
        sViewsWithIds.put(R.id.frYouthClub_tvStartDate, 5);
        sViewsWithIds.put(R.id.frYouthClub_clInfoSecond, 6);
        sViewsWithIds.put(R.id.frYouthClub_tvEndTitle, 7);
        sViewsWithIds.put(R.id.frYouthClub_tvEndDate, 8);
        sViewsWithIds.put(R.id.frYouthClub_ivOptions, 9);
        sViewsWithIds.put(R.id.frYouthClub_tvAdvantageTitle, 10);
        sViewsWithIds.put(R.id.frYouthClub_rvList, 11);
        sViewsWithIds.put(R.id.frYouthClub_tvTerms, 12);
        sViewsWithIds.put(R.id.frYouthClub_clButtons, 13);
        sViewsWithIds.put(R.id.frYouthClub_btnCouponCodes, 14);
        sViewsWithIds.put(R.id.frYouthClub_btnSeeOpportunities, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrYouthClubCardAdvantagePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root plus the fifteen listed ids. mapBindings walks the tree
        // under root and stores each matching view at its slot, e.g.
        // frYouthClub_btnSeeOpportunities at slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FrYouthClubCardAdvantagePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent constructor: bindings[14] and bindings[15] become
        // the two buttons, and bindings[4] and bindings[5] the start title and date. If slot 1 is
        // filled, YouthClubCardMiniBinding.bind wraps that view; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[14]
            , (com.weltatix.mobile.widget.TButton) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[1] != null ? YouthClubCardMiniBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout; setRootTag then stores this binding on root
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the single dirty bit under the shared lock; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the lock keeps this read consistent
            // with invalidateAll and executeBindings.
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
            // Only resets the flag; no views are updated, and the nested card binding is not
            // rebound here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
