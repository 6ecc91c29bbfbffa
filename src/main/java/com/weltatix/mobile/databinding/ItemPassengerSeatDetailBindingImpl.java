/*
 * Concrete binding for the seat-detail item: it copies fields of a FlightDetailSeatItem into five
 * text views and routes taps on the edit and seat-number views back to that item. Setting the
 * item, through setFlightDetailSeatItem or through setVariable with id 9, raises dirty bit 0x1 and
 * requests a rebind; invalidateAll raises 0x2 instead. executeBindings snapshots and clears the
 * flags under the object lock. If either bit is set, it reads each getter once and pushes the
 * results to the views. One OnClickListenerImpl instance is reused across rebinds and repointed at
 * the current item.
 */
package com.weltatix.mobile.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class ItemPassengerSeatDetailBindingImpl extends ItemPassengerSeatDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views without expressions are looked up by id, at slots 6 to 9; slots 1 to 5
        // hold the bound text views, which mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.itemPassengerSelection_viSeatName, 6);
        sViewsWithIds.put(R.id.itemPassengerSelection_guidePassenger, 7);
        sViewsWithIds.put(R.id.itemPassengerSelection_guide, 8);
        sViewsWithIds.put(R.id.itemPassengerSelection_viSeatNumber, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first bind with a non-null item and kept afterwards, so a rebind swaps its
     * target item rather than allocating a new listener.
     */
    private OnClickListenerImpl mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener;

    public ItemPassengerSeatDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, five tagged text views at 1 to 5 and four id-only views at 6 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPassengerSeatDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (TTextView) bindings[4]
            , (TTextView) bindings[5]
            , (TTextView) bindings[3]
            , (AutofitTextView) bindings[2]
            , (TTextView) bindings[1]
            , (View) bindings[6]
            , (View) bindings[9]
            );
        // Clears the binding tags mapBindings used to locate these views, since the views are now
        // held in fields.
        this.itemPassengerSelectionTvEdit.setTag(null);
        this.itemPassengerSelectionTvPrice.setTag(null);
        this.itemPassengerSelectionTvSeatNumber.setTag(null);
        this.itemPassengerSelectionTvSeatType.setTag(null);
        this.itemPassengerSelectionTvShortName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x2 and requests the first rebind, so the
        // views are filled without waiting for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; against the 0x3 mask in executeBindings, 0x2 & 0x3
                // = 2 is nonzero, so the item is reread.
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
        // Id 9 is the only variable this binding accepts; any other id returns false so the caller
        // can tell the value was not consumed.
        if (9 == variableId) {
            setFlightDetailSeatItem((FlightDetailSeatItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlightDetailSeatItem(@Nullable FlightDetailSeatItem FlightDetailSeatItem) {
        this.mFlightDetailSeatItem = FlightDetailSeatItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it is ORed in so that a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and reset together inside the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String flightDetailSeatItemSeatTypeName = null;
        String flightDetailSeatItemShortName = null;
        String flightDetailSeatItemPrice = null;
        String flightDetailSeatItemSeatNumber = null;
        Spanned flightDetailSeatItemSeatEditTitle = null;
        FlightDetailSeatItem flightDetailSeatItem = mFlightDetailSeatItem;
        OnClickListenerImpl flightDetailSeatItemOnSeatNumberClicked = null;
        // These defaults remain when the item is null: texts and listener stay null, and
        // visibility stays 0, which is View.VISIBLE, so the edit view is shown empty.
        int flightDetailSeatItemIsSeatEditVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (flightDetailSeatItem != null) {
                    // read flightDetailSeatItem.seatTypeName
                    flightDetailSeatItemSeatTypeName = flightDetailSeatItem.getSeatTypeName();
                    // read flightDetailSeatItem.shortName
                    flightDetailSeatItemShortName = flightDetailSeatItem.getShortName();
                    // read flightDetailSeatItem.seatNumber
                    flightDetailSeatItemSeatNumber = flightDetailSeatItem.getSeatNumber();
                    // read flightDetailSeatItem.onSeatNumberClicked()
                    if (mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener == null) {
                        mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null only for a null item, and the item is non-null here,
                    // so this always yields the shared listener pointed at it.
                    flightDetailSeatItemOnSeatNumberClicked = mFlightDetailSeatItemOnSeatNumberClickedAndroidViewViewOnClickListener.setValue(flightDetailSeatItem);
                    // read flightDetailSeatItem.isSeatEditVisible
                    flightDetailSeatItemIsSeatEditVisible = flightDetailSeatItem.isSeatEditVisible();
                    // read flightDetailSeatItem.seatEditTitle
                    flightDetailSeatItemSeatEditTitle = flightDetailSeatItem.getSeatEditTitle();
                    // read flightDetailSeatItem.price
                    flightDetailSeatItemPrice = flightDetailSeatItem.getPrice();
                }
        }
        // Both views share one listener; when the item is null they get a null listener, which
        // removes any earlier click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemPassengerSelectionTvEdit.setOnClickListener(flightDetailSeatItemOnSeatNumberClicked);
            TextViewBindingAdapter.setText(this.itemPassengerSelectionTvEdit, flightDetailSeatItemSeatEditTitle);
            // isSeatEditVisible returns an int that is passed straight to setVisibility as a
            // visibility constant.
            this.itemPassengerSelectionTvEdit.setVisibility(flightDetailSeatItemIsSeatEditVisible);
            TextViewBindingAdapter.setText(this.itemPassengerSelectionTvPrice, flightDetailSeatItemPrice);
            this.itemPassengerSelectionTvSeatNumber.setOnClickListener(flightDetailSeatItemOnSeatNumberClicked);
            TextViewBindingAdapter.setText(this.itemPassengerSelectionTvSeatNumber, flightDetailSeatItemSeatNumber);
            TextViewBindingAdapter.setText(this.itemPassengerSelectionTvSeatType, flightDetailSeatItemSeatTypeName);
            TextViewBindingAdapter.setText(this.itemPassengerSelectionTvShortName, flightDetailSeatItemShortName);
        }
    }

    // Forwards clicks to the bound item's onSeatNumberClicked
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FlightDetailSeatItem value;
        /**
         * Returning null for a null value lets callers attach no listener instead of one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(FlightDetailSeatItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_enter(arg0);
            // The finally block ensures Callback.onClick_exit runs even if onSeatNumberClicked
            // throws, so each enter call is paired with an exit.
            try { 
            this.value.onSeatNumberClicked(arg0); 
            }finally {
            Callback.onClick_exit();            }
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetailSeatItem
    flag mapping end*/
}
