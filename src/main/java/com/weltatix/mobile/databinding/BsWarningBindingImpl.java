/*
 * Concrete binding for the bs_warning layout; it binds no variables and observes no fields. The
 * public constructor runs mapBindings to collect the root and its id-bearing children into an
 * array. The private constructor then hands those slots to BsWarningBinding in that constructor's
 * parameter order. mDirtyFlags, read and written under synchronized(this), tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public class BsWarningBindingImpl extends BsWarningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child's id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.view8, 2);
        sViewsWithIds.put(R.id.bsWarning_tvTitle, 3);
        sViewsWithIds.put(R.id.bsWarning_ivClose, 4);
        sViewsWithIds.put(R.id.bsWarning_tvContent, 5);
        sViewsWithIds.put(R.id.bsWarning_btnClose, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public BsWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BsWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the argument order of BsWarningBinding's constructor, not by slot
        // number. Slot 6 (bsWarning_btnClose) comes first, then slots 4, 5, 3, 1 and 2. The 0
        // tells the base class there are no observed fields.
        super(bindingComponent, root, 0
            , (TButton) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (TTextView) bindings[5]
            , (TTextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            );
        // initialize mboundView0
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root.
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 sets the single flag this binding uses; any non-zero value makes
                // hasPendingBindings return true.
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
        // Nothing is stored, and the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole of the work here; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
