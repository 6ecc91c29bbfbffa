/*
 * Pushes the first selected item of a PetcAvihPassengerVM into the row's views and routes taps on
 * the cancel icon to the listener. Setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, reads the view model once, and updates only the view groups whose bits were set. The view
 * model is registered in observable slot 0, so its change notifications come back through
 * onFieldChange. Position and listener feed no view; the click handler reads their values at tap
 * time.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class ItemPetcAvihSelectionBindingImpl extends ItemPetcAvihSelectionBinding implements com.weltatix.mobile.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the three container layouts to binding indices 7 to 9 so mapBindings can
        // place them in the bindings array. Indices 0 to 6 are filled without this table, and the
        // constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPetcAvihSelection_llMainInfo, 7);
        sViewsWithIds.put(R.id.itemPetcAvihSelection_llPriceAndCancel, 8);
        sViewsWithIds.put(R.id.itemPetcAvihSelection_llDetailInfo, 9);
    }
    // dirty bits: 0x1 viewModel, 0x2 position, 0x4 listener, 0x8 viewModel.selectionMode, 0x10 full rebind
    private long mDirtyFlags = -1L;
    /**
     * The row's root LinearLayout at index 0. Its visibility follows whether a first selected item
     * exists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One click listener for the cancel icon. Its source id 1 is passed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemPetcAvihSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 10 views. The private
        // constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPetcAvihSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, used by the registration in setViewModel. Each array
        // index must match the position of its parameter in the base constructor.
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
        // Tags used while mapping are cleared, since each view is now held in a field.
        this.itemPetcAvihSelectionIvCancel.setTag(null);
        this.itemPetcAvihSelectionIvPetKind.setTag(null);
        this.itemPetcAvihSelectionTvBreed.setTag(null);
        this.itemPetcAvihSelectionTvCarryInfo.setTag(null);
        this.itemPetcAvihSelectionTvPetKind.setTag(null);
        this.itemPetcAvihSelectionTvPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.weltatix.mobile.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until then mDirtyFlags is -1, so hasPendingBindings
        // reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which every mask in executeBindings (0x19, 0x11,
                // 0x10) includes. The next pass therefore refreshes every view and attaches the
                // click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits such as 0x2 that lead to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 29 to position, 16 to listener and 40 to view model. Any other id
        // returns false, so the caller learns this layout has no such variable.
        if (29 == variableId) {
            setPosition((int) variable);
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
     * Sets bit 0x2, which no branch in executeBindings reads, so the rebind changes no view. The
     * new value matters only when the cancel icon is tapped.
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
     * Sets bit 0x4, which, like the position bit, drives no view update. The stored listener is
     * read at click time.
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
        // Moves the observable registration in slot 0 to the new view model, so a replaced model
        // no longer marks this row dirty. Passing null only removes the registration.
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
        // Only slot 0 is registered, so any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM ViewModel, int fieldId) {
        // Field id 0 marks the whole view model as changed and sets the same bit as replacing it;
        // field id 32 sets bit 0x8. Returning true asks the runtime for a rebind, and any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass then sets fresh bits and causes another bind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every view in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM viewModel = mViewModel;
        int viewModelSelectionModeViewVisibleGone = 0;
        java.lang.String viewModelSelectedFirstPetcAvihBreedInfo = null;
        java.lang.String viewModelSelectedFirstPetcAvihPetKindInfoImageUrl = null;
        java.lang.String viewModelSelectedFirstPetcAvihPetKindInfoPetcAnimalKindDescription = null;
        com.weltatix.mobile.ui.petc.model.SelectedPetcAvih viewModelSelectedFirstPetcAvih = null;
        com.weltatix.mobile.network.responses.model.THYPetcAvihAnimalKindInfo viewModelSelectedFirstPetcAvihPetKindInfo = null;
        java.lang.String viewModelSelectedFirstPetcAvihCarryInfoDetail = null;
        java.lang.String viewModelSelectedFirstPetcAvihFareText = null;
        boolean viewModelSelectedFirstPetcAvihBreedInfoEmpty = false;
        boolean viewModelSelectedFirstPetcAvihCarryInfoDetailEmpty = false;
        boolean viewModelSelectionMode = false;
        int viewModelSelectedFirstPetcAvihVisibleGone = 0;
        int viewModelSelectedFirstPetcAvihBreedInfoEmptyTvBreedAndroidVisibleGone = 0;
        int viewModelSelectedFirstPetcAvihCarryInfoDetailEmptyTvCarryInfoAndroidVisibleGone = 0;

        // Mask 0x19 means full rebind, view model, or bit 0x8. Any null along the chain leaves the
        // defaults in place (null, false and 0), so with no selected item every text is null and
        // the row is GONE.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedFirstPetcAvih
                    viewModelSelectedFirstPetcAvih = viewModel.getSelectedFirstPetcAvih();
                }


                if (viewModelSelectedFirstPetcAvih != null) {
                    // read viewModel.selectedFirstPetcAvih.breedInfo
                    viewModelSelectedFirstPetcAvihBreedInfo = viewModelSelectedFirstPetcAvih.getBreedInfo();
                    // read viewModel.selectedFirstPetcAvih.petKindInfo
                    viewModelSelectedFirstPetcAvihPetKindInfo = viewModelSelectedFirstPetcAvih.getPetKindInfo();
                    // read viewModel.selectedFirstPetcAvih.carryInfoDetail
                    viewModelSelectedFirstPetcAvihCarryInfoDetail = viewModelSelectedFirstPetcAvih.getCarryInfoDetail();
                    // read viewModel.selectedFirstPetcAvih.fareText
                    viewModelSelectedFirstPetcAvihFareText = viewModelSelectedFirstPetcAvih.getFareText();
                }

            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSelectedFirstPetcAvih != null) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(viewModel.selectedFirstPetcAvih.breedInfo)
                viewModelSelectedFirstPetcAvihBreedInfoEmpty = android.text.TextUtils.isEmpty(viewModelSelectedFirstPetcAvihBreedInfo);
                // read TextUtils.isEmpty(viewModel.selectedFirstPetcAvih.carryInfoDetail)
                viewModelSelectedFirstPetcAvihCarryInfoDetailEmpty = android.text.TextUtils.isEmpty(viewModelSelectedFirstPetcAvihCarryInfoDetail);
                // read viewModel.selectedFirstPetcAvih != null ? View.VISIBLE : View.GONE
                viewModelSelectedFirstPetcAvihVisibleGone = ((viewModelSelectedFirstPetcAvih) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSelectedFirstPetcAvihBreedInfoEmpty) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSelectedFirstPetcAvihCarryInfoDetailEmpty) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }


                // A selected item without petKindInfo leaves the kind description and image url
                // null, while breed, carry info and price still show.
                if (viewModelSelectedFirstPetcAvihPetKindInfo != null) {
                    // read viewModel.selectedFirstPetcAvih.petKindInfo.petcAnimalKindDescription
                    viewModelSelectedFirstPetcAvihPetKindInfoPetcAnimalKindDescription = viewModelSelectedFirstPetcAvihPetKindInfo.getPetcAnimalKindDescription();
                    // read viewModel.selectedFirstPetcAvih.petKindInfo.imageUrl
                    viewModelSelectedFirstPetcAvihPetKindInfoImageUrl = viewModelSelectedFirstPetcAvihPetKindInfo.getImageUrl();
                }


                // read viewModel.selectedFirstPetcAvih.breedInfo empty ? View.GONE : View.VISIBLE
                viewModelSelectedFirstPetcAvihBreedInfoEmptyTvBreedAndroidVisibleGone = ((viewModelSelectedFirstPetcAvihBreedInfoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.selectedFirstPetcAvih.carryInfoDetail empty ? View.GONE : View.VISIBLE
                viewModelSelectedFirstPetcAvihCarryInfoDetailEmptyTvCarryInfoAndroidVisibleGone = ((viewModelSelectedFirstPetcAvihCarryInfoDetailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0x11 means full rebind or view model. The cancel icon is VISIBLE only in selection
        // mode; a null view model keeps selectionMode false and hides the icon.
        if ((dirtyFlags & 0x11L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectionMode
                    viewModelSelectionMode = viewModel.isSelectionMode();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(viewModelSelectionMode) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.selectionMode ? View.VISIBLE : View.GONE
                viewModelSelectionModeViewVisibleGone = ((viewModelSelectionMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click listener is attached only on a full rebind, because mCallback4 never changes
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemPetcAvihSelectionIvCancel.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.itemPetcAvihSelectionIvCancel.setVisibility(viewModelSelectionModeViewVisibleGone);
        }
        // Example: when breedInfo is null, TextUtils.isEmpty returns true, so tvBreed gets null
        // text and is GONE. A non-empty carryInfoDetail makes tvCarryInfo VISIBLE with that text.
        if ((dirtyFlags & 0x19L) != 0) {
            // Image loading goes to BindingViewsAdapter.setImage, which may receive a null url.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setImage(this.itemPetcAvihSelectionIvPetKind, viewModelSelectedFirstPetcAvihPetKindInfoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvBreed, viewModelSelectedFirstPetcAvihBreedInfo);
            this.itemPetcAvihSelectionTvBreed.setVisibility(viewModelSelectedFirstPetcAvihBreedInfoEmptyTvBreedAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvCarryInfo, viewModelSelectedFirstPetcAvihCarryInfoDetail);
            this.itemPetcAvihSelectionTvCarryInfo.setVisibility(viewModelSelectedFirstPetcAvihCarryInfoDetailEmptyTvCarryInfoAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvPetKind, viewModelSelectedFirstPetcAvihPetKindInfoPetcAnimalKindDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPetcAvihSelectionTvPrice, viewModelSelectedFirstPetcAvihFareText);
            this.mboundView0.setVisibility(viewModelSelectedFirstPetcAvihVisibleGone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // listener
        com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM viewModel = mViewModel;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;



        // The fields were copied into locals above, so a setter running now cannot null a value
        // between the check and the call. A tap does nothing unless both listener and view model
        // are set.
        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (viewModel != null);
        if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {




            // Passes the view model's passenger item and the position last set on this row. The
            // constant 1 is sent unchanged.
            listener.onCancelPetcAvihItem(1, viewModel.getPassengerItem(), position);
        }
    }
}
