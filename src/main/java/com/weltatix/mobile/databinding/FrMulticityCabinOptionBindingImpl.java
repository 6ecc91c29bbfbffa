/*
 * Turns an inflated layout whose root is a RelativeLayout into a binding object. A static table
 * gives seven view ids slots 1 to 7. The public constructor has mapBindings fill an eight-slot
 * array from the root, and the private constructor casts the slots and passes them to the
 * superclass. The class holds no variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrMulticityCabinOptionBindingImpl extends FrMulticityCabinOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 7. For example,
        // frCabinOption_btnSearch lands in slot 7 and is later cast to TButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 1);
        sViewsWithIds.put(R.id.frCabinOption_ivClose, 2);
        sViewsWithIds.put(R.id.frCabinOption_rlDescription, 3);
        sViewsWithIds.put(R.id.frCabinOption_ivDescription, 4);
        sViewsWithIds.put(R.id.frCabinOption_tvDescription, 5);
        sViewsWithIds.put(R.id.frCabinOption_lvFlight, 6);
        sViewsWithIds.put(R.id.frCabinOption_btnSearch, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMulticityCabinOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array length: the root plus seven ids. It must reach the highest slot read
        // below, bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrMulticityCabinOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Each cast fixes a
        // slot's widget type, and the argument order must follow the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ListView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on the root
        // view, where it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit. It narrows the flags to
        // 0x1 and schedules one rebind.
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
            // There are no expressions to evaluate, so clearing the flags is the whole rebind, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
