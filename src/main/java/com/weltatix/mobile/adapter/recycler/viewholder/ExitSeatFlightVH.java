/*
 * Draws one flight row of a selection list in one of three looks and turns taps into calls on a
 * FlightItemListener. bind picks the look from the item's type and flight state: a gray blocked
 * look, or a black look with a red or blue details strip plus an optional free-seat badge. The
 * looks talk to the click handlers through view tags: the normal look puts the row position on
 * clItem, while the gray look clears it and puts the whole item on imInfo. Each look restyles the
 * date, codes, names and titles, so a recycled row keeps none of its previous item's styling.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import common.mobile.app.adapter.recycler.base.BaseViewHolder;
import common.mobile.app.model.booking.flight.FlightSelectionItem;
import common.mobile.app.util.ScreenUtils;
import common.mobile.app.util.font.FontWeight;
import common.mobile.app.util.MilesFormatter;
import common.mobile.app.util.listener.FlightItemListener;
import common.mobile.app.util.seat.SeatUtils;

public class ExitSeatFlightVH extends BaseViewHolder<FlightSelectionItem> {

    @Bind(R.id.listManageBooking_tvFromTitle)
    public TTextView tvFromTitle;
    @Bind(R.id.listManageBooking_tvDepartureAirportName)
    public TTextView tvDepartureName;
    @Bind(R.id.listManageBooking_tvToTitle)
    public TTextView tvToTitle;
    @Bind(R.id.listManageBooking_tvArrivalAirportName)
    public TTextView tvArrivalName;
    @Bind(R.id.listManageBooking_tvDepartureAirportCode)
    public TTextView tvDepartureCode;
    @Bind(R.id.listManageBooking_tvArrivalAirportCode)
    public TTextView tvArrivalCode;
    @Bind(R.id.listManageBooking_fDate)
    public TFlightDateView flightDateView;
    @Bind(R.id.listManageBooking_ivFlightDetails)
    public ImageView ivFlightDetails;
    @Bind(R.id.listManageBooking_imPlane)
    public ImageView imPlane;
    @Bind(R.id.listManageBooking_clItem)
    public ConstraintLayout clItem;
    @Bind(R.id.listManageBooking_imInfo)
    public ImageView imInfo;
    @Bind(R.id.listManageBooking_tvFree)
    public TTextView tvFree;
    @Bind(R.id.listManageBooking_grFreeSeat)
    public Group grFreeSeat;

    /**
     * Receiver for both click handlers; when it is null, taps do nothing.
     */
    public FlightItemListener listener;
    /**
     * Resolved once in the constructor and reused by every bind.
     */
    public int softGrayColor;
    public int blackColor;
    public int redColor;
    public int blueColor;

    public ExitSeatFlightVH(View itemView, FlightItemListener l) {
        super(itemView);
        this.listener = l;
        softGrayColor = itemView.getContext().getResources().getColor(R.color.text_soft_gray);
        blackColor = itemView.getContext().getResources().getColor(R.color.text_black);
        blueColor = itemView.getContext().getResources().getColor(R.color.blue);
        redColor = itemView.getContext().getResources().getColor(R.color.red);
    }

    @OnClick(R.id.listManageBooking_clItem)
    public void onClickFlightDetail(View v) {
        // The tag is the Integer position set by bindDefaultState; the gray look clears it, so a
        // tap on a blocked row is ignored.
        if (v.getTag() != null && listener != null) {
            listener.onFlightDetailClicked(((Integer) v.getTag()).intValue());
        }
    }

    @OnClick(R.id.listManageBooking_imInfo)
    public void onClickItem(View v) {
        // The tag is set only by applyGrayStyle, which is also the only place that makes imInfo
        // visible, so the cast to FlightSelectionItem holds for taps that reach here.
        if (v.getTag() != null && listener != null) {
            FlightSelectionItem holderItem = (FlightSelectionItem) v.getTag();
            // 1: extra baggage, 2: paid meal, any other type shows the item's own message
            switch (holderItem.getType()) {
                default:
                    listener.onShowMessage(holderItem.getPreventionMessage());
                    break;
                case 1:
                    listener.onShowMessage(holderItem.getFlight().getExtraBaggagePreventionMessage());
                    break;
                case 2:
                    listener.onShowMessage(holderItem.getFlight().getPaidMealPreventionMessage());
                    break;
            }
        }
    }

    @Override
    public void bind(FlightSelectionItem item, final int position) {
        super.bind(item, position);

        flightDateView.setCalendar(item.getFlightDate());

        // Types other than 0, 1 and 2 match no case, so no look is applied and the views keep the
        // colors and tags of the item last bound to this holder.
        switch (item.getType()) {
            case 0:
                // Type 0 is blocked when it carries a prevention message. Otherwise the strip is
                // red once a seat is chosen and blue before that, and only this type can show the
                // free-seat badge. Example: an empty message, a chosen seat and shouldShowFreeSeat
                // true give red, with the badge if the session flag is on.
                if (TextUtils.isEmpty(item.getPreventionMessage())) {
                    if (SeatUtils.hasSelectedSeat(item.getFlight())) {
                        bindRedState(position, item.shouldShowFreeSeat());
                    } else {
                        bindBlueState(position, item.shouldShowFreeSeat());
                    }
                } else {
                    applyGrayStyle(item);
                }
                break;
            case 1:
                // Types 1 and 2 always pass false, so they never show the badge; the availability
                // test is negated for baggage and positive for meals.
                if (item.getFlight().isPurchaseExtraBaggageNotAvailable()) {
                    applyGrayStyle(item);
                } else {
                    if (item.getFlight().isSelectionMade()) {
                        bindRedState(position, false);
                    } else {
                        bindBlueState(position, false);
                    }
                }
                break;
            case 2:
                if (item.getFlight().isPaidMealAvailable()) {
                    if (item.getFlight().isSelectionMade()) {
                        bindRedState(position, false);
                    } else {
                        bindBlueState(position, false);
                    }
                } else {
                    applyGrayStyle(item);
                }
                break;
        }

        // Route texts are set for every type, including ones that match no case.
        tvDepartureCode.setText(item.getDepartureCode());
        tvDepartureName.setText(item.getDepartureName());
        tvArrivalCode.setText(item.getArrivalCode());
        tvArrivalName.setText(item.getArrivalName());
    }

    /**
     * Blocked state. The item is stored on imInfo so onClickItem can show its message. The clItem
     * tag is cleared here.
     */
    public final void applyGrayStyle(FlightSelectionItem holderItem) {
        imInfo.setTag(holderItem);
        clItem.setTag(null);
        grFreeSeat.setVisibility(View.GONE);
        imInfo.setVisibility(View.VISIBLE);
        flightDateView.setTextColor(softGrayColor);
        tvDepartureCode.setTextStyle(R.style.TextXXLarge_SoftGray, FontWeight.EXTRA_BOLD);
        tvArrivalCode.setTextStyle(R.style.TextXXLarge_SoftGray, FontWeight.EXTRA_BOLD);
        tvDepartureName.setTextStyle(R.style.TextXSmall_SoftGray, FontWeight.NORMAL);
        tvArrivalName.setTextStyle(R.style.TextXSmall_SoftGray, FontWeight.NORMAL);
        tvFromTitle.setTextStyle(R.style.TextXXSmall_SoftGray, FontWeight.NORMAL);
        tvToTitle.setTextStyle(R.style.TextXXSmall_SoftGray, FontWeight.NORMAL);
        // The strip is gray here; red and blue are set only by bindRedState and bindBlueState.
        ivFlightDetails.setBackgroundColor(softGrayColor);
        MilesFormatter.tintImage(softGrayColor, imPlane);
    }

    public final void showFreeSeat() {

        // The seat icon is placed on the left of the label at its intrinsic size, with a 5 dp gap
        // converted to pixels for this screen.
        Drawable drawableFree = VectorDrawableCompat.create(super.context.getResources(), R.drawable.ic_seat_white, null);
        tvFree.setCompoundDrawablesWithIntrinsicBounds(drawableFree, null, null, null);
        tvFree.setCompoundDrawablePadding(ScreenUtils.dpToPx(super.context, 5.0F));
        grFreeSeat.setVisibility(View.VISIBLE);
    }

    /**
     * bindDefaultState does not touch ivFlightDetails, so the strip color set after it is the one
     * that shows.
     */
    public final void bindRedState(int position, boolean calculate) {
        bindDefaultState(position, calculate);
        ivFlightDetails.setBackgroundColor(redColor);
    }

    public final void bindBlueState(int position, boolean calculate) {
        bindDefaultState(position, calculate);
        ivFlightDetails.setBackgroundColor(blueColor);
    }

    /**
     * The badge appears only when the caller asks for it and the session flag is on. Otherwise
     * this method hides it.
     */
    public final void bindDefaultState(int position, boolean calculate) {
        if (calculate && sessionData.isFreeSeatEnabled()) {
            showFreeSeat();
        } else {
            grFreeSeat.setVisibility(View.GONE);
        }

        // Storing the position here is what re-enables onClickFlightDetail after a gray bind
        // cleared the tag.
        clItem.setTag(position);
        // imInfo may still hold an item tag from an earlier gray bind, but the icon is hidden, so
        // it cannot be tapped.
        imInfo.setVisibility(View.GONE);
        flightDateView.setTextColor(blackColor);
        tvDepartureCode.setTextStyle(R.style.TextXXLarge_Black, FontWeight.EXTRA_BOLD);
        tvArrivalCode.setTextStyle(R.style.TextXXLarge_Black, FontWeight.EXTRA_BOLD);
        tvDepartureName.setTextStyle(R.style.TextXSmall_Black, FontWeight.NORMAL);
        tvArrivalName.setTextStyle(R.style.TextXSmall_Black, FontWeight.NORMAL);
        tvFromTitle.setTextStyle(R.style.TextXXSmall_Black, FontWeight.NORMAL);
        tvToTitle.setTextStyle(R.style.TextXXSmall_Black, FontWeight.NORMAL);
        MilesFormatter.tintImage(blackColor, imPlane);
    }
}
