/*
 * Tells a GridLayoutManager how many spans each seat map cell takes: the full span count is
 * computed once from the list in the constructor, and SeatUtil sizes each position against it.
 */
package com.weltatix.mobile.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.util.seat.SeatUtil;

import java.util.List;

public class SeatSpanManager extends GridLayoutManager.SpanSizeLookup
{
    private List<SeatViewModel> viewModels;
    private int fullSpanSize;

    public SeatSpanManager(List<SeatViewModel> viewModels)
    {
        this.viewModels = viewModels;
        fullSpanSize = SeatUtil.INSTANCE.getSpanCount(viewModels);
    }

    @Override
    public int getSpanSize(int position)
    {
        return SeatUtil.getSpanSizeByViewModel(viewModels.get(position), fullSpanSize);
    }
}
