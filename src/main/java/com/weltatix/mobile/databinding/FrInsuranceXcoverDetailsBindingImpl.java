/*
 * Concrete binding for the insurance details layout. A static table gives each view that has an id
 * an index, the public constructor walks the view tree once with mapBindings to fill a 7-slot
 * array, and the private constructor hands those slots to the base fields. No variables or
 * observables are bound, so the dirty flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only tracks whether a rebind is queued, and running it clears the flag without
 * touching any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrInsuranceXcoverDetailsBindingImpl extends FrInsuranceXcoverDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root ConstraintLayout, so the six ids take 1 to 6 and
        // mapBindings needs an array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frInsuranceDetails_sv, 1);
        sViewsWithIds.put(R.id.frInsuranceDetails_ivBanner, 2);
        sViewsWithIds.put(R.id.frInsuranceDetails_tvInsuranceDetails, 3);
        sViewsWithIds.put(R.id.frInsuranceDetails_ivXCover, 4);
        sViewsWithIds.put(R.id.frInsuranceDetails_tvInsuranceDiclamer, 5);
        sViewsWithIds.put(R.id.frInsuranceDetails_btnAgree, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrInsuranceXcoverDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FrInsuranceXcoverDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table above. For example, btnAgree was put at 6, so
        // bindings[6] fills the first view parameter. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root's tag, and setRootTag then ties this binding to root so that a
        // later bind on the same view can look it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with 1, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // No variable is stored for any id, yet the result is true.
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
            // Clearing the flag under the same lock that invalidateAll uses keeps
            // hasPendingBindings consistent across threads. No view update follows because nothing
            // is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
