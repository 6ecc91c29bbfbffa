/*
 * Shows a list of saved reservations in a RecyclerView and binds each one to a card. The card
 * offers swipe-to-remove with undo, a manage-booking button, a check-in or boarding-pass button, a
 * receipt menu icon, a countdown box and a warning banner. Taps are forwarded to the listeners
 * passed to the constructor; the nullable ones are skipped when null. Each holder gives the
 * removal listener its own main-thread Handler, and undo clears that Handler. onBindViewHolder
 * resets every piece of view state because holders are recycled, and it then calls setTimeBox,
 * which hands off to setupTimeBoxView and setTimeBoxColor.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemRemainingTimeBoxBinding
import com.weltatix.mobile.databinding.ItemSavedPnrBinding
import com.weltatix.mobile.network.responses.model.THYSavedReservation
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.MaterialCardViewUtil
import com.weltatix.mobile.util.SavedFlightDiffCallBack
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.setVisibility
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.widget.SwipeLayout

/**
 * An empty buttonNameByMenu keeps the layout's own button label. isRequestReceiptActive is read
 * only during binding, so a change shows only on rows that are bound again.
 */
class MyTripsSavedReservationsAdapter(
    var context: Context,
    var manageBookingClickedListener: OnManageBookingListener?,
    var checkInListener: OnCheckInListener?,
    val reservationListener: ReservationListener,
    var requestReceiptListener: OnRequestReceiptListener?,
    val buttonNameByMenu: String,
    var isRequestReceiptActive: Boolean = false
) : ListAdapter<THYSavedReservation, MyTripsSavedReservationsAdapter.ViewHolder>(SavedFlightDiffCallBack()) {

    /**
     * onReservationRemoved gets the bound model, which may be null, and the Handler of the holder
     * that was swiped; anything posted to that Handler is dropped if the user taps undo.
     */
    interface ReservationListener {
        fun onReservationRemoved(reservation: THYSavedReservation?, handler: Handler)
        fun onReservationClicked(reservation: THYSavedReservation)
    }

    interface OnManageBookingListener {
        fun onManageBookingClicked(lastname: String, pnr: String)
    }

    interface OnCheckInListener {
        fun onCheckInClicked(lastName: String, pnr: String, isShowBoardingPass: Boolean)
    }

    interface OnRequestReceiptListener {
        fun onRequestReceiptClicked(lastname: String, pnr: String, view: View)
    }

    /**
     * Each holder keeps one Handler on the main looper for its whole life, across every row it is
     * bound to.
     */
    inner class ViewHolder(val itemBinding : ItemSavedPnrBinding)
        : RecyclerView.ViewHolder(itemBinding.root), SwipeLayout.OnViewsClickedListener {
        private var deleteHandler: Handler = Handler(Looper.getMainLooper())

        override fun onContentClicked() {
        }

        /**
         * The listener is told first and the row then swaps its swipe content for the undo label.
         * The undo click listener is set again on each removal.
         */
        override fun onBottomClicked() {
            reservationListener.onReservationRemoved(itemBinding.model, deleteHandler)
            itemBinding.itemSavedPnrTvUndo.visible()
            itemBinding.itemSavedPnrSwipe.gone()
            itemBinding.itemSavedPnrTvUndo.setOnClickListener {
                // Cancel the pending removal and restore the item
                deleteHandler.removeCallbacksAndMessages(null)
                itemBinding.itemSavedPnrSwipe.visible()
                // Undo restores the same state that onBindViewHolder sets: swipe shown, remove
                // area and undo label hidden.
                itemBinding.itemSavedPnrClRemove.gone()
                itemBinding.itemSavedPnrTvUndo.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemSavedPnrBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The more icon is shown only while isRequestReceiptActive is true.
        holder.itemBinding.itemSavedPnrIvMore.setVisibility(isRequestReceiptActive)

        // Show the reservation only if every segment has complete date and airport data
        holder.itemBinding.itemSavedPnrClRoot.visibility = if (item?.thyBookingFlightSegment?.all {
            // An empty segment list passes all and stays visible. A row that fails the check is
            // hidden, not removed, so it keeps its adapter position.
            it.departureDate != null &&
                    it.departureDateTime != null &&
                    it.arrivalDateTime != null &&
                    !it.departureAirportCode.isNullOrEmpty() &&
                    !it.arrivalAirportCode.isNullOrEmpty()
        }.getOrFalse()) View.VISIBLE else View.GONE
        holder.itemBinding.model = item

        MaterialCardViewUtil.setConcaveBottomCorners(holder.itemBinding.itemPnrCvPNR)
        MaterialCardViewUtil.setConcaveTopCorners(holder.itemBinding.itemPnrCvFlights)

        // This reset is needed because a recycled holder may come from a row that was mid-removal;
        // without it the undo label could show on another reservation.
        holder.itemBinding.itemSavedPnrSwipe.visible()
        holder.itemBinding.itemSavedPnrClRemove.gone()
        holder.itemBinding.itemSavedPnrTvUndo.gone()
        holder.itemBinding.itemSavedPnrSwipe.setSwipable(true)
        holder.itemBinding.itemSavedPnrSwipe.setOnViewsClickedListener(holder)

        // The divider is added only once per segment list, since each rebind would otherwise stack
        // another decoration.
        if (holder.itemBinding.itemPnrRvSegments.itemDecorationCount == 0) {
            val decoration = SimpleDividerItemDecoration(context)
            decoration.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_recyclerview_divider))
            holder.itemBinding.itemPnrRvSegments.addItemDecoration(decoration)
        }
        // A new segment adapter is built from this item's segments on every bind.
        holder.itemBinding.itemPnrRvSegments.adapter = MyTripsFlightSegmentAdapter(item.thyBookingFlightSegment)

        if(buttonNameByMenu != "") {
            holder.itemBinding.itemSavedPnrBtnManageBooking.setText(buttonNameByMenu)
        }

        holder.itemBinding.itemSavedPnrBtnManageBooking.setOnClickListener {
            manageBookingClickedListener?.onManageBookingClicked(
                item.lastName, item.pnr)
        }

        holder.itemBinding.itemSavedPnrIvMore.setOnClickListener { view ->
            view.background = R.drawable.bg_flights_more_icon_clicked.asDrawable(context)
            requestReceiptListener?.onRequestReceiptClicked(item.lastName, item.pnr, view)

        }

        // When check-in is available, create boarding pass wins over show boarding pass, and both
        // send false to the listener. If only boardingPassFromCache is true, the button reads show
        // boarding pass and sends true. For example, isCheckInAvailable false with a cached pass
        // leads to onCheckInClicked(lastName, pnr, true).
        if (item.isCheckInAvailable) {
            if (item.isCreateBoardingPass) {
                holder.itemBinding.itemSavedPnrBtnCheckIn.apply {
                    text =
                        Strings.getString(R.string.MyFlightsCreateBoardingPassButtonTitle)
                    icon = null
                }
            }else if (item.isShowBoardingPass) {
                holder.itemBinding.itemSavedPnrBtnCheckIn.apply {
                    text =
                        Strings.getString(R.string.MyFlightsShowBoardingPassButtonTitle)
                    icon = null
                }
            }
            holder.itemBinding.itemSavedPnrBtnCheckIn.apply {
                visible()
                setOnClickListener {
                    checkInListener?.onCheckInClicked(item.lastName, item.pnr, false)
                }
            }

        } else if (item.boardingPassFromCache) {
            holder.itemBinding.itemSavedPnrBtnCheckIn.apply {
                text = Strings.getString(R.string.MyFlightsShowBoardingPassButtonTitle)
                icon = null
                visible()
                setOnClickListener {
                    checkInListener?.onCheckInClicked(item.lastName, item.pnr, true)
                }
            }
        } else {
            holder.itemBinding.itemSavedPnrBtnCheckIn.gone()
        }

        // The countdown box is set after the buttons and hides itself when no rule matches.
        setTimeBox(holder, item)

        // A non-null message shows the banner even if it is empty.
        if (item.myFlightsIrrMessage != null) {
            holder.itemBinding.itemSavedPnrClWarning.visible()
            holder.itemBinding.itemSavedPnrTvWarning.text = item.myFlightsIrrMessage
        } else {
            holder.itemBinding.itemSavedPnrClWarning.gone()
        }
    }

    /**
     * The first matching rule wins. A ticketed item with time left until check-in opens gets the
     * blue CheckInOpening box, even if time to last check-in is also positive. If opening is 0 and
     * last check-in is 3600000 with check-in available, it gets the red LastCheckIn box. An
     * unticketed item with option time left gets RemainingTime in blue button text.
     */
    private fun setTimeBox(
        holder: ViewHolder,
        item: THYSavedReservation
    ) {
        val timeBoxBinding = holder.itemBinding.itemSavedPnrIncTime
        if (item.isTicketed && item.remainingTimeToCheckInOpening > 0L) {
            setupTimeBoxView(
                timeBoxBinding,
                R.string.CheckInOpening,
                item.remainingTimeToCheckInOpening,
                R.drawable.bg_rectangle_outline_blue,
                R.color.blue
            )
        } else if (item.isTicketed && item.remainingTimeToLastCheckIn > 0L && item.isCheckInAvailable) {
            setupTimeBoxView(
                timeBoxBinding,
                R.string.LastCheckIn,
                item.remainingTimeToLastCheckIn,
                R.drawable.bg_rectangle_outline_red,
                R.color.red
            )
        } else if (!item.isTicketed && item.remainingOptionTime > 0L) {
            setupTimeBoxView(
                timeBoxBinding,
                R.string.RemainingTime,
                item.remainingOptionTime,
                R.drawable.bg_rectangle_outline_blue,
                R.color.blue_button_text
            )
        } else {
            timeBoxBinding.root.gone()
        }
    }

    /**
     * A null from FlightUtil.calculateRemainingTime hides the box, so a positive millis value can
     * still leave it hidden. Otherwise the title, formatted time and colours are applied together.
     */
    private fun setupTimeBoxView(
        binding: ItemRemainingTimeBoxBinding,
        titleRes: Int,
        millis: Long,
        drawableRes: Int,
        colorRes: Int
    ) {
        val formattedTime = FlightUtil.calculateRemainingTime(millis)
        if (formattedTime != null) {
            binding.root.visible()
            binding.itemRemainingTimeBoxTvTitle.text =
                Strings.getString(titleRes)
            binding.itemRemainingTimeBoxTvInfo.text = formattedTime
            setTimeBoxColor(
                binding,
                Utils.getDrawable(
                    context,
                    drawableRes
                ),
                Utils.getColor(context, colorRes)
            )
        } else {
            binding.root.gone()
        }
    }

    private fun setTimeBoxColor(
        binding: ItemRemainingTimeBoxBinding,
        drawable: Drawable,
        color: Int
    ) {
        binding.itemRemainingTimeBoxClBox.background = drawable
        binding.itemRemainingTimeBoxTvTitle.setTextColor(color)
        binding.itemRemainingTimeBoxTvInfo.setTextColor(color)
        // SRC_IN keeps the clock icon's shape but fills it with the given colour, so it matches
        // the two text views.
        binding.itemRemainingTimeBoxIvClock.setColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
    }

}
