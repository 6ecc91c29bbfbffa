/*
 * Keeps a pet selection layout in step with a BSPetcAvihSelectionVM: spinner contents, passenger
 * texts, an error line and the visibility of several rows. LiveData changes, setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads only the view model values each bit affects, and writes the matching
 * views. Visibility is chained: the pet-type row follows the carry-type flag, the info and breed
 * rows need both pet kind and carry type, and the forbidden list also needs an empty breed name.
 * Spinner selections return through _internalCallbackOnItemSelected, and the two included layouts
 * are invalidated, given the lifecycle owner and rebound with this one.
 */
package com.weltatix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.generated.callback.OnItemSelected;

/**
 * Also acts as the item-selected listener for both spinners; each callback object carries a source
 * id that tells which spinner fired.
 */
public class BsPetcAvihSelectionBindingImpl extends BsPetcAvihSelectionBinding implements OnItemSelected.Listener {

    /**
     * Lists the included layouts: the slot of the host view, the layout name, the slot in the
     * bindings array where the included binding is stored, and the layout resource; 26 is the
     * total slot count, the same size later passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but no binding expression, so mapBindings
     * can place them in slots 14 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The forbidden list is included inside the view in slot 1 and its binding goes to slot
        // 13; the calculator below is included inside slot 2 and stored in slot 12.
        sIncludes.setIncludes(1, 
            new String[] {"bs_petc_avih_selection_forbidden_list"},
            new int[] {13},
            new int[] {R.layout.bs_petc_avih_selection_forbidden_list});
        sIncludes.setIncludes(2, 
            new String[] {"bs_petc_avih_selection_calculator"},
            new int[] {12},
            new int[] {R.layout.bs_petc_avih_selection_calculator});
        // Slots 0 to 13 are already taken by tagged views and the two includes, so the id-only
        // views start at 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsPetcAvihSelection_clTitle, 14);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_llClose, 15);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_ivClose, 16);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tvTitle, 17);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_divider1, 18);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_etPetBreed, 19);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_ivInfo, 20);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_llBottomInfo, 21);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_clTotalPrice, 22);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tvTotalPriceLabel, 23);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_tvTotalPrice, 24);
        sViewsWithIds.put(R.id.bsPetcAvihSelection_addButton, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The containers in slots 1 and 2 hold the includes; they are kept here so their binding tags
     * can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Listener installed on the carry-type spinner; it is created with source id 1.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback2;
    /**
     * Listener installed on the pet-type spinner; it is created with source id 2.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback3;

    public BsPetcAvihSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 26-slot array; the private
        // constructor then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BsPetcAvihSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of locally observed objects, matching local ids 0 to 5 in onFieldChange;
        // the slots that follow are handed to the base binding's fields in its declared order.
        super(bindingComponent, root, 6
            , (com.weltatix.mobile.widget.TButton) bindings[25]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.databinding.BsPetcAvihSelectionCalculatorBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.weltatix.mobile.databinding.BsPetcAvihSelectionForbiddenListBinding) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            , (com.weltatix.mobile.widget.TEdittext) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.weltatix.mobile.widget.TTextInput) bindings[10]
            , (com.weltatix.mobile.widget.TSpinner) bindings[5]
            , (com.weltatix.mobile.widget.TSpinner) bindings[8]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[23]
            );
        // Clearing tags after mapping removes the binding markers that mapBindings read, which
        // leaves each view's tag free for other use.
        this.bsPetcAvihSelectionCarryTypeError.setTag(null);
        // Marks the included bindings as children, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.bsPetcAvihSelectionClCalculatorLayout);
        setContainedBinding(this.bsPetcAvihSelectionCvForbiddenLayout);
        this.bsPetcAvihSelectionDivider2.setTag(null);
        this.bsPetcAvihSelectionFlPetType.setTag(null);
        this.bsPetcAvihSelectionRlInfo.setTag(null);
        this.bsPetcAvihSelectionTiPetBreed.setTag(null);
        this.bsPetcAvihSelectionTsCarryType.setTag(null);
        this.bsPetcAvihSelectionTsPetType.setTag(null);
        this.bsPetcAvihSelectionTvNameInitials.setTag(null);
        this.bsPetcAvihSelectionTvPassengerName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.weltatix.mobile.generated.callback.OnItemSelected(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnItemSelected switches on, so they
        // must stay in step with that switch.
        mCallback3 = new com.weltatix.mobile.generated.callback.OnItemSelected(this, 2);
        // Starting from flag 0x80 makes the first pass fill every view and install the spinner
        // listeners, which no other flag does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing replaces the all-ones starting value; 0x80 is part of every
        // mask executeBindings tests, so this single bit forces a full pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated as well, because their own bindings run at the end of
        // executeBindings through executeBindingsOn.
        bsPetcAvihSelectionClCalculatorLayout.invalidateAll();
        bsPetcAvihSelectionCvForbiddenLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock the writers use; the includes are asked
        // afterwards, so a pending change in either one also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bsPetcAvihSelectionClCalculatorLayout.hasPendingBindings()) {
            return true;
        }
        if (bsPetcAvihSelectionCvForbiddenLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the same id that setViewModel announces through notifyPropertyChanged; any other
        // id changes nothing and returns false.
        if (40 == variableId) {
            // A non-null value of another type fails here with a ClassCastException instead of
            // returning false.
            setViewModel((com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM ViewModel) {
        // The field is written before the flag is set, so the next pass reads the new view model.
        // 0x40 is in every mask except the listener block, so all values are read again while the
        // listeners stay in place; they look up mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row cost one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData in the included layouts be observed with the same
        // lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        bsPetcAvihSelectionClCalculatorLayout.setLifecycleOwner(lifecycleOwner);
        bsPetcAvihSelectionCvForbiddenLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the slots given to updateLiveDataRegistration, and 4 and 5 are the
        // two includes; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarryTypeSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedBreedName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCarryTypeErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPetKindSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBsPetcAvihSelectionCvForbiddenLayout((com.weltatix.mobile.databinding.BsPetcAvihSelectionForbiddenListBinding) object, fieldId);
            case 5 :
                return onChangeBsPetcAvihSelectionClCalculatorLayout((com.weltatix.mobile.databinding.BsPetcAvihSelectionCalculatorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported for LiveData, sets bit 0x1; any other
     * property id returns false, so no rebind follows. The handlers below follow the same pattern
     * with their own bits.
     */
    private boolean onChangeViewModelCarryTypeSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCarryTypeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the 0xcb group, so a breed-name change recomputes the pet kind,
     * the combined flag and the forbidden-list visibility, but not the info rows.
     */
    private boolean onChangeViewModelSelectedBreedName(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedBreedName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in mask 0xc4, so an error-message change updates just the error text
     * and its visibility.
     */
    private boolean onChangeViewModelCarryTypeErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelCarryTypeErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in 0xcb and 0xc9 but not in 0xc1, so after a pet-kind change the carry type is
     * read again only through the 0x800 branch, and only when the new pet kind is true.
     */
    private boolean onChangeViewModelPetKindSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPetKindSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The includes refresh themselves through executeBindingsOn at the end of executeBindings; no
     * value computed in this class depends on bit 0x10 or 0x20.
     */
    private boolean onChangeBsPetcAvihSelectionCvForbiddenLayout(com.weltatix.mobile.databinding.BsPetcAvihSelectionForbiddenListBinding BsPetcAvihSelectionCvForbiddenLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBsPetcAvihSelectionClCalculatorLayout(com.weltatix.mobile.databinding.BsPetcAvihSelectionCalculatorBinding BsPetcAvihSelectionClCalculatorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below is filled only inside a block whose mask also guards the place where it
        // is written to a view, so a skipped block leaves its views as they were.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCarryTypeSelected = null;
        boolean viewModelCarryTypeSelectedGet = false;
        java.lang.String viewModelPassengerFirstChars = null;
        int viewModelCarryTypeSelectedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSelectedBreedName = null;
        java.lang.String viewModelPassengerFullName = null;
        int viewModelCarryTypeErrorMessageViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCarryTypeErrorMessage = null;
        boolean viewModelCarryTypeErrorMessageNotNull = false;
        boolean viewModelPetKindSelectedGet = false;
        // Reading mViewModel once keeps the whole pass on one view model even if setViewModel runs
        // meanwhile.
        com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPetKindSelected = null;
        java.util.ArrayList<com.weltatix.mobile.network.responses.model.THYKeyValue> viewModelAnimalKindList = null;
        java.lang.String viewModelCarryTypeHintText = null;
        int viewModelPetKindSelectedViewVISIBLEViewGONE = 0;
        boolean viewModelPetKindSelectedArgViewModelCarryTypeSelectedGet = false;
        boolean viewModelSelectedBreedNameEmpty = false;
        int viewModelForbiddenListViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedBreedName1 = null;
        java.lang.String viewModelAnimalKindHintText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCarryTypeErrorMessage1 = null;
        com.weltatix.mobile.network.responses.BasePassenger viewModelPassenger = null;
        java.util.ArrayList<com.weltatix.mobile.network.responses.model.THYKeyValue> viewModelCarryTypeList = null;

        // 0xcf covers invalidate-all, the view model and the four LiveData bits; when only an
        // include bit is set, no view model value is read.
        if ((dirtyFlags & 0xcfL) != 0) {


            // Mask 0xc1 is invalidate-all, a new view model or a carryTypeSelected change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carryTypeSelected
                        viewModelCarryTypeSelected = viewModel.getCarryTypeSelected();
                    }
                // Re-registering slot 0 moves the observer to the current LiveData; with no view
                // model, null is passed, which drops the observation.
                updateLiveDataRegistration(0, viewModelCarryTypeSelected);


                    // read viewModel.carryTypeSelected.getValue()
                    viewModelCarryTypeSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCarryTypeSelected != null ? viewModelCarryTypeSelected.getValue() : null);
                // safeUnbox turned a missing LiveData or a null value into false above, so without
                // a selection the divider and the pet-type frame end up GONE.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelCarryTypeSelectedGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.carryTypeSelected.getValue() ? View.VISIBLE : View.GONE
                    viewModelCarryTypeSelectedViewVISIBLEViewGONE = ((viewModelCarryTypeSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null error message hides the error view, while any non-null text, even an empty
            // one, shows it.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carryTypeErrorMessage
                        viewModelCarryTypeErrorMessage1 = viewModel.getCarryTypeErrorMessage();
                    }
                updateLiveDataRegistration(2, viewModelCarryTypeErrorMessage1);


                    if (viewModelCarryTypeErrorMessage1 != null) {
                        // read viewModel.carryTypeErrorMessage.getValue()
                        viewModelCarryTypeErrorMessage = viewModelCarryTypeErrorMessage1.getValue();
                    }

                    // read viewModel.carryTypeErrorMessage.getValue() != null
                    viewModelCarryTypeErrorMessageNotNull = (viewModelCarryTypeErrorMessage) != (null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelCarryTypeErrorMessageNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.carryTypeErrorMessage.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelCarryTypeErrorMessageViewVISIBLEViewGONE = ((viewModelCarryTypeErrorMessageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Breed-name changes are included here because the forbidden-list result below also
            // depends on the pet kind; a true pet kind sets bit 0x800 for the next block.
            if ((dirtyFlags & 0xcbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.petKindSelected
                        viewModelPetKindSelected = viewModel.getPetKindSelected();
                    }
                updateLiveDataRegistration(3, viewModelPetKindSelected);


                    // read viewModel.petKindSelected.getValue()
                    viewModelPetKindSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPetKindSelected != null ? viewModelPetKindSelected.getValue() : null);
                if((dirtyFlags & 0xcbL) != 0) {
                    if(viewModelPetKindSelectedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Passenger, hint texts and both lists come from plain getters with no observer, so
            // they refresh only after setViewModel or invalidateAll; changing them later needs one
            // of those calls.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passenger
                        viewModelPassenger = viewModel.getPassenger();
                        // read viewModel.carryTypeHintText
                        viewModelCarryTypeHintText = viewModel.getCarryTypeHintText();
                        // read viewModel.animalKindList
                        viewModelAnimalKindList = viewModel.getAnimalKindList();
                        // read viewModel.animalKindHintText
                        viewModelAnimalKindHintText = viewModel.getAnimalKindHintText();
                        // read viewModel.carryTypeList
                        viewModelCarryTypeList = viewModel.getCarryTypeList();
                    }


                    // With no passenger, both name texts stay null and the text views below are
                    // given null.
                    if (viewModelPassenger != null) {
                        // read viewModel.passenger.getFullName()
                        viewModelPassengerFullName = viewModelPassenger.getFullName();
                        // read viewModel.passenger.getFirstChars()
                        viewModelPassengerFirstChars = viewModelPassenger.getFirstChars();
                    }
            }
        }

        // the carry type is read again only when a pet kind is selected
        if ((dirtyFlags & 0x800L) != 0) {

                // This branch catches a pet-kind or breed-name change where 0xc1 is clear, so the
                // combined flag below sees the current carry type; it relies on the 0xcb block
                // above having run first.
                if (viewModel != null) {
                    // read viewModel.carryTypeSelected
                    viewModelCarryTypeSelected = viewModel.getCarryTypeSelected();
                }
            updateLiveDataRegistration(0, viewModelCarryTypeSelected);


                // read viewModel.carryTypeSelected.getValue()
                viewModelCarryTypeSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCarryTypeSelected != null ? viewModelCarryTypeSelected.getValue() : null);
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelCarryTypeSelectedGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Worked case: pet kind true with carry type false gives false, so the info row and breed
        // input are GONE; pet kind false gives false whatever the carry type is.
        if ((dirtyFlags & 0xcbL) != 0) {

                // read viewModel.petKindSelected.getValue() ? viewModel.carryTypeSelected.getValue() : false
                viewModelPetKindSelectedArgViewModelCarryTypeSelectedGet = ((viewModelPetKindSelectedGet) ? (viewModelCarryTypeSelectedGet) : (false));
            // 0xc9 leaves out 0x2, so a change of breed name alone never touches the info and
            // breed rows.
            if((dirtyFlags & 0xc9L) != 0) {
                if(viewModelPetKindSelectedArgViewModelCarryTypeSelectedGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Bit 0x8000 records that pet kind and carry type are both true, the only case in
            // which the breed name is read.
            if((dirtyFlags & 0xcbL) != 0) {
                if(viewModelPetKindSelectedArgViewModelCarryTypeSelectedGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                // read viewModel.petKindSelected.getValue() ? viewModel.carryTypeSelected.getValue() : false ? View.VISIBLE : View.GONE
                viewModelPetKindSelectedViewVISIBLEViewGONE = ((viewModelPetKindSelectedArgViewModelCarryTypeSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The breed LiveData is registered and read only when both selections are true; otherwise
        // the breed test is skipped and the forbidden list is hidden below.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedBreedName
                    viewModelSelectedBreedName1 = viewModel.getSelectedBreedName();
                }
            updateLiveDataRegistration(1, viewModelSelectedBreedName1);


                if (viewModelSelectedBreedName1 != null) {
                    // read viewModel.selectedBreedName.getValue()
                    viewModelSelectedBreedName = viewModelSelectedBreedName1.getValue();
                }

                // read TextUtils.isEmpty(viewModel.selectedBreedName.getValue())
                viewModelSelectedBreedNameEmpty = android.text.TextUtils.isEmpty(viewModelSelectedBreedName);
        }
        // The breed-empty local is reused for the combined result. Example: pet kind true, carry
        // type true and breed "" give true, so the forbidden list shows; a false selection forces
        // false whatever the breed is.
        if ((dirtyFlags & 0xcbL) != 0) {

                // read viewModel.petKindSelected.getValue() ? viewModel.carryTypeSelected.getValue() : false ? TextUtils.isEmpty(viewModel.selectedBreedName.getValue()) : false
                viewModelSelectedBreedNameEmpty = ((viewModelPetKindSelectedArgViewModelCarryTypeSelectedGet) ? (viewModelSelectedBreedNameEmpty) : (false));
            if((dirtyFlags & 0xcbL) != 0) {
                if(viewModelSelectedBreedNameEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read ... TextUtils.isEmpty(viewModel.selectedBreedName.getValue()) : false ? View.VISIBLE : View.GONE
                viewModelForbiddenListViewVISIBLEViewGONE = ((viewModelSelectedBreedNameEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes come after all reads, each guarded by the same mask that computed its value.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bsPetcAvihSelectionCarryTypeError, viewModelCarryTypeErrorMessage);
            this.bsPetcAvihSelectionCarryTypeError.setVisibility(viewModelCarryTypeErrorMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcbL) != 0) {

            // The visibility goes on the included layout's root view, since the included binding
            // itself is not a view.
            this.bsPetcAvihSelectionCvForbiddenLayout.getRoot().setVisibility(viewModelForbiddenListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Divider and pet-type frame follow only the carry-type flag, so choosing a carry type
            // is what reveals the pet-kind spinner.
            this.bsPetcAvihSelectionDivider2.setVisibility(viewModelCarryTypeSelectedViewVISIBLEViewGONE);
            this.bsPetcAvihSelectionFlPetType.setVisibility(viewModelCarryTypeSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            this.bsPetcAvihSelectionRlInfo.setVisibility(viewModelPetKindSelectedViewVISIBLEViewGONE);
            this.bsPetcAvihSelectionTiPetBreed.setVisibility(viewModelPetKindSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The items and hint for each spinner go to BindingViewsAdapter.setAdapterItems
            // together, once per view model or invalidate pass.
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setAdapterItems(this.bsPetcAvihSelectionTsCarryType, viewModelCarryTypeList, viewModelCarryTypeHintText);
            com.weltatix.mobile.ui.common.util.BindingViewsAdapter.setAdapterItems(this.bsPetcAvihSelectionTsPetType, viewModelAnimalKindList, viewModelAnimalKindHintText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bsPetcAvihSelectionTvNameInitials, viewModelPassengerFirstChars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bsPetcAvihSelectionTvPassengerName, viewModelPassengerFullName);
        }
        // Only invalidate-all installs the listeners; passing null for the nothing-selected and
        // inverse listeners means only item selections are reported.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.bsPetcAvihSelectionTsCarryType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mCallback2, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.bsPetcAvihSelectionTsPetType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mCallback3, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Included layouts run their pending bindings after this layout's own views have been
        // written.
        executeBindingsOn(bsPetcAvihSelectionClCalculatorLayout);
        executeBindingsOn(bsPetcAvihSelectionCvForbiddenLayout);
    }
    /**
     * Routes a spinner selection by source id: id 1 passes the position to onCarryTypeChanged and
     * id 2 to onAnimalKindChanged. The view model then updates its LiveData, which comes back here
     * through onFieldChange. An unknown id or a missing view model drops the event.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView parent, android.view.View view, int position, long id) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAnimalKindChanged(position);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.weltatix.mobile.ui.petc.model.BSPetcAvihSelectionVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCarryTypeChanged(position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carryTypeSelected
        flag 1 (0x2L): viewModel.selectedBreedName
        flag 2 (0x4L): viewModel.carryTypeErrorMessage
        flag 3 (0x8L): viewModel.petKindSelected
        flag 4 (0x10L): bsPetcAvihSelectionCvForbiddenLayout
        flag 5 (0x20L): bsPetcAvihSelectionClCalculatorLayout
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
