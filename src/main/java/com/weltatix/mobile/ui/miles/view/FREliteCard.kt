/*
 * Runs the gift-elite-card flow: the user types a membership number, the member is looked up, and
 * a confirmed gift is submitted. A text watcher on the membership field enqueues a first
 * gift-operation request once the text reaches 11 characters. Its GetGiftOperationResponse
 * triggers a member-name lookup, and the GetMemberNameResponse shows the name and activates the
 * button. Pressing the button validates the number and shows a confirmation dialog, whose positive
 * action enqueues the second gift request. When isSecondReq() reports true, the next gift response
 * shows a toast and navigates away. The activity-scoped view model holds the page data, the
 * looked-up name and the button-active flag.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import butterknife.OnTextChanged
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesEliteCardBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.GetGiftOperationResponse
import com.weltatix.mobile.network.responses.GetMemberNameResponse
import com.weltatix.mobile.network.responses.model.THYExpiredMile
import com.weltatix.mobile.ui.miles.model.FREliteCardViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FREliteCard : BindableBaseFragment<FrMilesEliteCardBinding>() {
    private var viewModel: FREliteCardViewModel? = null

    companion object {
        /**
         * Stores only the first element of the list under "latestMileInfo". A null or empty list
         * leaves the arguments bundle empty.
         */
        fun newInstance(expiredMileList: List<THYExpiredMile?>?): FREliteCard {
            val args = Bundle()

            if (expiredMileList?.isNotEmpty() == true) {
                args.putSerializable("latestMileInfo", expiredMileList[0])
            }

            val fragment = FREliteCard()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.title = getStrings(R.string.GiftEliteCard)
        properties.isUseToolbarElevation = true
        return properties
    }

    override fun getGAScreenName(): String? {
        return "Miles_Smiles_My_Miles_Transactions_Reactivate"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // The view model is scoped to the activity, so fragments in that activity share one
        // instance. The cast throws if the page data is not a PageDataMiles.
        viewModel = ViewModelProvider(
            activity,
            FREliteCardViewModel.FREliteCardViewModelFactory(getPageData() as PageDataMiles)
        ).get(FREliteCardViewModel::class.java)

        // Marks the shared page data as a gift-card transaction before any request is built from
        // it.
        viewModel?.pageData?.transactionDirectionType = TransactionDirectionType.GIFT_CARD

        binding.frEliteCardTvTerms.text = Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)
        binding.frEliteCardEtMatchedMemberShip.setText("TK")

        binding.frEliteCardEtMembershipNumber.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Runs on every edit, so the matched-member row is hidden as soon as the number
                // changes; it reappears only when a name response arrives.
                binding.frEliteCardTilMatchedMemberShip.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Keeps the "TK" prefix: deleting "TK" down to "T" resets the text to "TK" and
                // moves the cursor to the end. The setText call re-enters this watcher, but the
                // length is then 2, so it does not loop.
                if(binding.frEliteCardEtMembershipNumber.text!!.length < 2){
                    binding.frEliteCardEtMembershipNumber.setText("TK")
                    binding.frEliteCardEtMembershipNumber.setSelection(binding.frEliteCardEtMembershipNumber.length())
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Eleven characters, for example "TK" plus nine digits, start the lookup chain.
                // Any other length clears the matched name and disables the button both visually
                // and in the view model.
                if(binding.frEliteCardEtMembershipNumber.length() == 11){
                    enqueue(viewModel?.prepareGetGiftOperationRequest(binding.frEliteCardEtMembershipNumber.text.toString()))
                }else{
                    binding.frEliteCardEtMatchedMemberShip.setText("")
                    binding.frEliteCardTilMatchedMemberShip.visibility = View.GONE
                    binding.frEliteCardBtnTreat.setBackgroundResource(R.drawable.button_gray)
                    binding.frEliteCardBtnTreat.isClickable = false
                    viewModel?.setIsButtonActive(false)
                }

            }

        })

        onViewClickListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_elite_card
    }

    private fun onViewClickListener() {
        binding.frEliteCardLlTerms.setOnClickListener {
            onTermsClicked()
        }
        binding.frEliteCardBtnTreat.setOnClickListener {
            onTreatClicked()
        }

    }

    /**
     * Exactly 2 characters means only the prefix was entered, so the empty-number error is shown.
     * Fewer than 11 characters gives the length error. Anything 11 or longer passes.
     */
    private fun validate(): Boolean {
        if(binding.frEliteCardEtMembershipNumber.text.toString().length == 2){
            binding.frEliteCardTilMembershipNumber.isErrorEnabled = true
            binding.frEliteCardTilMembershipNumber.error = getStrings(R.string.FormMSNumberErrorText)
            return false
        }else if(binding.frEliteCardEtMembershipNumber.text.toString().length < 11){
            binding.frEliteCardTilMembershipNumber.isErrorEnabled = true
            binding.frEliteCardTilMembershipNumber.error = getStrings(R.string.FormMSNumberMustErrorText2)
            return false
        } else {
            binding.frEliteCardTilMembershipNumber.isErrorEnabled = false
            return true
        }
    }

    @Subscribe
    fun onResponse(response: GetMemberNameResponse) {
        // The name is saved in the view model so the confirmation dialog in onTreatClicked can
        // show it; the button then turns red and becomes clickable.
        viewModel?.setName(response.resultInfo.memberName)
        binding.frEliteCardEtMatchedMemberShip.setText(response.resultInfo.memberName)
        binding.frEliteCardTilMatchedMemberShip.visibility = View.VISIBLE
        binding.frEliteCardBtnTreat.setTextAppearance(R.style.TextNormal, FontType.BOLD)
        binding.frEliteCardBtnTreat.setBackgroundResource(R.drawable.button_red)
        binding.frEliteCardBtnTreat.isClickable = true
        viewModel?.setIsButtonActive(true)
    }

    @Subscribe
    fun onResponse(response: GetGiftOperationResponse?) {
        if(response != null){
            // A null response is ignored. If isSecondReq() is false, the response belongs to the
            // first request, so the member-name lookup is enqueued next.
            if(viewModel?.isSecondReq() == true){
                DialogUtils.showToast(context, Strings.getString(R.string.SuccessfullTransaction))
                goToPage("FRMileTransactions")
            } else {
                enqueue(viewModel?.prepareGetMemberNameRequest(binding.frEliteCardEtMembershipNumber.text.toString()))
            }
        }
    }

    private fun onTermsClicked() {
        showWebFragmentWithKey("UserAgreement", getStrings(R.string.TermsAndConditionsTitle))
    }

    @OnTextChanged(R.id.fr_elite_card_et_terms_text)
    fun onTextChanged() {
        // Clears any error on the matched-member field whenever the view with id
        // fr_elite_card_et_terms_text changes.
        binding.frEliteCardTilMatchedMemberShip.isErrorEnabled = false
    }

    private fun onTreatClicked() {
        // Clicks do nothing until a name response has set the active flag. If validation fails,
        // the first gift request is enqueued again.
        if(viewModel?.isButtonActive() == true) {
            if (validate()) {
                // Removes every "TK" and parses the rest, so "TK123456789" becomes 123456789. Any
                // other non-digit text makes toLong throw NumberFormatException.
                val memberNumber = binding.frEliteCardEtMembershipNumber.text.toString().replace("TK", "").toLong()
                DialogUtils.showMessageDialogWithResource(activity, getStrings(R.string.GiftEliteCard),
                    getStrings(R.string.EliteCardConfirmationAnd, memberNumber, viewModel?.getName()), getStrings(R.string.Agree),
                    getStrings(R.string.Cancel), object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            // Only the dialog's positive button sends the second-request variant;
                            // cancelling or closing the dialog sends nothing.
                            enqueue(viewModel?.prepareGetGiftOperationRequestSecondReq(binding.frEliteCardEtMembershipNumber.text.toString()))
                        }

                        override fun onClosedDialog() {}

                        override fun onNegativeClicked() {}

                    })
            } else {
                enqueue(viewModel?.prepareGetGiftOperationRequest(binding.frEliteCardEtMembershipNumber.text.toString()))
            }
        }
    }
}
