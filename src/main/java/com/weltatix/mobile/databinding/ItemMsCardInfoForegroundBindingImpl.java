/*
 * Concrete binding for the card foreground layout. At construction it maps the view tree into a
 * 12-slot array, hands the eleven id'd views to the superclass, tags the root and schedules one
 * rebind. The layout declares no variables or observed fields, so the dirty-flag cycle only moves
 * mDirtyFlags between set and clear. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

@SuppressWarnings("unused")
public class ItemMsCardInfoForegroundBindingImpl extends ItemMsCardInfoForegroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no <include> entries to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings. Slot 0 is the root, so
        // the ids take slots 1 through 11 and the array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemMsCard_glTop, 1);
        sViewsWithIds.put(R.id.itemMsCard_glStart, 2);
        sViewsWithIds.put(R.id.itemMsCard_glEnd, 3);
        sViewsWithIds.put(R.id.itemMsCard_glBottom, 4);
        sViewsWithIds.put(R.id.itemMsCard_tvMsNumber, 5);
        sViewsWithIds.put(R.id.itemMsCard_tvMsNumberLarge, 6);
        sViewsWithIds.put(R.id.itemMsCard_tvMsMemberName, 7);
        sViewsWithIds.put(R.id.itemMsCard_tvMsMemberNameLarge, 8);
        sViewsWithIds.put(R.id.itemMsCard_tvMsValidName, 9);
        sViewsWithIds.put(R.id.itemMsCard_tvMsValidDate, 10);
        sViewsWithIds.put(R.id.itemMsCard_ivQr, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMsCardInfoForegroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-slot array, placing each id'd view at the
        // index sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMsCardInfoForegroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here differs from the slot order. For example, itemMsCard_glBottom
        // sits at slot 4, so bindings[4] is passed first as the bottom guideline, while slot 1
        // (glTop) goes fourth. Changing one list without the other hands the wrong view to a
        // field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[6]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root layout; setRootTag then stores this
        // binding on root so the runtime can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags.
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
        // With a local field count of 0 no observables are registered, so no field change ever
        // triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no binding expressions to evaluate for these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
