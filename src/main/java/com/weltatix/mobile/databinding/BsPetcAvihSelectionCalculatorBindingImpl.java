/*
 * Binds the calculator views to BSPetcAvihSelectionVM. It observes the model's cageInfoValidated
 * and priceCalculated LiveData and forwards edits in the four cage fields back to the model. Any
 * change sets a bit in mDirtyFlags and requests a rebind: a new model, a LiveData update or
 * invalidateAll. executeBindings later takes and clears those bits, reads the model and updates
 * only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 mark cageInfoValidated,
 * priceCalculated, the model and a full refresh. Higher bits are set only inside executeBindings,
 * to record which branch each condition took.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

/**
 * Implements the OnTextChanged listener so the four callback objects can call back into this
 * instance with their source id.
 */
public class BsPetcAvihSelectionCalculatorBindingImpl extends BsPetcAvihSelectionCalculatorBinding implements com.weltatix.mobile.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The ids listed cover the views with no
        // binding expression, slots 9 to 16; slots 0 to 8 are located through their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bsPetcAvihSelection_llCarryInfo, 9);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tvCarryInfo, 10);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_ivCarryInfo, 11);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_ttEdit, 12);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tiHeight, 13);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tiWidth, 14);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tiLength, 15);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tiWeight, 16);
    }
    /**
     * The root ConstraintLayout, held in slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries a fixed source id: 1 height, 2 width, 3 length, 4 weight. The switch
     * in _internalCallbackOnTextChanged matches on these ids.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback11;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback9;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback8;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback10;

    public BsPetcAvihSelectionCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 17 views, one per slot,
        // before the private constructor hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BsPetcAvihSelectionCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for cageInfoValidated and 1 for
        // priceCalculated. Array slots do not follow constructor order; for example, height is
        // slot 3, width 4, length 6 and weight 7.
        super(bindingComponent, root, 2
            , (com.weltatix.mobile.widget.TButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.weltatix.mobile.widget.TEdittext) bindings[3]
            , (com.weltatix.mobile.widget.TEdittext) bindings[6]
            , (com.weltatix.mobile.widget.TEdittext) bindings[7]
            , (com.weltatix.mobile.widget.TEdittext) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weltatix.mobile.widget.TTextInput) bindings[13]
            , (com.weltatix.mobile.widget.TTextInput) bindings[15]
            , (com.weltatix.mobile.widget.TTextInput) bindings[16]
            , (com.weltatix.mobile.widget.TTextInput) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate the slot 0 to 8 views, since the fields now
        // hold those views directly.
        this.bsPetcAvihSelectionBtnCalculatePrice.setTag(null);
        this.bsPetcAvihSelectionClCalculatorLine1.setTag(null);
        this.bsPetcAvihSelectionClCalculatorLine2.setTag(null);
        this.bsPetcAvihSelectionEtHeight.setTag(null);
        this.bsPetcAvihSelectionEtLength.setTag(null);
        this.bsPetcAvihSelectionEtWeight.setTag(null);
        this.bsPetcAvihSelectionEtWidth.setTag(null);
        this.bsPetcAvihSelectionLlEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.weltatix.mobile.generated.callback.OnTextChanged(this, 4);
        mCallback9 = new com.weltatix.mobile.generated.callback.OnTextChanged(this, 2);
        mCallback8 = new com.weltatix.mobile.generated.callback.OnTextChanged(this, 1);
        mCallback10 = new com.weltatix.mobile.generated.callback.OnTextChanged(this, 3);
        // Forces the first pass to set every view, including the watchers that only bit 0x8
        // installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone satisfies every mask test in
                // executeBindings (0xf, 0xe and 0x8), so older bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any change is waiting for executeBindings, including the all-ones
            // start value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xf and 0xe, so the next pass re-reads both LiveData
            // values from the new model and moves its observers to them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 40 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCageInfoValidated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceCalculated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCageInfoValidated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCageInfoValidated, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceCalculated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPriceCalculated, int fieldId) {
        // Same rule for priceCalculated. Bit 0x2 is inside 0xe, so the colours, enabled state and
        // button state are all recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCageInfoValidated = null;
        boolean viewModelCageInfoValidatedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPriceCalculated = null;
        java.lang.Boolean viewModelPriceCalculatedValue = null;
        boolean viewModelPriceCalculatedGetValue = false;
        boolean viewModelPriceCalculatedGetValueViewDisable = false;
        boolean viewModelPriceNotCalculated = false;
        boolean viewModelCheckCageFieldsNoError = false;
        int viewModelPriceCalculatedLine1Color = 0;
        int viewModelPriceCalculatedLine2Color = 0;
        int viewModelPriceCalculatedEditColor = 0;
        int viewModelPriceCalculatedEditVisibility = 0;
        com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM viewModel = mViewModel;

        // Any dirty bit causes cageInfoValidated to be read. A null model or a null LiveData value
        // unboxes to false.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cageInfoValidated
                    viewModelCageInfoValidated = viewModel.getCageInfoValidated();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the model is null.
                updateLiveDataRegistration(0, viewModelCageInfoValidated);

                // read viewModel.cageInfoValidated.getValue()
                viewModelCageInfoValidatedGetValue = safeUnbox(viewModelCageInfoValidated != null ? viewModelCageInfoValidated.getValue() : null);
            if((dirtyFlags & 0xfL) != 0) {
                // Records the branch: 0x200 when validated, 0x100 otherwise. Only 0x200 is tested
                // later, to read priceCalculated for the button state.
                if(viewModelCageInfoValidatedGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // A change in priceCalculated, the model or a full refresh (any bit in 0xe) recomputes
        // every view that depends on the price state.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceCalculated
                    viewModelPriceCalculated = viewModel.getPriceCalculated();
                }
                updateLiveDataRegistration(1, viewModelPriceCalculated);

                if (viewModelPriceCalculated != null) {
                    // read viewModel.priceCalculated.getValue()
                    viewModelPriceCalculatedValue = viewModelPriceCalculated.getValue();
                }
                // A null value unboxes to false, so an unset price counts as not calculated. In
                // that case backgrounds are white, the edit row is gone and the inputs are
                // enabled.
                viewModelPriceCalculatedGetValue = safeUnbox(viewModelPriceCalculatedValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelPriceCalculatedGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read viewModel.priceCalculated.getValue() ? @color/gray_unselected_indicator : @color/white
                viewModelPriceCalculatedLine1Color = ((viewModelPriceCalculatedGetValue) ? (getColorFromResource(bsPetcAvihSelectionClCalculatorLine1, R.color.gray_unselected_indicator)) : (getColorFromResource(bsPetcAvihSelectionClCalculatorLine1, R.color.white)));
                // read viewModel.priceCalculated.getValue() ? @color/gray_unselected_indicator : @color/white
                viewModelPriceCalculatedEditColor = ((viewModelPriceCalculatedGetValue) ? (getColorFromResource(bsPetcAvihSelectionLlEdit, R.color.gray_unselected_indicator)) : (getColorFromResource(bsPetcAvihSelectionLlEdit, R.color.white)));
                // read viewModel.priceCalculated.getValue() ? @color/gray_unselected_indicator : @color/white
                viewModelPriceCalculatedLine2Color = ((viewModelPriceCalculatedGetValue) ? (getColorFromResource(bsPetcAvihSelectionClCalculatorLine2, R.color.gray_unselected_indicator)) : (getColorFromResource(bsPetcAvihSelectionClCalculatorLine2, R.color.white)));
                // read !viewModel.priceCalculated.getValue()
                viewModelPriceCalculatedGetValueViewDisable = !viewModelPriceCalculatedGetValue;
                // read viewModel.priceCalculated.getValue() ? View.VISIBLE : View.GONE
                viewModelPriceCalculatedEditVisibility = ((viewModelPriceCalculatedGetValue) ? (View.VISIBLE) : (View.GONE));
        }

        // Runs only when the cage info is validated. It re-reads priceCalculated because the 0xe
        // block above is skipped when only bit 0x1 changed, yet the button still needs the price
        // value.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceCalculated
                    viewModelPriceCalculated = viewModel.getPriceCalculated();
                }
                updateLiveDataRegistration(1, viewModelPriceCalculated);

                if (viewModelPriceCalculated != null) {
                    // read viewModel.priceCalculated.getValue()
                    viewModelPriceCalculatedValue = viewModelPriceCalculated.getValue();
                }
                viewModelPriceCalculatedGetValue = safeUnbox(viewModelPriceCalculatedValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelPriceCalculatedGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read !viewModel.priceCalculated.getValue()
                viewModelPriceNotCalculated = !viewModelPriceCalculatedGetValue;
        }
        // viewModelPriceNotCalculated ends true only when cage info is validated and the price is
        // false. For example, validated true with a null price gives true, while validated false
        // gives false whatever the price.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.cageInfoValidated.getValue() ? !viewModel.priceCalculated.getValue() : false
                viewModelPriceNotCalculated = ((viewModelCageInfoValidatedGetValue) ? (viewModelPriceNotCalculated) : (false));
            if((dirtyFlags & 0xfL) != 0) {
                // 0x20 is set only on the true branch, so the model's checkCageFieldsNoError is
                // called only when its answer can affect the button.
                if(viewModelPriceNotCalculated) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // With a null model the result stays false, which makes the button state false.
                if (viewModel != null) {
                    // read viewModel.checkCageFieldsNoError()
                    viewModelCheckCageFieldsNoError = viewModel.checkCageFieldsNoError();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // the fields are only checked while the cage info is valid and no price is calculated yet
                viewModelCheckCageFieldsNoError = ((viewModelPriceNotCalculated) ? (viewModelCheckCageFieldsNoError) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // The button state is true only when cage info is validated, no price is calculated
            // and checkCageFieldsNoError returns true. Any false step leaves it false.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setStateBackground(this.bsPetcAvihSelectionBtnCalculatePrice, viewModelCheckCageFieldsNoError, R.drawable.button_blue_ancillary);
        }
        // When a price is calculated, both line containers and the edit row turn
        // gray_unselected_indicator and the edit row becomes visible. The four inputs and the edit
        // row are then neither clickable nor, for the inputs, enabled. Otherwise the backgrounds
        // are white, the edit row is gone and the inputs accept edits.
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bsPetcAvihSelectionClCalculatorLine1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelPriceCalculatedLine1Color));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bsPetcAvihSelectionClCalculatorLine2, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelPriceCalculatedLine2Color));
                this.bsPetcAvihSelectionEtHeight.setClickable(viewModelPriceCalculatedGetValueViewDisable);
                this.bsPetcAvihSelectionEtHeight.setEnabled(viewModelPriceCalculatedGetValueViewDisable);
                this.bsPetcAvihSelectionEtLength.setClickable(viewModelPriceCalculatedGetValueViewDisable);
                this.bsPetcAvihSelectionEtLength.setEnabled(viewModelPriceCalculatedGetValueViewDisable);
                this.bsPetcAvihSelectionEtWeight.setClickable(viewModelPriceCalculatedGetValueViewDisable);
                this.bsPetcAvihSelectionEtWeight.setEnabled(viewModelPriceCalculatedGetValueViewDisable);
                this.bsPetcAvihSelectionEtWidth.setClickable(viewModelPriceCalculatedGetValueViewDisable);
                this.bsPetcAvihSelectionEtWidth.setEnabled(viewModelPriceCalculatedGetValueViewDisable);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bsPetcAvihSelectionLlEdit, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelPriceCalculatedEditColor));
                this.bsPetcAvihSelectionLlEdit.setVisibility(viewModelPriceCalculatedEditVisibility);
                this.bsPetcAvihSelectionLlEdit.setClickable(viewModelPriceCalculatedGetValueViewDisable);
        }
        // Watchers are attached only on a full refresh (bit 0x8), because the callback objects
        // never change. Only onTextChanged is wired; the before, after and inverse listeners stay
        // null.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bsPetcAvihSelectionEtHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback8, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bsPetcAvihSelectionEtLength, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback10, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bsPetcAvihSelectionEtWeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback11, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bsPetcAvihSelectionEtWidth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback9, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM viewModel = mViewModel;

        // Dispatches on the callback's source id and passes the new text (callbackArg_0) to the
        // matching model method. Edits are dropped while no model is set.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCageWeightChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCageLengthChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCageWidthChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCageHeightChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
