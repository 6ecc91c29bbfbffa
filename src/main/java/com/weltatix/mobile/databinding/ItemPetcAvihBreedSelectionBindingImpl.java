/*
 * Binds one breed row: a PetcAvihBreedModel supplies the breed name for a text view and a
 * selectable flag that decides whether the row is clickable and whether its radio button is shown.
 * setBreedModel, or setVariable with id 4, stores the model, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock and pushes the
 * values to the views. invalidateAll in the constructor forces a first full pass.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weltatix.mobile.ui.petc.model.PetcAvihBreedModel;
import com.weltatix.mobile.widget.TTextView;

/**
 * Holds three views and observes no fields, so a change inside the model appears only when
 * setBreedModel is called again.
 */
public class ItemPetcAvihBreedSelectionBindingImpl extends ItemPetcAvihBreedSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemPetcAvihBreedSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots: the parent layout at 0, the radio button at 1 and the
        // text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPetcAvihBreedSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RadioButton) bindings[1]
            , (TTextView) bindings[2]
            );
        // Clears the tags the layout uses to mark these views for mapBindings.
        this.itemPetcAvihBreedClParent.setTag(null);
        this.itemPetcAvihBreedTrButton.setTag(null);
        this.itemPetcAvihBreedTtBreedName.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced here by 0x2, which the 0x3 mask in
        // executeBindings accepts, so the first pass binds even when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 alone satisfies every check
                // in executeBindings.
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
        // Unknown ids return false, so a caller setting variables generically can tell that this
        // layout does not declare them.
        boolean variableSet = true;
        // 4: breedModel
        if (4 == variableId) {
            setBreedModel((PetcAvihBreedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBreedModel(@Nullable PetcAvihBreedModel BreedModel) {
        this.mBreedModel = BreedModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls are batched into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots (local field count 0), so nothing reports changes here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any bit a setter sets during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PetcAvihBreedModel breedModel = mBreedModel;
        int breedModelSelectableViewVISIBLEViewGONE = 0;
        String breedModelBreedName = null;
        boolean breedModelSelectable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves selectable false and the name null, so the row becomes
                // unclickable, the radio button GONE and the text empty.
                if (breedModel != null) {
                    // read breedModel.selectable
                    breedModelSelectable = breedModel.getSelectable();
                    // read breedModel.breedName
                    breedModelBreedName = breedModel.getBreedName();
                }
            // Bits 0x4 and 0x8 only record which branch was taken, and only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(breedModelSelectable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read breedModel.selectable ? View.VISIBLE : View.GONE
                breedModelSelectableViewVISIBLEViewGONE = ((breedModelSelectable) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: selectable true gives a clickable row and a VISIBLE radio button, while
            // false gives an unclickable row and a GONE button.
            this.itemPetcAvihBreedClParent.setClickable(breedModelSelectable);
            this.itemPetcAvihBreedTrButton.setVisibility(breedModelSelectableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.itemPetcAvihBreedTtBreedName, breedModelBreedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): breedModel
        flag 1 (0x2L): null
        flag 2 (0x4L): breedModel.selectable ? View.VISIBLE : View.GONE
        flag 3 (0x8L): breedModel.selectable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
