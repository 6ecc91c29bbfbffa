/*
 * Lists the reservations kept in local storage, or shows an empty-state panel that leads to
 * booking when none are stored. onViewCreated sets up the list's layout manager and divider once,
 * then calls loadReservations. That method reads the store and either installs a new adapter or
 * shows the panel. The static reloadReservations lets other code repeat the load.
 */
package com.weltatix.mobile.ui.reissue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.MYSavedReservationsAdapter;
import com.weltatix.mobile.network.responses.model.THYSavedReservation;
import com.weltatix.mobile.ui.booking.ACBooking;

import app.mobile.core.ui.reissue.SavedReservationClickListener;
import app.mobile.core.ui.reissue.common.ItemDividerDecoration;
import app.mobile.core.ui.reissue.ReservationBaseFragment;
import app.mobile.core.ui.reissue.ReservationPageData;
import app.mobile.core.util.storage.SavedReservationsStore;

import java.util.List;

public class FRMySavedReservations extends ReservationBaseFragment {

    @Bind(R.id.frMySavedReservations_rvFlights)
    public RecyclerView reservations;
    @Bind(R.id.frMySavedReservations_llEmpty)
    public LinearLayout empty;

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new FRMySavedReservations();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_my_saved_reservations;
    }

    public static void reloadReservations(FRMySavedReservations frMySavedReservations) {
        frMySavedReservations.loadReservations();
    }

    @OnClick(R.id.frMySavedReservations_llEmpty)
    public void onGoToReservationsClicked() {
        openActivity(ACBooking.class);
        getActivity().finish();
    }

    /**
     * A null or empty store result shows the panel and hides the list. Otherwise a new adapter
     * replaces the old one, so repeated calls show the latest stored list.
     */
    public final void loadReservations() {
        List<THYSavedReservation> savedReservationList = SavedReservationsStore.getSavedReservations();

        if(savedReservationList == null || savedReservationList.size() == 0) {
            reservations.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            reservations.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            reservations.setAdapter(new MYSavedReservationsAdapter(savedReservationList, new SavedReservationClickListener(this)));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pageData here is the field inherited from the base fragment.
        pageData = (ReservationPageData) getPageData();

        // The layout manager and divider are added only here, before the first load.
        // loadReservations only swaps adapters; calling addItemDecoration again would stack a
        // second divider.
        reservations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ItemDividerDecoration dividerItemDecoration =
                new ItemDividerDecoration(getContext());
        dividerItemDecoration.setDrawable(b.g.b.a_2.c(getContext(), R.drawable.line_recyclerview_divider));
        reservations.addItemDecoration(dividerItemDecoration);

        loadReservations();
    }
}
