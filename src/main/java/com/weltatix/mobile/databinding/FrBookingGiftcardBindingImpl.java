/*
 * Concrete binding for the gift card layout. It fills twenty-one slots from the view tree and
 * passes twenty of them, every slot but the root, to the abstract parent in the parent's argument
 * order. Its flag word tracks owed rebinds, and the included bottom bar is the only bound content,
 * so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. A
 * whole-object change on local field 0 sets bit 0 and asks for a rebind; executeBindings clears
 * the flags and then runs the included binding's pending work. The include and id tables are
 * static and shared by all instances.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrBookingGiftcardBindingImpl extends FrBookingGiftcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-one slots: 0 holds the root RelativeLayout, 1 the included bottom bar, and 2 to
        // 20 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include is found inside the view at index 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"layout_bottom_price_and_continue"},
                new int[]{1},
                new int[]{R.layout.layout_bottom_price_and_continue});
        // Id-to-slot map; for example, frGiftCard_bInquire lands in slot 10, which the constructor
        // passes as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frPayment_llFreePromo, 2);
        sViewsWithIds.put(R.id.frPayment_btnFreePromo, 3);
        sViewsWithIds.put(R.id.frGiftCard_imMSCard, 4);
        sViewsWithIds.put(R.id.frGiftCard_llInquire, 5);
        sViewsWithIds.put(R.id.frGiftCard_tiCardNumber, 6);
        sViewsWithIds.put(R.id.frGiftCard_etCardNumber, 7);
        sViewsWithIds.put(R.id.frGiftCard_tiPinNumber, 8);
        sViewsWithIds.put(R.id.frGiftCard_etPinNumber, 9);
        sViewsWithIds.put(R.id.frGiftCard_bInquire, 10);
        sViewsWithIds.put(R.id.frGiftCard_pbInquire, 11);
        sViewsWithIds.put(R.id.frGiftCard_llCardDetail, 12);
        sViewsWithIds.put(R.id.frGiftCard_tvCardNumber, 13);
        sViewsWithIds.put(R.id.frGiftCard_tvCardExpireDate, 14);
        sViewsWithIds.put(R.id.frGiftCard_tvCardBalance, 15);
        sViewsWithIds.put(R.id.frGiftCard_tvCardTotalCash, 16);
        sViewsWithIds.put(R.id.frGiftCard_tvCardExtraCash, 17);
        sViewsWithIds.put(R.id.frGiftCard_ivDesc2Info, 18);
        sViewsWithIds.put(R.id.frGiftCard_ivDesc3Info, 19);
        sViewsWithIds.put(R.id.frGiftCard_ivDesc4Info, 20);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // bit 0: included bottom layout changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public FrBookingGiftcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[21] laid out by these tables, and the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FrBookingGiftcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table assigned, for example bindings[7] for
        // frGiftCardEtCardNumber and bindings[9] for frGiftCardEtPinNumber. If these indexes drift
        // from the table, the cast can throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 1
                , (com.weltatix.mobile.widget.TButton) bindings[10]
                , (com.weltatix.mobile.widget.TEdittext) bindings[7]
                , (com.weltatix.mobile.widget.TEdittext) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[11]
                , (com.weltatix.mobile.widget.TTextInput) bindings[6]
                , (com.weltatix.mobile.widget.TTextInput) bindings[8]
                , (com.weltatix.mobile.widget.TTextView) bindings[15]
                , (com.weltatix.mobile.widget.TTextView) bindings[14]
                , (com.weltatix.mobile.widget.TTextView) bindings[17]
                , (com.weltatix.mobile.widget.TTextView) bindings[13]
                , (com.weltatix.mobile.widget.TTextView) bindings[16]
                , (com.weltatix.mobile.widget.TButton) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
        );
        // Makes the included bottom bar report its changes to this binding.
        setContainedBinding(this.frGiftCardLlBottom);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root view's tag used during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later bind on that view returns it.
        setRootTag(root);
        // Overwrites the initial -1 flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: any pending bit 0 is absorbed into the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        frGiftCardLlBottom.invalidateAll();
        // Defers executeBindings to a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are zero, so the answer depends on the included
        // bottom bar alone.
        if (frGiftCardLlBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner so that it observes under the same
        // lifecycle.
        frGiftCardLlBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFrGiftCardLlBottom((com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFrGiftCardLlBottom(com.weltatix.mobile.databinding.LayoutBottomPriceAndContinueBinding FrGiftCardLlBottom, int fieldId) {
        // Only field id 0, a change to the whole included object, marks this binding dirty;
        // returning false for other ids means no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing before the work means a change raised during this pass sets its bit again
            // and triggers a later pass.
            mDirtyFlags = 0;
        }
        // Runs the included bottom bar's pending bindings now, as part of this pass.
        executeBindingsOn(frGiftCardLlBottom);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
