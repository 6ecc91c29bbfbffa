/*
 * Backs a data-bound flight selection card. It holds the titles, subtitle, icons, offer and fare
 * for the layout, turns private flags into View visibility constants, and owns a
 * FlightSelectionFlightList adapter built from AncillaryFlightViewModel items. Flight and info
 * clicks reach it through OnFlightSelectionListener and are forwarded to whichever listener is
 * set. The fare, adapter and flight count setters notify data binding so bound views refresh. A
 * subset of its text and flag state can be written to a Parcel and rebuilt from one.
 */
package com.weltatix.mobile.ui.seat.viewmodel

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.BaseObservable
import com.weltatix.mobile.adapter.list.FlightSelectionFlightList
import com.weltatix.mobile.network.responses.model.Offer
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.booking.viewmodel.AncillaryFlightViewModel
import com.weltatix.mobile.util.interfaces.OnFlightSelectionListener
import java.io.Serializable

class FlightSelectionViewModel : BaseObservable, Serializable, Parcelable, OnFlightSelectionListener {
    var packageOffer: Offer? = null
    var flightSelectionSubtitle: String? = null
    var flightSelectionSubtitleIcon: Drawable? = null
    var flightSelectionTitle: String? = null
    var changeSelectedOfferIv: Drawable? = null
    var totalFare: THYFare? = null
        set(totalFare) {
            field = totalFare
            // Notifies by property id, so a fare set after binding reaches the views without a
            // full rebind.
            notifyPropertyChanged(38)
        }
    var packageOfferTypeButtonText: String? = null
    var packageOfferImageView: Drawable? = null
    var isShowSelectedOffer = false
    var flightAdapter: FlightSelectionFlightList? = null
        set(flightAdapter) {
            field = flightAdapter
            // Pass the current listener on to the new adapter
            val listener = this.listener
            if (listener != null && flightAdapter != null) {
                flightAdapter.setListener(listener)
            }
            // Fires even when the new adapter is null, so bound views also see the adapter
            // removed.
            notifyPropertyChanged(6)
        }

    var flightCount: String? = null
        set(flightCount) {
            field = flightCount
            notifyPropertyChanged(7)
        }
    private var isDetailVisible = false
    /**
     * setMenu sends no notification, so a change shows in isSeatPriceDetailVisible only on the
     * next rebind.
     */
    private var isMenu = false
    private var listener: OnFlightSelectionListener? = null
    private var extraBaggagePackageOffer: Offer? = null

    constructor(
        flightViewModels: List<AncillaryFlightViewModel>,
        flightSelectionTitle: String?,
        flightSelectionSubtitleIcon: Drawable?, flightSelectionSubtitle: String?, isDetailVisible: Boolean
    ) {
        // Runs while flightAdapter is still null, so it builds a new adapter through the property
        // setter; no listener exists yet to pass on.
        setFlightViewModels(flightViewModels)
        this.flightSelectionTitle = flightSelectionTitle
        this.flightSelectionSubtitle = flightSelectionSubtitle
        this.isDetailVisible = isDetailVisible
        this.flightSelectionSubtitleIcon = flightSelectionSubtitleIcon
    }

    constructor(
        flightViewModels: List<AncillaryFlightViewModel>,
        flightSelectionTitle: String?,
        flightSelectionSubtitleIcon: Drawable?, flightSelectionSubtitle: String?, isDetailVisible: Boolean,
        offer: Offer?
    ) {
        setFlightViewModels(flightViewModels)
        this.flightSelectionTitle = flightSelectionTitle
        this.flightSelectionSubtitle = flightSelectionSubtitle
        this.isDetailVisible = isDetailVisible
        this.flightSelectionSubtitleIcon = flightSelectionSubtitleIcon
        extraBaggagePackageOffer = offer
    }

    constructor(
        flightViewModels: List<AncillaryFlightViewModel>,
        flightSelectionTitle: String?, flightSelectionSubtitle: String?, isDetailVisible: Boolean
    ) {
        setFlightViewModels(flightViewModels)
        this.flightSelectionTitle = flightSelectionTitle
        this.flightSelectionSubtitle = flightSelectionSubtitle
        this.isDetailVisible = isDetailVisible
    }

    val isDetailsVisible: Int
        get() = if (isDetailVisible) View.VISIBLE else View.GONE

    val isSeatPriceDetailVisible: Int
        get() = if (isMenu) View.VISIBLE else View.GONE

    /**
     * VISIBLE only when packageOffer exists and its offerItemList is non-null with at least one
     * item; an offer with an empty list gives GONE.
     */
    val isPackageOffersViewVisible: Int
        get() = if (packageOffer != null && packageOffer!!.offerItemList != null && packageOffer!!
                .offerItemList.size > 0
        ) View.VISIBLE else View.GONE

    /**
     * Forwards the position unchanged; with no listener set the click is dropped.
     */
    override fun onClickedFlight(position: Int) {
        if (listener != null) {
            listener!!.onClickedFlight(position)
        }
    }

    override fun onClickedInfo(message: String) {
        if (listener != null) {
            listener!!.onClickedInfo(message)
        }
    }

    /**
     * The first call creates the adapter through the setter, which notifies on its own; later
     * calls keep the adapter and replace its items, so this notify is what refreshes bound views.
     */
    fun setFlightViewModels(flightViewModels: List<AncillaryFlightViewModel>) {
        if (flightAdapter == null) {
            flightAdapter = FlightSelectionFlightList(flightViewModels)
        } else {
            flightAdapter!!.setItems(flightViewModels)
            notifyPropertyChanged(6)
        }
    }

    /**
     * The adapter receives this view model rather than the listener, so its clicks pass through
     * onClickedFlight and onClickedInfo and reach whichever listener is current.
     */
    fun setListener(listener: OnFlightSelectionListener?) {
        this.listener = listener
        if (flightAdapter != null) {
            flightAdapter!!.setListener(this)
        }
    }

    fun setMenu(menu: Boolean) {
        isMenu = menu
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes seven values; the Parcel constructor must read them in the same order and types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flightSelectionSubtitle)
        dest.writeString(flightSelectionTitle)
        dest.writeByte((if (isMenu) 1 else 0).toByte())
        dest.writeByte((if (isDetailVisible) 1 else 0).toByte())
        dest.writeString(flightCount)
        dest.writeString(packageOfferTypeButtonText)
        dest.writeByte((if (isShowSelectedOffer) 1 else 0).toByte())
    }

    /**
     * Restores only the parceled text and flags; the adapter, listener, offers, fare and drawables
     * stay null. Assigning flightCount goes through its setter and notifies.
     */
    constructor(`in`: Parcel) {
        flightSelectionSubtitle = `in`.readString()
        flightSelectionTitle = `in`.readString()
        isMenu = `in`.readByte().toInt() != 0
        isDetailVisible = `in`.readByte().toInt() != 0
        flightCount = `in`.readString()
        packageOfferTypeButtonText = `in`.readString()
        isShowSelectedOffer = `in`.readByte().toInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightSelectionViewModel> =
            object : Parcelable.Creator<FlightSelectionViewModel> {
                override fun createFromParcel(source: Parcel): FlightSelectionViewModel {
                    return FlightSelectionViewModel(source)
                }

                override fun newArray(size: Int): Array<FlightSelectionViewModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
