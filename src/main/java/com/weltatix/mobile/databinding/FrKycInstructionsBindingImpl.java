/*
 * Wires the KYC instructions screen's views into a binding object with no variables or observable
 * fields. A static table maps each view id to a slot in an array. The public constructor has
 * mapBindings walk the view tree once to fill that array, then the private constructor casts each
 * slot to its widget type and hands them to the superclass. A lock-guarded dirty flag, set by
 * invalidateAll and cleared by executeBindings, tracks whether a binding pass is still pending.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrKycInstructionsBindingImpl extends FrKycInstructionsBinding  {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its index in the bindings array. Slot 0 is absent here because
     * it is filled by the root view itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id clTop goes into bindings[1], which the private constructor
        // then casts to ConstraintLayout.
        sViewsWithIds.put(R.id.frKycInstructions_clTop, 1);
        sViewsWithIds.put(R.id.frKycInstructions_clInfo, 2);
        sViewsWithIds.put(R.id.frKycInstructions_ivBanner, 3);
        sViewsWithIds.put(R.id.frKycInstructions_tvWelcome, 4);
        sViewsWithIds.put(R.id.frKycInstructions_tvWelcomeDetail, 5);
        sViewsWithIds.put(R.id.frKycInstructions_divider, 6);
        sViewsWithIds.put(R.id.frKycInstructions_clInfoMain, 7);
        sViewsWithIds.put(R.id.frKycInstructions_clScanQr, 8);
        sViewsWithIds.put(R.id.frKycInstructions_ivScanQr, 9);
        sViewsWithIds.put(R.id.frKycInstructions_tvScanQrTitle, 10);
        sViewsWithIds.put(R.id.frKycInstructions_tvScanQrDetail, 11);
        sViewsWithIds.put(R.id.frKycInstructions_divider2, 12);
        sViewsWithIds.put(R.id.frKycInstructions_clSelectDoc, 13);
        sViewsWithIds.put(R.id.frKycInstructions_ivSelectDoc, 14);
        sViewsWithIds.put(R.id.frKycInstructions_tvSelectDocTitle, 15);
        sViewsWithIds.put(R.id.frKycInstructions_tvSelectDocDetail, 16);
        sViewsWithIds.put(R.id.frKycInstructions_divider3, 17);
        sViewsWithIds.put(R.id.frKycInstructions_clNfcOption, 18);
        sViewsWithIds.put(R.id.frKycInstructions_ivNfcOption, 19);
        sViewsWithIds.put(R.id.frKycInstructions_tvNfcOptionTitle, 20);
        sViewsWithIds.put(R.id.frKycInstructions_tvNfcOptionDetail, 21);
        sViewsWithIds.put(R.id.frKycInstructions_divider4, 22);
        sViewsWithIds.put(R.id.frKycInstructions_clFaceScan, 23);
        sViewsWithIds.put(R.id.frKycInstructions_ivFaceScan, 24);
        sViewsWithIds.put(R.id.frKycInstructions_tvFaceScanTitle, 25);
        sViewsWithIds.put(R.id.frKycInstructions_tvFaceScanDetail, 26);
        sViewsWithIds.put(R.id.frKycInstructions_divider5, 27);
        sViewsWithIds.put(R.id.frKycInstructions_clFaceScanConfirm, 28);
        sViewsWithIds.put(R.id.frKycInstructions_ivFaceScanConfirm, 29);
        sViewsWithIds.put(R.id.frKycInstructions_tvFaceScanConfirmTitle, 30);
        sViewsWithIds.put(R.id.frKycInstructions_tvFaceScanConfirmDetail, 31);
        sViewsWithIds.put(R.id.frKycInstructions_divider6, 32);
        sViewsWithIds.put(R.id.frKycInstructions_llButtons, 33);
        // The button takes the highest slot, 34, so the array needs 35 entries. That is the count
        // passed to mapBindings below, and a smaller count would leave no room for this slot.
        sViewsWithIds.put(R.id.frKycInstructions_btnContinue, 34);
    }

    /**
     * Runs mapBindings before the private constructor so the views are looked up in a single pass
     * over the tree rather than by repeated findViewById calls.
     */
    public FrKycInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real widget type in the layout, or it throws ClassCastException.
     * The argument order must match the superclass constructor's parameter order, since a swapped
     * pair of same-typed views would put each into the other's field. The 0 means no observable
     * fields are tracked.
     */
    private FrKycInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[33]
            , (com.weltatix.mobile.widget.TTextView) bindings[31]
            , (com.weltatix.mobile.widget.TTextView) bindings[30]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            );
        // Clears the tag the binding system used to find the root layout, which leaves the tag
        // slot free before setRootTag stores this binding on the root view.
        this.frKycInstructionsClAll.setTag(null);
        setRootTag(root);
        // Starts from a dirty state so that the first frame runs executeBindings once.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones flag value with the single bit 0x1. The lock is the same one
     * used by hasPendingBindings and executeBindings, so a rebind request cannot be lost between
     * them. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the time invalidateAll runs until executeBindings clears the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set, but stores nothing, since this binding holds
     * no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false, because the binding watches no observable fields and so no change can
     * trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to apply, so a binding pass only resets the dirty flag to 0, which makes
     * hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
