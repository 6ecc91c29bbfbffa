/*
 * Serializable record of a seat pick: a position and its SeatViewModel, set once by the
 * constructor, plus an optional extra seat pair that stays 0 and null until its setters are
 * called.
 */
package com.weltatix.mobile.util.seat;

import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;

import java.io.Serializable;

public class SeatSelectionEvent implements Serializable {
    private int position;
    private SeatViewModel viewModel;

    private int extraSeatPosition;
    private SeatViewModel extraSeatViewModel;

    public SeatSelectionEvent(int position, SeatViewModel viewModel) {
        this.position = position;
        this.viewModel = viewModel;
    }

    public int getPosition() {
        return position;
    }

    public SeatViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns null when no view model was given, else the view model's text, so callers must
     * handle a null seat number.
     */
    public String getSeatNumber() {
        if (viewModel == null) {
            return null;
        }
        return viewModel.getText();
    }

    public int getExtraSeatPosition() {
        return extraSeatPosition;
    }

    public void setExtraSeatPosition(int extraSeatPosition) {
        this.extraSeatPosition = extraSeatPosition;
    }

    public SeatViewModel getExtraSeatViewModel() {
        return extraSeatViewModel;
    }

    public void setExtraSeatViewModel(SeatViewModel extraSeatViewModel) {
        this.extraSeatViewModel = extraSeatViewModel;
    }
}
