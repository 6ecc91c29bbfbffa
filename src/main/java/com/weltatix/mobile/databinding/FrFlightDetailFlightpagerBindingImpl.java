/*
 * Connects a flight-detail page layout (a ScrollView holding text and layout views) to a
 * FRFlightDetailFlightPagerItemViewModel and keeps those views in step with it. The constructor
 * maps the inflated views into fields and calls invalidateAll. After that, setViewModel and the
 * ten observed LiveData slots each set bits in mDirtyFlags under this object's lock and request a
 * rebind. executeBindings then takes a snapshot of those bits and clears them, re-reads only the
 * groups whose bits are set, re-points the LiveData observers, and writes text and visibility to
 * the views. Segment data is read through plain getters, so it refreshes only when the view model
 * is replaced or everything is invalidated.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatix.mobile.R;

public class FrFlightDetailFlightpagerBindingImpl extends FrFlightDetailFlightpagerBinding {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. Each gets a fixed slot (24, 25, 26) in the
     * array that mapBindings fills, after the slots 0 to 23 that the bound views use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout5, 24);
        sViewsWithIds.put(R.id.linearLayout6, 25);
        sViewsWithIds.put(R.id.frFlightDetailFlightPager_tvAjetInfoPageMessage, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * View at slot 16. Its visibility is the same int that is applied to the flight duration text
     * view, so the two are shown or hidden together.
     */
    @NonNull
    private final com.weltatix.mobile.widget.TTextView mboundView16;
    /**
     * View at slot 8. Its visibility is the same int that is applied to the aircraft model text
     * view, so the two are shown or hidden together.
     */
    @NonNull
    private final com.weltatix.mobile.widget.TTextView mboundView8;

    /**
     * mapBindings walks the inflated root and fills a 27-slot array, indices 0 to 26: one entry
     * for each bound view plus the three id-only views. It then passes that array to the private
     * constructor.
     */
    public FrFlightDetailFlightpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FrFlightDetailFlightpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local field slots, matching the LiveData ids 0 to 9
        // used by onFieldChange and updateLiveDataRegistration. The array entries are passed by
        // position, so each slot number here must match the position of the view in the layout
        // that mapBindings walked.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[23]
            , (com.weltatix.mobile.widget.TTextView) bindings[9]
            , (com.weltatix.mobile.widget.TTextView) bindings[26]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            , (com.weltatix.mobile.widget.TTextView) bindings[18]
            , (com.weltatix.mobile.widget.TTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[10]
            , (com.weltatix.mobile.widget.TTextView) bindings[17]
            , (com.weltatix.mobile.widget.TTextView) bindings[7]
            , (com.weltatix.mobile.widget.TTextView) bindings[15]
            , (com.weltatix.mobile.widget.TTextView) bindings[22]
            , (com.weltatix.mobile.widget.TTextView) bindings[21]
            , (com.weltatix.mobile.widget.TTextView) bindings[14]
            , (com.weltatix.mobile.widget.TTextView) bindings[13]
            , (com.weltatix.mobile.widget.TTextView) bindings[20]
            , (com.weltatix.mobile.widget.TTextView) bindings[19]
            , (com.weltatix.mobile.widget.TTextView) bindings[12]
            , (com.weltatix.mobile.widget.TTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to place the
        // view in the array, once mapping is finished.
        this.frFlightDetailFlightPagerLlAttention.setTag(null);
        this.frFlightDetailFlightPagerTvAircraftModel.setTag(null);
        this.frFlightDetailFlightPagerTvArrivalAirport.setTag(null);
        this.frFlightDetailFlightPagerTvArrivalCity.setTag(null);
        this.frFlightDetailFlightPagerTvArrivalTerminal.setTag(null);
        this.frFlightDetailFlightPagerTvArrivalTime.setTag(null);
        this.frFlightDetailFlightPagerTvDepartureAirport.setTag(null);
        this.frFlightDetailFlightPagerTvDepartureCity.setTag(null);
        this.frFlightDetailFlightPagerTvDepartureTerminal.setTag(null);
        this.frFlightDetailFlightPagerTvDepartureTime.setTag(null);
        this.frFlightDetailFlightPagerTvFlightDuration.setTag(null);
        this.frFlightDetailFlightPagerTvFlightNumber.setTag(null);
        this.frFlightDetailFlightPagerTvOperatedBy.setTag(null);
        this.frFlightDetailFlightPagerTvStandbyName.setTag(null);
        this.frFlightDetailFlightPagerTvStandbyNameTitle.setTag(null);
        this.frFlightDetailFlightPagerTvStandbyTime.setTag(null);
        this.frFlightDetailFlightPagerTvStandbyTimeTitle.setTag(null);
        this.frFlightDetailFlightPagerTvStopOverName.setTag(null);
        this.frFlightDetailFlightPagerTvStopOverNameTitle.setTag(null);
        this.frFlightDetailFlightPagerTvStopOverTime.setTag(null);
        this.frFlightDetailFlightPagerTvStopOverTimeTitle.setTag(null);
        // Slot 0 is the root ScrollView itself. It is bound here only so its tag can be cleared
        // like the others.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (com.weltatix.mobile.widget.TTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView8 = (com.weltatix.mobile.widget.TTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind. Until executeBindings runs, the views keep the values
        // they were inflated with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so flag 11 replaces the all-ones starting
                // value. Because 0x800 is part of every mask executeBindings tests (0xc00, 0xc01
                // through 0xc80, 0xd00, 0xe00), this single bit makes every group re-read and
                // every view get rewritten.
                mDirtyFlags = 0x800L;
        }
        // Asks the framework to run executeBindings later instead of binding now, so several
        // changes before the next frame are handled in one pass.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bits from setViewModel or LiveData callbacks not
     * yet used. executeBindings resets the field to 0, after which this returns false.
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
     * Setter for callers that know only the variable id. It handles id 40, the same id
     * setViewModel notifies with, and returns false for any other id without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for id 40 fails the cast with a ClassCastException before any
        // state changes.
        if (40 == variableId) {
            setViewModel((com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailFlightPagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets flag 10 (0x400). Every group mask in executeBindings
     * includes 0x400, so even setting the same instance again re-reads all segment fields and
     * re-registers all ten LiveData observers.
     */
    public void setViewModel(@Nullable com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailFlightPagerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock that executeBindings also holds while it takes and
            // clears its snapshot.
            mDirtyFlags |= 0x400L;
        }
        // Notifies anyone observing this binding that variable 40 changed, before the rebind is
        // requested.
        notifyPropertyChanged(40);
        // The rebind is deferred, so a LiveData emission in the same frame shares one
        // executeBindings pass with this change.
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId emits. Slot n routes to the handler
     * that sets bit 1 << n, for example slot 3 sets 0x8. A true result tells the caller that a
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStopOverTimeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSetDepartureTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAttentionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSetStandByTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSetStopOverName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsStandByVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSetStandByName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSetArrivalTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSetStopOverTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsStopOverNameVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slots outside 0 to 9 are not registered by this class, so they report no change.
        return false;
    }
    /**
     * Slot 0, stop-over time visibility, sets bit 0x1. fieldId 0 is the whole-value change that a
     * LiveData reports; any other fieldId leaves the flags alone and returns false, so no rebind
     * follows.
     */
    private boolean onChangeViewModelIsStopOverTimeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStopOverTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, departure time text, sets bit 0x2. On its own, this bit makes executeBindings
     * re-read and rewrite only the departure time view.
     */
    private boolean onChangeViewModelSetDepartureTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetDepartureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, attention visibility, sets bit 0x4. This bit affects only the attention layout.
     */
    private boolean onChangeViewModelIsAttentionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAttentionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, standby time text, sets bit 0x8.
     */
    private boolean onChangeViewModelSetStandByTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetStandByTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, stop-over name text, sets bit 0x10.
     */
    private boolean onChangeViewModelSetStopOverName(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetStopOverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, standby visibility, sets bit 0x20. This bit drives four views at once.
     */
    private boolean onChangeViewModelIsStandByVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStandByVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, standby name text, sets bit 0x40.
     */
    private boolean onChangeViewModelSetStandByName(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetStandByName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, arrival time text, sets bit 0x80.
     */
    private boolean onChangeViewModelSetArrivalTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetArrivalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, stop-over time text, sets bit 0x100. This bit shares a hex digit with 0x400 and
     * 0x800, which is why its mask is written 0xd00.
     */
    private boolean onChangeViewModelSetStopOverTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetStopOverTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, stop-over name visibility, sets bit 0x200. Its mask is written 0xe00 for the same
     * reason as slot 8.
     */
    private boolean onChangeViewModelIsStopOverNameVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStopOverNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it computes values for each dirty group, then it writes the views
     * for the same groups. For example, if only the departure time LiveData emitted, the snapshot
     * is 0x2. Only the 0xc02 group reads a value, and only the departure time text is written.
     * After setViewModel the snapshot holds 0x400, so every group runs.
     */
    @Override
    public void executeBindings() {
        // Every local starts at null, false or 0, so a skipped read leaves a defined value. That
        // value is never written, because the write phase tests the same mask as the read.
        long dirtyFlags = 0;
        int viewModelFlightDurationVisible = 0;
        int viewModelAircraftModelVisible = 0;
        com.weltatix.mobile.ui.common.util.model.FlightDetailSegment viewModelSegment = null;
        java.lang.String viewModelSegmentDepartureAirport = null;
        java.lang.String viewModelSegmentArrivalCity = null;
        java.lang.String viewModelSegmentDepartureTerminal = null;
        java.lang.String viewModelSegmentArrivalAirport = null;
        java.lang.String viewModelSegmentOperatedBy = null;
        java.lang.String viewModelSegmentArrivalTerminal = null;
        com.weltatix.mobile.network.responses.model.THYFlightCode viewModelSegmentFlightCode = null;
        java.lang.String viewModelSegmentDepartureCity = null;
        java.lang.String viewModelSegmentAircraftModel = null;
        java.lang.String viewModelSegmentFlightDuration = null;
        java.lang.String viewModelSegmentFlightCodeFormattedFlightCode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStopOverTimeVisible = null;
        boolean viewModelIsStopOverTimeVisibleValue = false;
        int viewModelIsStopOverTimeVisibleVisibleGone = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetDepartureTime = null;
        java.lang.String viewModelSetDepartureTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAttentionVisible = null;
        boolean viewModelIsAttentionVisibleValue = false;
        int viewModelIsAttentionVisibleVisibleGone = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetStandByTime = null;
        java.lang.String viewModelSetStandByTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetStopOverName = null;
        java.lang.String viewModelSetStopOverNameValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStandByVisible = null;
        boolean viewModelIsStandByVisibleValue = false;
        int viewModelIsStandByVisibleVisibleGone = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetStandByName = null;
        java.lang.String viewModelSetStandByNameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetArrivalTime = null;
        java.lang.String viewModelSetArrivalTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetStopOverTime = null;
        java.lang.String viewModelSetStopOverTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStopOverNameVisible = null;
        boolean viewModelIsStopOverNameVisibleValue = false;
        int viewModelIsStopOverNameVisibleVisibleGone = 0;
        // The view model is copied to a local once, so every group in this pass uses the same
        // instance.
        com.weltatix.mobile.ui.common.viewmodel.FRFlightDetailFlightPagerItemViewModel viewModel = mViewModel;

        // Taking the snapshot and clearing the field under the setters' lock means a bit set while
        // this pass runs stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xfff covers flags 0 to 11: the ten LiveData slots, the view model and invalidate-all.
        // If none of these is set, nothing is read, and every mask below also fails.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Runs only when the view model was replaced (0x400) or everything was invalidated
            // (0x800). The segment and the two visibility ints are plain getter results, not
            // LiveData, so a change inside the segment is not shown until one of those bits is set
            // again.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // With a null view model the two ints stay 0 (View.VISIBLE) and every segment
                    // string stays null. Both views driven by each int are then shown, and the
                    // segment texts are cleared.
                    if (viewModel != null) {
                        // read viewModel.flightDurationVisible
                        viewModelFlightDurationVisible = viewModel.getFlightDurationVisible();
                        // read viewModel.aircraftModelVisible
                        viewModelAircraftModelVisible = viewModel.getAircraftModelVisible();
                        // read viewModel.segment
                        viewModelSegment = viewModel.getSegment();
                    }


                    // A null segment leaves all ten segment values null. The flight code is then
                    // null too, so the formatted flight number below is skipped and also ends up
                    // null.
                    if (viewModelSegment != null) {
                        // read viewModel.segment.departureAirport
                        viewModelSegmentDepartureAirport = viewModelSegment.getDepartureAirport();
                        // read viewModel.segment.arrivalCity
                        viewModelSegmentArrivalCity = viewModelSegment.getArrivalCity();
                        // read viewModel.segment.departureTerminal
                        viewModelSegmentDepartureTerminal = viewModelSegment.getDepartureTerminal();
                        // read viewModel.segment.arrivalAirport
                        viewModelSegmentArrivalAirport = viewModelSegment.getArrivalAirport();
                        // read viewModel.segment.operatedBy
                        viewModelSegmentOperatedBy = viewModelSegment.getOperatedBy();
                        // read viewModel.segment.arrivalTerminal
                        viewModelSegmentArrivalTerminal = viewModelSegment.getArrivalTerminal();
                        // read viewModel.segment.flightCode
                        viewModelSegmentFlightCode = viewModelSegment.getFlightCode();
                        // read viewModel.segment.departureCity
                        viewModelSegmentDepartureCity = viewModelSegment.getDepartureCity();
                        // read viewModel.segment.aircraftModel
                        viewModelSegmentAircraftModel = viewModelSegment.getAircraftModel();
                        // read viewModel.segment.flightDuration
                        viewModelSegmentFlightDuration = viewModelSegment.getFlightDuration();
                    }


                    // The flight number shown is the flight code's formatted form, not the flight
                    // code object itself.
                    if (viewModelSegmentFlightCode != null) {
                        // read viewModel.segment.flightCode.formattedFlightCode
                        viewModelSegmentFlightCodeFormattedFlightCode = viewModelSegmentFlightCode.getFormattedFlightCode();
                    }
            }
            // Slot 0 group: runs when its own LiveData emits (0x1) or when the view model or
            // everything changed. A null LiveData or a null value unboxes to false, which gives
            // View.GONE.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStopOverTimeVisible()
                        viewModelIsStopOverTimeVisible = viewModel.isStopOverTimeVisible();
                    }
                    // Points observer slot 0 at whatever LiveData the view model now returns. A
                    // different instance replaces the old observation and a null one removes it,
                    // so emissions from a replaced view model no longer mark this binding dirty.
                    updateLiveDataRegistration(0, viewModelIsStopOverTimeVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStopOverTimeVisible().getValue())
                    viewModelIsStopOverTimeVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStopOverTimeVisible != null ? viewModelIsStopOverTimeVisible.getValue() : null);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelIsStopOverTimeVisibleValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read safeUnbox(viewModel.isStopOverTimeVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsStopOverTimeVisibleVisibleGone = viewModelIsStopOverTimeVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Text groups follow the same pattern without unboxing. A null LiveData or a null
            // value leaves the string null, which clears the view's text.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setDepartureTime
                        viewModelSetDepartureTime = viewModel.getSetDepartureTime();
                    }
                    // Re-registering here also covers the case where the view model hands out a
                    // new LiveData instance for departure time.
                    updateLiveDataRegistration(1, viewModelSetDepartureTime);


                    if (viewModelSetDepartureTime != null) {
                        // read viewModel.setDepartureTime.getValue()
                        viewModelSetDepartureTimeValue = viewModelSetDepartureTime.getValue();
                    }
            }
            // Attention group. For example, if isAttentionVisible emits true, the snapshot is 0x4,
            // this yields View.VISIBLE, and only the attention layout is changed.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAttentionVisible()
                        viewModelIsAttentionVisible = viewModel.isAttentionVisible();
                    }
                    // Slot 2 is registered on every pass through this group, including the full
                    // passes triggered by 0x400 or 0x800.
                    updateLiveDataRegistration(2, viewModelIsAttentionVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAttentionVisible().getValue())
                    viewModelIsAttentionVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAttentionVisible != null ? viewModelIsAttentionVisible.getValue() : null);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelIsAttentionVisibleValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read safeUnbox(viewModel.isAttentionVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsAttentionVisibleVisibleGone = viewModelIsAttentionVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Standby time text, slot 3, mask 0xc08.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setStandByTime
                        viewModelSetStandByTime = viewModel.getSetStandByTime();
                    }
                    // A null standby time LiveData unregisters slot 3, so later emissions from the
                    // old object are ignored.
                    updateLiveDataRegistration(3, viewModelSetStandByTime);


                    if (viewModelSetStandByTime != null) {
                        // read viewModel.setStandByTime.getValue()
                        viewModelSetStandByTimeValue = viewModelSetStandByTime.getValue();
                    }
            }
            // Stop-over name text, slot 4, mask 0xc10.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setStopOverName
                        viewModelSetStopOverName = viewModel.getSetStopOverName();
                    }
                    updateLiveDataRegistration(4, viewModelSetStopOverName);


                    if (viewModelSetStopOverName != null) {
                        // read viewModel.setStopOverName.getValue()
                        viewModelSetStopOverNameValue = viewModelSetStopOverName.getValue();
                    }
            }
            // Standby visibility, slot 5. The single int computed here drives four views in the
            // write phase.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStandByVisible()
                        viewModelIsStandByVisible = viewModel.isStandByVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsStandByVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStandByVisible().getValue())
                    viewModelIsStandByVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStandByVisible != null ? viewModelIsStandByVisible.getValue() : null);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelIsStandByVisibleValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(viewModel.isStandByVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsStandByVisibleVisibleGone = viewModelIsStandByVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Standby name text, slot 6, mask 0xc40.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setStandByName
                        viewModelSetStandByName = viewModel.getSetStandByName();
                    }
                    updateLiveDataRegistration(6, viewModelSetStandByName);


                    if (viewModelSetStandByName != null) {
                        // read viewModel.setStandByName.getValue()
                        viewModelSetStandByNameValue = viewModelSetStandByName.getValue();
                    }
            }
            // Arrival time text, slot 7, mask 0xc80.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setArrivalTime
                        viewModelSetArrivalTime = viewModel.getSetArrivalTime();
                    }
                    updateLiveDataRegistration(7, viewModelSetArrivalTime);


                    if (viewModelSetArrivalTime != null) {
                        // read viewModel.setArrivalTime.getValue()
                        viewModelSetArrivalTimeValue = viewModelSetArrivalTime.getValue();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, so this group follows the same pattern as the 0xc..
            // masks; only the hex digit differs.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setStopOverTime
                        viewModelSetStopOverTime = viewModel.getSetStopOverTime();
                    }
                    updateLiveDataRegistration(8, viewModelSetStopOverTime);


                    if (viewModelSetStopOverTime != null) {
                        // read viewModel.setStopOverTime.getValue()
                        viewModelSetStopOverTimeValue = viewModelSetStopOverTime.getValue();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, the stop-over name visibility slot combined with the
            // view model and invalidate-all bits.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStopOverNameVisible()
                        viewModelIsStopOverNameVisible = viewModel.isStopOverNameVisible();
                    }
                    updateLiveDataRegistration(9, viewModelIsStopOverNameVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStopOverNameVisible().getValue())
                    viewModelIsStopOverNameVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStopOverNameVisible != null ? viewModelIsStopOverNameVisible.getValue() : null);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelIsStopOverNameVisibleValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read safeUnbox(viewModel.isStopOverNameVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsStopOverNameVisibleVisibleGone = viewModelIsStopOverNameVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Write phase: each check repeats a mask from the read phase, so a view is written only
        // with a value computed in this pass.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.frFlightDetailFlightPagerLlAttention.setVisibility(viewModelIsAttentionVisibleVisibleGone);
        }
        // A null arrival time clears the text. The binding adapter skips the write when the text
        // is unchanged.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvArrivalTime, viewModelSetArrivalTimeValue);
        }
        // Writes all the segment-based values, plus the two visibility ints that come straight
        // from the view model rather than from LiveData.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.frFlightDetailFlightPagerTvAircraftModel.setVisibility(viewModelAircraftModelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvAircraftModel, viewModelSegmentAircraftModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvArrivalAirport, viewModelSegmentArrivalAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvArrivalCity, viewModelSegmentArrivalCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvArrivalTerminal, viewModelSegmentArrivalTerminal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvDepartureAirport, viewModelSegmentDepartureAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvDepartureCity, viewModelSegmentDepartureCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvDepartureTerminal, viewModelSegmentDepartureTerminal);
            this.frFlightDetailFlightPagerTvFlightDuration.setVisibility(viewModelFlightDurationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvFlightDuration, viewModelSegmentFlightDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvFlightNumber, viewModelSegmentFlightCodeFormattedFlightCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvOperatedBy, viewModelSegmentOperatedBy);
            // These two views reuse the flight duration and aircraft model visibility ints, so
            // each is shown or hidden together with its paired text view.
            this.mboundView16.setVisibility(viewModelFlightDurationVisible);
            this.mboundView8.setVisibility(viewModelAircraftModelVisible);
        }
        // Departure time text, written only when slot 1 or a full change is dirty.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvDepartureTime, viewModelSetDepartureTimeValue);
        }
        // A single standby flag drives four views: the standby name and time views and their
        // titles.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.frFlightDetailFlightPagerTvStandbyName.setVisibility(viewModelIsStandByVisibleVisibleGone);
            this.frFlightDetailFlightPagerTvStandbyNameTitle.setVisibility(viewModelIsStandByVisibleVisibleGone);
            this.frFlightDetailFlightPagerTvStandbyTime.setVisibility(viewModelIsStandByVisibleVisibleGone);
            this.frFlightDetailFlightPagerTvStandbyTimeTitle.setVisibility(viewModelIsStandByVisibleVisibleGone);
        }
        // Standby name text. Its visibility is set separately by the 0xc20 group, so text and
        // visibility can each change alone.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvStandbyName, viewModelSetStandByNameValue);
        }
        // Standby time text, slot 3.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvStandbyTime, viewModelSetStandByTimeValue);
        }
        // Stop-over name text. This is written even while the view is GONE, so the correct text is
        // already in place when it becomes visible.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvStopOverName, viewModelSetStopOverNameValue);
        }
        // Stop-over name visibility (slot 9) covers the name view and its title. Stop-over time
        // visibility (slot 0) is applied separately below, so the two rows can differ.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.frFlightDetailFlightPagerTvStopOverName.setVisibility(viewModelIsStopOverNameVisibleVisibleGone);
            this.frFlightDetailFlightPagerTvStopOverNameTitle.setVisibility(viewModelIsStopOverNameVisibleVisibleGone);
        }
        // Stop-over time text, slot 8, mask 0xd00.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frFlightDetailFlightPagerTvStopOverTime, viewModelSetStopOverTimeValue);
        }
        // Stop-over time visibility covers the time view and its title, driven by slot 0.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.frFlightDetailFlightPagerTvStopOverTime.setVisibility(viewModelIsStopOverTimeVisibleVisibleGone);
            this.frFlightDetailFlightPagerTvStopOverTimeTitle.setVisibility(viewModelIsStopOverTimeVisibleVisibleGone);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isStopOverTimeVisible()
        flag 1 (0x2L): viewModel.setDepartureTime
        flag 2 (0x4L): viewModel.isAttentionVisible()
        flag 3 (0x8L): viewModel.setStandByTime
        flag 4 (0x10L): viewModel.setStopOverName
        flag 5 (0x20L): viewModel.isStandByVisible()
        flag 6 (0x40L): viewModel.setStandByName
        flag 7 (0x80L): viewModel.setArrivalTime
        flag 8 (0x100L): viewModel.setStopOverTime
        flag 9 (0x200L): viewModel.isStopOverNameVisible()
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStandByVisible()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStandByVisible()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAttentionVisible()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAttentionVisible()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStopOverNameVisible()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStopOverNameVisible()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStopOverTimeVisible()) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStopOverTimeVisible()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
