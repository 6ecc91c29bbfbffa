/*
 * Binds one passenger card in the pet selection list: the passenger's initials and full name, a
 * select-pet button, two included rows for a first and second pet, and an add-another button. It
 * observes the PetcAvihPassengerVM in slot 2 and the two included bindings in slots 0 and 1.
 * Setters and change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, recomputes only the values whose masks overlap them, sets
 * visibility and text, then runs the included bindings. Button clicks reach
 * _internalCallbackOnClick, which forwards them with the current position to the listener.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter;
import com.weltatix.mobile.generated.callback.OnClickListener;
import com.weltatix.mobile.network.responses.BasePassenger;
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerVM;
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Implements OnClickListener.Listener so both button callbacks come back here with their source
 * id.
 */
public class ItemPetcAvihPassengerBindingImpl extends ItemPetcAvihPassengerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 to 7 hold the layout's bound views and included bindings, and 8 holds the
        // divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
                // Both included layouts sit inside view 4, the add-pet container, and their
                // bindings fill slots 6 and 7.
                sIncludes.setIncludes(4, 
            new String[] {"item_petc_avih_selection", "item_petc_avih_another_selection"},
            new int[] {6, 7},
            new int[] {R.layout.item_petc_avih_selection,
                R.layout.item_petc_avih_another_selection});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expressions, so it is found by id and placed in slot 8.
        sViewsWithIds.put(R.id.itemPetcAvih_divider, 8);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    public ItemPetcAvihPassengerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPetcAvihPassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the observable slots handled in onFieldChange: 0 is the
        // second included row, 1 the first included row and 2 the view model.
        super(bindingComponent, root, 3
            , (TButton) bindings[5]
            , (TButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[8]
            , (ItemPetcAvihSelectionBinding) bindings[6]
            , (ItemPetcAvihAnotherSelectionBinding) bindings[7]
            , (TTextView) bindings[1]
            , (TTextView) bindings[2]
            );
        this.itemPetcAvihBtnAddAnotherPetcAvih.setTag(null);
        this.itemPetcAvihBtnSelectPet.setTag(null);
        this.itemPetcAvihClAddPetcAvih.setTag(null);
        // Links each included binding to this one as its parent.
        setContainedBinding(this.itemPetcAvihLlAddPetcAvih);
        setContainedBinding(this.itemPetcAvihLlAddPetcAvih2);
        this.itemPetcAvihTvNameInitials.setTag(null);
        this.itemPetcAvihTvPassengerName.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings (0xe4, 0xa4, 0xc4, 0x84), so this
                // single bit redoes every binding and reattaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        itemPetcAvihLlAddPetcAvih.invalidateAll();
        itemPetcAvihLlAddPetcAvih2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included row also counts, because executeBindings runs their
        // bindings.
        if (itemPetcAvihLlAddPetcAvih.hasPendingBindings()) {
            return true;
        }
        if (itemPetcAvihLlAddPetcAvih2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29: position, 16: listener, 40: viewModel
        if (29 == variableId) {
            setPosition((int) variable);
        }
        else if (16 == variableId) {
            setListener((PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener) variable);
        }
        else if (40 == variableId) {
            setViewModel((PetcAvihPassengerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bits 0x8 and 0x10 appear in no mask of executeBindings, so a new position or
            // listener redraws nothing. The click handler reads mPosition and mListener at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PetcAvihPassengerVM ViewModel) {
        // updateRegistration observes the new view model in slot 2, so its property notifications
        // reach onFieldChange; null stops the observation.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this item.
        super.setLifecycleOwner(lifecycleOwner);
        itemPetcAvihLlAddPetcAvih.setLifecycleOwner(lifecycleOwner);
        itemPetcAvihLlAddPetcAvih2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when the object was registered; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPetcAvihLlAddPetcAvih2((ItemPetcAvihAnotherSelectionBinding) object, fieldId);
            case 1 :
                return onChangeItemPetcAvihLlAddPetcAvih((ItemPetcAvihSelectionBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((PetcAvihPassengerVM) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed. Bits 0x1 and 0x2 are in no mask, so a change in an
     * included row only requests a rebind, and executeBindingsOn then refreshes that row.
     */
    private boolean onChangeItemPetcAvihLlAddPetcAvih2(ItemPetcAvihAnotherSelectionBinding ItemPetcAvihLlAddPetcAvih2, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPetcAvihLlAddPetcAvih(ItemPetcAvihSelectionBinding ItemPetcAvihLlAddPetcAvih, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PetcAvihPassengerVM ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 32: selectedFirstPetcAvih
        else if (fieldId == 32) {
            // Narrows the rebind: 0x20 recomputes only values that depend on the first pet, and
            // 0x40 below does the same for the second.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 33: selectedSecondPetcAvih
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id returns false and schedules nothing.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps bits set during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        PetcAvihPassengerVM viewModel = mViewModel;
        SelectedPetcAvih viewModelSelectedFirstPetcAvih = null;
        SelectedPetcAvih viewModelSelectedSecondPetcAvih = null;
        BasePassenger viewModelPassengerItem = null;
        String viewModelPassengerItemFirstChars = null;
        String viewModelPassengerItemFullName = null;
        boolean hasFirstPetcAvih = false;
        boolean hasSecondPetcAvih = false;
        boolean canAddAnotherPetcAvih = false;
        boolean viewModelSelectionMode = false;
        int selectPetVisibility = 0;
        int firstPetcAvihVisibility = 0;
        int secondPetcAvihVisibility = 0;
        int addAnotherVisibility = 0;

        // 0xe4 covers the view model, the first pet, the second pet and full invalidation.
        // Example: if only 0x40 is set, the 0xa4 and 0x84 branches are skipped, so the select-pet
        // button, first row and names keep their values while the second row and add-another
        // button are recomputed.
        if ((dirtyFlags & 0xe4L) != 0) {


            // The first pet is read for any change under 0xe4 because the add-another decision
            // depends on it.
            if (viewModel != null) {
                // read viewModel.selectedFirstPetcAvih
                viewModelSelectedFirstPetcAvih = viewModel.getSelectedFirstPetcAvih();
            }


            // read viewModel.selectedFirstPetcAvih != null
            hasFirstPetcAvih = (viewModelSelectedFirstPetcAvih) != (null);
            // Bits 0x400, 0x800, 0x10000 and 0x20000 live only in the local copy; 0x20000 later
            // decides whether the second pet is read for the add-another check.
            if((dirtyFlags & 0xa4L) != 0) {
                if(hasFirstPetcAvih) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xe4L) != 0) {
                if(hasFirstPetcAvih) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // The select-pet button and the first row are opposites: for a given first pet, one is
            // VISIBLE and the other GONE.
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read viewModel.selectedFirstPetcAvih == null
                    boolean noFirstPetcAvih = (viewModelSelectedFirstPetcAvih) == (null);
                    if(noFirstPetcAvih) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // read viewModel.selectedFirstPetcAvih != null ? View.VISIBLE : View.GONE
                    firstPetcAvihVisibility = ((hasFirstPetcAvih) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.selectedFirstPetcAvih == null ? View.VISIBLE : View.GONE
                    selectPetVisibility = ((noFirstPetcAvih) ? (View.VISIBLE) : (View.GONE));
            }
            // Read here only when 0xc4 overlaps; otherwise the second pet stays null unless the
            // 0x20000 branch below reads it.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedSecondPetcAvih
                        viewModelSelectedSecondPetcAvih = viewModel.getSelectedSecondPetcAvih();
                    }


                    // read viewModel.selectedSecondPetcAvih != null
                    hasSecondPetcAvih = (viewModelSelectedSecondPetcAvih) != (null);
                    if(hasSecondPetcAvih) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    // read viewModel.selectedSecondPetcAvih != null ? View.VISIBLE : View.GONE
                    secondPetcAvihVisibility = ((hasSecondPetcAvih) ? (View.VISIBLE) : (View.GONE));
            }
            // A null view model or passenger leaves both strings null, which clears the initials
            // and name texts.
            if ((dirtyFlags & 0x84L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengerItem
                        viewModelPassengerItem = viewModel.getPassengerItem();
                    }


                    if (viewModelPassengerItem != null) {
                        // read viewModel.passengerItem.firstChars
                        viewModelPassengerItemFirstChars = viewModelPassengerItem.getFirstChars();
                        // read viewModel.passengerItem.fullName
                        viewModelPassengerItemFullName = viewModelPassengerItem.getFullName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

                // Reached only when a first pet exists. The second pet is read again because the
                // 0xc4 branch may have been skipped, for example when only 0x20 is set.
                if (viewModel != null) {
                    // read viewModel.selectedSecondPetcAvih
                    viewModelSelectedSecondPetcAvih = viewModel.getSelectedSecondPetcAvih();
                }
                // read viewModel.selectedSecondPetcAvih == null
                canAddAnotherPetcAvih = (viewModelSelectedSecondPetcAvih) == (null);
        }
        // Example: a first pet with no second pet gives true and bit 0x8000; no first pet gives
        // false whatever the second pet is.
        if ((dirtyFlags & 0xe4L) != 0) {

                // read viewModel.selectedFirstPetcAvih != null ? viewModel.selectedSecondPetcAvih == null : false
                canAddAnotherPetcAvih = ((hasFirstPetcAvih) ? (canAddAnotherPetcAvih) : (false));
                if(canAddAnotherPetcAvih) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                // Selection mode is read only on the 0x8000 path, so with no first pet, or with a
                // second pet, it is never consulted.
                if (viewModel != null) {
                    // read viewModel.selectionMode
                    viewModelSelectionMode = viewModel.isSelectionMode();
                }
        }
        // viewModelSelectionMode is reused to hold the final decision. Example: first pet set,
        // second null and selection mode true gives VISIBLE; with selection mode false it gives
        // GONE.
        if ((dirtyFlags & 0xe4L) != 0) {

                // the add-another button needs a first pet, no second pet and selection mode
                viewModelSelectionMode = ((canAddAnotherPetcAvih) ? (viewModelSelectionMode) : (false));
                if(viewModelSelectionMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                addAnotherVisibility = ((viewModelSelectionMode) ? (View.VISIBLE) : (View.GONE));
        }

        // Only invalidateAll sets 0x80, so the click listeners are attached on the first pass and
        // after each full invalidation, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.itemPetcAvihBtnAddAnotherPetcAvih.setOnClickListener(mCallback7);
            this.itemPetcAvihBtnSelectPet.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            this.itemPetcAvihBtnAddAnotherPetcAvih.setVisibility(addAnotherVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.itemPetcAvihBtnSelectPet.setVisibility(selectPetVisibility);
            this.itemPetcAvihLlAddPetcAvih.getRoot().setVisibility(firstPetcAvihVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.itemPetcAvihLlAddPetcAvih2.getRoot().setVisibility(secondPetcAvihVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.itemPetcAvihTvNameInitials, viewModelPassengerItemFirstChars);
            TextViewBindingAdapter.setText(this.itemPetcAvihTvPassengerName, viewModelPassengerItemFullName);
        }
        // Runs the included rows' pending bindings on every pass, after their root visibility has
        // been set above.
        executeBindingsOn(itemPetcAvihLlAddPetcAvih);
        executeBindingsOn(itemPetcAvihLlAddPetcAvih2);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor and is passed on as
        // the first argument of onAddPetcAvihItem, so select-pet reports 1 and add-another reports
        // 2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // listener
                PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener listener = mListener;
                // viewModel
                PetcAvihPassengerVM viewModel = mViewModel;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                // A click with no listener or no view model is ignored. The fields are read at
                // click time, so the latest position and listener set through the setters are
                // used.
                if ((listenerNotNull) && (viewModelNotNull)) {
                    listener.onAddPetcAvihItem(1, viewModel.getPassengerItem(), viewModel.getCatalogItem(), position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // listener
                PassengerSsrPetcAvihInfoAdapter.PetcAvihSelectionEventListener listener = mListener;
                // viewModel
                PetcAvihPassengerVM viewModel = mViewModel;
                // listener != null
                boolean listenerNotNull = (listener) != (null);
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                if ((listenerNotNull) && (viewModelNotNull)) {
                    listener.onAddPetcAvihItem(2, viewModel.getPassengerItem(), viewModel.getCatalogItem(), position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPetcAvihLlAddPetcAvih2
        flag 1 (0x2L): itemPetcAvihLlAddPetcAvih
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): position
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel.selectedFirstPetcAvih
        flag 6 (0x40L): viewModel.selectedSecondPetcAvih
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.selectedFirstPetcAvih == null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.selectedFirstPetcAvih == null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.selectedFirstPetcAvih != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.selectedFirstPetcAvih != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): add-another selection mode ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): add-another selection mode ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.selectedFirstPetcAvih != null ? viewModel.selectedSecondPetcAvih == null : false
        flag 15 (0x8000L): viewModel.selectedFirstPetcAvih != null ? viewModel.selectedSecondPetcAvih == null : false
        flag 16 (0x10000L): viewModel.selectedFirstPetcAvih != null
        flag 17 (0x20000L): viewModel.selectedFirstPetcAvih != null
        flag 18 (0x40000L): viewModel.selectedSecondPetcAvih != null ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.selectedSecondPetcAvih != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
