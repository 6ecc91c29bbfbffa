/*
 * Connects FRMenuServices to its layout. It finds the root layout and five banner views in the
 * source view, assigns them to the fragment's fields and gives each banner a debouncing click
 * listener that calls the matching fragment handler. The banner views are also kept in fields of
 * their own so that unbind can detach their listeners. unbind may run only once; it clears the
 * fragment's view fields and the listeners so that the fragment no longer holds the views.
 */
package com.weltatix.mobile.ui.services;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.BannerCardView;

public class FRMenuServices_ViewBinding implements Unbinder {

    private FRMenuServices target;

    private View rentACarView;

    private View hotelView;

    private View insuranceView;

    private View exitSeatView;

    private View extraBaggageView;

    public FRMenuServices_ViewBinding(final FRMenuServices target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when an id is missing from the source view, so the layout
        // must contain all six ids.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.frMenuServices_llRoot, "field 'llRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frMenuServices_bvRentACarBanner, "field 'bvRentACarBanner' and method 'onClickedRentACar'");
        target.bvRentACarBanner = Utils.castView(view, R.id.frMenuServices_bvRentACarBanner, "field 'bvRentACarBanner'", BannerCardView.class);
        // Kept so that unbind can still remove the listener after the fragment's field has been
        // cleared.
        rentACarView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession, so
        // a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedRentACar();
            }
        });
        view = Utils.findRequiredView(source, R.id.frMenuServices_bvHotelBanner, "field 'bvHotelBanner' and method 'onClickedHotel'");
        target.bvHotelBanner = Utils.castView(view, R.id.frMenuServices_bvHotelBanner, "field 'bvHotelBanner'", BannerCardView.class);
        hotelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedHotel();
            }
        });
        view = Utils.findRequiredView(source, R.id.frMenuServices_bvBuyInsurance, "field 'bvInsurance' and method 'onClickedInsurance'");
        target.bvInsurance = Utils.castView(view, R.id.frMenuServices_bvBuyInsurance, "field 'bvInsurance'", BannerCardView.class);
        insuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedInsurance();
            }
        });
        view = Utils.findRequiredView(source, R.id.frMenuServices_bvExitBanner, "field 'bvBuySeat' and method 'onClickedExitBanner'");
        target.bvBuySeat = Utils.castView(view, R.id.frMenuServices_bvExitBanner, "field 'bvBuySeat'", BannerCardView.class);
        exitSeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedExitBanner();
            }
        });
        view = Utils.findRequiredView(source, R.id.frMenuServices_bvExtraBaggage, "field 'bvExtraBaggage' and method 'onClickedExtraBaggage'");
        target.bvExtraBaggage = Utils.castView(view, R.id.frMenuServices_bvExtraBaggage, "field 'bvExtraBaggage'", BannerCardView.class);
        extraBaggageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedExtraBaggage();
            }
        });
    }

    @Override
    public void unbind() {
        FRMenuServices target = this.target;
        // A second call finds target null and throws, so callers must unbind only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;
        target.llRoot = null;
        target.bvRentACarBanner = null;
        target.bvHotelBanner = null;
        target.bvInsurance = null;
        target.bvBuySeat = null;
        target.bvExtraBaggage = null;

        // Removing the listeners stops the anonymous listeners, which hold the fragment, from
        // keeping it reachable through the views.
        rentACarView.setOnClickListener(null);
        rentACarView = null;
        hotelView.setOnClickListener(null);
        hotelView = null;
        insuranceView.setOnClickListener(null);
        insuranceView = null;
        exitSeatView.setOnClickListener(null);
        exitSeatView = null;
        extraBaggageView.setOnClickListener(null);
        extraBaggageView = null;

    }

}
