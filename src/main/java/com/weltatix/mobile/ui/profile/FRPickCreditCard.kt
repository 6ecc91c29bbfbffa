/*
 * Shows a profile screen that lists saved credit cards and lets the user open one or start adding
 * a new one. Its title and a boolean flag come from arguments set by newInstance, and its page
 * data comes from the hosting page. An empty list is handed to the view model, and the rows are
 * built from whatever that list holds afterwards; the view model also drives a warning row's
 * visibility. Tapping a row opens card details, while the add-new row checks cookie consent and
 * the card limit first.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrProfilePickCreditCardBinding
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.ui.profile.viewmodel.FRPickCreditCardViewModel
import com.weltatix.mobile.ui.profile.viewmodel.FRPickCreditCardViewModelFactory
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.UserPrivacySettings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.setVisibility
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPickCreditCard : BindableBaseFragment<FrProfilePickCreditCardBinding>() {

    private lateinit var viewModel: FRPickCreditCardViewModel
    override fun getGAScreenName(): String =
        "Miles_Smiles_My_Profile_Payment_Method_Select_Credit_Card"

    override fun getLayoutId(): Int =
        R.layout.fr_profile_pick_credit_card

    companion object {
        private const val MILES_AND_SMILES_TAG = "isMilesAndSmiles"

        /**
         * Stores the title and flag under the keys that getToolbarProperties and onViewCreated
         * read back with requireArguments, which throws IllegalStateException if the fragment has
         * no arguments.
         */
        fun newInstance(title: String?, isMilesAndSmiles: Boolean): FRPickCreditCard {
            val bundle = Bundle()
            bundle.putString("FRAGMENT_TITLE", title)
            bundle.putBoolean(MILES_AND_SMILES_TAG, isMilesAndSmiles)

            return FRPickCreditCard().also {
                it.arguments = bundle
            }
        }
    }

    private var pageData: PageDataProfile? = null

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarTitle = requireArguments().getString("FRAGMENT_TITLE")
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setTitle(toolbarTitle)
        return toolbarProperties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val milesAndSmiles = requireArguments().getBoolean(MILES_AND_SMILES_TAG)
        val inflater = LayoutInflater.from(context)
        // The cast throws if the page data is null or of another type, so the later non-null
        // assertions on pageData hold once this line passes.
        pageData = getPageData() as PageDataProfile

        viewModel =
            ViewModelProvider(this, FRPickCreditCardViewModelFactory()).get(FRPickCreditCardViewModel::class.java)

        // One row is built for each card left in this list after setView and
        // setVisibilityOfLlWarning have run on it, in that order.
        val listCard: ArrayList<THYCreditCardInfo> = arrayListOf()
        viewModel.setView(pageData!!,milesAndSmiles,listCard)
        viewModel.setVisibilityOfLlWarning(listCard)
        // Observing with viewLifecycleOwner stops warning updates once this view is destroyed.
        viewModel.isllWarningVisible.observe(viewLifecycleOwner) {
            binding.frPickCreditCardLlWarning.setVisibility(it)
        }

        for (creditCard in listCard) {
            // Inflating with a null parent ignores the row root's XML layout params, so addView
            // gives it default ones.
            val addCreditCard = inflater.inflate(R.layout.list_adapter_credit_card, null)
            val tvCardName: TextView = addCreditCard.findViewById(R.id.itemAddCreditCard_tvCardName)
            val tvCardNumber: TextView = addCreditCard.findViewById(R.id.itemAddCreditCard_tvCardNumber)
            tvCardNumber.gravity = if (Utils.isRTL()) Gravity.START else Gravity.END

            tvCardName.text = creditCard.maskedFullName
            tvCardNumber.text = creditCard.maskedCardNo


            addCreditCard.setOnClickListener {
                showFragment(FRCardDetail.newInstance(creditCard))
            }

            // post defers each addView to the view's message queue, so rows are appended after
            // this method returns, still in list order.
            binding.frPickCreditCardLlCreditCard.post {
                binding.frPickCreditCardLlCreditCard.addView(addCreditCard)

            }
        }



        binding.frPickCreditCardLlAddNew.setOnClickListener {
            // Without functionality consent only a toast shows, and neither the limit check nor
            // navigation runs.
            if (!UserPrivacySettings.isAllowedToFunctionality()) {
                DialogUtils.showToast(
                    baseActivity,
                    Strings.getString(R.string.FunctionalityCookiesRequired)
                )
            } else {
                // A full card list shows the saved-card limit dialog instead of opening the
                // new-card screen.
                if (!pageData!!.isCardListFull()) {
                    showFragment(FRNewCreditCard.newInstance(false))
                } else {
                    DialogUtils.showMessageDialog(
                        context,
                        R.string.Information,
                        R.string.SavedCardMaxLimitError,
                        R.string.Ok
                    )
                }
            }

        }
    }

}
