/*
 * Wires a seat passenger holder to its row: the constructor finds the initials, name, infant icon
 * and seat views by id and stores them on the holder, then makes the row root forward clicks to
 * the holder's onClickPassenger. unbind reverses this by nulling the holder's fields and removing
 * the root's click listener.
 */
package com.weltatix.mobile.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class SeatPassengerSelectionAdapter$PassengerViewHolder_ViewBinding implements Unbinder {
    private SeatPassengerSelectionAdapter.PassengerViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the same root view it was set on.
     */
    private View view33bb;

    public SeatPassengerSelectionAdapter$PassengerViewHolder_ViewBinding(final SeatPassengerSelectionAdapter.PassengerViewHolder target,
            View source) {
        this.target = target;

        View view;
        target.tvPassengerInitials = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvPassengerInitials, "field 'tvPassengerInitials'", TTextView.class);
        target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvPassengerName, "field 'tvPassengerName'", TTextView.class);
        target.ivInfant = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_ivInfant, "field 'ivInfant'", AppCompatImageView.class);
        target.tvSeat = Utils.findRequiredViewAsType(source, R.id.itemCheckInPassenger_tvSeat, "field 'tvSeat'", TTextView.class);
        view = Utils.findRequiredView(source, R.id.itemCheckInPassenger_clRoot, "method 'onClickPassenger'");
        view33bb = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap does not reach onClickPassenger twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPassenger();
            }
        });
    }

    @Override
    public void unbind() {
        SeatPassengerSelectionAdapter.PassengerViewHolder target = this.target;
        // Calling unbind twice fails here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPassengerInitials = null;
        target.tvPassengerName = null;
        target.ivInfant = null;
        target.tvSeat = null;

        view33bb.setOnClickListener(null);
        view33bb = null;
    }
}
