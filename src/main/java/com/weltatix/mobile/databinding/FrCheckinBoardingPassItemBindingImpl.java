/*
 * Binds one boarding-pass item layout to a FRBoardingPassPagerItemViewModel: it copies the model's
 * LiveData values into text views and sets the barcode, fast-track and frequent-flyer views to
 * VISIBLE or GONE. Setting the view model, or any of the seven observed LiveData firing, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads only the groups whose bits are set, moves observers to the current LiveData
 * objects and writes the matching views. The constructor looks up all 57 view slots from the root
 * once, then marks everything dirty so the first pass fills every bound view. A null view model,
 * LiveData or value gives null text and GONE visibility.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYArrivalInformation;
import com.weltatix.mobile.network.responses.model.THYBoardingFlight;
import com.weltatix.mobile.network.responses.model.THYDepartureInformation;

public class FrCheckinBoardingPassItemBindingImpl extends FrCheckinBoardingPassItemBinding  {

    /**
     * No included layouts, so mapBindings is given null and fills slots only from tags and the id
     * table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to slots 19 to 56 of the
        // bindings array. Slots 0 to 18 are the root and the 18 bound views, which mapBindings
        // finds by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frBoardingPass_ivPassTitle, 19);
        sViewsWithIds.put(R.id.frBoardingPass_clFlightDateDetail, 20);
        sViewsWithIds.put(R.id.frBoardingPass_clDepAirport, 21);
        sViewsWithIds.put(R.id.frBoardingPass_tvCheckInFlightDeparture, 22);
        sViewsWithIds.put(R.id.frBoardingPass_clCenterAirport, 23);
        sViewsWithIds.put(R.id.frBoardingPass_tvFlight, 24);
        sViewsWithIds.put(R.id.vwRedCircleLeft, 25);
        sViewsWithIds.put(R.id.vwLineLeft, 26);
        sViewsWithIds.put(R.id.frBoardingPass_ivFlightIcon, 27);
        sViewsWithIds.put(R.id.vwLineRight, 28);
        sViewsWithIds.put(R.id.vwRedCircleRight, 29);
        sViewsWithIds.put(R.id.frBoardingPass_clArrivalAirport, 30);
        sViewsWithIds.put(R.id.frBoardingPass_tvCheckInFlightArrival, 31);
        sViewsWithIds.put(R.id.frBoardingPass_clPassenger, 32);
        sViewsWithIds.put(R.id.frBoardingPass_tvNameTitle, 33);
        sViewsWithIds.put(R.id.frBoardingPass_ivTsaPreCheck, 34);
        sViewsWithIds.put(R.id.frBoardingPass_clFlightDetailAndBarcode, 35);
        sViewsWithIds.put(R.id.frBoardingPass_clFlightDetail, 36);
        sViewsWithIds.put(R.id.frBoardingPass_clTerminal, 37);
        sViewsWithIds.put(R.id.frBoardingPass_tvTerminalTitle, 38);
        sViewsWithIds.put(R.id.llBoardingPass_Gate, 39);
        sViewsWithIds.put(R.id.frBoardingPass_tvGateTitle, 40);
        sViewsWithIds.put(R.id.llBoardingPass_Seat, 41);
        sViewsWithIds.put(R.id.frBoardingPass_tvSeatTitle, 42);
        sViewsWithIds.put(R.id.boardingPassItem_clGate, 43);
        sViewsWithIds.put(R.id.frBoardingPass_tvBoardingTitle, 44);
        sViewsWithIds.put(R.id.frBoardingPass_clGateWarning, 45);
        sViewsWithIds.put(R.id.frBoardingPass_ivGateWarning, 46);
        sViewsWithIds.put(R.id.frBoardingPass_TvGateWarning, 47);
        sViewsWithIds.put(R.id.frBoardingPass_clSecurityMain, 48);
        sViewsWithIds.put(R.id.frBoardingPass_tvTicketNumberTitle, 49);
        sViewsWithIds.put(R.id.frBoardingPass_clApi, 50);
        sViewsWithIds.put(R.id.frBoardingPass_tvApiTitle, 51);
        sViewsWithIds.put(R.id.frBoardingPass_tvApi, 52);
        sViewsWithIds.put(R.id.frBoardingPass_clSecurity, 53);
        sViewsWithIds.put(R.id.frBoardingPass_tvSecurityTitle, 54);
        sViewsWithIds.put(R.id.frBoardingPass_ivApisCheck, 55);
        sViewsWithIds.put(R.id.frBoardingPass_bottomSeperator, 56);
    }

    /**
     * mapBindings walks the view tree under root and returns an array of 57 slots, 0 to 56, one
     * per view in the id table or tagged in the layout. The size must be the highest slot plus
     * one, so adding a slot means raising it.
     */
    public FrCheckinBoardingPassItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the base class is the number of observable local fields, matching slots 0 to
     * 6 used by updateLiveDataRegistration and onFieldChange. The casts must stay in the base
     * constructor's parameter order, since each array slot is bound to the field in that position.
     */
    private FrCheckinBoardingPassItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.view.View) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[52]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[51]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[15]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[44]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[14]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[31]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[22]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[8]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[24]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[12]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[40]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[47]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[33]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[13]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[42]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[18]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[54]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[11]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[38]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[17]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[49]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            );
        // Clears the layout tags that mapBindings used to find the bound views, leaving getTag
        // free for other code.
        this.frBoardingPassClMain.setTag(null);
        this.frBoardingPassIvBarcode.setTag(null);
        this.frBoardingPassTvArrivalAirPortCode.setTag(null);
        this.frBoardingPassTvArrivalAirPortName.setTag(null);
        this.frBoardingPassTvArrivalAirPortTime.setTag(null);
        this.frBoardingPassTvBoarding.setTag(null);
        this.frBoardingPassTvCabin.setTag(null);
        this.frBoardingPassTvDepAirPortCode.setTag(null);
        this.frBoardingPassTvDepAirPortName.setTag(null);
        this.frBoardingPassTvDepAirPortTime.setTag(null);
        this.frBoardingPassTvFastTrack.setTag(null);
        this.frBoardingPassTvFrequentFlyer.setTag(null);
        this.frBoardingPassTvGate.setTag(null);
        this.frBoardingPassTvName.setTag(null);
        this.frBoardingPassTvSeat.setTag(null);
        this.frBoardingPassTvSecurity.setTag(null);
        this.frBoardingPassTvTerminal.setTag(null);
        this.frBoardingPassTvTicketNumber.setTag(null);
        this.frBoardingPassTvTripDuration.setTag(null);
        // Ties this binding to the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Without this, the first executeBindings would have no dirty bits and leave every bound
        // view empty.
        invalidateAll();
    }

    /**
     * Only flag 8 (0x100) is set, but every group mask in executeBindings includes 0x100, so all
     * groups re-read and all bound views are written on the next pass. Plain assignment is fine
     * here because 0x100 already covers every bit it overwrites.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * This layout has no child bindings, so pending work means only that some dirty bit is still
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 40 is the only one accepted and is passed to setViewModel; a different id
     * returns false so the caller knows the variable is not part of this layout. A value of the
     * wrong type for id 40 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.checkin.viewmodel.FRBoardingPassPagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is set, so a pass started by requestRebind reads the
     * new model. Bit 0x80 is in every group mask, so each LiveData is fetched again from the new
     * model and its observer moved there. Null is accepted and makes every bound value null on the
     * next pass.
     */
    @Override
    public void setViewModel(@Nullable com.weltatix.mobile.ui.checkin.viewmodel.FRBoardingPassPagerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Runs when a LiveData registered in slot localFieldId emits. Each slot 0 to 6 maps to one
     * dirty bit, and returning true makes the base class schedule a rebind. An unknown slot
     * returns false and nothing is redrawn.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTicketNumber((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBarcodeVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBoardingFlight((LiveData<THYBoardingFlight>) object, fieldId);
            case 3 :
                return onChangeViewModelCabin((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFrequentFlyer((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsFastTrack((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsFrequentFlyerVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData only reports whole-value changes as fieldId 0, so that is the only case handled.
     * Bit 0x1 matches only mask 0x181, so only the ticket number text is redone.
     */
    private boolean onChangeViewModelTicketNumber(LiveData<String> ViewModelTicketNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in mask 0x182, so only the barcode visibility is recomputed.
     */
    private boolean onChangeViewModelIsBarcodeVisible(LiveData<Boolean> ViewModelIsBarcodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls only in mask 0x184, which re-reads the whole flight object and rewrites all 13
     * flight text views.
     */
    private boolean onChangeViewModelBoardingFlight(LiveData<THYBoardingFlight> ViewModelBoardingFlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in mask 0x188, the cabin text.
     */
    private boolean onChangeViewModelCabin(LiveData<String> ViewModelCabin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls only in mask 0x190, the frequent flyer text but not its visibility.
     */
    private boolean onChangeViewModelFrequentFlyer(LiveData<String> ViewModelFrequentFlyer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls only in mask 0x1a0, the fast-track visibility.
     */
    private boolean onChangeViewModelIsFastTrack(LiveData<Boolean> ViewModelIsFastTrack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls only in mask 0x1c0, the frequent flyer visibility.
     */
    private boolean onChangeViewModelIsFrequentFlyerVisible(LiveData<Boolean> ViewModelIsFrequentFlyerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: compute values for each dirty group, then write only the views whose
     * group was dirty. Taking and zeroing the bits inside the lock means a LiveData change that
     * arrives during this pass sets a fresh bit and asks for another pass, instead of being
     * cleared unseen.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null, false or 0. A group that does not run leaves its locals at these
        // defaults, but its view writes are guarded by the same mask, so those defaults are never
        // written.
        java.lang.String viewModelTicketNumberGetValue = null;
        java.lang.String frequentFlyer = null;
        androidx.lifecycle.LiveData<com.weltatix.mobile.network.responses.model.THYBoardingFlight> viewModelBoardingFlight = null;
        java.lang.Boolean viewModelIsBarcodeVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFrequentFlyerVisible = null;
        java.lang.Boolean viewModelIsFrequentFlyerVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFrequentFlyer = null;
        java.lang.String securityNo = null;
        int viewModelIsFrequentFlyerVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsBarcodeVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCabinGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFastTrack = null;
        java.lang.Boolean viewModelIsFastTrackGetValue = null;
        java.lang.String gate = null;
        java.lang.String departureAirportName = null;
        java.lang.String boardingTime = null;
        java.lang.String name = null;
        java.lang.String departureAirportCode = null;
        int viewModelIsFastTrackViewVISIBLEViewGONE = 0;
        java.lang.String departureTime = null;
        java.lang.String arrivalTime = null;
        java.lang.String terminal = null;
        java.lang.String seat = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTicketNumber = null;
        java.lang.String tripDuration = null;
        java.lang.String arrivalAirportName = null;
        THYBoardingFlight viewModelBoardingFlightGetValue = null;
        LiveData<java.lang.Boolean> viewModelIsBarcodeVisible = null;
        // Read once so every group in this pass uses the same model even if setViewModel runs on
        // another thread meanwhile.
        com.weltatix.mobile.ui.checkin.viewmodel.FRBoardingPassPagerItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCabin = null;
        java.lang.String arrivalAirportCode = null;

        // Mask 0x1ff covers all nine flags; each group below also checks its own mask.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is ticket number (0x1), view model (0x80) and full invalidate (0x100).
            // Example: only the ticket number emits, dirtyFlags is 0x1, 0x1 & 0x181 is nonzero, so
            // this group runs and every other group is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ticketNumber
                        viewModelTicketNumber = viewModel.getTicketNumber();
                    }
                    // Moves the slot 0 observer to the current LiveData, or drops it when that
                    // LiveData is null; a replaced view model's old LiveData stops triggering
                    // rebinds here.
                    updateLiveDataRegistration(0, viewModelTicketNumber);


                    if (viewModelTicketNumber != null) {
                        // read viewModel.ticketNumber.getValue()
                        viewModelTicketNumberGetValue = viewModelTicketNumber.getValue();
                    }
            }
            // Mask 0x182 adds the barcode bit 0x2 to the view model and invalidate bits.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBarcodeVisible
                        viewModelIsBarcodeVisible = viewModel.isBarcodeVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsBarcodeVisible);


                    if (viewModelIsBarcodeVisible != null) {
                        // read viewModel.isBarcodeVisible.getValue()
                        viewModelIsBarcodeVisibleGetValue = viewModelIsBarcodeVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isBarcodeVisible.getValue())
                    boolean viewModelIsBarcodeVisibleViewModelIsBarcodeVisibleGetValueJavaLangObjectNull = false;
                    // read viewModel.isBarcodeVisible.getValue() == null
                    boolean viewModelIsBarcodeVisibleGetValueJavaLangObjectNull = false;

                    // A null Boolean counts as false rather than being unboxed. Example: null
                    // gives false and View.GONE, TRUE gives View.VISIBLE.
                    viewModelIsBarcodeVisibleGetValueJavaLangObjectNull = (viewModelIsBarcodeVisibleGetValue) == (null);
                    if (viewModelIsBarcodeVisibleGetValueJavaLangObjectNull) {




                        viewModelIsBarcodeVisibleViewModelIsBarcodeVisibleGetValueJavaLangObjectNull = false;
                    }
                    else {
                        // read viewModel.isBarcodeVisible.getValue()
                        viewModelIsBarcodeVisibleViewModelIsBarcodeVisibleGetValueJavaLangObjectNull = viewModelIsBarcodeVisibleGetValue;
                    }


                    // read viewModel.isBarcodeVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsBarcodeVisibleViewVISIBLEViewGONE = ((viewModelIsBarcodeVisibleViewModelIsBarcodeVisibleGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x184. One flight object feeds 13 text views, so any change to it rewrites them
            // all.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.boardingFlight
                        viewModelBoardingFlight = viewModel.getBoardingFlight();
                    }
                    updateLiveDataRegistration(2, viewModelBoardingFlight);


                    if (viewModelBoardingFlight != null) {
                        // read viewModel.boardingFlight.getValue()
                        viewModelBoardingFlightGetValue = viewModelBoardingFlight.getValue();
                    }




                    // Each nested object is checked for null before use. A flight with no
                    // departureInformation leaves airport code, airport name, boarding time,
                    // departure time, terminal and gate null, and those views are cleared.
                    THYDepartureInformation viewModelBoardingFlightGetValueGetDepartureInformation = null;
                    com.weltatix.mobile.network.responses.model.THYPort thyPortViewModelBoardingFlightGetValueGetDepartureInformationGetAirport = null;
                    THYArrivalInformation viewModelBoardingFlightGetValueGetArrivalInformation = null;
                    com.weltatix.mobile.network.responses.model.THYPort thyPortViewModelBoardingFlightGetValueGetArrivalInformationGetAirport = null;
                    // A null flight value leaves all 13 values null, which blanks every flight
                    // text view.
                    if (viewModelBoardingFlightGetValue != null) {
                        // read viewModel.boardingFlight.getValue().securityNo
                        securityNo = viewModelBoardingFlightGetValue.getSecurityNo();
                        // read viewModel.boardingFlight.getValue().seat
                        seat = viewModelBoardingFlightGetValue.getSeat();
                        // read viewModel.boardingFlight.getValue().departureInformation
                        viewModelBoardingFlightGetValueGetDepartureInformation = viewModelBoardingFlightGetValue.getDepartureInformation();
                        // read viewModel.boardingFlight.getValue().name
                        name = viewModelBoardingFlightGetValue.getName();
                        // read viewModel.boardingFlight.getValue().arrivalInformation
                        viewModelBoardingFlightGetValueGetArrivalInformation = viewModelBoardingFlightGetValue.getArrivalInformation();
                        // read viewModel.boardingFlight.getValue().tripDuration
                        tripDuration = viewModelBoardingFlightGetValue.getTripDuration();
                    }


                    // Airport is read here and its code and name further down, so a missing
                    // airport clears only those two views and keeps the times, terminal and gate.
                    if (viewModelBoardingFlightGetValueGetDepartureInformation != null) {
                        // read viewModel.boardingFlight.getValue().departureInformation.airport
                        thyPortViewModelBoardingFlightGetValueGetDepartureInformationGetAirport = viewModelBoardingFlightGetValueGetDepartureInformation.getAirport();
                        // read viewModel.boardingFlight.getValue().departureInformation.boardingTime
                        boardingTime = viewModelBoardingFlightGetValueGetDepartureInformation.getBoardingTime();
                        // read viewModel.boardingFlight.getValue().departureInformation.departureTime
                        departureTime = viewModelBoardingFlightGetValueGetDepartureInformation.getDepartureTime();
                        // read viewModel.boardingFlight.getValue().departureInformation.terminal
                        terminal = viewModelBoardingFlightGetValueGetDepartureInformation.getTerminal();
                        // read viewModel.boardingFlight.getValue().departureInformation.gate
                        gate = viewModelBoardingFlightGetValueGetDepartureInformation.getGate();
                    }


                    // Without arrivalInformation, arrival airport code, name and time stay null.
                    if (viewModelBoardingFlightGetValueGetArrivalInformation != null) {
                        // read viewModel.boardingFlight.getValue().arrivalInformation.airport
                        thyPortViewModelBoardingFlightGetValueGetArrivalInformationGetAirport = viewModelBoardingFlightGetValueGetArrivalInformation.getAirport();
                        // read viewModel.boardingFlight.getValue().arrivalInformation.arrivalTime
                        arrivalTime = viewModelBoardingFlightGetValueGetArrivalInformation.getArrivalTime();
                    }


                    // Departure airport fields come from the port object read above; a null port
                    // leaves both null.
                    if (thyPortViewModelBoardingFlightGetValueGetDepartureInformationGetAirport != null) {
                        // read viewModel.boardingFlight.getValue().departureInformation.airport.code
                        departureAirportCode = thyPortViewModelBoardingFlightGetValueGetDepartureInformationGetAirport.getCode();
                        // read viewModel.boardingFlight.getValue().departureInformation.airport.name
                        departureAirportName = thyPortViewModelBoardingFlightGetValueGetDepartureInformationGetAirport.getName();
                    }


                    // Arrival airport fields come from the port read from arrivalInformation; a
                    // null port leaves both null.
                    if (thyPortViewModelBoardingFlightGetValueGetArrivalInformationGetAirport != null) {
                        // read viewModel.boardingFlight.getValue().arrivalInformation.airport.code
                        arrivalAirportCode = thyPortViewModelBoardingFlightGetValueGetArrivalInformationGetAirport.getCode();
                        // read viewModel.boardingFlight.getValue().arrivalInformation.airport.name
                        arrivalAirportName = thyPortViewModelBoardingFlightGetValueGetArrivalInformationGetAirport.getName();
                    }
            }
            // Mask 0x188 covers the cabin bit 0x8 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cabin
                        viewModelCabin = viewModel.getCabin();
                    }
                    updateLiveDataRegistration(3, viewModelCabin);


                    if (viewModelCabin != null) {
                        // read viewModel.cabin.getValue()
                        viewModelCabinGetValue = viewModelCabin.getValue();
                    }
            }
            // Mask 0x190 refreshes the frequent flyer text only. Its visibility comes from slot 6
            // under mask 0x1c0, so text and visibility update independently.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.frequentFlyer
                        viewModelFrequentFlyer = viewModel.getFrequentFlyer();
                    }
                    updateLiveDataRegistration(4, viewModelFrequentFlyer);


                    if (viewModelFrequentFlyer != null) {
                        // read viewModel.frequentFlyer.getValue()
                        frequentFlyer = viewModelFrequentFlyer.getValue();
                    }
            }
            // Mask 0x1a0; a null value counts as false and gives View.GONE, in the same way as the
            // barcode flag.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFastTrack
                        viewModelIsFastTrack = viewModel.isFastTrack();
                    }
                    updateLiveDataRegistration(5, viewModelIsFastTrack);


                    if (viewModelIsFastTrack != null) {
                        // read viewModel.isFastTrack.getValue()
                        viewModelIsFastTrackGetValue = viewModelIsFastTrack.getValue();
                    }


                    // read safeUnbox(viewModel.isFastTrack.getValue())
                    boolean viewModelIsFastTrackViewModelIsFastTrackGetValueJavaLangObjectNull = false;
                    // read viewModel.isFastTrack.getValue() == null
                    boolean viewModelIsFastTrackGetValueJavaLangObjectNull = false;

                    viewModelIsFastTrackGetValueJavaLangObjectNull = (viewModelIsFastTrackGetValue) == (null);
                    if (viewModelIsFastTrackGetValueJavaLangObjectNull) {




                        viewModelIsFastTrackViewModelIsFastTrackGetValueJavaLangObjectNull = false;
                    }
                    else {
                        // read viewModel.isFastTrack.getValue()
                        viewModelIsFastTrackViewModelIsFastTrackGetValueJavaLangObjectNull = viewModelIsFastTrackGetValue;
                    }


                    // read viewModel.isFastTrack.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsFastTrackViewVISIBLEViewGONE = ((viewModelIsFastTrackViewModelIsFastTrackGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c0. safeUnbox turns a null Boolean into false, so the outcome matches the
            // explicit null checks used for the barcode and fast-track flags: null or FALSE gives
            // GONE, TRUE gives VISIBLE.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFrequentFlyerVisible
                        viewModelIsFrequentFlyerVisible = viewModel.isFrequentFlyerVisible();
                    }
                    updateLiveDataRegistration(6, viewModelIsFrequentFlyerVisible);


                    if (viewModelIsFrequentFlyerVisible != null) {
                        // read viewModel.isFrequentFlyerVisible.getValue()
                        viewModelIsFrequentFlyerVisibleGetValue = viewModelIsFrequentFlyerVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isFrequentFlyerVisible.getValue())
                    boolean viewModelIsFrequentFlyerVisibleViewModelIsFrequentFlyerVisibleGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsFrequentFlyerVisibleGetValue);
                    // read viewModel.isFrequentFlyerVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsFrequentFlyerVisibleViewVISIBLEViewGONE = ((viewModelIsFrequentFlyerVisibleViewModelIsFrequentFlyerVisibleGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The write phase uses the same masks as the compute phase, so a view is touched only when
        // its source was read in this pass.
        if ((dirtyFlags & 0x182L) != 0) {

            this.frBoardingPassIvBarcode.setVisibility(viewModelIsBarcodeVisibleViewVISIBLEViewGONE);
        }
        // All 13 flight views are written together even if only one field changed, because the
        // whole flight object is one observed value.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.frBoardingPassTvArrivalAirPortCode, arrivalAirportCode);
            TextViewBindingAdapter.setText(this.frBoardingPassTvArrivalAirPortName, arrivalAirportName);
            TextViewBindingAdapter.setText(this.frBoardingPassTvArrivalAirPortTime, arrivalTime);
            TextViewBindingAdapter.setText(this.frBoardingPassTvBoarding, boardingTime);
            TextViewBindingAdapter.setText(this.frBoardingPassTvDepAirPortCode, departureAirportCode);
            TextViewBindingAdapter.setText(this.frBoardingPassTvDepAirPortName, departureAirportName);
            TextViewBindingAdapter.setText(this.frBoardingPassTvDepAirPortTime, departureTime);
            TextViewBindingAdapter.setText(this.frBoardingPassTvGate, gate);
            TextViewBindingAdapter.setText(this.frBoardingPassTvName, name);
            TextViewBindingAdapter.setText(this.frBoardingPassTvSeat, seat);
            TextViewBindingAdapter.setText(this.frBoardingPassTvSecurity, securityNo);
            TextViewBindingAdapter.setText(this.frBoardingPassTvTerminal, terminal);
            TextViewBindingAdapter.setText(this.frBoardingPassTvTripDuration, tripDuration);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.frBoardingPassTvCabin, viewModelCabinGetValue);
        }
        // Only visibility is set on the fast-track view; its text is never bound here.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.frBoardingPassTvFastTrack.setVisibility(viewModelIsFastTrackViewVISIBLEViewGONE);
        }
        // The frequent flyer view gets text and visibility under separate masks, so either can
        // change alone.
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.frBoardingPassTvFrequentFlyer, frequentFlyer);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.frBoardingPassTvFrequentFlyer.setVisibility(viewModelIsFrequentFlyerVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x181 as in the compute phase; a null ticket number clears the text.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.frBoardingPassTvTicketNumber, viewModelTicketNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ticketNumber
        flag 1 (0x2L): viewModel.isBarcodeVisible
        flag 2 (0x4L): viewModel.boardingFlight
        flag 3 (0x8L): viewModel.cabin
        flag 4 (0x10L): viewModel.frequentFlyer
        flag 5 (0x20L): viewModel.isFastTrack
        flag 6 (0x40L): viewModel.isFrequentFlyerVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
