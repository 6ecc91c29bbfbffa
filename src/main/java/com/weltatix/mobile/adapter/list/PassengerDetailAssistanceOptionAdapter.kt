/*
 * Displays one row per traveler with that traveler's special-assistance choices, looked up by
 * matching each passenger's rph against the passengerId of the supplied assistance list. Binding
 * is done through data binding: the base adapter asks for a layout id and a holder, and the inner
 * holder fills the row from the matched assistance record or clears the row when there is none.
 * Tapping the edit area reports the assistance and passenger to the listener when isSsrEnable is
 * true, otherwise it shows an attention dialog.
 */
package com.weltatix.mobile.adapter.list

import android.content.Context
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ListAdapterReissuePassengerAssistanceBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerAssistance
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import androidx.databinding.ViewDataBinding
import java.util.Locale

/**
 * The rows come from travelerList, which is passed to the base adapter, while list is only a
 * lookup table and may be null, in which case no row finds an assistance record.
 */
class PassengerDetailAssistanceOptionAdapter(
    private val mContext: Context,
    private val list: List<THYTravelerPassengerAssistance>?,
    travelerList: List<THYTravelerPassenger>,
    private val listener: OnAssistanceSelectedListener,
    private val isSsrEnable: Boolean
) :
    RecyclerViewBaseAdapter<THYTravelerPassenger, PassengerDetailAssistanceOptionAdapter.AssistanceOptionViewHolder>(
        travelerList
    ) {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.list_adapter_reissue_passenger_assistance
    }

    override fun getViewHolder(
        binding: ViewDataBinding?,
        position: Int
    ): AssistanceOptionViewHolder {
        // The cast relies on every row using the single layout returned by getItemLayoutId, so the
        // binding is always of this generated type.
        return AssistanceOptionViewHolder(binding as ListAdapterReissuePassengerAssistanceBinding)
    }

    // Holders are only created from data binding, see isBindingEnable
    override fun getViewHolder(view: View?, position: Int): AssistanceOptionViewHolder? {
        return null
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    inner class AssistanceOptionViewHolder(private val binding: ListAdapterReissuePassengerAssistanceBinding) :
        RecyclerViewBaseViewHolder<THYTravelerPassenger>(
            binding
        ) {
        /**
         * Rows are recycled, so every view this method touches is set on both the found and
         * not-found paths to keep an earlier passenger's data from showing through.
         */
        override fun bind(model: THYTravelerPassenger, position: Int) {
            super.bind(model, position)
            val passengerRph = model.rph
            val assistance: THYTravelerPassengerAssistance? = getPassengerAssistanceById(passengerRph)
            val NA = Strings.getString(R.string.NA)

            // The setup calls run in this order on purpose: setUpAssistanceEdit attaches the click
            // listener, which makes the view clickable, and the later selection and wheelchair
            // steps then set isClickable again, so the value written by setUpWheelChair is the one
            // that stays.
            assistance?.let {
                binding.itemPassengerAssistanceTvShortName.text = getShortName(it)
                setUpAssistanceEdit(model, it)
                setUpAssistanceSelection(it, NA)
                setUpWheelChair(it, NA)
                setUpHearing(it)
                setUpVisuallyImpaired(it)
                setUpMobility(it)
            } ?: run {
                binding.itemPassengerAssistanceTvShortName.text = ""
                binding.itemPassengerAssistanceTvAssistanceSelection.text = ""
                binding.itemPassengerAssistanceTvAssistanceDetail.text = ""
                binding.itemPassengerAssistanceClEdit.gone()
                binding.itemPassengerAssistanceClEdit.setOnClickListener(null)
                binding.itemPassengerAssistanceClHearing.gone()
                binding.itemPassengerAssistanceClVisually.gone()
                binding.itemPassengerAssistanceClMobility.gone()
            }
            // The full name is set on both paths, for example "Ada" and "Lovelace" give "Ada
            // Lovelace", and a null part is formatted as the text "null".
            binding.itemPassengerAssistanceTvFullName.text =
                String.format("%s %s", model.name, model.surname)
        }

        private fun setUpAssistanceEdit(
            model: THYTravelerPassenger, assistance: THYTravelerPassengerAssistance
        ) {
            val passenger = model

            // Infants get no edit action, so the edit area is hidden and any listener left over
            // from a recycled row is removed.
            if (passenger.passengerTypeCode == PassengerTypeCode.INF) {
                binding.itemPassengerAssistanceClEdit.gone()
                binding.itemPassengerAssistanceClEdit.setOnClickListener(null)

            } else {
                binding.itemPassengerAssistanceClEdit.visible()
                binding.itemPassengerAssistanceTvEdit.visible()
                // isSsrEnable and the assistance and passenger are read when the row is tapped,
                // using the objects captured at bind time.
                binding.itemPassengerAssistanceClEdit.setOnClickListener {
                    if (isSsrEnable) {
                        listener.onAssistanceSelected(assistance, passenger)
                    } else {
                        DialogUtils.showMessageDialog(
                            mContext,
                            Strings.getString(R.string.AssistanceAttentionDesc)
                        )
                    }
                }
            }
        }

        private fun setUpAssistanceSelection(
            assistance: THYTravelerPassengerAssistance, NA: String
        ) {
            // When no assistance item is chosen, the NA text is shown and the edit area is marked
            // not clickable, although setUpWheelChair runs next and overwrites that flag.
            if (assistance.assistance.assistanceItem != null) {
                binding.itemPassengerAssistanceTvAssistanceSelection.text =
                    assistance.assistance.assistanceItem?.name
                binding.itemPassengerAssistanceClEdit.isClickable = true
            } else {
                binding.itemPassengerAssistanceTvAssistanceSelection.text = NA
                binding.itemPassengerAssistanceClEdit.isClickable = false
            }
        }

        private fun setUpWheelChair(assistance: THYTravelerPassengerAssistance, NA: String) {
            // This check decides the final clickable state of the edit area, because it is the
            // last step to set it during bind.
            if (assistance.assistance.wheelChairItem != null) {
                binding.itemPassengerAssistanceTvAssistanceDetail.text =
                    assistance.assistance.wheelChairItem?.name
                binding.itemPassengerAssistanceClEdit.isClickable = true
            } else {
                binding.itemPassengerAssistanceTvAssistanceDetail.text = NA
                binding.itemPassengerAssistanceClEdit.isClickable = false
            }
        }

        private fun setUpHearing(assistance: THYTravelerPassengerAssistance) {
            // The hearing, visual and mobility rows are shown only when their flag is set and are
            // hidden otherwise, so a recycled row never keeps a stale one.
            if (assistance.assistance.isHearingImpaired) {
                binding.itemPassengerAssistanceClHearing.visible()
                binding.itemPassengerAssistanceTvHearing.text =
                    assistance.assistance.hearingImpairedName
            } else {
                binding.itemPassengerAssistanceClHearing.gone()
            }
        }

        private fun setUpVisuallyImpaired(assistance: THYTravelerPassengerAssistance) {
            if (assistance.assistance.isVisuallyImpaired) {
                binding.itemPassengerAssistanceClVisually.visible()
                binding.itemPassengerAssistanceTvVisually.text =
                    assistance.assistance.visuallyImpairedName
            } else {
                binding.itemPassengerAssistanceClVisually.gone()
            }
        }

        private fun setUpMobility(assistance: THYTravelerPassengerAssistance) {
            if (assistance.assistance.isMobility) {
                binding.itemPassengerAssistanceClMobility.visible()
                binding.itemPassengerAssistanceTvMobility.text =
                    Strings.getString(R.string.MobilityImpaired)
            } else {
                binding.itemPassengerAssistanceClMobility.gone()
            }
        }

        /**
         * Builds up to two uppercase initials from the assistance record's name and surname, not
         * the passenger's; for example "ada" and "lovelace" give "AL", a null or empty name with
         * surname "Kay" gives "K", and both missing give an empty string.
         */
        private fun getShortName(assistance: THYTravelerPassengerAssistance): String {
            return (((("" + (assistance.name?.firstOrNull() ?: "")) + (assistance.surname?.firstOrNull() ?: ""))
                .uppercase(Locale.getDefault())))
        }

        /**
         * Returns the first record whose passengerId equals the rph, so if the same id appears
         * twice only the earlier record is used; null when list is null or nothing matches.
         */
        private fun getPassengerAssistanceById(passengerRph: String): THYTravelerPassengerAssistance? {
            return list?.firstOrNull { it.passengerId == passengerRph }
        }
    }

    /**
     * Called only from a tap on the edit area of a non-infant row while isSsrEnable is true.
     */
    interface OnAssistanceSelectedListener {
        fun onAssistanceSelected(assistance: THYTravelerPassengerAssistance, passenger: THYTravelerPassenger)
    }
}
