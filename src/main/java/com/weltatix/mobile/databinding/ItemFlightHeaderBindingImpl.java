/*
 * Pushes a FlightHeaderViewModel into the flight header item's views. setFlightHeaderModel, or
 * setVariable with id 10, stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes a copy of the dirty flags and clears them under the lock. It then
 * reads the model's airports, times, segment order and info visibility, and writes them to the
 * text views and to the warning icon's visibility and click listener. One OnClickListenerImpl is
 * created lazily and reused across passes, forwarding taps on the warning icon to the model's
 * onClickInfo.
 */
package com.weltatix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.seat.viewmodel.FlightHeaderViewModel;

public class ItemFlightHeaderBindingImpl extends ItemFlightHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–6 hold the views that bind expressions, whose tags the constructor clears.
        // flightIcon is found by id only and gets slot 7.
        sViewsWithIds.put(R.id.flightIcon, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private com.weltatix.mobile.databinding.ItemFlightHeaderBindingImpl.OnClickListenerImpl mFlightHeaderModelOnClickInfoAndroidViewViewOnClickListener;

    public ItemFlightHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root ConstraintLayout, 1–6 the bound views, 7 flightIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFlightHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. bindings[7]
        // (flightIcon) goes first, bindings[1] (warning icon) second, and bindings[2] (departure
        // time) sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.weltatix.mobile.widget.TTextView) bindings[5]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[3]
            , (com.weltatix.mobile.widget.TTextView) bindings[4]
            , (com.weltatix.mobile.widget.AutofitTextView) bindings[2]
            , (com.weltatix.mobile.widget.TTextView) bindings[6]
            );
        this.itemFlightHeaderImWarning.setTag(null);
        this.itemFlightHeaderTvArrivalAirportCode.setTag(null);
        this.itemFlightHeaderTvArrivalTime.setTag(null);
        this.itemFlightHeaderTvDepartureAirportCode.setTag(null);
        this.itemFlightHeaderTvDepartureTime.setTag(null);
        this.itemFlightHeaderTvOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views show the current model, or empty text, before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests the 0x3 mask, so this alone
                // recomputes every expression.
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
        // 10 is this layout's id for the flightHeaderModel variable; any other id returns false
        // and leaves state unchanged.
        if (10 == variableId) {
            setFlightHeaderModel((FlightHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightHeaderModel(@Nullable FlightHeaderViewModel FlightHeaderModel) {
        this.mFlightHeaderModel = FlightHeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 10 are told before the rebind is requested, so the view writes
        // happen in a later pass, not inside this call.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits that cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flightHeaderModelArrivalAirport = null;
        java.lang.String flightHeaderModelDepartureDateTime = null;
        int flightHeaderModelInfoVisibleViewVISIBLEViewGONE = 0;
        com.weltatix.mobile.databinding.ItemFlightHeaderBindingImpl.OnClickListenerImpl flightHeaderModelOnClickInfoAndroidViewViewOnClickListener = null;
        java.lang.String flightHeaderModelArrivalDateTime = null;
        // Read once into a local, so the whole pass works from one model even if the setter runs
        // meanwhile.
        com.weltatix.mobile.ui.seat.viewmodel.FlightHeaderViewModel flightHeaderModel = mFlightHeaderModel;
        boolean flightHeaderModelInfoVisible = false;
        java.lang.String flightHeaderModelDepartureAirport = null;
        java.lang.String flightHeaderModelSegmentRph = null;

        // Either the model-changed bit 0x1 or the invalidate-all bit 0x2 makes every value be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every string stays null, the listener stays null and
                // infoVisible stays false. The pass then clears the texts and hides the warning
                // icon with GONE.
                if (flightHeaderModel != null) {
                    // read flightHeaderModel.arrivalAirport
                    flightHeaderModelArrivalAirport = flightHeaderModel.getArrivalAirport();
                    // read flightHeaderModel.departureDateTime
                    flightHeaderModelDepartureDateTime = flightHeaderModel.getDepartureDateTime();
                    // read flightHeaderModel.arrivalDateTime
                    flightHeaderModelArrivalDateTime = flightHeaderModel.getArrivalDateTime();
                    // read flightHeaderModel.segmentRph
                    flightHeaderModelSegmentRph = flightHeaderModel.getSegmentRph();
                    // read FlightHeaderModel::onClickInfo
                    flightHeaderModelOnClickInfoAndroidViewViewOnClickListener = (mFlightHeaderModelOnClickInfoAndroidViewViewOnClickListener == null) ? (mFlightHeaderModelOnClickInfoAndroidViewViewOnClickListener = new com.weltatix.mobile.databinding.ItemFlightHeaderBindingImpl.OnClickListenerImpl()) : mFlightHeaderModelOnClickInfoAndroidViewViewOnClickListener;
                    // setValue returns null only for a null model. Inside this branch the model is
                    // non-null, so the cached listener itself comes back, now pointing at the
                    // current model.
                    flightHeaderModelOnClickInfoAndroidViewViewOnClickListener = flightHeaderModelOnClickInfoAndroidViewViewOnClickListener.setValue(flightHeaderModel);


                    // read flightHeaderModel.infoVisible
                    flightHeaderModelInfoVisible = flightHeaderModel.isInfoVisible();
                    // read flightHeaderModel.departureAirport
                    flightHeaderModelDepartureAirport = flightHeaderModel.getDepartureAirport();
                }
            // Records which branch of the visibility expression was taken: 0x8 for visible, 0x4
            // for gone. The write check below masks only 0x3, so these bits do not change what is
            // written.
            if((dirtyFlags & 0x3L) != 0) {
                if(flightHeaderModelInfoVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read flightHeaderModel.infoVisible ? View.VISIBLE : View.GONE
                flightHeaderModelInfoVisibleViewVISIBLEViewGONE = ((flightHeaderModelInfoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the listener set here is null, which removes any listener from an
            // earlier model.
            this.itemFlightHeaderImWarning.setOnClickListener(flightHeaderModelOnClickInfoAndroidViewViewOnClickListener);
            this.itemFlightHeaderImWarning.setVisibility(flightHeaderModelInfoVisibleViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so passes that change nothing leave the views as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFlightHeaderTvArrivalAirportCode, flightHeaderModelArrivalAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFlightHeaderTvArrivalTime, flightHeaderModelArrivalDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFlightHeaderTvDepartureAirportCode, flightHeaderModelDepartureAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFlightHeaderTvDepartureTime, flightHeaderModelDepartureDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFlightHeaderTvOrder, flightHeaderModelSegmentRph);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; each pass with a non-null model replaces it
         * through setValue.
         */
        private com.weltatix.mobile.ui.seat.viewmodel.FlightHeaderViewModel value;
        public OnClickListenerImpl setValue(com.weltatix.mobile.ui.seat.viewmodel.FlightHeaderViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all, rather
            // than one that would call onClickInfo on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Callback.onClick_enter and onClick_exit bracket the forwarded call; the finally
            // block runs the exit even if onClickInfo throws.
            Callback.onClick_enter(arg0);
            try { this.value.onClickInfo(arg0); 
            }finally {
               Callback.onClick_exit();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightHeaderModel
        flag 1 (0x2L): null
        flag 2 (0x4L): flightHeaderModel.infoVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): flightHeaderModel.infoVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
