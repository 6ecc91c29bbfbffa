/*
 * Holds the views of a hotel card layout that binds no data. The constructor finds the views by
 * ID, passes five of them to the parent binding and keeps the root layout itself. On creation and
 * in invalidateAll the dirty flag is set to 1, and executeBindings only clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class CvHotelRightBindingImpl extends CvHotelRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array where the view with that ID is stored; slot
        // 0 is kept for the root layout, so these IDs use slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvHotelRight_ivLine, 1);
        sViewsWithIds.put(R.id.cvHotelRight_ivHotel, 2);
        sViewsWithIds.put(R.id.cvHotelRight_tvHotelTitle, 3);
        sViewsWithIds.put(R.id.cvHotelRight_tvHotelDescription, 4);
        sViewsWithIds.put(R.id.appCompatImageView, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CvHotelRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CvHotelRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; the casts take slots 5, 2, 1, 4 and 3 in
        // the order the parent constructor declares its views.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[1]
            , (TTextView) bindings[4]
            , (TTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the root ends
        // up tagged with the binding rather than any layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // There are no expressions to evaluate, so running the bindings only marks them done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
