/*
 * Binds trip items into swipeable flight cards for a RecyclerView list, and sends button taps to
 * optional listener interfaces. Each bind resets the row's recycled state, then runs setHeader,
 * setListeners, setTimeBox and setFooter in that order. The order matters, because setFooter can
 * override the time-box visibility that setTimeBox chose. The adapter-wide flags, such as
 * pastFlights, pnrType, buttonNameByMenu and the receipt and swipe switches, apply alike to every
 * row. Swipe removal runs through a per-holder Handler, which the removal listener receives and
 * which undo clears.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemPnrBinding
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem
import com.weltatix.mobile.util.MaterialCardViewUtil
import com.weltatix.mobile.util.MyFlightDiffCallBack
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PnrType
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.setVisibility
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.widget.SwipeLayout

/**
 * All settings are constructor properties that every row reads at bind time. Changing a var here
 * reaches only rows bound afterwards, since this class calls no notify method.
 */
class MyTripsFlightAdapter(
    var context: Context,
    var manageBookingClickedListener: OnManageBookingListener?,
    var checkInListener: OnCheckInListener?,
    var pastFlights: Boolean = false,
    var pnrType: PnrType,
    var buttonNameByMenu: String,
    val reservationListener: ReservationListener?,
    var requestReceiptListener: RequestReceiptListener?,
    var isSwipeable: Boolean = false,
    var isRequestReceiptActive : Boolean = false
) : ListAdapter<MyTripsItem, MyTripsFlightAdapter.ViewHolder>(MyFlightDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPnrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Holders are recycled, so each bind puts the swipe layout back to visible and hides undo;
     * otherwise a row left in the undo state would show on another item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        MaterialCardViewUtil.setConcaveBottomCorners(
            holder.itemBinding.itemPnrCvPNR
        )
        MaterialCardViewUtil.setConcaveTopCorners(
            holder.itemBinding.itemPnrCvFlights
        )

        val item = getItem(position)
        holder.itemBinding.model = item
        holder.itemBinding.isPastFlight = pastFlights
        holder.itemBinding.itemPnrSwipe.setSwipable(isSwipeable)
        holder.itemBinding.itemPnrSwipe.visible()
        holder.itemBinding.itemPnrTvUndo.gone()
        holder.itemBinding.itemPnrSwipe.setOnViewsClickedListener(holder)
        // Only upcoming, non-reservation rows show the more icon, and only when receipts are
        // active. With pastFlights true the icon is hidden and the request-receipt button below is
        // shown instead, so the two receipt entry points never appear together.
        holder.itemBinding.itemPnrIvMore.setVisibility(
            !pastFlights &&
            !item.isReservation &&
            isRequestReceiptActive
        )
        holder.itemBinding.itemPnrBtnRequestReceipt.setVisibility(isRequestReceiptActive && pastFlights)
        setHeader(holder)
        setListeners(holder, item)
        setTimeBox(holder, item)
        setFooter(holder, item)
    }

    /**
     * The icon depends only on the adapter's pnrType, so every row gets the same one. The when has
     * no else branch, so it has to cover every PnrType value.
     */
    private fun setHeader(holder: ViewHolder) {

        holder.itemBinding.itemPnrIvPnrType.setImageDrawable(
            when (pnrType) {
                PnrType.PAY_AND_FLY -> {
                    Utils.getDrawable(context, R.drawable.ic_pay_and_fly)
                }

                PnrType.BOOKING -> {
                    Utils.getDrawable(context, R.drawable.ic_ticket_flight)
                }

                PnrType.PAST_FLIGHT -> {
                    Utils.getDrawable(context, R.drawable.ic_ticket_past_flight)
                }
            }
        )
    }

    private fun setListeners(holder: ViewHolder, item: MyTripsItem) {
        holder.itemBinding.itemPnrBtnManageBooking.setOnClickListener {
            // The second argument is null when there is no IRR message, false for an empty one and
            // true otherwise.
            manageBookingClickedListener?.onManageBookingClicked(item.pnr, item.option.myFlightsIrrMessage?.isNotEmpty())
        }
        holder.itemBinding.itemPnrBtnPayAndFly.setOnClickListener {
            manageBookingClickedListener?.onManageBookingClicked(item.pnr, item.option.myFlightsIrrMessage?.isNotEmpty())
        }
        holder.itemBinding.itemPnrBtnCheckIn.setOnClickListener {
            // With a null surname the check-in tap does nothing.
            item.surname?.let {
                checkInListener?.onCheckInClicked(it,item.pnr, item.getBoardingPassFromCache())
            }
        }
        holder.itemBinding.itemPnrBtnRequestReceipt.setOnClickListener {
            requestReceiptListener?.onRequestReceiptClicked(item.pnr, item.surname, it)
        }
        holder.itemBinding.itemPnrIvMore.setOnClickListener{
            // The tapped icon keeps its clicked background, and the view itself is passed to the
            // listener.
            it.setBackground(R.drawable.bg_flights_more_icon_clicked.asDrawable(context))
            requestReceiptListener?.onRequestReceiptClicked(item.pnr, item.surname, it)
        }
    }

    /**
     * Non-reservation rows try the check-in-opening countdown first (blue), then the last-check-in
     * countdown (red), and otherwise hide the box. Reservations show only the option time. A time
     * counts only when it is positive and calculateRemainingTime returns non-null for it. For
     * example, if opening is 0 and last check-in is positive with a non-null result, the red
     * LastCheckIn box is shown.
     */
    private fun setTimeBox(holder: ViewHolder, item: MyTripsItem) {
        if (!item.isReservation) {
            if (item.option.remainingTimeToCheckinOpening > 0L && FlightUtil.calculateRemainingTime(item.option.remainingTimeToCheckinOpening) != null) {
                holder.itemBinding.itemPnrIncTime.root.visible()
                holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvTitle.text =
                    Strings.getString(R.string.CheckInOpening)
                holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvInfo.text =
                    FlightUtil.calculateRemainingTime(item.option.remainingTimeToCheckinOpening)

                val drawableBlue = Utils.getDrawable(context, R.drawable.bg_rectangle_outline_blue)
                setTimeBoxColor(holder, drawableBlue, Utils.getColor(context, R.color.blue))
            } else if (item.option.remainingTimeToLastCheckin > 0L && FlightUtil.calculateRemainingTime(item.option.remainingTimeToLastCheckin) != null) {
                holder.itemBinding.itemPnrIncTime.root.visible()
                holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvTitle.text =
                    Strings.getString(R.string.LastCheckIn)
                holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvInfo.text =
                    FlightUtil.calculateRemainingTime(item.option.remainingTimeToLastCheckin)

                val drawableRed = Utils.getDrawable(context, R.drawable.bg_rectangle_outline_red)
                setTimeBoxColor(holder, drawableRed, Utils.getColor(context, R.color.red))
            }
            else {
                holder.itemBinding.itemPnrIncTime.root.gone()
            }
        } else {
            if (item.option.remainingOptionTime > 0L && FlightUtil.calculateRemainingTime(item.option.remainingOptionTime) != null) {
                holder.itemBinding.itemPnrIncTime.root.visible()
                holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvTitle.text =
                    Strings.getString(R.string.RemainingTime)
                holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvInfo.text =
                    FlightUtil.calculateRemainingTime(item.option.remainingOptionTime)

                val drawableBlue = Utils.getDrawable(context, R.drawable.bg_rectangle_outline_blue)
                setTimeBoxColor(
                    holder,
                    drawableBlue,
                    Utils.getColor(context, R.color.blue_button_text)
                )
            } else {
                holder.itemBinding.itemPnrIncTime.root.gone()
            }
        }
    }

    /**
     * Despite the parameter names, these are a ready Drawable and a resolved color int. SRC_IN
     * tints the clock icon's opaque pixels with that color while keeping its shape.
     */
    private fun setTimeBoxColor(holder: ViewHolder, drawableId: Drawable, colorId: Int) {
        holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxClBox.background = drawableId
        holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvTitle.setTextColor(colorId)
        holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxTvInfo.setTextColor(colorId)
        holder.itemBinding.itemPnrIncTime.itemRemainingTimeBoxIvClock.setColorFilter(
            colorId,
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun setFooter(holder: ViewHolder, item: MyTripsItem) {
        holder.itemBinding.itemPnrClFooter.visible()

        holder.itemBinding.itemPnrBtnPayAndFly.setVisibility(item.getPayAndFlyButtonVisibility())
        holder.itemBinding.itemPnrBtnManageBooking.setVisibility(item.getManageBookingButtonVisibility())
        // An empty menu name restores the layout's original label, which the holder caches, so
        // text set on a recycled row does not stay. A non-empty name also ties the time box to the
        // check-in button's visibility, overriding what setTimeBox decided, so this must run after
        // it.
        if (buttonNameByMenu == "") {
            holder.itemBinding.itemPnrBtnManageBooking.text = holder.defaultManageBookingText
            holder.itemBinding.itemPnrBtnCheckIn.setVisibility(item.getCheckInButtonVisibility())
        } else {
            holder.itemBinding.itemPnrBtnManageBooking.text = buttonNameByMenu
            holder.itemBinding.itemPnrIncTime.root.setVisibility(item.getCheckInButtonVisibility())
            holder.itemBinding.itemPnrBtnCheckIn.setVisibility(item.getCheckInButtonVisibility())
        }
        // Create takes precedence over show, and a cached boarding pass counts as show. If neither
        // applies, the button's text and icon are left as they were.
        if (item.option.isCreateBoardingPass) {
            holder.itemBinding.itemPnrBtnCheckIn.text =
                Strings.getString(R.string.MyFlightsCreateBoardingPassButtonTitle)
            holder.itemBinding.itemPnrBtnCheckIn.setIcon(null)
        } else if (item.option.isShowBoardingPass || item.getBoardingPassFromCache()) {
            holder.itemBinding.itemPnrBtnCheckIn.text =
                Strings.getString(R.string.MyFlightsShowBoardingPassButtonTitle)
            holder.itemBinding.itemPnrBtnCheckIn.setIcon(null)
        }
        // The warning is hidden first and shown only for a non-null IRR message. That message also
        // replaces the manage-button label set above, so this step must stay last.
        holder.itemBinding.itemPnrClWarning.gone()
        item.option.myFlightsIrrMessage?.let {
            holder.itemBinding.itemPnrBtnManageBooking.text =
                Strings.getString(R.string.MenuManageFlights)
            holder.itemBinding.itemPnrClWarning.visible()
            holder.itemBinding.itemPnrTvWarning.text = it
        }
    }

    /**
     * An inner class, so it can reach the adapter's reservationListener. It handles the swipe
     * layout's click callbacks for its own row.
     */
    inner class ViewHolder(val itemBinding: ItemPnrBinding) :
        RecyclerView.ViewHolder(itemBinding.root),
        SwipeLayout.OnViewsClickedListener {

        /**
         * One main-looper Handler per holder is handed to the removal listener. Undo clears every
         * callback and message on it, which cancels anything posted there before it runs.
         */
        private var deleteHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * Read once, when the holder is created, straight from the inflated layout, before any
         * bind changes the button text.
         */
        val defaultManageBookingText: CharSequence = itemBinding.itemPnrBtnManageBooking.text

        override fun onContentClicked() {

        }

        /**
         * The listener receives the row's current model, which may be null, and the handler. The
         * row then swaps its swipe layout for the undo text.
         */
        override fun onBottomClicked() {
            reservationListener?.onReservationRemoved(itemBinding.model, deleteHandler)

            itemBinding.itemPnrTvUndo.visible()
            itemBinding.itemPnrSwipe.gone()

            // Undo cancels the pending removal and restores the row
            itemBinding.itemPnrTvUndo.setOnClickListener {
                // Passing null removes every pending callback and message on this handler, not one
                // token.
                deleteHandler.removeCallbacksAndMessages(null)
                itemBinding.itemPnrSwipe.visible()
                itemBinding.itemPnrClRemove.gone()
                itemBinding.itemPnrTvUndo.gone()
            }
        }

    }

    interface OnManageBookingListener {
        fun onManageBookingClicked(pnr: String, hasIrrMessage: Boolean?)
    }

    interface OnCheckInListener {
        fun onCheckInClicked(lastName: String, pnr: String, boardingPass: Boolean)
    }

    interface ReservationListener {
        fun onReservationClicked(item: MyTripsItem)
        /**
         * The handler passed in is the holder's deleteHandler, the one the undo tap clears.
         */
        fun onReservationRemoved(item: MyTripsItem?, swipeHandler: Handler)
    }

    interface RequestReceiptListener {
        fun onRequestReceiptClicked(pnr: String, surname: String?,view:View)
    }

}
