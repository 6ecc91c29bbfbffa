/*
 * Binds a PriceBreakDownViewModel to a header with a title text and a close icon. The text and
 * text style go to the title, and a click on the close icon calls the model's onClickedClose. The
 * credit card icon has no bound value and is only located by id. setViewModel and invalidateAll
 * set dirty bits under a lock and request a rebind; executeBindings snapshots the bits and applies
 * the views in one pass, reusing one click listener pointed at the current model.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.widget.TTextView;

public class ItemPriceBreakDownTitleBindingImpl extends ItemPriceBreakDownTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The credit card icon carries no binding expression, so it is found by its resource id
        // and placed in slot 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPriceBreakDown_ivCreditCard, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickedCloseAndroidViewViewOnClickListener;

    public ItemPriceBreakDownTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is the title, 2 is the close icon and 3 is the credit card
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPriceBreakDownTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange never causes a
        // rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (TTextView) bindings[1]
            );
        this.itemPriceBreakDownIvClose.setTag(null);
        this.itemPriceBreakDownTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, forcing every bound view to refresh.
                mDirtyFlags = 0x2L;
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
        // Only variable id 40 maps to the view model; other ids return false so the caller can try
        // elsewhere.
        if (40 == variableId) {
            setViewModel((PriceBreakDownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PriceBreakDownViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set even when the same model is passed again, so the header is always
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a model set during binding schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        PriceBreakDownViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickedCloseAndroidViewViewOnClickListener = null;
        int viewModelTextStyle = 0;

        // Example: setViewModel gives 0x1 and invalidateAll gives 0x2; either ANDs with 0x3 to
        // non-zero, so the model is read and all three updates run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text null, the style 0 and the listener null, so the
                // title clears and the close icon's listener is removed.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel::onClickedClose
                    viewModelOnClickedCloseAndroidViewViewOnClickListener = (((mViewModelOnClickedCloseAndroidViewViewOnClickListener == null) ? (mViewModelOnClickedCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickedCloseAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.textStyle
                    viewModelTextStyle = viewModel.getTextStyle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing the reused listener keeps one object across rebinds; its target was just set
            // to the current model.
            this.itemPriceBreakDownIvClose.setOnClickListener(viewModelOnClickedCloseAndroidViewViewOnClickListener);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setTextStyle(this.itemPriceBreakDownTvTitle, viewModelTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPriceBreakDownTvTitle, viewModelText);
        }
    }
    /**
     * Forwards a close click to whichever model setValue last stored.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PriceBreakDownViewModel value;
        public OnClickListenerImpl setValue(PriceBreakDownViewModel value) {
            this.value = value;
            // Returns null for a null model, so the close icon gets no listener rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The Callback hooks surround the model call, and the finally block runs the exit hook
            // even if onClickedClose throws.
            Callback.onClick_enter(arg0);
            try {
this.value.onClickedClose(arg0); 
            }finally {
                Callback.onClick_exit();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
