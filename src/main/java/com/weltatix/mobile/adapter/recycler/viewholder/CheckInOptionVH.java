/*
 * Binds one check-in or boarding-pass option row. bind gives the row item the holder's click
 * listener. For any status other than CHECKIN_FOR_BOARDINGPASS it switches the icon to the
 * boarding-pass image, and for the create or show statuses it also sets the title and a route text
 * built from the departure and arrival city names. It then hands the item to the layout binding.
 * onItemClick passes a clicked position on to the same listener.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.databinding.ListCheckinOfferItemBinding;
import com.weltatix.mobile.ui.common.util.model.OnItemClickListener;
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.BoardingPassInformationStatus;
import com.weltatix.mobile.util.extensions.StringExtKt;

public class CheckInOptionVH extends RecyclerViewBaseViewHolder<CheckInRecyclerItem> implements OnItemClickListener {

    private ListCheckinOfferItemBinding binding;
    private OnItemClickListener clickListener;


    public CheckInOptionVH(ViewDataBinding binding, OnItemClickListener clickListener) {
        super(binding);
        // The cast throws ClassCastException unless the binding comes from the check-in offer item
        // layout.
        this.binding = ((ListCheckinOfferItemBinding) binding);
        this.clickListener = clickListener;
    }

    @Override
    public void bind(CheckInRecyclerItem item, int position) {
        super.bind(item, position);

        item.setClickListener(clickListener);

        // CHECKIN_FOR_BOARDINGPASS keeps the layout's own icon and title. Statuses that are
        // neither create nor show get only the icon change.
        if (item.getBoardingPassStatus() != BoardingPassInformationStatus.CHECKIN_FOR_BOARDINGPASS) {
            binding.frReissueImClockImg.setImageResource(R.drawable.ic_boarding_passes);
            if (item.getBoardingPassStatus() == BoardingPassInformationStatus.CREATE_BOARDINGPASS) {
                binding.itemCheckInItemTvTitle.setText(StringExtKt.getString(R.string.ManageBookingCreateBoardingPassTitle));
                item.setCityfromTo(Strings.getString(R.string.ManageBookingCreateBoardingPassDescAnd
                        , item.getDepartureCityName()
                        , item.getArrivalCityName()));
            } else if (item.getBoardingPassStatus() == BoardingPassInformationStatus.SHOW_BOARDINGPASS ||
                    item.getBoardingPassStatus() == BoardingPassInformationStatus.SHOW_BOARDINGPASS_FROM_CACHE) {
                binding.itemCheckInItemTvTitle.setText(StringExtKt.getString(R.string.ManageBookingShowBoardingPassTitle));
                item.setCityfromTo(Strings.getString(R.string.ManageBookingShowBoardingPassDescAnd
                        , item.getDepartureCityName()
                        , item.getArrivalCityName()));
                // Only the two show statuses set a white background on the root.
                binding.frReissueLlRoot.setBackgroundColor(Utils.getColor(binding.frReissueLlRoot.getContext(), R.color.white));
            }
        }

        // This runs after the title and route text are set, so the item passed to the layout
        // already carries them.
        binding.setCheckInOption(item);

    }

    @Override
    public void onItemClick(int location) {
        if (clickListener != null) {
            clickListener.onItemClick(location);
        }
    }
}
