package com.weltatix.mobile.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

/**
 * Suppressed because mapBindings, setRootTag and requestRebind are restricted library members.
 */
@SuppressLint("RestrictedApi")
public class FrMilesSaveMileBindingImpl extends FrMilesSaveMileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout and the eight IDs take slots 1 to 8, so the array
        // needs 9 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frSaveMile_tvDate, 1);
        sViewsWithIds.put(R.id.frSaveMile_tvMile, 2);
        sViewsWithIds.put(R.id.frMilesSave_tiAmount, 3);
        sViewsWithIds.put(R.id.frMilesSave_etMilesSave, 4);
        sViewsWithIds.put(R.id.frMilesSave_llBottom, 5);
        sViewsWithIds.put(R.id.frMilesSave_tvTotalTitle, 6);
        sViewsWithIds.put(R.id.frMilesSave_tvTotal, 7);
        sViewsWithIds.put(R.id.frMilesSave_btnPay, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrMilesSaveMileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must stay above the highest slot (8) in sViewsWithIds, or frMilesSave_btnPay gets no
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FrMilesSaveMileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to its ID. For example, frSaveMile_tvDate is slot 1, so
        // bindings[1] becomes frSaveMileTvDate.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weltatix.mobile.widget.TTextInput) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has consumed it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later bind on that view can find it.
        setRootTag(root);
        // Sets flag 0 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows re-binding
     * to happen on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag, so 0x1 is the full dirty set and replaces the all-ones
            // start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns {@code true} if any of the invalidateable variables have been set
     * since the last call to {@link #executePendingBindings()}.
     *
     * @return {@code true} if {@link #invalidateAll()} has been called since the
     * last call to {@link #executePendingBindings()} or if any of the variables
     * with {@code @Bindable} generated properties has been set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variableId, including an unknown one, returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so only the flags are reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, this is always false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
