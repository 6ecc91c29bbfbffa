/*
 * Connects a SeatFlightVH to its layout when it is constructed. Each annotated field is looked up
 * by id and cast to its declared type. The item container and the info icon get click listeners
 * that forward to the holder's two click methods. unbind reverses all of this once: it clears the
 * holder's view fields and detaches both listeners.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class SeatFlightVH_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SeatFlightVH target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * holder's fields are already null.
     */
    private View clItemView;
    private View imInfoView;

    public SeatFlightVH_ViewBinding(final SeatFlightVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has the wrong
        // type. The quoted description is used in that error message.
        target.flightDateView = Utils.findRequiredViewAsType(source, R.id.listManageBooking_fDate, "field 'flightDateView'", TFlightDateView.class);
        target.tvFromTitle = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvFromTitle, "field 'tvFromTitle'", TTextView.class);
        target.tvDepartureName = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvDepartureAirportName, "field 'tvDepartureName'", TTextView.class);
        target.tvToTitle = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvToTitle, "field 'tvToTitle'", TTextView.class);
        target.tvArrivalCode = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvArrivalAirportCode, "field 'tvArrivalCode'", TTextView.class);
        target.tvArrivalName = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvArrivalAirportName, "field 'tvArrivalName'", TTextView.class);
        target.ivFlightDetails = Utils.findRequiredViewAsType(source, R.id.listManageBooking_ivFlightDetails, "field 'ivFlightDetails'", ImageView.class);

        View view;
        // The container is looked up once as a plain View, so the same instance is cast into the
        // field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.listManageBooking_clItem, "field 'clItem' and method 'onClickFlightDetail'");
        target.clItem = Utils.castView(view, R.id.listManageBooking_clItem, "field 'clItem'", ConstraintLayout.class);
        clItemView = view;
        // DebouncingOnClickListener drops a click that follows too closely after another, so a
        // double tap reports the flight once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFlightDetail(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.listManageBooking_imInfo, "field 'imInfo' and method 'onClickItem'");
        target.imInfo = Utils.castView(view, R.id.listManageBooking_imInfo, "field 'imInfo'", ImageView.class);
        imInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });

        target.tvDepartureCode = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvDepartureAirportCode, "field 'tvDepartureCode'", TTextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvFree, "field 'tvFree'", TTextView.class);
        target.tvSpecialOffer = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvSpecialOffer, "field 'tvSpecialOffer'", TTextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvDepartureTime, "field 'tvDepartureTime'", TTextView.class);
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.listManageBooking_tvArrivalTime, "field 'tvArrivalTime'", TTextView.class);
    }

    @Override
    public void unbind() {
        // unbind can run only once: a second call throws IllegalStateException because target was
        // already set to null.
        SeatFlightVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightDateView = null;
        target.tvFromTitle = null;
        target.tvDepartureName = null;
        target.tvToTitle = null;
        target.tvArrivalCode = null;
        target.tvArrivalName = null;
        target.ivFlightDetails = null;
        target.clItem = null;
        target.imInfo = null;
        target.tvDepartureCode = null;
        target.tvFree = null;
        target.tvSpecialOffer = null;
        target.tvDepartureTime = null;
        target.tvArrivalTime = null;

        // The listeners are removed so the views no longer call back into a holder whose fields
        // are cleared.
        clItemView.setOnClickListener(null);
        clItemView = null;
        imInfoView.setOnClickListener(null);
        imInfoView = null;
    }
}
