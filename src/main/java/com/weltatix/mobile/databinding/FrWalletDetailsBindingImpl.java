/*
 * Provides the concrete binding for fr_wallet_details. A static table maps each view id to a slot
 * in the array that mapBindings fills while walking the inflated tree once. The constructor casts
 * each slot to its widget type and hands it to FrWalletDetailsBinding, with slot 0 holding the
 * root ConstraintLayout. Nothing in the layout is observed, so the binding cycle only moves a
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class FrWalletDetailsBindingImpl extends FrWalletDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no include table here. The info block at slot 1 is found by its id like any
        // other view and is wrapped by hand in the constructor.
        sIncludes = null;
        // The slot numbers are indexes into the bindings array and run from 1 to 20, with 0
        // reserved for the root. That gives the 21 slots requested from mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frMyWalletInfoForeground, 1);
        sViewsWithIds.put(R.id.frMyWalletDetailsIvBackground, 2);
        sViewsWithIds.put(R.id.frMyWalletDetailsSv, 3);
        sViewsWithIds.put(R.id.frMyWalletDetailsLlLeftRightPart, 4);
        sViewsWithIds.put(R.id.frMyWalletDetailsCvLeftPart, 5);
        sViewsWithIds.put(R.id.itemWalletAccountDetailTvLeft, 6);
        sViewsWithIds.put(R.id.frMyWalletDetailsCvRightPart, 7);
        sViewsWithIds.put(R.id.itemWalletAccountDetailTvRight, 8);
        sViewsWithIds.put(R.id.frWalletDetailsCvWaitingTkMoney, 9);
        sViewsWithIds.put(R.id.frWalletDetailsTvWaiting, 10);
        sViewsWithIds.put(R.id.frWalletDetailsTvWaitingInfo, 11);
        sViewsWithIds.put(R.id.frWalletDetailsTvWaitingBalance, 12);
        sViewsWithIds.put(R.id.frMyWalletDetailsLlQA, 13);
        sViewsWithIds.put(R.id.frWalletDetailsTvFirstQuestion, 14);
        sViewsWithIds.put(R.id.frWalletDetailsTvFirstAnswer, 15);
        sViewsWithIds.put(R.id.frWalletDetailsTvSecondQuestion, 16);
        sViewsWithIds.put(R.id.frWalletDetailsTvSecondAnswer, 17);
        sViewsWithIds.put(R.id.frWalletDetailsTvThirdQuestion, 18);
        sViewsWithIds.put(R.id.frWalletDetailsTvThirdAnswer, 19);
        sViewsWithIds.put(R.id.frMyWalletDetailsBtnWalletDetail, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FrWalletDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the super call, so mapBindings runs here and the private
        // constructor reads its 21 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrWalletDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order. For example, the first one
        // is slot 20, which the id table assigns to frMyWalletDetailsBtnWalletDetail.
        super(bindingComponent, root, 0
            , (com.weltatix.mobile.widget.TButton) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[3]
            , bindings[1] != null ? com.weltatix.mobile.databinding.ItemWalletInfoForegroundBinding.bind((View) bindings[1]) : null
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[16]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout root carried. setRootTag then records this binding on
        // the root, so later lookups on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has already set every dirty bit, and narrows the flag
        // to the single invalidate bit before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is ever used, since no variable or observed field has a bit
                // of its own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
