/*
 * Binds a passenger's second pet selection to a row showing the pet kind image and name, the
 * breed, the carry info, the fare text and a cancel icon. The PetcAvihPassengerVM is registered as
 * observed local field 0, so its property changes set dirty bits through onFieldChange and trigger
 * a rebind, while the position and listener are plain values. executeBindings takes a snapshot of
 * the dirty bits, derives texts and visibilities from getSelectedSecondPetcAvih, and writes only
 * the view groups whose bits are set. Tapping the cancel icon runs mCallback1, which leads to
 * _internalCallbackOnClick, and that method calls the listener with the current view model and
 * position.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemPetcAvihAnotherSelectionBindingImpl extends ItemPetcAvihAnotherSelectionBinding implements com.weltatix.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three container LinearLayouts are found by id and take slots 7 to 9. The other views
        // fill slots 0 to 6.
        sViewsWithIds.put(R.id.itemPetcAvihSelection_llMainInfo2, 7);
        sViewsWithIds.put(R.id.itemPetcAvihSelection_llPriceAndCancel2, 8);
        sViewsWithIds.put(R.id.itemPetcAvihSelection_llDetailInfo2, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPetcAvihAnotherSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, six bound views and three id-only containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPetcAvihAnotherSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, is observed. Slot 4 is the cancel icon, 1 the pet kind
        // image, 5 the breed, 6 the carry info, 2 the pet kind text and 3 the price.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            );
        this.itemPetcAvihSelectionIvCancel2.setTag(null);
        this.itemPetcAvihSelectionIvPetKind2.setTag(null);
        this.itemPetcAvihSelectionTvBreed2.setTag(null);
        this.itemPetcAvihSelectionTvCarryInfo2.setTag(null);
        this.itemPetcAvihSelectionTvPetKind2.setTag(null);
        this.itemPetcAvihSelectionTvPrice2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weltatix.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. It falls in every mask used by executeBindings
                // and is the only bit that attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // Accepts id 29 for position, 16 for listener and 40 for viewModel. The position must be a
        // non-null Integer because it is unboxed.
        if (29 == variableId) {
            setPosition((Integer) variable);
        }
        else if (16 == variableId) {
            setListener((com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener) variable);
        }
        else if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no view-update mask. The position matters only when the cancel icon is tapped,
     * and mPosition is read at that moment.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is likewise in no view-update mask, because the listener is read only when a click
     * arrives.
     */
    public void setListener(@Nullable com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM ViewModel) {
        // Moves observation of local field 0 to the new model, so later property changes on it
        // arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM ViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty with 0x1. Id 33 sets 0x8, which falls in the 0x19
        // selection mask but not the 0x11 selection-mode mask, so that change re-reads the
        // selection but not isSelectionMode. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so changes made during
            // this pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedSecondPetcAvihFareText = null;
        java.lang.String viewModelSelectedSecondPetcAvihCarryInfoDetail = null;
        java.lang.String viewModelSelectedSecondPetcAvihPetKindInfoPetcAnimalKindDescription = null;
        com.weltatix.mobile.network.responses.model.THYPetcAvihAnimalKindInfo viewModelSelectedSecondPetcAvihPetKindInfo = null;
        int viewModelSelectedSecondPetcAvihCarryInfoDetailViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSelectedSecondPetcAvihPetKindInfoImageUrl = null;
        java.lang.String viewModelSelectedSecondPetcAvihBreedInfo = null;
        int viewModelIsSelectionModeViewVISIBLEViewGONE = 0;
        int viewModelSelectedSecondPetcAvihViewVISIBLEViewGONE = 0;
        boolean viewModelIsCarryInfoEmpty = false;
        int viewModelSelectedSecondPetcAvihBreedInfoViewVISIBLEViewGONE = 0;
        com.weltatix.mobile.ui.petc.model.SelectedPetcAvih viewModelSelectedSecondPetcAvih = null;
        boolean viewModelIsBreedInfoEmpty = false;
        boolean viewModelIsSelectionMode = false;
        com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM viewModel = mViewModel;

        // 0x19 is 0x1 for model set, 0x8 for property 33 and 0x10 for full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedSecondPetcAvih
                    viewModelSelectedSecondPetcAvih = viewModel.getSelectedSecondPetcAvih();
                }


                // With no selection, every string stays null, so each empty check below is true.
                if (viewModelSelectedSecondPetcAvih != null) {
                    // read viewModel.selectedSecondPetcAvih.carryInfoDetail
                    viewModelSelectedSecondPetcAvihCarryInfoDetail = viewModelSelectedSecondPetcAvih.getCarryInfoDetail();
                    // read viewModel.selectedSecondPetcAvih.petKindInfo
                    viewModelSelectedSecondPetcAvihPetKindInfo = viewModelSelectedSecondPetcAvih.getPetKindInfo();
                    // read viewModel.selectedSecondPetcAvih.breedInfo
                    viewModelSelectedSecondPetcAvihBreedInfo = viewModelSelectedSecondPetcAvih.getBreedInfo();
                    // read viewModel.selectedSecondPetcAvih.fareText
                    viewModelSelectedSecondPetcAvihFareText = viewModelSelectedSecondPetcAvih.getFareText();
                }
            // These branch bits, 0x1000 for present and 0x800 for absent, are recorded on the
            // local copy only.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSelectedSecondPetcAvih != null) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read TextUtils.isEmpty(viewModel.selectedSecondPetcAvih.carryInfoDetail)
                viewModelIsCarryInfoEmpty = android.text.TextUtils.isEmpty(viewModelSelectedSecondPetcAvihCarryInfoDetail);
                // read TextUtils.isEmpty(viewModel.selectedSecondPetcAvih.breedInfo)
                viewModelIsBreedInfoEmpty = android.text.TextUtils.isEmpty(viewModelSelectedSecondPetcAvihBreedInfo);
                // read viewModel.selectedSecondPetcAvih != null ? View.VISIBLE : View.GONE
                viewModelSelectedSecondPetcAvihViewVISIBLEViewGONE = ((viewModelSelectedSecondPetcAvih != null) ? (View.VISIBLE) : (View.GONE));
            // Sets 0x100 when the carry info is empty and 0x80 when it is not; bits 0x40 and 0x20
            // do the same for the breed.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsCarryInfoEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsBreedInfoEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // When petKindInfo is null, the image URL and the kind description both stay null.
                if (viewModelSelectedSecondPetcAvihPetKindInfo != null) {
                    // read viewModel.selectedSecondPetcAvih.petKindInfo.imageUrl
                    viewModelSelectedSecondPetcAvihPetKindInfoImageUrl = viewModelSelectedSecondPetcAvihPetKindInfo.getImageUrl();
                    // read viewModel.selectedSecondPetcAvih.petKindInfo.petcAnimalKindDescription
                    viewModelSelectedSecondPetcAvihPetKindInfoPetcAnimalKindDescription = viewModelSelectedSecondPetcAvihPetKindInfo.getPetcAnimalKindDescription();
                }

                // read TextUtils.isEmpty(viewModel.selectedSecondPetcAvih.carryInfoDetail) ? View.GONE : View.VISIBLE
                viewModelSelectedSecondPetcAvihCarryInfoDetailViewVISIBLEViewGONE = ((viewModelIsCarryInfoEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.selectedSecondPetcAvih.breedInfo) ? View.GONE : View.VISIBLE
                viewModelSelectedSecondPetcAvihBreedInfoViewVISIBLEViewGONE = ((viewModelIsBreedInfoEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x11 is the model bit or the invalidate bit. Property 33 alone does not re-read
        // isSelectionMode.
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelectionMode()
                    viewModelIsSelectionMode = viewModel.isSelectionMode();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(viewModelIsSelectionMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read viewModel.isSelectionMode() ? View.VISIBLE : View.GONE
            viewModelIsSelectionModeViewVISIBLEViewGONE = ((viewModelIsSelectionMode) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only after construction or invalidateAll. The same listener object is reused on
        // every later pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemPetcAvihSelectionIvCancel2.setOnClickListener(mCallback1);
        }
        // The cancel icon is visible only in selection mode, and a null model leaves it GONE.
        if ((dirtyFlags & 0x11L) != 0) {

            this.itemPetcAvihSelectionIvCancel2.setVisibility(viewModelIsSelectionModeViewVISIBLEViewGONE);
        }
        // Example: a selection whose breedInfo is an empty string sets the breed text to that
        // empty string and makes the breed view GONE, while a non-empty carry info keeps the carry
        // view VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setImage(this.itemPetcAvihSelectionIvPetKind2, viewModelSelectedSecondPetcAvihPetKindInfoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvBreed2, viewModelSelectedSecondPetcAvihBreedInfo);
            this.itemPetcAvihSelectionTvBreed2.setVisibility(viewModelSelectedSecondPetcAvihBreedInfoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvCarryInfo2, viewModelSelectedSecondPetcAvihCarryInfoDetail);
            this.itemPetcAvihSelectionTvCarryInfo2.setVisibility(viewModelSelectedSecondPetcAvihCarryInfoDetailViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvPetKind2, viewModelSelectedSecondPetcAvihPetKindInfoPetcAnimalKindDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvPrice2, viewModelSelectedSecondPetcAvihFareText);
            // The whole row is GONE when there is no second selection, including when the model is
            // null.
            this.mboundView0.setVisibility(viewModelSelectedSecondPetcAvihViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM viewModel = mViewModel;
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener
        com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener listener = mListener;


        // With no listener, the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // The model and position are read at click time, so the callback uses the current
            // values rather than those from the last binding pass.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // 2 marks the second pet of the passenger
                listener.onCancelPetcAvihItem(2, viewModel.getPassengerItem(), position);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
