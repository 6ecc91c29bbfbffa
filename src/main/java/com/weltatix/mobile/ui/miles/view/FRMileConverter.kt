/*
 * Converts miles from the amount typed in the status field to the figure shown in the bonus field,
 * limited by a maximum fetched when the view is created. The ViewModel's buttonState drives one
 * button through two states. In CALCULATE it checks the limit and enqueues a calculate request,
 * whose Otto-delivered response fills the bonus field and switches to CONVERT. In CONVERT it asks
 * for confirmation and enqueues the convert request. Any edit of the status field returns the
 * state to CALCULATE, and the convert response stores both amounts in the shared PageDataMiles
 * and, after an info dialog, opens FRSummary.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesMilesConverterBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.requests.GetMaxExchangeMileRequest
import com.weltatix.mobile.network.responses.GetCalculateConvertingMilesResponse
import com.weltatix.mobile.network.responses.GetConvertMilesResponse
import com.weltatix.mobile.network.responses.GetMaxExhangeMileResponse
import com.weltatix.mobile.ui.miles.model.FRMileConverterViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.ButtonState
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs

class FRMileConverter : BindableBaseFragment<FrMilesMilesConverterBinding>() {
    /**
     * Scoped to the activity, so buttonState and maxMile can outlive this fragment's view.
     */
    private var viewModel: FRMileConverterViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.fr_miles_miles_converter
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.title = getStrings(R.string.ConvertMill)
        return toolbarProperties
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Miles_Transactions_Convert_Miles"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            requireActivity(),
            FRMileConverterViewModel.FRMileConverterViewModelFactory(
                pageData as PageDataMiles
            )
        )[FRMileConverterViewModel::class.java]
        viewModel?.pageData?.transactionDirectionType = TransactionDirectionType.MILES_CONVERTER
        viewItemsActionListener()
        // Until this response arrives, a Calculate press is checked against whatever maxMile the
        // ViewModel already holds.
        enqueue(GetMaxExchangeMileRequest())
    }

    private fun viewItemsActionListener() {
        binding.frMilesConverterEtStatus.addTextChangedListener(object : TTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textValue =  binding.frMilesConverterEtStatus.text.toString()
                // matches() needs the whole text to match, so only the exact text "0" is cleared,
                // while "05" or "10" pass. Clearing fires this watcher again with empty text,
                // which takes the else branch.
                val startingZeroPattern = Pattern.compile("^0")
                val startingZeroMatcher: Matcher = startingZeroPattern.matcher(textValue)

                if(startingZeroMatcher.matches())
                    binding.frMilesConverterEtStatus.setText("")
                else {
                    // Any other edit, including deleting everything, resets the button to
                    // Calculate, so a bonus figure from an earlier amount cannot be converted.
                    binding.frMilesConverterBtnConvert.text =
                        getStrings(R.string.Calculate)
                    viewModel?.buttonState = ButtonState.CALCULATE
                }
            }
        })

        binding.frMilesConverterBtnConvert.setOnClickListener {
            onClickedConvert()
        }

        binding.frMilesConverterTvTermsConditions.setOnClickListener {
            onClickedTerms()
        }

    }

    private fun onClickedConvert() {
        // Blank input ignores the press in both states.
        if (TextUtils.isEmpty(binding.frMilesConverterEtStatus.text.toString().trim())) {
            return
        }
        when (viewModel?.buttonState) {
            ButtonState.CALCULATE -> {
                // Dots are stripped before parsing, so "1.500" is compared as 1500. Unparseable
                // text becomes Long.MAX_VALUE and so lands in the limit dialog unless the limit is
                // that large. The request below receives the unstripped text.
                val enteredMiles = binding.frMilesConverterEtStatus.text.toString().trim().replace(".", "").toLongOrNull() ?: Long.MAX_VALUE
                if (enteredMiles > (viewModel?.maxMile ?: 0)) {
                    DialogUtils.showMessageDialog(
                        context,
                        getStrings(R.string.MaxConverStatuMilesAnd, viewModel?.maxMile ?: 0)
                    )
                } else {
                    enqueue(viewModel?.prepareGetCalculateConvertingMilesRequest(binding.frMilesConverterEtStatus.text.toString()))
                }
            }
            ButtonState.CONVERT -> {
                // The confirmation shows the bonus and status texts. Cancelling or closing does
                // nothing and leaves the state at CONVERT, so the next press asks again.
                DialogUtils.showMessageDialogWithResource(context,
                    Strings.getString(R.string.Warning).toString(),
                    getStrings(
                        R.string.ConvertMilesConfirmationPopUpAnd,
                        binding.frMilesConverterEtBonus.text.toString(),
                        binding.frMilesConverterEtStatus.text.toString()
                    ),
                    getStrings(R.string.Ok),
                    getStrings(R.string.Cancel),
                    object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            enqueue(viewModel?.prepareGetConvertMileRequest(binding.frMilesConverterEtStatus.text.toString()))
                        }

                        override fun onClosedDialog() {
                        }

                        override fun onNegativeClicked() {
                        }
                    })
            }
            else -> {
            }
        }
    }

    private fun onClickedTerms() {
        // Opens the web page registered under the key "UserAgreement", with the terms title.
        showWebFragmentWithKey("UserAgreement", getStrings(R.string.TermsAndConditionsTitle))
    }

    @Subscribe
    fun onResponse(response: GetConvertMilesResponse?) {
        // The response content is not read, so a null response still proceeds; both amounts are
        // stored without dots for later reads of pageData.
        viewModel?.pageData?.mileAmount = binding.frMilesConverterEtStatus.text.toString().replace(".", "")
        viewModel?.pageData?.convertedMileAmount = binding.frMilesConverterEtBonus.text.toString().replace(".", "")
        DialogUtils.showMileConverterInfo(context, object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // FRSummary opens only when the info dialog's positive action is taken.
                val frPickPaymentMethod = FragmentFactory.Builder(FRSummary.newInstance(false))
                    .setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
                showFragment(frPickPaymentMethod)
            }
        })
    }

    @Subscribe
    fun onResponse(response: GetMaxExhangeMileResponse?) {
        response?.let{
            it.resultInfo?.let { resultInfo ->
                viewModel?.maxMile = abs(resultInfo.result)
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetCalculateConvertingMilesResponse) {
        // The calculated result is shown as it is and the state becomes CONVERT. Writing the bonus
        // field does not fire the status watcher, so the state is not reset.
        val milesBonus = response.resultInfo.result.toString()
        binding.frMilesConverterEtBonus.setText(milesBonus)
        binding.frMilesConverterBtnConvert.text = getStrings(R.string.Convert)
        viewModel?.buttonState = ButtonState.CONVERT
    }

    companion object {

        fun newInstance(): FRMileConverter {
            val args = Bundle()
            val fragment = FRMileConverter()
            // No values are put in the arguments Bundle.
            fragment.arguments = args
            return fragment
        }
    }

}
