/*
 * Implements the pet-cabin binding: it maps seven views (a card root, five text views and a
 * divider) and fills them from a PetcAvihPassengerInfoVM. setViewModel and invalidateAll only
 * raise dirty bits and request a rebind, and executeBindings does the actual work. Each pass reads
 * initials, full name, total price text and up to two pet selections from the model, turns each
 * selection into text through getPetcItemInfo, and shows each selection's view only when that
 * selection is present.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerInfoVM;

public class ItemAncillaryPassengerPetcAvihBindingImpl extends ItemAncillaryPassengerPetcAvihBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider is the only view given an id entry, at slot 6; slots 0 to 5 hold the card and
    // the five text views cast in the private constructor.
    sViewsWithIds.put(R.id.frSportFragment_divider, 6);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemAncillaryPassengerPetcAvihBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the size of the bindings array, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemAncillaryPassengerPetcAvihBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[6]
        , (com.weltatix.mobile.widget.TTextView) bindings[1]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
        , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
    );
    this.itemAncillaryPassengerPetcAvihTvInitials.setTag(null);
    this.itemAncillaryPassengerPetcAvihTvPassengerFullName.setTag(null);
    this.itemAncillaryPassengerPetcAvihTvPetcAvih1.setTag(null);
    this.itemAncillaryPassengerPetcAvihTvPetcAvih2.setTag(null);
    this.itemAncillaryPassengerPetcAvihTvPetcAvihPrice.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with bit 1 alone, which is enough to pass the 0x3
        // test in executeBindings.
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
      // Variable id 40 is the only one this binding accepts, and it matches the id passed to
      // notifyPropertyChanged in setViewModel.
      if (40 == variableId) {
        setViewModel((com.weltatix.mobile.ui.petc.model.PetcAvihPassengerInfoVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PetcAvihPassengerInfoVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and clears them in one locked step, so a setter call during the pass raises
    // new bits and causes another rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The starting 0 is never used, because both visibility values are reassigned inside the same
    // 0x3 branch that later applies them.
    int viewModelPetcAvihViewsVisibility1 = 0;
    int viewModelPetcAvihViewsVisibility2 = 0;
    com.weltatix.mobile.ui.petc.model.SelectedPetcAvih viewModelSecondPetcAvih = null;
    com.weltatix.mobile.ui.petc.model.SelectedPetcAvih viewModelFirstPetcAvih = null;
    com.weltatix.mobile.ui.petc.model.PetcAvihPassengerInfoVM viewModel = mViewModel;
    java.lang.String viewModelPassengerFullName = null;
    java.lang.String viewModelTotalPriceText = null;
    java.lang.String viewModelPetcItemInfoViewModelFirstPetcAvih = null;
    java.lang.String viewModelPetcItemInfoViewModelSecondPetcAvih = null;
    java.lang.String viewModelPassengerInitials = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // When the model is null, both selections stay null, so both selection views end up GONE and
      // every text is set to null.
      if (viewModel != null) {
        // read viewModel.passengerFullName
        viewModelPassengerFullName = viewModel.getPassengerFullName();
        // read viewModel.totalPriceText
        viewModelTotalPriceText = viewModel.getTotalPriceText();
        // read viewModel.firstPetcAvih
        viewModelFirstPetcAvih = viewModel.getFirstPetcAvih();
        // read viewModel.secondPetcAvih
        viewModelSecondPetcAvih = viewModel.getSecondPetcAvih();
        // read viewModel.passengerInitials
        viewModelPassengerInitials = viewModel.getPassengerInitials();
      }
      // getPetcItemInfo is called for both slots whenever the model exists, so it receives null
      // for a slot with no selection.
      if (viewModel != null) {
        // read viewModel.getPetcItemInfo(viewModel.firstPetcAvih)
        viewModelPetcItemInfoViewModelFirstPetcAvih = viewModel.getPetcItemInfo(viewModelFirstPetcAvih);
        // read viewModel.getPetcItemInfo(viewModel.secondPetcAvih)
        viewModelPetcItemInfoViewModelSecondPetcAvih = viewModel.getPetcItemInfo(viewModelSecondPetcAvih);
      }


      // read (viewModel.firstPetcAvih != null)
      boolean viewModelPetcAvihViewModelFirstPetcAvihNull = (viewModelFirstPetcAvih) != (null);
      // read (viewModel.secondPetcAvih != null)
      boolean viewModelSecondPetcAvihNull = (viewModelSecondPetcAvih) != (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelPetcAvihViewModelFirstPetcAvihNull) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelSecondPetcAvihNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }


      // read (viewModel.firstPetcAvih != null) ? View.VISIBLE : View.GONE
      viewModelPetcAvihViewsVisibility1 = ((viewModelPetcAvihViewModelFirstPetcAvihNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read (viewModel.secondPetcAvih != null) ? View.VISIBLE : View.GONE
      viewModelPetcAvihViewsVisibility2 = ((viewModelSecondPetcAvihNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerPetcAvihTvInitials, viewModelPassengerInitials);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerPetcAvihTvPassengerFullName, viewModelPassengerFullName);
      // Visibility and text are applied together in the same pass, so a hidden slot's view still
      // receives the text from getPetcItemInfo(null).
      this.itemAncillaryPassengerPetcAvihTvPetcAvih1.setVisibility(viewModelPetcAvihViewsVisibility1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerPetcAvihTvPetcAvih1, viewModelPetcItemInfoViewModelFirstPetcAvih);
      this.itemAncillaryPassengerPetcAvihTvPetcAvih2.setVisibility(viewModelPetcAvihViewsVisibility2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerPetcAvihTvPetcAvih2, viewModelPetcItemInfoViewModelSecondPetcAvih);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAncillaryPassengerPetcAvihTvPetcAvihPrice, viewModelTotalPriceText);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is no field change to
    // handle.
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): (viewModel.secondPetcAvih != null) ? View.VISIBLE : View.GONE == false
      flag 3 (0x8L): (viewModel.secondPetcAvih != null) ? View.VISIBLE : View.GONE == true
      flag 4 (0x10L): (viewModel.firstPetcAvih != null) ? View.VISIBLE : View.GONE == false
      flag 5 (0x20L): (viewModel.firstPetcAvih != null) ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
