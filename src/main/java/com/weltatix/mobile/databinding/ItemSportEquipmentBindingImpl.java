/*
 * Fills one selectable row from mSpeqModel: the radio button's checked state and the root's
 * background both follow the model's selected flag, the name and two price texts take its strings,
 * and the initial-price text's visibility comes straight from the model. sViewsWithIds is null, so
 * mapBindings locates all five views into a five-slot array. Setting the model or calling
 * invalidateAll marks mDirtyFlags and requests a rebind, and executeBindings then takes and clears
 * the flags under the lock and rewrites every view in one pass.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public class ItemSportEquipmentBindingImpl extends ItemSportEquipmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is indexed by id alone here; all five array slots are filled from the views that
        // receive bound values.
        sViewsWithIds = null;
    }

    public ItemSportEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSportEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, which is also itemSportEquipmentClRoot; the radio
        // button, name, initial price and price sit in slots 1, 2, 3 and 4, so the argument order
        // differs from the slot order.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            );
        this.itemCbSelection.setTag(null);
        this.itemSportEquipmentClRoot.setTag(null);
        this.itemSportEquipmentTvName.setTag(null);
        this.itemSportEquipmentTvSpeqPrice.setTag(null);
        this.itemSportEquipmentTvSpeqPriceInitial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full redraw; either bit of 0x3 makes executeBindings rewrite all
                // five views.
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
        // 35 is the binding variable id for speqModel; other ids change nothing and return false.
        if (35 == variableId) {
            setSpeqModel((com.weltatix.mobile.network.responses.model.THYSpeq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpeqModel(@Nullable com.weltatix.mobile.network.responses.model.THYSpeq SpeqModel) {
        this.mSpeqModel = SpeqModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change inside the model, such as a new selected value, does not refresh the row by
        // itself; set the model again or invalidate the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock lets a setter called during
            // this pass schedule a fresh pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltatix.mobile.network.responses.model.THYSpeq speqModel = mSpeqModel;
        boolean speqModelSelected = false;
        java.lang.String speqModelGetSpeqLabel = null;
        java.lang.String speqModelInitialPriceText = null;
        // Holds a View visibility constant from the model; its default 0 equals View.VISIBLE, so
        // with a null model the initial-price view stays visible with null text.
        int androidxDatabindingViewDataBindingSafeUnboxSpeqModelIsInitialPriceTextVisible = 0;
        java.lang.String speqModelBasePriceText = null;
        int androidxDatabindingViewDataBindingSafeUnboxSpeqModelSelectedItemSportEquipmentClRootAndroidColorBlueSoftestItemSportEquipmentClRootAndroidColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, selected stays false and every string stays null, so the row
                // comes out unchecked, white and empty.
                if (speqModel != null) {
                    // read speqModel.selected
                    speqModelSelected = speqModel.isSelected();
                    // read speqModel.initialPriceTextVisible
                    androidxDatabindingViewDataBindingSafeUnboxSpeqModelIsInitialPriceTextVisible = speqModel.isInitialPriceTextVisible();
                    // read speqModel.basePriceText
                    speqModelBasePriceText = speqModel.getBasePriceText();
                    // read speqModel.speqLabel
                    speqModelGetSpeqLabel = speqModel.getSpeqLabel();
                    // read speqModel.initialPriceText
                    speqModelInitialPriceText = speqModel.getInitialPriceText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(speqModelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // background is blue_softest when selected, white otherwise
                androidxDatabindingViewDataBindingSafeUnboxSpeqModelSelectedItemSportEquipmentClRootAndroidColorBlueSoftestItemSportEquipmentClRootAndroidColorWhite = ((androidx.databinding.ViewDataBinding.safeUnbox(speqModelSelected)) ? (getColorFromResource(itemSportEquipmentClRoot, R.color.blue_softest)) : (getColorFromResource(itemSportEquipmentClRoot, R.color.white)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The radio button and the background read the same selected flag, so after a pass
            // they always agree.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemCbSelection, speqModelSelected);
            // getColorFromResource resolves the color through the root view's context, and
            // convertColorToDrawable wraps the int in a ColorDrawable for setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemSportEquipmentClRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxSpeqModelSelectedItemSportEquipmentClRootAndroidColorBlueSoftestItemSportEquipmentClRootAndroidColorWhite));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSportEquipmentTvName, speqModelGetSpeqLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSportEquipmentTvSpeqPrice, speqModelBasePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSportEquipmentTvSpeqPriceInitial, speqModelInitialPriceText);
            // The value goes to setVisibility unchanged, so the model has to return View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.itemSportEquipmentTvSpeqPriceInitial.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSpeqModelIsInitialPriceTextVisible);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): speqModel
        flag 1 (0x2L): null
    flag mapping end*/
}
