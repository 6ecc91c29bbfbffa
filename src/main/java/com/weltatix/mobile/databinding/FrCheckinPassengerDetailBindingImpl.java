/*
 * Implements the passenger detail binding. On construction it finds the layout's views in one pass
 * over the root, hands them to the base constructor and marks the binding dirty. No expressions or
 * variables are bound, so a rebind pass only clears the dirty flag, and the object serves as a
 * holder of view references.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrCheckinPassengerDetailBindingImpl extends FrCheckinPassengerDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the thirteen ids take slots 1 to 13 and the array needs 14 entries.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frPassengerDetail_rlToolbar, 1);
        sViewsWithIds.put(R.id.frPassengerDetail_ivClose, 2);
        sViewsWithIds.put(R.id.frPassengerDetail_tvName, 3);
        sViewsWithIds.put(R.id.frPassengerDetail_tvSurname, 4);
        sViewsWithIds.put(R.id.frPassengerDetail_tvPhoneNumber, 5);
        sViewsWithIds.put(R.id.frPassengerDetail_tvEmail, 6);
        sViewsWithIds.put(R.id.frPassengerDetail_cvsFfp, 7);
        sViewsWithIds.put(R.id.frPassengerDetail_etFlyerNumber, 8);
        sViewsWithIds.put(R.id.frPassengerDetail_tvDateOfBirth, 9);
        sViewsWithIds.put(R.id.frPassengerDetail_tvSex, 10);
        sViewsWithIds.put(R.id.frPassengerDetail_tvCitizenship, 11);
        sViewsWithIds.put(R.id.frPassengerDetail_tvTckn, 12);
        sViewsWithIds.put(R.id.frPassengerDetail_btnUpdate, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FrCheckinPassengerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root once and fills all 14 slots, so the private
        // constructor can cast by index. For example, bindings[13] is the view with id
        // frPassengerDetail_btnUpdate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FrCheckinPassengerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot numbers, which
        // is why the indexes jump about. Swapping two would hand a view to the wrong field or fail
        // a cast.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[13]
            , (com.weltatix.mobile.ui.profile.util.view.CVSpinner) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            );
        // The root RelativeLayout in slot 0 is kept only in this private field. Its tag is
        // cleared, and setRootTag records this binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method that reads or writes mDirtyFlags does so while holding this object's lock.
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
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
