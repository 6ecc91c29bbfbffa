/*
 * Concrete binding for fr_profile_preference: it collects the layout's views into an array, hands
 * them to the parent's fields and tracks one dirty flag. The public constructor calls mapBindings
 * with seven slots. Slot 0 is the root and slots 1 to 6 come from the id table in the static
 * block, and the private constructor then casts each slot to its field. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: invalidating
 * sets it, checking reads it, and executing clears it without writing to any view.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrProfilePreferenceBindingImpl extends FrProfilePreferenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot, e.g. R.id.frProfilePreferenceTvBioPassDetail to 5, which
        // becomes the second view argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMilesPreference_rvCategories, 1);
        sViewsWithIds.put(R.id.frProfilePreferencesClBioPass, 2);
        sViewsWithIds.put(R.id.frProfilePreferencesLlBioPass, 3);
        sViewsWithIds.put(R.id.frProfilePreferencesTvBioPassTitle, 4);
        sViewsWithIds.put(R.id.frProfilePreferenceTvBioPassDetail, 5);
        sViewsWithIds.put(R.id.frProfilePreferencesIvArrow, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FrProfilePreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root slot plus the six ids above, and every index in the table must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrProfilePreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which fits onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout, kept privately because the parent exposes no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId yields true, and nothing is stored.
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
            // Only the flag is cleared; no view property is written, so the code holding this
            // binding must fill the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
