/*
 * Lets the member pick how many expiring miles to protect and pay for it. newInstance packs the
 * first expired-mile entry's amount and date, plus a minimum, into the arguments, and
 * onViewCreated loads them into an activity-scoped view model. The pay button works in two stages,
 * driven by the view model's calculate flag. While the flag is set, a tap enqueues a calculation
 * request. The Otto-delivered response then stores and shows the base fare and clears the flag.
 * With the flag clear, the next tap fills the page data and opens payment-method selection. Any
 * edit to the amount sets the flag again, so a changed amount must be recalculated before paying.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMilesSaveMileBinding
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse
import com.weltatix.mobile.network.responses.model.THYExpiredMile
import com.weltatix.mobile.ui.miles.model.FRSaveMileViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.Calendar

class FRSaveMile : BindableBaseFragment<FrMilesSaveMileBinding>() {
    /**
     * Stays null until onViewCreated assigns it.
     */
    private var viewModel: FRSaveMileViewModel? = null
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setTitle(getStrings(R.string.MilesToSave))
        }
    }

    /**
     * The analytics name depends on the page data's mileType. Any other type, or a missing view
     * model, gives null.
     */
    override fun getGAScreenName(): String? {
        return when (viewModel?.pageData?.mileType) {
            MileOperationType.MILE_REAKTIVATE -> "Miles_Smiles_My_Miles_Transactions_Protect_Miles"
            MileOperationType.EXPIRE_MILE_REAKTIVATE -> "Miles_Smiles_My_Miles_Transactions_Reactivate"
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(
                requireActivity(),
                FRSaveMileViewModel.FRSaveMileViewModelFactory(pageData as PageDataMiles)
            ).get(
                FRSaveMileViewModel::class.java
            )

        initViewModelData()
        // Runs after initViewModelData. The text watcher is added only here, so the initial
        // setText calls do not trigger amountEntered, which would reset the calculate flag.
        viewClickListener()
    }

    private fun initViewModelData() {

        viewModel?.apply {

            mile = arguments?.getString("keyMile")
            date = arguments?.getString("keyDate")
            // A missing "keyMinMile" reads as 0, the Bundle default.
            minMile = arguments?.getInt("keyMinMile")
            pageData.transactionDirectionType = TransactionDirectionType.SAVE_MILES

            // Parses the date once to supply the short month, day and year for the expiry label.
            val dateCal: Calendar = DateUtil.getCalendarForGivenDateString(date)

            binding?.frSaveMileTvMile?.text =
                Utils.getDotedString(
                    mile
                )
            binding?.frSaveMileTvDate?.text =
                getStrings(
                    R.string.MilesExpiringV2And,
                    DateUtil.getMonthShort(dateCal),
                    DateUtil.getDay(
                        dateCal
                    ),
                    DateUtil.getYear(dateCal)
                )

                // Caps the amount shown at 999999; for example, "1500000" appears as 999999.
                // Non-numeric text counts as 0 here.
                if (mile?.toIntOrNull().getOrZero() > 999999) {
                    binding?.frMilesSaveEtMilesSave?.setText("999999")
                } else {
                    binding?.frMilesSaveEtMilesSave?.setText(mile)
                }

            // isAmountShown is set true just before payment opens. Because the view model is
            // activity-scoped, the calculated total still shows when the member comes back to this
            // screen.
            if (isAmountShown == true) {
                binding?.frMilesSaveTvTotal?.text =
                    PriceUtil.getSpannableAmount(pageData.grandTotal)
            } else {
                binding?.frMilesSaveTvTotal?.text = ""
            }

            // With no miles, or "0", the field and pay button are disabled and the hint explains
            // why.
            if (TextUtils.isEmpty(mile) || mile == "0") {
                binding?.frMilesSaveEtMilesSave?.isEnabled = false
                binding?.frMilesSaveTiAmount?.hint =
                    getStrings(R.string.NoMilesToProtect)
                binding?.frMilesSaveEtMilesSave?.text = null
                binding?.frMilesSaveBtnPay?.setEnabled(false)
                binding?.frMilesSaveBtnPay
                    ?.setBackgroundResource(R.drawable.button_gray)
            } else {

                if (mile?.toInt().getOrZero() > 999999) {
                    binding?.frMilesSaveEtMilesSave?.setText("999999")
                } else {
                    binding?.frMilesSaveEtMilesSave?.setText(mile)
                }
                // Posting defers the label and flag update until the button's queued message runs.
                // After a calculation the button reads PayAndSave with the flag cleared; otherwise
                // it reads Calculate with the flag set.
                binding?.frMilesSaveBtnPay?.post {
                    if (isAmountShown == true) {
                        binding?.frMilesSaveBtnPay?.text =
                            getStrings(R.string.PayAndSave)
                        setCalculateEnable(false)
                    } else {
                        binding?.frMilesSaveBtnPay?.text =
                            getStrings(R.string.Calculate)
                        setCalculateEnable(true)
                    }
                }
            }
        }
    }

    private fun viewClickListener() {
        binding?.let {
            it.frMilesSaveBtnPay.setOnClickListener {
                onClickedProtect()
            }
            it.frMilesSaveEtMilesSave.addTextChangedListener(object : TTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isNotEmpty()) {
                        // Dots are stripped before parsing, so "12.500" becomes 12500. Empty text
                        // counts as 0.
                        amountEntered(s.toString().replace(".", "").toInt())
                    } else {
                        amountEntered(0)
                    }
                }
            })
        }
    }

    /**
     * Compares the typed amount with the available miles. With mile "5000", typing 6000 shows the
     * EnterMinMileAnd error, and the gray button stops being clickable. Whatever the outcome, the
     * flag resets and the label returns to Calculate, so the new amount must be calculated again.
     */
    private fun amountEntered(amount: Int) {
        binding?.let {
            if (amount <= viewModel?.mile?.toInt().getOrZero()) {
                it.frMilesSaveTiAmount.isErrorEnabled = false
                it.frMilesSaveTiAmount.error = null
                it.frMilesSaveBtnPay.setTextAppearance(R.style.TextNormal, FontType.BOLD)
                it.frMilesSaveBtnPay.setBackgroundResource(R.drawable.button_red)
                it.frMilesSaveBtnPay.isClickable = true
            } else {
                it.frMilesSaveTiAmount.isErrorEnabled = true
                it.frMilesSaveTiAmount.error =
                    getStrings(R.string.EnterMinMileAnd, viewModel?.minMile)
                it.frMilesSaveBtnPay.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD)
                it.frMilesSaveBtnPay.setBackgroundResource(R.drawable.button_gray)
                it.frMilesSaveBtnPay.isClickable = false
            }
        }

        viewModel?.apply {
            setCalculateEnable(true)
        }
        binding?.frMilesSaveBtnPay?.text = getStrings(R.string.Calculate)
    }

    private fun onClickedProtect() {
        viewModel?.let { viewModel ->
            binding?.let {
                // The same dot-stripped amount is validated, with non-numeric text taken as 0. A
                // null validation result counts as failure and shows the error toast.
                if (viewModel.validate(it.frMilesSaveEtMilesSave.text.toString().replace(".", "").toIntOrNull().getOrZero())
                        .getOrFalse()
                ) {
                    if (viewModel.isCalculateEnable == true) {
                        // This is the first stage: request the price for the entered amount.
                        enqueue(
                            viewModel.prepareGetCalculateMileOperationRequest(
                                it.frMilesSaveEtMilesSave.text.toString().replace(".", "")
                            )
                        )
                    } else {
                        // This is the second stage, reached only after a successful calculation.
                        // It stores the member's own number as the target, the amount and the
                        // MILE_REAKTIVATE type in the shared page data for the payment flow.
                        viewModel.pageData.targetFfId =
                            THYApp.getInstance().loginInfo.msNumber
                        viewModel.pageData.mileAmount =
                            it.frMilesSaveEtMilesSave.text.toString().replace(".", "")
                        viewModel.pageData.mileTransaction =
                            MileOperationType.MILE_REAKTIVATE.type
                        // Marks the total as shown before leaving, so initViewModelData keeps the
                        // PayAndSave state on return.
                        viewModel.setAmountShown(true)
                        val builder = FragmentFactory.Builder(FRPickPaymentMethod.newInstance())
                            .setAnimation(AnimationType.ENTER_FROM_RIGHT)
                            .build()
                        showFragment(builder)
                    }
                } else {
                    DialogUtils.showToast(context, getStrings(R.string.MileActivateErrorFrom))
                }
            }

        }
    }

    @Subscribe
    fun onResponse(response : GetCalculateMileOperationResponse?){
        if (response?.resultInfo != null) {
            // The base fare becomes the grand total that initViewModelData redisplays later.
            viewModel?.pageData?.grandTotal = response.resultInfo.baseFare


            binding?.frMilesSaveTvTotal?.text =
                PriceUtil.getSpannableAmount(
                    response.resultInfo.baseFare
                )
            sendGTMEvent("Miles_Smiles_My_Miles_Transactions_Protect_Miles_Calculated")
            binding?.frMilesSaveBtnPay?.text = getStrings(R.string.PayAndSave)
            // Clearing the flag makes the next pay tap go to payment instead of recalculating.
            viewModel?.setCalculateEnable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_save_mile
    }

    companion object {
        /**
         * Only the first list entry's mile and date are used; minMile is passed through unchanged.
         */
        fun newInstance(list: List<THYExpiredMile>, minMile: Int): FRSaveMile {

            val bundle = Bundle().apply {
                putString("keyMile", list[0].mile)
                putString("keyDate", list[0].date)
                putInt("keyMinMile", minMile)
            }

            return FRSaveMile().apply {
                arguments = bundle
            }
        }
    }
}
