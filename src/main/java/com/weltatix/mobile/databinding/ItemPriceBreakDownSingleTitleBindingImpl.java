/*
 * Binds a PriceBreakDownViewModel to a title row. The model's text and text style go to the title
 * TTextView. The info icon is visible only when the model reports an info type, and a click on it
 * calls the model's onClickedInfo. setViewModel and invalidateAll set dirty bits under a lock and
 * request a rebind; executeBindings later snapshots the bits and applies every view update in one
 * pass. One click listener object is reused and pointed at the current model.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.widget.TTextView;

public class ItemPriceBreakDownSingleTitleBindingImpl extends ItemPriceBreakDownSingleTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id; every bound view is located through
        // its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickedInfoAndroidViewViewOnClickListener;

    public ItemPriceBreakDownSingleTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 is the title text and 2 is the info icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPriceBreakDownSingleTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange never triggers a
        // rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (TTextView) bindings[1]
            );
        this.itemPriceBreakDownSingleIvInfo.setTag(null);
        this.itemPriceBreakDownSingleTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask used by executeBindings, so every view is
                // refreshed.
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
        // Only variable id 40 maps to the view model; any other id returns false.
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
            // Setting the same model again still sets 0x1 and schedules a full rebind of the row.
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
            // Snapshot and clear under the lock, so a model set while binding runs triggers a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        OnClickListenerImpl viewModelOnClickedInfoAndroidViewViewOnClickListener = null;
        int viewModelHasInfoTypeViewVISIBLEViewINVISIBLE = 0;
        PriceBreakDownViewModel viewModel = mViewModel;
        int viewModelTextStyle = 0;
        boolean viewModelHasInfoType = false;

        // Example: setViewModel gives 0x1 and invalidateAll gives 0x2; either ANDs with 0x3 to
        // non-zero, and all four view updates below run.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text null, the style 0, the listener null and the info
                // type false. The title then clears, the click is removed and the icon becomes
                // INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.hasInfoType()
                    viewModelHasInfoType = viewModel.hasInfoType();
                    // read viewModel::onClickedInfo
                    viewModelOnClickedInfoAndroidViewViewOnClickListener = (((mViewModelOnClickedInfoAndroidViewViewOnClickListener == null) ? (mViewModelOnClickedInfoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickedInfoAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.textStyle
                    viewModelTextStyle = viewModel.getTextStyle();
                }
            // Marks which visibility branch applies: 0x8 when the model has an info type, 0x4
            // otherwise.
            if((dirtyFlags &  0x3L) != 0) {
                if(viewModelHasInfoType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.hasInfoType() ? View.VISIBLE : View.INVISIBLE
                viewModelHasInfoTypeViewVISIBLEViewINVISIBLE = ((viewModelHasInfoType) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemPriceBreakDownSingleIvInfo.setOnClickListener(viewModelOnClickedInfoAndroidViewViewOnClickListener);
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // the info type changes.
            this.itemPriceBreakDownSingleIvInfo.setVisibility(viewModelHasInfoTypeViewVISIBLEViewINVISIBLE);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setTextStyle(this.itemPriceBreakDownSingleTvTitle, viewModelTextStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPriceBreakDownSingleTvTitle, viewModelText);
        }
    }
    /**
     * Forwards a click to the current model; the binding keeps one instance and swaps its target
     * on each bind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PriceBreakDownViewModel value;
        public OnClickListenerImpl setValue(PriceBreakDownViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the icon's listener instead of
            // installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The Callback hooks wrap the model call, and the finally block runs the exit hook
            // even if onClickedInfo throws.
            Callback.onClick_enter(arg0);
            try {
this.value.onClickedInfo(arg0); 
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
        flag 2 (0x4L): viewModel.hasInfoType() ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): viewModel.hasInfoType() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
