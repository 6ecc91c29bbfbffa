/*
 * Shows one boarding pass as a page in a pager. newInstance stores the flight list and page
 * position in the arguments, and onViewCreated passes that bundle to the view model before
 * anything reads it. The flight observer redraws the cabin backgrounds, QR image and gate warning
 * each time the flight changes. setUI fills the dates, flight code, API text and TSA and APIS
 * icons once, from whatever values are present at that moment. Taps on the barcode go to a
 * callback the host registers through setOnIconClickListener.
 */
package com.weltatix.mobile.ui.checkin

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrCheckinBoardingPassItemBinding
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.ui.checkin.viewmodel.FRBoardingPassPagerItemViewModel
import com.weltatix.mobile.util.Base64
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.orEmpty
import java.util.ArrayList

class FRBoardingPassPagerItem : BindableBaseFragment<FrCheckinBoardingPassItemBinding>() {

    /**
     * Null until the host calls setOnIconClickListener; until then barcode taps do nothing.
     */
    private var onIconClick: (() -> Unit)? = null

    private val viewModel: FRBoardingPassPagerItemViewModel by viewModels()

    companion object {
        fun newInstance(boardingResponses: ArrayList<THYBoardingFlight>, position: Int) =
            FRBoardingPassPagerItem().apply {
                arguments =
                    Bundle().apply {
                        // The parameter is ArrayList rather than List because putSerializable
                        // needs a Serializable value.
                        putSerializable("tagBoardingResponse", boardingResponses)
                        putInt("position", position)
                    }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was built without arguments. The view model must
        // be initialized before setObservers and setUI read its state.
        viewModel.initialize(requireArguments())
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        setObservers()
        setUI()
    }

    private fun setObservers() {
        viewModel.boardingFlight.observe(viewLifecycleOwner) { flight ->
            binding.frBoardingPassClMain.setBackgroundResource(
                BoardingPassUtil.getBoardingTitleBackgroundByCabinType(flight.cabin, flight.ffTier)
            )
            binding.frBoardingPassTvCabin.setBackgroundResource(
                BoardingPassUtil.getBoardingCabinBackgroundByCabinType(flight.cabin)
            )

            // The flag is checked only when the flight emits, so a later change to the flag alone
            // does not decode the barcode here.
            if (viewModel.isBarcodeVisible.value == true) {
                val decodedString = Base64.decode(flight.qrCode)
                // decodeByteArray returns null for bytes that are not an image, and
                // setImageBitmap(null) then leaves the view empty.
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                binding.frBoardingPassIvBarcode.setImageBitmap(decodedByte)
            }

            // The lambda reads onIconClick when tapped, so a listener registered after this runs
            // still takes effect.
            binding.frBoardingPassIvBarcode.setOnClickListener {
                onIconClick?.invoke()
            }

            binding.frBoardingPassTvGateWarning.text =
                if (flight.isExtraSecurityCheckFlight)
                    Strings.getStringHtml(R.string.BoardingPassGateClose30Min)
                else
                    Strings.getStringHtml(R.string.BoardingPassGateClose20Min)
        }
    }

    private fun setUI() {
        // Reads the current value instead of observing it, so if no flight is set yet the date
        // fields stay unchanged.
        viewModel.boardingFlight.value?.departureInformation?.departureDate?.let { departureDate ->
            binding.frBoardingPassTvCheckInFlightDeparture.text = buildString {
                append(
                    DateUtil.getDay(
                        viewModel.getCalender(departureDate)
                    )
                )
                append(" ")
                append(
                    DateUtil.getMonthShort(
                        viewModel.getCalender(departureDate)
                    ).uppercase()
                )
            }
        }

        viewModel.boardingFlight.value?.arrivalInformation?.arrivalDate?.let { arrivalDate ->
            binding.frBoardingPassTvCheckInFlightArrival.text = buildString {
                append(
                    DateUtil.getDay(
                        viewModel.getCalender(arrivalDate)
                    )
                )
                append(" ")
                append(
                    DateUtil.getMonthShort(
                        viewModel.getCalender(arrivalDate)
                    ).uppercase()
                )
            }
        }

        // orEmpty gives the util and the API text a non-null string even when api is null.
        val isExistTsaPreCheck = BoardingPassUtil.isExistTsaPreCheck(viewModel.api.value.orEmpty())

        binding.frBoardingPassIvTsaPreCheck.visibility =
            if (isExistTsaPreCheck) View.VISIBLE else View.GONE

        binding.frBoardingPassTvApi.text =
            BoardingPassUtil.getUpdatedApiText(viewModel.api.value.orEmpty(), isExistTsaPreCheck)

        // listOfNotNull drops a missing part, so airline "AB" with number "123" gives "AB 123",
        // and a null number gives just "AB".
        binding.frBoardingPassTvFlight.text = listOfNotNull(
            viewModel.boardingFlight.value?.flightCode?.airlineCode,
            viewModel.boardingFlight.value?.flightCode?.flightNumber
        ).joinToString(" ")

        binding.frBoardingPassTvGateWarning.setTextAppearance(
            context,
            R.style.NewTextXXSmall_Bold_Black_Dark
        )

        // getOrFalse treats a missing flight or a null flag as false, which hides the icon.
        binding.frBoardingPassIvApisCheck.visibility =
            if (viewModel.boardingFlight.value?.isApisCapture.getOrFalse()) View.VISIBLE else View.GONE
    }

    fun setOnIconClickListener(listener: () -> Unit){
        onIconClick = listener
    }
    override fun getLayoutId() = R.layout.fr_checkin_boarding_pass_item
}
