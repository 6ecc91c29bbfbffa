/*
 * Links the 24 views of the mile-transfer form to the fields of FrMileTransferLayoutBinding and
 * manages its rebind flag. The public constructor has mapBindings collect the views into an array
 * by slot. The private constructor casts each slot to its widget type in the superclass parameter
 * order, then clears and resets the root tag and schedules a rebind. The flag methods lock on this
 * instance, and executeBindings only resets mDirtyFlags, since the layout has no variables or
 * expressions to apply.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrMileTransferLayoutBindingImpl extends FrMileTransferLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the top-to-bottom order of views in the layout, starting at 1. For example,
        // R.id.etMilesAmount is slot 14. The constructor casts it to EditTextRounded and passes it
        // as the ninth view argument, so it becomes the field etMilesAmount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMileTransferDescription, 1);
        sViewsWithIds.put(R.id.clTransferAmount, 2);
        sViewsWithIds.put(R.id.tvCanBeBuyTitle, 3);
        sViewsWithIds.put(R.id.tvCanBeTransferAmount, 4);
        sViewsWithIds.put(R.id.tvTkNumberTitle, 5);
        sViewsWithIds.put(R.id.etTKNumber, 6);
        sViewsWithIds.put(R.id.tvTKNumberError, 7);
        sViewsWithIds.put(R.id.clMainContent, 8);
        sViewsWithIds.put(R.id.tvGiftMemberNameTitle, 9);
        sViewsWithIds.put(R.id.etMemberName, 10);
        sViewsWithIds.put(R.id.tvGiftMemberMailTitle, 11);
        sViewsWithIds.put(R.id.etMailAddress, 12);
        sViewsWithIds.put(R.id.tvMilesSendAmountTitle, 13);
        sViewsWithIds.put(R.id.etMilesAmount, 14);
        sViewsWithIds.put(R.id.tvSendMileAmountError, 15);
        sViewsWithIds.put(R.id.tvInputLabelTitle, 16);
        sViewsWithIds.put(R.id.etInputMessage, 17);
        sViewsWithIds.put(R.id.tvCounterOfMessage, 18);
        sViewsWithIds.put(R.id.clBottom, 19);
        sViewsWithIds.put(R.id.clPrice, 20);
        sViewsWithIds.put(R.id.tvTotalTitle, 21);
        sViewsWithIds.put(R.id.tvTotal, 22);
        sViewsWithIds.put(R.id.btnBuy, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrMileTransferLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 24 is one root slot plus the 23 ids above. Adding a view means raising this
        // number and extending both the id table and the argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FrMileTransferLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the declared type of that parameter. A slot that holds a different
        // widget class fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[17]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[12]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[10]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[14]
            , (com.weltatix.mobile.widget.EditTextRounded) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            );
        // The root is a ConstraintLayout here, whereas the statement layouts use a RelativeLayout
        // root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root to this binding after its tag was cleared, so a later bind on the root can
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locking keeps this write consistent with readers in hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the constructor ends by
            // calling invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps no value, so callers get true even for ids this layout never
        // uses.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passing 0 as the local field count means no observable field is registered, so no change
        // can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero without writing any view is the whole rebind for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
